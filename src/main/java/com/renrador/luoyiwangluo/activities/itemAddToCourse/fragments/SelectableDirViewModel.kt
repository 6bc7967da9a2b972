/*
 * Drives browsing and adding a resource to a shelf or to managed courses. Per-root state is kept
 * in maps keyed by a root id. A caller must first put a MediatorLiveData into sourceList,
 * isCardUser or detail for a key, because getSource, checkUser and getDetail do nothing when that
 * entry is missing. Each call adds the model's LiveData as a source and posts its result back. A
 * failure posts null or false, and the detail, course list, shelf and course calls also post the
 * message to error.
 */
package com.renrador.luoyiwangluo.activities.itemAddToCourse.fragments

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renrador.luoyiwangluo.dataBeans.Entity1916
import com.renrador.luoyiwangluo.dataBeans.Entity1921
import com.renrador.luoyiwangluo.dataBeans.Entity1921.AppResourceCategoryListItem
import com.renrador.luoyiwangluo.dataBeans.Entity1921.AppResourceListItem
import com.renrador.luoyiwangluo.dataBeans.Entity2520.CourseListItem

import java.util.concurrent.ConcurrentHashMap

class SelectableDirViewModel : ViewModel() {
    private val model = SelectableDirModel()
    /**
     * A missing entry or a null value for a root means parent node 0 is requested.
     */
    val fatherNodeId = ConcurrentHashMap<Long, MutableLiveData<Long?>>()
    /**
     * A missing entry means page 1. Nothing in this class moves the page forward, so callers have
     * to update it.
     */
    var pageNo = ConcurrentHashMap<Long, Int>()
    var pageSize = 10
    val sourceList = ConcurrentHashMap<Long, MediatorLiveData<Entity1921?>>()
    val dirs = ConcurrentHashMap<Long, MediatorLiveData<AppResourceCategoryListItem?>>()
    val isCardUser = ConcurrentHashMap<Long, MediatorLiveData<AppResourceListItem?>>()
    val detail = ConcurrentHashMap<Long, MediatorLiveData<Entity1916?>>()
    val error = MediatorLiveData<String>()
    val courseList = MediatorLiveData<ArrayList<CourseListItem>>()
    val added = MediatorLiveData<Boolean>()
    val addToCourse = MediatorLiveData<Boolean>()

    /**
     * With no entries for root 7, this requests node 0, page 1, size 10. Code 0 posts the entity,
     * and any other code posts null.
     */
    fun getSource(rootId: Long) {
        val dirs1 = sourceList[rootId]
        if (dirs1 != null) {
            val id = fatherNodeId[rootId]?.value ?: 0L
            val pageNo = pageNo[rootId] ?: 1
            dirs1.addSource(
                model.getSource(id, pageNo, pageSize),
            ) {
                if (it.code == 0) {
                    // The map is read again instead of using dirs1, so the result goes to
                    // whichever MediatorLiveData the key holds when the reply arrives.
                    sourceList[rootId]?.postValue(it.data)
                } else {
                    sourceList[rootId]?.postValue(null)
                }
            }
        }
    }

    /**
     * Observers get the passed resource back only when the reply has code 0 and card equals 1. Any
     * other reply, including missing data, posts null.
     */
    fun checkUser(id: Long, resource: AppResourceListItem) {

        val mediatorLiveData = isCardUser[id]
        if (mediatorLiveData != null) {
            mediatorLiveData.addSource(
                model.checkIsCardUser()
            ) {
                if (it.code == 0 && it.data?.card == 1) {
                    isCardUser[id]?.postValue(resource)
                    return@addSource
                }

                isCardUser[id]?.postValue(null)
            }
        }
    }

    /**
     * The detail is always requested with type 1 for id and stored under rootId, not under id.
     */
    fun getDetail(rootId: Long, id: Long) {
        val mediatorLiveData = detail[rootId]
        if (mediatorLiveData != null) {
            mediatorLiveData.addSource(
                model.getDetail(id, 1)
            ) {
                if (it.code == 0) {
                    detail[rootId]?.postValue(it.data)
                } else {
                    detail[rootId]?.postValue(null)
                    error.postValue(it.message)
                }
            }
        }
    }

    /**
     * A code 0 reply with no courseList posts a fixed message to error and leaves courseList
     * unchanged. A list that is present is copied into a new ArrayList.
     */
    fun loadCourseList() {
        courseList.addSource(
            model.getCourseList()
        ) {
            if (it.code == 0) {
                val list = it.data?.courseList
                if (list != null) {
                    courseList.postValue(ArrayList(list))
                } else {
                    error.postValue("您没有管理课程")
                }
            } else {
                error.postValue(it.message)
            }
        }
    }

    fun addToShelf(id: Long) {
        added.addSource(
            model.addToShelf(id, 1)
        ) {
            // added is true only for code 0. On failure it becomes false and the server message
            // also goes to error.
            added.postValue(it.code == 0)
            if (it.code != 0) {
                error.postValue(it.message)
            }
        }
    }

    fun addToCourse(selected: ArrayList<CourseListItem>, id: Long) {
        var demoStr = ""
        for (item in selected) {
            // For ids 3 and 8 the loop builds ",3,8", and the leading comma is then removed to
            // give "3,8". An empty selection leaves an empty string, which is still sent.
            demoStr = "$demoStr,${item.id}"
        }
        // drop the leading comma
        if (demoStr.length > 1)
            demoStr = demoStr.removeRange(0, 1)
        addToCourse.addSource(
            model.addToSource(demoStr, id, 1)
        ) {
            // Set the same way as added, true only for code 0, with the message posted to error on
            // failure.
            addToCourse.postValue(it.code == 0)
            if (it.code != 0) {
                error.postValue(it.message)
            }
        }
    }
}
