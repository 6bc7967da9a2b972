/*
 * ObjectBox entity for a downloaded image, linking a userId and orientId with its width, height, a
 * state code and the last error message and code; box looks the Box up on every access.
 */
package com.renrador.luoyiwangluo.dataBeans.database

import com.renrador.luoyiwangluo.application.LywlApplication
import io.objectbox.Box
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * 下载的图片
 */
@Entity
class DownloadImage {
    @Id
    var id: Long = 0
    var userId: Long = 0
    var orientId: Long = 0
    var width = 0
    var height = 0
    var state = 0
    var errorMsg: String? = null
    var errorCode = 0

    companion object {
        val box: Box<DownloadImage>
            get() = LywlApplication.boxStore.boxFor(DownloadImage::class.java)
    }
}
