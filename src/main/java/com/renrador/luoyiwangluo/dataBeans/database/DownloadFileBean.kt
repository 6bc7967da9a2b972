/*
 * Persists one byte range of a DownloadFile and pushes its changes up to it. Each setter saves
 * this part; a new downloaded count then makes the parent re-total its bytes, state -1 marks the
 * parent in error, and state 3 makes the parent recount its finished parts.
 */
package com.renrador.luoyiwangluo.dataBeans.database

import com.renrador.luoyiwangluo.application.LywlApplication
import io.objectbox.Box
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
class DownloadFileBean {
    @Transient lateinit var __boxStore: io.objectbox.BoxStore

    @Id
    var id: Long = 0
    /**
     * The parent is found by the relation's target id; if it is not in the box, nothing is
     * updated.
     */
    var downloaded: Long = 0
        set(value) {
            field = value
            box.put(this)
            DownloadFile.box.get(fileSource.targetId)?.refreshDownload()
        }
    var start: Long = 0
    var end: Long = 0
    var state: Int = 0//0:未开始，1:下载中
        set(v) {
            field = v
            box.put(this)
            if (field == -1) {
                DownloadFile.box.get(fileSource.targetId)?.refreshError()
            } else if (field == 3) {
                DownloadFile.box.get(fileSource.targetId)?.itemCompleted()
            }
        }

    @JvmField var fileSource: ToOne<DownloadFile> = ToOne(this, DownloadFileBean_.fileSource)
    var size = 0L

    companion object {
        val box: Box<DownloadFileBean>
            get() {
                val boxStore = LywlApplication.boxStore
                return boxStore.boxFor(DownloadFileBean::class.java)
            }
    }
}
