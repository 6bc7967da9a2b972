/*
 * Keeps two things in step with the media session: a floating window view held by the application
 * (spinning cover art and a progress ring, shown or dismissed) and the service's notification and
 * foreground status. Every callback except onSessionDestroyed re-reads the controller's current
 * playback state and launches updateNotification on the service scope, so notification work runs
 * in a coroutine while window changes happen directly in the callback. updateNotification brings
 * the service into the foreground while buffering or playing and takes it out otherwise, stopping
 * it when the state is none.
 */
package com.renrador.luoyiwangluo.services.audio

import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.MediaMetadataCompat
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.services.audio.common.NOTHING_PLAYING
import com.renrador.luoyiwangluo.services.audio.exts.toUri
import com.renrador.selfview.CircleProgressPercent
import com.tencent.qcloud.tim.uikit.component.CircleImageView
import kotlinx.coroutines.launch

/**
 * Holds no state of its own; the controller, scope, foreground flag, receiver and notification
 * helpers all live on the service.
 */
internal class MediaControllerCallback(private val service: AudioPlayerService) : MediaControllerCompat.Callback() {
    override fun onSessionDestroyed() {
        super.onSessionDestroyed()

        // The window is hidden once the session is gone, whatever the last playback state was.
        service.dismissWindow()

    }

    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
        super.onMetadataChanged(metadata)
        // Uses the controller's playbackState, not the metadata argument; when it is null, no
        // notification update is launched.
        service.mediaController.playbackState?.let { service.serviceScope.launch { updateNotification(it) } }
        // Null metadata and the NOTHING_PLAYING entry, matched by media ID, leave the window
        // untouched.
        if (metadata != null && metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) != NOTHING_PLAYING.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)) {
            service.showWindow()
            // The ring receives the raw METADATA_KEY_DURATION value, which MediaMetadataCompat
            // defines in milliseconds.
            LywlApplication.instance.windowView.findViewById<CircleProgressPercent>(R.id.pause).duration = metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
            val art = Glide.with(service.applicationContext).load(metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI).toUri())
            art.into(LywlApplication.instance.windowView.findViewById<CircleImageView>(R.id.cover))
        }
    }

    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
        super.onPlaybackStateChanged(state)
        service.mediaController.playbackState?.let { service.serviceScope.launch { updateNotification(it) } }
        // Switches on the controller's state, not the callback parameter; inside apply, this.state
        // is the int code, and states such as buffering fall through with no window change.
        service.mediaController.playbackState?.apply {
            when (this.state) {
                PlaybackStateCompat.STATE_STOPPED -> {
                    LywlApplication.instance.windowView.findViewById<CircleImageView>(R.id.cover).clearAnimation()
                    LywlApplication.instance.windowView.findViewById<CircleProgressPercent>(R.id.pause).stop()
                }
                PlaybackStateCompat.STATE_NONE -> {
                    LywlApplication.instance.windowView.findViewById<CircleImageView>(R.id.cover).clearAnimation()
                    LywlApplication.instance.windowView.findViewById<CircleProgressPercent>(R.id.pause).stop()
                    // Only STATE_NONE also dismisses the window; STATE_STOPPED keeps it on screen.
                    service.dismissWindow()
                }
                PlaybackStateCompat.STATE_PLAYING -> {
                    // Turns from 0 to 359 degrees, so the restart at 0 does not repeat the 360
                    // frame; the pivot is the cover view's own pivot, its centre unless set
                    // otherwise.
                    val animation = RotateAnimation(
                            0F,
                            359F,
                            LywlApplication.instance.windowView.findViewById<CircleImageView>(R.id.cover).pivotX,
                            LywlApplication.instance.windowView.findViewById<CircleImageView>(R.id.cover).pivotY
                    )
                    animation.repeatMode = Animation.RESTART
                    animation.fillAfter = false
                    animation.repeatCount = Animation.INFINITE
                    animation.interpolator = LinearInterpolator()
                    // One full turn every 5000 ms at constant speed, repeated without end until
                    // clearAnimation.
                    animation.duration = 5000
                    LywlApplication.instance.windowView.findViewById<CircleImageView>(R.id.cover).startAnimation(animation)
                    LywlApplication.instance.windowView.findViewById<CircleProgressPercent>(R.id.pause).start()
                }
                PlaybackStateCompat.STATE_PAUSED -> {
                    LywlApplication.instance.windowView.findViewById<CircleImageView>(R.id.cover).clearAnimation()
                    // Pausing resets the cover's rotation but only pauses the ring, whereas stop
                    // states stop it.
                    LywlApplication.instance.windowView.findViewById<CircleProgressPercent>(R.id.pause).pause()
                }
            }
        }
    }

    /**
     * Queue changes only refresh the notification; the window is left alone.
     */
    override fun onQueueChanged(queue: MutableList<MediaSessionCompat.QueueItem>?) {
        super.onQueueChanged(queue)
        service.mediaController.playbackState?.let { service.serviceScope.launch { updateNotification(it) } }
    }

    override fun onQueueTitleChanged(title: CharSequence?) {
        super.onQueueTitleChanged(title)
        service.mediaController.playbackState?.let { service.serviceScope.launch { updateNotification(it) } }
    }

    private suspend fun updateNotification(state: PlaybackStateCompat) {
        val updatedState = state.state


        // Skip building a notification when state is "none" or metadata is null.
        val notification = if (service.mediaController.metadata != null
                && updatedState != PlaybackStateCompat.STATE_NONE
        ) {
            // Null when metadata is missing or the state is none, which later decides between
            // posting and removing the notification.
            service.notificationBuilder.buildNotification(service.mediaSession.sessionToken)
        } else {
            null
        }

        when (updatedState) {
            PlaybackStateCompat.STATE_BUFFERING,
            PlaybackStateCompat.STATE_PLAYING -> {
                service.becomingNoisyReceiver.register()

                // Place the service in the foreground, passing it the notification
                // created above.
                if (notification != null) {
                    service.notificationManager.notify(AUDIO_CHANNEL_NOTIFICATION_ID, notification)
                    // The flag makes the startForegroundService and startForeground pair run once
                    // per foreground stretch; later updates only re-notify.
                    if (!service.isForegroundService) {
                        ContextCompat.startForegroundService(
                                service.applicationContext,
                                Intent(service.applicationContext, service::class.java)
                        )
                        // Android expects startForeground to follow startForegroundService
                        // promptly, so the two calls stay together.
                        service.startForeground(AUDIO_CHANNEL_NOTIFICATION_ID, notification)
                        service.isForegroundService = true
                    }
                }
            }
            else -> {
                // Covers paused, stopped, none, error and any other non-playing state.
                service.becomingNoisyReceiver.unregister()

                // If the service is already out of the foreground, nothing further happens here.
                if (service.isForegroundService) {
                    // Leave the foreground while keeping the notification.
                    service.stopForeground(false)
                    service.isForegroundService = false

                    // If playback has ended, also stop the service.
                    if (updatedState == PlaybackStateCompat.STATE_NONE) {
                        // Runs after stopForeground, and the notification is still posted or
                        // removed below.
                        service.stopSelf()
                    }

                    if (notification != null) {
                        service.notificationManager.notify(AUDIO_CHANNEL_NOTIFICATION_ID, notification)
                    } else {
                        // A null notification means metadata is gone or playback is none, so the
                        // notification is cleared.
                        service.removeNowPlayingNotification()
                    }
                }
            }
        }
    }
}
