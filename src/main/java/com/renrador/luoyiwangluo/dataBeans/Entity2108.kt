/*
 * Describes a paged score query result, where list holds exam entries and each entry has its own
 * nullable scoreList of per-person scores. Paging comes from pageNo and pageTotal, and totalCount
 * gives the record total.
 */
package com.renrador.luoyiwangluo.dataBeans

//成绩查询返回数据结构
class Entity2108 {
    inner class ListItem {
        var scoreList: List<ScoreListItem>? =
                null//1 查询成绩 2 返回数据 3 list -> ListItem -> scoreList ->ScoreListItem

        var number: Int = 0
        var examTitle: String = ""
        var sysUserName: String = ""
        var createTime: String = ""
        var examType: Int = 0

        inner class ScoreListItem {
            /**
             * Scores are kept as strings and default to empty.
             */
            var score: String = ""
            var photoUrl: String = ""
            var name: String = ""

        }
    }

    var pageTotal: Int = 0
    var pageNo: Int = 0
    var list:  List<ListItem>? =
            null
    var totalCount: Int = 0//总共成绩条数
}
