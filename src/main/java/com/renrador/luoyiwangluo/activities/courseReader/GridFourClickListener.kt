/*
 * Same sequence as the other grid cell listeners, differing only in the value 4: the number goes
 * to setSelection(Int), the cell to setSelection(View, View?), then the positive button of
 * activity.dialog is re-enabled and recoloured.
 */
package com.renrador.luoyiwangluo.activities.courseReader

import android.content.DialogInterface
import android.view.View
import androidx.core.content.ContextCompat
import com.renrador.luoyiwangluo.R

/**
 * Picks grid option 4 and marks the tapped view, then enables the positive button and tints it in
 * the primary colour.
 */
internal class GridFourClickListener(private val dialogView: View, private val activity: CourseReaderActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.setSelection(4)
        activity.setSelection(dialogView, v)
        // Until an option is chosen the positive button is presumably left inert. This turns it
        // back on whenever a cell is tapped.
        activity.dialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.isClickable = true
        // The colour is resolved from dialogView's context; a null dialog or button skips this
        // without error.
        activity.dialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(dialogView.context, R.color.colorPrimary))
    }
}
