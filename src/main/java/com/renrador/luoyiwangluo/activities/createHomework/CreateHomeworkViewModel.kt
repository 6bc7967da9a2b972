/*
 * Holds the state for creating homework: status bar height, start and end dates, per-image upload
 * progress and URLs, and a completion flag. send builds a JSON list of Files entries from image
 * paths, widens the dates to whole days and passes both to CreateHomeworkModel, mapping the
 * response code onto onCompleted. Upload callbacks write the concurrent maps, then set a LiveData
 * to the affected path.
 */
package com.renrador.luoyiwangluo.activities.createHomework

import android.text.TextUtils

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.GsonBuilder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils

import java.util.concurrent.ConcurrentHashMap

class CreateHomeworkViewModel : BaseViewModel() {
    private val model: CreateHomeworkModel = CreateHomeworkModel(this)
    val topHeight: MutableLiveData<Int> = MutableLiveData()
    val startTime: MutableLiveData<String> = MutableLiveData()
    val endTime: MutableLiveData<String> = MutableLiveData()
    /**
     * Passed unchanged by send, so it must be set before sending.
     */
    var courseId: Long = Long.MAX_VALUE
    val imageGet: MutableLiveData<ArrayList<String>> = MutableLiveData()
    val onCompleted = MediatorLiveData<Boolean>()
    val needRefresh = MutableLiveData<String>()


    init {
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
    }

    inner class Files {
        var seqNum = 0
        var type = 1
        var url: String = ""
    }

    fun send(content: String, imagePaths: ArrayList<String>) {
        val android = if (imagePaths.isNotEmpty()) {
            val sDentsString = GsonBuilder().create().toJson(imagePaths
                    .filter { !TextUtils.isEmpty(it) }
                    .map {
                        Files().apply {
                            seqNum = imagePaths.indexOf(it)
                            url = it
                            type = 1
                        }
                    })
            sDentsString
        } else "[]"

        // Both dates must be set first; a date d is sent as "d 00:00:00" to "d 23:59:59", covering
        // whole days.
        onCompleted.addSource(model.doCreateHomework(courseId, content, startTime.value + " 00:00:00", endTime.value + " 23:59:59", android)) {
            if (it.code == 0)
                onCompleted.postValue(true)
            else {
                showToast(it.message)
                onCompleted.postValue(false)
            }
        }
    }

    val imagePercent = ConcurrentHashMap<String, Int>()
    val imageUrl = ConcurrentHashMap<String, String>()
    val isError = MutableLiveData<String>()
    val isFinished = MutableLiveData<String>()
    fun setPercent(path: String, percent: Int) {
        this.imagePercent[path] = percent
        // Failures do not go through this percent; they are reported through setError.
        needRefresh.value = path
    }

    fun uploaded(path: String, url: String) {
        // imagePercent is not updated here, so observers take completion from isFinished.
        imageUrl[path] = url
        isFinished.value = path
    }

    fun setError(path: String) {
        isError.value = path
    }
}
