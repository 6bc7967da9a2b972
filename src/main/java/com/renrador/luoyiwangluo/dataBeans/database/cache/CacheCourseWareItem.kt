/*
 * Caches one file of a course-ware entry together with its audio and video segments. init copies a
 * network CoursewareItem, wraps its url in a CacheBean, builds one AudioItem or VideoItem per
 * segment, and puts the row at once, so it already has an id when CacheCourseWare adds it.
 * getLocalItem maps the row back, using the bean's local recordUri as the url. remove deletes the
 * segments, then the local file, its parts and its bean, then the row, and getBean collects the
 * beans of the file and all its segments.
 */
package com.renrador.luoyiwangluo.dataBeans.database.cache

import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1916

import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

import java.io.File

//课件库文件
@Entity
class CacheCourseWareItem{
    companion object {
        fun getBox():Box<CacheCourseWareItem>{
            return LywlApplication.boxStore.boxFor(CacheCourseWareItem::class.java)
        }
        /**
         * Every call creates and persists a new row; there is no lookup, so converting the same
         * item twice stores two rows.
         */
        fun init(item: Entity1916.CoursewareItem):CacheCourseWareItem{
            return CacheCourseWareItem().apply {
                size = item.size
                originaFileKey = item.originaFileKey
                context = item.context
                url.target = CacheBean.init(item.url)
                // A null audio or video list simply leaves that relation empty.
                item.audio?.forEach {
                    audio.add(AudioItem.init(it))
                }
                item.video?.forEach {
                    video.add(VideoItem.init(it))
                }
                id = getBox().put(this)
            }
        }
    }
    @Id
    var id = 0L                                             //本地记录id
    var size = 0L                                           //文件大小
    @JvmField var video:ToMany<VideoItem> = ToMany(this, CacheCourseWareItem_.video)//视频资源片段
    @JvmField var audio:ToMany<AudioItem> = ToMany(this, CacheCourseWareItem_.audio)//音频资源片段
    @JvmField var source:ToOne<CacheSource> = ToOne(this, CacheCourseWareItem_.source)//离线消息对象
    @JvmField var url:ToOne<CacheBean> = ToOne(this, CacheCourseWareItem_.url)       //课件存储路径
    var originaFileKey = ""                                 //文件key
    var context = ""                                        //内容段落

    fun getLocalItem():Entity1916.CoursewareItem{
        val ware = Entity1916.CoursewareItem()
        ware.size = size
        ware.originaFileKey = originaFileKey
        // The returned url is the local recordUri of the stored bean.
        ware.url = url.target.recordUri
        ware.context = context
        // Audio and video segments keep their relation order in the converted item.
        ware.audio = audio.map {
            it.getLocalAudio()
        }
        ware.video = video.map {
            it.localVideo
        }
        return ware
    }

    @Transient
    lateinit var __boxStore: BoxStore

    /**
     * Segments are removed first, and each one runs its own remove.
     */
    fun remove(){
        if (audio.isNotEmpty()){
            audio.forEach {
                it.remove()
            }
        }
        if (video.isNotEmpty()){
            video.forEach {
                it.remove()
            }
        }
        // Any exception while deleting the file, parts or bean is ignored, so the row is still
        // removed at the end.
        try {
            File(url.target.recordUri).apply {
                if (this.exists()){
                    this.delete()
                }
            }
            url.target.parts.forEach {
                CachePart.getBox().remove(it.id)
            }
            CacheBean.getBox().remove(url.targetId)
        }catch (e: Exception) {
        }
        getBox().remove(id)
    }

    /**
     * The list starts with the file's bean, followed by the audio beans and then the video beans.
     */
    fun getBean():ArrayList<CacheBean>{
        return arrayListOf(url.target).apply {
            audio.forEach {
                addAll(it.getBean())
            }
            video.forEach {
                addAll(it.bean)
            }
        }
    }
}
