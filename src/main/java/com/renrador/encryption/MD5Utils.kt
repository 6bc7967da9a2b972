package com.renrador.encryption

import java.security.MessageDigest

/**
 * Masking each byte with 0xff stops negative bytes, e.g. -1, from printing as ffffffff instead of
 * ff.
 */
object MD5Utils {
    /**
     * Lower-case hex MD5 of the UTF-8 bytes, 32 characters.
     */
    @JvmStatic
    fun encrypt(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { String.format("%02x", it.toInt() and 0xff) }
}
