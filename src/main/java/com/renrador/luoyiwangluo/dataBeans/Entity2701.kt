/*
 * Holds an optional list of teacher records whose id defaults to Long.MAX_VALUE rather than zero.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity2701 {

    var teacherList: List<Teacher>? = null

    inner class Teacher {

        var roleIds = ""
        var photoUrl: String? = ""
        var name: String = ""
        var id: Long = java.lang.Long.MAX_VALUE
    }

}
