/*
 * Holds a page number, a page total and a list of CallNameListItem records, each of which may
 * carry one CalledUser, all as mutable properties with defaults. Both nested classes are inner. A
 * CallNameListItem can therefore only be built from an existing Entity2002, as
 * outer.CallNameListItem(), and keeps a reference to it. A CalledUser likewise needs a
 * CallNameListItem to be built from.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity2002 {
    var pageTotal: Int = 0
    /**
     * This stays null until assigned, so an unset list and an empty list are different states that
     * callers must tell apart.
     */
    var callNameList: List<CallNameListItem>? = null
    var pageNo: Int = 0



    inner class CallNameListItem {
        var callUserId: Int = 0
        var callDate: String= ""
        var calledUserId: Int = 0
        var createTime: String= ""
        var callMessage: String= ""
        var classId: Int = 0
        var callNameTotalId: Int = 0
        var schoolId: Int = 0
        var explainReason: String= ""
        var explainBeforeStatus: Int = 0
        var callUserPhotoUrl: String= ""//呼名用户头像
        var explainDate: String= ""
        var courseId: Int = 0
        /**
         * This is a Long, while every other id-like field in this file is an Int.
         */
        var id: Long = 0
        var callUserName: String= ""//点名人姓名
        var status: Int = 0
        /**
         * This stays null until assigned; a new one is built through this item, as
         * item.CalledUser().
         */
        var calledUser: CalledUser? = null


        inner class CalledUser {
            var clount: Int = 0
            var membershipLevel: Int = 0
            var sign: String= ""
            var description: String= ""
            var type: Int = 0
            var roleType: Int = 0
            var imAdded: Int = 0
            var photoUrl: String= ""//被呼到的人的头像
            var password: String= ""
            var fromSchool: String= ""
            var familyName: String= ""
            var loginName: String= ""
            var schoolId: Int = 0
            var startTime: String= ""
            var id: Int = 0
            var keyword: String= ""
            var email: String= ""
            var deviceType: Int = 0
            var familyMobile: String= ""
            var broadcastToken: String= ""
            var address: String= ""
            var limitCount: Int = 0
            var sex: Int = 0
            var mobile: String= ""
            var identityCard: String= ""
            var loginNameOrMobile: String= ""
            var parentId: Int = 0
            var token: String= ""
            var roleIds: String= ""
            var tximAdded: String= ""
            var name: String= ""//被呼到的人的姓名
            var deviceImsi: String= ""
            var endTime: String= ""
            var fromCity: String= ""
            var status: Int = 0


        }
    }
}
