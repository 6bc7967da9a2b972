/*
 * Keeps one connection to the audio service through MediaBrowserCompat and republishes the
 * service's state as LiveData. Construction calls connect(). Once connected,
 * MediaBrowserConnectionCallback builds the MediaControllerCompat and registers
 * MediaControllerCallback, which posts each playback-state, metadata, queue, repeat-mode and
 * session-event change to its LiveData. Custom commands go out through sendCommand only while the
 * browser is connected. transportControls and skipToQueueItemFirst read mediaController, which is
 * assigned only in onConnected, so reading them earlier throws
 * UninitializedPropertyAccessException.
 */
package com.renrador.luoyiwangluo.services.audio.common

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.MutableLiveData

/**
 * 未连接时的播放状态
 */
val EMPTY_PLAYBACK_STATE: PlaybackStateCompat = PlaybackStateCompat.Builder()
    .setState(PlaybackStateCompat.STATE_NONE, 0, 0f)
    .build()

/**
 * 未播放时的占位元数据
 */
val NOTHING_PLAYING: MediaMetadataCompat = MediaMetadataCompat.Builder()
    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, "")
    .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, 0)
    .build()

/**
 * 与 AudioPlayerService 的连接（全局唯一），以 LiveData 提供播放状态，并发送播放服务的自定义命令
 */
class AudioServiceConnection(context: Context, serviceComponent: ComponentName) {
    // postValue lets this object be built off the main thread. The starting values are delivered
    // later on the main thread, so value can read null right after construction.
    val isConnected = MutableLiveData<Boolean>().apply { postValue(false) }
    val networkFailure = MutableLiveData<Boolean>().apply { postValue(false) }
    val playbackState = MutableLiveData<PlaybackStateCompat>().apply { postValue(EMPTY_PLAYBACK_STATE) }
    val nowPlaying = MutableLiveData<MediaMetadataCompat>().apply { postValue(NOTHING_PLAYING) }
    // Has no starting value: null until the first onQueueChanged.
    val currentQueue = MutableLiveData<List<MediaSessionCompat.QueueItem>>()
    val mediaRepeatMode = MutableLiveData<Int>().apply { postValue(PlaybackStateCompat.REPEAT_MODE_NONE) }
    val speed = MutableLiveData<Float>().apply { postValue(1f) }

    /**
     * 播放列表已送达服务并就绪，可以开始播放
     */
    val needPlay = MutableLiveData<Boolean>()

    // Reads the lateinit mediaController, so it needs isConnected to have become true first.
    val transportControls: MediaControllerCompat.TransportControls
        get() = mediaController.transportControls

    /**
     * 当前播放位置（毫秒），播放中按经过的时间推算
     */
    val currentPosition: Long
        get() {
            // A null state, meaning nothing has been delivered yet, gives position 0.
            val state = playbackState.value ?: return 0
            // Paused, stopped and other non-playing states return the last reported position
            // unchanged.
            if (state.state != PlaybackStateCompat.STATE_PLAYING) return state.position
            val elapsed = SystemClock.elapsedRealtime() - state.lastPositionUpdateTime
            // For example: position 10000 ms, last update 2000 ms ago, speed 1.5, giving 10000 +
            // 2000 × 1.5 = 13000. The result is not capped at the track's duration.
            return (state.position + elapsed * state.playbackSpeed).toLong()
        }

    // Property initializers run in order. This callback must exist before the browser below is
    // built with it, and connect() starts during construction.
    private val mediaBrowserConnectionCallback = MediaBrowserConnectionCallback(context)
    private val mediaBrowser = MediaBrowserCompat(
        context,
        serviceComponent,
        mediaBrowserConnectionCallback, null
    ).apply { connect() }
    // Assigned only in onConnected. A later reconnect replaces it with a new controller.
    private lateinit var mediaController: MediaControllerCompat

    /**
     * 更换播放列表（JsonCatalog 的 json），服务就绪后 needPlay 收到 true
     */
    fun sendChangeListCommand(json: String) =
        sendCommand("change_list", Bundle().apply { putString("change_list", json) }) { _, _ ->
            needPlay.postValue(true)
        }

