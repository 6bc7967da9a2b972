/*
 * Shows a paged list of leave requests for the sonId held by activityViewModel, with
 * pull-to-refresh and load-more on scroll. The fragment sets pageNo on SonLeaveViewModel, then
 * calls getList, and one observer handles every posted result. On page 1 the adapter's contents
 * are replaced, while later pages are appended. An empty page or a null result rolls pageNo back
 * by one. Refresh, the first load and scrolling to the end all go through initList or getMore.
 */
package com.renrador.luoyiwangluo.activities.homeSchoolDetail.fragments.askForLeave

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renrador.luoyiwangluo.activities.homeSchoolDetail.fragments.HomeSchoolDetailBaseFragment
import com.renrador.luoyiwangluo.databinding.FragmentAskForLeaveBinding
import com.renrador.luoyiwangluo.tools.adapter.ImageViewUploaderAdapter
import com.renrador.luoyiwangluo.tools.adapter.SonLeaveAdapter
import kotlinx.android.synthetic.main.fragment_ask_for_leave.*

class AskForLeaveFragment : HomeSchoolDetailBaseFragment() {

    private lateinit var viewModel: SonLeaveViewModel
    private lateinit var dataBinding: FragmentAskForLeaveBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBinding = FragmentAskForLeaveBinding.inflate(inflater)
        // Ties binding-driven LiveData updates to the view's lifecycle rather than the fragment's.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(SonLeaveViewModel::class.java)
        dataBinding.viewModel = viewModel

        /**
         * 初始化页面
         * 实现RecycleView
         */
        rc_leave.layoutManager = LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
        rc_leave.adapter = SonLeaveAdapter(context!!, object : SonLeaveAdapter.OnItemClicked {
            override fun onImage(
                it: View,
                position: Int,
                data: ArrayList<ImageViewUploaderAdapter.ItemData>
            ) {
            }
        })
        rc_leave.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastItem = layoutManager.findLastCompletelyVisibleItemPosition()
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // More is loaded once the last item is fully visible: with 20 items the
                    // threshold is 18, so only position 19 passes.
                    if (lastItem > (rc_leave.adapter as SonLeaveAdapter).items.size - 2) {
                        getMore()
                    }
                }
            }
        })
        /**
         * 请假列表
         */
        viewModel.listGet.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (sr_refresh.isRefreshing) {
                    sr_refresh.finishRefresh(true)
                }
                // Page 1 means a refresh, so old rows are dropped; format() still runs for an
                // empty page so the adapter reformats after the clear.
                if (viewModel.pageNo == 1) {
                    //下拉刷新，全部清空
                    (rc_leave.adapter as SonLeaveAdapter).orientList.clear()
                    if (it.size == 0) {
                        (rc_leave.adapter as SonLeaveAdapter).format()
                    }
                }
                if (it.size > 0) {
                    (rc_leave.adapter as SonLeaveAdapter).orientList.addAll(it)
                    (rc_leave.adapter as SonLeaveAdapter).format()
                }
                // Once pageNo reaches totalPage the adapter is told there is no more to load;
                // otherwise its load-more state ends successfully.
                if (viewModel.pageNo >= viewModel.totalPage) {
                    (rc_leave.adapter as SonLeaveAdapter).finishNoMore()
                } else {
                    (rc_leave.adapter as SonLeaveAdapter).finishLoadMore(true)
                }
                // An empty page rolls pageNo back, so the next scroll to the end requests the same
                // page again.
                if (it.size == 0) {
                    viewModel.pageNo -= 1
                }
            } else {
                if (sr_refresh.isRefreshing) {
                    sr_refresh.finishRefresh(false)
                }
                // A null value means the request failed; rolling pageNo back lets getMore retry
                // that page.
                viewModel.pageNo -= 1
                (rc_leave.adapter as SonLeaveAdapter).finishLoadMore(false)
            }
        })
        /**
         * RefreshLayout
         * 实现下拉刷新操作
         */
        sr_refresh.setOnRefreshListener {
            initList()
        }
        // Runs after the adapter is set, because initList and the observer cast rc_leave.adapter
        // to SonLeaveAdapter.
        initList()
    }

    private fun initList(){
        viewModel.pageNo = 1
        (rc_leave.adapter as SonLeaveAdapter).startLoadMore()
        viewModel.getList(activityViewModel.sonId)
    }

    // Advances pageNo before requesting, so the observer's rollback on an empty or failed page
    // undoes this increment.
    private fun getMore(){
        viewModel.pageNo += 1
        (rc_leave.adapter as SonLeaveAdapter).startLoadMore()
        viewModel.getList(activityViewModel.sonId)
    }


}
