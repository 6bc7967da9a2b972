/*
 * Shows a paged, vertical timeline of growth entries, loading pages through MyGrowthTrackViewModel
 * and rendering them with GrowthAdapter. setDataBinding must run before initViewModel, which
 * writes to dataBinding, and initViewModel must run before initView, which reads the lateinit
 * viewModel. initView wires the list and pull-to-refresh and then loads page 1. Scrolling to the
 * end raises pageNo and requests again. The listGet observer then fills the adapter, and it rolls
 * pageNo back when a page comes back empty or fails.
 */
package com.renrador.luoyiwangluo.activities.growthTrack

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.databinding.ActivityMyGrowthTrackBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.adapter.GrowthAdapter
import com.renrador.mvvm.tools.StatusBarFormat
import kotlinx.android.synthetic.main.activity_my_growth_track.*

class MyGrowthTrackActivity : BaseActivity() {
    private lateinit var dataBinding: ActivityMyGrowthTrackBinding
    private lateinit var viewModel: MyGrowthTrackViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_my_growth_track)
    }

    override fun initView() {
        rc_growth.apply {
            layoutManager = LinearLayoutManager(this@MyGrowthTrackActivity.context, RecyclerView.VERTICAL, false)
            adapter = GrowthAdapter(this@MyGrowthTrackActivity.context)
        }
        // Load the next page once scrolling stops near the end of the list
        rc_growth.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                // With 25 items the test is lastPosition > 23, so it fires only when index 24, the
                // last row, is fully visible. On an empty list, NO_POSITION (-1) is still greater
                // than -2.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastPosition > (rc_growth.adapter as GrowthAdapter).items.size - 2) {
                    this@MyGrowthTrackActivity.getMore()
                }
            }
        })
        sr_refresh.setOnRefreshListener {
            viewModel.pageNo = 1
            this@MyGrowthTrackActivity.initList()
        }
        // The refresh layout's own load-more is switched off because the scroll listener does the
        // paging.
        sr_refresh.setEnableLoadMore(false)
        initList()
    }

    private fun initList() {
        viewModel.pageNo = 1
        viewModel.getList()
    }

    private fun getMore() {
        // pageNo advances before the request. The observer steps it back if this page turns out
        // empty or fails, so the next scroll asks for the same page again.
        viewModel.pageNo++
        viewModel.getList()
    }

    override fun initViewModel() {
        viewModel = getViewModel(MyGrowthTrackViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = MyGrowthTrackEvent()
        // A null value means the request failed. A non-null list, possibly empty, is the page that
        // pageNo asked for.
        viewModel.listGet.observe(this, Observer {
            it?.let { list ->
                if (sr_refresh.isRefreshing) {
                    sr_refresh.finishRefresh(true)
                }
                if (list.size == 0)
                    viewModel.pageNo--
                else {
                    // Page 1 comes from a first load or a refresh, so it replaces everything
                    // rather than appending.
                    if (viewModel.pageNo == 1)
                        (rc_growth.adapter as GrowthAdapter).items.clear()
                    // createTime is split on spaces into its first and last tokens. A value with
                    // no space gives the whole string to both. The flags mark the top row of page
                    // 1 and the bottom row of the final page, so the timeline has ends.
                    list.forEach {
                        (rc_growth.adapter as GrowthAdapter).items.add(
                            GrowthAdapter.ShowData(
                                it.createTime.split(" ").first(),
                                it.createTime.split(" ").last(),
                                list.indexOf(it) == 0 && viewModel.pageNo == 1,
                                list.indexOf(it) == list.size - 1 && viewModel.pageNo == viewModel.totalPage,
                                it.message
                            )
                        )
                    }
                    (rc_growth.adapter as GrowthAdapter).notifyDataSetChanged()
                }
            } ?: apply {
                // The failed request finishes the refresh as unsuccessful and undoes the page
                // step.
                if (sr_refresh.isRefreshing) {
                    sr_refresh.finishRefresh(false)
                }
                viewModel.pageNo--
            }
        })
    }

    inner class MyGrowthTrackEvent {
        fun onEvent(v: View) {
            when (v) {
                // back is the layout's view, matched by identity against the clicked view.
                back -> {
                    onBackPressed()
                }
            }
        }
    }

    override fun setDataBinding(layoutResID: Int) {
        // Binding the layout as this activity's content and making the activity its lifecycle
        // owner lets LiveData bound in the layout update it.
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }
}
