/*
 * Shows a paged list of system notifications with pull-to-refresh and load-on-scroll. A refresh
 * sets pageNo to 1 and scrolling to the end increments it; both then ask the view model for that
 * page. The listGet observer merges each result into the adapter's orientList, closes the refresh
 * and load-more states, and moves pageNo back when a page is empty or fails, so the next scroll
 * asks for the same page again. initViewModel uses dataBinding, so setDataBinding has to run
 * before it.
 */
package com.renrador.luoyiwangluo.activities.systemInfo

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.dataBeans.Entity2304
import com.renrador.luoyiwangluo.databinding.ActivitySystemNotificationBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.adapter.NoticeAdapter
import com.renrador.mvvm.tools.StatusBarFormat
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class SystemNotificationActivity : BaseActivity() {

    private lateinit var viewModel: SystemNotificationViewModel
    private lateinit var dataBinding: ActivitySystemNotificationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_system_notification)
    }

    override fun initView() {
        findViewById<RecyclerView>(R.id.rc_notice).layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rc_notice).adapter =
            NoticeAdapter(context, object : NoticeAdapter.OnItemClick {
                override fun onItemClick(da: Entity2304.MessageListItem) {
                    viewModel.changeActivity(
                        ACTIVITIES.ForumReview.activity, Bundle().apply {
                            // photoUrl is read as the numeric id passed under "id"; toLong throws
                            // NumberFormatException if it is not a number.
                            putLong("id", da.photoUrl.toLong())
                        })
                }
            })
        findViewById<RecyclerView>(R.id.rc_notice).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastItem = layoutManager.findLastCompletelyVisibleItemPosition()
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The next page loads only when the last item is fully visible: with 20 items,
                    // size - 2 is 18, so position 19 triggers it. With an empty list the method
                    // returns -1 (RecyclerView.NO_POSITION), which is still above -2, so an idle
                    // scroll also asks for more.
                    if (lastItem > (findViewById<RecyclerView>(R.id.rc_notice).adapter as NoticeAdapter).items.size - 2) {
                        /// 加载更多
                        getMore()
                    }
                }
            }
        })
        findViewById<SmartRefreshLayout>(R.id.sr_refresh).setOnRefreshListener {
            initList()
        }
        initList()
    }

    private fun initList() {
        viewModel.pageNo = 1
        (findViewById<RecyclerView>(R.id.rc_notice).adapter as NoticeAdapter).startLoadMore()
        viewModel.getList()
    }

    private fun getMore() {
        viewModel.pageNo++
        (findViewById<RecyclerView>(R.id.rc_notice).adapter as NoticeAdapter).startLoadMore()
        viewModel.getList()
    }

    override fun initViewModel() {
        viewModel = getViewModel(SystemNotificationViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = NoticeEvent()
        viewModel.listGet.observe(this) {
            if (it != null) {
                if (findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing) {
                    findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(true)
                }
                // A first page replaces the list rather than appending to it. format is called
                // even when that page is empty, so the cleared list is applied.
                if (viewModel.pageNo == 1) {
                    (findViewById<RecyclerView>(R.id.rc_notice).adapter as NoticeAdapter).orientList.clear()
                    if (it.size == 0) {
                        (findViewById<RecyclerView>(R.id.rc_notice).adapter as NoticeAdapter).format()
                    }
                }
                if (it.size > 0) {
                    (findViewById<RecyclerView>(R.id.rc_notice).adapter as NoticeAdapter).orientList.addAll(
                        it
                    )
                    (findViewById<RecyclerView>(R.id.rc_notice).adapter as NoticeAdapter).format()
                }
                // When pageNo reaches totalPage the adapter shows no-more; otherwise it waits for
                // further scrolls.
                if (viewModel.pageNo >= viewModel.totalPage) {
                    (findViewById<RecyclerView>(R.id.rc_notice).adapter as NoticeAdapter).finishNoMore()
                } else {
                    (findViewById<RecyclerView>(R.id.rc_notice).adapter as NoticeAdapter).finishLoadMore(
                        true
                    )
                }
                // An empty page is not counted: with pageNo 3 and no items, pageNo returns to 2,
                // and the next scroll requests 3 again.
                if (it.size == 0) {
                    viewModel.pageNo--
                }
            } else {
                // A null result also rolls back, so a failed refresh leaves pageNo at 0 and the
                // next scroll asks for page 1.
                viewModel.pageNo--
                findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(false)
                (findViewById<RecyclerView>(R.id.rc_notice).adapter as NoticeAdapter).finishLoadMore(
                    false
                )
            }
        }
    }

    override fun setDataBinding(layoutResID: Int) {
        // dataBinding is assigned here, and initViewModel reads it, along with lifecycleOwner so
        // the layout's LiveData bindings update.
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    inner class NoticeEvent {
        fun onEvent(v: View) {
            // Bound to the layout through dataBinding.event; only the back view reacts, and other
            // views are ignored.
            if (v == findViewById<AppCompatImageView>(R.id.back)) {
                onBackPressed()
            }
        }
    }
}
