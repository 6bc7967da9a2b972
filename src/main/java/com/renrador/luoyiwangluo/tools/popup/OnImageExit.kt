/*
 * Single-method callback that the image fragment calls once its viewer has exited.
 */
package com.renrador.luoyiwangluo.tools.popup

fun interface OnImageExit {
    fun onExit()
}
