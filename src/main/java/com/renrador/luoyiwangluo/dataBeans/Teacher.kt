/*
 * Holds one teacher record as an immutable Kotlin data class, so equals, hashCode, toString, copy
 * and componentN functions come generated over every constructor property.
 */
package com.renrador.luoyiwangluo.dataBeans

/**
 * Each property defaults to zero or an empty string except lastLoginTime and createTime, which are
 * nullable TimeBean values with no default, so every constructor call must pass both, possibly as
 * null; copy can change single fields while keeping the rest.
 */
data class Teacher (
        val clount: Int = 0,
        val membershipLevel: Int = 0,
        val sign: String = "",
        val description: String = "",
        val type: Int = 0,
        val roleType: Int = 0,
        val imAdded: Int = 0,
        val photoUrl: String = "",
        val password: String = "",
        val fromSchool: String = "",
        val familyName: String = "",
        val loginName: String = "",
        val schoolId: Int = 0,
        val startTime: String = "",
        val id: Long = 0,
        val keyword: String = "",
        val deviceType: Int = 0,
        val familyMobile: String = "",
        val broadcastToken: String = "",
        val address: String = "",
        val limitCount: Int = 0,
        val sex: Int = 0,
        val mobile: String = "",
        val identityCard: String = "",
        val loginNameOrMobile: String = "",
        val parentId: Long = 0,
        val token: String = "",
        val lastLoginTime: TimeBean?,
        val roleIds: String = "",
        val createTime: TimeBean?,
        val tximAdded: String = "",
        val name: String = "",
        val deviceImsi: String = "",
        val endTime: String = "",
        val fromCity: String = "",
        val status: Int = 0
)
