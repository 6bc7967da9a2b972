/*
 * Carries a single mutable url string that starts out empty.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity1205 {
    var url: String = ""
}
