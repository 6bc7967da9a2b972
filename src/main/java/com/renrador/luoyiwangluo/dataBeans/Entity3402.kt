/*
 * Holds a nullable list of common dictionary items, each with code, value, showValue, sortCode,
 * resourceCategory, ids and create and update TimeBeans.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity3402 {

    var commonDictionaryList: List<CommonDictionaryListItem>? = null

    inner class CommonDictionaryListItem {

        var createTime: TimeBean? = null
        var id = 0
        var schoolId = 0
        var sortCode = 0
        var status: Int = 0
        var updateTime: TimeBean? = null
        var value = 0
        var showValue: String = ""
        var code: String = ""
        var resourceCategory: String = ""
    }
}
