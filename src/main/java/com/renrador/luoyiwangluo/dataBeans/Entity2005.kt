/*
 * Holds the data returned by the teacher login call as one mutable object whose only field,
 * teacher, wraps a Teacher record. Every Teacher field starts as an empty string, zero or null, so
 * a field missing from the response keeps that default. Callers read entity.teacher and must
 * handle null when no teacher was filled in.
 */
package com.renrador.luoyiwangluo.dataBeans

//老师登录接口返回的数据类型
class Entity2005 {
    /**
     * Since this is an inner class, a Teacher can only be created through an existing Entity2005,
     * as entity.Teacher().
     */
    inner class Teacher {
        /**
         * The TimeBean timestamps stay null unless set, while startTime and endTime are plain
         * strings that default to empty.
         */
        var birthday: TimeBean? = null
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
        var tokenDeadTime: TimeBean? = null
        var startTime: String = ""
        var id: Long = 0L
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
        var lastLoginTime: TimeBean? = null
        var roleIds: String = ""
        var createTime: TimeBean? = null
        var tximAdded: String = ""
        var name: String = ""
        var deviceImsi: String = ""
        var endTime: String = ""
        var fromCity: String = ""
        var status: Int = 0

    }

    var teacher: Teacher? = null

}
