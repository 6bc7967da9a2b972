/*
 * Holds one resource record as a mutable data class. Every constructor parameter has a default, so
 * the class can also be built with no arguments.
 */
package com.renrador.luoyiwangluo.dataBeans

/**
 * As a data class, its equals, hashCode, toString and copy cover all 26 properties. Id fields
 * default to Long.MAX_VALUE rather than 0, while flags and counts default to 0 and text defaults
 * to empty.
 */
data class Entity2708Item(
        var code: String = "",
        var isCollection: Int = 0,
        var source: Int = 0,
        var type: Int = 0,
        var photoUrl: String = "",
        var classId: Long = Long.MAX_VALUE,
        var schoolId: Long = Long.MAX_VALUE,
        var isPublic: Int = 0,
        var appResourceCategoryId: Long = Long.MAX_VALUE,
        var id: Long = Long.MAX_VALUE,
        var sysUserId: Long = Long.MAX_VALUE,
        var courseId: Long = Long.MAX_VALUE,
        var courseware: String = "",
        var descritpion: String = "",
        var relationId: Long = Long.MAX_VALUE,
        var updateTime: TimeBean? = null,
        var userName: String = "",
        var sortCode: Int = 0,
        var coverUrl: String = "",
        var nameLike: String = "",
        var createTime: TimeBean? = null,
        var fileSize: Long = 0L,
        var name: String = "",
        var appUserId: Long = Long.MAX_VALUE,
        var category: Int = 0,
        var status: Int = 0
)
