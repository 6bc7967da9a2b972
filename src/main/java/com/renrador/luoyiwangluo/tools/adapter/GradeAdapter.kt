/*
 * Pages a ViewPager through score pickers. Each GradeAdapterBean in dataList becomes one
 * ScoreImageView, built fresh in instantiateItem and added to the container. That view is also the
 * page key that isViewFromObject compares. All pages share the one click listener passed in, and
 * destroyItem tells that listener a score view is going before it detaches the view.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.renrador.selfview.ScoreImageView
import com.renrador.selfview.ScoreLayoutType

class GradeAdapter(private val context: Context, private val onScoreClicked: ScoreImageView.OnScoreClicked) :
    PagerAdapter() {
    var dataList = ArrayList<GradeAdapterBean>()


    override fun isViewFromObject(view: View, o: Any) = view == o

    override fun getCount() = dataList.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = ScoreImageView(context)
        // level 5 uses the character layout instead of a numbered page
        if (dataList[position].level == 5) {
            view.setPage(0)
            view.setType(ScoreLayoutType.CHAR)
        } else {
            view.setPage(dataList[position].level)
            view.setType(ScoreLayoutType.NUMBER)
        }
        view.setMOnScoreClicked(onScoreClicked)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, o: Any) {
        onScoreClicked.onScoreRemoved()
        container.removeView(o as ScoreImageView)
    }
}
