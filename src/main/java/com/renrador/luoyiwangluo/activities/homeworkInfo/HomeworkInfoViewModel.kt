/*
 * Backs a screen that shows one homework job (the lateinit job, which must be assigned before any
 * method reading job.id runs) and exposes its state as LiveData for data binding. Most actions
 * hand the request to HomeworkInfoModel, add its returned LiveData as a source of a
 * MediatorLiveData, and post whether the response code was 0. Image sizes come straight from an
 * image-info request per photo, and a RecordingThread drives a voice recording timer. That timer
 * shares count, isRunning and isPause with startRecord, pauseRecording, recording and
 * stopRecording.
 */
package com.renrador.luoyiwangluo.activities.homeworkInfo

import android.graphics.Color
import android.util.Size
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity2008
import com.renrador.luoyiwangluo.dataBeans.Entity3337
import com.renrador.luoyiwangluo.dataBeans.EntityImage
import com.renrador.luoyiwangluo.dataBeans.UserResourceListItem
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils
import com.renrador.network.ossDownloader.RetrofitDownloadManager
import com.zlw.main.recorderlib.recorder.RecordHelper
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.ConcurrentHashMap

class HomeworkInfoViewModel:BaseViewModel() {
    private val model = HomeworkInfoModel(this)
    lateinit var job:Entity2008.StudentCourseJobListItem
    val topHeight = MutableLiveData<Int>()
    val name = MutableLiveData<String>()
    val content = MutableLiveData<String>()
    val discussCount = MutableLiveData<String>()
    val showMore = MutableLiveData<DataBinding.Visible>()
    val countOfComments = MutableLiveData<String>()
    val isLikes = MutableLiveData<Int>()
    val newPicComment = MutableLiveData<String>()
    val newVideoComment = MutableLiveData<String>()
    val newAudioComment = MutableLiveData<String>()
    val recordState = MutableLiveData<RecordHelper.RecordState>()
    val showRecordingDialog = MutableLiveData<Boolean>()
    val voiceStrong = MutableLiveData<Int>()
    val commentGet = MediatorLiveData<Entity3337>()
    val showImages: MutableLiveData<DataBinding.Visible> = MediatorLiveData<DataBinding.Visible>()
    val showSave: MutableLiveData<DataBinding.Visible> = MediatorLiveData<DataBinding.Visible>()
    val showOrient: MutableLiveData<DataBinding.Visible> = MediatorLiveData<DataBinding.Visible>()
    val showGrade: MutableLiveData<DataBinding.Visible> = MediatorLiveData<DataBinding.Visible>()
    val orientMap = ConcurrentHashMap<Int,Boolean>()
    val sended = MediatorLiveData<Boolean>()
    val imgList = ConcurrentHashMap<Int, MutableLiveData<Size>>()
    val chosenRefresh = MediatorLiveData<Boolean>()
    val deleted = MediatorLiveData<Boolean>()
    var currentImage:UserResourceListItem? =null
    var pageNo = 1
    val pageSize=10
    val scored = MediatorLiveData<Boolean>()
    val scoreNeedRefresh = MediatorLiveData<String>()
    val needRefresh = MutableLiveData<Boolean>()
    val showDownloadTip = MutableLiveData<Boolean>()
    var currentPosition=0
    val needSendUrl = 1982
    var count = 0
    val MAX_MINUTES = 5
    var recordThread:RecordingThread?=null
    val SLEEP = 100L
    var isRunning = false
    var isPause:Boolean=false
    val textCount = MutableLiveData<String>()
    val recordingColor = MutableLiveData<Int>()

    init {
        // The status bar height is posted so the layout can offset its top content below it.
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
        name.postValue("")
        content.postValue("")
        discussCount.postValue("")
        countOfComments.postValue("")
        // isLikes holds a color resource id rather than a boolean, starting at the divider color.
        isLikes.postValue(R.color.colorDivider)
    }

    fun sendText(trim:String){
        showLoading()
        // The final argument selects the message kind: 0 for text here, with 1, 2 and 3 used below
        // for image, video and audio URLs.
        sended.addSource(model.sendMessage(trim,job.id,0)){
            sended.postValue(it.code==0)
        }
    }

    fun sendImage(url:String){
        showLoading()
        sended.addSource(model.sendMessage(url,job.id,1)){
            sended.postValue(it.code==0)
        }
    }

    fun sendVideo(url:String){
        showLoading()
        sended.addSource(model.sendMessage(url,job.id,2)){
            sended.postValue(it.code==0)
        }
    }

    fun sendAudio(url:String){
        showLoading()
        sended.addSource(model.sendMessage(url,job.id,3)){
            sended.postValue(it.code==0)
        }
    }

