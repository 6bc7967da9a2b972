/*
 * Holds observable web page state (url, title, top inset) and plain from, type and endUrl fields;
 * top height starts as the status bar height, posted asynchronously at construction.
 */
package com.renrador.luoyiwangluo.activities.resourceWeb

import androidx.lifecycle.MutableLiveData

import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils

class ResourceWebViewModel : BaseViewModel() {
    var url = MutableLiveData<String>()
    var topHeight = MutableLiveData<Int>()
    var title = MutableLiveData<String>()
    var from = 0
    var type = 0
    var endUrl = ""

    init {
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
    }
}
