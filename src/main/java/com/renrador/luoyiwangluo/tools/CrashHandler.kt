/*
 * Installs itself as the default handler for uncaught exceptions, which logs the message, restarts
 * the app's launch activity and kills the current process; init must run first so that the context
 * is set.
 */
package com.renrador.luoyiwangluo.tools

import android.content.Context
import android.content.Intent
import com.renrador.generalutils.LogerUtils
import com.renrador.luoyiwangluo.application.LywlApplication
import kotlin.LazyThreadSafetyMode

class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {
    companion object {
        /**
         * One shared handler, created on first access under a lock.
         */
        val instance: CrashHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CrashHandler()
        }
    }

    var mDefaultCrashHandler: Thread.UncaughtExceptionHandler? = null
    lateinit var mContext: Context

    fun init() {
        mDefaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
        mContext = LywlApplication.appContext
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        LogerUtils.e(e.message.toString())
        val packageManager = mContext.packageManager
        val intent = Intent(packageManager.getLaunchIntentForPackage(mContext.packageName))
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        mContext.startActivity(intent)
        // Ends the crashed process once the relaunch has been requested.
        android.os.Process.killProcess(android.os.Process.myPid())
    }
}
