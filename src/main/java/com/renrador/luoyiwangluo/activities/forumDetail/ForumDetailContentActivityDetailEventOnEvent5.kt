package com.renrador.luoyiwangluo.activities.forumDetail

import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Share listener that ignores every share outcome, including errors and cancellation.
 */
class ForumDetailContentActivityDetailEventOnEvent5 : UMShareListener {
	override fun onResult(p0: SHARE_MEDIA?) {
	}

	override fun onCancel(p0: SHARE_MEDIA?) {
	}

	override fun onStart(p0: SHARE_MEDIA?) {
	}

	override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
	}
}
