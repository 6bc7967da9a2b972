/*
 * Keeps the grade_indicator inside the stored view in step with a ViewPager by marking the
 * selected page's position. The scroll callbacks do nothing.
 */
package com.renrador.luoyiwangluo.activities.forumDetail

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.renrador.luoyiwangluo.R
import com.renrador.selfview.LinnerIndicator

class GradePageChangeListener(private val view: View) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) { }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }

    override fun onPageSelected(position: Int) {
        // The indicator is looked up again on every page change and left alone while it is hidden.
        if (view.findViewById<LinnerIndicator>(R.id.grade_indicator).visibility == View.VISIBLE) {
            view.findViewById<LinnerIndicator>(R.id.grade_indicator).setSelected(position)
        }
    }

}
