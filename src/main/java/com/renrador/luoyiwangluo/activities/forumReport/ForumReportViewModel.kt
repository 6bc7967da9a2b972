/*
 * Holds state for the report screen: it loads the report types, tracks image uploads by local path
 * and submits the report. Upload callbacks store progress and URLs in the maps and then publish
 * the path through a LiveData, so the screen can look up that path's entry. postId keeps
 * Long.MAX_VALUE until setPostId is called, so call it before send.
 */
package com.renrador.luoyiwangluo.activities.forumReport

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity3228.ListItem
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils
import java.util.concurrent.ConcurrentHashMap

class ForumReportViewModel : BaseViewModel() {
    private val model = ForumReportModel(this)
    val topHeight = MutableLiveData<Int>()
    var postId: Long = Long.MAX_VALUE
    /**
     * The JVM name is changed so this method does not clash with the setter generated for the
     * postId property.
     */
    @JvmName("setPostIdValue")
    fun setPostId(id: Long) {
        postId = id
    }
    val imageGet = MutableLiveData<List<String>>()
    val typeGet = MediatorLiveData<ArrayList<ListItem>?>()
    val needRefresh = MutableLiveData<String>()
    val isFinished = MutableLiveData<String>()
    val isError = MutableLiveData<String>()
    /**
     * Keyed by local file path, and the value is the latest upload percentage.
     */
    val imagePercent = ConcurrentHashMap<String, Int>()
    val imageUrl = ConcurrentHashMap<String, String>()
    val onCompleted = MediatorLiveData<Boolean>()


    init {
        topHeight.postValue(
            StatusBarUtils.getStatusBarHeight(LywlApplication.appContext)
        )
    }

    fun getTypeList() {
        typeGet.addSource(
            model.getTypeList(1)
        ) {
            if (it.code == 0) {
                val array = ArrayList<ListItem>()
                array.addAll(it.data?.list ?: ArrayList())
                typeGet.postValue(array)
            } else {
                typeGet.postValue(null)
                showToast(it.message)
            }
        }
    }


    fun setPercent(path: String, percent: Int) {
        // The map is written before the LiveData is set, so an observer reacting to the path finds
        // its entry. Setting value requires the main thread.
        imagePercent[path] = percent
        needRefresh.value = path
    }

    fun uploaded(path: String, url: String) {
        imageUrl[path] = url
        isFinished.value = path
    }

    fun setError(path: String) {
        isError.value = path
    }

    fun send(text: String, violationId: Long, value: Int, picture: ArrayList<String>) {
        // Join the picture urls into a comma separated string
        var imgStr = ""
        // For example, ["a","b"] becomes ",a,b" and then "a,b", while an empty list leaves "".
        picture.forEach { imgStr += ",$it" }
        if (imgStr.length > 1) {
            imgStr = imgStr.removeRange(0, 1)
        }
        onCompleted.addSource(
            model.submit(text, imgStr, postId, 1, value, violationId)
        ) {
            onCompleted.postValue(it.code == 0)
            // On failure the server's message is shown as well as false being posted.
            if (it.code != 0)
                showToast(it.message)
        }
    }
}
