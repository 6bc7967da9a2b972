/*
 * Holds one page of platform resources: paging counters plus a nullable item list, each item
 * possibly linking a courseware entry.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity1901 {
    /**
     * Being inner, each item needs an enclosing Entity1901 instance to construct.
     */
    inner class PlatformResourceListItem {
        var coverUrl: String = ""
        var fileSize: Long = 0L
        var id: Long = 0L
        var name: String = ""
        var pageNo: Int = 0
        var purchases: Int = 0
        var sysUserName: String = ""
        var sysUserId: Int = 0
        var type: Int = 0
        var photoUrl: String = ""
        var courseware: Entity1916.CoursewareItem? =null
        var isCollection: Int= 0
    }


    var pageTotal: Int = 0
    var pageNo: Int = 0
    var platformResourceList: List<PlatformResourceListItem>? =null
}
