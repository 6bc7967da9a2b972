/*
 * Carries a single Boolean flag, isAdministrator, which defaults to false.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity2906 {

    /**
     * isAdministrator : false
     */

    var isAdministrator: Boolean = false
}
