/*
 * Keeps one cached image record per resource URL and user in the ObjectBox store. Each record
 * links to two CacheBean records, one for the cover and one for the resource itself. getImage
 * returns the stored record for an AppResourceListItem, or builds one from the item with both
 * beans in state 0 and saves it. remove deletes each bean's recorded file, its CachePart rows and
 * the bean, and then the image row. getBean returns the two beans, cover first.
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
class CacheImage {
    @Transient lateinit var __boxStore: io.objectbox.BoxStore

    @Id
    var id: Long = 0

    var name: String? = null
    var isCollection: Int = 0
    var pageNo: Int = 0

    var userId: Long = 0
    var orientId: Long = 0
    var fileSize: Long = 0

    @JvmField var resourceUrl: ToOne<CacheBean> = ToOne(this, CacheImage_.resourceUrl)
    @JvmField var coverUrl: ToOne<CacheBean> = ToOne(this, CacheImage_.coverUrl)

    var url: String = ""
    var type: Int = -1

    companion object {

        @get:JvmName("boxOf") val box get() = getBox()
        fun getBox(): Box<CacheImage> = LywlApplication.boxStore.boxFor(CacheImage::class.java)

        fun getImage(item: Entity1921.AppResourceListItem): CacheImage {
            // Without a logged-in user the query matches records stored with user 0
            val query = getBox().query()
                    .equal(CacheImage_.url, item.resourceUrl ?: "img")
                    .and().equal(CacheImage_.userId, AppHolder.currentUser?.userId ?: 0L)
                    .build()
            // If several records share the URL and user, only the first one found is used.
            val images = query.find()
            val image: CacheImage
            if (!images.isEmpty()) {
                image = images[0]
            } else {
                image = CacheImage()
                // Stored with user 0 when nobody is logged in, the value the lookup above
                // queries for.
                image.userId = AppHolder.currentUser?.userId ?: 0
                image.coverUrl.target = CacheBean().apply {
                    url = item.coverUrl ?: ""
                    state = 0
                }
                image.fileSize = item.fileSize

                image.orientId = item.id
                image.name = item.name
                image.isCollection = item.isCollection
                image.resourceUrl.target = CacheBean().apply {
                    url = item.resourceUrl ?: ""
                    state = 0
                }
                image.url = item.resourceUrl ?: ""
                image.type = item.type

                // put returns the id the store assigned, and remove later deletes the row by this
                // id.
                image.id = getBox().put(image)
            }
            return image
        }
    }

    fun remove() {
        // Each bean is cleared in its own try block, so a missing cover target or file still lets
        // the resource bean and the image row be removed.
        try {
            var file = File(coverUrl.target.recordUri)
            if (file.exists()) {
                file.delete()
            }
            coverUrl.target.parts.forEach {
                CachePart.getBox().remove(it.id)
            }
            // The bean row is removed by the relation's target id after its parts, so no part rows
            // remain once the bean is gone.
            CacheBean.getBox().remove(coverUrl.targetId)
        } catch (e: Exception) {

        }

        try {
            var file = File(resourceUrl.target.recordUri)
            if (file.exists()) {
                file.delete()
            }
            resourceUrl.target.parts.forEach {
                CachePart.getBox().remove(it.id)
            }
            CacheBean.getBox().remove(resourceUrl.targetId)
        } catch (e: Exception) {

        }

        // The image row is removed last and even when both bean clean-ups threw.
        getBox().remove(id)
    }

    /**
     * Cover comes first and resource second, and a relation with no target adds whatever target
     * returns.
     */
    fun getBean(): ArrayList<CacheBean> {
        var beans = ArrayList<CacheBean>()
        beans.add(coverUrl.target)
        beans.add(resourceUrl.target)
        return beans
    }


}
