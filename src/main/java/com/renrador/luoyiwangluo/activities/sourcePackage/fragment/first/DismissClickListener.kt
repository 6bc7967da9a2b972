/*
 * Dialog button listener that dismisses the dialog whichever button was pressed; the single object
 * serves every dialog that uses it.
 */
package com.renrador.luoyiwangluo.activities.sourcePackage.fragment.first

import android.content.DialogInterface

/**
 * 关闭窗口监听器
 */
internal object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
