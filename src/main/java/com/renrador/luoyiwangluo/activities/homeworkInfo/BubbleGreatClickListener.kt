/*
 * Dismisses the bubble popup, then opens a DialogType.TWO dialog through the view model and calls
 * setChosen only when the callback reports type 1; any other type does nothing.
 */
package com.renrador.luoyiwangluo.activities.homeworkInfo

import android.view.View
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.OnAction
import com.xujiaji.happybubble.BubbleDialog

internal class BubbleGreatClickListener(
    val activity: HomeworkInfoActivity,
    val dialog: BubbleDialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        activity.viewModel.showDialog(DialogType.TWO, "设置", "将当前作业设为精选",
            OnAction { type ->
                if (type == 1)
                    activity.viewModel.setChosen()
            })
    }

}
