// Stand-in for HappyBubble's BubbleDialog: a Dialog that shows its content in a BubbleLayout next to the
// clicked view (above or below it, by setPosition or, with autoPosition, on the side with more room),
// moved by the Y offset.
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import android.app.Dialog;

public class BubbleDialog extends Dialog {
    public enum Position { LEFT, TOP, RIGHT, BOTTOM }

    private BubbleLayout bubbleLayout;
    private View contentView;
    private View clickedView;
    private Position[] positions = { Position.BOTTOM };
    private Auto auto;
    private int offsetY;
    private boolean softShowUp;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        bubbleLayout = new BubbleLayout(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachContent();
        setContentView(bubbleLayout);
        Window window = getWindow();
        if (window != null && softShowUp) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public void show() {
        place();
        super.show();
    }

    private void attachContent() {
        if (contentView != null && contentView.getParent() == null) bubbleLayout.addView(contentView);
    }

    private void place() {
        attachContent();
        Window window = getWindow();
        if (window == null || clickedView == null) return;
        int[] loc = new int[2];
        clickedView.getLocationOnScreen(loc);
        int screenH = getContext().getResources().getDisplayMetrics().heightPixels;
        // Only the first given position is used, whereas HappyBubble tries the positions in order
        // of preference until one fits.
        Position side = positions.length > 0 ? positions[0] : Position.BOTTOM;
        if (auto == Auto.AROUND) {
            side = loc[1] > screenH - loc[1] - clickedView.getHeight() ? Position.TOP : Position.BOTTOM;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.x = loc[0];
        bubbleLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Any side but TOP, including LEFT and RIGHT, puts the bubble below the clicked view, and
        // no arrow points at it, unlike HappyBubble.
        lp.y = (side == Position.TOP ? loc[1] - bubbleLayout.getMeasuredHeight() : loc[1] + clickedView.getHeight()) + offsetY;
        window.setAttributes(lp);
    }

    public BubbleDialog softShowUp() {
        softShowUp = true;
        return this;
    }

    public BubbleDialog addContentView(View view) {
        contentView = view;
        return this;
    }

    public BubbleDialog setBubbleLayout(BubbleLayout layout) {
        bubbleLayout = layout;
        return this;
    }

    public BubbleDialog setClickedView(View view) {
        clickedView = view;
        if (isShowing()) place();
        return this;
    }

    public BubbleDialog setPosition(Position... positions) {
        this.positions = positions;
        auto = null;
        return this;
    }

    public BubbleDialog autoPosition(Auto auto) {
        this.auto = auto;
        return this;
    }

    public BubbleDialog setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public BubbleDialog setTransParentBackground() {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return this;
    }
}
