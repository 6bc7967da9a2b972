/*
 * When the bubble's delete entry is clicked, dismisses the bubble and asks the view model for a
 * DialogType.TWO dialog confirming deletion of the homework.
 */
package com.renrador.luoyiwangluo.activities.homeworkInfo

import android.view.View
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.OnAction
import com.xujiaji.happybubble.BubbleDialog

internal class BubbleDeleteClickListener(private val activity: HomeworkInfoActivity, private val dialog: BubbleDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        activity.viewModel.showDialog(DialogType.TWO, "删除", "确定删除当前作业？", object : OnAction {
            override fun onAction(type: Int) {
                // Only action type 1 runs the delete; any other type closes without deleting.
                if (type == 1) {
                    activity.viewModel.delete()
                }
            }
        })
    }
}
