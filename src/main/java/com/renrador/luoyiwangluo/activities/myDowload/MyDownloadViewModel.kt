/*
 * View model for the download screen; it builds its model with itself as the event callback and
 * posts the status bar height into topHeight once, at construction.
 */
package com.renrador.luoyiwangluo.activities.myDowload

import androidx.lifecycle.MutableLiveData

import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils

class MyDownloadViewModel :BaseViewModel(){
    private val model = MyDownloadModel(this)
    val topHeight = MutableLiveData<Int>()

    init {
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
    }
}
