/*
 * Holds the UI state for a resource-package screen and drives audio playback through an audio
 * service connection. Visibility flags, search inputs and the directory tree are exposed as
 * LiveData for data binding. Directories come from the model's request, while audio commands go
 * straight to the connection. audioServiceConnection must be assigned before the playback methods
 * run or needDisplay is first read, since both dereference the lateinit property.
 */
package com.renrador.luoyiwangluo.activities.sourcePackage

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View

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
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils

import java.util.concurrent.ConcurrentHashMap

class SourcePackageViewModel() : BaseViewModel() {

    private val model = SourcePackageModel(this)

    lateinit var audioServiceConnection: AudioServiceConnection

    val topHeight: MutableLiveData<Int> = MutableLiveData()
    val showImages: MutableLiveData<DataBinding.Visible> = MutableLiveData()
    val showSave: MutableLiveData<DataBinding.Visible> = MutableLiveData()
    val showClear: MutableLiveData<DataBinding.Visible> = MutableLiveData()
    val showOrient: MutableLiveData<DataBinding.Visible> = MutableLiveData()
    val needRefresh: ConcurrentHashMap<Long, MediatorLiveData<Boolean>> = ConcurrentHashMap()
    val searchKey: MutableLiveData<String> = MutableLiveData()
    val searchType: MutableLiveData<String> = MutableLiveData()
    val dirs: MediatorLiveData<Entity1920> = MediatorLiveData()
    /**
     * Each needPlay emission is mapped to whatever mediaId holds at that moment, so the value
     * shown is the latest id stored by playAudio, not data carried by the emission.
     */
    val needDisplay: LiveData<String> by lazy {
        Transformations.map(audioServiceConnection.needPlay) {
            mediaId
        }
    }
    var mediaId = ""
    var parentId = ""
    val showImg: MediatorLiveData<ArrayList<Entity1921.AppResourceListItem>> = MediatorLiveData()
    val orientMap: ConcurrentHashMap<Int, Boolean> = ConcurrentHashMap<Int, Boolean>()
    var currentImage: Entity1921.AppResourceListItem? = null
    var position = 0
    var clickView: View? = null
    val officeSourceDisplay: MediatorLiveData<String> = MediatorLiveData()

    /**
     * postValue delivers later on the main thread, so observers see these defaults asynchronously;
     * every overlay starts hidden and the search key starts empty.
     */
    init {
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
        showSave.postValue(DataBinding.Visible.Gone)
        showClear.postValue(DataBinding.Visible.Gone)
        showImages.postValue(DataBinding.Visible.Gone)
        showOrient.postValue(DataBinding.Visible.Gone)
        searchKey.postValue("")
        searchType.postValue("内部资料")
    }

    fun getTopDirInfo() {
        // Every call registers the newly returned LiveData as another source; a non-zero code
        // clears dirs to null and shows the server message.
        dirs.addSource(model.getTopDirInfo()) {
            if (it.code == 0) {
                dirs.postValue(it.data)
            } else {
                dirs.postValue(null)
                showToast(it.message)
            }
        }
    }

    fun playAudio(jsonMusic: JsonCatalog, mediaId: String, parentId: String) {
        // The catalog is serialized to JSON and sent only while connected; the ids are stored
        // either way, and needDisplay later reads mediaId.
        if (audioServiceConnection.isConnected.value == true) {
            val playlistJson = Gson().toJson(jsonMusic)
            audioServiceConnection.sendChangeListCommand(playlistJson)
        }
        this.mediaId = mediaId
        this.parentId = parentId
    }

    fun playMediaId(mediaId: String) {

        val nowPlaying = audioServiceConnection.nowPlaying.value
        val transportControls = audioServiceConnection.transportControls

        // True only when a state exists and it is buffering, playing or paused, meaning the
        // session has a current item that can be toggled.
        val enabled = audioServiceConnection.playbackState.value != null &&
                ((audioServiceConnection.playbackState.value as PlaybackStateCompat).state ==
                PlaybackStateCompat.STATE_BUFFERING ||
                (audioServiceConnection.playbackState.value as PlaybackStateCompat).state ==
                PlaybackStateCompat.STATE_PLAYING ||
                (audioServiceConnection.playbackState.value as PlaybackStateCompat).state ==
                PlaybackStateCompat.STATE_PAUSED)

        // Example: tapping the item already playing pauses it, and tapping it again while paused
        // resumes it; tapping any other id, or any id while stopped, starts it through
        // playFromMediaId.
        if (enabled && mediaId == nowPlaying?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)) {
            audioServiceConnection.playbackState.value?.let { playbackState ->
                when (playbackState.state) {
                    PlaybackStateCompat.STATE_PLAYING,
                    PlaybackStateCompat.STATE_BUFFERING -> transportControls.pause()
                    else ->
                        // Resume only when the session advertises a play action
                        if ((playbackState.actions and PlaybackStateCompat.ACTION_PLAY != 0L) ||
                            ((playbackState.actions and PlaybackStateCompat.ACTION_PLAY_PAUSE != 0L) &&
                                    playbackState.state == PlaybackStateCompat.STATE_PAUSED)
                        ) {
                            transportControls.play()
                        }
                }
            }
        } else {
            transportControls.playFromMediaId(mediaId, null)
        }
    }

    /**
     * Stores the tapped index and view for the viewer to read, then shows the image overlay with
     * the given list.
     */
    fun showImage(position: Int, items: ArrayList<Entity1921.AppResourceListItem>, view: View?) {
        showImages.postValue(DataBinding.Visible.Visible)
        this.position = position
        this.clickView = view
        showImg.postValue(items)
    }

    /**
     * The URI is only published here; whatever observes officeSourceDisplay decides how to open
     * it.
     */
    fun startReadTbs(uri: String) {
        officeSourceDisplay.postValue(uri)
    }
}
