/*
 * Paged roll-call summary from interface/2506: each summary entry carries attendance tallies for
 * one call date, a nullable list of per-student call records and a nullable teacher record. The
 * nested types are inner classes, so a CallNameListItem or Teacher needs an enclosing
 * CallNameTotalInfoListItem, which itself needs an Entity2506.
 */
package com.renrador.luoyiwangluo.dataBeans

/**
 * 学生点名列表  interface/2506
 */
class Entity2506 {
    var pageNo: Int = 0
    var pageTotal: Int = 0
    var callNameTotalInfoList: MutableList<CallNameTotalInfoListItem>? = null

    inner class CallNameTotalInfoListItem {
        /**
         * The five tallies are independent counters defaulting to 0; nothing here keeps them in
         * step with the size of callNameList.
         */
        var earlyCount: Int = 0
        /**
         * Dates here are plain strings, not TimeBean objects as in the other beans.
         */
        var callDate: String = ""
        var callNameList: MutableList<CallNameListItem>? = null
        var teacher: Teacher? = null
        var lateCount: Int = 0
        var updateTime: String = ""
        var classId: Int = 0
        var leaveCount: Int = 0
        var teacherId: Long = 0
        var createTime: String = ""
        var arriveCount: Int = 0
        var escapeCount: Int = 0
        var schoolId: Int = 0
        var id: Long = 0
        var status: Int = 0

        inner class CallNameListItem {

            var explainBeforeStatus: Int = 0
            var userName: String = ""
            var photo: String = ""
            var callNameId: Int = 0
        }

        /**
         * Its id and schoolId are Int, while the enclosing teacherId is Long, so comparing
         * teacherId with teacher.id needs a conversion.
         */
        inner class Teacher {

            var clount: Int = 0
            var membershipLevel: Int = 0
            var sign: String = ""
            var description: String = ""
            var type: Int = 0
            var roleType: Int = 0
            var imAdded: Int = 0
            var photoUrl: String = ""
            var password: String = ""
            var fromSchool: String = ""
            var familyName: String = ""
            var loginName: String = ""
            var schoolId: Int = 0
            var startTime: String = ""
            var id: Int = 0
            var keyword: String = ""
            var email: String = ""
            var deviceType: Int = 0
            var familyMobile: String = ""
            var broadcastToken: String = ""
            var address: String = ""
            var limitCount: Int = 0
            var sex: Int = 0
            var mobile: String = ""
            var identityCard: String = ""
            var loginNameOrMobile: String = ""
            var parentId: Int = 0
            var token: String = ""
            var roleIds: String = ""
            var tximAdded: String = ""
            var name: String = ""
            var deviceImsi: String = ""
            var endTime: String = ""
            var fromCity: String = ""
            var status: Int = 0
        }
    }
}
