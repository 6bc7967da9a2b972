package com.renrador.luoyiwangluo.activities.courseReader

import android.content.DialogInterface

/**
 * Shared listener that only closes the grid dialog, with no other effect.
 */
internal object CourseReaderActivityCreateGridDialog4 : Any(), DialogInterface.OnClickListener {

    override fun onClick(it: DialogInterface, which: Int) {
        it.dismiss()
    }
}
