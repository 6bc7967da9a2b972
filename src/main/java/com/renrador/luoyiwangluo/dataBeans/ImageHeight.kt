/*
 * Wraps one nullable string; two instances are equal when the strings match.
 */
package com.renrador.luoyiwangluo.dataBeans

data class ImageHeight (

        val value : String?

)
