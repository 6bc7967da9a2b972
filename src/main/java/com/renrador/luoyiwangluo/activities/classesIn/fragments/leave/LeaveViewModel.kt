/*
 * Keeps the leave list's paging state and publishes each page as listGet, posting null for a
 * failed request and the server message on error. The fragment reads and writes pageNo directly,
 * and totalPage is updated from every successful response.
 */
package com.renrador.luoyiwangluo.activities.classesIn.fragments.leave

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renrador.luoyiwangluo.dataBeans.Entity2003
import com.renrador.luoyiwangluo.tools.DataBinding

class LeaveViewModel : ViewModel() {
    private val model = LeaveModel()
    var pageNo = 1
    val pageSize = 20
    var totalPage = 1

    val showNone = MutableLiveData<DataBinding.Visible>()
    val noneText = MutableLiveData<String>()
    val listGet = MediatorLiveData<ArrayList<Entity2003.LeaveListBean>>()
    val error = MediatorLiveData<String>()

    init {
        showNone.postValue(DataBinding.Visible.Gone)
        noneText.postValue("暂无请假记录")
    }

    fun getList(classId: Long) {
        listGet.addSource(model.getList(classId, pageNo, pageSize)) {
            if (it.code == 0) {
                // A missing page count becomes 1, which stops further load-more.
                totalPage = it.data?.pageTotal ?: 1
                val list = ArrayList<Entity2003.LeaveListBean>()
                it.data?.leaveList?.let { leave -> list.addAll(leave) }
                // The empty-state view is set only on page 1, so an empty later page leaves the
                // existing rows on screen.
                if (pageNo == 1) {
                    showNone.postValue(if (list.isEmpty()) DataBinding.Visible.Visible else DataBinding.Visible.Gone)
                }
                listGet.postValue(list)
            } else {
                // null 表示请求失败，页码由页面回退
                error.postValue(it.message)
                listGet.postValue(null)
            }
        }
    }
}
