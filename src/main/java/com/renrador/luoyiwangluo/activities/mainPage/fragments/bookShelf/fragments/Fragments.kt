/*
 * Pairs each page class with its tab title; both entries use ShelfDirFragment.
 */
package com.renrador.luoyiwangluo.activities.mainPage.fragments.bookShelf.fragments

enum class Fragments(val fragment: Class<*>, val title: String) {
    Courseware(ShelfDirFragment::class.java, "课件"),
    Video(ShelfDirFragment::class.java, "视频")
}
