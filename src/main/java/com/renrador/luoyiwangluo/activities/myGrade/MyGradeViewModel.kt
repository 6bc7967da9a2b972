/*
 * Holds paging and search state for the grade list and turns each API response into a list posted
 * to listGet, or null on failure; the activity sets pageNo and searchKey before calling getList.
 */
package com.renrador.luoyiwangluo.activities.myGrade

import androidx.lifecycle.MediatorLiveData

import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity2108
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils

class MyGradeViewModel : BaseViewModel() {
    private val model = MyGradeModel(this)
    val topHeight = MediatorLiveData<Int>()
    var searchKey: String = ""
    var pageNo: Int = 1
    val pageSize:Int = 10
    var total : Int = 1

    val listGet: MediatorLiveData<ArrayList<Entity2108.ListItem>>

    init {
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
        listGet = MediatorLiveData()
    }

    fun getList() {
        // Each call attaches the newly returned LiveData as another source of listGet.
        listGet.addSource(model.getList(pageNo, pageSize, searchKey)) {
            if (it.code == 0) {
                // A missing pageTotal falls back to 1, so the activity reports no more pages after
                // page one.
                total = it.data?.pageTotal ?: 1
                val list = ArrayList<Entity2108.ListItem>()
                it.data?.list?.let { items -> list.addAll(items) }
                listGet.postValue(list)
            } else {
                showToast(it.message)
                // Null tells the activity's observer that the request failed.
                listGet.postValue(null)
            }
        }
    }
}
