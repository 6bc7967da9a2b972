/*
 * Stateless, so one instance can serve any number of shares; no callback touches UI or data, so
 * the outcome of a share is never reported to the user.
 */
package com.renrador.luoyiwangluo.activities.forumDetail

import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Share listener that ignores every share outcome, including errors and cancellation.
 */
class ShareCallback : UMShareListener {
	override fun onResult(platform: SHARE_MEDIA?) {
	}

	override fun onCancel(platform: SHARE_MEDIA?) {
	}

	override fun onStart(platform: SHARE_MEDIA?) {
	}

	override fun onError(platform: SHARE_MEDIA?, throwable: Throwable?) {
	}
}
