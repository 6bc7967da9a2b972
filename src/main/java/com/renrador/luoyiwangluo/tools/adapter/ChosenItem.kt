/*
 * Pairs an arbitrary payload with a display name, a url and a mutable selection flag.
 */
package com.renrador.luoyiwangluo.tools.adapter

data class ChosenItem(
    val data: Any,
    var isSelected: Boolean = false,
    val name: String,
    val url: String
)
