/*
 * Keeps the grade_indicator inside the given view in step with a ViewPager, moving its selection
 * to each newly selected page.
 */
package com.renrador.luoyiwangluo.activities.homeworkInfo

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.renrador.luoyiwangluo.R
import com.renrador.selfview.LinnerIndicator

class GradePageChangeListener(private val view: View) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        // Only a visible indicator is updated, so a hidden one keeps its old selection; the
        // indicator is looked up again on each page change.
        if (view.findViewById<LinnerIndicator>(R.id.grade_indicator).visibility == View.VISIBLE)
            view.findViewById<LinnerIndicator>(R.id.grade_indicator).setSelected(position)
    }

}
