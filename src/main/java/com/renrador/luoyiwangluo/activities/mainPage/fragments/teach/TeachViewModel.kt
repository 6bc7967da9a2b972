/*
 * Loads one page of courses for the current user's school through TeachModel and turns each
 * response into LiveData the screen observes: the page itself, an empty-state flag and text, toast
 * messages and a load-more flag. getClassList asks for page currentPage of pageSize items and
 * lowers currentPage by one when the response code is non-zero. init fills in the status bar
 * height and a loading placeholder. getRole and delete pass the model's LiveData straight back.
 */
package com.renrador.luoyiwangluo.activities.mainPage.fragments.teach

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1307
import com.renrador.luoyiwangluo.dataBeans.Entity1605
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.mvvm.tools.StatusBarUtils
import com.renrador.network.commonRetrofit.APIResponse

class TeachViewModel : ViewModel() {

    private val model = TeachModel()

    var isManager = false
    /**
     * Renamed on the JVM because the property isManager already generates isManager() and
     * setManager(Boolean) accessors with these same signatures.
     */
    @JvmName("isManagerValue")
    fun isManager() = isManager
    @JvmName("setManagerValue")
    fun setManager(value: Boolean) {
        isManager = value
    }

    val topHeight = MutableLiveData<Int>() //状态栏高度

    val showNone = MutableLiveData<DataBinding.Visible>() //是否展示没有数据
    val noneValue = MutableLiveData<String>()


    //课堂列表
    var currentPage = 1
    val pageSize = 8
    /**
     * Holds only the latest page: each successful response replaces the value rather than
     * appending to it.
     */
    val list = MediatorLiveData<List<Entity1605.CourseListBean>>()


    val toastError = MediatorLiveData<String>()
    val loadingEnd = MediatorLiveData<Boolean>()//停止加载更多


    init {
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))

        showNone.postValue(DataBinding.Visible.Visible)
        noneValue.postValue("加载中...")
    }

    /**
     * 获取课堂列表
     */
    fun getClassList() {
        // With no current user the school code falls back to 0.
        val liveData = model.getCourseList(currentPage, pageSize, AppHolder.currentUser?.schoolCode ?: 0)

        list.addSource(liveData, object : Observer<APIResponse<Entity1605>> {
            override fun onChanged(next: APIResponse<Entity1605>) {
                next.let {
                    when (it.code) {
                        0 -> {
                            // Hidden first, then shown again below when page 1 comes back empty;
                            // postValue keeps only the last pending value, so an empty first page
                            // ends with Visible and the new text.
                            showNone.postValue(DataBinding.Visible.Gone)

                            if (currentPage == 1) {//显示暂无数据

                                if (it.data?.courseList.isNullOrEmpty()) {
                                    showNone.postValue(DataBinding.Visible.Visible)
                                    noneValue.postValue("暂无内容")
                                }
                            }

                            // An empty but non-null courseList still counts as success here,
                            // posting the empty list and loadingEnd true.
                            if (it.data != null && it.data?.courseList != null) {
                                loadingEnd.postValue(true)
                                list.postValue(it.data?.courseList)
                            } else {
                                loadingEnd.postValue(false)
                                toastError.postValue("加载出错")
                            }
                        }
                        else -> {
                            loadingEnd.postValue(false)
                            if (currentPage == 1) {
                                showNone.postValue(DataBinding.Visible.Visible)
                                noneValue.postValue("暂无内容")
                            }
                            // Rolls the page back after a non-zero code, so a caller that advanced
                            // currentPage before the request asks for the same page next time.
                            currentPage--
                            toastError.postValue(next.message)
                        }
                    }
                }
            }
        })
    }

    /**
     * 获取权限
     */
    fun getRole(): LiveData<APIResponse<Entity1307>> = model.getRole()
    /**
     * Each read calls getRole again and returns the LiveData that call produces.
     */
    @get:JvmName("roleValue")
    val role get() = getRole()


    /**
     * 删除课堂
     */
    fun delete(id: Long): LiveData<APIResponse<EntitySimple>> = model.deleteCourse(id)

}
