/*
 * Keeps one cached resource in ObjectBox and ties it, by type, to one typed child record
 * (courseware, image, video, audio or others) and to a list of CacheBean download entries.
 * initCacheSource creates the typed child from the given data, links it and saves the row. getBean
 * later copies the child's beans into the beans relation and points each bean back at this source.
 * size and percent are summed from those beans, and remove deletes the typed child before the row.
 */
package com.renrador.luoyiwangluo.dataBeans.database.cache

import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1916
import com.renrador.luoyiwangluo.dataBeans.Entity1921
import io.objectbox.Box
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

@Entity
class CacheSource {
    /**
     * Filled by ObjectBox so the ToOne and ToMany relations below can load their targets; it is
     * not stored as a column.
     */
    @Transient lateinit var __boxStore: io.objectbox.BoxStore
    @Id var id = 0L
    var type = 0 // 1课件 2图片 3视频 4音频 5-9其它
    var userId = 0L
    var state = 0
    var updateTime = 0L
    var createTime = 0L
    /**
     * Empty until getBean first fills it, so size and percent read 0 before that call.
     */
    @JvmField var beans: ToMany<CacheBean> = ToMany(this, CacheSource_.beans)
    @JvmField var others: ToOne<CacheOthers> = ToOne(this, CacheSource_.others)
    @JvmField var audio: ToOne<CacheAudio> = ToOne(this, CacheSource_.audio)
    @JvmField var video: ToOne<CacheVideo> = ToOne(this, CacheSource_.video)
    @JvmField var image: ToOne<CacheImage> = ToOne(this, CacheSource_.image)
    @JvmField var courseWare: ToOne<CacheCourseWare> = ToOne(this, CacheSource_.courseWare)

    /**
     * createTime is set only on the first save, so later saves keep it and refresh only
     * updateTime; put returns the row id.
     */
    fun putToBase(): Long {
        if (createTime == 0L) createTime = System.currentTimeMillis()
        updateTime = System.currentTimeMillis()
        return box.put(this)
    }

    /**
     * The JvmName keeps this getter from clashing on the JVM with the explicit getSize function
     * below.
     */
    @get:JvmName("sizeOf") val size get() = getSize()
    fun getSize(): Long {
        var size = 0L
        // Sums each bean's size; with no beans the result is 0.
        for (item in beans) size += item.size
        return size
    }

    fun remove() {
        when (type) {
            // The child is chosen by the same type codes as initCacheSource; a type outside 1..9
            // removes no child, only this row.
            1 -> courseWare.target.remove()
            2 -> image.target.remove()
            3 -> video.target.remove()
            4 -> audio.target.remove()
            in 5..9 -> others.target.remove()
        }
        box.remove(id)
    }

    @get:JvmName("percentOf") val percent get() = getPercent()
    fun getPercent(): Long {
        val all = getSize()
        var now = 0L
        for (item in beans) now += item.downloaded
        // Multiplying before dividing keeps integer precision, e.g. sizes 300 and 200 with 150 and
        // 50 downloaded give 200 * 100 / 500 = 40; the zero check avoids dividing by zero.
        return if (all == 0L) 0L else now * 100 / all
    }

    // Lazily fills the relation from the typed target the first time it is requested
    @get:JvmName("beanOf") val bean get() = getBean()
    fun getBean(): ToMany<CacheBean> {
        // Runs only while the relation is empty, so an existing list is never rebuilt; any type
        // outside 1..9 falls back to the others target.
        if (beans.isEmpty()) {
            val result = when (type) {
                1 -> courseWare.target.getBean()
                2 -> image.target.getBean()
                3 -> video.target.getBean()
                4 -> audio.target.getBean()
                in 5..9 -> others.target.getBeans()
                else -> others.target.getBeans()
            }
            // Saving the owner stores the new relation list, and each bean is then saved again
            // with its back-link set to this source.
            beans.clear()
            beans.addAll(result)
            putToBase()
            for (item in result) {
                item.source.target = this
                CacheBean.box.put(item)
            }
        }
        return beans
    }

    companion object {
        /**
         * data must match type or the cast throws ClassCastException: Entity1916 for 1,
         * AppResourceListItem for 2 to 9, and a URL String for any other type. For the String case
         * the URL goes into a new item with only resourceUrl set.
         */
        fun initCacheSource(type: Int, data: Any): CacheSource {
            val result = CacheSource()
            // With no current user the row is saved under userId 0.
            result.userId = AppHolder.currentUser?.userId ?: 0L
            result.type = type
            result.createTime = System.currentTimeMillis()
            result.updateTime = System.currentTimeMillis()
            when (type) {
                1 -> {
                    data as Entity1916
                    result.courseWare.target = CacheCourseWare.getCourseWare(data)
                    result.id = result.putToBase()
                }
                2 -> {
                    data as Entity1921.AppResourceListItem
                    result.image.target = CacheImage.getImage(data)
                    result.id = result.putToBase()
                }
                3 -> {
                    data as Entity1921.AppResourceListItem
                    result.video.target = CacheVideo.getVideo(data)
                    result.id = result.putToBase()
                }
                4 -> {
                    data as Entity1921.AppResourceListItem
                    result.audio.target = CacheAudio.getImage(data)
                    result.id = result.putToBase()
                }
                in 5..9 -> {
                    data as Entity1921.AppResourceListItem
                    result.others.target = CacheOthers.getOthers(data)
                    result.id = result.putToBase()
                }
                else -> {
                    data as String
                    result.others.target = CacheOthers.getOthers(Entity1921.AppResourceListItem().apply { resourceUrl = data })
                    result.id = result.putToBase()
                }
            }
            return result
        }

        /**
         * Looked up from the application's store on each access.
         */
        val box: Box<CacheSource>
            get() = LywlApplication.boxStore.boxFor(CacheSource::class.java)
    }
}
