/*
 * Keeps the score pager's indicator in step with the selected page, updating grade_indicator
 * inside the given view.
 */
package com.renrador.luoyiwangluo.activities.mainPage

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.renrador.luoyiwangluo.R
import com.renrador.selfview.LinnerIndicator

class ScoreViewPagerListener(private val view:View):ViewPager.OnPageChangeListener{
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        // A hidden or gone indicator is left untouched, so it keeps its last selected position.
        if (view.findViewById<LinnerIndicator>(R.id.grade_indicator).visibility==View.VISIBLE){
            view.findViewById<LinnerIndicator>(R.id.grade_indicator).setSelected(position)
        }
    }

}
