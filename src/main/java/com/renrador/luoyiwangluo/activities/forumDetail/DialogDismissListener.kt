/*
 * Click listener that dismisses the AlertDialog it was built with, whichever view was clicked.
 */
package com.renrador.luoyiwangluo.activities.forumDetail

import android.view.View
import androidx.appcompat.app.AlertDialog

class DialogDismissListener(private val dialog: AlertDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
    }

}
