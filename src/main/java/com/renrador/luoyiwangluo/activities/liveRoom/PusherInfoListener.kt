/*
 * Starts pushing once the camera preview is up. onPreviewStarted hands anchor.publishUrl to
 * viewModel.push, or shows "推流地址获取失败" when the URL is null or empty. The anchor data is fixed when
 * the listener is built.
 */
package com.renrador.luoyiwangluo.activities.liveRoom

import android.text.TextUtils
import com.alivc.live.pusher.AlivcLivePushInfoListener
import com.alivc.live.pusher.AlivcLivePusher
import com.renrador.luoyiwangluo.dataBeans.Entity2909

/**
 * 预览开始后用推流地址开始推流
 */
class PusherInfoListener(private val anchor: Entity2909, private val activity: LiveRoomActivity) :
    AlivcLivePushInfoListener {
    override fun onPreviewStarted(pusher: AlivcLivePusher?) {
        val url = anchor.publishUrl
        // isEmpty rejects null, so the non-null assertion only runs on a present URL.
        if (!TextUtils.isEmpty(url)) activity.viewModel.push(url!!)
        else activity.viewModel.showToast("推流地址获取失败")
    }

    /**
     * The remaining callbacks have empty bodies. Stop, pause, resume, restart, first-frame,
     * dropped-frame, bitrate and fps events cause no action.
     */
    override fun onPreviewStoped(pusher: AlivcLivePusher?) {}
    override fun onPushStarted(pusher: AlivcLivePusher?) {}
    override fun onPushPauesed(pusher: AlivcLivePusher?) {}
    override fun onPushResumed(pusher: AlivcLivePusher?) {}
    override fun onPushStoped(pusher: AlivcLivePusher?) {}
    override fun onPushRestarted(pusher: AlivcLivePusher?) {}
    override fun onFirstFramePreviewed(pusher: AlivcLivePusher?) {}
    override fun onDropFrame(pusher: AlivcLivePusher?, countBef: Int, countAft: Int) {}
    override fun onAdjustBitRate(pusher: AlivcLivePusher?, curBr: Int, targetBr: Int) {}
    override fun onAdjustFps(pusher: AlivcLivePusher?, curFps: Int, targetFps: Int) {}
}
