/*
 * Exposes the status bar height as topHeight, read once from the application context when the view
 * model is created.
 */
package com.renrador.luoyiwangluo.activities.mainPage.fragments.data

import androidx.lifecycle.MutableLiveData
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils

class DataViewModel : BaseViewModel() {
    private val model = DataModel()
    val topHeight = MutableLiveData<Int>()
    init {
        // postValue delivers the height asynchronously on the main thread.
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
    }
}
