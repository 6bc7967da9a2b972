/*
 * Boolean LiveData observer that ignores every value, for observing without reacting.
 */
package com.renrador.luoyiwangluo.activities.sourcePackage.fragment.first

import androidx.lifecycle.Observer

/**
 * 没有自定义操作的观察类
 */
internal object NoOpBooleanObserver : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        //这里无操作
    }
}
