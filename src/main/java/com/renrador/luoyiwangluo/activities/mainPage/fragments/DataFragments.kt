/*
 * Pairs each data-section class with a title string, and BookShelf is the only entry.
 */
package com.renrador.luoyiwangluo.activities.mainPage.fragments

import com.renrador.luoyiwangluo.activities.mainPage.fragments.bookShelf.fragments.ShelfDirFragment

/**
 * Class<*> does not restrict entries to Fragment subclasses, unlike the sibling enums.
 */
enum class DataFragments(val fragment: Class<*>,val title:String) {
    BookShelf(ShelfDirFragment::class.java,"书架")
}
