/*
 * Draws a play button: a translucent dark circle of 28 dip radius, centered in the view, with the
 * play drawable scaled on top in translucent white. The bitmap is decoded once when the view is
 * created, and its whole area is the source rectangle. onDraw recomputes the destination square
 * from the current size on every pass.
 */
package com.renrador.selfview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

class ImageWithPlay : View {
    constructor(context: Context, attributeSet: AttributeSet?, def: Int) : super(
        context,
        attributeSet,
        def
    ) {

        paintRect = Paint().apply {
            isAntiAlias = true
            this.color = 0x6F000000
            this.style = Paint.Style.FILL
        }

        paintBm = Paint().apply {
            isAntiAlias = true
            // The literal is above Int.MAX_VALUE, so Kotlin types it as Long, and it needs
            // toInt().
            this.color = 0xCFFFFFFF.toInt()
            this.style = Paint.Style.FILL
        }

        // play comes from a property initializer, which runs before this constructor body, so its
        // size is already known here.
        bmRect.left = 0
        bmRect.right = play.width
        bmRect.bottom = play.height
        bmRect.top = 0
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet?
    ) : this(context, attributeSet, 0)

    constructor(context: Context) : this(context, null)

    private val play: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.play)
    private val bmRect = Rect()
    private var bmWidth = ViewTool.dip2px(context, 12f)
    private val bmDesRect = Rect()

    private var paintRect: Paint
    private var paintBm: Paint
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = ViewTool.dip2px(context, 28f)
        canvas.drawCircle(width / 2f, height / 2f, radius.toFloat(), paintRect)
        // The destination is a square 2*bmWidth wide around the center, shifted 4 px right. For
        // example, a 200x200 view with bmWidth 36 gives left 68, right 140, top 64 and bottom 136.
        bmDesRect.left = width / 2 - bmWidth + 4
        bmDesRect.right = width / 2 + bmWidth + 4
        bmDesRect.top = height / 2 - bmWidth
        bmDesRect.bottom = height / 2 + bmWidth
        canvas.drawBitmap(play, bmRect, bmDesRect, paintBm)
    }
}
