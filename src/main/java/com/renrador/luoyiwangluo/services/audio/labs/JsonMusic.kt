/*
 * One playlist entry as Gson fills it; JsonSource copies every field into a MediaMetadataCompat
 * key.
 */
package com.renrador.luoyiwangluo.services.audio.labs

/**
 * 播放列表中的一首音频（Gson 序列化后发给播放服务）
 */
class JsonMusic {
    var id: String = ""
    var title: String = ""
    var album: String = ""
    var artist: String = ""
    var genre: String = ""
    var source: String = ""
    var image: String = ""
    var trackNumber: Int = 0
    var totalTrackCount: Int = 0
    /**
     * Stays -1 when the JSON gives no duration, and is passed on unchanged as the metadata
     * duration.
     */
    var duration: Long = -1
}
