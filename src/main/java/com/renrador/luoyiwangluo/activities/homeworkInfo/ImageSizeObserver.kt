/*
 * Once an image's size is known, sets its view to the width of linear_img with the same aspect
 * ratio, then loads a copy of the photo resized to that box.
 */
package com.renrador.luoyiwangluo.activities.homeworkInfo

import android.util.Size
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.UserResourceListItem

internal class ImageSizeObserver(private val position: Int, private val item: UserResourceListItem, private val itemView: View, private val activity: HomeworkInfoActivity) : Observer<Size> {
    override fun onChanged(size: Size) {
        val w = activity.findViewById<LinearLayout>(R.id.linear_img).width
        // Integer math: an 800x600 image at width 400 gives 600*400/800 = 300; a zero size width
        // throws.
        val h = size.height * w / size.width
        activity.viewMap[position]?.layoutParams = LinearLayout.LayoutParams(w, h)
        Glide.with(activity.context).load("${item.photoUrl.split("?").first()}?x-oss-process=image/resize,m_mfit,h_${h},w_$w").into(itemView.findViewById<AppCompatImageView>(R.id.img))
    }
}
