/*
 * Holds the paging state for the leave list and turns each response into listGet. Code 0 updates
 * totalPage and posts the leave list, which is empty if the response has none. Any other code
 * posts the message to error and null to listGet.
 */
package com.renrador.luoyiwangluo.activities.homeSchoolDetail.fragments.askForLeave

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.renrador.luoyiwangluo.dataBeans.Entity2003
import com.renrador.network.commonRetrofit.APIResponse

class SonLeaveViewModel : ViewModel() {

    private val model = SonLeaveModel()
    var pageNo = 1
    val pageSize = 20
    var totalPage = 1

    val listGet = MediatorLiveData<ArrayList<Entity2003.LeaveListBean>>()

    val error = MediatorLiveData<String>()

    fun getList(sonId: Long){
        val data = model.getList(pageNo,pageSize,sonId)
        // Each call adds a new source to listGet, and earlier sources stay attached.
        listGet.addSource(data, object : Observer<APIResponse<Entity2003>> {
            override fun onChanged(t: APIResponse<Entity2003>) {
                if (t.code == 0) {
                    totalPage = t.data?.pageTotal ?: 1
                    val list = ArrayList<Entity2003.LeaveListBean>()
                    t.data?.leaveList?.let { list.addAll(it) }
                    listGet.postValue(list)
                } else {
                    error.postValue(t.message)
                    listGet.postValue(null)
                }
            }
        })
    }

}
