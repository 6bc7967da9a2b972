package com.renrador.luoyiwangluo.dataBeans

/**
 * 课程列表. pageTotal defaults to 1, so an unfilled object reads as one complete page.
 */
class Entity1605 {
    var courseList: List<CourseListBean>? = null
    /**
     * Gson keeps this default when the key is missing.
     */
    var pageTotal = 1

    class CourseListBean {
        var id: Long = 0
        var name: String? = null
        var photoUrl: String? = null
        var description: String? = null
        var purchases = 0
        /**
         * 1 when the user has joined the course.
         */
        var isAdd = 0
        /**
         * ifTeacher is a Boolean, while isAdd is an Int.
         */
        var ifTeacher = false
        /**
         * 1 class course, 2 online (云课堂), 3 open (公开课).
         */
        var source = 0
        var type = 0
        var schoolClass: SchoolClassBean? = null
        var teacherList: List<TeacherListBean>? = null

        class SchoolClassBean {
            var id: Long = 0
            var name: String? = null
        }

        class TeacherListBean {
            var id: Long = 0
            var name: String? = null
            var photoUrl: String? = null
            var description: String? = null
        }
    }
}
