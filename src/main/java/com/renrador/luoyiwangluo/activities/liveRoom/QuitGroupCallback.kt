/*
 * Supplied where leaving an IM group needs a callback. Neither method has a body.
 */
package com.renrador.luoyiwangluo.activities.liveRoom

import com.tencent.imsdk.TIMCallBack

/**
 * 退出聊天群的结果不做处理
 */
class QuitGroupCallback : TIMCallBack {
    override fun onError(code: Int, desc: String?) {
    }

    override fun onSuccess() {
    }
}
