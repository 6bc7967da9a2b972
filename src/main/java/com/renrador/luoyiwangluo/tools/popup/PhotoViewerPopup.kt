/*
 * Builds a full-screen PopupWindow holding a ViewPager with one PhotoViewFragments page per
 * NineGridData, starting at the given position. The title shows the score of the page being
 * scrolled. The class implements OnImageExit, so onExit dismisses the popup. builder() must run
 * before onExit, and it only creates the window without showing it.
 */
package com.renrador.luoyiwangluo.tools.popup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.tools.adapter.PagerAdapter
import com.renrador.mvvm.tools.StatusBarUtils
import com.renrador.selfview.NineGridLayout

class PhotoViewerPopup(
    private val context: Context,
    private val supportFragment: FragmentManager,
    private val position: Int,
    val nineDatas: ArrayList<NineGridLayout.NineGridData>,
    val canScore: Boolean
) :
    OnImageExit {

    /**
     * Assigned only at the end of builder(); calling onExit before that throws.
     */
    lateinit var popupWindow: PopupWindow

    fun builder() {
        val view = LayoutInflater.from(context).inflate(R.layout.activity_photo_viewer, null, false)
        // The window fills the parent in both directions and is created focusable.
        val window = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)

        view.findViewById<AppCompatImageView>(R.id.back).visibility = View.GONE
        // The top spacer is found by an id from the doodle library's R class and sized to the
        // status bar height.
        view.findViewById<View>(cn.hzw.doodle.R.id.top).layoutParams.height =
            StatusBarUtils.getStatusBarHeight(context)

        view.findViewById<ViewPager>(R.id.vp_img)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // ViewPager passes the index of the leftmost visible page, so while scrolling
                    // from page 2 to 3 the title keeps page 2's score until page 3 settles; no
                    // title is set before the first scroll callback.
                    view.findViewById<AppCompatTextView>(R.id.title).text =
                        nineDatas[position].score
                }

                override fun onPageSelected(position: Int) {

                }

            })

        view.findViewById<ViewPager>(R.id.vp_img).adapter = PagerAdapter(supportFragment).apply {
            // One fragment per data item, in the same order, each given only its "url" argument.
            nineDatas.forEach {
                this.data.add(PhotoViewFragments().apply {
                    arguments = Bundle().apply {
                        putString("url", it.url)
                    }
                })
            }
        }

        view.findViewById<ViewPager>(R.id.vp_img).adapter?.notifyDataSetChanged()
        // Opens on the page given by the constructor's position.
        view.findViewById<ViewPager>(R.id.vp_img).currentItem = position
        popupWindow = window
    }

    override fun onExit() {
        popupWindow.dismiss()
    }
}
