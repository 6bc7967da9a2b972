/*
 * Loads the job list for one homework through MineModel. Each response becomes either a list for
 * the adapter or a placeholder whose visibility and text are exposed as showNone and noneValue.
 */
package com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.mineHomework

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renrador.luoyiwangluo.dataBeans.Entity2008
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.network.commonRetrofit.APIResponse

class MineHomeworkViewModel : ViewModel() {
    private val model = MineModel()
    var teacherCourseJobId: Long = Long.MAX_VALUE
    /**
     * 0 means no son id is sent with the request.
     */
    var sonId = 0L

    val showNone = MutableLiveData<DataBinding.Visible>()
    val noneValue = MutableLiveData<String>()

    val list = MediatorLiveData<List<Entity2008.StudentCourseJobListItem>>()

    init {
        showNone.postValue(DataBinding.Visible.Visible)
        noneValue.postValue("加载中...")
    }

    fun loadList() {
        // A nonzero code or null data changes nothing, so the placeholder keeps its loading text.
        // An empty list shows the placeholder and leaves list untouched, so list is only ever
        // posted non-empty.
        list.addSource(model.getList(teacherCourseJobId, sonId)){
            if (it.code == 0 && it.data != null){
                if (it.data?.studentCourseJobList.isNullOrEmpty()){
                    showNone.postValue(DataBinding.Visible.Visible)
                    noneValue.postValue("没有作业")
                } else {
                    showNone.postValue(DataBinding.Visible.Gone)
                    list.postValue(it.data!!.studentCourseJobList)
                }
            }
        }
    }

    fun sayGood(id: Long, like: Int): LiveData<APIResponse<EntitySimple>>  = model.sayGood(id, like)
}
