/*
 * Receives media session queue add and remove requests from controllers; both handlers only
 * forward to the base MediaSessionCompat.Callback and keep no queue of their own.
 */
package com.renrador.luoyiwangluo.services.audio

import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat

internal class MediaSessionCallback : MediaSessionCompat.Callback() {

    override fun onRemoveQueueItem(description: MediaDescriptionCompat?) {
        super.onRemoveQueueItem(description)

    }

    override fun onAddQueueItem(description: MediaDescriptionCompat?) {
        super.onAddQueueItem(description)
    }
}
