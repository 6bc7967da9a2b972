/*
 * Holds the login result: the user, the school, role flags and the IM identifier and signature.
 * Object and string fields default to null and flags to false or 0, so an absent field reads as
 * unset.
 */
package com.renrador.luoyiwangluo.dataBeans

/**
 * 登录结果: the user, the school, the role flags and the IM identifier and sig.
 */
class Entity1203 {
    var user: UserBean? = null
    var school: SchoolBean? = null
    var identifier: String? = null
    var usersig: String? = null
    var ifHighRole = false
    var ifForumAdmin = 0
    var ifConsoleAdmin = 0
    var homePageType = 0

    class UserBean {
        var id: Long = 0
        var loginName: String? = null
        var mobile: String? = null
        var photoUrl: String? = null
        var name: String? = null
        var schoolId = 0
        /**
         * UserSettingActivity shows 1 as 男 and 2 as 女; 0 and any other value show as unset.
         */
        var sex = 0
        var description: String? = null
        var parentId = 0
        var familyName: String? = null
        var familyMobile: String? = null
        var deviceImsi: String? = null
        var roleType = 0
    }

    class SchoolBean {
        var code: String? = null
        var name: String? = null
        var ifForum = 0
    }
}
