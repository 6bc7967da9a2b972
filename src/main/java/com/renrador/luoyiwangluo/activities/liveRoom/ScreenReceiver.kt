/*
 * Subclasses provide screenOn and screenOff. onReceive calls one of them for the matching screen
 * broadcast.
 */
package com.renrador.luoyiwangluo.activities.liveRoom

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * 亮屏、熄屏广播
 */
abstract class ScreenReceiver : BroadcastReceiver() {
    abstract fun screenOn()

    abstract fun screenOff()

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or any other action matches no branch and is ignored.
        when (intent?.action) {
            Intent.ACTION_SCREEN_ON -> screenOn()
            Intent.ACTION_SCREEN_OFF -> screenOff()
        }
    }
}
