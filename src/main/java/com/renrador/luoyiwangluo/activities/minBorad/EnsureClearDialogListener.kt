/*
 * Dialog button handler that only dismisses the dialog; one shared instance serves every dialog it
 * is set on.
 */
package com.renrador.luoyiwangluo.activities.minBorad

import android.content.DialogInterface

/**
 * 确认清除弹框
 */
internal object EnsureClearDialogListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
