/*
 * Holds one user resource item; every field has a default.
 */
package com.renrador.luoyiwangluo.dataBeans

/**
 * Only score can be reassigned after construction.
 */
data class UserResourceListItem(
    var score: String = "",//用户打的分
    val photoUrl: String = "",
    val minUrl: String = "",
    val businessId: Long = 0,
    val id: Long = 0,
    val source: Int = 0,
    val type: Int = 0,
    val sortCode: Int = 0,
    val status: Int = 0
)
