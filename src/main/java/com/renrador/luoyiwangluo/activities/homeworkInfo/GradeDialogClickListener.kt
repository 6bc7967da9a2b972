/*
 * On click, opens the activity's grade dialog for this item and its list position.
 */
package com.renrador.luoyiwangluo.activities.homeworkInfo

import android.view.View
import com.renrador.luoyiwangluo.dataBeans.UserResourceListItem

/**
 * 给学生作业打分
 */
internal class GradeDialogClickListener(private val item: UserResourceListItem, private val position: Int, private val activity: HomeworkInfoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showGradeDialog(item, position)
    }
}
