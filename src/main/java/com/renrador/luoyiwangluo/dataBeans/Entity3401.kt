/*
 * Holds two integer fields, authority and admin, both defaulting to zero.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity3401 {

    var authority = 0
    var admin = 0
}
