package com.renrador.luoyiwangluo.dataBeans

/**
 * 课程内容列表: the resources added to a course, one page.
 */
class Entity1801 {
    var courseDetailList: List<Entity1916>? = null
    /**
     * Defaults to 1, so an unfilled object reads as one complete page.
     */
    var pageTotal = 1
}
