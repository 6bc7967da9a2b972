/*
 * Confirms the anchor's exit. With no current live the page closes at once. Otherwise it shows
 * loading, calls stopLive, and closes after the response.
 */
package com.renrador.luoyiwangluo.activities.liveRoom

import android.content.DialogInterface
import androidx.lifecycle.Observer

/**
 * 主播确认退出：结束直播后关闭页面
 */
class EnsureExitDialogListener(private val activity: LiveRoomActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        // Nothing has started, so there is nothing to stop.
        if (activity.viewModel.currentLive == null) {
            activity.finish()
            return
        }
        activity.viewModel.showLoading()
        activity.viewModel.stopLive().observe(activity, Observer {
            activity.viewModel.dismissLoading()
            // The page finishes whether or not stopLive succeeded. A nonzero code only shows its
            // message first.
            if (it.code != 0) activity.viewModel.showToast(it.message)
            activity.finish()
        })
    }
}
