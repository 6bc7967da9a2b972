/*
 * Holds a page number, a page count and a nullable list of items with user, school and status ids
 * plus creation and deadTime TimeBeans.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity3224 {


    var pageTotal = 0
    var pageNo = 0
    var list: List<ListItem>? = null

    inner class ListItem {

        var appUserId = 0
        var createTime: TimeBean? = null
        var deadTime: TimeBean? = null
        var id = 0
        var schoolId = 0
        var status = 0
        var sysUserId = 0
        var nameLike: String = ""
        var appUserName: String = ""
        var appUserCover: String = ""
    }
}
