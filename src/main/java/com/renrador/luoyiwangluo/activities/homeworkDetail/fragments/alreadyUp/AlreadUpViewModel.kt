/*
 * Keeps paging state for the submitted-homework list and turns AlreadDoModel replies into LiveData
 * for the fragment. loadList reads id, courseId, studentIdList, pageSize and currentPage at call
 * time, so they must be set before it runs. currentPage is never raised here, only lowered after
 * an error or an empty later page, so a retry asks for the same page again. list holds one page at
 * a time, not an accumulated list.
 */
package com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.alreadyUp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renrador.luoyiwangluo.dataBeans.Entity2008
import com.renrador.luoyiwangluo.dataBeans.Entity2517
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.network.commonRetrofit.APIResponse

class AlreadUpViewModel:ViewModel(){
    private val model=AlreadDoModel()

    //联表获取作业列表的三个条件
    val studentIdList=ArrayList<Long>()
    /**
     * Long.MAX_VALUE marks an id that has not been set yet; it is sent as-is if loadList runs
     * first.
     */
    var id:Long= Long.MAX_VALUE
    var courseId:Long=Long.MAX_VALUE
    //分页控制参数
    var currentPage=1
    var pageSize=10
    val showNone=MutableLiveData<DataBinding.Visible>()
    val noneValue=MutableLiveData<String>()
    /**
     * true after any successful reply, false after an error code.
     */
    val loadOrRefresh=MutableLiveData<Boolean>()

    /**
     * The empty view starts out visible with a loading text until the first reply replaces it.
     */
    init{
        showNone.postValue(DataBinding.Visible.Visible)
        noneValue.postValue("加载中...")
    }
    /**
     * Each reply replaces the value with that page's items only.
     */
    val list= MediatorLiveData<List<Entity2008.StudentCourseJobListItem>>()

    fun loadList(){
        list.addSource(model.getList(id,pageSize,currentPage,studentIdList)){
            if(it.code==0){
                //在已交界面：刷新-允许加载更多刷新；加载更多-允许加载更多刷新
                loadOrRefresh.postValue(true)
                it.data?.apply {
                    if(studentCourseJobList.isNullOrEmpty()){
                        // An empty result on page 1 means no homework at all and clears the old
                        // rows; on later pages it only means the end was reached.
                        if(currentPage==1) {//第一次刷新数据空时显示空
                            list.postValue(emptyList())
                            showNone.postValue(DataBinding.Visible.Visible)
                            noneValue.postValue("没有作业！")
                        }else{
                            --currentPage//不能加了。已经到了底
                            showNone.postValue(DataBinding.Visible.Gone)
                        }
                    }else {
                        showNone.postValue(DataBinding.Visible.Gone)
                        list.postValue(studentCourseJobList)
                    }
                }
            }else{//禁止刷新
                loadOrRefresh.postValue(false)
                // Stepping back here makes the next load request this page again.
                --currentPage
            }
        }
    }
    /**
     * A JVM name is needed because the property's default getter would clash with
     * getStudentList(); each read starts a new request.
     */
    @get:JvmName("studentListValue")
    val studentList get() = getStudentList()
    fun getStudentList():LiveData<APIResponse<Entity2517>>{
        return model.getStudentList(courseId)
    }

    /**
     * like is forwarded as the request's status value.
     */
    fun sayGood(id:Long,like:Int): LiveData<APIResponse<EntitySimple>>{
        return model.sayGood(id,like)
    }
}
