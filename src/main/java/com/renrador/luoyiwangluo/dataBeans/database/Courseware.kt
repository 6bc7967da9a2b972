/*
 * Stores a downloadable courseware as an ObjectBox entity built from a server Entity1916. init
 * fills the fields, links the cover DownloadFile, and creates one CoursewareBean per item; each
 * bean in turn creates its audio and video rows. getFiles flattens the cover, picture, audio and
 * video files into one list. checkDownloaded derives the download state from that list and writes
 * it to the stored courseware with the given id.
 */
package com.renrador.luoyiwangluo.dataBeans.database

import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1916
import io.objectbox.Box
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

@Entity
class Courseware {
    @Transient lateinit var __boxStore: io.objectbox.BoxStore
    @Id
    var id = 0L

    var orientId = 0L

    @JvmField var pictures: ToMany<CoursewareBean> = ToMany(this, Courseware_.pictures)

    @JvmField var coverFile: ToOne<DownloadFile> = ToOne(this, Courseware_.coverFile)

    var name = ""

    var errorCode = 0

    var downloaded = 0L

    var state = -1

    var descritpion = ""

    var errorMsg = ""

    var type = 0

    var fileSize = 0L

    var userId = 0L

    companion object {
        val box: Box<Courseware>
            get() = LywlApplication.boxStore.boxFor(Courseware::class.java)
    }

    fun init(data: Entity1916): Long {
        val user = AppHolder.currentUser
        // With no current user, the row is filed under Long.MAX_VALUE rather than a real user id.
        userId = user?.userId ?: Long.MAX_VALUE
        orientId = data.id
        name = data.name
        fileSize = data.fileSize
        descritpion = data.description.orEmpty()
        val matchingOne = DownloadFile.box.query().equal(DownloadFile_.url, data.coverUrl).build().findUnique()
        if (matchingOne != null) {
            coverFile.target = matchingOne
        } else {
            // Same reuse-or-create rule as the branch above: an existing DownloadFile with this
            // url is shared, otherwise a new one is stored and loaded by the id set returns.
            coverFile.target = DownloadFile.box[DownloadFile().set(data.coverUrl)]
        }
        this.state = -1
        data.courseware?.forEach { coursewareItem ->
            pictures.add(CoursewareBean.box.get(CoursewareBean().init(coursewareItem)))
        }
        return box.put(this)
    }

    fun getFiles(): ArrayList<DownloadFile> {
        val list = ArrayList<DownloadFile>()
        list.add(coverFile.target)
        pictures.forEach { coursewareBean ->
            list.add(DownloadFile.box.get(coursewareBean.orientImageId))
            coursewareBean.audios.forEach { audio ->
                list.add(audio.file.target)
            }
            coursewareBean.videos.forEach { video ->
                list.add(video.videoFile.target)
            }
        }
        return list
    }

    // Updates the stored courseware's state from its files: 4 if any file is in state 4, 3 once all files are in state 3
    fun checkDownloaded(id: Long): Int {
        val files = getFiles()
        val cw = box[id]
        // count tallies files in state 3. Any file in state 4 keeps count below the list size, so
        // a 4 is never overwritten by 3. For example, states 3, 4, 3 give count 2 and state 4. If
        // no file is in state 3 or 4, the stored state is left as it was.
        var count = 0
        for (file in files) {
            if (file.state == 4) {
                cw.state = 4
            } else if (file.state == 3) {
                count++
            }
        }
        if (count == files.size)
            cw.state = 3
        box.put(cw)
        // Returns the stored courseware's state as updated here, not this object's own.
        return cw.state
    }
}
