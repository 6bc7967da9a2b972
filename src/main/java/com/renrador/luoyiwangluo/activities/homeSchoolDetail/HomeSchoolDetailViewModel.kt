/*
 * Holds the child detail screen's state: status-bar height and child name as LiveData, both seeded
 * in `init`, plus the child id the activity sets from its intent.
 */
package com.renrador.luoyiwangluo.activities.homeSchoolDetail

import androidx.lifecycle.MutableLiveData
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils

class HomeSchoolDetailViewModel : BaseViewModel(){

    private val model = HomeSchoolDetailModel(this)

    val topHeight = MutableLiveData<Int>()
    val name = MutableLiveData<String>()

    /**
     * Stays `Long.MAX_VALUE` unless the activity finds an id in its intent extras.
     */
    var sonId = Long.MAX_VALUE

    init {
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
        name.postValue("")
    }


}
