/*
 * Groups six nullable image attribute wrappers in one data class and gives four of them lowercase
 * aliases that return the same object.
 */
package com.renrador.luoyiwangluo.dataBeans

data class EntityImage (

        val Format : Format?,
        val ImageHeight : ImageHeight?,
        val ImageWidth : ImageWidth?,
        val PixelXDimension : PixelXDimension?,
        val PixelYDimension : PixelYDimension?,
        val FileSize: FileSize?

) {
    /**
     * Renamed so its JVM getter doesn't clash with ImageHeight's getImageHeight.
     */
    @get:JvmName("imageHeightValue")
    val imageHeight get() = ImageHeight
    @get:JvmName("imageWidthValue")
    val imageWidth get() = ImageWidth
    @get:JvmName("pixelXDimensionValue")
    val pixelXDimension get() = PixelXDimension
    @get:JvmName("pixelYDimensionValue")
    val pixelYDimension get() = PixelYDimension
}
