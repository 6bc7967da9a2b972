/*
 * Holds the paging and empty-state data for the list shown by ChoosenFragment and turns each
 * server response into LiveData updates. The fragment sets teacherCourseJobId and pageNo before it
 * calls loadList. Each response posts a success flag to loadOrRefresh, a page to list, and the
 * empty-state visibility and text to showNone and noneValue.
 */
package com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.choosen

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.renrador.luoyiwangluo.dataBeans.Entity2008
import com.renrador.luoyiwangluo.tools.DataBinding

class ChosenViewModel : ViewModel() {
    private val model = ChosenModel()
    var teacherCourseJobId: Long = Long.MAX_VALUE

    var pageNo = 1
    var pageSize = 10

    val showNone = MutableLiveData<DataBinding.Visible>()
    val noneValue = MutableLiveData<String>()

    val loadOrRefresh = MutableLiveData<Boolean>()

    val list = MediatorLiveData<List<Entity2008.StudentCourseJobListItem>>()

    /**
     * Until the first response arrives, the empty-state view is visible with a loading message.
     */
    init {
        showNone.postValue(DataBinding.Visible.Visible)
        noneValue.postValue("加载中...")
    }

    fun loadList() {
        // Each call attaches the new response LiveData as another source of list, so every request
        // that answers feeds the same list.
        list.addSource(model.getList(teacherCourseJobId, pageNo, pageSize), Observer {
            loadOrRefresh.postValue(it.code == 0)
            if (it.code == 0) {
                it.data?.let { d ->
                    if (d.studentCourseJobList == null || d.studentCourseJobList.isNullOrEmpty()) {
                        if (pageNo == 1) {
                            list.postValue(emptyList())
                            showNone.postValue(DataBinding.Visible.Visible)
                            noneValue.postValue("没有精选！")
                        } else {
                            // An empty later page rolls pageNo back and posts no list, so the
                            // shown rows stay and the next load-more asks for the same page again;
                            // for example, an empty page 3 leaves pageNo at 2.
                            pageNo -= 1
                            showNone.postValue(DataBinding.Visible.Gone)
                        }
                    } else {
                        showNone.postValue(DataBinding.Visible.Gone)
                        list.postValue(d.studentCourseJobList)
                    }
                }
            } else {
                loadOrRefresh.postValue(false)
                // A failed request also rolls pageNo back, so a failed page 3 is requested again
                // as page 3 on the next load-more.
                pageNo -= 1
            }
        })
    }

    fun sayGood(id: Long, like: Int) = model.sayGood(id, like)
}
