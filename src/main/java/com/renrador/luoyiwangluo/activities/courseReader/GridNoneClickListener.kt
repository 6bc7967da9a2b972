/*
 * Handles the grid cell whose value is 0. The numeric selection is stored first and the tapped
 * view marked second, and the positive button is enabled even though the stored value is zero;
 * both button calls are skipped when activity.dialog is null.
 */
package com.renrador.luoyiwangluo.activities.courseReader

import android.content.DialogInterface
import android.view.View
import androidx.core.content.ContextCompat
import com.renrador.luoyiwangluo.R

/**
 * Picks grid option 0 and marks the tapped view, then enables the positive button and tints it in
 * the primary colour.
 */
internal class GridNoneClickListener(private val dialogView: View, private val activity: CourseReaderActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.setSelection(0)
        activity.setSelection(dialogView, v)
        activity.dialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.isClickable = true
        activity.dialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(ContextCompat.getColor(dialogView.context, R.color.colorPrimary))
    }
}
