/*
 * Lists the course tabs, each pairing a fragment class with a fixed title string.
 */
package com.renrador.luoyiwangluo.activities.course.fragments

import com.renrador.luoyiwangluo.activities.course.fragments.album.CourseAlbumFragment
import com.renrador.luoyiwangluo.activities.course.fragments.homework.HomeworkFragment
import com.renrador.luoyiwangluo.activities.course.fragments.list.ListFragments

/**
 * The fragment field is an untyped Class, so nothing checks that it names a fragment; declaration
 * order sets each entry's ordinal.
 */
enum class Fragments(val fragment: Class<*>, val title: String) {
    List(ListFragments::class.java, "\u8bfe\u5355"),
    Album(CourseAlbumFragment::class.java, "\u76f8\u518c"),
    Homework(HomeworkFragment::class.java, "\u4f5c\u4e1a")
}
