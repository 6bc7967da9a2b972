/*
 * Holds one page of resource records as mutable properties: the outer object carries page counters
 * and an optional list, and each list entry is a flat set of fields with zero or empty-string
 * defaults.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity2601 {
    var pageTotal: Int = 0
    var pageNo: Int = 0
    /**
     * Stays null until assigned, so readers must handle null as well as an empty list.
     */
    var resourceList: List<ResourceListItem>? = null

    /**
     * Declared inner, so each item holds a reference to an enclosing Entity2601 and cannot be
     * created without one.
     */
    inner class ResourceListItem {
        var sysUserId: Long = 0
        var fileSize: Long = 0
        var sysUserName: String = ""
        var code: String = ""
        var id: Long = 0
        var resourceType: Int = 0
        var isPublic: Int = 0
        var source: Int = 0
        var appResourceId: Long = 0
        var courseware: List<Entity1916.CoursewareItem>? = null
        var schoolId: Int = 0
        var photoUrl: String = ""
        var startTime: String = ""
        var laber: String = ""
        var descritpion: String = ""
        var userName: String = ""
        var type: Int = 0
        var message: String = ""
        var coverUrl: String = ""
        var nameLike: String = ""
        var sortCode: Int = 0
        var name: String = ""
        var schoolPlatformResourceFilterId: Long = 0
        var isCollection: Int = 0
        var purchases: Int = 0
        var status: Int = 0
        var resourceCategoryId: Long = 0
        var filterType: Int = 0
        var ver: Int = 0
        var endTime: String = ""
        var seeNumber: Int = 0
        var statusType: Int = 0
        var shopstatus: Int = 0
        var price: Float = 0.toFloat()
        var descritpionPhoto: String = ""
        var pageNo: Int = 0
    }
}
