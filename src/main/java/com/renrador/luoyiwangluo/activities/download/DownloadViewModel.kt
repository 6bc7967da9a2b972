/*
 * Holds the download screen's state and passes requests to the activity through LiveData: images
 * via showImg and showImages, files via officeSourceDisplay, and playback via needDisplay. Audio
 * commands go to an AudioServiceConnection, which the activity must assign before needDisplay or
 * any playback method is used. playAudio stores the ids that needDisplay later re-emits.
 */
package com.renrador.luoyiwangluo.activities.download

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.google.gson.Gson
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheSource
import com.renrador.luoyiwangluo.services.audio.common.AudioServiceConnection
import com.renrador.luoyiwangluo.services.audio.labs.JsonCatalog
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils

class DownloadViewModel : BaseViewModel() {
    lateinit var audioServiceConnection: AudioServiceConnection
    /**
     * The view model passes itself to the model as the event callback.
     */
    private val model = DownloadModel(this)
    val topHeight = MutableLiveData<Int>()
    val showImages = MutableLiveData<DataBinding.Visible>()
    /**
     * position and clickView are set by showImage just before showImg is posted, and the activity
     * reads them when that post arrives.
     */
    var position = 0
    var clickView: View? = null
    // Re-emits the current mediaId whenever the connection requests playback
    val needDisplay: LiveData<String> by lazy {
        // The value needPlay emits is discarded. mediaId is read at emission time, so it reflects
        // the last playAudio call.
        Transformations.map(audioServiceConnection.needPlay) {
            mediaId
        }
    }
    var mediaId = ""
    var parentId: String = ""
    /**
     * Used only through postValue here; no sources are added.
     */
    val showImg = MediatorLiveData<ArrayList<CacheSource>>()

    val officeSourceDisplay = MediatorLiveData<String>()

    init {
        // Both initial values are posted asynchronously, so observers see them on the main thread
        // after construction.
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
        showImages.postValue(DataBinding.Visible.Gone)
    }

    /**
     * Serialises the catalog with Gson and sends it as a change-list command only when the
     * connection reports it is connected. The ids are stored either way.
     */
    fun playAudio(jsonMusic: JsonCatalog, mediaId: String, parentId: String) {

        audioServiceConnection.let {
            if (it.isConnected.value == true) {
                val gson = Gson()
                val json = gson.toJson(jsonMusic)
                it.sendChangeListCommand(json)
            }
        }
        this.mediaId = mediaId
        this.parentId = parentId
    }

    fun playMediaId(mediaId: String) {
        val mediaMetadata = audioServiceConnection.nowPlaying.value
        val transportControls = audioServiceConnection.transportControls
        val pbState = audioServiceConnection.playbackState.value
        // Buffering, playing and paused count as prepared. Any other state, or no state at all,
        // counts as unprepared.
        val isPrepared = pbState?.state == PlaybackStateCompat.STATE_BUFFERING ||
                pbState?.state == PlaybackStateCompat.STATE_PLAYING ||
                pbState?.state == PlaybackStateCompat.STATE_PAUSED
        // A prepared item with the same id is toggled; otherwise playFromMediaId starts the
        // requested id.
        if (isPrepared && mediaId == mediaMetadata?.getString(
                MediaMetadataCompat.METADATA_KEY_MEDIA_ID
            )
        ) {
            val nowPlaying = audioServiceConnection.playbackState.value
            nowPlaying?.let {
                when {
                    // Playing or buffering pauses. When paused, play is sent if actions contain
                    // ACTION_PLAY, or else ACTION_PLAY_PAUSE; otherwise nothing is sent. Infix and
                    // binds tighter than !=, so each test masks actions first.
                    it.state == PlaybackStateCompat.STATE_BUFFERING || it.state == PlaybackStateCompat.STATE_PLAYING -> transportControls.pause()
                    it.actions and PlaybackStateCompat.ACTION_PLAY != 0L -> transportControls.play()
                    it.actions and PlaybackStateCompat.ACTION_PLAY_PAUSE != 0L -> {
                        if (it.state == PlaybackStateCompat.STATE_PAUSED) {
                            transportControls.play()
                        }
                    }
                }
            }
        } else {
            transportControls.playFromMediaId(mediaId, null)
        }
    }

    fun showImage(position: Int, list: ArrayList<CacheSource>, view: View) {
        // Visible is posted here and posted again by the activity once the list arrives.
        showImages.postValue(DataBinding.Visible.Visible)
        this.position = position
        this.clickView = view
        showImg.postValue(list)
    }

    fun startReadTbs(uri: String) {
        // The activity observes this and opens the uri with the QbSdk file reader.
        officeSourceDisplay.postValue(uri)
    }
}
