package com.renrador.luoyiwangluo.dataBeans.database.downloadBeans

import com.renrador.luoyiwangluo.application.LywlApplication
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

/**
 * One byte range [start, end] (both inclusive) of a url bean's file, downloaded on its own.
 */
@Entity
class DownloadPart {
    /**
     * Kept out of the stored properties. It is lateinit, so reading it before ObjectBox sets it
     * throws.
     */
    @Transient lateinit var __boxStore: BoxStore
    @Id
    var id: Long = 0

    var size: Long = 0

    var start: Long = 0

    var end: Long = 0

    var downloaded: Long = 0

    var state = 0

    var createTime: Long = 0

    var updateTime: Long = 0

    @JvmField var bean: ToOne<DownloadUrlBean> = ToOne(this, DownloadPart_.bean)

    companion object {
        val box: Box<DownloadPart>
            get() = LywlApplication.boxStore.boxFor(DownloadPart::class.java)

        /**
         * A new, not yet stored part of bean covering start..end; it is stored with the bean's parts.
         */
        fun init(bean: DownloadUrlBean, start: Long, end: Long): DownloadPart {
            val part = DownloadPart()
            part.bean.target = bean
            part.start = start
            part.end = end
            // Both ends are inclusive: start 0 and end 1023 give a size of 1024.
            part.size = end - start + 1
            part.createTime = System.currentTimeMillis()
            // Same instant as createTime, so a new part reads as never updated.
            part.updateTime = part.createTime
            return part
        }
    }
}
