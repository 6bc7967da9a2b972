/*
 * Opens the full-screen image viewer when needShowImages posts a bundle. Each URL in "list"
 * becomes one PhotoViewFragments page in vp_img. Posting Visible to showImg shows the viewer, and
 * the pager then jumps to "position", or to 0 when that key is absent. Leaving any page posts Gone
 * to hide the viewer again. A bundle without "list" is ignored.
 */
package com.renrador.luoyiwangluo.activities.forumManager

import android.os.Bundle
import androidx.lifecycle.Observer
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.PagerAdapter
import com.renrador.luoyiwangluo.tools.popup.OnImageExit
import com.renrador.luoyiwangluo.tools.popup.PhotoViewFragments
import com.wanglu.photoviewerlibrary.ViewPagerFixed

internal class ImagePagerObserver(private val activity: ForumManagerActivity) : Observer<Bundle> {
    override fun onChanged(bundle: Bundle) {
        val position = bundle.getInt("position", 0)
        val size = bundle.getIntArray("size")
        val location = bundle.getIntArray("location")
        val list = bundle.getStringArrayList("list")
        list?.let { it ->
            activity.findViewById<ViewPagerFixed>(R.id.vp_img)
                .apply {
                    val adapter = PagerAdapter(activity.supportFragmentManager).apply {
                        it.forEach {
                            data.add(PhotoViewFragments().apply {
                                arguments = Bundle().apply {
                                    putString("url", it)
                                    // Every page gets the same location and size arrays. The
                                    // activity's own posts carry neither key, so in those cases
                                    // both are null.
                                    putIntArray("location", location)
                                    putIntArray("size", size)
                                }
                                onExitListener = (object : OnImageExit {
                                    override fun onExit() {
                                        this@ImagePagerObserver.activity.viewModel.showImg.postValue(DataBinding.Visible.Gone)
                                    }

                                })
                            })
                            titles.add(it)
                        }
                    }
                    // The adapter is set before setCurrentItem runs, so the requested position
                    // already exists in the pager.
                    setAdapter(adapter)
                    activity.viewModel.showImg.postValue(DataBinding.Visible.Visible)
                }.setCurrentItem(position)
        }
    }
}
