package com.renrador.mvvm

/**
 * Dialog button callback: [type] 1 positive, 0 negative, 2 neutral.
 */
fun interface OnAction {
    /**
     * A fun interface, so Kotlin callers can pass a lambda.
     */
    fun onAction(type: Int)
}
