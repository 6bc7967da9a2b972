// Stand-in for MaterialEditText (com.rengwuxian.materialedittext): an AppCompatEditText with validators.
// validate() runs every validator and shows the first failing message with setError; with autoValidate
// on, the text is validated on every change.
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.rengwuxian.materialedittext.validation.METValidator;

import java.util.ArrayList;
import java.util.List;

public class MaterialEditText extends AppCompatEditText {
    private final List<METValidator> validatorList = new ArrayList<>();
    private boolean validateOnChange;
    private boolean showClearButton;

    public MaterialEditText(Context context) {
        this(context, null);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                if (validateOnChange) validate();
            }
        });
    }

    public MaterialEditText addValidator(METValidator validator) {
        validatorList.add(validator);
        return this;
    }

    public List<METValidator> getValidators() {
        return validatorList;
    }

    public boolean getAutoValidate() {
        return validateOnChange;
    }

    public void setAutoValidate(boolean autoValidate) {
        validateOnChange = autoValidate;
    }

    public boolean validate() {
        CharSequence text = getText() == null ? "" : getText();
        for (METValidator validator : validatorList) {
            if (!validator.isValid(text, text.length() == 0)) {
                // setError here is the platform's popup error, while MaterialEditText overrides it
                // to draw the message under the field.
                setError(validator.getErrorMessage());
                return false;
            }
        }
        setError(null);
        return true;
    }

    /**
     * The flag is only stored, and no clear button is ever drawn, unlike MaterialEditText, which
     * shows one when this is set.
     */
    public void setShowClearButton(boolean show) {
        showClearButton = show;
    }

    /** The icon at the start of the field. */
    public void setIconLeft(Bitmap bitmap) {
        BitmapDrawable icon = new BitmapDrawable(getResources(), bitmap);
        icon.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        setCompoundDrawables(icon, null, null, null);
    }
}
