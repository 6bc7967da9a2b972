package com.renrador.luoyiwangluo.activities.mainPage

import com.renrador.generalutils.LogerUtils
import com.tencent.smtt.sdk.ValueCallback

/**
 * Value callback that only logs each received string, possibly null, at error level.
 */
class ReceiveStringCallback : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        LogerUtils.e("当前llll ${value}")
    }

}
