package com.renrador.generalutils

import android.app.Activity
import android.os.Build

object ScreenAdapterUtil {

    /**
     * True when the display has a cutout (notch) at its top edge.
     */
    @JvmStatic
    fun hasNotchScreen(activity: Activity): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false
        // Insets are null until the decor view is attached, and that case returns false.
        val cutout = activity.window.decorView.rootWindowInsets?.displayCutout ?: return false
        return cutout.safeInsetTop > 0 || cutout.boundingRects.isNotEmpty()
    }
}
