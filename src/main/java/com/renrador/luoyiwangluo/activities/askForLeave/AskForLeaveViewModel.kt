/*
 * Holds the state of a leave request form and submits it. doCreateAsk turns the uploaded image
 * URLs into a JSON list and formats the start and end times. It sends these with the class and
 * teacher ids and posts true to sendSuc only for response code 0. onUploadProgress and
 * onUploadFinish track image uploads per path and report progress, completion and failure through
 * LiveData.
 */
package com.renrador.luoyiwangluo.activities.askForLeave

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.google.gson.GsonBuilder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils
import com.renrador.network.commonRetrofit.APIResponse

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

class AskForLeaveViewModel : BaseViewModel(){
    private val model = AskForLeaveModel(this)
    val topHeight = MutableLiveData<Int>()
    val askTime = MutableLiveData<String>()
    val endTime = MutableLiveData<String>()
    val imageGet = MutableLiveData<ArrayList<String>>()
    val images = ArrayList<String>()
    val sendSuc = MediatorLiveData<Boolean>()
    /**
     * Long.MAX_VALUE stays as the sent id unless the caller assigns one.
     */
    var classId = Long.MAX_VALUE
    var teacherId = Long.MAX_VALUE

    init {
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.getAppContext()))
        askTime.postValue(SimpleDateFormat("yyyy年MM月dd日 HH点mm分", Locale.CHINA).format(Date(System.currentTimeMillis())))
        endTime.postValue(SimpleDateFormat("yyyy年MM月dd日 HH点mm分", Locale.CHINA).format(Date(System.currentTimeMillis())))
    }

    fun doCreateAsk(reason:String){
        // For example, images ["a","b"] becomes
        // [{seqNum:0,type:1,url:"a"},{seqNum:1,type:1,url:"b"}].
        var list = ArrayList<Files>()
        if (!images.isEmpty()){
            for (i in images){
                var f = Files()
                f.seqNum = images.indexOf(i)
                f.type = 1
                f.url = i
                list.add(f)
            }
        }

        var sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

        // Each call adds the new request's LiveData as another source of sendSuc, and any code
        // other than 0 posts false.
        sendSuc.addSource(model.doAskForLive(reason,classId,teacherId, GsonBuilder().create().toJson(list),sdf.format(startTimeMills),sdf.format(endTimeMills)),object :Observer<APIResponse<EntitySimple>>{
            override fun onChanged(t: APIResponse<EntitySimple>) {
                if (t.code==0){
                    sendSuc.postValue(true)
                }else{
                    sendSuc.postValue(false)
                }
            }

        })
    }

    inner class Files{
        var seqNum: Int = 0
        var type: Int = 1
        var url: String = ""
    }

    /**
     * Epoch milliseconds, formatted as "yyyy-MM-dd HH:mm:ss" when sending; both start at the
     * current time shown, so the end has to be picked before sending.
     */
    var startTimeMills: Long = System.currentTimeMillis()

    var endTimeMills: Long = startTimeMills

    /**
     * Maps each upload path to its latest percent. onProgress carries the path that changed, so
     * observers can look it up here.
     */
    val imageMap = ConcurrentHashMap<String,Int>()
    val onProgress = MutableLiveData<String>()
    val onFinish = MutableLiveData<Boolean>()
    var uploaded = 0
    var error = 0
    /**
     * A percent of -1 marks a failure: it counts an error and sets onFinish to false, yet still
     * records -1 and emits the path. It assigns .value, so calls must come on the main thread.
     */
    fun onUploadProgress(path: String,percent: Int){
        if (percent==-1){
            dismissLoading()
            error++
            onFinish.value = false
        }
        imageMap.put(path,percent)
        onProgress.value = path
    }

    fun onUploadFinish(path: String,url:String,totalSize:Int){
        images.add(url)
        onUploadProgress(path,100)
        uploaded++
        if (uploaded+error == totalSize)
            dismissLoading()
        if (uploaded==totalSize){
            onFinish.value = true
        }
    }
}
