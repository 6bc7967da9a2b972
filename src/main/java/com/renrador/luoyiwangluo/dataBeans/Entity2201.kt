/*
 * Holds one page of operation records, with a nullable operationList plus pageNo and pageTotal
 * that default to zero.
 */
package com.renrador.luoyiwangluo.dataBeans

//监控返回解析智能数据结构
class Entity2201 {
    inner class OperationListItem{
        var createTime: String = ""
        var id: Long = 0
        var operatorType: Int = 0
        var message: String = ""
        var operatorId: Long = 0
        var userId: Long = 0

    }
    var operationList : List<OperationListItem>? = null

    var  pageTotal : Int = 0
    var pageNo : Int  = 0
}
