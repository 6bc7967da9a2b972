/*
 * A floating FrameLayout that the user drags around the screen through a WindowManager. The caller
 * must set wm and wmParams before the first touch, because the touch handlers use both. On each
 * move the window's x and y are recomputed from the raw finger position, so the grabbed point
 * follows the finger. On release the window jumps to the left or right side and swaps its
 * background drawable. While isLongPress is true, onInterceptTouchEvent takes events away from the
 * children; every down clears it.
 */
package com.renrador.selfview

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.FrameLayout

class SmallViewWindow(context: Context, attributeSet: AttributeSet?, defStyle: Int) :
        FrameLayout(context, attributeSet, defStyle) {

    /**
     * Raw screen coordinates of the latest event.
     */
    var tX: Float = 0.toFloat()
    var tY: Float = 0.toFloat()
    private val screenHeight: Int
    private val screenWidth: Int
    /**
     * Touch point inside the view at the down event, subtracted so the view does not jump under
     * the finger.
     */
    var mTouchStartX: Float = 0.toFloat()
    var mTouchStartY: Float = 0.toFloat()
    var isLongPress = false //当前是否是长按事件
    var downTime: Long = 0//手指按下的时间
    // Java-style accessor for callers that use it
    @JvmName("setWmOf")
    fun setWm(value: WindowManager) { wm = value }
    @JvmName("setWmParamsOf")
    fun setWmParams(value: WindowManager.LayoutParams) { wmParams = value }
    /**
     * Lateinit: touching the view before these are set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var wm: WindowManager
    lateinit var wmParams: WindowManager.LayoutParams

    /**
     * Screen size is read once, at construction.
     */
    init {
        val dm: DisplayMetrics = resources.displayMetrics
        screenHeight = dm.heightPixels
        screenWidth = dm.widthPixels
    }

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context) : this(context, null)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) isLongPress = false
        return if (isLongPress) true else super.onInterceptTouchEvent(ev)
    }
    override fun onTouchEvent(event: MotionEvent): Boolean {
        tX = event.rawX
        tY = event.rawY
        Log.e("lywl", "onTOuch = $tX, %%% $tY")

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mTouchStartX = event.x
                mTouchStartY = event.y
                downTime = System.currentTimeMillis()
            }
            MotionEvent.ACTION_MOVE -> {
                // Counts as a long press once more than 200 ms have passed since the down; this is
                // rechecked on every move.
                isLongPress = (System.currentTimeMillis() - downTime) > 200//判断是否是长按事件
                updateViewPosition()
                return false
            }
            MotionEvent.ACTION_UP -> {
                isLongPress = (System.currentTimeMillis() - downTime) > 200
                // x at or below 0 sends the window to -screenWidth with bg_right_background; any
                // other x sends it to screenWidth with bg_left_background.
                if(wmParams.x <= 0) {
                    wmParams.x = -screenWidth
                    setBackgroundResource(R.drawable.bg_right_background)
                } else {
                    wmParams.x = screenWidth
                    setBackgroundResource(R.drawable.bg_left_background)
                }
                wm.updateViewLayout(this, wmParams)
            }
        }
        return true
    }

    fun updateViewPosition() {
        // Raw x minus the grab offset gives the view's left, plus half its width gives its centre,
        // and minus half the screen width gives the offset from the screen centre. Example: screen
        // 1080, view 200, rawX 700, grab 50 gives 700 - 50 + 100 - 540 = 210.
        wmParams.x = (tX - mTouchStartX + (width * 0.5) - (screenWidth * 0.5)).toInt()
        wmParams.y = (tY - mTouchStartY + (height * 0.5) - (screenHeight * 0.5)).toInt()
        wm.updateViewLayout(this, wmParams)
    }

}
