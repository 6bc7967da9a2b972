/*
 * Holds a nullable list of news items; each item is a mutable bean with empty-string text fields
 * and an id defaulting to Long.MAX_VALUE.
 */
package com.renrador.luoyiwangluo.dataBeans

import java.util.ArrayList

class Entity2301 {
    /**
     * 信息集合
     */
    var messageList: ArrayList<NewsBean>? = null

    class NewsBean {

        var createTime: TimeBean? = null
        // id
        var id = java.lang.Long.MAX_VALUE
        // 信息标题
        var title = ""
        // 创建人姓名
        var authorName = ""
        // 信息文件地址
        var photoUrl = ""
        // 信息图片地址
        var pictureUrl = ""
    }
}
