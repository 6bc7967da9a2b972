/*
 * Holds activity-wide LiveData for the list screen: the status-bar height used as top padding,
 * visibility flags for the tabs and a clear control, and the search box's type label and key.
 * showAllTypes posts Long.MAX_VALUE to typeList for its observers.
 */
package com.renrador.luoyiwangluo.activities.videoList

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils

class VideoListViewModel : BaseViewModel() {
    /**
     * Passes this view model to the model as its event callback.
     */
    private val model = VideoListModel(this)

    //顶部留空
    val topHeight= MutableLiveData<Int>()

    //tab设置
    val showTabs= MutableLiveData<DataBinding.Visible>()
    val showClear= MutableLiveData<DataBinding.Visible>()

    //tabList
    val typeList= MediatorLiveData<Long>()

    //搜索框
    val searchType=MutableLiveData<String>()
    val searchKey=MutableLiveData<String>()


    init {
        // postValue queues each starting value for the main thread instead of setting it at once.
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
        showTabs.postValue(DataBinding.Visible.Gone)
        showClear.postValue(DataBinding.Visible.Gone)
        searchType.postValue("课件")
        searchKey.postValue("")
    }

    fun showAllTypes(){
        typeList.postValue(Long.MAX_VALUE)
    }


}
