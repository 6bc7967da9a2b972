/*
 * Shows the downloaded-files screen as tabs over a pager, with one child page per Fragments entry
 * in declaration order. Pages are built when the view is created. The tab strip is then bound to
 * the pager and set to its first tab.
 */
package com.renrador.luoyiwangluo.activities.download.fragments.downloaded

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.download.fragments.DownloadBaseFragment
import com.renrador.luoyiwangluo.databinding.FragmentDownloadedBinding
import com.renrador.luoyiwangluo.tools.adapter.PagerAdapter
import com.renrador.selfview.fixedPager.FixedPager

class DownloadedFragment : DownloadBaseFragment() {
    private lateinit var dataBinding: FragmentDownloadedBinding
    private lateinit var viewModel: DownloadedViewModel
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBinding = FragmentDownloadedBinding.inflate(inflater)
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(DownloadedViewModel::class.java)
        view.findViewById<FixedPager>(R.id.vp).adapter = PagerAdapter(childFragmentManager).let {
            // Each class is created by reflection, so every entry needs a no-argument constructor
            // and must be a Fragment subclass or the cast fails.
            Fragments.values().forEach { fmt ->
                it.data.add(fmt.fragment.newInstance() as Fragment)
                it.titles.add(fmt.title)
            }
            return@let it
        }
        view.findViewById<FixedPager>(R.id.vp).adapter?.notifyDataSetChanged()
        // Binding takes tab labels from the adapter titles, which are filled in step with data.
        view.findViewById<TabLayout>(R.id.tab).setupWithViewPager(view.findViewById(R.id.vp))
        view.findViewById<TabLayout>(R.id.tab).selectTab(view.findViewById<TabLayout>(R.id.tab).getTabAt(0))
    }
}
