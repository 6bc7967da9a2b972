/*
 * Holds one mutable card integer that defaults to zero.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity1308 {
    var card: Int = 0
}
