/*
 * Holds one page of forum posts: page counters plus a nullable list of items, each with author
 * fields, a TimeBean timestamp and nested text-and-media content.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity3220 {

    var forumPostlist: List<ForumPostlistItem>? = null
    var pageNo = 0
    var pageTotal = 0
    var totalCount = 0

    /**
     * Because this is an inner class, each item can only be created through an enclosing
     * Entity3220 instance.
     */
    inner class ForumPostlistItem {

        var appUserId = 0
        var content: Content? = null
        var createTime: TimeBean? = null
        var id = 0
        var blockName: String = ""
        var appUserName: String = ""
        var appUserCover: String = ""

        inner class Content {

            /**
             * Picture entries reuse the Video type, so each one has fileSize, id, photoUrl and
             * score.
             */
            var picture: List<Video>? = null
            var video: Video? = null
            var text: String = ""

            inner class Video {

                var fileSize = 0
                var id = 0
                var photoUrl: String = ""
                var score: String = ""
            }
        }
    }
}
