/*
 * Opens the activity's full image view at the clicked position, passing the item view along.
 */
package com.renrador.luoyiwangluo.activities.homeworkInfo

import android.view.View
import com.renrador.luoyiwangluo.dataBeans.UserResourceListItem

internal class AllImagesClickListener(private val list: List<UserResourceListItem>, private val position: Int, private val itemView: View, private val activity: HomeworkInfoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Each click copies the list into a new mutable ArrayList before handing it over.
        val items = ArrayList<UserResourceListItem>()
        items.addAll(list)
        activity.showAllImages(position, items, itemView)
    }
}
