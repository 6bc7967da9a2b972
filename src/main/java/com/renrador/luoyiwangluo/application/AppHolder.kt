/*
 * Process-wide holder for the current user, two channel type ids, string key constants and the
 * download concurrency limit. currentUser is a mutable field shared by every caller in the
 * process.
 */
package com.renrador.luoyiwangluo.application

import com.renrador.luoyiwangluo.dataBeans.database.User

object AppHolder {
    enum class ChannelType(val id: String) {
        RECORDING("comment"),
        UPLOAD("update")
    }
    var currentUser: User? = null
    /**
     * Returns the same value as the property; JvmName renames it so it does not clash on the JVM
     * with the property's own getCurrentUser getter.
     */
    @JvmName("currentUserValue")
    fun getCurrentUser() = currentUser



    const val spUser = "USER"
    const val spUserId = "USER_ID"
    const val spDevice = "DEVICE"
    const val spApk = "APK"
    const val spAd = "AD"
    const val spAdId = "AD_ID"
    const val spAdDownload = "AD_ID_DOWNLOAD"
    const val spApkUrl = "APK_URL"
    const val spApkVersion = "APK_VERSION"
    const val spBanner = "SP_BANNER"
    const val spIcon = "SP_ICON"
    const val spForumList = "SP_FORUM_LIST"
    const val spMain = "SP_MAIN"

    const val spText = "SP_TEXT"
    const val spDeviceIMSI = "DEVICE_IMSI"



    //下载中最多同时并行多少任务
    const val downloadSize = 32
}
