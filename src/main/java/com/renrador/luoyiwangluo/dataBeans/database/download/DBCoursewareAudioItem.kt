/*
 * Stores a positioned audio marker on a courseware page, tied to the shared DBAudio for its URL so
 * that several markers reuse one download.
 */
package com.renrador.luoyiwangluo.dataBeans.database.download

import com.renrador.luoyiwangluo.application.LywlApplication
import io.objectbox.Box
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

/**
 * 需要下载的文件
 */
@Entity
class DBCoursewareAudioItem {
    @Transient lateinit var __boxStore: io.objectbox.BoxStore

    @Id
    var id: Long = 0L;

    @JvmField var coursewareItem: ToOne<DBCoursewareItem> = ToOne(this, DBCoursewareAudioItem_.coursewareItem)

    @JvmField var audio: ToOne<DBAudio> = ToOne(this, DBCoursewareAudioItem_.audio);

    var x = 0f;

    var y = 0f;

    var url: String = ""

    /**
     * The coordinates and URL are kept and the audio link resolves or creates the DBAudio. The row
     * is stored to get an id, then this item is appended to that audio's backlink list.
     */
    fun init(x: Float, y: Float, url: String) {
        this.x = x;
        this.y = y;
        this.url = url;
        audio.target = DBAudio.instance(url);
        id = box.put(this)
        DBAudio.instance(url).coursewareAudios.add(this)
    }

    companion object {
        val box: Box<DBCoursewareAudioItem>
            get() {
                return LywlApplication.boxStore.boxFor(DBCoursewareAudioItem::class.java)
            }

        fun addDownloaded(id: Long, state: Int) {

        }
    }
}
