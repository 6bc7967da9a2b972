/*
 * Saves one courseware video item into ObjectBox. It stores the size in bytes, the x and y
 * positions (0 to 1) and the length in seconds, along with a creation time. init copies these
 * fields from the VideoItem, sets no bean relation, and puts a new row on every call. remove
 * passes the source id to the linked bean only when one is set, then deletes this row.
 */
package com.renrador.luoyiwangluo.dataBeans.database.downloadBeans

import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1916

import io.objectbox.Box
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
class DownloadCourseVideo {
    @Transient lateinit var __boxStore: io.objectbox.BoxStore
    @Id
    var id = 0L

    var size = 0L // 大小  单位字节
    var x = 0f
    var y = 0f //0-1 为开始结束位置

    var time = 0f//时长 ,单位 秒
    var createTime = 0L //创建时间
    var updateTime = 0L
    @JvmField var bean: ToOne<DownloadUrlBean> = ToOne(this, DownloadCourseVideo_.bean)
    fun getNeedDownload(): ArrayList<DownloadUrlBean> {
        val list = arrayListOf<DownloadUrlBean>()
        list.add(bean.target)
        return list
    }

    fun remove(sourceId: Long) {
        // The safe call skips the bean step when no bean is linked, and the row is deleted either
        // way.
        bean.target?.remove(sourceId)
        box.remove(id)
    }

    companion object {
        val box: Box<DownloadCourseVideo>
            get() = LywlApplication.boxStore.boxFor(DownloadCourseVideo::class.java)

        fun init(item: Entity1916.CoursewareItem.VideoItem): DownloadCourseVideo {

            val downloadCourseVideo = DownloadCourseVideo()
            downloadCourseVideo.size = item.size
            downloadCourseVideo.x = item.x
            downloadCourseVideo.y = item.y
            downloadCourseVideo.time = item.time
            downloadCourseVideo.createTime = System.currentTimeMillis()

            downloadCourseVideo.id = box.put(downloadCourseVideo)
            return downloadCourseVideo
        }
    }
}
