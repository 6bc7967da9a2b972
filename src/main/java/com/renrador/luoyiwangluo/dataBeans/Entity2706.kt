/*
 * Holds a paged list of app resource records as mutable properties, with totals and page numbers
 * beside a nullable list of inner item objects.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity2706 {
    var total: Int = 0
    var pageNo: Int = 0
    var appResourceList: List<AppResourceListItem>? = null
    var totalPage: Int = 0

    inner class AppResourceListItem {

        var sysUserId: Long = 0
        var fileSize: Long = 0
        var code: String = ""
        var id: Long = 0
        var isPublic: Int = 0
        var source: Int = 0
        /**
         * Reuses the courseware item type nested in Entity1916 and stays null until assigned.
         */
        var courseware: List<Entity1916.CoursewareItem>? = null
        var appUserId: Long = 0
        /**
         * Typed nullable despite the empty-string default, so a null value can be stored here.
         */
        var photoUrl: String? = ""
        var nameLike: String = ""
        var category: Int = 0
        var name: String = ""
        var isCollection: Int = 0
        var status: Int = 0
        var coverUrl: String = ""
        var courseId: Long = 0
        var descritpion: String? = ""
        var relationId: Long = 0
        var userName: String = ""
        var classId: Long = 0
        var type: Int = 0
        var appResourceCategoryId: Int = 0
        var sortCode: Int = 0
        var schoolId: Int = 0
    }
}
