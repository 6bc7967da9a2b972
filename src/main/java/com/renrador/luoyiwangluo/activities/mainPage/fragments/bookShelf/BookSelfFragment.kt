/*
 * Shows the bookshelf as a swipeable pager. It builds one child page per OldFragments entry, gives
 * each page a "type" argument taken from its title, and shows the tab strip only when there is
 * more than one page. onViewCreated relies on the binding that onCreateView creates.
 */
package com.renrador.luoyiwangluo.activities.mainPage.fragments.bookShelf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.mainPage.fragments.BaseMainFragment
import com.renrador.luoyiwangluo.activities.mainPage.fragments.bookShelf.fragments.OldFragments
import com.renrador.luoyiwangluo.databinding.FragmentBookSelfBinding
import com.renrador.luoyiwangluo.tools.adapter.PagerAdapter
import com.wanglu.photoviewerlibrary.ViewPagerFixed

class BookSelfFragment : BaseMainFragment() {
    private lateinit var dataBinding: FragmentBookSelfBinding
    private lateinit var viewModel: BookShelfViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dataBinding = FragmentBookSelfBinding.inflate(inflater)
        // Using the view's lifecycle stops LiveData bindings when the view is destroyed, even if
        // the fragment itself lives on.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(BookShelfViewModel::class.java)
        dataBinding.viewModel = viewModel
        var fragments_vp = requireView().findViewById<ViewPagerFixed>(R.id.vp)

        val adapter = PagerAdapter(childFragmentManager)
        // Pages and titles are added side by side below, so index i of data must match index i of
        // titles.
        adapter.data.clear()
        adapter.titles.clear()

        for (fragments in OldFragments.values()) {
            // Reflection needs a no-argument constructor, and the cast throws if an entry holds a
            // class that is not a Fragment.
            adapter.data.add((fragments.fragment.newInstance() as Fragment).apply {
                val bundle = Bundle()
                // OldFragments has only the "全部" entry, so neither branch matches and every page
                // gets type -1.
                bundle.putInt("type", when (fragments.title) {
                    "课件" -> 4
                    "视频" -> 2
                    else -> -1
                })
                arguments = bundle
            })
            adapter.titles.add(fragments.title)
        }
        fragments_vp.adapter = adapter

        fragments_vp = requireView().findViewById<ViewPagerFixed>(R.id.vp).apply {
            this.adapter?.notifyDataSetChanged()
        }

        // The elvis operator binds before the comparison, so a missing adapter counts as one page.
        // With one page, 1 > 1 is false and the tab strip is hidden.
        if (requireView().findViewById<ViewPagerFixed>(R.id.vp).adapter?.count ?: 1 > 1) {
            requireView().findViewById<TabLayout>(R.id.tab).visibility = View.VISIBLE
            requireView().findViewById<TabLayout>(R.id.tab).setupWithViewPager(requireView().findViewById<ViewPagerFixed>(R.id.vp))
            requireView().findViewById<TabLayout>(R.id.tab).selectTab(requireView().findViewById<TabLayout>(R.id.tab).getTabAt(0))
        } else {
            requireView().findViewById<TabLayout>(R.id.tab).visibility = View.GONE
        }
    }
}
