/*
 * Paged notification result: page counters plus a nullable mutable list of message items, all of
 * whose fields default to zero, empty strings or null.
 */
package com.renrador.luoyiwangluo.dataBeans

/**
 * 通知
 */
class Entity2304 {

    var pageTotal: Int = 0
    var pageNo: Int = 0
    var messageList: MutableList<MessageListItem>? = null

    /**
     * As an inner class, each item keeps a reference to an enclosing Entity2304 and is created
     * through one, as in entity.MessageListItem().
     */
    inner class MessageListItem {
        var appUserId: Long = 0
        var schoolId: Int = 0
        var courseId: Long = 0
        var sortCode: Int = 0
        var classId: Long = 0
        var type: Int = 0
        var code: String = ""
        var startTime: String = ""
        var title: String = ""
        var createTime: TimeBean? = null
        var status: Int = 0
        var content: String = ""
        var photoUrl: String = ""
        var id: Long = 0
        var keyword: String = ""
        var pictureUrl: String = ""
        var source: Int = 0
        var top: Int = 0
        var authorName: String = ""
        var endTime: String = ""
        var url = ""
        var deadTime: TimeBean? = null
        var updateTime: TimeBean? = null
        var checked = 0
        var andOr = 0
    }
}
