/*
 * Records the screen and microphone to an MP4 file through MediaRecorder, inside a foreground
 * service. A client binds, takes the single instance from the binder and calls setupNewTask with
 * the projection permission result. It then calls startRecord, may call pauseRecord and
 * reStartRecord, and finally calls stopRecord. createVirtualDisplay mirrors the projection onto
 * the recorder's input surface, so the recorder must be prepared first. Each step reports to the
 * IScreenRecord listener, and stopRecord clears the recorder, projection and listener.
 */
package com.renrador.luoyiwangluo.services

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.BitmapFactory
import android.hardware.display.VirtualDisplay
import android.media.MediaRecorder
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Binder
import android.os.Build
import android.os.Environment
import android.os.IBinder

import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication

import java.io.File

class ScreenRecordService : Service() {
    var mediaProjection: MediaProjection?=null
    var mMediaRecorder: MediaRecorder? = null
    /**
     * Outlives stopRecord; setupNewTask replaces it only when it is null or no listener is
     * registered.
     */
    private var currentScReTa: ScreenRecordTask? = null
    var virtualDisplay: VirtualDisplay? = null
    var mWidth = 0
    var mHeight = 0
    var dpi=0
    var isStarted=false
    private var iScreenRecord: IScreenRecord? = null


    companion object {
        /**
         * Set in onCreate; because it is lateinit, reading it before the service is created
         * throws.
         */
        lateinit var instance: ScreenRecordService
    }


    override fun onBind(intent: Intent): IBinder {
        return ScreenRecordBinder()
    }

