/*
 * Passes shelf results to the UI through MediatorLiveData. Each request method attaches the
 * model's LiveData as a source and posts a mapped value, so a result arrives only while the
 * matching mediator is observed. List results are kept per type in listenerMap.
 */
package com.renrador.luoyiwangluo.activities.mainPage.fragments.bookShelf.fragments

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.renrador.luoyiwangluo.dataBeans.Entity1916
import com.renrador.luoyiwangluo.dataBeans.Entity2601
import java.util.concurrent.ConcurrentHashMap

class ShelfDirViewModel() : ViewModel() {

    var item: Entity2601.ResourceListItem? = null

    private val model = ShelfDirModel()

    /**
     * Holds one stream per type, made on the first request for that type and reused after that.
     * Results for types -1, 2 and 4 therefore go to separate observers.
     */
    val listenerMap = ConcurrentHashMap<Int, MediatorLiveData<Entity2601>>()
    val error = MediatorLiveData<String>()
    val courseGet = MediatorLiveData<Entity1916>()
    val isCard = MediatorLiveData<Boolean>()
    var removed = MediatorLiveData<Boolean>()
    /**
     * JvmName keeps these functions from clashing on the JVM with the getters Kotlin generates for
     * the properties of the same names.
     */
    @JvmName("getErrorValue")
    fun getError() = error
    @JvmName("getCourseGetValue")
    fun getCourseGet() = courseGet
    @JvmName("isCardValue")
    fun isCard() = isCard
    @JvmName("getRemovedValue")
    fun getRemoved() = removed

    fun getList(pageSize: Int, pageNo: Int, type: Int, searchKey: String) {
        if (listenerMap[type] == null) {
            listenerMap[type] = MediatorLiveData<Entity2601>()
        }
        listenerMap[type]?.let {
            it.addSource(model.getList(pageNo, pageSize, type, searchKey), Observer {
                // Code 0 posts the data. Any other code posts null, so a null value marks a failed
                // request.
                if (it.code == 0) {
                    listenerMap[type]?.postValue(it.data)
                } else {
                    listenerMap[type]?.postValue(null)
                }
            })
        }
    }

    fun getCourseWare(id: Long, resourceType: Int) {
        courseGet.addSource(model.getCourse(id, resourceType), Observer {
            courseGet.postValue(it.data)
        })
    }

    fun checkIsCardUser() {
        isCard.addSource(model.checkIsCardUser(), Observer {
            // The result is true only when a body is present and its card field equals 1; a
            // missing body gives false.
            isCard.postValue(it.data != null && it.data?.card == 1)
        })
    }

    fun removeFormShelf(appResourceId: Long, resourceType: Int) {
        removed.addSource(model.removeShelf(appResourceId, resourceType), Observer {
            removed.postValue(if (it.code == 0) true else false)
        })
    }

}
