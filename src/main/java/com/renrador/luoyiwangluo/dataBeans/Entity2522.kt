/*
 * Holds one nullable call record that nests the called user's profile and a nullable list of
 * attached resources. Each level is an inner class, so a CalledUser or UserResourceListItem can
 * only be created through a CallName, which itself needs an Entity2522 instance. Unset numbers
 * read as 0 and unset text as an empty string, so a missing value and a real zero or blank look
 * the same.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity2522 {
    var callName: CallName? = null

    inner class CallName {
        var callNameTotalId: Int = 0
        /**
         * Declared as Long while calledUserId below is Int, so the two ids cannot be compared
         * without converting one of them.
         */
        var callUserId: Long = 0
        var calledUser: CalledUser? = null
        var calledUserId: Int = 0
        var classId: Int = 0
        var courseId: Int = 0
        var explainBeforeStatus: Int = 0
        var id: Int = 0
        var schoolId: Int = 0
        var status: Int = 0
        var userResourceList: List<UserResourceListItem>? = null
        var callDate: String = ""
        var explainDate: String = ""
        var callMessage: String = ""
        var callUserPhotoUrl: String = ""
        var createTime: String = ""
        var explainReason: String = ""
        var callUserName: String = ""

        /**
         * Carries the same profile fields as the user items in Entity2517, except that its id is
         * Int rather than Long and it has no tokenDeadTime field.
         */
        inner class CalledUser {
            var clount: Int = 0
            var deviceType: Int = 0
            var id: Int = 0
            var imAdded: Int = 0
            var limitCount: Int = 0
            var membershipLevel: Int = 0
            var parentId: Int = 0
            var roleType: Int = 0
            var schoolId: Int = 0
            var sex: Int = 0
            var status: Int = 0
            var type: Int = 0
            var sign: String = ""
            var description: String = ""
            var photoUrl: String = ""
            var password: String = ""
            var fromSchool: String = ""
            var familyName: String = ""
            var loginName: String = ""
            var startTime: String = ""
            var keyword: String = ""
            var email: String = ""
            var familyMobile: String = ""
            var broadcastToken: String = ""
            var address: String = ""
            var mobile: String = ""
            var identityCard: String = ""
            var loginNameOrMobile: String = ""
            var token: String = ""
            var roleIds: String = ""
            var tximAdded: String = ""
            var name: String = ""
            var deviceImsi: String = ""
            var endTime: String = ""
            var fromCity: String = ""
        }

        inner class UserResourceListItem {
            var businessId: Int = 0
            var id: Int = 0
            var sortCode: Int = 0
            var source: Int = 0
            var status: Int = 0
            var type: Int = 0
            var score: String = ""
            var photoUrl: String = ""
            var minUrl: String = ""
        }
    }
}
