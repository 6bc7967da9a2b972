/*
 * A stateless singleton, so one instance can serve every button of the course choice dialog; the
 * tapped button's index is never read.
 */
package com.renrador.luoyiwangluo.activities.courseReader

import android.content.DialogInterface

/**
 * Shared listener that only closes the course choice dialog.
 */
internal object CourseChooseDialogDismissListener : Any(), DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
