/*
 * Describes one course as an immutable value: every property except schoolClass has a default, so
 * callers must pass only that argument, and the data-class equals, hashCode and copy cover all of
 * the listed properties.
 */
package com.renrador.luoyiwangluo.dataBeans

/**
 * Opening and closing times are nullable TimeBean objects, while startTime and endTime are plain
 * strings that default to empty.
 */
data class Course(
    val code: String = "",
    val subject: Int = 0,
    val groupId: String = "",
    val typeName: String = "",
    val description: String = "",
    val className: String = "",
    val source: Int = 0,
    val type: Int = 0,
    val minMembershipLevel: Int = 0,
    val photoUrl: String = "",
    val classId: Long = 0,
    val price: Int = 0,
    val schoolId: Int = 0,
    val closeTime: TimeBean? = null,
    val isPublic: Int = 0,
    val startTime: String = "",
    val id: Long = 0,
    val openTime: TimeBean? = null,
    val shopstatus: Int = 0,
    val subjectName: String = "",
    val purchases: Int = 0,
    val laber: String = "",
    val relationId: Long = 0,
    val publicStatus: Int = 0,
    val isAdd: Int = 0,
    val userName: String = "",
    val sortCode: Int = 0,
    val userId: Long = 0,
    val schoolClass: SchoolClass?,
    val nameLike: String = "",
    val ifTeacher: Boolean = false,
    val descriptionPhoto: String = "",
    val name: String = "",
    val learnNumber: Int = 0,
    val endTime: String = "",
    val status: Int = 0
) {

}
