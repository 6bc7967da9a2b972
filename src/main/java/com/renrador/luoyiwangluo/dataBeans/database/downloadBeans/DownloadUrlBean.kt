/*
 * Stores one download url with its size, state, error text and the parts that hold its progress,
 * shared by every DownloadSource that needs it. getBean reuses the stored bean for a url. remove
 * deletes the bean and its parts once the last source lets go.
 */
package com.renrador.luoyiwangluo.dataBeans.database.downloadBeans

import com.renrador.luoyiwangluo.application.LywlApplication
import io.objectbox.Box
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

@Entity
class DownloadUrlBean {
    @Transient lateinit var __boxStore: io.objectbox.BoxStore
    @Id
    var id: Long = 0

    var url = ""

    var state = 0

    @JvmField var sources: ToMany<DownloadSource> = ToMany(this, DownloadUrlBean_.sources)

    @JvmField var parts: ToMany<DownloadPart> = ToMany(this, DownloadUrlBean_.parts)

    var size: Long = 0

    var errorMsg = ""

    // Deletes the parts and this bean once no source refers to it any more
    fun remove(sourceId: Long) {
        sources.removeById(sourceId)
        if (sources.isEmpty()) {
            for (part in parts) {
                DownloadPart.box.remove(part.id)
            }
            box.remove(id)
        }
    }


    /**
     * Sums the parts as held in the relation; for example, parts at 100 and 250 give 350.
     */
    val downloaded: Long get() {
        var sum = 0L
        for (part in parts) {
            sum += part.downloaded
        }
        return sum
    }


    /**
     * Depends on id, so the bean must be stored first. For example, id 42 gives the download dir
     * plus /42.jk.
     */
    val recordUri get() = LywlApplication.instance.downloadDir + "/" + id + ".jk"

    companion object {
        /**
         * JvmName avoids a clash with getBox, the JVM getter of the box property below.
         */
        @JvmName("boxOf") fun getBox() = box
        val box: Box<DownloadUrlBean> get() = LywlApplication.boxStore.boxFor(DownloadUrlBean::class.java)

        fun init(url: String): DownloadUrlBean {
            val bean = DownloadUrlBean()
            bean.url = url
            bean.state = 0
            bean.id = box.put(bean)
            return bean
        }

        fun getBean(url: String): DownloadUrlBean {
            // findUnique returns null for a new url, which makes init store a fresh bean, and it
            // throws if more than one bean has this url.
            val bean = box.query().equal(DownloadUrlBean_.url, url).build().findUnique()
            return bean ?: init(url)
        }
    }
}
