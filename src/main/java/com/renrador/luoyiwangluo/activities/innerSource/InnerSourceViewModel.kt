/*
 * State shared by the inner-source screen: the manager flag copied from the launch intent, and the
 * status bar height, posted once when the view model is created so the layout can read it through
 * topHeight.
 */
package com.renrador.luoyiwangluo.activities.innerSource

import androidx.lifecycle.MutableLiveData
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils

class InnerSourceViewModel : BaseViewModel() {
    private val model = InnerSourceModel(this)
    val topHeight = MutableLiveData<Int>()
    var isManager = 0

    init {
        // postValue delivers on the main thread later, so topHeight is briefly empty after
        // creation.
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
    }
}
