/*
 * Draws a microphone-style icon: an inner capsule filled from the bottom up by percent, outlined
 * by a U-shaped arc, a stem and a base line. The constructor builds the three paints and reads the
 * line size and colours from XML attributes, and the property setters keep those paints in sync.
 * onDraw works out every shape from the current width, height and lineSize, so the geometry
 * follows any resize without extra state. The fill is drawn into its own layer, so the clearing
 * rectangle erases only the capsule fill and not the rest of the canvas.
 */
package com.renrador.selfview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class AudioRecordingView : View {
    //中间大小
    var outRaduis = 0f;
    var innerRaduis = 0f;

    var lineSize = -1f
        set(value) {
            field = value
            // Outline strokes are half as wide as lineSize. A change here repaints at once, while
            // the two colour setters below do not call invalidate.
            outLinePaint.strokeWidth = value / 2
            invalidate()
        }
    var outLineColor = -1
        set(value) {
            field = value
            outLinePaint.color = value
        }
    var innerColor = -1
        set(value) {
            field = value
            fillPaint.color = value
        }
    val fillPaint: Paint

    val outLinePaint: Paint

    // Java-style accessor for callers that use it
    @JvmName("setPercentOf")
    fun setPercent(value: Int) { percent = value }
    var percent = 50
        set(value) {
            field = value
            invalidate()
        }
    val maskPaint: Paint

    val maskRectF: RectF

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, def: Int) : super(
        context,
        attributeSet,
        def
    ) {
        fillPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }
        outLinePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
        maskPaint = Paint().apply {
            isAntiAlias = true;
            style = Paint.Style.FILL
        }
        maskRectF = RectF()
        context.obtainStyledAttributes(attributeSet, R.styleable.AudioRecordingView).apply {
            lineSize = getDimension(R.styleable.AudioRecordingView_line_size, ViewTool.dip2px(context, 8f).toFloat())
            outLineColor = getColor(R.styleable.AudioRecordingView_main_color, Color.WHITE)
            innerColor = getColor(R.styleable.AudioRecordingView_fill_color, Color.WHITE)
        }.recycle()

    }

    val pathBottom = Path()
    val pathVertical = Path()
    val pathOuter = Path()


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = MeasureSpec.getSize(widthMeasureSpec)
        //默认线粗为宽度的1/20
        if (lineSize == -1f) {
            lineSize = size / 20f
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    val innerRoundRect = RectF()
    val outerOval = RectF()
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Example: with width 200 and lineSize 20, outRaduis is 90 and innerRaduis is 45, so the
        // capsule spans x from 55 to 145 and starts at y 10.
        outRaduis = width / 2f - lineSize / 2 //回型笔有lineSize/2空余
        innerRaduis = outRaduis / 2

        innerRoundRect.left = width / 2f - innerRaduis
        innerRoundRect.right = innerRoundRect.left + 2 * innerRaduis
        innerRoundRect.top = lineSize / 2
        innerRoundRect.bottom = height / 2f + innerRaduis

        outerOval.left = width / 2f - outRaduis
        outerOval.right = outerOval.left + 2 * outRaduis
        outerOval.top = height / 2f - outRaduis
        outerOval.bottom = outerOval.top + 2 * outRaduis

        //内部圆角矩形设定
        canvas.saveLayer(innerRoundRect, fillPaint)
        canvas.drawRoundRect(innerRoundRect, innerRaduis, innerRaduis, fillPaint)
        maskRectF.left = innerRoundRect.left
        maskRectF.right = innerRoundRect.right
        maskRectF.top = innerRoundRect.top
        // The mask clears the top (100 - percent)% of the capsule. With a capsule height of 200
        // and percent 30, its bottom sits 60 above the capsule bottom, so the lower 60 stay
        // filled.
        maskRectF.bottom = innerRoundRect.bottom - percent * innerRoundRect.height() / 100
        maskPaint.xfermode = maskXfermode
        canvas.drawRect(maskRectF, maskPaint.apply { color = Color.TRANSPARENT })
        // The xfermode is cleared again so the paint carries no blend mode outside this masking
        // step.
        maskPaint.xfermode = null
        canvas.restore()

        //底部一横
        pathBottom.reset()
        pathBottom.moveTo(width / 5f, height - lineSize / 2)
        pathBottom.lineTo(width - width / 5f, height - lineSize / 2)
        canvas.drawPath(pathBottom, outLinePaint)
        pathVertical.reset()
        pathVertical.moveTo(width / 2f, height - lineSize / 2)
        pathVertical.lineTo(
            width / 2f,
            height / 2f + (width / 2f - lineSize / 2f)
        )
        canvas.drawPath(pathVertical, outLinePaint)
        pathOuter.reset()
        pathOuter.moveTo(lineSize / 2, height / 2f)
        // Android angles run clockwise from the right, so 0 to 180 traces the lower half of the
        // circle: the cup under the capsule.
        pathOuter.addArc(outerOval, 0f, 180f)
        canvas.drawPath(pathOuter, outLinePaint)
        // The outline is drawn last so it covers the edge of the partial fill.
        canvas.drawRoundRect(innerRoundRect, innerRaduis, innerRaduis, outLinePaint)

    }

    var maskXfermode: PorterDuffXfermode?

    init {
        // This runs before the constructor body, so the mode is ready before the first onDraw.
        maskXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
    }

}
