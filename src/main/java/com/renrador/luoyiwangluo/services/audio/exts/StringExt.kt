package com.renrador.luoyiwangluo.services.audio.exts

import android.net.Uri

/**
 * 字符串转Uri，null 转为 Uri.EMPTY
 */
fun String?.toUri(): Uri = this?.let { Uri.parse(it) } ?: Uri.EMPTY
