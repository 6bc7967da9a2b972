/*
 * Keeps a single user's profile as an ObjectBox row and fills it from server response objects.
 * Both setAll overloads copy values in, replacing missing strings with empty ones and missing
 * numbers with defaults. They then call refresh, which saves this object into the box from the
 * app's shared BoxStore and returns its id. userId is written only while it is still 0 or
 * Long.MAX_VALUE, so an id that is already set survives later updates.
 */
package com.renrador.luoyiwangluo.dataBeans.database

import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1203
import io.objectbox.Box
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class User {
    companion object {

        /**
         * The box is fetched from LywlApplication.boxStore on every access, so that store must be
         * open before any User is saved.
         */
        val box: Box<User>
            get() = LywlApplication.boxStore.boxFor(User::class.java)
    }

    /*
    * 以下变量均存入数据库
    * */
    @Id
    var id: Long = 0

    var schoolCode: Int = 0
    var loginName: String? = null
    var userId: Long = 0
    var mobile: String? = null
    var photoUrl: String? = null
    var photoId: Long? = 0
    var name: String? = null
    var nickName: String? = ""
    var sex: Int = 0
    var description: String? = null
    var parentId: Int = 0
    var familyName: String? = null
    var familyMobile: String? = null
    var deviceType: Int = 0
    var deviceImsi: String? = null
    var roleType: Int = 0
    var ifForum: Int = 0
    var homePageType: Int = 0
    var identifier: String? = ""
    var userSig: String? = ""
    var ifConsoleAdmin: Int = 0
    var ifForumAdmin: Int = 0
    var ifHighRole: Boolean = false
    var token: String? = ""
    var schoolId: String? = ""

    /**
     * This is a full update: when user is null, strings become empty and numbers become 0, except
     * sex, which falls back to 1.
     */
    fun setAll(entity1203: Entity1203): Long {
        loginName = entity1203.user?.loginName
        mobile = entity1203.user?.mobile ?: ""
        photoUrl = entity1203.user?.photoUrl ?: ""
        nickName = entity1203.user?.name ?: ""
        identifier = entity1203.identifier ?: ""
        userSig = entity1203.usersig ?: ""
        // schoolCode takes the user's numeric schoolId, but schoolId takes the school's code, and
        // that stays null when school is missing.
        schoolCode = entity1203.user?.schoolId ?: 0
        schoolId = entity1203.school?.code
        ifHighRole = entity1203.ifHighRole
        ifForumAdmin = entity1203.ifForumAdmin
        ifConsoleAdmin = entity1203.ifConsoleAdmin
        homePageType = entity1203.homePageType
        name = entity1203.user?.name ?: ""
        sex = entity1203.user?.sex ?: 1
        description = entity1203.user?.description ?: ""
        parentId = entity1203.user?.parentId ?: 0
        familyName = entity1203.user?.familyName ?: ""
        familyMobile = entity1203.user?.familyMobile ?: ""
        // deviceType is always set to 2, whatever the response holds.
        deviceType = 2
        deviceImsi = entity1203.user?.deviceImsi ?: ""
        ifForum = entity1203.school?.ifForum ?: 0
        roleType = entity1203.user?.roleType ?: 0
        // userId 仅在尚未设置时写入
        if (userId == Long.MAX_VALUE || userId == 0L) {
            userId = entity1203.user?.id ?: 0
        }
        return refresh()
    }

    /**
     * This overload changes only user fields; identifier, userSig, school data, admin flags and
     * deviceType keep their stored values.
     */
    fun setAll(user: Entity1203.UserBean): Long {
        loginName = user.loginName
        mobile = user.mobile ?: ""
        photoUrl = user.photoUrl ?: ""
        nickName = user.name ?: ""
        schoolCode = user.schoolId
        name = user.name ?: ""
        sex = user.sex
        description = user.description ?: ""
        parentId = user.parentId
        familyName = user.familyName ?: ""
        familyMobile = user.familyMobile ?: ""
        deviceImsi = user.deviceImsi ?: ""

        roleType = user.roleType
        if (userId == Long.MAX_VALUE || userId == 0L) {
            userId = user.id
        }

        return refresh()
    }

    /**
     * put inserts when id is 0, which lets ObjectBox assign the id, and updates otherwise; either
     * way it returns the row id.
     */
    fun refresh() = box.put(this)

}
