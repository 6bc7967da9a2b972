/*
 * Forwards a click to the popup's get_video frame with performClick, so it runs that frame's own
 * click handler.
 */
package com.renrador.luoyiwangluo.activities.homeworkInfo

import android.view.View
import android.widget.FrameLayout
import com.renrador.luoyiwangluo.R

internal class GetVideoClickListener(private val popupView: View) : View.OnClickListener {
    override fun onClick(v: View?) {
        popupView.findViewById<FrameLayout>(R.id.get_video).performClick()
    }
}
