/*
 * Persists a courseware video item in ObjectBox, with a one-to-one link to its CacheBean, and
 * converts it back to the plain Entity1916 video item. init copies the fields from a plain item
 * and stores the row, and localVideo reverses that, taking the URL from the cached record URI.
 * remove deletes the cached file, then the bean's parts, then the bean and finally this row.
 */
package com.renrador.luoyiwangluo.dataBeans.database.cache

import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1916
import io.objectbox.Box
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne
import java.io.File

@Entity
class VideoItem {
    @Transient lateinit var __boxStore: io.objectbox.BoxStore

    @Id
    var id: Long = 0

    var size: Long = 0;
    var originaFileKey: String = "";
    var time = 0f
    var x = 0f;
    var y = 0f;


    /**
     * Single link to the cache record; bean and localVideo read url.target, so they depend on init
     * having set it.
     */
    @JvmField var url: ToOne<CacheBean> = ToOne(this, VideoItem_.url)

    companion object {
        val box: Box<VideoItem>
            get() {
                return LywlApplication.boxStore.boxFor(VideoItem::class.java)
            }

        fun init(item: Entity1916.CoursewareItem.VideoItem): VideoItem {
            val videoItem = VideoItem().apply {
                size = item.size
                originaFileKey = item.originaFileKey
                x = item.x
                y = item.y
                time = item.time
                url.target = CacheBean.init(item.url)
            }
            // put assigns and returns the new id, which is copied back so that a later remove(id)
            // hits this row.
            videoItem.id = box.put(videoItem)
            return videoItem
        }
    }

    val bean: ArrayList<CacheBean>
        get() {
            val ret = ArrayList<CacheBean>()
            ret.add(url.target)
            return ret
        }

    /**
     * 转为普通类
     */
    val localVideo: Entity1916.CoursewareItem.VideoItem
        get() {
            val ret = Entity1916.CoursewareItem.VideoItem()
            ret.size = size
            ret.originaFileKey = originaFileKey
            ret.x = x
            ret.y = y
            ret.time = time
            ret.url = url.target.recordUri
            return ret
        }

    /**
     * 删除自己和文件
     */
    fun remove() {
        try {
            val path: String? = url.target.recordUri
            val file = File(path)
            if (file.exists()) file.delete()
            for (part in url.target.parts) {
                CachePart.box.remove(part.id)
            }
            CacheBean.box.remove(url.targetId)
        } catch (ignored: Exception) {
        }
        box.remove(id)
    }

}
