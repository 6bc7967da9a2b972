/*
 * Holds the source-directory screen state and turns FirstDirModel replies into LiveData values for
 * the UI to observe. Most state is kept per root id in ConcurrentHashMaps of MediatorLiveData, so
 * several directory trees can be tracked at once. A caller must first put the LiveData for a root
 * id into the map; otherwise the safe call skips the request entirely. Each method attaches the
 * model's LiveData as a source and posts either the data or null, and some failures also post a
 * message to the shared error LiveData.
 */
package com.renrador.luoyiwangluo.activities.sourcePackage.fragment.first

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renrador.generalutils.LogerUtils
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1916
import com.renrador.luoyiwangluo.dataBeans.Entity1921
import com.renrador.luoyiwangluo.dataBeans.Entity2520
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheSource

import java.util.concurrent.ConcurrentHashMap

class FirstDirViewModel : ViewModel() {

    private val model = FirstDirModel()

    val fatherNodeId = ConcurrentHashMap<Long, MutableLiveData<Long>>()
    var pageNo = ConcurrentHashMap<Long, Int>()
    /**
     * One page size is shared by every root id.
     */
    var pageSize = 10
    val sourceList = ConcurrentHashMap<Long, MediatorLiveData<Entity1921>>()
    val dirs = ConcurrentHashMap<Long, MediatorLiveData<Entity1921.AppResourceCategoryListItem>>()
    val isCardUser = ConcurrentHashMap<Long, MediatorLiveData<Entity1921.AppResourceListItem>>()
    val detail = ConcurrentHashMap<Long, MediatorLiveData<Entity1916>>()
    val error = MediatorLiveData<String>()
    val courseList = MediatorLiveData<ArrayList<Entity2520.CourseListItem>>()
    fun loadCourseList() = fetchCourseList()
    val added = MediatorLiveData<Boolean>()
    val addToCourse = MediatorLiveData<Boolean>()
    val needDownload = ConcurrentHashMap<Long, MediatorLiveData<CacheSource>>()

    fun getSource(rootId: Long, searchKey: String) {
        // With no entry for the root, the node id falls back to 0 and the page number to 1.
        sourceList[rootId]?.addSource(model.getSource((fatherNodeId[rootId]?.value ?: 0L), (pageNo[rootId] ?: 1).toInt(), pageSize, searchKey)) {
            if (it.code == 0) {
                sourceList[rootId]?.postValue(it.data)
            } else {
                // A failed reply posts null instead of keeping the last list, so observers must
                // handle null.
                sourceList[rootId]?.postValue(null)
                LogerUtils.e("error: ${it.message}")
            }
        }
    }

    fun checkUser(id: Long, resource: Entity1921.AppResourceListItem) {
        isCardUser[id]?.addSource(model.checkIsCardUser()) {
            // The resource is posted only when the reply succeeds and its card flag equals 1;
            // every other case posts null.
            if (it.code == 0 && it?.data?.card == 1) {
                isCardUser[id]?.postValue(resource)
            } else {
                isCardUser[id]?.postValue(null)
                LogerUtils.e("error: ${it.message}")
            }
        }
    }

    fun getDetail(rootId: Long, id: Long) {
        detail[rootId]?.addSource(model.getDetail(id, 1)) {
            if (it.code == 0) {
                detail[rootId]?.postValue(it.data)
            } else {
                detail[rootId]?.postValue(null)
                error.postValue(it.message)
                LogerUtils.e("error: ${it.message}")
            }
        }
    }

    fun fetchCourseList() {
        courseList.addSource(model.getCourseList()) {
            if (it.code == 0) {
                val list = it.data?.courseList
                // The list is copied into a new ArrayList before posting. A missing list is
                // reported through error as a fixed message.
                if (list != null) {
                    val listInternal = ArrayList<Entity2520.CourseListItem>()
                    listInternal.addAll(list)
                    courseList.postValue(listInternal)
                } else {
                    error.postValue("您没有管理课程")
                }
            } else {
                error.postValue(it.message)
                LogerUtils.e("error: ${it.message}")
            }
        }
    }

    fun addToShelf(id: Long) {
        added.addSource(model.addToShelf(id, 1)) {
            added.postValue(it.code == 0)
            if (it.code != 0) {
                error.postValue(it.message)
                LogerUtils.e("error: ${it.message}")
            }
        }
    }

    fun addToCourse(selected: ArrayList<Entity2520.CourseListItem>, id: Long) {
        var str = ""
        // Ids are joined with a leading comma, and the first character is then dropped. For
        // example, ids 3 and 7 give ",3,7" and then "3,7"; an empty selection leaves an empty
        // string.
        selected.forEach {
            str += ",${it.id}"
        }
        if (str.length > 1) {
            str = str.removeRange(0, 1)
        }
        addToCourse.addSource(model.addToSource(str, id, 1)) {
            addToCourse.postValue(it.code == 0)
            if (it.code != 0) {
                error.postValue(it.message)
            }
        }
    }

    fun startDownload(initCacheSource: CacheSource) {
        // If the application has no download service, the call does nothing.
        LywlApplication.getInstance().downloadService?.addDownload(initCacheSource, true)
    }

    fun needDownload(id: Long, resource: Entity1921.AppResourceListItem) {
        // The detail is fetched by the resource's own id, while id only picks the map entry. A
        // reply without data posts nothing.
        needDownload[id]?.addSource(model.getDetail(resource.id, 1)) {
            val data = it?.data
            if (data != null) {
                needDownload[id]?.postValue(CacheSource.initCacheSource(1, data))
            }
        }
    }
}
