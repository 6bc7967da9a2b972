/*
 * Called when the full image view is closed; it posts Gone to the view model's showImages so that
 * view is hidden.
 */
package com.renrador.luoyiwangluo.activities.homeworkInfo

import android.view.View
import com.renrador.luoyiwangluo.dataBeans.UserResourceListItem
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.PagerAdapter
import com.renrador.luoyiwangluo.tools.popup.OnImageExit

internal class ImageExitListener(private val item: UserResourceListItem, private val adapter: PagerAdapter, private val activity: HomeworkInfoActivity, private val items: ArrayList<UserResourceListItem>, private val itemView: View
) : OnImageExit {
    override fun onExit() {
        // postValue lets this run off the main thread; observers see the change later, on the main
        // thread.
        activity.viewModel.showImages.postValue(DataBinding.Visible.Gone)
    }
}
