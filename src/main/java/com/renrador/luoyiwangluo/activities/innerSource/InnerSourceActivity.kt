/*
 * Runs the inner-source screen, which shows a title taken from the launch extras and pages through
 * one fragment per Fragments entry under a tab strip. setDataBinding inflates the layout and keeps
 * the binding. initViewModel fetches InnerSourceViewModel and hands it and the click handler to
 * the binding. initView writes the manager flag into that view model, so initViewModel must run
 * before initView, or the lateinit access throws.
 */
package com.renrador.luoyiwangluo.activities.innerSource

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.innerSource.fragments.Fragments
import com.renrador.luoyiwangluo.databinding.ActivityInnerSourceBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.adapter.PagerAdapter
import com.renrador.mvvm.tools.StatusBarFormat

class InnerSourceActivity : BaseActivity() {
    private lateinit var viewModel: InnerSourceViewModel
    private lateinit var dataBinding: ActivityInnerSourceBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_inner_source)
    }

    override fun setDataBinding(layoutResID: Int) {
        dataBinding =
            DataBindingUtil.setContentView<ViewDataBinding>(this, layoutResID) as ActivityInnerSourceBinding
        dataBinding.lifecycleOwner = this
        statusBarFormat = StatusBarFormat.IMAGE
    }

    override fun initView() {
        intent.extras?.apply {
            // Inside this Bundle block getString(Int) resolves to the activity's resource lookup,
            // so a missing "title" extra falls back to the inner_source string; with no extras at
            // all the title keeps its layout text.
            val title = getString("title", getString(R.string.inner_source))
            title?.let {
                findViewById<AppCompatTextView>(R.id.note_title).text = title
            }
        }
        // Both a null extras bundle and a missing key give 0.
        viewModel.isManager = intent.extras?.getInt("isManager") ?: 0
        findViewById<ViewPager>(R.id.pager).apply {
            adapter = PagerAdapter(supportFragmentManager)
            (adapter as PagerAdapter).data.clear()
            (adapter as PagerAdapter).titles.clear()
            // Pages follow enum declaration order, and each fragment is built reflectively, so
            // every listed class needs a public no-argument constructor.
            for (i in Fragments.values()) {
                (adapter as PagerAdapter).data.add(i.fragment.newInstance() as Fragment)
                (adapter as PagerAdapter).titles.add(i.title)
            }
        }
        // Tabs are created from the adapter's pages at this point, so the adapter must already be
        // filled.
        findViewById<TabLayout>(R.id.tab).setupWithViewPager(findViewById<ViewPager>(R.id.pager) as ViewPager)
        findViewById<ViewPager>(R.id.pager).adapter?.notifyDataSetChanged()
        // Starts on the first page, the courseware list.
        findViewById<TabLayout>(R.id.tab).selectTab(findViewById<TabLayout>(R.id.tab)!!.getTabAt(0))
    }

    override fun initViewModel() {
        viewModel = getViewModel(InnerSourceViewModel::class.java)!!
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = InnerEvent()
    }

    /**
     * Click handler set on the binding; it compares the clicked view by identity with the back
     * button, and any other view is ignored.
     */
    inner class InnerEvent {
        fun onEvent(v: View) {
            when (v) {
                findViewById<AppCompatImageView>(R.id.back) -> onBackPressed()
            }
        }
    }
}
