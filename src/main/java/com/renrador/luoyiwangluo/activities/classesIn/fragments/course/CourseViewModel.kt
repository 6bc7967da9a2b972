/*
 * Keeps the paging state and the LiveData the course screen binds to. `getCourseList` attaches the
 * model's response as a source of `list`. Its observer turns each response into placeholder
 * visibility, placeholder text, a loading-finished flag, an error toast and the page's courses.
 * Deletion is passed straight through to the model.
 */
package com.renrador.luoyiwangluo.activities.classesIn.fragments.course

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1605
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.network.commonRetrofit.APIResponse

class CourseViewModel : ViewModel() {

    private val model = CourseModel()

    var currentPage = 1
    /**
     * This fixed page size is sent with every list request.
     */
    private val pageSize = 10
    private var totalPages = 0
    val showNone= MutableLiveData<DataBinding.Visible>()

    val noneValue: MutableLiveData<String> = MediatorLiveData<String>()
    val list = MediatorLiveData<List<Entity1605.CourseListBean>>()

    val toastError = MediatorLiveData<String>()
    val loadingEnd = MediatorLiveData<Boolean>()

    /**
     * Until the first response arrives, the placeholder shows the loading text.
     */
    init {
        showNone.postValue(DataBinding.Visible.Visible)
        noneValue.postValue(LywlApplication.getAppContext().getString(R.string.loading))
    }

    /**
     * 加载课程
     */
    fun getCourseList(classId: Long){
        // Each call adds a new source for the current `currentPage`. The school code falls back to
        // 0 when there is no current user. `list` receives only this page's courses, not a merged
        // list.
        list.addSource(model.getCourseList(classId,currentPage,pageSize,AppHolder.getCurrentUser()?.schoolCode?:0,1),object :Observer<APIResponse<Entity1605>>{
            override fun onChanged(response: APIResponse<Entity1605>) {
                if (response.code!=0){
                    loadingEnd.postValue(false)
                    // Only a failed first page shows the empty placeholder, so later pages keep
                    // what is already shown.
                    if (currentPage==1) {
                        showNone.postValue(DataBinding.Visible.Visible)
                        noneValue.postValue("暂无内容")
                    }
                    // On failure the page is stepped back, so a failure while on page 3 leaves
                    // `currentPage` at 2.
                    currentPage--
                    toastError.postValue(response.message)
                }else{
                    // If the first page is empty, `Visible` is posted after this `Gone`. Since
                    // postValue keeps only the latest pending value, `Visible` wins.
                    showNone.postValue(DataBinding.Visible.Gone)
                    if (currentPage==1){
                        val list = response.data?.courseList
                        if (list==null||list.isEmpty()) {
                            showNone.postValue(DataBinding.Visible.Visible)
                            noneValue.postValue("暂无内容")
                        }
                    }
                    val courseList = response.data?.courseList
                    // A missing `courseList` counts as an error even with code 0. An empty list is
                    // still posted with `loadingEnd` true.
                    if (courseList!=null){
                        loadingEnd.postValue(true)
                        list.postValue(courseList)
                    }else{
                        loadingEnd.postValue(false)
                        toastError.postValue("加载出错")
                    }
                }
            }
        })
    }

    /**
     * 删除
     */
    fun delete(id:Long):LiveData<APIResponse<EntitySimple>>{
        // The caller observes the deletion result itself, and `list` is not changed here.
        return model.deleteCourse(id)
    }

}
