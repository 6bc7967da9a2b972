/*
 * Draws a filled, anti-aliased circle centered over the image as a brush preview. Its diameter
 * comes from paintSize and its color from paintColor. Both setters redraw the view, and paintColor
 * also writes the color into the shared Paint. The constructor reads a default size and color from
 * XML attributes, falling back to 2 dip and black, then applies them through the setters.
 */
package com.renrador.selfview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

class DoodlePanSizeImageView : AppCompatImageView {

    // Java-style accessor for callers that use it
    @JvmName("setPaintSizeOf")
    fun setPaintSize(value: Int) { paintSize = value }
    /**
     * Brush diameter in the units ViewTool.dip2px takes; onDraw converts it and uses half of the
     * result as the radius.
     */
    var paintSize = 0
        set(value) {
            field = value
            invalidate()
        }

    var paintColor = 0
        set(value) {
            field = value
            paint.color = value
            invalidate()
        }


    @SuppressLint("Recycle")
    constructor(context: Context,attributeSet: AttributeSet?,def:Int): super(context, attributeSet, def){
        // paint must exist before paintColor is assigned below, because that setter writes
        // paint.color.
        paint = Paint().apply {
            this.isAntiAlias = true
        }
        context.obtainStyledAttributes(attributeSet, R.styleable.DoodlePanSizeImageView).apply {
            defaultSize = getDimensionPixelSize(
                R.styleable.DoodlePanSizeImageView_default_size,
                ViewTool.dip2px(context, 2f)
            )

            defaultColor = getColor(
                R.styleable.DoodlePanSizeImageView_default_color,
                ContextCompat.getColor(context, android.R.color.black)
            )
            recycle()
        }
        // The pixel default goes back through ViewTool.px2dip because onDraw converts paintSize
        // forward with dip2px.
        paintSize = ViewTool.px2dip(context, defaultSize)
        paintColor = defaultColor
    }

    constructor(context: Context,attributeSet: AttributeSet?):this(context, attributeSet,0)
    constructor(context: Context):this(context, null)

    var paint: Paint
    var defaultSize = 0
    var defaultColor = 0

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = paintBrush2PX() / 2f
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
    }

    private fun paintBrush2PX(): Float {
        return ViewTool.dip2px(context, paintSize).toFloat()
    }

}
