// Stand-in for HappyBubble's BubbleLayout: a FrameLayout drawn as a rounded bubble of the set colour.
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    private final GradientDrawable shape = new GradientDrawable();

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        shape.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        shape.setColor(Color.WHITE);
        // Only a rounded rectangle is drawn; HappyBubble's BubbleLayout also draws the arrow.
        setBackground(shape);
    }

    public void setBubbleColor(int color) {
        shape.setColor(color);
        invalidate();
    }
}
