/*
 * Draws a filled rounded badge with optional text centered on it. onMeasure sizes the badge from
 * the height spec: the height becomes the diameter of the rounded ends, and text beyond the first
 * character widens it. It stores the background rect and corner radius, which onDraw then paints.
 * init takes the colors, text size and initial text from styled attributes.
 */
package com.renrador.selfview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

class CountView : View {

    /**
     * Set in onMeasure to half the measured height, so the badge ends are full semicircles.
     */
    var radius: Float = 0f

    var backRect = RectF()

    private val backPaint = Paint().apply {
        isAntiAlias = true
        color = Color.RED
        style = Paint.Style.FILL
    }

    private val textPaint = Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
        textSize = 8f
    }

    /**
     * Scratch bounds shared by onMeasure and onDraw; each call overwrites them.
     */
    var textRect = Rect()

    // Java-style accessor for callers that use it
    @JvmName("setTextOf")
    fun setText(value: String) { text = value }
    var text: String = ""
        set(value) {
            field = value
            invalidate()
        }

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {

        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.CountView, defStyle, 0
        )

        backPaint.color = typedArray.getColor(R.styleable.CountView_count_back_color, Color.RED)
        textPaint.color = typedArray.getColor(R.styleable.CountView_count_back_text_color, Color.WHITE)
        textPaint.textSize =
            typedArray.getDimensionPixelSize(R.styleable.CountView_count_back_text_size, 8).toFloat()
        text = typedArray.getString(R.styleable.CountView_count_back_text_text) ?: ""
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRoundRect(backRect, radius, radius, backPaint)
        if (!TextUtils.isEmpty(text)) {
            textPaint.getTextBounds(text, 0, text.length, textRect)
            // These are the center offsets of the text bounds, not a width and height; subtracting
            // them from the view center centers the glyphs. For bounds top -10 and bottom 0,
            // textHeight is -5, so the baseline lands 5 px below the middle.
            val textWith = (textRect.right + textRect.left) / 2
            val textHeight = (textRect.top + textRect.bottom) / 2

            canvas.drawText(
                text, width / 2f - textWith,
                height / 2f - textHeight, textPaint
            )
        }


    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the size of the height spec is used, whatever its mode; the width spec is ignored.
        val size = MeasureSpec.getSize(heightMeasureSpec).toFloat()
        radius = size / 2
        if (!TextUtils.isEmpty(text)) {

            // the first character fits inside the circle; only the rest widens the badge
            textPaint.getTextBounds(text, 1, text.length, textRect)
            backRect.left = 0f
            backRect.top = 0f
            // For example, height 40 and text "99" give 40 plus the width of the second "9". A
            // single character measures an empty range, which leaves a 40x40 circle.
            backRect.right = size + textRect.width()
            backRect.bottom = size
        } else {
            backRect.left = 0f
            backRect.top = 0f
            backRect.right = size
            backRect.bottom = size
        }

        val width = if (!TextUtils.isEmpty(text)) {
            (size + textRect.width()).toInt()
        } else {
            size.toInt()
        }
        val height = size.toInt()

        setMeasuredDimension(width, height)
    }
}
