/*
 * Keeps the homework tab's state. The empty hint starts visible with loading text, and
 * getHomeworkList watches one page request. It updates the hint, then posts either the item list
 * or an error. currentPage is read at call time, and pageSize is fixed at 10.
 */
package com.renrador.luoyiwangluo.activities.course.fragments.homework

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.TeacherCourseJobListItem
import com.renrador.luoyiwangluo.tools.DataBinding.Visible

class HomeWorkViewModel : ViewModel() {
    private val model = HomeWorkModel()
    var currentPage = 1
    val pageSize = 10

    val showNone = MutableLiveData<Visible>()
    val noneText = MutableLiveData<String>()

    val refresh = MediatorLiveData<List<TeacherCourseJobListItem>>()
    val error = MediatorLiveData<String>()

    init {
        showNone.postValue(Visible.Visible)
        noneText.postValue(LywlApplication.appContext.getString(R.string.loading))
    }

    fun getHomeworkList(courseId: Long) {
        // Each call adds a source that stays attached for the ViewModel's lifetime.
        refresh.addSource(model.getHomeworkList(courseId, currentPage, pageSize)) {
            // The empty hint is shown only when the first page has no items
            if (it.data?.teacherCourseJobList.isNullOrEmpty() && currentPage == 1) {
                showNone.postValue(Visible.Visible)
                noneText.postValue(LywlApplication.appContext.getString(R.string.none_more))
            } else {
                // An empty list on page 2 or later still hides the hint.
                showNone.postValue(Visible.Gone)
            }
            // The hint is checked before the code, so a failed first-page call with no data also
            // shows the none-more text.
            if (it.code == 0) {
                refresh.postValue(it.data?.teacherCourseJobList)
            } else {
                error.postValue(it.message)
                // After a failure null is posted, so refresh observers get a value for every
                // response.
                refresh.postValue(null)
            }
        }
    }
}
