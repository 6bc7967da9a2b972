/*
 * Holds one page of forum posts, reusing Entity3201's ForumData type.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity3208 {

    var pageNo: Int = 0
    var pageTotal: Int = 0
    var forumPostlist: List<Entity3201.ForumData>? = null

}
