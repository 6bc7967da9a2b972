/*
 * Holds a list of members, each with user, class and school ids, a role, a mute flag, a time range
 * and text fields.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity2719 {

    /**
     * This list is null until assigned, so callers must check for null before reading it.
     */
    var memberList: ArrayList<MemberBean>? = null

    /**
     * This class is nested, not inner, so a MemberBean can be created without an Entity2719.
     */
    class MemberBean {

        var appUserId: Int = 0
        var classId: Int = 0
        var createTime: TimeBean? = null
        var photoUrl: String = ""
        /**
         * This is the only Long id here, while the other ids are Int.
         */
        var id: Long = 0
        var master: Int = 0
        var roleType: Int = 0
        var schoolId: Int = 0
        var shutUp: Int = 0
        var startTime: String = ""
        var endTime: String = ""
        var status: Int = 0
        var content: String = ""
        var updateTime: TimeBean? = null
        var userName: String = ""
        var keyWord: String = ""
    }
}
