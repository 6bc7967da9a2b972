package com.renrador.luoyiwangluo.tools.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Supplies pages to a view pager from the public data list, with page titles taken by the same
 * index from titles. The two lists must stay the same length.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed state.
 */
class PagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    val data = ArrayList<Fragment>()

    val titles = ArrayList<String>()
    /**
     * The property already creates a JVM getTitles(), so this function is renamed to avoid a
     * signature clash.
     */
    @JvmName("getTitlesValue")
    fun getTitles() = titles
    @JvmName("getDataValue")
    fun getData() = data

    override fun getItem(position: Int): Fragment {
        return data[position]
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }
}
