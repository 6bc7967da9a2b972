/*
 * ObjectBox entity for one downloaded courseware item, with name, fileSize, descritpion, type, a
 * state starting at -1, error details and a downloaded count; box fetches its Box on each access.
 */
package com.renrador.luoyiwangluo.dataBeans.database.download

import com.renrador.luoyiwangluo.application.LywlApplication
import io.objectbox.Box
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Unique

/**
 * 下载的课件
 */
@Entity
class DBCourseware {
    @Id
    var id = 0L

    @Unique
    var orientId = 0L

    var userId = 0L

    var name: String? = null

    var fileSize = 0L

    var descritpion: String? = null

    var type = 0

    var state = -1

    var errorMsg: String? = null

    var errorCode = 0

    var downloaded = 0L

    companion object {
        val box: Box<DBCourseware>
            get() = LywlApplication.boxStore.boxFor(DBCourseware::class.java)
    }
}
