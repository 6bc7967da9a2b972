/*
 * Receives the live pusher's system and SDK errors and writes each to the error log with its own
 * prefix. Neither method touches the pusher.
 */
package com.renrador.luoyiwangluo.activities.liveRoom

import com.alivc.live.pusher.AlivcLivePushError
import com.alivc.live.pusher.AlivcLivePushErrorListener
import com.alivc.live.pusher.AlivcLivePusher
import com.renrador.generalutils.LogerUtils

/**
 * 推流错误只记录日志，推流器按配置自行重连
 */
class PusherErrorListener : AlivcLivePushErrorListener {
    /**
     * The error is logged through its string form, so a null error logs as "null".
     */
    override fun onSystemError(pusher: AlivcLivePusher?, error: AlivcLivePushError?) {
        LogerUtils.e("推流系统错误：$error")
    }

    override fun onSDKError(pusher: AlivcLivePusher?, error: AlivcLivePushError?) {
        LogerUtils.e("推流SDK错误：$error")
    }
}
