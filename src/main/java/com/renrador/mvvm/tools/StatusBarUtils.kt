/*
 * Window helpers for the status bar: its height, colour and icon tone, and whether content lays
 * out under it. Each call edits the activity's window flags or decor visibility bits in place,
 * OR-ing or masking single bits so other flags survive. setTranslucentStatus and
 * setTranslucentStatusDissmIss toggle the same two layout bits.
 */
package com.renrador.mvvm.tools

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

object StatusBarUtils {

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the framework has no such dimen, and the height is then 0,
        // so callers padding by it add nothing.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        // statusBarColor only paints when the window draws its own system bar backgrounds, so the
        // flag is set first.
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor = color
    }

    /**
     * [dark] true: dark icons on a light bar. Returns false where the system can't change the icons.
     */
    @JvmStatic
    fun setStatusBarDarkThem(activity: Activity, dark: Boolean): Boolean {
        // Light status bar icons exist from API 23 (M) on; older systems get false and keep their
        // icons.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false
        val decor = activity.window.decorView
        decor.systemUiVisibility = if (dark)
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        return true
    }

    @JvmStatic
    fun setRootViewFitsSystemWindows(activity: Activity, fitSystemWindows: Boolean) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val root = content?.getChildAt(0) as? ViewGroup
        root?.fitsSystemWindows = fitSystemWindows
        root?.clipToPadding = true
    }

    /**
     * Lays the content under a transparent status bar.
     */
    @JvmStatic
    fun setTranslucentStatus(activity: Activity) {
        val window = activity.window
        // FLAG_TRANSLUCENT_STATUS would make the system tint the bar over the colour, so it is
        // cleared before the colour is made transparent.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = android.graphics.Color.TRANSPARENT
    }

    /**
     * Undoes [setTranslucentStatus]: the content starts below the status bar again.
     */
    @JvmStatic
    fun setTranslucentStatusDissmIss(activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Clears just those two bits; the transparent colour and background flag set earlier stay,
        // so call setStatusBarColor to repaint the bar.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and
                (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE).inv()
    }
}
