/*
 * Used as the cancel button of the exit dialog. It only dismisses the dialog, and a null dialog is
 * ignored.
 */
package com.renrador.luoyiwangluo.activities.liveRoom

import android.content.DialogInterface

/**
 * 取消退出：关闭对话框
 */
object CancelExitDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
