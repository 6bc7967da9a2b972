/*
 * Keeps one download job per courseware, image, video or audio item in ObjectBox, and links it
 * both ways to that item and to each DownloadUrlBean the item needs. getSource fetches or creates
 * the item. It then returns the job already attached to that item, or builds, stores and links a
 * new one. remove undoes this by passing the job id to the item's own remove and then deleting the
 * job row. downloadType chooses the branch in both methods, so it must match the item relation
 * that is set.
 */
package com.renrador.luoyiwangluo.dataBeans.database.downloadBeans

import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1916
import io.objectbox.Box
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

@Entity
class DownloadSource {
    @Transient lateinit var __boxStore: io.objectbox.BoxStore
    companion object {

        // type: 0 courseware, 1 image, 2 video, anything else audio
        fun getSource(type: Int, data: Any): DownloadSource {
            when (type) {
                0 -> {
                    val bean = DownloadCourseware.getCoruseBean(data as Entity1916)
                    if (bean.source.target != null) return bean.source.target
                    val source = DownloadSource()
                    source.downloadType = 0
                    val user = AppHolder.currentUser
                    // With no logged-in user, the owner is 0 here, while DownloadImageBean.init
                    // uses Long.MAX_VALUE.
                    source.userId = user?.userId ?: 0
                    source.course.target = bean
                    source.state = 0
                    source.createTime = System.currentTimeMillis()
                    // The source is stored before the item points to it, so it already has an id
                    // when the item and the url beans save the link.
                    source.id = box.put(source)
                    bean.source.target = source
                    DownloadCourseware.box.put(bean)
                    // Each url bean the item needs lists this source at most once and is saved at
                    // once. source.beans is saved only by the put after the loop.
                    for (urlBean in bean.needDownload) {
                        var isStart = false
                        for (s in urlBean.sources) {
                            // Matching by id relies on the put above having set source.id.
                            if (s.id == source.id) {
                                isStart = true
                                break
                            }
                        }
                        if (!isStart) {
                            urlBean.sources.add(source)
                            DownloadUrlBean.box.put(urlBean)
                        }
                        source.beans.add(urlBean)
                    }
                    // This second put stores the beans relation filled in the loop; the first put
                    // only gave the source its id.
                    box.put(source)
                    return source
                }
                1 -> {
                    val bean = DownloadImageBean.getImage(data as String)
                    if (bean.source.target != null) return bean.source.target
                    val source = DownloadSource()
                    source.downloadType = 1
                    source.image.target = bean
                    val user = AppHolder.currentUser
                    source.userId = user?.userId ?: 0
                    source.state = 0
                    source.createTime = System.currentTimeMillis()
                    // ObjectBox's put writes the new id into source.id, so the id check in the
                    // loop still works without taking the return value, as the courseware branch
                    // does.
                    box.put(source)
                    bean.source.target = source
                    DownloadImageBean.box.put(bean)
                    for (urlBean in bean.needDownload) {
                        var isStart = false
                        for (s in urlBean.sources) {
                            if (s.id == source.id) {
                                isStart = true
                                break
                            }
                        }
                        if (!isStart) {
                            urlBean.sources.add(source)
                            DownloadUrlBean.box.put(urlBean)
                        }
                        source.beans.add(urlBean)
                    }
                    box.put(source)
                    return source
                }
                2 -> {
                    val bean = DownloadVideoBean.getVideo(data as String)
                    if (bean.source.target != null) return bean.source.target
                    val source = DownloadSource()
                    source.downloadType = 2
                    source.video.target = bean
                    val user = AppHolder.currentUser
                    source.userId = user?.userId ?: 0
                    source.state = 0
                    source.createTime = System.currentTimeMillis()
                    box.put(source)
                    bean.source.target = source
                    DownloadVideoBean.box.put(bean)
                    for (urlBean in bean.needDownload) {
                        var isStart = false
                        for (s in urlBean.sources) {
                            if (s.id == source.id) {
                                isStart = true
                                break
                            }
                        }
                        if (!isStart) {
                            urlBean.sources.add(source)
                            DownloadUrlBean.box.put(urlBean)
                        }
                        source.beans.add(urlBean)
                    }
                    box.put(source)
                    return source
                }
                else -> {
                    val bean = DownloadAudioBean.getAudio(data as String)
                    if (bean.source.target != null) return bean.source.target
                    val source = DownloadSource()
                    // Any type other than 0, 1 or 2 is stored as given, for example 3, and remove
                    // later sends it to the audio branch too.
                    source.downloadType = type
                    source.audio.target = bean
                    val user = AppHolder.currentUser
                    source.userId = user?.userId ?: 0
                    source.state = 0
                    source.createTime = System.currentTimeMillis()
                    box.put(source)
                    bean.source.target = source
                    DownloadAudioBean.box.put(bean)
                    for (urlBean in bean.needDownload) {
                        var isStart = false
                        for (s in urlBean.sources) {
                            if (s.id == source.id) {
                                isStart = true
                                break
                            }
                        }
                        if (!isStart) {
                            urlBean.sources.add(source)
                            DownloadUrlBean.box.put(urlBean)
                        }
                        source.beans.add(urlBean)
                    }
                    box.put(source)
                    return source
                }
            }
        }

        val box: Box<DownloadSource> get() = LywlApplication.boxStore.boxFor(DownloadSource::class.java)
    }

    /**
     * The item's remove gets this id first so it can take the source out of its url beans. For an
     * image, that can also delete the url bean and its parts. The source row is deleted last.
     */
    fun remove() {
        when (downloadType) {
            0 -> {
                course.target.remove(id)
            }
            1 -> {
                image.target.remove(id)
            }
            2 -> {
                video.target.remove(id)
            }
            else -> {
                audio.target.remove(id)
            }
        }
        box.remove(id)
    }


    @Id
    var id: Long = 0

    /**
     * The url beans this job downloads; each of them also lists this source in
     * DownloadUrlBean.sources.
     */
    @JvmField var beans: ToMany<DownloadUrlBean> = ToMany(this, DownloadSource_.beans)

    /**
     * getSource sets only the relation that matches downloadType, and the other three stay empty.
     */
    @JvmField var audio: ToOne<DownloadAudioBean> = ToOne(this, DownloadSource_.audio)
    @JvmField var video: ToOne<DownloadVideoBean> = ToOne(this, DownloadSource_.video)
    @JvmField var image: ToOne<DownloadImageBean> = ToOne(this, DownloadSource_.image)
    @JvmField var course: ToOne<DownloadCourseware> = ToOne(this, DownloadSource_.course)

    var createTime: Long = 0

    var updateTiem: Long = 0

    var state: Int = 0

    var oldState: Int = 0

    var userId: Long = 0

    /**
     * Stays -1 until getSource sets 0, 1, 2 or the given type. remove sends -1 to the audio
     * branch, like any other unmatched value.
     */
    var downloadType = -1
}
