/*
 * Holds one nullable string value, with value-based equals, hashCode and toString.
 */
package com.renrador.luoyiwangluo.dataBeans

data class ImageWidth (

        val value : String?

)
