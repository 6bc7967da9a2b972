/*
 * Directory view model for one pager page. It calls InnerDirModel and forwards the results into
 * MediatorLiveData: course lists into courseList, category resources into refreshRight, and
 * failures into error, which the fragment turns into toasts. Paging state is kept per category in
 * idMap, and currentId records the category requested last.
 */
package com.renrador.luoyiwangluo.activities.innerSource.fragments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.dataBeans.Entity1605
import com.renrador.luoyiwangluo.dataBeans.Entity1907
import com.renrador.luoyiwangluo.dataBeans.Entity2706
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.PrivateBankAdapter
import com.renrador.network.commonRetrofit.APIResponse
import java.util.concurrent.ConcurrentHashMap

open class InnerDirViewModel : ViewModel() {
    val model = InnerDirModel()
    var leftAdapter: PrivateBankAdapter? = null
    val showTabs = MutableLiveData<DataBinding.Visible>()
    val titleText = MutableLiveData<String>()
    val refresh = MediatorLiveData<List<Entity1907.ListItem>>()
    val refreshRight = MediatorLiveData<List<Entity2706.AppResourceListItem>>()
    val error = MediatorLiveData<String>()
    /**
     * Last category passed to getListBank; it stays at Long.MAX_VALUE until the first call.
     */
    var currentId: Long = Long.MAX_VALUE
    /**
     * Page number per category id. It is concurrent, but this class only ever sets an entry to 1.
     */
    val idMap = ConcurrentHashMap<Long, Int>()
    val pageSize = 10
    private var listBankSource: LiveData<APIResponse<Entity2706>>? = null
    val courseList = MediatorLiveData<ArrayList<Entity1605.CourseListBean>>()
    /**
     * With no current user, the request goes out with school code 0.
     */
    fun loadCourseList() {
        courseList.addSource(model.getCourseList(AppHolder.currentUser?.schoolCode
            ?: 0), object : Observer<APIResponse<Entity1605>> {
            override fun onChanged(t: APIResponse<Entity1605>) {
                // A code of 0 counts as success; any other code posts the server's message as an
                // error.
                if (t.code == 0) {
                    courseList.postValue(ArrayList<Entity1605.CourseListBean>().apply {
                        // If data or its course list is null, the fixed error message is posted
                        // and the return leaves onChanged without posting to courseList.
                        addAll(t.data?.courseList ?: run {
                            error.postValue("您没有管理课程")
                            return
                        })
                    })
                } else {
                    error.postValue(t.message)
                }
            }
        })
    }

    fun getListBank(id: Long) {
        // Recorded before the request, so currentId names the category even if the request fails.
        currentId = id
        // a category seen for the first time starts at page 1
        if (idMap[id] == null) {
            idMap[id] = 1
        }
        // Each call replaces the previous source, so only the latest request forwards results.
        listBankSource?.let { refreshRight.removeSource(it) }
        // For example, a first call with id 7 sends page 1 with pageSize 10.
        val source = model.getListBank(id, idMap[id] ?: 1, pageSize)
        listBankSource = source
        refreshRight.addSource(source,
            object : Observer<APIResponse<Entity2706>> {
                override fun onChanged(t: APIResponse<Entity2706>?) {
                    // A null response throws here.
                    if (t!!.code == 0) {
                        // A successful response with no data posts null to observers.
                        refreshRight.postValue(t.data?.appResourceList)
                    } else {
                        error.postValue(t.message)
                    }
                }

            })
    }

}
