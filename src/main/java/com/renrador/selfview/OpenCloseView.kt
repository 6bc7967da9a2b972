/*
 * Draws a caret centered in the view: a downward V in openColor when isOpen is true, and an upward
 * one in closeColor otherwise. onMeasure sets lineSize from the measure spec, and onDraw uses it
 * as the caret's half-width. Setting isOpen triggers a redraw, and setting boundSize sets the
 * stroke width. All three values are read from XML attributes in init.
 */
package com.renrador.selfview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class OpenCloseView @JvmOverloads constructor(context:Context,attributeSet: AttributeSet? =null ,defStyleAttr:Int = 0):View(context , attributeSet,defStyleAttr) {

    /**
     * Half the caret's width and its full height, recomputed on every measure.
     */
    var lineSize = 0
    // Java-style accessor for callers that use it
    @JvmName("setOpenOf")
    fun setOpen(value: Boolean) { isOpen = value }
    var isOpen = false
        set(value) {
            field = value
            invalidate()
        }

    /**
     * The stroke is half this value, so the default attribute of 8 gives a stroke width of 4.
     */
    var boundSize = 0
        set(value) {
            field = value
            paint.strokeWidth = value / 2F
        }

    /**
     * The -1 defaults are always replaced in init by the attribute values or by the white/black
     * resource colors.
     */
    var openColor = -1
    var closeColor = -1
    
    var paint = Paint().apply {
        isAntiAlias = true; style = Paint.Style.STROKE; strokeWidth = 8F
    }
    
    init {
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.OpenCloseView)
        boundSize = ta.getDimension(R.styleable.OpenCloseView_open_close_line_size, 8F).toInt()
        isOpen = ta.getBoolean(R.styleable.OpenCloseView_open_close_status, false)
        openColor = ta.getColor(R.styleable.OpenCloseView_color_open, context.resources.getColor(R.color.white))
        closeColor = ta.getColor(R.styleable.OpenCloseView_color_close, context.resources.getColor(R.color.black))
        ta.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The open caret's apex is at cy + lineSize/2, below the arm ends; the closed caret is the
        // same shape mirrored vertically.
        if (isOpen){
            paint.color = openColor
            canvas.drawLine(width/2F - lineSize,height/2F - lineSize/2F,width/2F,height/2F + lineSize/2F,paint)
            canvas.drawLine(width/2F + lineSize,height/2F - lineSize/2F,width/2F,height/2F + lineSize/2F,paint)
        }else{
            paint.color = closeColor
            canvas.drawLine(width/2F - lineSize,height/2F + lineSize/2F,width/2F,height/2F - lineSize/2F,paint)
            canvas.drawLine(width/2F + lineSize,height/2F + lineSize/2F,width/2F,height/2F - lineSize/2F,paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // lineSize = min(width/2, height): a 100x30 spec gives min(50, 30) = 30, so the caret is
        // 60 wide and 30 tall.
        lineSize = if (MeasureSpec.getSize(widthMeasureSpec) /2 > MeasureSpec.getSize(heightMeasureSpec)) MeasureSpec.getSize(heightMeasureSpec) else MeasureSpec.getSize(widthMeasureSpec) /2
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
