/*
 * Holds a nullable list of user records, each a flat set of mutable properties whose numbers
 * default to 0 and text to an empty string, so a field that is never set reads as 0 or "" rather
 * than null.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity2517 {
    var userList: List<UserListItem>? = null

    /**
     * Being an inner class, each item can only be created through an existing Entity2517 instance
     * and keeps a reference to it.
     */
    inner class UserListItem {
        var clount: Int = 0
        var deviceType: Int = 0
        var id: Long = 0
        var imAdded: Int = 0
        var limitCount: Int = 0
        var membershipLevel: Int = 0
        var parentId: Int = 0
        var roleType: Int = 0
        var schoolId: Int = 0
        var sex: Int = 0
        var status: Int = 0
        var tokenDeadTime: TimeBean? = null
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
}
