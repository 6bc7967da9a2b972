/*
 * Keeps a courseware list stream for each Long type of fragment, plus one detail stream and a
 * shared error stream. getList and getCourseWare add the LiveData that CoursewareModel returns as
 * a source of a MediatorLiveData and repost the parsed result. A fragment's stream must already be
 * in fragmentMap before getList is called for its type.
 */
package com.renrador.luoyiwangluo.activities.coursesList.courseListFragment

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.renrador.luoyiwangluo.dataBeans.Entity1901
import com.renrador.luoyiwangluo.dataBeans.Entity1916
import com.renrador.network.commonRetrofit.APIResponse
import java.util.concurrent.ConcurrentHashMap

class CoursewareListViewModel:ViewModel() {
    private val model:CoursewareModel = CoursewareModel()
    val pageSize=10//一页的大小
    /**
     * Holds the current page for each type; a type with no entry is requested as page 1.
     */
    val pageNos=ConcurrentHashMap<Long,Int>()
    /**
     * getList does nothing for a type that has no stream here.
     */
    val fragmentMap = ConcurrentHashMap<Long, MediatorLiveData<List<Entity1901.PlatformResourceListItem>>>()
    val error = MediatorLiveData<String>()
    val courseGet = MediatorLiveData<Entity1916>()
    fun getList(type:Long,searchKey:String){
        // The model always gets 4 as its type argument; the type parameter only picks the map
        // entries, and each call adds one more source.
        fragmentMap[type]?.addSource(model.getList(pageSize,pageNos[type] ?: 1, 4,searchKey),object:Observer<APIResponse<Entity1901>>{
            override fun onChanged(it: APIResponse<Entity1901>) {
                if (it.code == 0) {
                    val list=ArrayList<Entity1901.PlatformResourceListItem>()
                    it.data?.platformResourceList?.let { resources-> list.addAll(resources) }
                    // A response with no data or no resource list still posts an empty list,
                    // whereas a failure posts null below.
                    fragmentMap[type]?.postValue(list)
                } else {
                    error.postValue(it.message)
                    fragmentMap[type]?.postValue(null)
                }
            }

        })

    }
    fun getCourseWare(id:Long,type:Int){
        courseGet.addSource(model.getCourse(id,type),object :Observer<APIResponse<Entity1916>>{
            override fun onChanged(it: APIResponse<Entity1916>) {
                // Code 0 is success; a failed response posts its message to error instead.
                if (it.code == 0) {
                    courseGet.postValue(it.data)
                } else {
                    error.postValue(it.message)
                }
            }

        })
    }

}
