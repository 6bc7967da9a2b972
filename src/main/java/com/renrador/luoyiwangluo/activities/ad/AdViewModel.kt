/*
 * Backs the ad screen. It publishes the status bar height and a skip label, then runs a
 * three-second countdown that signals goNext when it ends.
 */
package com.renrador.luoyiwangluo.activities.ad

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils

class AdViewModel constructor(): BaseViewModel(){

    val topHeight = MutableLiveData<Int>()
    val skipText = MutableLiveData<String>()
    val goNext = MediatorLiveData<Boolean>()
    var count = 0
    init {
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.getAppContext()))
        skipText.postValue("跳过(3s)")
        count = 3
    }

    // counts the skip label down once per second, then asks to move on
    fun startDisCount(){
        object :Thread(){
            override fun run() {
                super.run()
                // With count at 3, the label shows 3s, 2s and 1s, each held for a second.
                // postValue is needed because this loop runs off the main thread.
                while (count>0){
                    skipText.postValue("跳过("+count+ "s)")
                    sleep(1000)
                    count--
                }
                goNext.postValue(true)
            }
        }.start()
    }
}
