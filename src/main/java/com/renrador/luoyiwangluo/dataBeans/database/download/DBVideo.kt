/*
 * Keeps one video download record per URL in ObjectBox, linked through the download relation to
 * the DBDownload row for the same URL. instance(url) returns the stored record or creates one with
 * init, which saves it, and then queries again. addDownloaded and setError each load a record by
 * id, change progress, state or error fields and write it back. Reaching state 3 also opens the
 * linked download's path with MediaPlayer to store the video length.
 */
package com.renrador.luoyiwangluo.dataBeans.database.download

import android.media.MediaPlayer

import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication

import io.objectbox.Box
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

import java.io.IOException

@Entity
class DBVideo {
    @Transient lateinit var __boxStore: io.objectbox.BoxStore
    @Id
    var id = 0L

    var duration = 0//长度,ms

    var downloaded = 0L

    @JvmField var download: ToOne<DBDownload> = ToOne(this, DBVideo_.download)


    var url: String = ""

    var state: Int = -1 // 0 标识  1,2下载中 3完成 4.失败错误
    var userId = 0L

    var size = 0L//总大小
    var errorCode = 0
    var errorMsg = ""

    fun init(url: String) {
        this.url = url
        // With no current user the record is filed under Long.MAX_VALUE.
        userId = AppHolder.currentUser?.userId ?: Long.MAX_VALUE
        download.target = DBDownload.instance(url)
        DBDownload.setType(url, 3)
        // put writes the row and returns its id, which is kept so later puts update this row.
        id = box.put(this)
    }

    companion object {
        val box: Box<DBVideo>
            get() = LywlApplication.boxStore.boxFor(DBVideo::class.java)

        fun instance(url: String): DBVideo {
            // findUnique returns null when no row matches, and it throws if more than one row has
            // this URL.
            return box.query().equal(DBVideo_.url, url).build().findUnique()
                ?: DBVideo().apply { init(url) }.run { instance(url) }
        }

        @Throws(IOException::class)
        fun addDownloaded(id: Long, size: Long, state: Int) {
            val dbVideo = box.get(id)
            dbVideo.downloaded = size
            dbVideo.state = state
            if (state == 3) {
                // 下载完成后读取视频时长
                val mediaPlayer = MediaPlayer()
                mediaPlayer.setDataSource((dbVideo.download.target).path)
                // prepare runs synchronously and throws IOException if the file can't be read,
                // which the caller gets through @Throws.
                mediaPlayer.prepare()
                dbVideo.duration = mediaPlayer.duration
                mediaPlayer.release()
            }
            box.put(dbVideo)
        }

        fun setError(id: Long, errorCode: Int, errorMsg: String) {
            val dbVideo = box.get(id)
            dbVideo.state = 4
            dbVideo.errorCode = errorCode
            dbVideo.errorMsg = errorMsg
            box.put(dbVideo)
        }
    }

}
