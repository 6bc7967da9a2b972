/*
 * Holds one teacher course job entry, nesting its teacher, course, class and resource items.
 */
package com.renrador.luoyiwangluo.dataBeans

/**
 * userResourceList, teacher, course and schoolClass have no defaults, so each must be passed, and
 * only userResourceList may be null; the rest default to empty, zero or false.
 */
data class TeacherCourseJobListItem(
    val userResourceList: List<UserResourceListItem>?,
    val endDate: String = "",
    val minUrl: String = "",
    val source: Int = 0,
    val type: Int = 0,
    val title: String = "",
    val content: String = "",
    val urlType: Int = 0,
    val classId: Long = 0,
    val teacher: Teacher,
    val lastDay: String = "",
    val schoolId: Int = 0,
    val course: Course,
    val id: Long = 0,
    val courseId: Long = 0,
    val teacherName: String = "",
    val lastHour: String = "",
    val url: String = "",
    val schoolClass: SchoolClass,
    val teacherUrl: String = "",
    val submitCount: Int = 0,
    val teacherId: Long = 0,
    val submitStudentNumber: Int = 0,
    val createTime: String = "",
    val noSubmitCount: Int = 0,
    val choiceCount: Int = 0,
    val selfSubmit: Boolean = false,
    val startDate: String = "",
    val status: Int = 0
)
