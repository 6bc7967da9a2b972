/*
 * Holds the paging state and turns each model response into a value on listGet: a fresh item list
 * when code is 0, or null after the message is posted to error. The fragment sets pageNo before
 * calling getList and compares it with totalPage in its observer.
 */
package com.renrador.luoyiwangluo.activities.homeSchoolDetail.fragments.sonHomework

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import com.renrador.luoyiwangluo.dataBeans.TeacherCourseJobListItem

class SonHomeworkViewModel:ViewModel() {
    private val model = SonHomeworkModel()

    var pageNo: Int = 1

    val pageSize = 20
    var totalPage: Int = 1
    val listGet: MediatorLiveData<ArrayList<TeacherCourseJobListItem>> = MediatorLiveData<ArrayList<TeacherCourseJobListItem>>()
    val error: MediatorLiveData<String> = MediatorLiveData<String>()
    fun getList(sonId:Long) {
        listGet.addSource(model.getList(pageNo,pageSize,sonId,1)) {
            if (it.code == 0) {
                // A missing data or pageTotal falls back to 1, so the fragment then treats the
                // list as having no further pages.
                totalPage = it.data?.pageTotal?: 1
                listGet.postValue(arrayListOf<TeacherCourseJobListItem>().apply {
                    this.addAll(it.data?.teacherCourseJobList?: arrayListOf())
                })
            } else {
                error.postValue(it.message)
                listGet.postValue(null)
            }
        }
    }
}
