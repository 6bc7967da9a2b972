/*
 * Declares a vertical seek bar view with a listener type, constructors and draw, touch and measure
 * overrides whose bodies do no work of their own. It draws nothing and consumes every touch event.
 * Sizing is left to the default View measurement, and nothing in this class invokes the stored
 * listener.
 */
package com.renrador.selfview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class VerticalSeekBarColor : View {

    var onSeekBarChanged: OnSeekBarChanged? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, def: Int) : super(
        context,
        attributeSet,
        def
    ) {
        // The attribute array is obtained and recycled without any value being read from it.
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.VerticalSeekBarColor)

        array.recycle()
    }

    fun setOnSeekBarChangedListener(onSeekBarChanged: OnSeekBarChanged) {
        this.onSeekBarChanged = onSeekBarChanged
    }

    interface OnSeekBarChanged {
        fun onSeekBarChanged(value: Int)
    }

    override fun onDraw(canvas: Canvas) {

    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {

            }
            MotionEvent.ACTION_MOVE -> {

            }
            MotionEvent.ACTION_UP -> {

            }
        }
        // Returning true for every action keeps the move and up events of a gesture delivered to
        // this view.
        return true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        MeasureSpec.getSize(widthMeasureSpec)
        MeasureSpec.getSize(heightMeasureSpec)


        // The two getSize results above are discarded, so the size comes entirely from the default
        // measurement.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

}
