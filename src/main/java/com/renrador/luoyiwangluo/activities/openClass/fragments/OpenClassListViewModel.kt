/*
 * Serves several course lists at once, keyed by an integer type, with one MediatorLiveData per
 * type in fragmentMap. getList reads the page number for a type from pageNoMap and loads through
 * OpenClassListModel. It stores the reported page total in totalPageMap and posts the page or
 * null, with failures also reported through error. Adding and deleting courses go through the same
 * model.
 */
package com.renrador.luoyiwangluo.activities.openClass.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.dataBeans.Entity1605.CourseListBean
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.network.commonRetrofit.APIResponse
import java.util.concurrent.ConcurrentHashMap

class OpenClassListViewModel : ViewModel() {
    /**
     * Sent as source: true gives 2, false gives 3.
     */
    var isOnline = false
    val model = OpenClassListModel()

    val fragmentMap = ConcurrentHashMap<Int, MediatorLiveData<ArrayList<CourseListBean>?>>()
    val pageNoMap = ConcurrentHashMap<Int, Int>()
    val totalPageMap = ConcurrentHashMap<Int, Int>()
    val pageSize=10

    val error=MediatorLiveData<String>()

    fun getList(type: Int, searchKey: String?) {
        val data=fragmentMap[type]
        // Nothing is requested unless the caller has first put a MediatorLiveData into fragmentMap
        // for this type.
        if (data !=null){
            // A missing page number falls back to 1, and a missing user or school code sends 0 as
            // schoolId.
            val source = model.getList(pageNoMap[type]?:1,pageSize,AppHolder.getCurrentUser()?.schoolCode?:0,
                if (isOnline) 2 else 3, type,searchKey)
            data.addSource(source) {
                if (it.code == 0) {
                    // A null pageTotal is stored as 1. The posted list holds only this page and
                    // replaces the previous value.
                    totalPageMap[type]=it.data?.pageTotal ?: 1
                    val list = ArrayList<CourseListBean>()
                    list.addAll(it?.data?.courseList ?: listOf())
                    fragmentMap[type]?.postValue(list)
                } else {
                    // The message goes to error before null is posted, so list observers can treat
                    // null as a failure.
                    error.postValue(it.message)
                    fragmentMap[type]?.postValue(null)

                }
            }
        }

    }

    val added=MediatorLiveData<Boolean>()
    fun addToMyList(courseId:Long){
        val data=model.addToMyList("3403",courseId)
        added.addSource(data){
            // Posts true only for code 0.
            added.postValue(it.code==0)
        }
    }

    /**
     * Returns the request LiveData directly, so the caller must observe it; no state here changes.
     */
    fun delete(id:Long):LiveData<APIResponse<EntitySimple?>>{
        return model.deleteCourse(id)
    }
}
