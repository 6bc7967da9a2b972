/*
 * Defines the playlist source used by the audio service and a base class that manages readiness. A
 * source starts CREATED; when state is set to INITIALIZED or ERROR, every callback queued by
 * whenReady runs once with true only for INITIALIZED, and later whenReady calls run their callback
 * at once. search works over the items the subclass yields as an Iterable.
 */
package com.renrador.luoyiwangluo.services.audio.labs

import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat

/**
 * 元数据中存放 MediaItem 标志（可播放/可浏览）的键
 */
const val METADATA_FLAGS = "com.renrador.luoyiwangluo.Audio.METADATA_FLAGS"

/**
 * 播放服务的音频来源
 */
interface MusicSource : Iterable<MediaMetadataCompat> {

    /**
     * 读取播放列表（JsonCatalog 的 json）
     */
    suspend fun load(json: String)

    /**
     * 来源就绪后执行 [performAction]（参数为是否加载成功）；已就绪时立即执行并返回 true，
     * 否则返回 false，待就绪后再执行
     */
    fun whenReady(performAction: (Boolean) -> Unit): Boolean

    /**
     * 按标题、专辑、作者查找
     */
    fun search(query: String, extras: Bundle): List<MediaMetadataCompat>
}

/**
 * 来源状态
 */
enum class SourceState {
    CREATED, INITIALIZING, INITIALIZED, ERROR
}

/**
 * Subclasses supply load and iteration; onReadyListeners is both the callback queue and the lock.
 */
abstract class AbstractMusicSource : MusicSource {
    private val onReadyListeners = mutableListOf<(Boolean) -> Unit>()

    var state: SourceState = SourceState.CREATED
        set(value) {
            // The lock is the one whenReady takes, so a callback cannot be queued between the
            // state change and the clearing of the list and then be missed.
            if (value == SourceState.INITIALIZED || value == SourceState.ERROR) {
                synchronized(onReadyListeners) {
                    field = value
                    onReadyListeners.forEach { listener ->
                        listener(state == SourceState.INITIALIZED)
                    }
                    onReadyListeners.clear()
                }
            } else {
                field = value
            }
        }

    override fun whenReady(performAction: (Boolean) -> Unit): Boolean =
        synchronized(onReadyListeners) {
            when (state) {
                SourceState.CREATED, SourceState.INITIALIZING -> {
                    onReadyListeners += performAction
                    false
                }
                else -> {
                    // ERROR gives false and INITIALIZED gives true; the action runs inside the
                    // lock, on the caller's thread.
                    performAction(state != SourceState.ERROR)
                    true
                }
            }
        }

    override fun search(query: String, extras: Bundle): List<MediaMetadataCompat> {
        // A blank query returns every item; otherwise a case-insensitive substring match on title,
        // album or artist, with missing fields treated as empty. Example: query ab matches a title
        // Abc.
        if (query.isBlank()) return toList()
        return filter {
            (it.getString(MediaMetadataCompat.METADATA_KEY_TITLE) ?: "").contains(query, true) ||
                    (it.getString(MediaMetadataCompat.METADATA_KEY_ALBUM) ?: "").contains(query, true) ||
                    (it.getString(MediaMetadataCompat.METADATA_KEY_ARTIST) ?: "").contains(query, true)
        }
    }
}

/**
 * 每首都可播放
 */
internal val playableFlag = MediaBrowserCompat.MediaItem.FLAG_PLAYABLE.toLong()
