/*
 * Defines the pager's pages in tab order, each pairing a fragment class, created by reflection,
 * with its tab title.
 */
package com.renrador.luoyiwangluo.activities.innerSource.fragments

import com.renrador.luoyiwangluo.activities.innerSource.fragments.courseware.CoursewareDirFragment
import com.renrador.luoyiwangluo.activities.innerSource.fragments.video.VideoDirFragment

enum class Fragments(val fragment: Class<*>, val title: String) {
    CourseWare(CoursewareDirFragment::class.java, "课件"),
    Video(VideoDirFragment::class.java, "视频"),
}
