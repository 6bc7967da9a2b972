/*
 * Draws a filled rectangle whose width is the progress share of the view's width, in white until
 * setColor changes it. setProgress clamps and redraws, while show and hide reset the value and
 * toggle visibility.
 */
package com.renrador.selfview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Thin page-load progress bar drawn across the top of a web view.
 */
class WebProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    var progress = 0
        private set

    fun setColor(color: String) {
        // parseColor throws IllegalArgumentException for a string it cannot read.
        paint.color = Color.parseColor(color)
        invalidate()
    }

    fun setProgress(newProgress: Int) {
        // Clamped so the bar never draws past either edge: 150 becomes 100 and -5 becomes 0.
        progress = newProgress.coerceIn(0, 100)
        invalidate()
    }

    fun show() {
        progress = 0
        visibility = VISIBLE
    }

    fun hide() {
        progress = 100
        visibility = GONE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // At progress 40 on a 500 px wide view the bar ends at x = 200.
        canvas.drawRect(0f, 0f, width * progress / 100f, height.toFloat(), paint)
    }
}
