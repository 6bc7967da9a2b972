/*
 * Stores a courseware video's position, length and linked download record in ObjectBox. init
 * copies x, y and time from a VideoItem, then looks up a DownloadFile by its url. If none is
 * found, init creates one and links the record through both orientId and the videoFile relation.
 * It then saves itself and returns its id.
 */
package com.renrador.luoyiwangluo.dataBeans.database

import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1916
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

/**
 * 数据库存储的视频资料
 */
@Entity
class Videos {
    companion object {
        @get:JvmName("boxOf") val box get() = getBox()
        fun getBox(): Box<Videos> = LywlApplication.boxStore.boxFor(Videos::class.java)
    }

    @Id
    var id: Long = 0
    var x: Float = 0f
    var y: Float = 0f
    var duration: Long = 0L//视频时长

    //持久化下载对象的id
    var orientId: Long = 0

    @JvmField var videoFile: ToOne<DownloadFile> = ToOne(this, Videos_.videoFile)

    @Transient
    @JvmField var __boxStore: BoxStore? = null

    fun init(data: Entity1916.CoursewareItem.VideoItem): Long {
        x = data.x
        y = data.y
        duration = data.time.toLong()
        //按url查找对应的DownloadFile，没有则新建
        val file = DownloadFile.getBox().query().equal(DownloadFile_.url, data.url).build().findUnique()
        if (file != null) {
            orientId = file.id
            videoFile.target = file
        } else {
            // The value returned by set is used as the new record's id so the record can be loaded
            // back as the relation target.
            orientId = DownloadFile().set(data.url)
            videoFile.target = DownloadFile.getBox().get(orientId)
        }
        return getBox().put(this)
    }

}
