/*
 * Click listener that dismisses the AlertDialog it was built with, whichever view fired.
 */
package com.renrador.luoyiwangluo.activities.mainPage

import android.view.View
import androidx.appcompat.app.AlertDialog

class DialogDismissListener(private val dialog:AlertDialog) : View.OnClickListener{
    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
