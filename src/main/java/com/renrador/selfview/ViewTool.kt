/*
 * Scales by the context's display density; the Int overload delegates to the Float one.
 */
package com.renrador.selfview

import android.content.Context

/**
 * dp/px conversion by the screen density, rounded to the nearest pixel.
 */
object ViewTool {

    @JvmStatic
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncation rounds: 10 dp at density 2.75 gives 27.5 + 0.5, so 28 px.
        return (dpValue * scale + 0.5f).toInt()
    }

    @JvmStatic
    fun dip2px(context: Context, dpValue: Int): Int = dip2px(context, dpValue.toFloat())

    @JvmStatic
    fun px2dip(context: Context, pxValue: Int): Int {
        val scale = context.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }
}
