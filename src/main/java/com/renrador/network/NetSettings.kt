package com.renrador.network

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager

/**
 * Addresses the module talks to, read from the application's manifest meta-data
 * (server_base_url, oss_endpoint, oss_sts_url); nothing is built in.
 */
internal object NetSettings {
    const val SERVER_BASE_URL = "server_base_url"
    const val OSS_ENDPOINT = "oss_endpoint"
    const val OSS_STS_URL = "oss_sts_url"

    /**
     * The running Application, taken from the process's ActivityThread, so the module needs no
     * init call from the app.
     */
    val application: Application by lazy {
        Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Application?
            ?: throw IllegalStateException("no application is running")
    }

    fun read(key: String, context: Context = application): String {
        val info = context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        )
        return info.metaData?.getString(key)
            ?: throw IllegalStateException("manifest meta-data $key is missing")
    }
}
