/*
 * Draws a vertical slider whose thumb position maps linearly to an integer between countMin and
 * countMax, with optional captions above and below the track. onMeasure lays out the track ends
 * from the view height and caption heights: startPosition is the bottom end and endPosition the
 * top. It then places the thumb for defaultSize. Touches within the track set currentPosition,
 * whose setter converts it to currentSelect, notifies the listener and requests a redraw. onDraw
 * only reads these positions and the caption bounds measured in onMeasure, so defaultSize moves
 * the thumb only at the next measure pass.
 */
package com.renrador.selfview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

class VerticalSeekBar : View {

    /**
     * Receives each new currentSelect; setOnSeekBarChangedListener assigns this same field.
     */
    var onSeekBarChanged: OnSeekBarChanged? = null

    /**
     * 当前选择
     */
    var currentSelect = 0
        set(value) {
            // Fires only when the value actually changes. The listener is called before the field
            // is stored, so reading currentSelect inside the callback still yields the previous
            // value.
            if (field - value != 0) {
                onSeekBarChanged?.onSeekBarChanged(value)
                field = value
            }
        }

    // Java-style accessor for callers that use it
    @JvmName("setDefaultSizeOf")
    fun setDefaultSize(value: Int) { defaultSize = value }
    /**
     * 默认选择
     */
    var defaultSize = 0
        set(value) {
            // Clamps against the bounds as they stand at assignment time; changing countMin or
            // countMax afterwards does not re-clamp an earlier defaultSize.
            field = if (value > countMax) {
                countMax
            } else if (value < countMin) {
                countMin
            } else {
                value
            }
        }

    /**
     * 开始坐标
     */
    var startPosition = 0

    /**
     * 结束坐标
     */
    var endPosition = 0

    /**
     * 当前坐标(滑动变化幅度)
     */
    var currentPosition = 0
        set(value) {
            field = value
            // Maps the pixel offset from the bottom end linearly onto the range, with the product
            // done in Long. For example, start 364, end 36, range 0..100 and y 200 give
            // 164*100/328 = 50. Because it assigns through currentSelect, the listener fires from
            // here.
            currentSelect =
                (((startPosition - currentPosition).toLong()) * (countMax - countMin) / (startPosition - endPosition)).toInt() + countMin
            invalidate()
        }

    /**
     * 默认背景色
     */
    var defaultBarColor = 0xFFBBBBBB.toInt()
        set(value) {
            // Property initializers skip these setters, so paints only get their colors when the
            // constructor or a caller assigns the property.
            field = value
            barPaint.color = field
        }

    /**
     * 默认选择色
     */
    var defaultBarSelectedColor = 0xFFFFFFFF.toInt()
        set(value) {
            field = value
            barSelectedPaint.color = field
        }

    /**
     * 上半区域文字颜色
     */
    var textTopColor = 0xFFFFFFFF.toInt()
        set(value) {
            field = value
            textTopPaint.color = field
        }

    /**
     * 下半区域文字颜色
     */
    var textBottomColor = 0xFFFFFFFF.toInt()
        set(value) {
            field = value
            textBottomPaint.color = field
        }

    /**
     * 滑块颜色
     */
    var itemColor = 0xFFFFFFFF.toInt()
        set(value) {
            field = value
            itemBallPaint.color = field
        }

    /**
     * 最小可选择值
     */
    var countMin = 0

    /**
     * 最大可选值
     */
    var countMax = 0

    /**
     * 内容部分条目高度
     */
    var itemHeight = 0

    /**
     * 滑块尺寸
     */
    var seekBarSize = ViewTool.dip2px(context, 4f)

    /**
     * 上半区域文字内容
     */
    var textTop = ""

    /**
     * 下半区域文字内容
     */
    var textBottom = ""

    /**
     * 文字尺寸
     */
    var textSize = ViewTool.dip2px(context, 14f)
        set(value) {
            // Both caption paints share one size; the initializer value above reaches the paints
            // only through later assignments.
            field = value
            textTopPaint.textSize = value.toFloat()
            textBottomPaint.textSize = value.toFloat()
        }

