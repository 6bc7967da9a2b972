/*
 * Holds a nullable list of courses with name, class name and id.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity2520 {
    var courseList: List<CourseListItem>? = null

    inner class CourseListItem {
        var name: String = ""
        var className: String = ""
        var id: Int = 0
    }
}
