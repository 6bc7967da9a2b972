/*
 * Supplied where a share call needs a listener.
 */
package com.renrador.luoyiwangluo.activities.liveRoom

import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 分享结果不做处理
 */
class ShareCallback : UMShareListener {
    /**
     * All four callbacks have empty bodies, so start, success, error and cancel of a share look
     * the same to the caller.
     */
    override fun onStart(share_media: SHARE_MEDIA) {}
    override fun onResult(share_media: SHARE_MEDIA) {}
    override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {}
    override fun onCancel(share_media: SHARE_MEDIA) {}
}
