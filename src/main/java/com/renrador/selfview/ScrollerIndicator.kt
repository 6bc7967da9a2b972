/*
 * Draws a horizontal pill-shaped scroll indicator: a full-width rounded track with a shorter
 * rounded band that slides along it. After layout, the caller calls setView to size the band from
 * the item count. It then calls refreshView with the current offset, which places the band and
 * redraws.
 */
package com.renrador.selfview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

class ScrollerIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    var bandWidth = 0f
    var start = 0f
    var count = 1
    var range = 1
    var fill: Int = -1
    var default: Int = -1

    val paint = Paint()
    val rectback: RectF = RectF()
    val rectFront: RectF = RectF()

    fun setView(range: Int, count: Int) {
        // Five items or fewer give a band as wide as the view; more give five/count of the width,
        // e.g. width 500, count 10 gives 250. It reads the current width, so a call before layout
        // yields 0.
        bandWidth = if (count > 5) width.toFloat() * 5 / count else width.toFloat()
        this.range = range
    }

    fun refreshView(offset: Int) {
        if (bandWidth < width) {
            // Maps offset in 0..range linearly onto the free track: width 500, band 250, range
            // 1000, offset 400 gives start 100, and offset equal to range puts the band flush
            // right.
            start = (width - bandWidth) * offset / (range)
        } else start = 0f
        invalidate()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rectback.right = width.toFloat()
        rectback.bottom = height.toFloat()
        // A radius of half the height turns both ends into semicircles.
        val rx = height * 0.5f
        val ry = height * 0.5f
        paint.color = default
        canvas.drawRoundRect(rectback, rx, ry, paint)

        // The band is drawn after the track so it paints over it.
        rectFront.left = start
        rectFront.top = 0f
        rectFront.right = start + bandWidth
        rectFront.bottom = height.toFloat()

        val frontRx = height * 0.5f
        val frontRy = height * 0.5f
        paint.color = fill
        canvas.drawRoundRect(rectFront, frontRx, frontRy, paint)
    }


    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.color = default
        rectback.left = 0f
        rectback.top = 0f
        rectFront.left = 0f
        rectFront.top = 0f
        val typedArray = context
            .obtainStyledAttributes(attrs, R.styleable.ScrollerIndicator)
        // Without the attributes the band falls back to black and the track to white.
        fill = typedArray.getColor(R.styleable.ScrollerIndicator_s_indicator_fill, ContextCompat.getColor(context, android.R.color.black))
        default = typedArray.getColor(R.styleable.ScrollerIndicator_s_indicator_default, ContextCompat.getColor(context, android.R.color.white))
        typedArray.recycle()
    }
}