    val textTopPaint = Paint()
    val textBottomPaint = Paint()
    val barPaint = Paint()
    val barSelectedPaint = Paint()
    val itemBallPaint = Paint()
    /**
     * Caption bounds are filled in onMeasure and read by onDraw to centre the text; they are
     * emptied when the caption is blank.
     */
    val textTopRect = Rect()
    val textBottomRect = Rect()
    /**
     * Reused each draw: barPath covers the track from endPosition down to the thumb, and
     * barSelectPath covers the thumb down to startPosition.
     */
    val barPath = Rect()
    val barSelectPath = Rect()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, def: Int) : super(
        context,
        attributeSet,
        def
    ) {
        textTopPaint.isAntiAlias = true
        textTopPaint.style = Paint.Style.FILL
        textBottomPaint.isAntiAlias = true
        textBottomPaint.style = Paint.Style.FILL
        barPaint.isAntiAlias = true
        barPaint.style = Paint.Style.FILL
        barSelectedPaint.isAntiAlias = true
        barSelectedPaint.style = Paint.Style.FILL
        itemBallPaint.isAntiAlias = true
        itemBallPaint.style = Paint.Style.FILL
        // Every assignment below goes through its property setter, which is what pushes the
        // resolved colors and text size into the paints. The fallbacks for seek_bar_size and
        // seek_bar_text_size are raw pixels, not dp.
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.VerticalSeekBar)
        defaultBarColor = array.getColor(R.styleable.VerticalSeekBar_seek_bar_color, 0xFFBBBBBB.toInt())
        defaultBarSelectedColor = array.getColor(
            R.styleable.VerticalSeekBar_seek_bar_color_selected,
            ContextCompat.getColor(context, android.R.color.white)
        )
        countMin = array.getInt(R.styleable.VerticalSeekBar_default_min, 0)
        countMax = array.getInt(R.styleable.VerticalSeekBar_default_max, 100)
        textTop = array.getString(R.styleable.VerticalSeekBar_seek_bar_top_text) ?: ""
        textBottom = array.getString(R.styleable.VerticalSeekBar_seek_bar_bottom_text) ?: ""
        itemColor = array.getColor(
            R.styleable.VerticalSeekBar_seek_item_color,
            ContextCompat.getColor(context, android.R.color.white)
        )
        seekBarSize = array.getDimensionPixelSize(R.styleable.VerticalSeekBar_seek_bar_size, 5)
        textTopColor = array.getColor(
            R.styleable.VerticalSeekBar_seek_bar_text_top_color,
            ContextCompat.getColor(context, android.R.color.white)
        )
        textBottomColor = array.getColor(
            R.styleable.VerticalSeekBar_seek_bar_text_bottom_color,
            ContextCompat.getColor(context, android.R.color.white)
        )
        textSize = array.getDimensionPixelSize(R.styleable.VerticalSeekBar_seek_bar_text_size, 14)
        array.recycle()

    }

    fun setOnSeekBarChangedListener(onSeekBarChanged: OnSeekBarChanged) {
        this.onSeekBarChanged = onSeekBarChanged
    }

    interface OnSeekBarChanged {
        fun onSeekBarChanged(value: Int)
    }

    override fun onDraw(canvas: Canvas) {
        // Centres the caption at width/2 and in the band above endPosition by subtracting the
        // midpoint of its measured bounds. Those bounds are relative to the baseline, so their top
        // is negative.
        if (!TextUtils.isEmpty(textTop)) {
            val drawTop = (textTopRect.top + textTopRect.bottom) / 2
            val drawStart = (textTopRect.left + textTopRect.right) / 2
            canvas.drawText(textTop, width.toFloat() / 2 - drawStart, endPosition.toFloat() / 2 - drawTop, textTopPaint)
        }
        if (!TextUtils.isEmpty(textBottom)) {
            val drawTop = (textBottomRect.top + textBottomRect.bottom) / 2
            val drawStart = (textBottomRect.left + textBottomRect.right) / 2
            // The bottom caption is centred in the band between startPosition and the view's
            // bottom edge.
            canvas.drawText(
                textBottom,
                width.toFloat() / 2 - drawStart,
                (startPosition + height) / 2f - drawTop,
                textBottomPaint
            )
        }
        barPath.left = width / 2 - seekBarSize / 2
        barPath.right = barPath.left + seekBarSize
        barPath.top = endPosition
        // Screen y grows downward, so the selected color fills below the thumb and the value rises
        // as the thumb moves up.
        barPath.bottom = currentPosition
        canvas.drawRect(barPath, barPaint)

        barSelectPath.left = width / 2 - seekBarSize / 2
        barSelectPath.right = barSelectPath.left + seekBarSize
        barSelectPath.top = currentPosition
        barSelectPath.bottom = startPosition

        canvas.drawRect(barSelectPath, barSelectedPaint)
        // The thumb radius is half of the track width plus 8dp.
        canvas.drawCircle(
            width.toFloat() / 2,
            currentPosition.toFloat(),
            (seekBarSize + ViewTool.dip2px(context, 8f)) / 2f,
            itemBallPaint
        )
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Touches outside the track span are ignored rather than clamped, so a fast drag past
            // an end leaves the thumb at the last in-range point.
            MotionEvent.ACTION_DOWN -> if (endPosition <= event.y.toInt() && startPosition >= event.y.toInt()) currentPosition =
                event.y.toInt()
            MotionEvent.ACTION_MOVE -> if (endPosition <= event.y.toInt() && startPosition >= event.y.toInt()) currentPosition =
                event.y.toInt()
            MotionEvent.ACTION_UP -> if (endPosition <= event.y.toInt() && startPosition >= event.y.toInt()) currentPosition =
                event.y.toInt()
        }
        // Consuming every event, including ACTION_DOWN, keeps the following move and up events
        // coming to this view.
        return true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // itemHeight ends up as the height less three 16dp gaps and both caption heights.
        itemHeight = height - ViewTool.dip2px(context, 16f)
        if (!TextUtils.isEmpty(textTop)) {
            textTopPaint.getTextBounds(textTop, 0, textTop.length, textTopRect)
        } else {
            textTopRect.setEmpty()
        }
        itemHeight -= textTopRect.height()
        itemHeight -= ViewTool.dip2px(context, 16f)
        if (!TextUtils.isEmpty(textBottom)) {
            textBottomPaint.getTextBounds(textBottom, 0, textBottom.length, textBottomRect)
        } else textBottomRect.setEmpty()

        itemHeight -= textBottomRect.height() + ViewTool.dip2px(context, 16f)
        // With height 400, 1px per dp and 20px captions, startPosition = 400-20-16 = 364 and
        // endPosition = 20+16 = 36.
        startPosition = height - textBottomRect.height() - ViewTool.dip2px(context, 16f)
        endPosition = textTopRect.height() + ViewTool.dip2px(context, 16f)
        // Places the thumb for defaultSize; for example, 50 in 0..100 gives 364 - 50*328/100 =
        // 200. This runs the currentPosition setter, so the listener can be notified during
        // measure.
        currentPosition =
            startPosition - (defaultSize - countMin) * (startPosition - endPosition) / (countMax - countMin)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
