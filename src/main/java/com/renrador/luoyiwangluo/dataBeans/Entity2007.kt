package com.renrador.luoyiwangluo.dataBeans

/**
 * 获取老师作业列表
 */
data class Entity2007(val teacherCourseJobList: List<TeacherCourseJobListItem>?, val pageTotal: Int = 0, val pageNo: Int = 0)
