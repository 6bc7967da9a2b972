/*
 * Carries one nullable course card string, which stays null until set.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity2730{

    var courseCard: String? = null
}
