/*
 * Shows a news list with pull-to-refresh and load-more. initView wires the RecyclerView and
 * NewsAdapter, the refresh-layout listeners and two observers, then loads page 1. Refresh resets
 * the view model's pageNo to 1, and load-more increments it. The list observer replaces the
 * adapter's items on page 1 and appends them otherwise. The loading observer finishes whichever
 * gesture is active, using the success flag it receives.
 */
package com.renrador.luoyiwangluo.activities.newsList

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.activities.webView.WebViewReaderActivity
import com.renrador.luoyiwangluo.dataBeans.Entity2301.NewsBean
import com.renrador.luoyiwangluo.databinding.ActivityNewsListBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.adapter.NewsAdapter
import com.renrador.mvvm.tools.StatusBarFormat
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class NewsListActivity : BaseActivity() {
    /**
     * Late-initialized in initViewModel and read by every listener and observer below.
     */
    lateinit var viewModel: NewsListViewModel
    lateinit var dataBinding: ActivityNewsListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_news_list)
    }

    override fun initView() {
        intent.extras?.let {
            // The title defaults to the news string when the key is missing. With no extras at
            // all, the layout's own title stays.
            it.getString("title", getString(R.string.news))?.let { title ->
                findViewById<AppCompatTextView>(R.id.note_title).text = title
            }
        }
        findViewById<RecyclerView>(R.id.rc_news).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rc_news).adapter =
            NewsAdapter(this, object : NewsAdapter.OnNewsClicked {
                override fun onNewsClicked(url: String, thumbUrl: String, description: String) {
                    // A tap opens the web reader. The description is sent both as description and
                    // as title, and type carries the News ordinal.
                    viewModel.changeActivity(ACTIVITIES.WEB.activity, Bundle().apply {
                        putString("url", url)
                        putString("thumb", thumbUrl)
                        putString("description", description)
                        putString("title", description)
                        putInt("type", WebViewReaderActivity.Type.News.ordinal)
                    }, false)
                }
            })
        findViewById<SmartRefreshLayout>(R.id.sr_refresh)
            .setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(it: RefreshLayout) {
                    // Pull-to-refresh restarts from page 1 through initList.
                    initList()
                }
            })
        findViewById<SmartRefreshLayout>(R.id.sr_refresh).setEnableLoadMore(true)
        findViewById<SmartRefreshLayout>(R.id.sr_refresh)
            .setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(it: RefreshLayout) {
                    loadMore()
                }
            })
        with(viewModel) {
            // Inside with, pageNo below reads the view model's current page.
            this.newsUrlList.observe(this@NewsListActivity, object : Observer<List<NewsBean>> {
                override fun onChanged(t: List<NewsBean>) {
                    // On page 1 the old items are dropped first, so a refresh replaces the list
                    // while later pages append to it.
                    if (pageNo == 1) {
                        (findViewById<RecyclerView>(R.id.rc_news).adapter as NewsAdapter).beans.clear()
                    }
                    (findViewById<RecyclerView>(R.id.rc_news).adapter as NewsAdapter).beans.addAll(
                        t
                    )
                    (findViewById<RecyclerView>(R.id.rc_news).adapter as NewsAdapter).notifyDataSetChanged()
                }
            })
        }
        viewModel.loadingOrRefresh.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                // The flag t is passed to whichever gesture is currently running. If neither
                // refresh nor load-more is active, the value is ignored.
                if (findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing) {
                    findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(t)
                } else if (findViewById<SmartRefreshLayout>(R.id.sr_refresh).isLoading) {
                    findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishLoadMore(t)
                    // An empty page was already stepped back by the view model
                    if (!t && viewModel.pageNo == loadingPage) viewModel.pageNo--
                }
            }
        })
        // The first load happens as soon as the screen is set up.
        initList()
    }

    private fun initList() {
        // The page is reset before fetching so that the list observer clears old items when the
        // results arrive.
        viewModel.pageNo = 1
        viewModel.getNews()
    }

    // The page the pending load-more asked for
    private var loadingPage = 1

    private fun loadMore() {
        // The page number is advanced before the request; a failed load rolls it back, so the
        // next load-more asks for the same page again.
        viewModel.pageNo++
        loadingPage = viewModel.pageNo
        viewModel.getNews()
    }

    override fun initViewModel() {
        viewModel = getViewModel(NewsListViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = NewsEvent()
    }

    override fun setDataBinding(layoutID: Int) {
        // dataBinding is assigned here, and initViewModel writes to it, so this must run first.
        dataBinding = DataBindingUtil.setContentView(this, layoutID)
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    /**
     * Bound to the layout as event. onEvent compares the clicked view with the back button; any
     * other view does nothing.
     */
    inner class NewsEvent {
        fun onEvent(v: View) {
            when (v) {
                findViewById<AppCompatImageView>(R.id.back) -> {
                    onBackPressed()
                }
            }
        }
    }
}
