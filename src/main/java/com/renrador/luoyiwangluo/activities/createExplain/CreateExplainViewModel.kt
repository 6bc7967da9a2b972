/*
 * Tracks image uploads per local path and submits an explanation with its image list. onProgress
 * and onFinish update concurrent maps keyed by path, then set a LiveData to that path so observers
 * know which entry changed. onFinish reuses onProgress with 100 before storing the URL. doSend
 * serialises the paths into Files entries and turns the model's response into true or false on
 * onCompleted.
 */
package com.renrador.luoyiwangluo.activities.createExplain

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.GsonBuilder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils

import java.util.concurrent.ConcurrentHashMap

class CreateExplainViewModel : BaseViewModel() {
    private val model: CreateExplainModel = CreateExplainModel(this)
    val topHeight: MutableLiveData<Int> = MutableLiveData()
    val imageGet: MutableLiveData<ArrayList<String>> = MutableLiveData()
    /**
     * Passed unchanged by doSend, so it must be set before sending.
     */
    var callNameId: Long = Long.MAX_VALUE

    init {
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
    }

    val conImageMap = ConcurrentHashMap<String, Int>()
    val conUrlMap = ConcurrentHashMap<String, String>()
    fun onProgress(path: String, percent: Int) {
        // -1 marks a failed upload
        if (percent == -1) {
            dismissLoading()
            showToast("上传失败，请重试")
        }
        // The -1 is still stored, so a reader of conImageMap can see the failure for that path.
        conImageMap[path] = percent
        // Setting value directly means these callbacks must run on the main thread.
        onProgress.value = path
    }

    fun onFinish(path: String, url: String) {
        onProgress(path, 100)
        conUrlMap[path] = url
        onFinish.value = path
    }

    val onProgress = MediatorLiveData<String>()
    val onFinish = MediatorLiveData<String>()
    val onCompleted = MediatorLiveData<Boolean>()


    inner class Files {
        var seqNum = 0
        var type = 1
        var url: String = ""
    }

    fun doSend(content: String, imagePathList: ArrayList<String>? = null) {
        val android = if (imagePathList != null && imagePathList.isNotEmpty()) {
            val sDentsString = GsonBuilder().create().toJson(imagePathList
                    .map {
                        Files().apply {
                            // indexOf returns the first match, so duplicate paths share a seqNum:
                            // [a, b, a] gives 0, 1, 0.
                            seqNum = imagePathList.indexOf(it)
                            url = it
                            type = 1
                        }
                    })
            sDentsString
        } else "[]"

        // A zero code means success; any other code shows the server message and posts false.
        onCompleted.addSource(model.doExplained(callNameId, content, android)) {
            if (it.code == 0)
                onCompleted.postValue(true)
            else {
                showToast(it.message)
                onCompleted.postValue(false)
            }
        }
    }
}
