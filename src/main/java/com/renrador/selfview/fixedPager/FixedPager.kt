package com.renrador.selfview.fixedPager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager for zoomable pages: a multi-touch gesture that a page ends early makes ViewPager throw
 * "pointerIndex out of range"; such events are dropped instead.
 */
class FixedPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            // Not intercepting passes the event on to the page. Only IllegalArgumentException is
            // swallowed; any other exception still propagates.
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            // The event is reported as unhandled, so the pager neither pages nor consumes it.
            false
        }
    }
}
