/*
 * Describes one byte range of a CacheBean's download, with its bounds, the bytes downloaded so far
 * and a state. init builds a part for a bean and stores it at once, so the returned part already
 * has an id.
 */
package com.renrador.luoyiwangluo.dataBeans.database.cache

import com.renrador.luoyiwangluo.application.LywlApplication
import io.objectbox.Box
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
class CachePart {
    @Transient lateinit var __boxStore: io.objectbox.BoxStore

    @Id
    var id: Long = 0

    var size: Long = 0
    var start: Long = 0
    var end: Long = 0
    var downloaded: Long = 0
    var state: Int = 0

    @JvmField var bean: ToOne<CacheBean> = ToOne(this, CachePart_.bean)

    companion object {

        @get:JvmName("boxOf") val box get() = getBox()
        fun getBox(): Box<CachePart> = LywlApplication.boxStore.boxFor(CachePart::class.java)

        fun init(bean: CacheBean, start: Long, end: Long): CachePart {

            return CachePart().apply {
                downloaded = 0
                // Both ends are inclusive, so start 0 and end 1023 give size 1024.
                size = end - start + 1
                this.start = start
                this.end = end
                // A new part starts in state 1 with nothing downloaded.
                state = 1

                this.bean.target = bean
                id = CachePart.getBox().put(this)
            }
        }

    }

}
