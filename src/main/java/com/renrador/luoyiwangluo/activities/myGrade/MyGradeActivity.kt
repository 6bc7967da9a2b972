/*
 * Shows a paged, pull-to-refresh, searchable list of grade entries and opens a detail screen for a
 * tapped entry. initView wires the adapter, scroll-based paging and refresh, then loads page one,
 * while initViewModel binds the view model and observes listGet, which receives each fetched page.
 * The activity changes viewModel.pageNo before each fetch, and the observer reads it back to
 * choose between clearing and appending. It also steps pageNo back on empty or failed pages. A key
 * returned from the search screen is stored in the view model and the list restarts from page one.
 */
package com.renrador.luoyiwangluo.activities.myGrade

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.GsonBuilder
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.dataBeans.Entity2108
import com.renrador.luoyiwangluo.databinding.ActivityMyGradeBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.adapter.GradeListAdapter
import com.renrador.mvvm.tools.StatusBarFormat
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class MyGradeActivity : BaseActivity() {
    /**
     * Assigned in initViewModel; because it is lateinit, any read before that throws.
     */
    private lateinit var viewModel: MyGradeViewModel
    private lateinit var dataBinding: ActivityMyGradeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_my_grade)
    }

    override fun initView() {
        findViewById<RecyclerView>(R.id.rc_grade).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rc_grade).adapter =
            GradeListAdapter(context, object : GradeListAdapter.OnClicked {
                override fun onClick(data: Entity2108.ListItem, view: View) {
                    // Hands the tapped entry to the detail screen as a JSON string under the
                    // "data" key.
                    viewModel.changeActivity(ACTIVITIES.GradeDetail.activity,
                        Bundle().apply {
                            putString("data", GsonBuilder().create().toJson(data))
                        }
                    )
                }
            })
        // Load the next page once scrolling stops near the end of the list
        findViewById<RecyclerView>(R.id.rc_grade).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
                // Checked only when scrolling comes to rest, so one gesture triggers at most one
                // fetch.
                if (newState ==RecyclerView.SCROLL_STATE_IDLE) {
                    // With 10 items the threshold is 8, so a fetch fires only when position 9 is
                    // fully visible; if no item is fully visible the position is -1, which still
                    // exceeds -2 when items is empty.
                    if (lastVisibleItem > (findViewById<RecyclerView>(R.id.rc_grade).adapter as GradeListAdapter).items.size -2) {
                        getMore()
                    }
                }

            }
        })
        findViewById<SmartRefreshLayout>(R.id.sr_refresh).setOnRefreshListener {
            // Pull-to-refresh restarts from page one, and the observer then replaces the list.
            initList()
        }
        initList()
    }

    /**
     * Because pageNo is 1 when the result arrives, the observer clears orientList instead of
     * appending to it.
     */
    private fun initList() {
        viewModel.pageNo = 1
        viewModel.getList()
    }

    /**
     * The page is advanced before fetching; the observer steps it back if that page is empty or
     * fails, so the same page is requested next time.
     */
    private fun getMore() {
        viewModel.pageNo = viewModel.pageNo + 1
        viewModel.getList()
    }

    override fun initViewModel() {
        viewModel = getViewModel(MyGradeViewModel::class.java)
        setViewModel(viewModel)
        // dataBinding must already have been set by setDataBinding, or this lateinit access
        // throws.
        dataBinding.viewModel = viewModel
        dataBinding.event = GradeEvent()
        // A non-null value is a fetched page and null means the request failed, as posted by
        // MyGradeViewModel.getList.
        viewModel.listGet.observe(this, Observer {
            if (it != null) {
                // Only a refresh that is showing gets finished, so results from load-more leave
                // the header alone.
                if (findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing) {
                    findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(true)
                }
                if (viewModel.pageNo == 1) {
                    (findViewById<RecyclerView>(R.id.rc_grade).adapter as GradeListAdapter).orientList.clear()
                    // format still runs after clearing when the first page is empty.
                    if (it.size == 0) (findViewById<RecyclerView>(R.id.rc_grade).adapter as GradeListAdapter).format()
                }
                if (it.size > 0) {
                    (findViewById<RecyclerView>(R.id.rc_grade).adapter as GradeListAdapter).orientList.addAll(it)
                    (findViewById<RecyclerView>(R.id.rc_grade).adapter as GradeListAdapter).format()
                }
                // total is pageTotal from the last response; with total 3, reaching page 3 ends
                // with no more data, while page 2 allows another load.
                if (viewModel.pageNo >= viewModel.total) {
                    (findViewById<RecyclerView>(R.id.rc_grade).adapter as GradeListAdapter).finishNoMore()
                } else {
                    (findViewById<RecyclerView>(R.id.rc_grade).adapter as GradeListAdapter).finishLoadMore(
                        true
                    )
                }
                // An empty page did not advance the list, so step the page back
                if (it.size == 0) viewModel.pageNo = viewModel.pageNo - 1
            } else {
                // Undoes the page step; after a failed first page pageNo is 0, so the next getMore
                // asks for page 1 again. Refresh and load-more are closed as unsuccessful.
                viewModel.pageNo = viewModel.pageNo - 1
                if (findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing) {
                    findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(false)
                }
                (findViewById<RecyclerView>(R.id.rc_grade).adapter as GradeListAdapter).finishLoadMore(
                    false
                )
            }
        })
    }

    override fun setDataBinding(layoutResID: Int) {
        // Assigns the dataBinding used in initViewModel; setting lifecycleOwner lets LiveData
        // bound in the layout update the views.
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A missing extra or key becomes an empty string, which is then sent as the searchKey.
        if (requestCode == SEARCH_REQUEST && resultCode == Activity.RESULT_OK) search(data?.extras?.getString("key") ?: "")
    }

    private fun search(key: String) {
        // The key is read by the next getList; the field shows it and the list reloads from page
        // one.
        viewModel.searchKey = key
        findViewById<AppCompatTextView>(R.id.input_search).text = key
        initList()
    }

    inner class GradeEvent {
        fun onEvent(v: View) {
            // The clicked view is matched against each view by equality, and other views are
            // ignored.
            when (v) {
                findViewById<AppCompatImageView>(R.id.back) -> onBackPressed()
                // The key is typed on the search screen and comes back in onActivityResult.
                findViewById<AppCompatTextView>(R.id.input_search) ->
                    viewModel.changeActivity(ACTIVITIES.ForumSearch.getActivity(), null, false, SEARCH_REQUEST)
                // Clearing takes the same path as a search, with an empty key.
                findViewById<AppCompatImageView>(R.id.clear) -> search("")
            }
        }

    }

    companion object {
        /**
         * Request code that links the search-screen launch to its result in onActivityResult.
         */
        const val SEARCH_REQUEST = 1287
    }
}
