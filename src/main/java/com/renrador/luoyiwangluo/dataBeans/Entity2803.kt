/*
 * Holds one page of call-name items, along with the page number and page total.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity2803 {

    /**
     * The items use the type nested in Entity2002.
     */
    var callNameList: List<Entity2002.CallNameListItem>? = null
    var pageNo: Int = 0
    var pageTotal: Int = 0

}
