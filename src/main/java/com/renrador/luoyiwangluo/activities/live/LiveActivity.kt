/*
 * Builds the live-streaming screen: a tabbed pager with one fragment per Fragments entry and a
 * manager button shown only to administrators. The hooks depend on each other's state:
 * setDataBinding must assign dataBinding before initViewModel writes to it, and initViewModel must
 * assign viewModel before initView starts the permission check, or the lateinit fields throw.
 * LiveEvent sends back and manager clicks to navigation.
 */
package com.renrador.luoyiwangluo.activities.live

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.activities.live.fragments.Fragments
import com.renrador.luoyiwangluo.databinding.ActivityLiveBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.adapter.PagerAdapter
import com.renrador.mvvm.tools.StatusBarFormat

import kotlinx.android.synthetic.main.activity_live.*

class LiveActivity: BaseActivity() {

    private lateinit var dataBinding: ActivityLiveBinding
    private lateinit var viewModel: LiveViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_live)

    }

    override fun initView() {
        pager.adapter = PagerAdapter(supportFragmentManager)
        (pager.adapter as PagerAdapter).data.clear()
        (pager.adapter as PagerAdapter).titles.clear()
        // Entries are added in declaration order, so data[i] and titles[i] stay paired and tab i
        // shows fragment i; newInstance needs a public no-argument constructor.
        Fragments.values().forEach {
            (pager.adapter as PagerAdapter).data.add(it.fragment.newInstance() as Fragment)
            (pager.adapter as PagerAdapter).titles.add(it.title)
        }
        pager.adapter?.notifyDataSetChanged()
        // The tab labels come from the adapter's titles.
        tab.setupWithViewPager(pager)
        tab.selectTab(tab.getTabAt(0))

        // The manager button stays hidden until this request returns an administrator result.
        viewModel.checkCreatePermission()
    }

    override fun initViewModel() {
        viewModel = getViewModel(LiveViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = LiveEvent()
    }

    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        dataBinding.lifecycleOwner = this

        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    inner class LiveEvent {
        fun onEvent(v: View){
            // Views other than back and manager fall through and do nothing.
            when(v){
                back -> {
                    onBackPressed()
                }
                manager -> {
                    viewModel.changeActivity(ACTIVITIES.CreateLive.activity, null, false)
                }
            }
        }
    }
}
