/*
 * Checks one runtime permission against the application context. It returns null when the
 * permission is granted and the permission name when it is not, so the view model can stop at the
 * first one missing.
 */
package com.renrador.luoyiwangluo.activities.comment

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent

class CommentModel(onEvent: OnEvent) : BaseModel(onEvent) {
    fun checkRecordPermission(permission: String): String? {
        return if (ContextCompat.checkSelfPermission(
                LywlApplication.appContext,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        ) null else permission
    }
}
