/*
 * Serves audio playback through a media session and exposes the playlist to media-browser clients.
 * The playlist arrives as JSON through the change_list custom action, which replaces mediaSource,
 * loads it on serviceScope and, once it is ready, refreshes the browse tree and wires a
 * MediaSessionConnector to the single ExoPlayer. Browse, search and custom-action requests hand
 * their reply to mediaSource.whenReady; when that returns false, the reply is detached and sent
 * once the source becomes ready. The service also shows, hides and removes a floating window owned
 * by LywlApplication, and it can add that window only while canShow is set. It releases the
 * session, the player and the coroutine scope when it is destroyed.
 */
package com.renrador.luoyiwangluo.services.audio

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.media.MediaBrowserServiceCompat
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.services.audio.labs.AudioTree
import com.renrador.luoyiwangluo.services.audio.labs.JsonSource
import com.renrador.luoyiwangluo.services.audio.labs.MusicSource
import com.renrador.luoyiwangluo.services.audio.labs.SourceState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

const val NETWORK_FAILURE = "lywl_net_failed"

const val USER_ARGENT = "LYWL_AUDIO"

class AudioPlayerService : MediaBrowserServiceCompat() {
    /**
     * 获取Service要使用的浏览树
     */
    private val browserTree: AudioTree by lazy {
        // Built from whichever mediaSource is current on first use; change_list later calls
        // refresh so the tree follows the new source.
        AudioTree(applicationContext, mediaSource)
    }
    /**
     * 播放的音频来源（收到 change_list 之前为已就绪的空列表）
     */
    private var mediaSource: MusicSource = JsonSource(this).apply { state = SourceState.INITIALIZED }
    /**
     * Passing true to setAudioAttributes below lets the player request and give up audio focus
     * itself.
     */
    private val mAudioAttributes: AudioAttributes = AudioAttributes.Builder()
            .setContentType(C.CONTENT_TYPE_MUSIC)
            .setUsage(C.USAGE_MEDIA)
            .build()
    /**
     *  唯一的播放器
     */
    private val exoPlayerLazy = lazy {
        ExoPlayerFactory.newSimpleInstance(this@AudioPlayerService).apply {
            setAudioAttributes(mAudioAttributes, true)
        }
    }
    private val exoPlayer: ExoPlayer by exoPlayerLazy
    /**
     * 获取MediaSessionCallback
     */
    val mediasessionCallback: MediaSessionCompat.Callback = MediaSessionCallback()

    private fun setShowWindow(showWindow: Boolean) {
        // The flag is stored before the view calls, so it changes even when the window is not
        // attached and updateViewLayout throws.
        this.showWindow = showWindow
        try {
            LywlApplication.instance.windowView.visibility = if (showWindow) View.VISIBLE else View.INVISIBLE
            LywlApplication.instance.wm.updateViewLayout(LywlApplication.instance.windowView, LywlApplication.instance.layoutParams)
        } catch (e: Exception) {
        }
    }

    /**
     * Set only by the can_show_windows action and cleared by a successful dismissWindow;
     * showWindow adds the view only while it is true.
     */
    private var canShow: Boolean = false
    private var showWindow: Boolean = false
    /**
     * 获取MediaSessionConnector
     */
    private lateinit var mediaSessionConnector: MediaSessionConnector

    /**
     * 获取MediaControllerCallback
     */
    private val mediaControllerCallback = MediaControllerCallback(this)
    /**
     * 获取MediaControllerCompat
     */
    internal lateinit var mediaController: MediaControllerCompat
    /**
     * NotificationManagerCompat 获取一个实例来管理发布的通知
     * Notification
     */
    internal lateinit var notificationBuilder: AudioNotificationBuilder
    internal lateinit var notificationManager: NotificationManagerCompat

