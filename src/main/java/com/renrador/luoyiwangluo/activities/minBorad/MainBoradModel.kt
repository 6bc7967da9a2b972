/*
 * Model for the board screen that checks one runtime permission against the application context,
 * giving null when it is granted and the permission name itself otherwise, so callers can collect
 * what is still missing.
 */
package com.renrador.luoyiwangluo.activities.minBorad

import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent

class MainBoradModel(onEvent: OnEvent) : BaseModel(onEvent) {

    /**
     * 检查录屏的权限
     * @return null：已获得权限 else:未获得权限的字段
     */
    fun checkRecordPermission(permission: String): String? {
        return when (ContextCompat.checkSelfPermission(LywlApplication.appContext, permission)) {
            PackageManager.PERMISSION_GRANTED -> null
            else -> permission
        }
    }


}
