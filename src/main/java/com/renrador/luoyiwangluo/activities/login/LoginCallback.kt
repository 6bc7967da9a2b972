/*
 * Implements TIMCallBack with empty handlers, so login success and errors trigger nothing.
 */
package com.renrador.luoyiwangluo.activities.login

import com.tencent.imsdk.TIMCallBack

class LoginCallback : TIMCallBack {

    override fun onError(code: Int, desc: String?) {
    }

    override fun onSuccess() {
    }

}
