/*
 * Holds a nullable list of blocks, each pairing a blockName with a Long blockId, as in the sample.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity3206 {


    /**
     * list : [{"blockName":"我是资源方案2","blockId":280041},{"blockName":"我是资源方案","blockId":280040}]
     */

    var list: List<ListItem>? = null

    inner class ListItem{

        /**
         * blockName : 我是资源方案2
         * blockId : 280041
         */

        var blockName: String = ""
        var blockId: Long = 0
    }
}
