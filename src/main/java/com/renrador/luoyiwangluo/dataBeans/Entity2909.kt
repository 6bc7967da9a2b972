/*
 * Holds one optional publish URL and an integer status defaulting to zero.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity2909 {

    var publishUrl: String? = null
    var status: Int = 0
}
