/*
 * Holds the cover page's state as LiveData for data binding and turns model responses into that
 * state. getDetail feeds bean and addToMyList feeds added, each by adding the model's response
 * LiveData as a source, and the activity observes both. courseId and isManager are plain fields,
 * and the activity must set them before getDetail is called.
 */
package com.renrador.luoyiwangluo.activities.courseCover

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1605
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils
import com.renrador.network.commonRetrofit.APIResponse

class CourseCoverViewModel : BaseViewModel() {

    /**
     * Both requests send this value as it is; it stays 0 until the activity assigns it.
     */
    var courseId = 0L

    private val model = CourseCoverModel(this)

    var isManager = false

    /**
     * The status bar height is read once at construction and posted for the layout.
     */
    val topHeight = MutableLiveData<Int>().apply {
        postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
    }

    /*简介*/
    val description = MutableLiveData<String>().apply {
        // Starts empty and changes only when the course has a non-empty description.
        postValue("")
    }

    /*展示全部描述*/
    val showDescription = MutableLiveData<DataBinding.Visible>()

    /*btn*/
    val btnText = MutableLiveData<String>().apply {
        // This default label stays until the detail arrives and the activity picks 进入课程 or 加入学习.
        postValue("加入课程")
    }

    val title = MutableLiveData<String?>().apply {
        postValue("")
    }

    /*人气*/
    val popularity = MutableLiveData<String?>().apply {
        postValue("")
    }

    /**
     * Becomes true after a successful enrollment or a direct post from the button, and false after
     * a failed enrollment.
     */
    val added = MediatorLiveData<Boolean>()

    val bean = MediatorLiveData<Entity1605.CourseListBean>()

    fun getDetail() {
        // Code 0 publishes the course. Any other code publishes null and toasts the server
        // message, and a null response is ignored.
        bean.addSource(model.getDetail(courseId), object : Observer<APIResponse<Entity1605.CourseListBean>> {
            override fun onChanged(response: APIResponse<Entity1605.CourseListBean>?) {
                response?.let {
                    if (response.code == 0) {
                        bean.postValue(it.data)
                    } else {
                        bean.postValue(null)
                        showToast(it.message)
                    }
                }
            }
        })
    }

    fun addToMyList() {
        added.addSource(model.addToMyList("1803", courseId), object : Observer<APIResponse<EntitySimple>> {
            override fun onChanged(response: APIResponse<EntitySimple>?) {
                response?.let {
                    // Only code 0 counts as enrolled; the activity navigates on true and shows a
                    // toast on false.
                    added.postValue(it.code == 0)
                }
            }
        })
    }

}
