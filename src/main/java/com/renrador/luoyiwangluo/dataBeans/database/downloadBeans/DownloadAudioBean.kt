/*
 * Stores one audio download record per user in ObjectBox. Through the bean relation it points to a
 * DownloadUrlBean that holds the URL's parts and total size. getAudio finds the record by the id
 * of that URL bean and falls back to init when none exists. init reuses or creates the
 * DownloadUrlBean for the URL, sets the user and creation time, and saves. getPercent works out
 * progress from the bean's parts. remove passes the source id to the bean and then deletes this
 * row.
 */
package com.renrador.luoyiwangluo.dataBeans.database.downloadBeans

import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication

import io.objectbox.Box
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
class DownloadAudioBean {
    @Transient lateinit var __boxStore: io.objectbox.BoxStore
    @Id
    var id = 0L

    var userId = 0L
    var createTime = 0L //创建时间
    var updateTime = 0L

    var beanId = 0L
    @JvmField var bean: ToOne<DownloadUrlBean> = ToOne(this, DownloadAudioBean_.bean)

    @JvmField var source: ToOne<DownloadSource> = ToOne(this, DownloadAudioBean_.source)

    /**
     * Each call reads the parts fresh from the linked bean, so the result follows the latest saved
     * progress.
     */
    fun getPercent(): Long {
        var sum = 0L
        for (part in bean.target.parts) {
            sum += (part.downloaded)
        }
        // Sum of part bytes as a percent of total, rounded down: 512 of 2048 gives 25. A size of 0
        // gives 0.
        if (bean.target.size.toLong() == 0L) return 0
        return sum * 100 / bean.target.size
    }

    /**
     * Builds a new list with just the linked bean on every read.
     */
    val needDownload: ArrayList<DownloadUrlBean> get() {
        val list = arrayListOf<DownloadUrlBean>()
        list.add(bean.target)
        return list
    }

    fun remove(sourceId: Long) {
        bean.target.remove(sourceId)
        box.remove(id)
    }

    companion object {
        val box: Box<DownloadAudioBean>
            get() = LywlApplication.boxStore.boxFor(DownloadAudioBean::class.java)

        fun init(url: String): DownloadAudioBean {
            val downloadAudioBean = DownloadAudioBean()
            // With no current user the record is filed under Long.MAX_VALUE.
            downloadAudioBean.userId = AppHolder.currentUser?.userId ?: Long.MAX_VALUE
            val bean = DownloadUrlBean.box.query().equal(DownloadUrlBean_.url, url).build().findUnique()
            if (bean != null) {
                downloadAudioBean.bean.target = bean
            } else {
                downloadAudioBean.bean.target = DownloadUrlBean.init(url)
            }
            downloadAudioBean.createTime = System.currentTimeMillis()
            downloadAudioBean.id = box.put(downloadAudioBean)
            return downloadAudioBean
        }

        fun getAudio(url: String): DownloadAudioBean {
            val bean = DownloadUrlBean.getBean(url)
            return box
                .query()
                .equal(DownloadAudioBean_.beanId, bean.id)
                .build()
                .findUnique() ?: init(url).also { it.beanId = bean.id }
        }
    }
}
