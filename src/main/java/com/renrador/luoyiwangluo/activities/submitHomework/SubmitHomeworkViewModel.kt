/*
 * Submits a homework answer and reports upload progress for its images. send turns the non-blank
 * image URLs into a JSON array of Files entries of type 1, or "[]" when the list is empty, and
 * sends it with the text and teacherCourseJobId to the model. The response becomes true or false
 * on onCompleted. The upload callbacks store each path's progress or server URL in a concurrent
 * map, then publish only the local path through LiveData so observers read the details from the
 * maps.
 */
package com.renrador.luoyiwangluo.activities.submitHomework

import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils
import java.util.concurrent.ConcurrentHashMap

class SubmitHomeworkViewModel : BaseViewModel() {
    private val model = SubmitHomeworkModel(this)
    var teacherCourseJobId = Long.MAX_VALUE
    val topHeight = MutableLiveData<Int>()
    val imageGet = MutableLiveData<ArrayList<String>>()
    val onCompleted = MediatorLiveData<Boolean>()

    val needRefresh = MutableLiveData<String>()         /// 图片进度更新
    val isFinished = MutableLiveData<String>()          /// 图片结束
    val isError = MutableLiveData<String>()             /// 图片出错

    val imagePercent = ConcurrentHashMap<String, Int>()
    val imageUrl = ConcurrentHashMap<String,String>()

    init {
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
    }

    fun send(content: String, images: ArrayList<String>) {
        val imageS = if (images.isNotEmpty()) {
            val imageArray = ArrayList<Files>()
            for (x in images) {
                if (!TextUtils.isEmpty(x)) {
                    val file = Files()
                    // seqNum keeps the position in the original list, blank entries included, so
                    // ["a", "", "b"] gives seqNums 0 and 2; a repeated path gets the index of its
                    // first occurrence.
                    file.seqNum = images.indexOf(x)
                    file.type = 1
                    file.url = x
                    imageArray.add(file)
                }
            }
            GsonBuilder().create().toJson(imageArray)
        } else "[]"
        // Each call adds the LiveData returned by the model as a new source; code 0 posts true,
        // and any other code shows the server message and posts false.
        onCompleted.addSource(
            model.doSumbitHomewor(
                teacherCourseJobId,
                content,
                imageS
            )
        ) {
            if (it.code == 0) {
                onCompleted.postValue(true)
            } else {
                showToast(it.message)
                onCompleted.postValue(false)
            }
        }
    }

    inner class Files {
        var url: String = ""
        var type = 1
        var seqNum = 0
    }

    /**
     * 更新图片上传进度
     * @param path 图片路径
     * @param percent 进度
     */
    fun setPercent(path:String,percent:Int){
        // The map is written before the signal so an observer reading imagePercent for the emitted
        // path sees the new value; assigning value directly must happen on the main thread.
        imagePercent[path] = percent
        needRefresh.value = path
    }

    /**
     * 图片上传结束
     * @param path 本地地址
     * @param url 服务器地址
     */
    fun uploaded(path:String,url:String){
        this.imageUrl[path] = url
        isFinished.value = path
    }

    fun setError(path:String){
        this.isError.value = path
    }
}
