/*
 * Holds the audio player screen's state: the playlist, the current track's metadata, a blurred
 * bitmap for the background, the speed label and the playback progress. Playback is reached
 * through the shared AudioServiceConnection, which is bound to AudioPlayerService. A background
 * CountThread, run by startThread and stopThread, reads that connection about once a second and
 * posts the elapsed time and percent. Shelf changes go through AudioMainModel, and whether each
 * one succeeded is posted to added.
 */
package com.renrador.luoyiwangluo.activities.audioPlayer

import android.content.ComponentName
import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.text.TextUtils

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.services.audio.AudioPlayerService
import com.renrador.luoyiwangluo.services.audio.common.AudioServiceConnection
import com.renrador.luoyiwangluo.services.audio.common.NOTHING_PLAYING
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils
import com.renrador.network.commonRetrofit.APIResponse

class AudioMainPlayerViewModel : BaseViewModel(){

    private val model = AudioMainModel(this)

    val playList = arrayListOf<MediaBrowserCompat.MediaItem>()
    var currentPlaying = MutableLiveData<MediaMetadataCompat>()

    val topHeight : MutableLiveData<Int> = MutableLiveData()

    val bgImg : MutableLiveData<Bitmap> = MutableLiveData()
    val speedText : MutableLiveData<String> = MutableLiveData()

    var albumId = ""

    val audioConnection = AudioServiceConnection.getInstance(LywlApplication.appContext,
        ComponentName(LywlApplication.appContext,AudioPlayerService::class.java))
    init {
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
        speedText.postValue("正常播放")
    }

    /**
     * A null or empty url does nothing. Glide's submit().get() blocks until the image loads, so it
     * runs on a new thread and posts its result. Any load or blur failure is swallowed, and bgImg
     * keeps its old value.
     */
    fun downloadAndGous(url:String?){
        url?.let {
            if (TextUtils.isEmpty(it)){
                return
            }
            object : Thread(){
                override fun run() {
                    super.run()
                    val future = Glide.with(LywlApplication.appContext).asBitmap().load(url).submit()
                    try {
                        val bmp = future.get()
                        // Two passes at radius 25, the highest ScriptIntrinsicBlur accepts, blur
                        // more than one pass can.
                        bgImg.postValue(rsBlur(LywlApplication.appContext,rsBlur(LywlApplication.appContext,bmp,25),25))
                    } catch (e: Exception) {
                    }
                }
            }.start()
        }
    }

    /**
     * Blurs in place: the result is copied back into source, and that same bitmap is returned, so
     * the input is overwritten. The RenderScript context is destroyed before returning.
     */
    internal fun rsBlur(context: Context,source:Bitmap,radius:Int):Bitmap{
        val rs = RenderScript.create(context)
        val input = Allocation.createFromBitmap(rs,source)
        val tmp = Allocation.createTyped(rs,input.type)
        val blur = ScriptIntrinsicBlur.create(rs,Element.U8_4(rs))
        blur.setInput(input)
        blur.setRadius(radius.toFloat())
        blur.forEach(tmp)
        tmp.copyTo(source)
        rs.destroy()
        return source
    }

    var countThread : CountThread? = null
    var threadOn = false
    inner class CountThread : Thread(){
        override fun run() {
            super.run()
            // Each pass sleeps first, so the first update comes a second after start. Any
            // exception, including the division when the duration is 0, is swallowed and the loop
            // goes on.
            while (threadOn){
                try {
                    Thread.sleep(1000)
                    audioConnection.nowPlaying.value?.let {
                        if (it == NOTHING_PLAYING)
                            return@let
                        val currentPos = audioConnection.currentPosition
                        val max = it.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
                        // Position is in milliseconds: 125000 gives "02:05", and with a 250000 ms
                        // duration percent is 50.
                        currentTime.postValue(String.format("%02d:%02d",currentPos/1000/60,currentPos/1000%60))
                        percent.postValue((100 * currentPos / max).toInt())
                    }
                }catch (e:Exception){

                }
            }
        }
    }

    fun startThread(){
        // An existing thread object is reused. A Thread can be started only once, which is why
        // stopThread drops it.
        if (countThread == null){
            countThread = CountThread()
        }
        threadOn = true
        countThread?.start()
    }

    fun stopThread(){
        // The loop sees the cleared flag only after its current one-second sleep ends, so one more
        // update may still be posted.
        threadOn = false

        countThread = null
    }

    val added = MediatorLiveData<Boolean>()
    fun addToShelf(resourceId:Long,type:Int,add:Boolean){
        // added is true only for code 0, and any other code also shows the server's message as a
        // toast.
        added.addSource(model.addToShelf(resourceId,type,add),Observer {
            added.postValue(it.code == 0)
            if (it.code != 0){
                showToast(it.message)
            }
        })
    }

    val percent = MutableLiveData<Int>()
    val currentTime = MutableLiveData<String>()
}
