/*
 * Holds one mutable admin integer, defaulting to minus one, not zero.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity1307 {
    var admin: Int = -1
}
