/*
 * One shared, stateless object dismisses the grid dialog from any of its buttons, since the which
 * index is never read.
 */
package com.renrador.luoyiwangluo.activities.courseReader

import android.content.DialogInterface

/**
 * Shared listener that only closes the grid dialog, with no other effect.
 */
internal object GridDialogDismissListener : Any(), DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
