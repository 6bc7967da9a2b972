/*
 * Ties one downloadable image to a single DownloadUrlBean and, through source, to the
 * DownloadSource that tracks it, all stored in ObjectBox. getImage finds the image by the url
 * bean's id or creates one through init. percent reads part progress from the store. remove
 * detaches the source from the url bean and then deletes the image row.
 */
package com.renrador.luoyiwangluo.dataBeans.database.downloadBeans

import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication
import io.objectbox.Box
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
class DownloadImageBean {
    @Transient lateinit var __boxStore: io.objectbox.BoxStore
    @Id
    var id: Long = 0

    @JvmField var source: ToOne<DownloadSource> = ToOne(this, DownloadImageBean_.source)

    /**
     * Id of the url bean, which getImage uses to find this image. init leaves it at 0, and
     * getImage sets it after the first put.
     */
    var beanId: Long = 0

    @JvmField var bean: ToOne<DownloadUrlBean> = ToOne(this, DownloadImageBean_.bean)

    var userId: Long = 0

    var createTime: Long = 0

    var updateTime: Long = 0

    /**
     * The url bean drops sourceId, and it deletes itself and its parts only when no other source
     * still uses it. This image row is deleted in every case.
     */
    fun remove(sourceId: Long) {
        bean.target.remove(sourceId)
        box.remove(id)
    }

    val needDownload: ArrayList<DownloadUrlBean>
        get() {
            val list = ArrayList<DownloadUrlBean>()
            list.add(bean.target)
            return list
        }

    // Downloaded share of the image in percent, read from the stored parts
    val percent: Long
        get() {
            var downloaded = 0L
            for (part in bean.target.parts) {
                // Each part is read again from its box, not taken from the copy held in the
                // relation list.
                downloaded += DownloadPart.box[part.id].downloaded
            }
            // Integer percent, e.g. 512 of 2048 bytes gives 25; a size of 0 gives 0.
            if (bean.target.size.toLong() == 0L) return 0
            return downloaded * 100 / bean.target.size
        }

    companion object {
        fun getImage(url: String): DownloadImageBean {
            val bean = DownloadUrlBean.getBean(url)
            // findUnique returns null when no image has this beanId, and it throws if more than
            // one image matches.
            val images = box.query().equal(DownloadImageBean_.beanId, bean.id).build().findUnique()
            return images ?: run {
                val image = init(url)
                // This is set after init has stored the image, so it is saved only when the caller
                // puts the image again, as getSource does for type 1.
                image.beanId = bean.id
                image
            }
        }

        val box: Box<DownloadImageBean>
            get() = LywlApplication.boxStore.boxFor(DownloadImageBean::class.java)

        fun init(url: String): DownloadImageBean {
            val image = DownloadImageBean()
            val user = AppHolder.currentUser
            // With no logged-in user, the owner is Long.MAX_VALUE.
            image.userId = user?.userId ?: Long.MAX_VALUE
            val bean = DownloadUrlBean.box.query().equal(DownloadUrlBean_.url, url).build().findUnique()
            if (bean != null) {
                DownloadUrlBean.box.put(bean)
                image.bean.target = bean
            } else image.bean.target = DownloadUrlBean.getBean(url)
            image.createTime = System.currentTimeMillis()
            image.id = box.put(image)
            return image
        }
    }
}
