/*
 * Holds the single page, ShelfDirFragment titled "全部", that BookSelfFragment builds.
 */
package com.renrador.luoyiwangluo.activities.mainPage.fragments.bookShelf.fragments

enum class OldFragments(val fragment: Class<*>, val title: String) {
    All(ShelfDirFragment::class.java, "全部")
}
