/*
 * Draws a circular progress ring and a tinted play, pause or stop icon centered inside it. The
 * ring sweeps clockwise from the top in proportion to current over duration. init reads the ring
 * color, stroke width, the three icon resources and the tint from styled attributes, and decodes
 * the bitmaps once. onDraw then reads state, current and duration on every pass. Callers drive the
 * view through start, pause, stop and refresh, which change state or duration and request a
 * redraw; assigning current also redraws.
 */
package com.renrador.selfview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

class CircleProgressPercent : View {

    /**
     * Only the arcPaint initializer reads this starting value, because it is declared first. init
     * then replaces both this field and the paint color with the styled attribute, which defaults
     * to opaque yellow (0xffffff00).
     */
    var progressColor = 0x0F0F00
    val arcPaint = Paint().apply {
        isAntiAlias = true
        flags = Paint.ANTI_ALIAS_FLAG
        style = Paint.Style.STROKE
        color = progressColor
        strokeWidth = 5f
    }
    val statePaint = Paint().apply {
        isAntiAlias = true
        flags = Paint.ANTI_ALIAS_FLAG
        style = Paint.Style.FILL
    }
    lateinit var playBitmap: Bitmap
    lateinit var playRectOrient: Rect
    lateinit var pauseBitmap: Bitmap
    lateinit var pauseRectOrient: Rect
    lateinit var stopBitmap: Bitmap
    lateinit var stopRectOrient: Rect
    lateinit var playRect: Rect

    /**
     * Tints every state icon with one color: SRC_IN keeps each bitmap's alpha shape and replaces
     * its pixels with the state_color attribute, black by default.
     */
    lateinit var stateFileter: PorterDuffColorFilter

    /**
     * Elapsed position, in the same unit as duration. Unlike duration and state, assigning it
     * triggers a redraw.
     */
    var current: Long = 0L
        set(value) {
            field = value
            invalidate()
        }

    // Java-style accessor for callers that use it
    @JvmName("setDurationOf")
    fun setDuration(value: Long) { duration = value }
    /**
     * Divisor in getPercent. refresh and stop set it to 1 rather than 0, so those paths never
     * divide by zero.
     */
    var duration: Long = 1L