    override fun onCustomAction(action: String, extras: Bundle?, result: Result<Bundle>) {
        when (action) {
            "show_windows" -> {
                setShowWindow(extras?.getBoolean("show_windows") ?: false)
                // The reply carries the current window flag under "finsh" and is delivered only
                // once the media source is ready.
                if (!mediaSource.whenReady {
                            try {
                                val intent = Bundle()
                                intent.putBoolean("finsh", showWindow)
                                result.sendResult(intent)
                            } catch (e: Exception) {
                            }
                        }
                ) {
                    result.detach()
                }
                return
            }
            "can_show_windows" -> {
                // A missing Bundle or key counts as false.
                canShow = (extras?.getBoolean("can_show_windows") ?: false)
                if (!mediaSource.whenReady {
                            try {
                                val intent = Bundle()
                                intent.putBoolean("finsh", canShow)
                                result.sendResult(intent)
                            } catch (e: Exception) {
                            }
                        }
                ) {
                    result.detach()
                }
                return
            }
            "change_list" -> {
                // The old source is dropped at once, so browse and search requests after this
                // point wait on the new source.
                mediaSource = JsonSource(applicationContext)
                serviceScope.launch {
                    // The load runs on the main-dispatcher scope, and an absent JSON string loads
                    // as an empty object.
                    mediaSource.load(extras?.getString("change_list") ?: "{}")
                }
                mediaSource.whenReady {
                    if (it) {
                        for (description in mediaSource) {
                        }
                        // Runs only when the new source loaded successfully; on failure the tree
                        // and the connector are left unchanged.
                        browserTree.refresh(mediaSource)
                        // A new connector binds the existing player, a preparer over the new
                        // source and a queue navigator to the same session.
                        mediaSessionConnector = MediaSessionConnector(mediaSession).apply {
                            setPlayer(exoPlayer)
                            setPlaybackPreparer(
                                    PlaybackPreparer(
                                            mediaSource,
                                            exoPlayer,
                                            DefaultDataSourceFactory(this@AudioPlayerService,
                                                    Util.getUserAgent(this@AudioPlayerService, "LYWL_AUDIO"),
                                                    null)
                                    )
                            )
                            setQueueNavigator(AudioQueueNavigator(mediaSession))
                        }
                        // Re-applies the flags that onCreate set on the session.
                        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                                or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
                                or MediaSessionCompat.FLAG_HANDLES_QUEUE_COMMANDS)
                    }
                }
                if (!mediaSource.whenReady {
                            try {
                                val intent = Bundle()
                                intent.putString("finsh", "finsh")
                                result.sendResult(intent)
                            } catch (e: Exception) {
                            }
                        }
                ) {
                    result.detach()
                }
            }
            "remove" -> {

                val newList = ArrayList<MediaSessionCompat.QueueItem>()
                // Walks the session's queue and asks the controller to remove each item whose
                // queue id equals the requested id.
                for (item in mediaController.queue) {
                    val id = item.queueId
                    if (extras != null && id == extras.getLong("remove")) {
                        mediaController.removeQueueItem(item.description)
                    } else {
                        newList.add(item)
                    }
                }
                if (!mediaSource.whenReady {
                            try {
                                val intent = Bundle()
                                intent.putBoolean("finsh", showWindow)
                                result.sendResult(intent)
                            } catch (e: Exception) {
                            }
                        }
                ) {
                    result.detach()
                }
            }
            "speed" -> {
                val speed = if (extras != null) {
                    extras.getFloat("speed")
                } else {
                    1.0f
                }
                // The pitch stays at 1.0, so only the tempo changes; a missing Bundle plays at
                // normal speed, and this call creates the player if none exists yet.
                exoPlayer.playbackParameters = PlaybackParameters(speed, 1.0f)
                if (!mediaSource.whenReady {
                            try {
                                val intent = Bundle()
                                intent.putBoolean("finsh", showWindow)
                                result.sendResult(intent)
                            } catch (e: Exception) {
                            }
                        }
                ) {
                    result.detach()
                }
            }
            else -> {
                // The base class replies with an error for actions it does not know.
                super.onCustomAction(action, extras, result)
            }
        }
    }

    private val serviceJob = SupervisorJob()
    /**
     * SupervisorJob keeps a failing child from cancelling the others, and every launched job ends
     * when onDestroy cancels serviceJob.
     */
    internal val serviceScope = CoroutineScope(Dispatchers.Main + serviceJob)
    internal lateinit var mediaSession: MediaSessionCompat
    internal lateinit var becomingNoisyReceiver: BecomingNoisyReceiver
    /**
     * Not read or written anywhere in this class.
     */
    internal var isForegroundService = false

    internal fun removeNowPlayingNotification() {
        // Remove notification
        stopForeground(true)
    }

    override fun onCreate() {
        super.onCreate()
        // Tapping the session opens the app's launch activity; with no launch intent the session
        // has no activity.
        val sessionActivityIntent = packageManager?.getLaunchIntentForPackage(packageName)?.let {
            PendingIntent.getActivity(this, 0, it, 0)
        }
        mediaSession = MediaSessionCompat(this, "LywlAudioPlayerService")
                .apply {
                    setSessionActivity(sessionActivityIntent)
                    setCallback(mediasessionCallback)
                    isActive = true
                }
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
                or MediaSessionCompat.FLAG_HANDLES_QUEUE_COMMANDS)
        // Publishing the token in onCreate lets the browser framework hand this session to
        // connecting clients.
        sessionToken = mediaSession.sessionToken
        @Suppress("LeakingThis")
        mediaController = MediaControllerCompat(this@AudioPlayerService, mediaSession).apply { registerCallback(mediaControllerCallback) }
        notificationBuilder = AudioNotificationBuilder(this)
        notificationManager = NotificationManagerCompat.from(this)
        // Created here but not registered; register and unregister are called from elsewhere.
        becomingNoisyReceiver =
                BecomingNoisyReceiver(
                        this,
                        mediaSession.sessionToken
                )
    }

    internal fun showWindow() {
        if (canShow) {
            try {
                // Any failure to add the view is ignored, so a repeated add does nothing visible.
                LywlApplication.instance.wm.addView(LywlApplication.instance.windowView, LywlApplication.instance.layoutParams)
            } catch (e: Exception) {
            }
        }
    }

    private fun visibleWindow() {
        LywlApplication.instance.windowView.visibility = View.VISIBLE
    }

    private fun invisibleWindow() {
        // GONE also frees the view's layout space, unlike the INVISIBLE set by setShowWindow.
        LywlApplication.instance.windowView.visibility = View.GONE
    }

    internal fun dismissWindow() {
        try {
            LywlApplication.instance.wm.removeView(LywlApplication.instance.windowView)
            // Cleared only when removeView succeeds, because the line sits after it inside the
            // try.
            canShow = false
        } catch (e: Exception) {
        }
    }


    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Stops playback and resets the player's state when the app's task is swiped away; this
        // also creates the player if none exists yet.
        exoPlayer.stop(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The session is deactivated before release so that clients stop treating it as the active
        // player.
        mediaSession.isActive = false
        mediaSession.release()
        // A service that never played has no player to release, and none is made for it here.
        if (exoPlayerLazy.isInitialized()) exoPlayer.release()
        serviceJob.cancel()
    }

    override fun onLoadChildren(
            parentMediaId: String,
            result: Result<List<MediaBrowserCompat.MediaItem>>
    ) {
        // If the media source is ready, the results will be set synchronously here.
        if (!mediaSource.whenReady {
                    if (it) {
                        // An unknown parent id yields null children, which is sent as the reply.
                        val children = browserTree[parentMediaId]?.map {
                            MediaBrowserCompat.MediaItem(
                                    it.description, it.getLong(
                                        "com.renrador.luoyiwangluo.Audio.METADATA_FLAGS").toInt()
                            )
                        }
                        try {
                            result.sendResult(children)
                        } catch (e: Exception) {
                        }
                    } else {
                        // A failed load tells session listeners about the network failure before
                        // an empty reply is sent.
                        mediaSession.

                                sendSessionEvent(
                                        "lywl_net_failed",
                                        null
                                )
                        result.sendResult(null)
                    }
                }
        ) {
            // Otherwise, the results are sent once the source is ready.
            result.detach()
        }
    }

    /**
     * Every client gets the same root "/" with no extras.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?) =
            BrowserRoot("/", null)

    override fun onSearch(
            query: String,
            extras: Bundle?,
            result: Result<List<MediaBrowserCompat.MediaItem>>
    ) {
        if (!mediaSource.whenReady {
                    if (it) {
                        // A missing extras Bundle is replaced by an empty one before searching.
                        val resultSet = mediaSource.search(query, extras ?: Bundle.EMPTY)
                        val itemList = resultSet.map { mediaMetadataCompat ->
                            MediaBrowserCompat.MediaItem(
                                    mediaMetadataCompat.description,
                                    mediaMetadataCompat.getLong("com.renrador.luoyiwangluo.Audio.METADATA_FLAGS").toInt()
                            )
                        }
                        result.sendResult(itemList)
                    } else {
                        result.sendResult(null)
                    }
                }
        ) {
            result.detach()
        }
    }

    /**
     * Pauses playback through its own controller when the audio output becomes noisy, for example
     * when headphones are unplugged.
     */
    inner class BecomingNoisyReceiver(
            private val context: Context,
            sessionToken: MediaSessionCompat.Token
    ) : BroadcastReceiver() {

        private val noisyIntentFilter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)

        private val controller = MediaControllerCompat(context, sessionToken)

        /**
         * Tracks registration so that repeated register or unregister calls are no-ops rather than
         * double registrations or an exception from unregistering.
         */
        private var registered = false

        fun register() {
            if (!registered) {
                context.registerReceiver(this, noisyIntentFilter)
                registered = true
            }
        }

        fun unregister() {
            if (registered) {
                context.unregisterReceiver(this)
                registered = false
            }
        }

        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY) {
                controller.transportControls.pause()
            }
        }
    }

    /**
     * Supplies queue descriptions from the player's timeline rather than from the media source.
     */
    inner class AudioQueueNavigator(mediaSession: MediaSessionCompat) : TimelineQueueNavigator(mediaSession) {
        /**
         * One Window object is reused for every lookup instead of allocating a new one per call.
         */
        private val window = Timeline.Window()
        override fun getMediaDescription(player: Player, windowIndex: Int): MediaDescriptionCompat {
            // Each media source in the timeline must carry a MediaDescriptionCompat as its tag, or
            // the cast throws; passing true asks the timeline to fill in that tag.
            return player.currentTimeline.getWindow(windowIndex, window, true).tag as MediaDescriptionCompat
        }
    }
}
