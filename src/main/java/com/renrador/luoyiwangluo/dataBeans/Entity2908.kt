/*
 * Holds two optional play URLs and an integer status defaulting to zero.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity2908 {

    var playUrl: String? = null
    var playUrlV2: String? = null
    var status: Int = 0
}
