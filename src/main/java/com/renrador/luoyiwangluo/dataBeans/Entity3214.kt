/*
 * Holds an integer isScore, which is 2 in the sample.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity3214 {

    /**
     * isScore : 2
     */

    var isScore: Int = 0

    /**
     * The property's JVM getter is already named isScore, so this function is renamed.
     */
    @JvmName("isScoreValue")
    fun isScore(): Int = isScore
}
