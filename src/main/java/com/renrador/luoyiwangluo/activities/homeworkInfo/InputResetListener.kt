/*
 * Looks up every view by id in the popup view on each click, so the popup layout must contain
 * input, get_img, get_img_txv, get_video and get_video_txv.
 */
package com.renrador.luoyiwangluo.activities.homeworkInfo

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.renrador.luoyiwangluo.R

/**
 * 清空输入框并重新显示图片、视频按钮
 */
internal class InputResetListener(private val popupView: View) : View.OnClickListener {
    override fun onClick(v: View?) {
        // If InputTextWatcher is attached to this field, the empty text also hides the send button
        // and shows the media button.
        popupView.findViewById<AppCompatEditText>(R.id.input).setText("")
        popupView.findViewById<AppCompatEditText>(R.id.input).clearFocus()

        popupView.findViewById<FrameLayout>(R.id.get_img).visibility = View.VISIBLE
        popupView.findViewById<AppCompatTextView>(R.id.get_img_txv).visibility = View.VISIBLE
        popupView.findViewById<FrameLayout>(R.id.get_video).visibility = View.VISIBLE
        popupView.findViewById<AppCompatTextView>(R.id.get_video_txv).visibility = View.VISIBLE
    }

}
