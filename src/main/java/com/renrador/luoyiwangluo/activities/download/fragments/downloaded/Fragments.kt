/*
 * Lists the pages of the downloaded screen: each entry pairs a page class with its tab title, and
 * entry order sets tab order. Classes are stored as Class<*>, and DownloadedFragment instantiates
 * them and casts them to Fragment.
 */
package com.renrador.luoyiwangluo.activities.download.fragments.downloaded

import com.renrador.luoyiwangluo.activities.download.fragments.audio.DownloadAudioFragment
import com.renrador.luoyiwangluo.activities.download.fragments.courses.DownloadCourseFragment
import com.renrador.luoyiwangluo.activities.download.fragments.images.DownloadImageFragment
import com.renrador.luoyiwangluo.activities.download.fragments.others.DownloadOthersFragment
import com.renrador.luoyiwangluo.activities.download.fragments.videos.DownloadVideoFragment

enum class Fragments(val fragment: Class<*>, val title: String) {
    Course(DownloadCourseFragment::class.java, "课件"),
    Video(DownloadVideoFragment::class.java, "视频"),
    Audio(DownloadAudioFragment::class.java, "音频"),
    Image(DownloadImageFragment::class.java, "图片"),
    Others(DownloadOthersFragment::class.java, "其他文件"),
}
