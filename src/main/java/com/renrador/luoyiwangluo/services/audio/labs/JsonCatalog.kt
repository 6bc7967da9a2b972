/*
 * Gson shape of a playlist document; JsonSource maps each music entry to metadata.
 */
package com.renrador.luoyiwangluo.services.audio.labs

/**
 * 播放列表
 */
class JsonCatalog {
    var music: ArrayList<JsonMusic> = ArrayList()
}
