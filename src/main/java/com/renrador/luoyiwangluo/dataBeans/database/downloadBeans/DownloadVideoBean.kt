/*
 * ObjectBox entity recording a video download, linked through to-one relations to a DownloadSource
 * and to the DownloadUrlBean that holds the size and parts. getVideo finds a record by the URL
 * bean's id or falls back to init, which reuses or creates the URL bean and puts the new record at
 * once. remove hands the source id to the URL bean before deleting this record from its box.
 */
package com.renrador.luoyiwangluo.dataBeans.database.downloadBeans

import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication

import io.objectbox.Box
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
class DownloadVideoBean {
    @Transient lateinit var __boxStore: io.objectbox.BoxStore
    @Id
    var id: Long = 0
    var beanId: Long = 0

    var userId: Long = 0
    @JvmField var source: ToOne<DownloadSource> = ToOne(this, DownloadVideoBean_.source)
    @JvmField var bean: ToOne<DownloadUrlBean> = ToOne(this, DownloadVideoBean_.bean)

    var time: Float = 0f
    var createTime: Long = 0
    var updateTime: Long = 0

    /**
     * Sums downloaded over the URL bean's parts and scales by its size, for example parts of 30
     * and 20 with size 200 give 50*100/200 = 25. A size of zero returns 0 before the division.
     */
    fun getPercent(): Long {
        var total: Long = 0
        for (part in bean.target.parts) {
            total += part.downloaded
        }
        if (bean.target.size.toLong() == 0L) return 0
        return total * 100 / bean.target.size
    }

    val needDownload: ArrayList<DownloadUrlBean> get() {
        var list = arrayListOf<DownloadUrlBean>()
        list.add(bean.target)
        return list
    }

    public fun remove(sourceId: Long) {
        bean.target.remove(sourceId)
        box.remove(this.id)
    }

    companion object {
        val box: Box<DownloadVideoBean>
            get() = LywlApplication.boxStore.boxFor(DownloadVideoBean::class.java)

        fun getVideo(url: String): DownloadVideoBean {
            val bean = DownloadUrlBean.getBean(url)
            // ObjectBox findUnique throws if several records share this beanId.
            return box.query().equal(DownloadVideoBean_.beanId, bean.id).build().findUnique()
                ?: init(url).apply {
                    beanId = bean.id
                }
        }

        /**
         * create a [DownloadVideoBean]
         */
        fun init(url: String): DownloadVideoBean {
            val video = DownloadVideoBean()
            // With no current user, Long.MAX_VALUE is stored as the user id.
            video.userId = AppHolder.currentUser?.userId ?: Long.MAX_VALUE

            val urlBean = DownloadUrlBean.box.query().equal(DownloadUrlBean_.url, url).build().findUnique()
            if (urlBean != null) {
                video.bean.target = urlBean
            } else {
                video.bean.target = DownloadUrlBean.init(url)
            }

            video.createTime = System.currentTimeMillis()

            video.id = box.put(video)

            return video
        }
    }
}
