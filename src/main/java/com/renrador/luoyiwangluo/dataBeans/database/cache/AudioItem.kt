/*
 * Stores one courseware audio item (size, key, time, x, y) as an ObjectBox entity linked
 * one-to-one to a CacheBean that tracks its downloaded file. init copies a raw item, creates its
 * cache record and stores both, while getLocalAudio rebuilds a raw item pointing at the cached
 * file. remove clears the file, its parts and both records.
 */
package com.renrador.luoyiwangluo.dataBeans.database.cache

import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1916
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne
import java.io.File

@Entity
class AudioItem {
    @Transient lateinit var __boxStore: io.objectbox.BoxStore
    @Id(assignable = true)
    var id : Long = 0

    var size : Long = 0

    var originaFileKey : String = ""

    var time : Float = 0.toFloat()
    var x : Float = 0.toFloat()
    var y : Float = 0.toFloat()

    @JvmField var url: ToOne<CacheBean> = ToOne(this, AudioItem_.url)


    fun getBean() : ArrayList<CacheBean> {
        val result=ArrayList<CacheBean>()
        // Wraps the single cache record in a list.
        result.add(url.target)
        return result
    }


    // Deletes the cached file, its parts and the cache record, then this item itself
    fun remove() {
        try {
            val file = File(url.target.recordUri)
            if (file.exists()) {
                file.delete()
            }
            url.target.parts.forEach {
                CachePart.box.remove(it.id)
            }
            CacheBean.box.remove(url.targetId)

        } catch (e : Exception) { }
        // Outside the try, so this item's record is removed even when the file or cache record
        // cleanup throws.
        box.remove(id)
    }

    companion object {
        val box get() = LywlApplication.boxStore.boxFor(AudioItem::class.java)

        fun init(raw : Entity1916.CoursewareItem.AudioItem) : AudioItem {
            val result= AudioItem()
            result.size = raw.size
            result.originaFileKey = raw.originaFileKey
            result.x = raw.x
            result.y = raw.y
            result.time = raw.time
            // CacheBean.init stores the cache record first, so the relation targets a saved record
            // before this item is put.
            result.url.target = CacheBean.init(raw.url)
            // The id returned by put is written back to the item.
            result.id = box.put(result)
            return result
        }
    }

    // Copy of this item pointing at the locally cached file instead of the remote url
    fun getLocalAudio(): Entity1916.CoursewareItem.AudioItem {
        val localAudio = Entity1916.CoursewareItem.AudioItem()
        localAudio.size = size
        localAudio.originaFileKey = originaFileKey
        localAudio.x = x
        localAudio.y = y
        localAudio.time = time
        localAudio.url = url.target.recordUri
        return localAudio
    }

}
