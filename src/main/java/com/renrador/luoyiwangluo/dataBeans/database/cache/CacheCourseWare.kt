/*
 * Caches one course-ware record per user in ObjectBox, turns it back into the Entity1916 the rest
 * of the app uses, and deletes it along with its files. getCourseWare returns the stored row for
 * the current user and orientId. If there is none, it copies the item's fields into a new row,
 * attaches a cover CacheBean, adds one CacheCourseWareItem per courseware entry, and puts it.
 * getLocalEntity1916 reverses that copy. getBean gathers the cover bean and every item's beans,
 * and remove tears down the items, the cover file and bean, and then the row itself.
 */
package com.renrador.luoyiwangluo.dataBeans.database.cache

import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1916

import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

import java.io.File

//课件库
@Entity
class CacheCourseWare{
    companion object {
        /**
         * Exposes getBox to Java callers under the name boxOf; each access asks the application's
         * BoxStore for the box again.
         */
        @get:JvmName("boxOf") val box get() = getBox()
        fun getBox(): Box<CacheCourseWare> {
            return LywlApplication.boxStore.boxFor(CacheCourseWare::class.java)
        }
        //如果数据库中存在课件，直接返回，否则新建
        fun getCourseWare(item: Entity1916): CacheCourseWare {
            // The lookup falls back to 0 when no user is signed in, the same id a new record
            // stores, so a cached row saved without a user is found again.
            val list = getBox().query().equal(CacheCourseWare_.userId,AppHolder.currentUser?.userId?:0).and().equal(CacheCourseWare_.orientId,item.id).build().find()
            val ware:CacheCourseWare
            // When rows match, the first one is returned as stored, and the fields of the incoming
            // item are not copied onto it.
            if (list.isNotEmpty()){
                ware = list[0]
            }
            else{
                ware = CacheCourseWare()
                ware.userId = AppHolder.currentUser?.userId?:0
                ware.orientId = item.id
                ware.resourceId = item.resourceId
                ware.isCollection = item.isCollection
                ware.description = item.description ?: ""
                ware.type = item.type
                ware.sortCode=item.sortCode
                // A new cover bean starts with state 0 and holds only the remote url; a local
                // recordUri is read from it later.
                ware.coverUrl.target = CacheBean().apply {
                    url = item.coverUrl
                    state = 0
                }
                ware.resourceUrl = item.resourceUrl ?: ""
                ware.photoUrl=item.photoUrl
                ware.createTime = item.createTime
                // The Long size is narrowed to Int here, and widened back to Long in
                // getLocalEntity1916.
                ware.fileSize = item.fileSize.toInt()
                // Price is kept as an Int in hundredths, e.g. 12.34 becomes 1234, and toInt drops
                // any remaining fraction.
                ware.price = (item.price*100).toInt()
                ware.name = item.name
                ware.shopstatus = item.shopstatus
                ware.courseId = item.courseId
                ware.status = item.status
                ware.resourceType = item.resourceType
                // A null courseware list leaves the relation empty; each entry is already put in
                // its own box by CacheCourseWareItem.init before it is added.
                item.courseware?.forEach {
                    ware.courseware.add(CacheCourseWareItem.init(it))
                }
                // The id from put is written back so that remove later deletes this exact row.
                ware.id = getBox().put(ware)
            }
            return ware
        }
    }

    @Id
    var id = 0L                                             //本地数据库id
    var orientId = 0L                                       //课件库中的id
    var resourceId = 0L                                     //资源id
    var isCollection = 0
    var description = ""                                    //资源描述
    var type = 0
    var sortCode=0
    /**
     * Every row built by getCourseWare has a target here; getLocalEntity1916, getBean and remove
     * all read coverUrl.target.
     */
    @JvmField var coverUrl:ToOne<CacheBean> = ToOne(this, CacheCourseWare_.coverUrl)//封面
    var resourceUrl = ""                                    //资源链接
    var photoUrl=""
    var createTime: String? = null                          //创建时间
    var fileSize = 0                                        //文件大小
    var price = 0                                           //价格
    var name = ""                                           //资源名称
    var shopstatus = 0
    var courseId = 0
    var status = 0                                          //是否收费状态
    var resourceType = 0                                    //资源类型
    @JvmField var courseware:ToMany<CacheCourseWareItem> = ToMany(this, CacheCourseWare_.courseware)      //这个章节的所有文件
    var userId:Long = 0
    fun getLocalEntity1916():Entity1916{
        val entity = Entity1916()
        entity.id =  orientId
        entity.resourceId = resourceId
        entity.isCollection = isCollection
        entity.description = description
        entity.type = type
        entity.sortCode = sortCode
        // The entity receives the cover's local recordUri, not the remote url stored when the row
        // was created.
        entity.coverUrl=coverUrl.target.recordUri
        entity.resourceUrl = resourceUrl
        entity.photoUrl=photoUrl
        entity.createTime = createTime
        entity.fileSize = fileSize.toLong()
        // The hundredths are restored on the way back, e.g. 1234 becomes 12.34.
        entity.price = (price/100f).toFloat()
        entity.name = name
        entity.shopstatus = shopstatus
        entity.courseId = courseId
        entity.status = status
        entity.resourceType = resourceType
        // Items are converted in relation order, so the entity gets a new, mutable list each call.
        entity.courseware = mutableListOf<Entity1916.CoursewareItem>().run {
            courseware.forEach {
                add(it.getLocalItem())
            }
            this
        }
        return entity
    }
    @get:JvmName("beanOf") val bean get() = getBean()
    fun getBean():ArrayList<CacheBean>{
        // The cover bean comes first, followed by each item's beans in relation order.
        return arrayListOf(coverUrl.target).apply {
            courseware.forEach {
                addAll(it.getBean())
            }
        }
    }

    @Transient
    lateinit var __boxStore: BoxStore

    /**
     * Children are removed before the cover and the row, so no item rows are left pointing at a
     * deleted parent.
     */
    fun remove(){
        if (courseware.isNotEmpty()){
            courseware.forEach {
                it.remove()
            }
        }
        // Any failure while removing the cover, such as a missing target or file, is swallowed,
        // and the row delete below still runs.
        try {
            File(coverUrl.target.recordUri).apply {
                if (this.exists()){
                    this.delete()
                }
            }
            // Each part row of the cover bean is deleted by id before the bean itself is removed.
            coverUrl.target.parts.forEach {
                CachePart.getBox().remove(it.id)
            }
            CacheBean.getBox().remove(coverUrl.targetId)
        }catch (e: Exception) {
        }
        getBox().remove(id)
    }
}
