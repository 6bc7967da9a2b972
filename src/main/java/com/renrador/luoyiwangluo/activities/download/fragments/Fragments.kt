/*
 * Lists the download screen's tabs, pairing each fragment class with the title shown for that tab.
 */
package com.renrador.luoyiwangluo.activities.download.fragments

import com.renrador.luoyiwangluo.activities.download.fragments.downloaded.DownloadedFragment
import com.renrador.luoyiwangluo.activities.download.fragments.downloading.DownloadingFragment

enum class Fragments(
    val fragment: Class<*>,
    val title: String
) {
    Downloaded(DownloadedFragment::class.java, "已完成"),
    Downloading(DownloadingFragment::class.java, "下载中")
}
