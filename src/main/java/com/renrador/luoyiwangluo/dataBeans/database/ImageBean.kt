/*
 * ObjectBox entity linking a stored image record to an orientId and a userId, with a box accessor
 * for queries.
 */
package com.renrador.luoyiwangluo.dataBeans.database

import com.renrador.luoyiwangluo.application.LywlApplication

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class ImageBean {
    companion object {
        val box
            get() = LywlApplication.boxStore.boxFor(ImageBean::class.java)
    }
    @Id var id = 0L
    //文件在数据库idOrient
    var orientId = 0L
    var userId =0L

}
