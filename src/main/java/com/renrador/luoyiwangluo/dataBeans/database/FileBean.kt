/*
 * ObjectBox entity caching one file-tree item from a server Entity1907 list. The companion set
 * method upserts: it looks up a FileBean whose idOrient equals the server item's id. It overwrites
 * that bean's fields when one is found, or builds a new bean otherwise, and saves it either way.
 */
package com.renrador.luoyiwangluo.dataBeans.database

import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1907

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class FileBean {
    var appUserId = 0L
    var classId = 0
    var code = ""
    var courseId = 0L
    var fatherNodeId = 0L
    @Id var id = 0L
    var idOrient = 0L
    var isFather = 0
    var name = ""
    var schoolId = 0
    var sortCode = 0
    var sortType = 0
    var source = 0
    var status = 0
    var tag = ""
    var type = 0

    companion object {
        @get:JvmName("boxOf") val box get() = getBox()
        fun getBox() = LywlApplication.boxStore.boxFor(FileBean::class.java)
        fun set(data: Entity1907.ListItem){
            // idOrient holds the server id while id is the local key, so this lookup is what stops
            // the same server item from being stored twice.
            val bean = getBox().query().equal(FileBean_.idOrient,data.id).build().findUnique()
            if(bean!=null){
                bean.code = data.code
                bean.source = data.source
                bean.type = data.type
                bean.sortCode = data.sortCode
                bean.isFather = data.isFather
                bean.classId = data.classId
                bean.sortType = data.sortType
                bean.schoolId = data.schoolId
                bean.name = data.name
                bean.tag = data.tag
                bean.appUserId = data.appUserId
                bean.fatherNodeId = data.fatherNodeId
                bean.status = data.status
                getBox().put(bean)
            }else{
                // Only the new object gets idOrient assigned, because the found object already
                // matches it. Its id stays 0, so put inserts it and assigns one.
                val bean = FileBean()
                bean.code = data.code
                bean.source = data.source
                bean.type = data.type
                bean.sortCode = data.sortCode
                bean.isFather = data.isFather
                bean.classId = data.classId
                bean.sortType = data.sortType
                bean.schoolId = data.schoolId
                bean.idOrient = data.id
                bean.name = data.name
                bean.tag = data.tag
                bean.appUserId = data.appUserId
                bean.fatherNodeId = data.fatherNodeId
                bean.status = data.status
                getBox().put(bean)
            }
        }
    }
}
