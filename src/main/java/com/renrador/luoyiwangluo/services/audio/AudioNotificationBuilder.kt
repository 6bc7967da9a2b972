/*
 * Builds the media-style playback notification from a media session's current metadata and
 * playback state. On API 26 and later it first creates a low-importance channel if that channel
 * does not exist yet. The previous, play, pause, next and stop buttons are built once in the
 * constructor as PendingIntents that deliver media-button events for the matching actions to the
 * app's MediaButtonReceiver. buildNotification chooses which of these buttons to add from the
 * session's supported actions and state. It is a suspend function because decoding the artwork
 * from a content Uri runs on the IO dispatcher.
 */
package com.renrador.luoyiwangluo.services.audio

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver
import com.renrador.luoyiwangluo.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.FileNotFoundException

/**
 * Used both as the notification channel id and as the channel passed to every builder.
 */
const val AUDIO_CHANNEL = "com.renrador.luoyiwangluo.services.audio"

const val AUDIO_CHANNEL_NOTIFICATION_ID = 11411984

class AudioNotificationBuilder(private val context: Context) {

    /**
     * The platform manager is used directly because channel queries and creation exist only on API
     * 26 and later.
     */
    private val platNotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private val skipToPreviousAction = NotificationCompat.Action(
        R.drawable.exo_notification_previous, "上一个",
        MediaButtonReceiver.buildMediaButtonPendingIntent(
            context,
            PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
        )
    )

    private val playAction = NotificationCompat.Action(
        R.drawable.exo_notification_play, "播放",
        MediaButtonReceiver.buildMediaButtonPendingIntent(
            context, PlaybackStateCompat.ACTION_PLAY
        )
    )

    private val pauseAction = NotificationCompat.Action(
        R.drawable.exo_notification_pause, "暂停",
        MediaButtonReceiver.buildMediaButtonPendingIntent(
            context, PlaybackStateCompat.ACTION_PAUSE
        )
    )

    private val skipToNextAction = NotificationCompat.Action(
        R.drawable.exo_notification_next, "下一个",
        MediaButtonReceiver.buildMediaButtonPendingIntent(
            context, PlaybackStateCompat.ACTION_SKIP_TO_NEXT
        )
    )

    /**
     * Sent both by the media-style cancel button and when the user swipes the notification away.
     */
    private val stopPendingIntent = MediaButtonReceiver.buildMediaButtonPendingIntent(
        context, PlaybackStateCompat.ACTION_STOP
    )

    suspend fun buildNotification(sessionToken: MediaSessionCompat.Token): Notification {
        if (shouldCreateNowPlayingChannel()) {
            createNowPlayingChannel()
        }

        // A fresh controller reads the session's current metadata and state every time the
        // notification is rebuilt.
        val controller = MediaControllerCompat(context, sessionToken)
        val description = controller.metadata.description
        val playbackState = controller.playbackState

        val builder = NotificationCompat.Builder(
            context,
            AUDIO_CHANNEL
        )

        // Index of the play/pause action shown in the compact view
        var actionsInCompact = 0

        // Infix `and` binds tighter than `!=`, so this tests the masked action bit against zero.
        if (playbackState.actions and PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS != 0L) {
            builder.addAction(skipToPreviousAction)
            actionsInCompact++
        }

        // While playing or buffering the middle button pauses; otherwise it plays, if the session
        // supports PLAY, or supports PLAY_PAUSE and is paused (`&&` binds before `||`).
        if (playbackState.state == PlaybackStateCompat.STATE_PLAYING
            || playbackState.state == PlaybackStateCompat.STATE_BUFFERING
        ) {
            builder.addAction(pauseAction)
        } else if (playbackState.actions and PlaybackStateCompat.ACTION_PLAY != 0L
            || playbackState.actions and PlaybackStateCompat.ACTION_PLAY_PAUSE != 0L && playbackState.state == PlaybackStateCompat.STATE_PAUSED
        ) {
            builder.addAction(playAction)
        }

        if (playbackState.actions and PlaybackStateCompat.ACTION_SKIP_TO_NEXT != 0L) {
            builder.addAction(skipToNextAction)
        }

        // With a previous button present the count is 1, so the compact view shows the play/pause
        // button at index 1; without it the count is 0.
        val mediaStyle = MediaStyle()
            .setCancelButtonIntent(stopPendingIntent)
            .setMediaSession(sessionToken)
            .setShowActionsInCompactView(actionsInCompact)
            .setShowCancelButton(true)

        // A missing icon Uri, or one that cannot be opened or decoded, leaves the notification
        // without a large icon.
        val largeIcon: Bitmap? = description.iconUri?.let { resolveUriAsBitmap(it) }

        return builder
            .setContentIntent(controller.sessionActivity)
            .setColorized(false)
            .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setContentText(description.subtitle)
            .setContentTitle(description.title)
            .setDeleteIntent(stopPendingIntent)
            .setLargeIcon(largeIcon)
            .setOnlyAlertOnce(true)
            .setSmallIcon(R.mipmap.icon)
            .setStyle(mediaStyle)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .build()
    }

    private fun shouldCreateNowPlayingChannel(): Boolean {
        // Short-circuit evaluation keeps the API 26 channel lookup from running on older releases.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !nowPlayingChannelExists()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun nowPlayingChannelExists() =
        platNotificationManager.getNotificationChannel(AUDIO_CHANNEL) != null

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNowPlayingChannel() {
        val channel = NotificationChannel(
            AUDIO_CHANNEL, "播放中", NotificationManager.IMPORTANCE_LOW
        ).apply {
            description = "在" + context.packageName + "中播放音频"
        }
        platNotificationManager.createNotificationChannel(channel)
    }

    internal suspend fun resolveUriAsBitmap(uri: Uri): Bitmap? {
        // Opening and decoding the file are blocking I/O, so they run off the caller's dispatcher.
        return withContext(Dispatchers.IO) {
            var result: Bitmap? = null
            val fileDescriptor: ParcelFileDescriptor? = try {
                context.contentResolver.openFileDescriptor(uri, "r")
            } catch (e: FileNotFoundException) {
                null
            } catch (e: SecurityException) {
                null
            }
            fileDescriptor?.let {
                // decodeFileDescriptor returns null for data it cannot decode, and the descriptor
                // is closed after decoding either way.
                result = BitmapFactory.decodeFileDescriptor(fileDescriptor.fileDescriptor)
                it.close()
            }
            return@withContext result
        }
    }

}
