/*
 * Pairs each background service class with a display tag.
 */
package com.renrador.luoyiwangluo.services

enum class SERVICES(val service: Class<*>,val tag:String) {
    Download(MineDownloadService::class.java,"下载任务"),
}
