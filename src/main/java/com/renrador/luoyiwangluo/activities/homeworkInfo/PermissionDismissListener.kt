/*
 * Shared singleton button listener that only dismisses the dialog it was clicked in.
 */
package com.renrador.luoyiwangluo.activities.homeworkInfo

import android.content.DialogInterface

internal object PermissionDismissListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
