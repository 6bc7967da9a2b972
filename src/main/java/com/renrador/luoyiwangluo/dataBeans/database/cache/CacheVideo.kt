/*
 * Holds a video's cache record: a CacheBean for the cover and one for the video file, each linked
 * by ToOne, plus metadata copied from an AppResourceListItem. getVideo returns the existing row
 * for the current user and item id, or builds and saves a new one. getBean hands the two beans,
 * cover first, to CacheSource.getBean. remove deletes each bean's local file, parts and row, then
 * this record.
 */
package com.renrador.luoyiwangluo.dataBeans.database.cache

import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1921
import io.objectbox.Box
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne
import java.io.File

@Entity
class CacheVideo {
    /**
     * Filled by ObjectBox so the two ToOne links can resolve their CacheBean targets; not stored
     * as a column.
     */
    @Transient lateinit var __boxStore: io.objectbox.BoxStore
    @Id var id = 0L
    var userId = 0L
    @JvmField var coverUrl: ToOne<CacheBean> = ToOne(this, CacheVideo_.coverUrl)
    @JvmField var resourceUrl: ToOne<CacheBean> = ToOne(this, CacheVideo_.resourceUrl)
    var fileSize = 0L
    var orientId = 0L//AppResourceList中的item的id
    var pageNo = 0
    var name: String? = null
    var isCollection = 0
    /**
     * Stays -1 until getVideo copies the item's type.
     */
    var type = -1
    var url = ""

    @get:JvmName("beanOf") val bean get() = getBean()
    /**
     * Builds a new list on each call, always in cover then resource order.
     */
    fun getBean(): ArrayList<CacheBean> {
        return ArrayList<CacheBean>().also {
            it.add(coverUrl.target)
            it.add(resourceUrl.target)
        }
    }

    fun remove() {
        // Each bean is cleaned up in its own try, so an exception while handling the cover still
        // lets the video file be removed, and the row is deleted either way.
        try {
            val file = File(coverUrl.target.recordUri)
            if (file.exists()) file.delete()
            // Parts are removed by id before the bean row that holds them.
            coverUrl.target.parts.forEach { CachePart.box.remove(it.id) }
            CacheBean.box.remove(coverUrl.targetId)
        } catch (e: Exception) {

        }

        try {
            val file = File(resourceUrl.target.recordUri)
            if (file.exists()) file.delete()
            resourceUrl.target.parts.forEach { CachePart.box.remove(it.id) }
            CacheBean.box.remove(resourceUrl.targetId)
        } catch (e: Exception) {

        }
        box.remove(id)
    }

    companion object {
        val box: Box<CacheVideo>
            get() = LywlApplication.boxStore.boxFor(CacheVideo::class.java)

        /**
         * Reuses an existing row for the same user and orientId. With no user the query uses
         * userId 0, the same value a new row is saved with.
         */
        fun getVideo(item: Entity1921.AppResourceListItem): CacheVideo {
            // When several rows match userId and orientId, the first one found is returned.
            val data = box.query().equal(CacheVideo_.userId, AppHolder.currentUser?.userId
                    ?: 0L).and().equal(CacheVideo_.orientId, item.id).build().find()
            return if (data.isNotEmpty()) data[0]
            else CacheVideo().apply {
                userId = AppHolder.currentUser?.userId ?: 0L
                // A missing coverUrl on the item is stored as an empty string; new beans start at
                // state 0.
                coverUrl.target = CacheBean().also { bean ->
                    bean.url = item.coverUrl ?: ""
                    bean.state = 0
                }
                fileSize = item.fileSize
                orientId = item.id
                name = item.name
                isCollection = item.isCollection
                resourceUrl.target = CacheBean().also { bean ->
                    bean.url = item.resourceUrl ?: ""
                    bean.state = 0
                }
                url = item.resourceUrl ?: ""
                type = item.type
                // The two new CacheBean targets have no id yet, so ObjectBox saves them along with
                // this put.
                id = box.put(this)
            }
        }
    }
}
