/*
 * Holds the state of the leave-modification screen and turns it into a modify request. initView
 * reads the bean given to setData, so setData must come first. Upload callbacks store per-path
 * progress in imageMap and final urls in imageUploadMap, and notify the screen through onProgress,
 * onFinish and onFail. doModify merges the model's response into sendSuc.
 */
package com.renrador.luoyiwangluo.activities.askForLeaveModify

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.GsonBuilder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity2003
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

class AskForLeaveModifyViewModel : BaseViewModel() {
    private val model = AskForLeaveModifyModel(this)
    val topHeight = MutableLiveData<Int>()
    val askTime = MutableLiveData<String>()
    /**
     * Epoch milliseconds; initView sets them from the bean, and doModify formats them back as
     * "yyyy-MM-dd HH:mm:ss".
     */
    var startTimeMills = 0L
    var endTimeMills = 0L
    val endTime = MutableLiveData<String>()
    val reasonText = MutableLiveData<String>()
    val images = ArrayList<String>()
    val deletedId = ArrayList<String>()
    val showList = MediatorLiveData<List<String>>()
    val imageGet = MediatorLiveData<List<String>>()
    var data: Entity2003.LeaveListBean? = null
    var classId = 0x7FFFFFFFFFFFFFFFL
    /**
     * Stays Long.MAX_VALUE unless setTeacherId is called; doModify sends it as it is.
     */
    var teacherId = 0x7FFFFFFFFFFFFFFFL
    val imageMap by lazy { ConcurrentHashMap<String, Int>() }
    val imageUploadMap by lazy { ConcurrentHashMap<String, String>() }
    val onProgress by lazy { MutableLiveData<String>() }
    val onFinish by lazy { MutableLiveData<String>() }
    val onFail by lazy { MutableLiveData<String>() }
    /**
     * A percent of -1 marks failure: loading is dismissed and onFail fires, yet -1 is still stored
     * and onProgress fires too. It uses setValue, so it must run on the main thread.
     */
    fun onUploadProgress(path: String, percent: Int){
        if (percent == -1){
            dismissLoading()
            onFail.value = path
        }
        imageMap[path] = percent
        onProgress.value = path
    }

    fun onUploadFinish(path: String, url: String){
        imageUploadMap[path] = url
        // Records 100 percent before onFinish fires, so an onFinish observer already sees both the
        // url and full progress.
        onUploadProgress(path, 100)
        onFinish.value = path
    }

    // Comma-separated ids of existing resources that are no longer in the uploaded list
    fun getDeleteIds(uploaded: ArrayList<String>): String{
        var res = ""
        // Example: resources 5 and 7 where only 5's photoUrl is in uploaded give ",7", then "7"; a
        // null bean or nothing removed gives "".
        data?.userResourceList?.forEach {
            if (!uploaded.contains(it.photoUrl)){
                res += ",${it.id}"
            }
        }
        if (res.length > 1){
            res = res.removeRange(0, 1)
        }

        return res
    }

    val sendSuc = MediatorLiveData<Boolean>()

    // Java-style accessors, as the screen calls them
    @JvmName("setClassIdValue") fun setClassId(id: Long) { classId = id }
    @JvmName("setTeacherIdValue") fun setTeacherId(id: Long) { teacherId = id }
    @JvmName("setDataValue") fun setData(bean: Entity2003.LeaveListBean?) { data = bean }
    @JvmName("getImagesValue") fun getImages() = images
    @JvmName("getImageMapValue") fun getImageMap() = imageMap
    @JvmName("getImageUploadMapValue") fun getImageUploadMap() = imageUploadMap
    @JvmName("getSendSucValue") fun getSendSuc() = sendSuc
    @JvmName("getEndTimeValue") fun getEndTime() = endTime
    @JvmName("getStartTimeMillsValue") fun getStartTimeMills() = startTimeMills
    @JvmName("setStartTimeMillsValue") fun setStartTimeMills(mills: Long) { startTimeMills = mills }
    @JvmName("getEndTimeMillsValue") fun getEndTimeMills() = endTimeMills
    @JvmName("setEndTimeMillsValue") fun setEndTimeMills(mills: Long) { endTimeMills = mills }

    init {
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.getAppContext()))
        val date = System.currentTimeMillis()
        // Both start at the current time, later replaced by initView when a bean is set.
        askTime.postValue(SimpleDateFormat("yyyy年MM月dd日 HH点mm分", Locale.CHINA).format(Date(date)))
        endTime.postValue(SimpleDateFormat("yyyy年MM月dd日 HH点mm分", Locale.CHINA).format(Date(date)))
        reasonText.postValue("")
    }

    fun initView(){
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        data?.let {
            // Null dates fall back to a fixed string in the parse pattern, so parse always gets
            // input.
            val sDate = it.startDate ?: "1900-01-01 00:00:00"
            val eDate = it.endDate ?: "1900-01-01 00:00:00"
            startTimeMills = format.parse(sDate)?.time ?: Date().time
            endTimeMills = format.parse(eDate)?.time ?: Date().time
            askTime.postValue(SimpleDateFormat("yyyy年MM月dd日 HH点mm分", Locale.CHINA).format(Date(startTimeMills)))
            endTime.postValue(SimpleDateFormat("yyyy年MM月dd日 HH点mm分", Locale.CHINA).format(Date(endTimeMills)))
            reasonText.postValue(data?.reason ?: "")
            it.userResourceList?.let { list ->
                list.forEach { t ->
                    t.photoUrl?.run {
                        // Only non-null urls are added, and images is appended to, not cleared.
                        images.add(this)
                    }
                }
                imageGet.postValue(images)
            }
        }
    }

    /**
     * One file entry of the request; doModify serializes a list of these with Gson into the
     * fileUrlList string.
     */
    inner class Files{
        var seqNum = 0
        var type = 1
        var url = ""
    }

    fun doModify(reason: String, deleteId: String, images: ArrayList<String>){
        val list = ArrayList<Files>()
        images.forEach {
            val files = Files()
            // seqNum is the first position of this url in images.
            files.seqNum = images.indexOf(it)
            files.type = 1
            files.url = it
            list.add(files)
        }

        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        val str = GsonBuilder().create().toJson(list)
        sendSuc.addSource(model.doModify(reason, deleteId,
            format.format(endTimeMills),
            format.format(startTimeMills),
            str,
            data?.id ?: 0x7FFFFFFFFFFFFFFFL,
            teacherId)) {
            // Each response sets sendSuc to whether its code is 0.
            sendSuc.postValue(it.code == 0)
        }
    }

}
