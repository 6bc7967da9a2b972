/*
 * Holds a nullable list of entries with code, value, showValue, sortCode, resourceCategory and
 * create and update TimeBeans.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity3228 {


    var list: List<ListItem>? = null

    inner class ListItem {

        var createTime: TimeBean? = null
        /**
         * The id is a Long here, while the matching item in Entity3402 uses an Int.
         */
        var id = 0.toLong()
        var schoolId = 0
        var sortCode = 0
        var status = 0
        var updateTime: TimeBean? = null
        var value = 0
        var showValue: String = ""
        var code: String = ""
        var resourceCategory: String = ""
    }
}
