/*
 * Holds the state of the course-creation page and forwards its two requests to
 * OpenClassCreateCourseModel. loadTeacherList feeds the teacher request into the teacherList
 * mediator. doComplete reads teacherSelected, plus the type and laber fields the page must set
 * beforehand, and returns the creation LiveData for the caller to observe.
 */
package com.renrador.luoyiwangluo.activities.openClassCreateCourse

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity2701
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.tools.adapter.ChosenItem
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils
import com.renrador.network.commonRetrofit.APIResponse

class OpenClassCreateCourseViewModel : BaseViewModel() {

    private val model = OpenClassCreateCourseModel(this)

    //页面布局
    val topHeight = MutableLiveData<Int>().apply { postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext)) }
    val exChangeCover = MutableLiveData<String>().apply { postValue(LywlApplication.appContext.getString(R.string.add_cover)) }

    //已选中的老师
    val teacherSelected = MutableLiveData<List<ChosenItem>>()
    //教师列表
    val teacherList = MediatorLiveData<List<Entity2701.Teacher>>()
    //已上传图片
    val uploaded = MutableLiveData<String>()

    //课程类型
    var type = 0
    //课程标签
    var laber = ""
    //图片路径
    var imagePath = ""

    /**
     * 获取教师列表
     */
    fun loadTeacherList(){
        showLoading()
        // Each call attaches a new request LiveData as a source, and its result only reaches this
        // lambda while teacherList has an active observer.
        teacherList.addSource(model.getTeacherList()){
            dismissLoading()
            when(it.code){
                0 -> {
                    // A null data or a null list counts as empty, so both take the failure path.
                    if (!it.data?.teacherList.isNullOrEmpty()){
                        teacherList.postValue(it.data?.teacherList)
                    } else{
                        teacherList.postValue(null)
                        showToast("获取教师列表失败")
                    }
                }
                else -> {
                    teacherList.postValue(null)
                    showToast("获取教师列表失败")
                }
            }
        }
    }

    /**
     * 完成创建
     */
    fun doComplete(photoUrl: String, courseName: String): LiveData<APIResponse<EntitySimple>> {
        showLoading()
        var teacherIds = ArrayList<Long>()
        // If nothing was ever selected, value is null and the id list stays empty, so the model
        // sends an empty teacher string.
        teacherSelected.value?.forEach {
            // Every chosen item must wrap an Entity2701.Teacher, or this cast throws.
            teacherIds.add((it.data as Entity2701.Teacher).id)
        }
        return model.doComplete(photoUrl, laber, type, courseName, 1, teacherIds)
    }

}
