/*
 * Pager listener that asks the activity, on each page selection, to check whether the picture at
 * that position has been downloaded.
 */
package com.renrador.luoyiwangluo.activities.mainPage

import androidx.viewpager.widget.ViewPager
import com.renrador.luoyiwangluo.dataBeans.Entity3201

class PageChangeListener(private val observer: InitViewModelObserver,
                         private val listArray:ArrayList<Entity3201.ForumData.Content.PictureBean>
):ViewPager.OnPageChangeListener{
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        // An empty list skips the check; position is passed unchanged, so it must index listArray.
        if (listArray.isNotEmpty()) {
            observer.activity.checkIsDownloaded(position,listArray)
        }
    }

}
