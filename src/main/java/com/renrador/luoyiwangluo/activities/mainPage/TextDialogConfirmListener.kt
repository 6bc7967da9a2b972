/*
 * Confirm-button listener that closes the dialog, then stores true under the SP_TEXT key through
 * LywlSpOperator, recording that the user confirmed.
 */
package com.renrador.luoyiwangluo.activities.mainPage

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.renrador.generalutils.LywlSpOperator

class TextDialogConfirmListener(private val dialog:AlertDialog) :View.OnClickListener{
    override fun onClick(v: View?) {
        dialog.dismiss()
        LywlSpOperator.instance.write(
            "SP_TEXT",
            "SP_TEXT",true)
    }

}
