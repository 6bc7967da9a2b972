/*
 * Holds the screen state bound to the layout: the status bar height, the manager button's
 * visibility and its label. checkCreatePermission routes the model's response into showManager.
 */
package com.renrador.luoyiwangluo.activities.live

import androidx.lifecycle.MediatorLiveData

import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils

class LiveViewModel : BaseViewModel() {

    private val model = LiveModel(this)

    val topHeight = MediatorLiveData<Int>()

    init {
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.getAppContext()))
    }

    val showManager = MediatorLiveData<DataBinding.Visible>().apply {
        // Hidden by default, so a failed or pending request keeps the button out of view.
        postValue(DataBinding.Visible.Gone)
    }

    val managerText = MediatorLiveData<String>().apply {
        postValue("创建直播")
    }


    fun checkCreatePermission(){
        // Each call adds another source; a null body or a non-administrator result resolves to
        // Gone.
        showManager.addSource(model.checkLivePermission()){
            showManager.postValue( if(it.data?.isAdministrator == true){
                DataBinding.Visible.Visible
            }else{
                DataBinding.Visible.Gone
            })
        }
    }
}
