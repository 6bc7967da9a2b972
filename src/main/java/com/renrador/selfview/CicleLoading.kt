/*
 * Draws a circular progress ring with the percentage printed in its centre. onMeasure sizes the
 * ring from the smaller of the offered width and height and sets both stroke widths, and onDraw
 * reuses those results, so drawing relies on a measure pass having run first. Colours come from
 * XML attributes, with resource colours as defaults, and setting percent triggers a repaint.
 */
package com.renrador.selfview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

class CicleLoading : View {
    // Java-style accessor for callers that use it
    @JvmName("setPercentOf")
    fun setPercent(value: Int) { percent = value }
    var percent = 0
        set(value) {
            field = value
            invalidate()
        }
    var backPaint: Paint
    var percentPaint: Paint
    var percentTextPaint: Paint

    var orientRect: RectF
    val textRect: Rect

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        backPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
        }
        percentPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
        }
        percentTextPaint = Paint().apply {
            isAntiAlias = true
            textSize = ViewTool.dip2px(context, 12f).toFloat()
            style = Paint.Style.FILL
        }
        orientRect = RectF()
        textRect = Rect()
        context.obtainStyledAttributes(attributeSet, R.styleable.CicleLoading).apply {
            var colorBack = getColor(
                R.styleable.CicleLoading_back_color,
                ContextCompat.getColor(context, R.color.ba_back_color)
            )
            backPaint.color = colorBack
            var colorPercent = getColor(
                R.styleable.CicleLoading_percent_color,
                ContextCompat.getColor(context, R.color.design_default_color_primary)
            )
            percentPaint.color = colorPercent
            val colorText = getColor(
                R.styleable.CicleLoading_text_color,
                ContextCompat.getColor(context, android.R.color.widget_edittext_dark)
            )
            percentTextPaint.color = colorText
        }.recycle()

    }

    val percentText: String
        get() = "$percent %"

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawArc(orientRect, 0f, 360f, false, backPaint)
        // The arc starts at -90 degrees, the top, and sweeps 3.6 degrees per percent clockwise;
        // percent 25 gives a quarter turn.
        canvas.drawArc(orientRect, -90f, percent * 3.6f, false, percentPaint)
        // Text bounds are measured relative to the baseline origin, so subtracting their centre
        // from radius/2 centres the text. For example, a top of -12 and a bottom of 0 give centerY
        // -6, which places the baseline 6 px below the middle.
        percentTextPaint.getTextBounds(percentText, 0, percentText.length, textRect)
        val textCenterX = (textRect.left + textRect.right) / 2
        val textCenterY = (textRect.top + textRect.bottom) / 2
        canvas.drawText(
            percentText,
            radius / 2f - textCenterX,
            radius / 2f - textCenterY,
            percentTextPaint
        )
    }

    //view 尺寸
    var radius = 0
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This holds the full side of the square drawing area, the smaller spec size, not half of
        // it.
        radius =
            if (MeasureSpec.getSize(widthMeasureSpec) < MeasureSpec.getSize(heightMeasureSpec)) {
                MeasureSpec.getSize(widthMeasureSpec)
            } else {
                MeasureSpec.getSize(heightMeasureSpec)
            }
        // Integer division: a size of 200 gives a stroke of 10 and an oval from 10 to 190, which
        // keeps the part of the stroke lying outside the oval inside the view.
        strokeSize = radius / 20
        orientRect.left = strokeSize.toFloat()
        orientRect.right = (radius - strokeSize).toFloat()
        orientRect.top = strokeSize.toFloat()
        orientRect.bottom = (radius - strokeSize).toFloat()
        backPaint.strokeWidth = strokeSize.toFloat()
        percentPaint.strokeWidth = strokeSize.toFloat()
        // The measured size is left to the superclass and is not forced square; only the drawing
        // uses radius.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    var strokeSize = 0
}
