/*
 * Implements TIMCallBack, doing nothing on either success or error.
 */
package com.renrador.luoyiwangluo.activities.splash

import com.tencent.imsdk.TIMCallBack

class SplashDoChangeCallback internal constructor() : TIMCallBack {
    override fun onSuccess() {
    }

    override fun onError(code: Int, desc: String?) {
    }
}
