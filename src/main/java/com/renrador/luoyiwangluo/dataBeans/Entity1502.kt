/*
 * Holds a nullable list of dictionary entries, each pairing a code with display text, a numeric
 * value, sort order and status.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity1502 {
    var commonDictionaryList: List<CommonDictionaryListItem>? = null
    /**
     * Renamed on the JVM so it doesn't clash with the getter generated for the property of the
     * same name.
     */
    @JvmName("commonDictionaryListValue")
    fun getCommonDictionaryList() = commonDictionaryList

    inner class CommonDictionaryListItem {
        var showValue: String=""
        var code: String= ""
        var createTime: TimeBean?=null
        var schoolId: Int= 0
        var updateTime: TimeBean?=null
        var id: Long= 0L
        var value: Long= 0L
        @JvmName("getValueValue")
        fun getValue() = value
        @JvmName("getShowValueValue")
        fun getShowValue() = showValue
        var sortCode: Int= 0
        var resourceCategory: String= ""
        var status: Int= 0
    }
}
