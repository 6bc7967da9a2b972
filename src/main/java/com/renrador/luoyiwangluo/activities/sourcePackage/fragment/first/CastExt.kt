package com.renrador.luoyiwangluo.activities.sourcePackage.fragment.first

/**
 * 强制转换为 [T]，类型不符时抛出 ClassCastException
 */
internal inline fun <reified T> Any?.forceCast(): T = this as T
