/*
 * Holds a single nullable string, which is its only field and identity.
 */
package com.renrador.luoyiwangluo.dataBeans

data class PixelYDimension (

        val value : String?

)
