/*
 * Holds the screen state for creating a course and drives the model's two requests.
 * loadTeacherList attaches the teacher response as a source of the teacherList mediator and posts
 * either the list or null, showing a toast on failure. doComplete gathers teacher ids and calls
 * the model with source 3, 2 or 1, chosen by isOpen, isOnline or neither. Callers set these flags,
 * classId and type before calling doComplete.
 */
package com.renrador.luoyiwangluo.activities.courseCreate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity2701
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.ChosenItem
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils
import com.renrador.network.commonRetrofit.APIResponse

class CourseCreateViewModel : BaseViewModel() {

    private val model = CourseCreateModel(this)

    val statusBarHeight = MutableLiveData<Int>()

    val exChangeCover = MutableLiveData<String>()

    val showAddTeacher = MutableLiveData<DataBinding.Visible>()

    var isManager = false

    var isOnline = false

    var isOpen = false

    /**
     * The model omits classId only when it is 0, so this default is sent unchanged unless a caller
     * replaces it.
     */
    var classId: Long = Long.MAX_VALUE

    var type = 0

    var imagePath : String = ""

    val teacherSelected = MutableLiveData<List<ChosenItem>>()

    val teacherList = MediatorLiveData<List<Entity2701.Teacher>>()

    val uploaded = MutableLiveData<String>()

    init {
        // The initial values are posted rather than set, so observers receive them on the main
        // thread after construction.
        statusBarHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
        exChangeCover.postValue(LywlApplication.appContext.getString(R.string.add_cover))
        showAddTeacher.postValue(DataBinding.Visible.Visible)
    }

    fun loadTeacherList() {
        showLoading()
        // MediatorLiveData observes the added source only while teacherList has active observers,
        // so the callback runs only while the screen is observing.
        teacherList.addSource(model.getTeacherList(classId)) {
            dismissLoading()
            if (it.code == 0) {
                // A success code with a missing or empty list is treated the same as an error
                // code: null is posted and a toast is shown.
                if (it?.data?.teacherList.isNullOrEmpty()) {
                    teacherList.postValue(null)
                    showToast("获取教师列表失败")
                } else {
                    teacherList.postValue(it.data?.teacherList)
                }
            } else {
                teacherList.postValue(null)
                showToast("获取教师列表失败")
            }
        }
    }

    fun doComplete(photoUrl: String, courseName: String): LiveData<APIResponse<EntitySimple>> {
        showLoading()
        val teacherList = ArrayList<Long>()
        // Managers send the ids of the selected items, and each item's data must be an
        // Entity2701.Teacher or the cast throws. Other users send only their own id, or
        // Long.MAX_VALUE when no user is logged in.
        if(isManager) {
            teacherSelected.value?.forEach {
                (it.data as Entity2701.Teacher).let { teacher ->
                    teacherList.add(teacher.id)
                }
            }
        } else {
            AppHolder.currentUser?.let {
                teacherList.add(it.userId)
            } ?: teacherList.add(Long.MAX_VALUE)
        }
        // isOpen wins over isOnline. Both of those branches pass classId 0, which the model drops,
        // and they also pass type. The last branch sends classId with the default type of 0, so
        // its body has no type.
        return if(isOpen){
            model.doComplete(0L, courseName, photoUrl, teacherList, 3, type)
        } else if (isOnline) {
            model.doComplete(0L, courseName, photoUrl, teacherList, 2, type)
        } else {
            model.doComplete(classId, courseName, photoUrl, teacherList, 1)
        }
    }
}
