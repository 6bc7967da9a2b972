package com.renrador.luoyiwangluo.tools

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.renrador.luoyiwangluo.application.LywlApplication

/**
 * 权限工具: the app's package name, and the jump to the system page where the user grants the
 * app's permissions by hand.
 */
object PermissionUtils {
    /**
     * The context the settings page is opened from; set it before jumpPermissionPage.
     */
    lateinit var mContext: Context

    /**
     * Read from the application context, so it does not depend on mContext being set.
     */
    val packageName: String
        get() = LywlApplication.appContext.packageName

    /**
     * Opens the app's details page in the system settings, where its permissions are granted.
     */
    fun jumpPermissionPage() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", mContext.packageName, null))
        // Android requires NEW_TASK to start an activity from a context that is not an Activity;
        // without it the call throws.
        if (mContext !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        mContext.startActivity(intent)
    }
}
