/*
 * Each addHeart call adds a heart TextView at the bottom centre and animates it upward by the
 * layout's height while fading it out. The end action removes the heart, so finished hearts do not
 * pile up as children.
 */
package com.renrador.selfview.periscopeLike

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/**
 * Floating hearts over a live room: each [addHeart] sends one heart up from the bottom, fading out.
 */
class LyPeriscope @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val colors = intArrayOf(Color.RED, Color.MAGENTA, Color.rgb(255, 140, 0), Color.rgb(255, 105, 180))
    /**
     * Only ever grows; the modulo below turns it into a colour index.
     */
    private var count = 0

    fun addHeart() {
        val heart = TextView(context).apply {
            text = "♥"
            textSize = 24f
            // Cycles through the four colours in order, so the fifth heart is red again.
            setTextColor(colors[count++ % colors.size])
        }
        addView(heart, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        // height is read when the call is made; before the first layout it is 0 and the heart only
        // fades in place.
        heart.animate()
                .translationY(-height.toFloat())
                .alpha(0f)
                .setDuration(2000)
                .withEndAction { removeView(heart) }
                .start()
    }
}