    /**
     * 显示或隐藏播放小窗
     */
    fun sendShowWindowCommand(show: Boolean) =
        sendCommand("show_windows", Bundle().apply { putBoolean("show_windows", show) })

    /**
     * 是否允许显示播放小窗
     */
    fun sendCanShowWindowCommand(canShow: Boolean) =
        sendCommand("can_show_windows", Bundle().apply { putBoolean("can_show_windows", canShow) })

    // speed is updated only when the service answers the command, not when it is sent. If not
    // connected, nothing is posted and false is returned.
    fun sendSpeed(value: Float) =
        sendCommand("speed", Bundle().apply { putFloat("speed", value) }) { _, _ ->
            speed.postValue(value)
        }

    /**
     * 从队列的第一首开始播放
     */
    fun skipToQueueItemFirst() {
        // A null or empty queue does nothing.
        val first = mediaController.queue?.firstOrNull()
        if (first != null) {
            // The skip is issued before play, so playback starts at the first item rather than at
            // the current one.
            transportControls.skipToQueueItem(first.queueId)
            transportControls.play()
        }
    }

    // Returns whether the command was sent, not whether it succeeded. The callback receives 0 with
    // the result data, or -1 with the error data.
    private fun sendCommand(
        action: String,
        parameters: Bundle?,
        resultCallback: ((Int, Bundle?) -> Unit)? = null
    ): Boolean = if (mediaBrowser.isConnected) {
        mediaBrowser.sendCustomAction(action, parameters, object : MediaBrowserCompat.CustomActionCallback() {
            override fun onResult(action: String?, extras: Bundle?, resultData: Bundle?) {
                resultCallback?.invoke(0, resultData)
            }

            override fun onError(action: String?, extras: Bundle?, data: Bundle?) {
                resultCallback?.invoke(-1, data)
            }
        })
        true
    } else {
        false
    }

    private inner class MediaBrowserConnectionCallback(private val context: Context) :
        MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            // The session token is only available once the browser is connected, which is why the
            // controller is built here and not in the constructor.
            mediaController = MediaControllerCompat(context, mediaBrowser.sessionToken).apply {
                registerCallback(MediaControllerCallback())
            }
            // Posted after the controller exists, so isConnected observers can use
            // transportControls right away.
            isConnected.postValue(true)
        }

        override fun onConnectionSuspended() {
            // Only the flag changes. mediaController keeps the old controller.
            isConnected.postValue(false)
        }

        override fun onConnectionFailed() {
            isConnected.postValue(false)
        }
    }

    private inner class MediaControllerCallback : MediaControllerCompat.Callback() {

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            // A null state is mapped to EMPTY_PLAYBACK_STATE, so observers get a non-null value
            // from every callback.
            playbackState.postValue(state ?: EMPTY_PLAYBACK_STATE)
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            // Null metadata, or metadata without a media ID, becomes NOTHING_PLAYING.
            nowPlaying.postValue(
                if (metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == null) NOTHING_PLAYING
                else metadata
            )
        }

        override fun onQueueChanged(queue: MutableList<MediaSessionCompat.QueueItem>?) {
            // A null queue becomes an empty list.
            currentQueue.postValue(queue ?: listOf())
        }

        override fun onRepeatModeChanged(repeatMode: Int) {
            mediaRepeatMode.postValue(repeatMode)
        }

        override fun onSessionEvent(event: String?, extras: Bundle?) {
            super.onSessionEvent(event, extras)
            // Only this one event is handled. networkFailure is set true here, and nothing in this
            // class sets it back to false.
            when (event) {
                "lywl_net_failed" -> networkFailure.postValue(true)
            }
        }

        override fun onSessionDestroyed() {
            // A destroyed session is treated like a suspended connection: isConnected becomes
            // false.
            mediaBrowserConnectionCallback.onConnectionSuspended()
        }
    }

    companion object {
        @Volatile
        private var instance: AudioServiceConnection? = null

        fun getInstance(context: Context, serviceComponent: ComponentName) =
            instance ?: synchronized(this) {
                instance ?: AudioServiceConnection(context, serviceComponent)
                    .also { instance = it }
            }
    }
}
