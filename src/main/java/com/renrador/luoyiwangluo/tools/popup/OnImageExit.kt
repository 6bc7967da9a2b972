package com.renrador.luoyiwangluo.tools.popup

/**
 * Called once the image's exit animation has finished.
 */
interface OnImageExit {
    fun onExit()
}
