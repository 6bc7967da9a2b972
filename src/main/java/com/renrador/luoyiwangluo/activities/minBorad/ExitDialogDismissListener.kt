/*
 * Click handler that dismisses the AlertDialog given at construction, whichever view was clicked.
 */
package com.renrador.luoyiwangluo.activities.minBorad

import android.view.View

import androidx.appcompat.app.AlertDialog

/**
 * 取消退出
 */
internal class ExitDialogDismissListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
