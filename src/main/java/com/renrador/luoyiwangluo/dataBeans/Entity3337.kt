/*
 * Holds a number and a nullable list of communication items, each pairing from and to user ids,
 * names and photo URLs with content.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity3337 {

    var communication: List<CommunicationItem>? = null
    var number: Int = 0

    inner class CommunicationItem {

        var detailSize: Int = 0
        var fromUserId: Int = 0
        var id: Long = 0
        var status: Int = 0
        var studentCourseJobId: Long = 0
        var toUserId: Int = 0
        var type: Int = 0
        var toUserPhotoUrl = ""
        var fromUserPhotoUrl = ""
        var content = ""
        var fromUserName = ""
        /**
         * Here createTime is a plain String, not a TimeBean.
         */
        var createTime = ""
        var toUserName = ""
    }
}
