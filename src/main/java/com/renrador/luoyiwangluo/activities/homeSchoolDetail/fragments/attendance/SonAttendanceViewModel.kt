/*
 * Holds the paging state that the attendance fragment changes, and turns each response into a
 * listGet value: a copied list on success, or null plus an error message otherwise.
 */
package com.renrador.luoyiwangluo.activities.homeSchoolDetail.fragments.attendance

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import com.renrador.luoyiwangluo.dataBeans.Entity2002

class SonAttendanceViewModel:ViewModel() {
    private val model = SonAttendanceModel()
    var pageNo=1
    val pageSize = 20
    var totalPage = 1
    val listGet = MediatorLiveData<ArrayList<Entity2002.CallNameListItem>>()
    val error = MediatorLiveData<String>()
    fun getList(sonId:Long){
        // Each call adds the new request's LiveData as another source of listGet. pageNo is read
        // at this moment.
        listGet.addSource(model.getList(pageNo,pageSize,sonId)){
            if (it.code == 0) {
                    // totalPage falls back to 1 when the response has no data, so the fragment
                    // then marks the list complete.
                    totalPage = it.data?.pageTotal?:1
                val list = ArrayList<Entity2002.CallNameListItem>()
              list.addAll(it.data?.callNameList?: arrayListOf())
                listGet.postValue(list)
            } else {
                error.postValue(it.message)
                listGet.postValue(null)
            }
        }
    }
}
