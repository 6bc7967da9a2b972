/*
 * Holds one management row's icon resource, label and action type.
 */
package com.renrador.luoyiwangluo.tools.adapter

class ForumManagerItem(
        val itemImage: Int,
        val tips: String,
        val type: ForumManagerAdapter.ForumManagerType
) {
}
