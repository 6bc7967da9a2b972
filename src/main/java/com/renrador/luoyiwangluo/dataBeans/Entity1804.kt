/*
 * Carries a nullable list of Long ids, null until set.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity1804 {
    var idList: List<Long>? = null
}
