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
    /**
     * An id of 0 tells ObjectBox the entity is new and needs an id on put.
     */
    @Id
    var id: Long = 0L;

    /**
     * Audio points placed on this page item.
     */
    lateinit var audios: ToMany<DBCoursewareAudioItem>;

    lateinit var image: ToOne<DBImage>;

}
