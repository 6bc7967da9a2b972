/*
 * Saves one courseware audio item into ObjectBox. It copies the item's size, x, y and time, stamps
 * the creation time, and links the record to the DownloadUrlBean for the item's URL. init reuses
 * an existing URL bean or creates one, so records for the same URL share one bean. Each init call
 * still adds its own row. getNeedDownload hands the linked bean on as a one-item list, and remove
 * passes the source id to that bean before deleting the row.
 */
package com.renrador.luoyiwangluo.dataBeans.database.downloadBeans

import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1916

import io.objectbox.Box
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
class DownloadCourseAudio {
    @Transient lateinit var __boxStore: io.objectbox.BoxStore
    @Id
    var id = 0L

    var size = 0L
    var x = 0f
    var y = 0f
    var time = 0f
    @JvmField var bean: ToOne<DownloadUrlBean> = ToOne(this, DownloadCourseAudio_.bean)
    var createTime = 0L //创建时间
    var updateTime = 0L
    fun getNeedDownload(): Collection<DownloadUrlBean> {
        val list = arrayListOf<DownloadUrlBean>()
        list.add(bean.target)
        return list
    }

    fun remove(sourceId: Long) {
        bean.target.remove(sourceId)
        box.remove(id)
    }

    companion object {
        val box: Box<DownloadCourseAudio>
            get() = LywlApplication.boxStore.boxFor(DownloadCourseAudio::class.java)

        fun init(item: Entity1916.CoursewareItem.AudioItem): DownloadCourseAudio {
            val downloadCourseAudio = DownloadCourseAudio()
            downloadCourseAudio.size = item.size
            downloadCourseAudio.x = item.x
            downloadCourseAudio.y = item.y
            downloadCourseAudio.time = item.time
            downloadCourseAudio.createTime = System.currentTimeMillis()
            // findUnique returns null when no bean has this URL, and it throws if more than one
            // does.
            val bean = DownloadUrlBean.box.query().equal(DownloadUrlBean_.url, item.url).build().findUnique()
            if (bean != null) {
                downloadCourseAudio.bean.target = bean
            } else {
                downloadCourseAudio.bean.target = DownloadUrlBean.init(item.url)
            }
            downloadCourseAudio.id = box.put(downloadCourseAudio)
            return downloadCourseAudio
        }
    }
}
