/*
 * Holds one page of school classes: pageNo and pageTotal start at 1, and schoolClassList stays
 * null until filled.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity1604 {
    class SchoolClass() {
        var closeTime: TimeBean? = null
        var minMembershipLevel = 0
        var schoolId = 0
        var status = 0
        var code = ""
        var description = ""
        var id = Long.MAX_VALUE
        var isAdd = 0
        /**
         * Renamed on the JVM so it doesn't clash with the getter generated for the isAdd property.
         */
        @JvmName("isAddValue")
        fun isAdd(): Int = isAdd
        var name = ""
        var openTime: TimeBean? = null
        var photoUrl = ""
        var type = 0
        var txgroupId = ""
        var purchases = 0
        var ifMaster = false
    }

    var pageNo = 1
    var schoolClassList: ArrayList<SchoolClass>? = null
    var pageTotal = 1
}
