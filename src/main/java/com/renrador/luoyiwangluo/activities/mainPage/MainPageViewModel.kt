/*
 * Holds the main page's shared UI state as LiveData and connects it to an audio service
 * connection. Visibility flags, score text and search fields get their first values in init.
 * playAudio sends a Gson-serialized catalog to the service and records the chosen mediaId and
 * parentId. needDisplay reports that mediaId on each needPlay emission, and playMediaId either
 * toggles playback or starts it. audioServiceConnection is lateinit and must be assigned before
 * playAudio, playMediaId or the first read of needDisplay.
 */
package com.renrador.luoyiwangluo.activities.mainPage

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PLAY
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PLAY_PAUSE
import android.support.v4.media.session.PlaybackStateCompat.STATE_BUFFERING
import android.support.v4.media.session.PlaybackStateCompat.STATE_PAUSED
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.google.gson.Gson
import com.renrador.luoyiwangluo.dataBeans.Entity3201
import com.renrador.luoyiwangluo.services.audio.common.AudioServiceConnection
import com.renrador.luoyiwangluo.services.audio.labs.JsonCatalog
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.mvvm.BaseViewModel

import java.util.concurrent.ConcurrentHashMap

class MainPageViewModel : BaseViewModel() {
    val searchSelf = 2998
    private val model = MainPageModel(this)
    val showBottom = MutableLiveData<DataBinding.Visible>()
    val showAdd = MutableLiveData<DataBinding.Visible>()
    val showImages = MutableLiveData<DataBinding.Visible>()
    val showSave = MutableLiveData<DataBinding.Visible>()
    val showScore = MutableLiveData<DataBinding.Visible>()
    val showManager = MutableLiveData<DataBinding.Visible>()
    val scoreText = MutableLiveData<String>()
    val showOrient = MutableLiveData<DataBinding.Visible>()
    /**
     * ConcurrentHashMap permits access from several threads but rejects null keys and values.
     */
    val scoreMap = ConcurrentHashMap<Long, String>()
    val moreClicked = MediatorLiveData<View>()
    val searchKey = MutableLiveData<String?>()
    val searchType = MutableLiveData<String?>()
    val showClear = MutableLiveData<DataBinding.Visible>()
    lateinit var audioServiceConnection: AudioServiceConnection
    /**
     * This is built on first access, so audioServiceConnection must be set by then. Each needPlay
     * emission maps to the mediaId held at that moment, not to the emitted value, so observers see
     * the id last recorded by playAudio.
     */
    val needDisplay: LiveData<String> by lazy {
        Transformations.map(audioServiceConnection.needPlay) {
            mediaId
        }
    }
    var mediaId = ""
    var parentId = ""

    fun showPlusBubble(more: AppCompatImageView) {
        // postValue delivers on the main thread later, and if it is called twice before delivery,
        // only the last view reaches observers.
        moreClicked.postValue(more)
    }

    var data: Entity3201.ForumData? = null
    /**
     * When the service is not connected, the list change is skipped, but mediaId and parentId are
     * still recorded.
     */
    fun playAudio(jsonMusic: JsonCatalog, mediaId: String, parentId: String) {
        if (audioServiceConnection.isConnected.value == true) {
            val jsonData: String = Gson().toJson(jsonMusic)
            audioServiceConnection.sendChangeListCommand(jsonData)
        }
        this.mediaId = mediaId
        this.parentId = parentId
    }

    fun playMediaId(mediaId: String) {
        val mediaMetadata = audioServiceConnection.nowPlaying.value
        val transportControls = audioServiceConnection.transportControls

        // This is true only for paused, playing or buffering, and a null playback state counts as
        // not prepared.
        val isPrepared = audioServiceConnection.playbackState.value?.let {
            (it.state == STATE_PAUSED) ||
                    (it.state == STATE_PLAYING) ||
                    (it.state == STATE_BUFFERING)
        } ?: false

        // The same id while prepared toggles the current item, while a different id or a stopped
        // or unknown state starts that id fresh. For example, with PAUSED, the same id and only
        // ACTION_PLAY_PAUSE set, play() runs; with neither action bit set, nothing happens.
        if (isPrepared &&
            mediaId == mediaMetadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
        ) {
            audioServiceConnection.playbackState.value?.let { playbackState ->
                when {
                    playbackState.state == STATE_BUFFERING || playbackState.state == STATE_PLAYING ->
                        transportControls.pause()
                    // play is enabled if the play action, or play/pause while paused, is supported
                    (playbackState.actions and ACTION_PLAY) != 0L ||
                            ((playbackState.actions and ACTION_PLAY_PAUSE) != 0L &&
                                    playbackState.state == STATE_PAUSED) ->
                        transportControls.play()
                }
            }
        } else {
            transportControls.playFromMediaId(mediaId, null)
        }
    }

    /**
     * Posted values reach observers asynchronously, so reading .value right after construction can
     * still return null.
     */
    init {
        showBottom.postValue(DataBinding.Visible.Visible)
        showAdd.postValue(DataBinding.Visible.Visible)
        showImages.postValue(DataBinding.Visible.Gone)
        showSave.postValue(DataBinding.Visible.Gone)
        showScore.postValue(DataBinding.Visible.Gone)
        scoreText.postValue("")
        showManager.postValue(DataBinding.Visible.Gone)
        searchKey.postValue("")
        searchType.postValue("书架")
        showClear.postValue(DataBinding.Visible.Gone)
        showOrient.postValue(DataBinding.Visible.Gone)
    }

    var currentImage: Entity3201.ForumData.Content.PictureBean? = null

    fun startReadTbs(uri: String) {
        // This is posted like the other values, so rapid calls before delivery keep only the last
        // uri.
        officeSourceDisplay.postValue(uri)
    }

    val officeSourceDisplay = MediatorLiveData<String>()
    /**
     * Like scoreMap, this map is safe to share across threads but cannot hold null keys or values.
     */
    val orientMap = ConcurrentHashMap<Int, Boolean>()
}
