/*
 * Holds the paging state that the activity reads and writes: pageNo, a fixed pageSize of 25, and
 * totalPage from the last response. Each getList call adds the model's LiveData for the current
 * page as a source of listGet. A success code posts a list, empty when the response has no
 * operations. Any other code posts null and shows the server message.
 */
package com.renrador.luoyiwangluo.activities.growthTrack

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity2201
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils
import com.renrador.network.commonRetrofit.APIResponse

class MyGrowthTrackViewModel : BaseViewModel() {
    var totalPage = 0
    private val model = MyGrowthTrackModel(this)
    var pageNo = 1
    val pageSize = 25
    /**
     * The status bar height is posted once, when the view model is created.
     */
    val topHeight = MutableLiveData<Int>().apply {
        postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
    }
    val listGet = MediatorLiveData<ArrayList<Entity2201.OperationListItem>>()

    fun getList() {
        listGet.addSource(model.getList(pageNo, pageSize), Observer<APIResponse<Entity2201>> {
            if (it.code == 0) {
                // A missing page total counts as 1, so with page 1 loaded that page is treated as
                // the last.
                totalPage = it?.data?.pageTotal ?: 1
                val list: ArrayList<Entity2201.OperationListItem> = ArrayList()
                // An absent or empty operation list leaves list empty. The activity reads that as
                // no more data and rolls pageNo back.
                it?.data?.operationList?.takeIf { operations -> operations.isNotEmpty() }?.let { operations ->
                    list.addAll(
                        operations
                    )
                }
                listGet.postValue(list)
            } else {
                // Null is the failure signal that the activity's observer checks for.
                listGet.postValue(null)
                showToast(it.message)
            }
        })
    }
}
