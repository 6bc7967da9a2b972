/*
 * Holds one page of comment replies: page number, page total, and items linking a reply to its
 * parent comment, author, replied-to user, school, status and text.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity3204 {

    /**
     * commentDetailList : [{"commentId":90023,"id":190002,"appUserId":30001,"replyUserId":30007,"createTime":null,"schoolId":19,"status":1,"replyUserName":null,"appUserName":null,"content":"可恶的天"}]
     * pageNo : 1
     * pageTotal : 1
     */

    var pageNo: Int = 0
    var pageTotal: Int = 0
    var commentDetailList: List<CommentDetailListItem>? = null

    inner class CommentDetailListItem {
        /**
         * commentId : 90023
         * id : 190002
         * appUserId : 30001
         * replyUserId : 30007
         * createTime : null
         * schoolId : 19
         * status : 1
         * replyUserName : null
         * appUserName : null
         * content : 可恶的天
         */

        var commentId: Long = 0
        /**
         * Ids here default to 0, unlike Long.MAX_VALUE in Entity3203, so an unset-id check differs
         * between them; in the sample, id is 190002 and commentId 90023.
         */
        var id: Long = 0
        var appUserId: Long = 0
        var replyUserId: Long = 0
        var schoolId: Int = 0
        var status: Int = 0
        /**
         * The sample sends both names and createTime as null, while these names are typed non-null
         * with an empty default.
         */
        var replyUserName: String = ""
        var appUserName: String = ""
        var content: String = ""
        var createTime: TimeBean? = null
    }
}
