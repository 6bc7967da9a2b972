/*
 * Reacts to whether the current user is the anchor. A true value requests the pusher URL: a
 * response with code 0 goes to initAnchor, and any other code only shows its message. False or
 * null posts needCheckStatus = true, which starts the viewer's status check in
 * NeedCheckStatusObserver.
 */
package com.renrador.luoyiwangluo.activities.liveRoom

import androidx.lifecycle.Observer

/**
 * 主播：获取推流地址并开始预览；观众：检查直播状态并拉流
 */
class AnchorObserver(private val activity: LiveRoomActivity) : Observer<Boolean> {
    override fun onChanged(isAnchor: Boolean?) {
        if (isAnchor == true) {
            activity.viewModel.getPusherUrl().observe(activity, Observer {
                if (it.code == 0) activity.initAnchor(it)
                else activity.viewModel.showToast(it.message)
            })
        } else {
            activity.viewModel.needCheckStatus.postValue(true)
        }
    }
}
