/*
 * Holds two integer flags, admin and authority, both starting at zero.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity1917 {

    public var admin: Int = 0

    public var authority: Int = 0
}