    // Java-style accessor for callers that use it
    @JvmName("getStateOf")
    fun getState(): Int = state
    /**
     * -1 -> stop  0 -> initial  1 ->play  2 ->pause
     */
    var state: Int = 0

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
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.CircleProgressPercent
        )
        progressColor = typedArray.getColor(
            R.styleable.CircleProgressPercent_progress_color,
            0xffffff00.toInt()
        )

        arcPaint.color = progressColor
        val size = typedArray.getDimension(R.styleable.CircleProgressPercent_progress_size, 5f)
        arcPaint.strokeWidth = size

        // Each icon is decoded once here, and its full bounds are kept as the source rect for
        // drawBitmap, so onDraw only has to compute the destination.
        playBitmap =
            BitmapFactory.decodeResource(
                context.resources,
                typedArray.getResourceId(R.styleable.CircleProgressPercent_play_src, R.drawable.play)
            )
        playRectOrient = Rect().apply {
            top = 0
            left = 0
            right = playBitmap.width
            bottom = playBitmap.height
        }
        pauseBitmap =
            BitmapFactory.decodeResource(
                context.resources,
                typedArray.getResourceId(R.styleable.CircleProgressPercent_pause_src, R.drawable.play)
            )
        pauseRectOrient = Rect().apply {
            top = 0
            left = 0
            right = pauseBitmap.width
            bottom = pauseBitmap.height
        }
        stopBitmap =
            BitmapFactory.decodeResource(
                context.resources,
                typedArray.getResourceId(R.styleable.CircleProgressPercent_stop_src, R.drawable.play)
            )
        stopRectOrient = Rect().apply {
            top = 0
            left = 0
            right = stopBitmap.width
            bottom = stopBitmap.height
        }
        playRect = Rect()

         stateFileter =
            PorterDuffColorFilter(typedArray.getColor(R.styleable.CircleProgressPercent_state_color,ContextCompat.getColor(context,R.color.black)), PorterDuff.Mode.SRC_IN)

        typedArray.recycle()

    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The arc starts at -90 degrees (12 o'clock) and sweeps clockwise. For example, percent 25
        // gives 360*25 = 9000, and 9000 / 100 = 90 degrees. Because getPercent returns an integer,
        // the arc grows in 3.6 degree steps.
        canvas.drawArc(
            (paddingStart + 0).toFloat(),
            (paddingTop + 0).toFloat(),
            (width - paddingEnd).toFloat(),
            (height - paddingBottom).toFloat(), -90f,
            (360 * getPercent()).toFloat() / 100,
            false,
            arcPaint
        )

        // States -1 and 0 share the stop icon; any other value besides 1 and 2 draws the arc only.
        // The icon box is inset by a quarter of the content width on all four sides. For a 200 px
        // wide view without padding, it spans 50..150 horizontally and 50..height-50 vertically.
        when (state) {
            -1, 0 -> {
                stopBitmap.let {
                    playRect.left = paddingStart + (0.25 * (width - paddingStart - paddingEnd)).toInt()
                    playRect.right = width - paddingEnd - (0.25 * (width - paddingStart - paddingEnd)).toInt()
                    playRect.top = paddingTop + (0.25 * (width - paddingStart - paddingEnd)).toInt()
                    playRect.bottom =
                        height - paddingBottom - (0.25 * (width - paddingStart - paddingEnd)).toInt()
                    statePaint.colorFilter = stateFileter
                    canvas.drawBitmap(stopBitmap, stopRectOrient, playRect, statePaint)
                }
            }
            1 -> {
                playBitmap.let {
                    playRect.left = paddingStart + (0.25 * (width - paddingStart - paddingEnd)).toInt()
                    playRect.right = width - paddingEnd - (0.25 * (width - paddingStart - paddingEnd)).toInt()
                    playRect.top = paddingTop + (0.25 * (width - paddingStart - paddingEnd)).toInt()
                    playRect.bottom =
                        height - paddingBottom - (0.25 * (width - paddingStart - paddingEnd)).toInt()
                    statePaint.colorFilter = stateFileter
                    canvas.drawBitmap(playBitmap, playRectOrient, playRect, statePaint)
                }
            }
            2 -> {
                pauseBitmap.let {
                    playRect.left = paddingStart + (0.25 * (width - paddingStart - paddingEnd)).toInt()
                    playRect.right = width - paddingEnd - (0.25 * (width - paddingStart - paddingEnd)).toInt()
                    playRect.top = paddingTop + (0.25 * (width - paddingStart - paddingEnd)).toInt()
                    playRect.bottom =
                        height - paddingBottom - (0.25 * (width - paddingStart - paddingEnd)).toInt()
                    statePaint.colorFilter = stateFileter
                    canvas.drawBitmap(pauseBitmap, pauseRectOrient, playRect, statePaint)
                }
            }

        }

    }


    /**
     * Returns a truncated integer percentage: current 30000 of duration 120000 gives 3000000 /
     * 120000 = 25. The stop and initial states report 0 whatever current holds.
     */
    fun getPercent(): Int {
        return when (state) {
            1, 2 -> {
                (current * 100 / duration).toInt()
            }
            else -> {
                0
            }
        }

    }

    /**
     * A non-zero duration restarts progress at 0. Zero leaves current unchanged and only resets
     * the divisor to 1; both branches then redraw.
     */
    fun refresh(duration: Long) {
        if (duration != 0L) {
            this.duration = duration
            this.current = 0
        } else {
            this.duration = 1L
        }

        invalidate()
    }

    /**
     * state has no redrawing setter, so each transition method invalidates on its own to show the
     * new icon.
     */
    fun pause() {
        state = 2
        invalidate()
    }

    fun start() {
        state = 1
        invalidate()
    }

    /**
     * Besides switching to the stop icon, this resets duration to 1. The arc shows empty because
     * getPercent returns 0 for state -1.
     */
    fun stop() {
        state = -1
        this.duration = 1L
        invalidate()
    }
}
