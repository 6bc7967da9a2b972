/*
 * Draws a square grid over the view: the width is split into widthCount equal columns, and rows
 * reuse the column width, so heightCount is recomputed from the height on every draw. Each grid
 * line is a colorPaint line followed by an alphaPaint line one pixel further on.
 */
package com.renrador.selfview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

class SetGridView : View {
    // Java-style accessor for callers that use it
    @JvmName("setWidthCountOf")
    fun setWidthCount(value: Int) { widthCount = value }
    var widthCount = 1
    var heightCount = 1
    private var gridWidth = 0f

    private val colorPaint: Paint =
        Paint().apply { color = ContextCompat.getColor(context, R.color.white) }
    private val alphaPaint: Paint =
        Paint().apply { color = ContextCompat.getColor(context, R.color.alpha) }

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A single column has no interior lines, so nothing is drawn.
        if (widthCount == 1) return
        gridWidth = width.toFloat() / widthCount
        // Rows are how many column widths fit in the height: width 400, widthCount 4, height 350
        // gives gridWidth 100 and heightCount 3.
        heightCount = (height / gridWidth).toInt()
        // Only the interior vertical lines are drawn, at gridWidth times 1 up to widthCount - 1;
        // the outer edges get none.
        for (index in 1 until widthCount) {
            canvas.drawLine(index * gridWidth, 0f,
                gridWidth * index + 1, height.toFloat(), colorPaint)
            canvas.drawLine(gridWidth * index + 1, 0f,
                gridWidth * index + 2, height.toFloat(), alphaPaint)
        }
        // Horizontal lines run from 1 to heightCount inclusive, so the last may sit at or near the
        // bottom edge.
        for (i in 1 .. heightCount) {
            canvas.drawLine(0f, gridWidth * i,
                width.toFloat(), gridWidth * i + 1, colorPaint)
            canvas.drawLine(0f, gridWidth * i + 1,
                width.toFloat(), gridWidth * i + 2, alphaPaint)
        }
    }

}
