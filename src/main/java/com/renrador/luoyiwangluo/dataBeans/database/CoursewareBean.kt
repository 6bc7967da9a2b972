/*
 * Stores one page of a courseware, a picture with its description plus audio and video clips, as
 * an ObjectBox entity. init links the picture's DownloadFile by url, reusing a stored one or
 * creating it. It then builds and stores an Audios or Videos row for each clip before saving
 * itself and returning its id.
 */
package com.renrador.luoyiwangluo.dataBeans.database

import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1916
import io.objectbox.Box
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

@Entity
class CoursewareBean {
    @Transient lateinit var __boxStore: io.objectbox.BoxStore
    @Id
    var id = 0L
    var orientImageId = 0L
    @JvmField var audios: ToMany<Audios> = ToMany(this, CoursewareBean_.audios)
    @JvmField var videos: ToMany<Videos> = ToMany(this, CoursewareBean_.videos)
    @JvmField var picFile: ToOne<DownloadFile> = ToOne(this, CoursewareBean_.picFile)
    var description = ""
    companion object {
        val box: Box<CoursewareBean>
            get() = LywlApplication.boxStore.boxFor(CoursewareBean::class.java)
    }

    fun init(data: Entity1916.CoursewareItem): Long {
        this.description = data.context
        val matchingOne = DownloadFile.box.query().equal(DownloadFile_.url, data.url).build().findUnique()
        if (matchingOne != null) {
            this.orientImageId = matchingOne.id
            this.picFile.target = matchingOne
        } else {
            this.orientImageId = DownloadFile().set(data.url)
            this.picFile.target = DownloadFile.box[orientImageId]
        }

        // Each child is saved by its own init and read back by the returned id, so the ToMany
        // holds stored objects; a null list adds nothing.
        data.audio?.forEach {
            audios.add(Audios.box.get(Audios().init(it)))
        }
        data.video?.forEach {
            videos.add(Videos.box.get(Videos().init(it)))
        }
        return box.put(this)
    }
}
