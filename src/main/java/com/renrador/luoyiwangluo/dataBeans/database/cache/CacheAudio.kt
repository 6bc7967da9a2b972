package com.renrador.luoyiwangluo.dataBeans.database.cache

import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1921
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne
import java.io.File

@Entity
class CacheAudio {
    @Transient lateinit var __boxStore: io.objectbox.BoxStore
    @Id
    var id : Long = 0

    var name : String? = null

    var orientId : Long = 0

    var fileSize : Long = 0

    var isCollection : Int = 0

    var userId : Long = 0
    var pageNo: Int = 0

    @JvmField var resourceUrl: ToOne<CacheBean> = ToOne(this, CacheAudio_.resourceUrl)
    @JvmField var coverUrl: ToOne<CacheBean> = ToOne(this, CacheAudio_.coverUrl)

    var url : String=""

    var type : Int = -1

    fun getBean() : ArrayList<CacheBean> {
        val result=ArrayList<CacheBean>()
        result.add(coverUrl.target)
        result.add(resourceUrl.target)
        return result
    }


    // Deletes the cached cover and resource files with their records, then this entry itself
    fun remove() {
        // Cover files are deleted first; a missing target or file only skips this block.
        try {
            val file = File(coverUrl.target.recordUri)
            if (file.exists()) {
                file.delete()
            }
            coverUrl.target.parts.forEach {
                CachePart.box.remove(it.id)
            }
            CacheBean.box.remove(coverUrl.targetId)

        } catch (e : Exception) { }

        // The resource is cleared in its own try, so a failure on the cover still lets the
        // resource file and records be deleted.
        try {
            val file = File(resourceUrl.target.recordUri)
            if (file.exists()) {
                file.delete()
            }
            resourceUrl.target.parts.forEach {
                CachePart.box.remove(it.id)
            }
            CacheBean.box.remove(resourceUrl.targetId)

        } catch (e : Exception) { }
        box.remove(id)
    }

    companion object {
        val box get() = LywlApplication.boxStore.boxFor(CacheAudio::class.java)

        // Returns the stored entry for this resource and the current user, creating one if missing
        fun getImage(raw : Entity1921.AppResourceListItem) : CacheAudio {
            // A missing resourceUrl is matched as "audio", so it does not match an entry saved with
            // an empty url; a missing user is matched as user 0.
            val result = box.query().equal(CacheAudio_.url,raw.resourceUrl?:"audio").and().equal(CacheAudio_.userId,AppHolder.currentUser?.userId?:0L).build().find()
            return if (result.isNotEmpty()) {
                result[0]
            } else {
                val result=CacheAudio()
                // With no current user the new entry is stored under user 0, the value the lookup
                // above queries for.
                result.userId = AppHolder.currentUser?.userId ?: 0
                result.coverUrl.target = CacheBean().apply{
                    url=raw.coverUrl ?: ""
                    state=0
                }
                result.fileSize = raw.fileSize
                result.orientId = raw.id
                result.name = raw.name
                result.isCollection = raw.isCollection()
                result.resourceUrl.target = CacheBean().apply{
                    url=raw.resourceUrl ?: ""
                    state=0
                }
                result.url = raw.resourceUrl ?: ""
                result.type = raw.type
                result.id = box.put(result)
                result
            }
        }
    }

}
