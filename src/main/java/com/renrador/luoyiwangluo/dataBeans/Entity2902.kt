/*
 * Holds a nullable list of broadcasters, each with a name, optional photo URL and id.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity2902 {

    var broadcasters: List<Broadcaster>? = null

    inner class Broadcaster {

        var name: String = ""
        var photoUrl: String? = null
        var broadcasterId: Long = Long.MAX_VALUE

    }
}
