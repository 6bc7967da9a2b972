/*
 * Draws a row of count dots, the one at index selected in fill color and the rest in default
 * color, with a radius of half the view height minus 4 px. With distance 0, the dots are spread
 * evenly across the current width. With a nonzero distance, each dot gets a cell radius + distance
 * wide from the left, and onMeasure sizes the width to fit count cells. The count setter re-sizes
 * the view in that mode, and selected only redraws.
 */
package com.renrador.selfview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

class LinnerIndicator : View {

    // Java-style accessor for callers that use it
    @JvmName("getCountOf")
    fun getCount(): Int = count
    @JvmName("setCountOf")
    fun setCount(value: Int) { count = value }
    var count = 0
        set(value) {
            field = value
            if (distance != 0f) {
                // Sets measured size directly whenever distance is nonzero, and asks for a new
                // measure, as the width follows the count. radius is still 0 until the first measure.
                setMeasuredDimension(((radius + distance) * value).toInt(), this.height)
                requestLayout()
            }
            invalidate()
        }

    var radius = 0f

    // Java-style accessor for callers that use it
    @JvmName("setSelectedOf")
    fun setSelected(value: Int) { selected = value }
    var selected = 0
        set(value) {
            field = value
            invalidate()
        }

    // Java-style accessor for callers that use it
    @JvmName("setFillOf")
    fun setFill(value: Int) { fill = value }
    @JvmName("setDefaultOf")
    fun setDefault(value: Int) { default = value }
    var fill = -1
    var default = -1

    /**
     * default still holds its initializer value here; onDraw sets this shared Paint's color before
     * each dot anyway.
     */
    val paint: Paint = Paint().apply {
        this.isAntiAlias = true
        this.style = Paint.Style.FILL
        this.color = default
    }
    var distance = 0f

    @SuppressLint("Recycle")
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defstyleAttr: Int,
        defstyleRes: Int
    ) : super(context, attrs, defstyleAttr, defstyleRes) {
        context.obtainStyledAttributes(attrs, R.styleable.LinnerIndicator).apply {
            // distance is still 0 when count is set here, so during construction the count setter
            // only invalidates.
            count = getInt(R.styleable.LinnerIndicator_count, 0)
            distance = getDimension(R.styleable.LinnerIndicator_distance, 0f)
            fill = getColor(
                R.styleable.LinnerIndicator_indicator_fill,
                ContextCompat.getColor(context, android.R.color.black)
            )
            default = getColor(
                R.styleable.LinnerIndicator_indicator_default,
                ContextCompat.getColor(context, android.R.color.white)
            )
            recycle()
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defstyleRes: Int) : this(context, attrs, defstyleRes,0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // For example, height 40 gives radius 16, leaving 4 px above and below each dot.
        radius = (height - 8) / 2f
        for (index in 0 until  count ) {
            // width / count is integer division: width 100 and count 3 give 33, so the centers
            // fall at 16.5, 49.5 and 82.5. With count 0 the loop never runs, so there is no
            // division by zero.
            if (distance == 0f) {
                canvas.drawCircle(
                    width / count / 2f * (index * 2 + 1),
                    height / 2f,
                    radius,
                    paint.apply {
                        color = if (index == selected) fill else default
                    })
            } else {
                // Cell i starts at (radius + distance) * i and the dot sits in its middle; radius
                // 16 and distance 20 give centers 18, 54 and 90.
                canvas.drawCircle(
                    (radius + distance) * 0.5f * (index * 2 + 1),
                    height * 0.5f,
                    radius,
                    paint.apply {
                        color = if (index == selected) fill else default
                    })
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = MeasureSpec.getSize(heightMeasureSpec)
        if (distance != 0f) {
            // Radius follows the measured height as onDraw computes it, so the first measure
            // already gives the full width.
            radius = (height - 8) / 2f
            // For example, height 40, distance 20 and count 3 give radius 16 and width 108, the
            // span of the cells onDraw uses.
            setMeasuredDimension(((radius + distance) * count).toInt(), height)
        } else {
            // Without a distance the default measure applies, and onDraw spreads the dots over
            // whatever width results.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
