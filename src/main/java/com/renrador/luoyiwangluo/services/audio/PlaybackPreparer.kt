/*
 * Turns media-session prepare and play requests into ExoPlayer playlists built from MusicSource.
 * Both handlers run inside musicSource.whenReady, choose a list and a start index, and pass them
 * to play. play chains one media source per item, in list order, into a ConcatenatingMediaSource,
 * prepares the player with it and seeks to the chosen index. The URI, plain prepare and custom
 * command hooks do nothing.
 */
package com.renrador.luoyiwangluo.services.audio

import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.renrador.luoyiwangluo.services.audio.exts.toUri
import com.renrador.luoyiwangluo.services.audio.labs.MusicSource

/**
 * 按 mediaId 或搜索词准备播放：以来源中的全部音频组成播放队列，从选中的一首开始
 */
class PlaybackPreparer(
    private val musicSource: MusicSource,
    private val exoPlayer: ExoPlayer,
    private val dataSourceFactory: DataSource.Factory
) : MediaSessionConnector.PlaybackPreparer {

    /**
     * This bitmask is what MediaSessionConnector is told this preparer accepts. The URI actions
     * are left out, which matches the empty onPrepareFromUri.
     */
    override fun getSupportedPrepareActions(): Long =
        PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID or
                PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or
                PlaybackStateCompat.ACTION_PREPARE_FROM_SEARCH or
                PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH

    override fun onPrepare() = Unit

    override fun onPrepareFromMediaId(mediaId: String?, extras: Bundle?) {
        musicSource.whenReady {
            val list = musicSource.toList()
            // Items are matched on METADATA_KEY_MEDIA_ID. An id that matches no item leaves the
            // player as it was.
            val itemToPlay = list.find { item ->
                item.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == mediaId
            }
            if (itemToPlay != null) {
                // The whole source becomes the playlist. For example, if the chosen item is third
                // in the list, playback starts at index 2 with the other items queued around it.
                play(list, list.indexOf(itemToPlay))
            }
        }
    }

    override fun onPrepareFromSearch(query: String?, extras: Bundle?) {
        musicSource.whenReady {
            // A null query becomes "" and null extras become Bundle.EMPTY. An empty result list
            // changes nothing.
            val list = musicSource.search(query ?: "", extras ?: Bundle.EMPTY)
            if (list.isNotEmpty()) {
                // Search results start from their first match.
                play(list, 0)
            }
        }
    }

    override fun onPrepareFromUri(uri: Uri?, extras: Bundle?) = Unit

    override fun getCommands(): Array<String>? = null

    override fun onCommand(player: Player?, command: String?, extras: Bundle?, cb: ResultReceiver?) = Unit

    private fun play(list: List<MediaMetadataCompat>, index: Int) {
        val concatenatingMediaSource = ConcatenatingMediaSource()
        // Each item's description is set as the tag of its source. An item without a media URI
        // gets Uri.EMPTY through toUri.
        list.forEach { metadata ->
            concatenatingMediaSource.addMediaSource(
                ExtractorMediaSource.Factory(dataSourceFactory)
                    .setTag(metadata.description)
                    .createMediaSource(metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI).toUri())
            )
        }
        // The player is prepared before seeking. The index is a window of the concatenated source,
        // so it equals the item's position in list.
        exoPlayer.prepare(concatenatingMediaSource)
        exoPlayer.seekTo(index, 0)
    }
}
