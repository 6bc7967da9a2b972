/*
 * Models a student homework list response, where studentCourseJobList holds job items and each
 * item carries nullable lists of resources and communication entries. Every nested class is inner,
 * so an item needs its Entity2008, and a communication entry needs its StudentCourseJobListItem.
 * Unset text stays empty and unset numbers stay zero.
 */
package com.renrador.luoyiwangluo.dataBeans

/**
 *获取学生作业列表
 */
class Entity2008 {
    inner class StudentCourseJobListItem {
        var classId: Int = 0
        var createTime: String = ""
        var studentId: Long = 0L
        var minUrl: String = ""
        var replies: Int = 0
        var teacherCourseJobId: Int = 0
        var schoolId: Int = 0
        var name: String = ""
        var judgement: String = ""
        var teacherName: String = ""
        var updateTime: String = ""
        var className: String = ""
        var id: Long = 0L
        var status: Int = 0
        var chosen: Int = 0
        /**
         * Score is text, so numeric use needs parsing, and an empty default makes toInt() throw
         * NumberFormatException.
         */
        var score: String = ""
        var photoUrl: String = ""
        var teacherId: Long = 0L
        var content: String = ""
        var share: Int = 0
        var isLike: Int = 0
        var courseName: String = ""
        var likes: Int = 0
        var courseId: Int = 0
        /**
         * Both lists stay null rather than empty when unset, so check them before iterating.
         */
        var userResourceList: List<UserResourceListItem>? = null
        var studentCourseJobCommunicationInfoList: List<StudentCourseJobCommunicationInfo>? = null



        /**
         * One entry between two users, given by the fromUser and toUser ids, names and photo URLs.
         */
        inner class StudentCourseJobCommunicationInfo {
            var fromUserId: Long = 0L
            var id: Long = 0L
            var createTime: String = ""
            var type: Int = 0
            var fromUserPhotoUrl: String = ""
            var content: String = ""
            var toUserPhotoUrl: String = ""
            var fromUserName: String = ""
            var toUserName: String = ""
            var toUserId: Long = 0L


        }
    }
    var studentCourseJobList: List<StudentCourseJobListItem>? = null
}
