/*
 * Holds the chat screen's top bar height, which is set once when the view model is built, from the
 * status bar height read through the application context.
 */
package com.renrador.luoyiwangluo.activities.chatPage

import androidx.lifecycle.MutableLiveData
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils

class ChatViewModel:BaseViewModel() {
    private val model = ChatModel(this)
    /**
     * 顶部标题栏高度
     */
    val topHeight = MutableLiveData<Int>()
    init {
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
    }
}
