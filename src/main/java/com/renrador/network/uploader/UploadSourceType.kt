package com.renrador.network.uploader

/**
 * Kind of file uploaded; dir is the folder of the object key.
 */
enum class UploadSourceType(val dir: String) {
    /**
     * dir becomes the third segment of the object key.
     */
    IMAGE("image"),
    VIDEO("video"),
    AUDIO("audio")
}
