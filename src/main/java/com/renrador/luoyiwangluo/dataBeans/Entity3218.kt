/*
 * Holds a single integer likes count, defaulting to zero.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity3218 {

    /**
     * likes : 1
     */

    var likes: Int = 0

}
