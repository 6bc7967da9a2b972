package com.renrador.luoyiwangluo.dataBeans

/**
 * 论坛帖子列表. pageTotal defaults to 1, so an unfilled object reads as one complete page.
 */
class Entity3201 {
    var forumPostlist: List<ForumData>? = null
    /**
     * Defaults to 1, like pageTotal.
     */
    var pageNo = 1
    var pageTotal = 1

    class ForumData {
        var id: Long = 0
        var appUserId: Long = 0
        var appUserName: String? = null
        var appUserCover: String? = null
        var blockId: Long = 0
        var blockName: String? = null
        /**
         * A date in java.util.Date bean form; see TimeBean.
         */
        var createTime: TimeBean? = null
        var content: Content? = null
        /**
         * The share link of the post.
         */
        var url: String = ""
        var status = 0
        var likes = 0
        var replies = 0
        /**
         * 1 when the current user liked the post.
         */
        var isLike = 0
        /**
         * 1 for a post that asks to be scored (exam post).
         */
        var isScore = 0
        /**
         * 1 elite (加精), 2 topped (置顶), else neither.
         */
        var isElite = 0

        /**
         * Renamed because isLike() is already the JVM getter of the isLike property.
         */
        @JvmName("isLikeValue")
        fun isLike(): Int = isLike

        /**
         * Renamed because setLike(int) is already the JVM setter of the isLike property.
         */
        @JvmName("setLikeValue")
        fun setLike(value: Int) {
            isLike = value
        }

        /**
         * This has the same clash as isLike: the isScore property's getter already takes
         * isScore().
         */
        @JvmName("isScoreValue")
        fun isScore(): Int = isScore

        /**
         * This has the same clash: the isElite property's getter already takes isElite().
         */
        @JvmName("isEliteValue")
        fun isElite(): Int = isElite

        class Content {
            var text: String? = null
            var picture: List<PictureBean>? = null
            var video: VideoBean? = null

            class PictureBean {
                var id: Long = 0
                var photoUrl: String = ""
                /**
                 * The score given, a number or a grade letter a..e.
                 */
                var score: String? = null
            }

            class VideoBean {
                var id: Long = 0
                /**
                 * The video url; a list of urls is joined by commas.
                 */
                var photoUrl: String? = null
                var score: String? = null
            }
        }
    }
}
