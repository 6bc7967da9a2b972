/*
 * Holds a nullable list of app resource records in which each element may also be null, so readers
 * must check both the list and every item.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity1613 {
    var appResourceList: List<AppResourceListBean?>? = null

    class AppResourceListBean {
        var appResourceCategoryId = 0
        var appUserId = 0
        var category = 0
        var classId = 0
        var code: String? = null
        var courseId = 0
        var createTime: TimeBean? = null
        var descritpion: String? = null
        /**
         * Only id is a Long; the other numeric ids are Int and default to 0.
         */
        var id: Long = 0
        var isPublic = 0
        var name: String? = null
        var nameLike: String? = null
        var photoUrl: String? = null
        var schoolId = 0
        var sortCode = 0
        var source = 0
        var status = 0
        var sysUserId = 0
        var type = 0
    }
}
