package com.renrador.luoyiwangluo.dataBeans

/**
 * Every field is nullable, so a missing key leaves null rather than failing.
 */
data class EntityImage (

        val Format : Format?,
        val ImageHeight : ImageHeight?,
        val ImageWidth : ImageWidth?,
        val PixelXDimension : PixelXDimension?,
        val PixelYDimension : PixelYDimension?,
        val FileSize: FileSize?

)
