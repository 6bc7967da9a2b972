/*
 * Paged police-school news result holding a nullable list of mutable exam-info entries.
 */
package com.renrador.luoyiwangluo.dataBeans

import java.util.ArrayList

/**
 * 警校新闻
 */
class Entity2402 {
    var pageNo: Int = 0
    var pageTotal: Int = 0
    var schoolExaminationInfoList: ArrayList<SchoolExaminationInfo>? =
        null

    class SchoolExaminationInfo {
        // 是否已收藏 1已收藏 2未收藏
        var isCollection = 0
        /**
         * Renames this function on the JVM, because the property's own getter is already compiled
         * as isCollection() and the two would clash.
         */
        @JvmName("isCollectionValue")
        fun isCollection(): Int = isCollection
        // 考试名称
        var titile = ""
        // id
        var id = java.lang.Long.MAX_VALUE
        // 作者
        var author = ""
        // url
        var url = ""
        // 考试备注
        var content = ""
    }
}
