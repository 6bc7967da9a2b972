/*
 * Turns a playlist JSON string into the MediaMetadataCompat list that the music source iterates.
 * load parses on the IO dispatcher and maps each JsonMusic to metadata. It then swaps the catalog
 * in and moves state from INITIALIZING to INITIALIZED, or to ERROR with an emptied catalog when
 * parsing yields nothing. Each mapping fetches its cover image synchronously through Glide, so the
 * mapping has to stay inside that background block.
 */
package com.renrador.luoyiwangluo.services.audio.labs

import android.content.Context
import android.net.Uri
import android.support.v4.media.MediaMetadataCompat
import com.bumptech.glide.Glide
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 由 JsonCatalog 的 json 生成的音频来源
 */
class JsonSource(private val context: Context) : AbstractMusicSource() {
    /**
     * Empty until a load succeeds; iterator hands out whichever list is current, so iterating
     * before load yields no items.
     */
    private var catalog: List<MediaMetadataCompat> = emptyList()

    init {
        state = SourceState.INITIALIZING
    }

    override fun iterator(): Iterator<MediaMetadataCompat> = catalog.iterator()

    override suspend fun load(json: String) {
        val list = withContext(Dispatchers.IO) {
            try {
                // A null result from fromJson, or an explicit null music field, ends as null
                // through the safe calls and is handled as a failure below.
                Gson().fromJson(json, JsonCatalog::class.java)?.music?.map { it.toMetadata() }
            } catch (e: Exception) {
                null
            }
        }
        // An empty music array still counts as success: the catalog is empty and state is
        // INITIALIZED.
        if (list != null) {
            catalog = list
            state = SourceState.INITIALIZED
        } else {
            catalog = emptyList()
            state = SourceState.ERROR
        }
    }

    /**
     * Title doubles as display title and artist as display subtitle. The album-art key keeps the
     * original image URL, while the display icon gets the local copy, or the same URL if the
     * download failed.
     */
    private fun JsonMusic.toMetadata(): MediaMetadataCompat =
        MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, id)
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, title)
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, album)
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, artist)
            .putString(MediaMetadataCompat.METADATA_KEY_GENRE, genre)
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, source)
            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, image)
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, localCopy(image))
            .putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, trackNumber.toLong())
            .putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, totalTrackCount.toLong())
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
            .putLong(METADATA_FLAGS, playableFlag)
            .build()

    /**
     * The notification reads the icon through the content resolver, which opens no http URL: the
     * cover is fetched here (load runs on the IO dispatcher) and given as its local copy's file URI.
     */
    private fun localCopy(image: String): String =
        runCatching { Uri.fromFile(Glide.with(context).downloadOnly().load(image).submit().get()).toString() }.getOrDefault(image)
}
