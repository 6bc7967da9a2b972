package com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.memberChosen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import com.renrador.luoyiwangluo.dataBeans.Entity2008
import com.renrador.luoyiwangluo.dataBeans.Entity2517
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.network.commonRetrofit.APIResponse

/**
 * Holds the homework list for one chosen student, fetched for a single teacher course job.
 */
class MemberInfoChosenViewModel: ViewModel() {
    private val model = MemberInfoChosenModel()
    var teacherCourseJobId: Long = Long.MAX_VALUE
    val pageSize = 10
    var pageNo = 1
    /**
     * Must be set before loadList is called, or reading student.id throws.
     */
    lateinit var student:Entity2517.UserListItem

    val list = MediatorLiveData<List<Entity2008.StudentCourseJobListItem>>()
    val error = MediatorLiveData<String>()

    /**
     * Each call adds a new source to list. MediatorLiveData rejects a LiveData that is already a
     * source only when it is re-added with a different observer, so a repeat call with a new
     * request stacks another source.
     */
    fun loadList() {
        val ids = ArrayList<Long>()
        ids.add(student.id)
        list.addSource(model.getList(teacherCourseJobId, pageSize, pageNo, ids)) {
            if (it.code == 0) {
                if (it.data?.studentCourseJobList.isNullOrEmpty()) {
                    // An empty first page posts null, so observers must accept a null list; an
                    // empty later page only means the end was reached and appends nothing.
                    list.postValue(if (pageNo == 1) null else emptyList())
                } else {
                    list.postValue(it.data!!.studentCourseJobList)
                }
            } else {
                error.postValue(it.message)
            }
        }
    }
    
    fun askFor(teacherCourseJobId: Long, userId: Long): LiveData<APIResponse<EntitySimple>> = model.askFor(teacherCourseJobId, userId)
}
