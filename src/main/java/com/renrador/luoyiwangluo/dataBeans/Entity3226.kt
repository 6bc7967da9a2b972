/*
 * Holds a nullable list of items with user, school, status and prohibitId ids, a timestamp, and a
 * content object of text plus picture strings.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity3226 {

    var list: List<ListItem>? = null

    inner class ListItem {

        var appUserId = 0
        var content: Content? = null
        var createTime: TimeBean? = null
        var id = 0
        var prohibitId = 0
        var schoolId = 0
        var status = 0
        var appUserName: String = ""
        var appUserCover: String = ""

        inner class Content {

            var picture: List<String>? = null
            var text: String = ""
        }

    }
}
