/*
 * Pairs each of the two directory fragment classes with a title string; values() returns
 * courseware first, then video.
 */
package com.renrador.luoyiwangluo.activities.courseAddContent.fragments

import com.renrador.luoyiwangluo.activities.courseAddContent.fragments.courseware.CoursewareDirFragment
import com.renrador.luoyiwangluo.activities.courseAddContent.fragments.video.VideoDirFragment

enum class Fragments(
    val fragment: Class<*>,
    val title: String
) {
    CourseWare(CoursewareDirFragment::class.java, "课件"),
    Video(VideoDirFragment::class.java, "视频")
}
