/*
 * Runs on a true needCheckStatus for viewers. It asks for the live's play URL and status, and maps
 * the answer onto either playUrl or isLoading. A nonzero response code only shows its message, and
 * nothing is posted.
 */
package com.renrador.luoyiwangluo.activities.liveRoom

import android.text.TextUtils
import androidx.lifecycle.Observer

/**
 * 观众：查询拉流地址和直播状态（3 为已结束）
 */
class NeedCheckStatusObserver(private val activity: LiveRoomActivity) : Observer<Boolean> {
    override fun onChanged(need: Boolean?) {
        if (need != true) return
        activity.viewModel.getLiveUrl().observe(activity, Observer {
            if (it.code != 0) {
                activity.viewModel.showToast(it.message)
                return@Observer
            }
            val data = it.data
            when {
                // The ended status is checked first, so a finished live is never played even when
                // a playUrl is present.
                data?.status == 3 -> activity.viewModel.isLoading.postValue(3)
                // isEmpty also covers a null data, so the URL that is posted is never null or
                // empty.
                !TextUtils.isEmpty(data?.playUrl) -> activity.viewModel.playUrl.postValue(data?.playUrl)
                else -> activity.viewModel.isLoading.postValue(0)
            }
        })
    }
}