    fun getImagesInfo(){
        job.userResourceList?.let { list -> list.forEach { data->
            RetrofitDownloadManager.getInstance().run{
                // The query string is cut off so the service and request are built from the bare
                // photo URL.
                getService(Apis::class.java, data.photoUrl.split("?").first())
            }.getImageInfo(data.photoUrl.split("?").first()+"?x-oss-process=image/info").enqueue(object:Callback<ResponseBody>{
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                }
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    response.body()?.string()?.apply{
                        val entity = GsonBuilder().create().fromJson<EntityImage>(this,EntityImage::class.java)
                        // Width falls back from imageWidth to pixelXDimension and then to "0", so
                        // a response with neither field yields a size of 0.
                        val imgWidth = Integer.parseInt(entity.imageWidth?.value?:entity.pixelXDimension?.value?:"0")
                        val imgHeight = Integer.parseInt(entity.imageHeight?.value?:entity.pixelYDimension?.value?:"0")
                        // The size is posted only when imgList already holds a LiveData for that
                        // photo's position in the list; otherwise nothing is posted.
                        imgList[list.indexOf(data)]?.postValue(Size(imgWidth,imgHeight))
                    }
                }

            })
        } }
    }

    fun setChosen(){
        // 1 - chosen flips a 0/1 flag, so a job with chosen 0 is sent as 1 and vice versa.
        chosenRefresh.addSource(model.setChosen(job.id,1-job.chosen)){
            chosenRefresh.postValue(it.code==0)
        }
    }

    fun delete(){
        deleted.addSource(model.delete(job.id)){
            deleted.postValue(it.code==0)
        }
    }

    fun startRecord() {
        showRecordingDialog.postValue(true)
        // count is measured in ticks of SLEEP milliseconds, i.e. tenths of a second, and restarts
        // at 0 for each recording.
        count = 0
        isPause = false
        isRunning = true
        textCount.postValue("00'00\"")
        recordingColor.postValue(Color.WHITE)
        // A new thread is created only when none exists; stopRecording clears the reference so the
        // next start builds a fresh one.
        if (recordThread == null) {
            recordThread = RecordingThread()
            recordThread?.start()
        }
    }

    /**
     * 恢复录制
     */
    fun recording() {
        // Resuming takes effect only while paused, with a live thread and count below this bound.
        if (recordThread != null && recordThread!!.isAlive && count < MAX_MINUTES * 60 * 1000 && isPause) {
            isPause = false
        }
    }

    /**
     * 暂停录制
     */
    fun pauseRecording() {
        isPause = true
    }

    /**
     * 停止录制
     */
    fun stopRecording() {
        isPause = false
        isRunning = false
        if(recordThread!=null){
            // interrupt wakes the thread from sleep so it sees isRunning false and leaves its
            // loop.
            recordThread?.interrupt()
        }
        recordThread = null
    }

    fun getComment(){
        commentGet.addSource(model.getComment(job.id,pageSize,pageNo)){
            if(it.code==0){
                commentGet.postValue(it.data)
            }else{
                // On failure the page number goes back by one, so the next request asks for the
                // same page again.
                pageNo--
                showToast(it.message)
            }
        }
    }

    fun doScore(currentScore:String,id:Long,position:Int){
        showLoading()
        // The position is kept so the item whose score changed can be refreshed once
        // scoreNeedRefresh is posted.
        currentPosition = position
        scored.addSource(model.doScore(job.id,id,currentScore)){
            scored.postValue(it.code==0)
            dismissLoading()
            if (it.code == 0) {
                this.scoreNeedRefresh.postValue(currentScore)
            }
        }
    }

    inner class RecordingThread : Thread() {
        override fun run() {
            super.run()
            // 5 × 60 × 10 = 3000 ticks of 100 ms, so the loop ends after five minutes of unpaused
            // time or when stopRecording clears isRunning.
            while (count < MAX_MINUTES * 60 * 10 && isRunning) {
                // While paused the thread polls every 50 ms without advancing count, so paused
                // time is not counted.
                while (isPause) {
                    try {
                        sleep(SLEEP / 2)
                    } catch (e: Exception) {

                    }
                }
                count++
                if (count % 10 == 0) {
                    // The text updates once per second; for count 750 it shows 750 / 600 = 01
                    // minutes and 750 / 10 % 60 = 15 seconds, giving 01'15".
                    textCount.postValue(String.format("%02d",count / 600) + "'" +
                            String.format("%02d",count / 10 % 60) + "\"")
                }
                // In the last 300 ticks (the final 30 seconds, count above 2700) the color
                // alternates every half second: red at multiples of 10, white at the odd multiples
                // of 5.
                if (MAX_MINUTES * 60 * 10 - count < 300) {
                    if (count % 5 == 0) {
                        if (count % 10 == 0) {
                            recordingColor.postValue(Color.RED)
                        } else {
                            recordingColor.postValue(Color.WHITE)
                        }
                    }
                }
                try {
                    sleep(SLEEP)
                } catch (e: Exception) {

                }

            }
            // count is set to -1 when the loop exits, marking the timer as finished.
            count = -1
        }
    }
}
