/*
 * Holds one resource record with nested courseware entries, audio and video items per entry, and
 * recommendation links, all as mutable properties with defaults and no behavior of their own.
 * Unset non-null strings read as "" and numbers as 0. Every list starts null, so callers must
 * null-check before iterating. The nested classes are not inner, so each can be created without an
 * owning instance.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity1916{

    var schoolName: String = ""
    var sysUserCover: String = ""
    var price: Float = 0f
    var sysUserId: Long = 0
    var coverUrl: String = ""
    var shopstatus: Int = 0
    var fileSize: Long = 0
    var type: Int = 0
    var resourceType: Int = 0
    var resourceId: Long = 0
    var courseId: Int = 0
    var sysUserName: String = ""
    /**
     * This is nullable but starts as "", so it only reads null after something assigns null to it.
     */
    var resourceUrl: String? = ""
    var labertype: String = ""
    var photoUrl: String = ""
    var createTime: String? = null
    var isCollection: Int = 0
    var status: Int = 0
    var purchases: Int = 0
    var sortCode: Int = 0
    var laber: List<String>? = null
    var courseware: List<CoursewareItem>? = null
    var name: String = ""
    var description: String? = ""
    var id: Long = 0
    var recommend: List<Recommend>? = null

    class CoursewareItem {
        var size: Long = 0
        var audio: List<AudioItem>? = null
        var originaFileKey: String = ""
        var context: String = ""
        var video: List<VideoItem>? = null
        var url: String = ""

        class AudioItem {
            var size: Long = 0
            var originaFileKey: String = ""
            var x: Float = 0f
            var y: Float = 0f
            var time: Float = 0f
            var url: String = ""
        }

        /**
         * This has the same fields as AudioItem but is a separate type.
         */
        class VideoItem {
            var size: Long = 0
            var originaFileKey: String = ""
            var x: Float = 0f
            var y: Float = 0f
            var time: Float = 0f
            var url: String = ""
        }
    }
    class Recommend{

        var id : Long = 0
        var title : String = ""
        var photo : String = ""
        var photourl : String = ""
    }
}
