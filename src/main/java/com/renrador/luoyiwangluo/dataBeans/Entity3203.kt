/*
 * Holds one page of post comments: page number, page total and the comments, each with author,
 * time, text and a nested list of replies.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity3203 {

    var pageNo: Int = 0
    var pageTotal: Int = 0
    var forumPostCommentList: List<PostComment>? = null

    class PostComment {

        /**
         * Ids default to Long.MAX_VALUE rather than 0, so an unfilled id cannot be confused with
         * 0.
         */
        var appUserId: Long = Long.MAX_VALUE
        var appUserName: String? = null
        var createTime: TimeBean? = null
        var content: String = ""
        var id: Long = Long.MAX_VALUE
        var appUserCover: String? = null
        /**
         * A separate field; nothing here ties it to detailList's size.
         */
        var detailSize: Int = 0
        var type: Int = 0

        var detailList: List<Detail>? = null

        class Detail{

            var appUserId: Long = Long.MAX_VALUE
            var appUserName: String = ""
            var createTime: TimeBean? = null
            var content: String = ""
            var id: Long = Long.MAX_VALUE
            /**
             * Each reply also names the user it answers, by id and name.
             */
            var replyUserId: Long = Long.MAX_VALUE
            var replyUserName: String = ""

        }

    }
}
