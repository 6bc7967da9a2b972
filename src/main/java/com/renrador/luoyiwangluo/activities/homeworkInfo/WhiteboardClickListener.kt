/*
 * On click, asks the view model to change to the ACTIVITIES.WHITEBORAD activity, passing the
 * item's photo URL under the key url in a Bundle, plus false and the view model's needSendUrl.
 */
package com.renrador.luoyiwangluo.activities.homeworkInfo

import android.os.Bundle
import android.view.View
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.dataBeans.UserResourceListItem

internal class WhiteboardClickListener(private val item: UserResourceListItem, private val activity: HomeworkInfoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.viewModel.changeActivity(ACTIVITIES.WHITEBORAD.activity, Bundle().apply { putString("url", item.photoUrl) }, false, activity.viewModel.needSendUrl)
    }
}
