/*
 * Holds an optional list of child items, each with an id, a photo and a name.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity2802{
    var sonList: List<SonListItem>? = null

    /**
     * This class is inner, so each SonListItem needs an Entity2802 instance to be created.
     */
    inner class SonListItem {

        var id: Long = 0
        var photoUrl: String = ""
        var name: String = ""
    }
}
