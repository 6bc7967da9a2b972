/*
 * Wraps one nullable string; data-class equality and hashing use only that value.
 */
package com.renrador.luoyiwangluo.dataBeans

data class FileSize (

        val value : String?

)
