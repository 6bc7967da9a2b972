/*
 * Switches the popup's action button on the input's content: empty or null text shows the media
 * button and hides send, any other text does the reverse. Only afterTextChanged acts; the other
 * two callbacks do nothing.
 */
package com.renrador.luoyiwangluo.activities.homeworkInfo

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import com.renrador.luoyiwangluo.R

internal class InputTextWatcher(private val popupView: View) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Text of only spaces counts as non-empty, so it still shows the send button.
        if (s == null || s.isEmpty()) {
            popupView.findViewById<AppCompatButton>(R.id.btn_send_msg).visibility = View.GONE
            popupView.findViewById<AppCompatImageView>(R.id.btn_get_media).visibility = View.VISIBLE
        } else {
            popupView.findViewById<AppCompatImageView>(R.id.btn_get_media).visibility = View.GONE
            popupView.findViewById<AppCompatButton>(R.id.btn_send_msg).visibility = View.VISIBLE
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
