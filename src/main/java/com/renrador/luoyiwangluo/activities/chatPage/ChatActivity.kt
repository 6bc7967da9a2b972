/*
 * Shows a tab strip over a pager that holds one fragment per Fragments entry, and gives the data
 * binding a ChatViewModel and a ChatEvent click handler. setDataBinding must assign dataBinding
 * before initViewModel reads it. ChatEvent handles only the back view.
 */
package com.renrador.luoyiwangluo.activities.chatPage

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.chatPage.fragments.Fragments
import com.renrador.luoyiwangluo.databinding.ActivityChatBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.adapter.PagerAdapter
import com.renrador.mvvm.tools.StatusBarFormat

import kotlinx.android.synthetic.main.activity_chat.*

/**
 * 消息页：会话与联系人两个标签
 */
class ChatActivity : BaseActivity() {

    private lateinit var dataBinding: ActivityChatBinding
    private lateinit var viewModel: ChatViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_chat)
    }

    override fun initView() {
        vp.adapter = PagerAdapter(supportFragmentManager)
        (vp.adapter as PagerAdapter).data.clear()
        (vp.adapter as PagerAdapter).titles.clear()
        // Creates each entry's fragment class by reflection in enum order, so a tab's index equals
        // the entry's ordinal and titles stay aligned with pages.
        Fragments.values().forEach {
            (vp.adapter as PagerAdapter).data.add(it.fragment.newInstance() as Fragment)
            (vp.adapter as PagerAdapter).titles.add(it.title)
        }
        // Notifies before setupWithViewPager so the tabs are built from the filled titles.
        vp.adapter?.notifyDataSetChanged()
        tabs.setupWithViewPager(vp)
        tabs.selectTab(tabs.getTabAt(0))
    }

    override fun initViewModel() {
        viewModel = getViewModel(ChatViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = ChatEvent()
    }

    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    inner class ChatEvent {
        fun onEvent(v: View) {
            // Matches the clicked view by equality against the synthetic back view; any other view
            // is ignored.
            when (v) {
                back -> onBackPressed()
            }
        }
    }
}
