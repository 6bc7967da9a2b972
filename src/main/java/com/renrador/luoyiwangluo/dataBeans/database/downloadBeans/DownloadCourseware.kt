/*
 * Builds and stores a local ObjectBox record for a downloaded courseware from Entity1916 data,
 * then reports its total size and download progress. getCoruseBean looks up an existing record by
 * orientId and only falls back to init, which copies fields, links a shared cover DownloadUrlBean
 * and builds one DownloadCoursewareItem per source entry before putting the record. needDownload,
 * getSize and getPercent walk the cover and then every item, so their totals always cover the same
 * tree. remove walks that tree too, and deletes this row only after its children have been
 * handled.
 */
package com.renrador.luoyiwangluo.dataBeans.database.downloadBeans

import android.text.TextUtils

import com.google.gson.GsonBuilder
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1916

import io.objectbox.Box
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.kotlin.boxFor
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

import java.util.ArrayList

/**
 * 功能：下载到本地的课件
 */
@Entity
class DownloadCourseware {
    @Transient lateinit var __boxStore: io.objectbox.BoxStore

    companion object{
        /**
         * Gives Java callers a boxOf getter for the same box; each read calls getBox again.
         */
        @get:JvmName("boxOf") val box get() = getBox()
        fun getBox():Box<DownloadCourseware>{
            return  LywlApplication.getBoxStore().boxFor()
        }


        /**
         *  获取课件对象
         */
        fun getCoruseBean(data:Entity1916):DownloadCourseware{
            // Reuses the row already stored for this server id, so repeated requests for one
            // courseware do not add a second row; findUnique expects at most one match.
            val courseware = getBox()
                    .query().equal(DownloadCourseware_.orientId,data.id).build().findUnique()
            if (courseware != null) {
                return courseware
            } else {
                return DownloadCourseware.init(data)
            }
        }

        fun init(data:Entity1916):DownloadCourseware{
            val courseware = DownloadCourseware()
            courseware.orientId = data.id
            val user = AppHolder.currentUser
            // With no current user, the record is tagged with Long.MAX_VALUE instead of a real
            // user id.
            courseware.userId = user?.userId?: Long.MAX_VALUE
            if (!TextUtils.isEmpty(data.description)) courseware.description=data.description?: ""
            if (!TextUtils.isEmpty(data.name)) courseware.name = data.name?: ""
            // Keeps the whole source object as JSON next to the few fields copied out of it.
            courseware.orientJson = GsonBuilder().create().toJson(data)


            // A null cover URL is looked up as an empty string; an existing DownloadUrlBean with
            // the same URL is linked instead of being created again, so coursewares can share it.
            val cover = DownloadUrlBean.getBox().query().equal(DownloadUrlBean_.url,data.coverUrl?: "").build().findUnique()
            if (cover != null) {
                courseware.cover.target = cover
            }else{
                courseware.cover.target =DownloadUrlBean.init(data.coverUrl?: "")
            }

            // 课件条目
            val items = data.courseware
            if (items!= null && items.isNotEmpty()) {
                for ( item in items){
                    // Each child's own init creates and stores it before it is linked here.
                    val downloadItem = DownloadCoursewareItem.init(item)
                    courseware.items.add(downloadItem)
                }
            }


            courseware.createTime = System.currentTimeMillis()
            // put returns the id it assigned; storing it back lets remove(id) later delete exactly
            // this row.
            courseware.id = getBox().put(courseware)

            return courseware
        }
    }
    @Id
    var id:Long = 0 // 本地数据库的id

    var userId:Long = 0 //登陆用户的id
    var orientId:Long = 0 // 服务器的原始id
    var description:String = "" // 描述信息
    var orientJson:String = "" // 服务器的原始json
    var name:String = ""
    @JvmField var cover:ToOne<DownloadUrlBean> = ToOne(this,DownloadCourseware_.cover) // 封面的自定义对象(该对象用于记录文件下载进度)
    @JvmField var items:ToMany<DownloadCoursewareItem> = ToMany(this,DownloadCourseware_.items)

    @JvmField var source:ToOne<DownloadSource> = ToOne(this,DownloadCourseware_.source)

    var errorMsg:String = ""
    var createTime = 0L        // 创建时间
    var updateTime = 0L        // 刷新时间


    /**
     * 获取该课件需要下载的资源列表
     */
    val needDownload: ArrayList<DownloadUrlBean> get() {
        val result = ArrayList<DownloadUrlBean>()
        // The cover comes first, then each item's list in item order; a shared DownloadUrlBean can
        // appear more than once.
        result.add(cover.target)
        if (items.isNotEmpty()) {
            for (item in items){
                result.addAll(item.getNeedDownload())
            }
        }
        return result
    }

    fun remove(sourceId:Long){
        // Every linked resource gets the sourceId before this row is deleted, while the relations
        // still reach them.
        cover.target.remove(sourceId)
        if (items!= null && items.isNotEmpty()) {
            for ( item in items){
                item.remove(sourceId)
            }
        }

        getBox().remove(id)
    }

    fun getSize():Long{
        var size = 0L
        size += cover.target.size
        items.forEach {
            size += it.getSize()
        }
        return size
    }

    fun getPercent():Long{
        val size = getSize()
        var downloaded = 0L
        downloaded += cover.target.downloaded
        items.forEach {
            downloaded += it.getDownloaded()
        }
        // Guards against dividing by zero when no sizes are known yet; otherwise, for example, 100
        // of 400 bytes gives 100*100/400 = 25.
        if (size == 0L) return 0L
        return downloaded*100/size
    }
}
