/*
 * Formats a byte count as megabytes, kilobytes or bytes, with one truncated decimal digit.
 */
package com.renrador.generalutils

object SizeUtils {
    fun getSize(size: Long): String {
        var result: String
        // Whole megabytes. Example: 1,572,864 bytes gives mb=1
        // and kb=512.
        val mb = size / 1024 / 1024
        val kb = size % (1024 * 1024) / 1024
        val b = size % 1024
        result = when {
            // The decimal is kb*10/1024, so kb=512 gives 5 and the result "1.5M".
            mb != 0L -> {
                "${mb}.${kb * 10 / 1024}M"
            }
            mb == 0L && kb != 0L -> {
                "${kb}.${b * 10 / 1024}K"
            }
            else -> {
                "${b}B"
            }
        }
        return result
    }
}
