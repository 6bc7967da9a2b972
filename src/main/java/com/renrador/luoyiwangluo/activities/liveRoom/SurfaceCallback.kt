/*
 * Registered where a SurfaceHolder needs a callback. All three methods have empty bodies, so
 * creating, resizing or destroying the surface causes no action here.
 */
package com.renrador.luoyiwangluo.activities.liveRoom

import android.view.SurfaceHolder

/**
 * 推流预览画面的回调；预览由推流器管理，这里不做处理
 */
class SurfaceCallback : SurfaceHolder.Callback {
    override fun surfaceCreated(holder: SurfaceHolder) {
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
    }
}
