/*
 * Holds one read-only, nullable user of type Entity1203.UserBean.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity1106 {
    val user: Entity1203.UserBean? = null
}
