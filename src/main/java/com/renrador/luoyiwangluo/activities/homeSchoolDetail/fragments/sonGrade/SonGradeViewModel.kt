/*
 * Keeps the paging state for the grade list and turns each API response into a list, or into null,
 * on listGet, which the fragment observes. The fragment sets pageNo before each getList call, and
 * totalPage is refreshed from every successful response.
 */
package com.renrador.luoyiwangluo.activities.homeSchoolDetail.fragments.sonGrade

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.renrador.luoyiwangluo.dataBeans.Entity2108
import com.renrador.network.commonRetrofit.APIResponse

class SonGradeViewModel: ViewModel() {
    private val model: SonGradeModel = SonGradeModel()

    var pageNo = 1
    val pageSize = 20
    var totalPage = 1

    val listGet: MediatorLiveData<ArrayList<Entity2108.ListItem?>?> = MediatorLiveData()

    val error = MediatorLiveData<String?>()


    fun getList(sonId: Long) {
        // Each call adds the LiveData of the new request as another source of listGet.
        listGet.addSource(model.getList(pageNo, pageSize, sonId,""), object : Observer<APIResponse<Entity2108>> {
                override fun onChanged(t: APIResponse<Entity2108>) {
                    if (t.code == 0) {
                        totalPage = t.data?.pageTotal ?: 1
                        val tempArrayList: ArrayList<Entity2108.ListItem?> = ArrayList()

                        tempArrayList.apply {
                            // If data or its list is missing, the posted list is empty rather than
                            // null, so the fragment treats it as an empty page, not a failure.
                            t.data?.list?.let { this.addAll(it) }
                        }
                        listGet.postValue(tempArrayList)
                    } else {
                        error.postValue(t.message)
                        // The fragment reads null as a failed request: it rolls pageNo back and
                        // marks load-more as failed.
                        listGet.postValue(null)
                    }
                }

            })
    }

}
