/*
 * Holds a nullable list of records with name, tag, sort and status fields plus ids including
 * fatherNodeId.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity1907 {

    /**
     * Inner, so constructing one needs an Entity1907 instance.
     */
    inner class ListItem {
        var code: String= ""
        var source: Int= 0
        var type: Int= 0
        var sortCode: Int= 0
        var isFather: Int= 0
        var classId: Int= 0
        var sortType: Int= 0
        var schoolId: Int= 0
        var name: String= ""
        var tag: String= ""
        var id: Long= 0L
        var appUserId: Long= 0L
        var courseId: Long= 0L
        var fatherNodeId: Long= 0L
        var status: Int= 0
    }
    var list: List<ListItem>? = null
}