    /**
     * Nested rather than inner, so it reaches the service through the companion's instance.
     */
    class ScreenRecordBinder : Binder() {
        fun getService(): ScreenRecordService {
            return instance
        }
    }


    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Notification channels exist from API 26, so the channel id is passed only there.
        val builder = if (Build.VERSION.SDK_INT >= 26) {
            Notification.Builder(LywlApplication.appContext, AppHolder.ChannelType.RECORDING.id)
        } else {
            Notification.Builder(LywlApplication.appContext)
        }
        builder.setContentIntent(PendingIntent.getActivity(this,0,
                Intent(this, ACTIVITIES.WHITEBORAD.activity),0))
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.icon))
                .setSmallIcon(R.mipmap.icon).setContentTitle(getString(R.string.app_name))
                .setContentText("正在录屏！")
                .setWhen(System.currentTimeMillis())
        val notification = builder.build()
        notification.defaults = Notification.DEFAULT_SOUND
        // Runs only when the service is started; binding alone does not call onStartCommand.
        this.startForeground(190, notification)
        return super.onStartCommand(intent, flags, startId)
    }

    fun addIScreenRecord(iScreenRecord: IScreenRecord){
        this.iScreenRecord=iScreenRecord
    }
    fun removeIScreenRecord(){
        this.iScreenRecord=null
    }

    fun setupNewTask(iScreenRecord: IScreenRecord, mediaProjectionManager: MediaProjectionManager, resultCode:Int, data:Intent, width: Int, height: Int, dpi: Int){
        // When a new task is made, the old projection is stopped before a new one is taken from
        // the permission result.
        if(currentScReTa==null||this.iScreenRecord==null){
            currentScReTa=ScreenRecordTask().apply {
                recordDir = LywlApplication.instance.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath
                        ?: (LywlApplication.instance.downloadDirPath + "/screen_record")
                duration=0L
            }
            this.iScreenRecord = iScreenRecord
            mediaProjection?.stop()
            mediaProjection = mediaProjectionManager.getMediaProjection(resultCode, data)
        }else{
            // The existing task and projection are kept, but the size and density below still
            // change and onPrepared still fires.
            this.iScreenRecord?.onError("已存在录屏任务，请确认是否已经停止所有录屏任务！！")
        }
        mWidth=width
        mHeight=height
        this.dpi=dpi
        this.iScreenRecord?.onPrepared()
    }

    fun startRecord(){
        setUpMediaRecorder()
        // The recorder is null here when there is no task or prepare failed, so no display is
        // created.
        if (mMediaRecorder == null) return
        // The display needs the prepared recorder's surface, and start follows so frames are
        // encoded.
        createVirtualDisplay()
        mMediaRecorder?.start()
        iScreenRecord?.onStart()
    }

    fun setUpMediaRecorder() {
        // Without a task nothing is set up, since the output path comes from it.
        currentScReTa?.run {
            if (mMediaRecorder == null) {
                mMediaRecorder = MediaRecorder()
            }
            // reset returns a reused recorder to its initial state so the setters below can run
            // again.
            mMediaRecorder?.reset()
            mMediaRecorder?.run {
                this.setAudioSource(MediaRecorder.AudioSource.MIC)
                this.setVideoSource(MediaRecorder.VideoSource.SURFACE)
                this.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                this.setOutputFile(getFinalRecordPath())
                this.setVideoSize(mWidth, mHeight)
                this.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
                this.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                // Bit rate equals the pixel count; 1080 by 1920 gives 2,073,600 bits per second.
                this.setVideoEncodingBitRate((mWidth * 1.0 * mHeight).toInt())
                this.setVideoFrameRate(24)
                try {
                    this.prepare()
                } catch (e: Exception) {
                    iScreenRecord?.onError(e.message.toString())
                    this.release()
                    mMediaRecorder = null
                }
            }
        }
    }

    fun createVirtualDisplay() {
        virtualDisplay=mediaProjection?.createVirtualDisplay("comment", mWidth, mHeight, dpi,
                1,
                mMediaRecorder?.surface, null, null)
    }

    fun stopRecord() {
        // stop throws if nothing was recorded; the catch then releases the recorder, the
        // virtualDisplay and the projection.
        try {
            mMediaRecorder?.run {
                this.stop()
                this.reset()
            }
            virtualDisplay?.release()
            mediaProjection?.stop()
        } catch (e: Exception) {
            e.printStackTrace()
            mMediaRecorder?.release()
            virtualDisplay?.release()
            mediaProjection?.stop()
        }
        // Cleared on both paths so the next recording builds a fresh recorder and projection.
        mMediaRecorder = null
        mediaProjection = null
        // Sent even when stop failed; without a task, toString yields the text "null".
        iScreenRecord?.onFinish(currentScReTa?.getFinalRecordPath().toString())
        // With no listener, the next setupNewTask creates a new task.
        iScreenRecord=null
    }

    override fun onDestroy() {
        super.onDestroy()
        stopRecord()
        currentScReTa=null
    }

    fun pauseRecord(){
        // MediaRecorder.pause and resume exist from API 24; on older versions nothing happens and
        // no callback fires.
        if (Build.VERSION.SDK_INT>=24){
           mMediaRecorder?.run {
               this.pause()
               iScreenRecord?.onPause()
           }
        }
    }

    fun reStartRecord(){
        if(Build.VERSION.SDK_INT>=24){
           mMediaRecorder?.run {
               this.resume()
               iScreenRecord?.onRestart()
           }
        }
    }

    /**
     * name is fixed from the current milliseconds when the task is built, so each task writes its
     * own file.
     */
    class ScreenRecordTask {
        var recordDir = ""
            set(value) {
                field = value
                if(!File(value).exists())
                File(value).mkdirs()
            }
        var duration = 0L
        var updateTime=0L
        val name="lywl${System.currentTimeMillis()}.mp4"

        fun getFinalRecordPath() = "$recordDir/$name"
        /**
         * Returns 0 until the file exists.
         */
        fun getSize() = if (File(getFinalRecordPath()).exists()) File(getFinalRecordPath()).length() else 0L
    }

    interface IScreenRecord{
        /**
         * Receives the output file path.
         */
        fun onFinish(uri:String)
        fun onError(msg:String)
        fun onPrepared()
        fun onStart()
        fun onPause()
        fun onRestart()
    }
}
