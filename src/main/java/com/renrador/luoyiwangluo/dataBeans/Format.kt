/*
 * Holds a single nullable string, compared and printed by value.
 */
package com.renrador.luoyiwangluo.dataBeans

data class Format (

        val value : String?

)
