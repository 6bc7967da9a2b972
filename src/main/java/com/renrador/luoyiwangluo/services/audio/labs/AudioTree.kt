/*
 * Groups MusicSource items into a two-level map keyed by media ID. BROWSABLE_ROOT lists one
 * browsable entry per album, and each album name lists that album's items. refresh builds the new
 * map without holding the lock, then swaps its contents in under the lock. get reads under the
 * same lock and returns a copy.
 */
package com.renrador.luoyiwangluo.services.audio.labs

import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat

/**
 * 浏览树的根
 */
const val BROWSABLE_ROOT = "/"

/**
 * 播放服务的浏览树：根下为专辑，专辑下为音频
 */
class AudioTree(private val context: Context, musicSource: MusicSource) {
    private val mediaIdToChildren = mutableMapOf<String, MutableList<MediaMetadataCompat>>()

    init {
        refresh(musicSource)
    }

    /**
     * 按新的来源重建浏览树
     */
    fun refresh(musicSource: MusicSource) {
        val tree = mutableMapOf<String, MutableList<MediaMetadataCompat>>()
        val rootList = mutableListOf<MediaMetadataCompat>()
        tree[BROWSABLE_ROOT] = rootList
        for (item in musicSource) {
            // Items without an album are grouped under the empty-string key.
            val album = item.getString(MediaMetadataCompat.METADATA_KEY_ALBUM) ?: ""
            // An album's first item creates both its child list and its root entry, so the art URI
            // comes from that first item. For example, items A(X), B(Y), C(X) give root [X, Y], X
            // to [A, C] and Y to [B].
            val albumChildren = tree[album] ?: mutableListOf<MediaMetadataCompat>().also {
                tree[album] = it
                rootList += MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, album)
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, album)
                    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, album)
                    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI,
                        item.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI))
                    .putLong(METADATA_FLAGS, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE.toLong())
                    .build()
            }
            albumChildren += item
        }
        // Clear and putAll happen together under the lock, so get never sees a half-filled tree.
        synchronized(mediaIdToChildren) {
            mediaIdToChildren.clear()
            mediaIdToChildren.putAll(tree)
        }
    }

    /**
     * Returns null for an unknown ID. The returned copy cannot change the tree.
     */
    operator fun get(mediaId: String): List<MediaMetadataCompat>? =
        synchronized(mediaIdToChildren) { mediaIdToChildren[mediaId]?.toList() }
}
