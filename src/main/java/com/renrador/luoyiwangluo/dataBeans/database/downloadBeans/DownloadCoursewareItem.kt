/*
 * Stores one page of a downloaded courseware: rich-text content, an image DownloadUrlBean, and
 * lists of video and audio children. init builds the item from an Entity1916.CoursewareItem,
 * reusing any stored DownloadUrlBean with the same URL, and puts it so the parent can link it.
 * getNeedDownload, getSize, getDownloaded and remove each cover the image first and then the
 * videos and audios.
 */
package com.renrador.luoyiwangluo.dataBeans.database.downloadBeans

import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1916

import io.objectbox.Box
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.kotlin.boxFor
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

import java.util.ArrayList

@Entity
class DownloadCoursewareItem {
    @Transient lateinit var __boxStore: io.objectbox.BoxStore
    companion object{
        fun getBox():Box<DownloadCoursewareItem>{
            return LywlApplication.getBoxStore().boxFor()
        }

        fun init(data:Entity1916.CoursewareItem):DownloadCoursewareItem{
            val item = DownloadCoursewareItem()
            item.content = data.context
            // An existing DownloadUrlBean with this URL is shared rather than duplicated.
            val image = DownloadUrlBean.getBox().query().equal(DownloadUrlBean_.url,data.url).build().findUnique()
            if (image != null) {
                item.image.target = image
            }else{
                item.image.target = DownloadUrlBean.init(data.url)
            }

            val audio = data.audio
            if (audio!= null && audio.isNotEmpty()) {
                for ( downloadColumn in audio){
                    // Audio and video entries are each turned into their own child record. Null or
                    // empty source lists leave these relations empty.
                    item.audios.add(DownloadCourseAudio.init(downloadColumn))
                }
            }

            val video = data.video
            if (video!= null && video.isNotEmpty()) {
                for ( downloadColumn in video){
                    item.videos.add(DownloadCourseVideo.init(downloadColumn))
                }
            }

            item.createTime = System.currentTimeMillis()
            // The id returned by put is kept so remove can delete this row.
            item.id = getBox().put(item)

            return item
        }
    }
    @Id
    var id:Long = 0 // 本地数据库的id

    var content:String = "" // 富文本
    @JvmField var image:ToOne<DownloadUrlBean> = ToOne(this,DownloadCoursewareItem_.image) // 图片的自定义对象(该对象用于记录文件下载进度)
    @JvmField var videos:ToMany<DownloadCourseVideo> = ToMany(this,DownloadCoursewareItem_.videos)
    @JvmField var audios:ToMany<DownloadCourseAudio> = ToMany(this,DownloadCoursewareItem_.audios)

    var createTime = 0L        // 创建时间
    var updateTime = 0L        // 刷新时间

    /**
     * 获取该资源需要下载的列表
     */
    fun getNeedDownload():ArrayList<DownloadUrlBean>{
        val result = ArrayList<DownloadUrlBean>()
        // The image comes first, followed by every video's list and then every audio's list.
        result.add(image.target)
        if (videos.isNotEmpty()) {
            for ( item in videos){
                result.addAll(item.getNeedDownload())
            }
        }
        if (audios.isNotEmpty()) {
            for ( item in audios){
                result.addAll(item.getNeedDownload())
            }
        }
        return result
    }


    fun getSize():Long{
        var size = 0L
        size += image.target.size
        // Size is read straight from each child's bean target rather than from a method on the
        // child.
        videos.forEach { size += it.bean.target.size }
        audios.forEach { size += it.bean.target.size }
        return size
    }

    fun remove(sourceId: Long){
        // Each linked resource is handed the sourceId before this row is deleted.
        image.target.remove(sourceId)
        if (videos.isNotEmpty()) {
            for ( item in videos){
                item.remove(sourceId)
            }
        }
        if (audios.isNotEmpty()) {
            for ( item in audios){
                item.remove(sourceId)
            }
        }
        getBox().remove(id)
    }

    fun getDownloaded():Long{
        var size = 0L
        size += image.target.downloaded
        // Uses the same image, video and audio order as getSize, so the parent's percentage
        // compares matching totals.
        videos.forEach { size += it.bean.target.downloaded }
        audios.forEach { size += it.bean.target.downloaded }
        return size
    }
}
