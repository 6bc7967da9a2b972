/*
 * Keeps one cache record per resource URL for files that are not images, with a main CacheBean and
 * an optional cover bean. getOthers returns the record whose url matches, or creates one and
 * stores it. A new record gets its main bean from CacheBean.initOthers, and a cover from
 * CacheBean.init only when the item has a cover URL. remove clears the cover and then the main
 * bean, each with its file and part rows, before deleting the record.
 */
package com.renrador.luoyiwangluo.dataBeans.database.cache

import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1921
import io.objectbox.Box
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Unique
import io.objectbox.relation.ToOne
import java.io.File

@Entity
class CacheOthers{
    @Transient lateinit var __boxStore: io.objectbox.BoxStore
    @Id
    var id:Long=0
    var userId:Long=0

    @Unique
    var url:String=""
    var name:String=""

    @JvmField var bean: ToOne<CacheBean> = ToOne(this, CacheOthers_.bean)

    @JvmField var cover: ToOne<CacheBean> = ToOne(this, CacheOthers_.cover)


    fun getBeans():ArrayList<CacheBean>{
        var array:ArrayList<CacheBean> = ArrayList()
        array.add(bean.target)
        try{
            // The cover is optional, so it is added only when a target exists, while the main bean
            // is added without a check.
            cover.target?.let { array.add(it) }
        }catch (e:Exception){}
        return array
    }

    companion object {
        @get:JvmName("boxOf") val box get() = getBox()
        fun getBox(): Box<CacheOthers> = LywlApplication.boxStore.boxFor(CacheOthers::class.java)

        /**
         * Unlike CacheImage.getImage, the lookup ignores userId, and a new record leaves userId at
         * 0.
         */
        fun getOthers(url: Entity1921.AppResourceListItem): CacheOthers{
            val others = getBox().query()
                    .equal(CacheOthers_.url, url.resourceUrl ?: "")
                    .build().findUnique()
            if (others != null) {
                return others
            }

            val created = CacheOthers()
            created.url = url.resourceUrl ?: ""
            created.bean.target = CacheBean.initOthers(created.url)
            url.coverUrl?.apply { created.cover.target = CacheBean.init(this) }
            // Falls back to a fixed default name when the item has none.
            created.name = url.name ?: "其他文件"
            created.id = getBox().put(created)

            return created
        }
    }

    fun remove() {
        try {
            // The cover may be absent, in which case this block throws and is skipped without
            // stopping removal of the main bean.
            var file = File(cover.target.recordUri)
            if (file.exists()) {
                file.delete()
            }
            cover.target.parts.forEach {
                CachePart.getBox().remove(it.id)
            }
            CacheBean.getBox().remove(cover.targetId)
        } catch (e: Exception) {

        }

        try {
            var file = File(bean.target.recordUri)
            if (file.exists()) {
                file.delete()
            }
            bean.target.parts.forEach {
                CachePart.getBox().remove(it.id)
            }
            CacheBean.getBox().remove(bean.targetId)
        } catch (e: Exception) {

        }

        getBox().remove(id)
    }

}
