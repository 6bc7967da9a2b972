/*
 * Shows a titled set of tabs whose pages come from viewModel.tabList. Each list entry becomes an
 * InforFrament that receives the entry as JSON under the "arg" key, and the entry's name becomes
 * the tab title. Each method uses a lateinit field that an earlier one sets: setDataBinding sets
 * dataBinding, initViewModel uses it and sets viewModel, and initView uses viewModel. They must
 * therefore run in that order. Every tabList emission replaces all pages.
 */
package com.renrador.luoyiwangluo.activities.information

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.google.gson.GsonBuilder
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.information.fragments.InforFrament
import com.renrador.luoyiwangluo.databinding.ActivityInformationBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.adapter.PagerAdapter
import com.renrador.mvvm.tools.StatusBarFormat

import kotlinx.android.synthetic.main.activity_information.*

/**
 * 资讯：一级分类为标签，每个标签一个资讯列表
 */
class InformationActivity : BaseActivity() {

    private lateinit var dataBinding: ActivityInformationBinding
    private lateinit var viewModel: InformationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_information)
    }

    override fun initView() {
        val title = intent.extras?.getString("title")
        // A missing or empty "title" extra falls back to "资讯".
        note_title.text = if (!TextUtils.isEmpty(title)) title else "资讯"
        // The tabList observer casts pager.adapter to PagerAdapter, so the adapter must be
        // attached before any tab list arrives.
        pager.adapter = PagerAdapter(supportFragmentManager)
        tab.setupWithViewPager(pager)
        viewModel.getInfoPrimary()
    }

    override fun initViewModel() {
        viewModel = getViewModel(InformationViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = InformationEvent()
        viewModel.tabList.observe(this, Observer { list ->
            val adapter = pager.adapter as PagerAdapter
            // Clearing data and titles together keeps page i and title i at the same index. Any
            // earlier pages are dropped.
            adapter.data.clear()
            adapter.titles.clear()
            list.forEach {
                adapter.data.add(InforFrament().apply {
                    arguments = Bundle().apply {
                        // The whole entry travels to the fragment as a JSON string. A new Gson
                        // instance is built for each entry.
                        putString("arg", GsonBuilder().create().toJson(it))
                    }
                })
                // A null name gives an empty tab title rather than skipping the page.
                adapter.titles.add(it.name ?: "")
            }
            adapter.notifyDataSetChanged()
            // After a refresh, the first tab is selected again. An empty list leaves no pages, and
            // the selection is skipped because getTabAt(0) would return null.
            if (list.isNotEmpty()) tab.selectTab(tab.getTabAt(0))
        })
    }

    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    inner class InformationEvent {
        /**
         * Only a click on the back view is handled; clicks on any other view do nothing.
         */
        fun onEvent(v: View) {
            when (v) {
                back -> onBackPressed()
            }
        }
    }
}
