/*
 * Holds the contents of one courseware page: its positioned audio markers and a single linked
 * image.
 */
package com.renrador.luoyiwangluo.dataBeans.database.download

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

/**
 * 课件页面内容详情
 */
@Entity
class DBCoursewareItem {
    @Transient lateinit var __boxStore: io.objectbox.BoxStore
    @Id
    var id: Long = 0L;

    /**
     * Each entry is a DBCoursewareAudioItem stored separately.
     */
    @JvmField var audios: ToMany<DBCoursewareAudioItem> = ToMany(this, DBCoursewareItem_.audios);

    @JvmField var image: ToOne<DBImage> = ToOne(this, DBCoursewareItem_.image);

}
