/*
 * Holds the paging state for the report list and turns each list response into either a list for
 * listGet or a message for error. getList reads pageNo and pageSize when it is called, so callers
 * set pageNo first. A success updates totalPage and posts a copy of the items; a failure posts the
 * message and a null list. doReview goes straight to the model.
 */
package com.renrador.luoyiwangluo.activities.forumManager.fragments.report

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.renrador.luoyiwangluo.dataBeans.Entity3230
import com.renrador.network.commonRetrofit.APIResponse

class ReportListViewModel : ViewModel() {
    private val model = ReportListModel()
    var pageNo = 1
    val pageSize = 10
    var totalPage = 0
    val listGet = MediatorLiveData<ArrayList<Entity3230.SchoolTipListItem>>()

    val error = MediatorLiveData<String>()

    fun getList() {
        // Every call adds a new source to listGet, and earlier sources stay attached. Status 0 and
        // type 1 are fixed here.
        listGet.addSource(model.getList(pageNo, pageSize, 0, 1), object : Observer<APIResponse<Entity3230>> {
            override fun onChanged(it: APIResponse<Entity3230>) {
                if (it.code == 0) {
                    // If the response has no data, totalPage falls back to 1.
                    totalPage = it.data?.pageTotal ?: 1
                    val data = ArrayList<Entity3230.SchoolTipListItem>().apply {
                        addAll(it.data?.schoolTipList ?: ArrayList())
                    }
                    listGet.postValue(data)
                } else {
                    error.postValue(it.message)
                    // A null list tells observers that the load failed, as opposed to returning an
                    // empty page.
                    listGet.postValue(null)
                }
            }
        })
    }

    fun doReview(id: Int, reply: String, status: Int) = model.doReview(id, reply, status)

}
