/*
 * Click listener that closes the given AlertDialog, whichever view was clicked.
 */
package com.renrador.luoyiwangluo.activities.homeworkInfo

import android.view.View
import androidx.appcompat.app.AlertDialog

internal class GradeDialogCloseListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }

}
