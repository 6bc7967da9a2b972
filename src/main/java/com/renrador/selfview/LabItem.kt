/*
 * Pairs an arbitrary payload with the label text that LabsView shows for it.
 */
package com.renrador.selfview

data class LabItem(
    val data: Any,
    val lab: String
)
