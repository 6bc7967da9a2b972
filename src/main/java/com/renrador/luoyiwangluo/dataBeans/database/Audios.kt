/*
 * Stores one audio clip of a courseware page as an ObjectBox entity. init copies position and
 * duration from the server item, then links the DownloadFile for the clip's url. It reuses a
 * stored file if one exists, creates one otherwise, and saves the row, returning its id.
 */
package com.renrador.luoyiwangluo.dataBeans.database

import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1916
import io.objectbox.Box
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
class Audios {
    @Transient lateinit var __boxStore: io.objectbox.BoxStore
    @Id
    var id = 0L
    var x = 0F
    var y = 0F
    var duration = 0L
    var orientId = 0L
    @JvmField var file: ToOne<DownloadFile> = ToOne(this, Audios_.file)
    companion object {
        val box: Box<Audios>
            get() = LywlApplication.boxStore.boxFor(Audios::class.java)
    }

    fun init(data: Entity1916.CoursewareItem.AudioItem): Long {
        this.x = data.x
        this.y = data.y
        this.duration = data.time.toLong()

        val matchingOne = DownloadFile.box.query().equal(DownloadFile_.url, data.url).build().findUnique()
        if (matchingOne != null) {
            this.orientId = matchingOne.id
            this.file.target = matchingOne
        } else {
            // The value returned by set is used as the new DownloadFile's id and read back, so
            // orientId and file point at the same stored row.
            this.orientId = DownloadFile().set(data.url)
            this.file.target = DownloadFile.box[orientId]
        }

        return box.put(this)
    }
}
