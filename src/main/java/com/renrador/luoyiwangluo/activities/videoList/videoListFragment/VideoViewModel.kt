/*
 * Keeps per-tab list data and course data as MediatorLiveData that fragments observe, feeding each
 * from a LiveData that VideoModel returns. A tab's list LiveData must be put into fragmentMap
 * under its id before getList runs, and its page number is read from pageNos under the same id.
 * Failures from either call go to the shared error LiveData.
 */
package com.renrador.luoyiwangluo.activities.videoList.videoListFragment

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.renrador.luoyiwangluo.dataBeans.Entity1901
import com.renrador.luoyiwangluo.dataBeans.Entity1916
import com.renrador.network.commonRetrofit.APIResponse

import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

class VideoViewModel : ViewModel() {
    private val model = VideoModel()

    // 每页加载的条数
    val pageSize = 10
    // 各个分面已经加载到的页数 <当前分面数据Id,当前页数
    val pageNos = ConcurrentHashMap<Long, Int>()
    // 各个分面的数据 <当前分面数据Id,数据源
    val fragmentMap = ConcurrentHashMap<Long, MediatorLiveData<MutableList<Entity1901.PlatformResourceListItem>>>()
    // 网络错误
    val error = MediatorLiveData<String>()
    // 课件
    val courseGet = MediatorLiveData<Entity1916>()

    /**
     * 获取数据
     */
    fun getList(type: Long, searchKey: String = "") {
        // With no fragmentMap entry for type, the safe call skips the whole expression, so no
        // request is made. An absent pageNos entry means page 1. The model always receives type 2;
        // the Long key only selects the map entries.
        fragmentMap[type]?.addSource(
            model.getList(pageSize, pageNos[type] ?: 1, 2, searchKey),
            object : Observer<APIResponse<Entity1901>> {
                override fun onChanged(response: APIResponse<Entity1901>) {
                    if (response.code == 0) {
                        val beans = ArrayList<Entity1901.PlatformResourceListItem>()
                        beans.addAll(response.data?.platformResourceList ?: arrayListOf())
                        fragmentMap[type]?.postValue(beans)
                    } else {
                        error.postValue(response.message)
                        // Posting null here lets observers tell a failed load from a successful
                        // empty list.
                        fragmentMap[type]?.postValue(null)
                    }
                }
            }
        )
    }

    /**
     * 获取课件
     */
    fun getCourseWare(id: Long) {
        // Each call adds a new source to courseGet; the response data is posted only when the code
        // is zero, otherwise the error message is posted.
        courseGet.addSource(model.getCourse(id), object : Observer<APIResponse<Entity1916>> {
            override fun onChanged(response: APIResponse<Entity1916>) {
                if (response.code == 0) {
                    courseGet.postValue(response.data)
                } else {
                    error.postValue(response.message)
                }
            }
        })
    }
}
