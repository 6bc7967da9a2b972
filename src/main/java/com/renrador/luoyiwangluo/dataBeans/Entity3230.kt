/*
 * Holds one page of school tip records: page counters plus a nullable list of items linking app
 * and system users, a school, a resource and a violation, with text-and-picture content.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity3230 {


    var pageNo = 0
    var pageTotal = 0
    var schoolTipList: List<SchoolTipListItem>? = null
    var totalCount = 0

    inner class SchoolTipListItem {

        var appUserId = 0
        var content: Content? = null
        var createTime: TimeBean? = null
        var id = 0
        /**
         * resourceId is a Long, while every other id in this item is an Int.
         */
        var resourceId = 0.toLong()
        var schoolId = 0
        var status = 0
        var sysUserId = 0
        var type = 0
        var updateTime: TimeBean? = null
        var violationId = 0
        var sysUserName: String = ""
        var violationContent: String = ""
        var appUserName: String = ""
        var reply: String = ""

        inner class Content {

            var picture: List<String>? = null
            var text: String = ""
        }
    }
}
