/*
 * Drives the screen for adding resources to a course. It loads the top directory into dirs and
 * keeps the chosen resources in selected. It sends them with courseId and resourceType as one
 * comma-joined string, reporting the result through added. It also previews audio through
 * audioServiceConnection: playAudio pushes a catalog and records the ids, and playMediaId toggles
 * or starts playback.
 */
package com.renrador.luoyiwangluo.activities.itemAddToCourse

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.google.gson.Gson
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1920
import com.renrador.luoyiwangluo.dataBeans.Entity1921
import com.renrador.luoyiwangluo.services.audio.common.AudioServiceConnection
import com.renrador.luoyiwangluo.services.audio.labs.JsonCatalog
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils

class ItemAddToCourseViewModel : BaseViewModel() {
    private val model = ItemAddToCourseModel(this)
    val topHeight = MutableLiveData<Int>().apply { postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext)) }
    val alreadyText = MutableLiveData<String>().apply { postValue("查看已选") }
    val ids = arrayListOf<Long>()
    val selected = arrayListOf<Entity1921.AppResourceListItem>()
    val idStatusChanged = MutableLiveData<Long>()

    /**
     * addItems sends this value unchanged unless a caller sets it first.
     */
    var courseId = Long.MAX_VALUE

    var resourceType = 1

    val unSelected : MediatorLiveData<Long> = MediatorLiveData()
    val added: MediatorLiveData<Boolean> = MediatorLiveData()
    val dirs = MediatorLiveData<Entity1920>()

    /**
     * Each needPlay emission becomes the mediaId current at that moment. Because of lazy,
     * audioServiceConnection must be assigned before the first read.
     */
    val needDisplay: LiveData<String> by lazy { Transformations.map(audioServiceConnection.needPlay) { mediaId } }
    var mediaId = ""
    var parentId = ""

    /**
     * Must be assigned before playAudio, playMediaId or needDisplay is used, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var audioServiceConnection: AudioServiceConnection

    fun getTopDirInfo() {
        dirs.addSource(model.getTopDirInfo()) { response ->
            if (response.code == 0) {
                dirs.postValue(response.data)
            } else {
                // Posting null on failure lets observers of dirs react to the error as well as to
                // the toast.
                dirs.postValue(null)
                showToast(response.message)
            }
        }
    }

    fun playAudio(jsonMusic: JsonCatalog, mediaId: String, parentId: String) {
        // The catalog is sent only while connected, but mediaId and parentId are stored either
        // way.
        if (audioServiceConnection.isConnected.value == true) {
            audioServiceConnection.sendChangeListCommand(Gson().toJson(jsonMusic))
        }
        this.mediaId = mediaId
        this.parentId = parentId
    }



    fun playMediaId(mediaId: String) {
        val mediaItem = audioServiceConnection.nowPlaying.value
        val carrierNow = audioServiceConnection.transportControls
        // Only buffering, playing or paused counts as a loaded item; any other state falls through
        // to playFromMediaId.
        if (audioServiceConnection.playbackState.value?.state == PlaybackStateCompat.STATE_BUFFERING ||
            audioServiceConnection.playbackState.value?.state == PlaybackStateCompat.STATE_PLAYING ||
            audioServiceConnection.playbackState.value?.state == PlaybackStateCompat.STATE_PAUSED) {
            if(mediaId == mediaItem?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))
            {
                // Same item already loaded: toggle between pause and play
                val stateCompat = audioServiceConnection.playbackState.value
                if (stateCompat != null) {
                    when {
                        stateCompat.isPlaying ->
                            carrierNow.pause()
                        // If the item is neither playing nor playable, nothing is sent, yet the
                        // method still returns without restarting it.
                        stateCompat.isPlayEnabled -> carrierNow.play()
                    }
                }
                return
            }
        }
        // Reached for a different media id or an idle player, this starts the requested item from
        // the beginning.
        carrierNow.playFromMediaId(mediaId,null)
    }

    fun addItems() {
        var str = ""
        for (item in selected) {
            // For selected ids 5 and 9, this builds ",5,9"; the next step drops the leading comma
            // to give "5,9".
            str += ","+item.id
        }
        // With nothing selected, str stays empty and the request is sent with an empty resource
        // id.
        if (str.length > 1) str = str.removeRange(0..0)
        added.addSource(model.addCourse(courseId, str, resourceType)) { response ->
            if (response.code != 0) {
                showToast(response.message)
            }
            // added is true only for code 0, so a failure yields both a toast and false.
            added.postValue(response.code == 0)
        }
    }
}

/**
 * Playing, or buffering on the way to playing.
 */
private val PlaybackStateCompat.isPlaying
    get() = state == PlaybackStateCompat.STATE_BUFFERING || state == PlaybackStateCompat.STATE_PLAYING

/**
 * Play is offered, or play-pause is offered while paused.
 */
private val PlaybackStateCompat.isPlayEnabled
    get() = actions and PlaybackStateCompat.ACTION_PLAY != 0L ||
            (actions and PlaybackStateCompat.ACTION_PLAY_PAUSE != 0L && state == PlaybackStateCompat.STATE_PAUSED)
