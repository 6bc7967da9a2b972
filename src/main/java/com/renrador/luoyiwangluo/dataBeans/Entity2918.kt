/*
 * Wraps one nullable broadcast of the BroadCastBean type nested in Entity2903.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity2918 {

    var broadcast: Entity2903.BroadCastBean? = null
}
