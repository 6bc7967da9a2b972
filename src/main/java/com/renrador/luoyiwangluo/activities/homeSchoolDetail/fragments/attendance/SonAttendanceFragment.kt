/*
 * Shows the attendance records for activityViewModel.sonId as a paged vertical list, with
 * pull-to-refresh and a next-page load when scrolling stops at the bottom. The fragment moves the
 * page cursor by changing the view model's pageNo before each request: initList resets it to 1,
 * getMore adds 1, and the listGet observer moves it back when a page comes back empty or fails.
 * Every result, whether first page or later, arrives through the one listGet observer. That
 * observer also ends the refresh spinner and sets the adapter's load-more state.
 */
package com.renrador.luoyiwangluo.activities.homeSchoolDetail.fragments.attendance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.homeSchoolDetail.fragments.HomeSchoolDetailBaseFragment
import com.renrador.luoyiwangluo.databinding.FragmentSonAttendanceBinding
import com.renrador.luoyiwangluo.tools.adapter.AttendanceAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class SonAttendanceFragment : HomeSchoolDetailBaseFragment() {
    lateinit var viewModel:SonAttendanceViewModel
    lateinit var dataBinding:FragmentSonAttendanceBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBinding = FragmentSonAttendanceBinding.inflate(inflater)
        // Using the view lifecycle stops data-binding observers when the view is destroyed, even
        // if the fragment instance is kept.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(SonAttendanceViewModel::class.java)
        dataBinding.viewModel = viewModel
        requireView().findViewById<RecyclerView>(R.id.rc_attendance)
            .layoutManager = LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false)
        requireView().findViewById<RecyclerView>(R.id.rc_attendance)
            .adapter = AttendanceAdapter(requireContext())
        // Paging is driven by scroll state rather than a SmartRefreshLayout load-more listener, so
        // a page is requested only after the list stops moving.
        requireView().findViewById<RecyclerView>(R.id.rc_attendance).addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                // The test below passes only when the last fully visible position is at least
                // items.size-1, that is, when the last item is fully on screen. With 20 items,
                // position 19 calls getMore and position 18 does not.
                val lastVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    //滚动停止 newState == 0
                    //判断是否滚动到底部
                    if (lastVisibleItemPosition > (requireView().findViewById<RecyclerView>(R.id.rc_attendance).adapter!! as AttendanceAdapter).items.size-2){
                        // 加载更多数据
                        getMore()
                    }
                }
            }
        })
        // Handles both first and later pages. A null value means the request failed, because the
        // view model posts null on a non-zero response code.
        viewModel.listGet.observe(viewLifecycleOwner) {
            if (it != null) {
                if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh)
                        .finishRefresh(true)
                }
                // On the first page the old rows are cleared, so a refresh replaces the list
                // instead of adding to it. format is still called for an empty first page so that
                // the cleared list is shown.
                if (viewModel.pageNo == 1) {
                    (requireView().findViewById<RecyclerView>(R.id.rc_attendance).adapter!! as AttendanceAdapter).orientList.clear()
                    if (it.size==0) (requireView().findViewById<RecyclerView>(R.id.rc_attendance).adapter!! as AttendanceAdapter).format()
                }
                if (it.size>0){
                    (requireView().findViewById<RecyclerView>(R.id.rc_attendance).adapter!! as AttendanceAdapter).orientList.addAll(it)
                    (requireView().findViewById<RecyclerView>(R.id.rc_attendance).adapter!! as AttendanceAdapter).format()
                }
                // pageNo is compared before any rollback below. Reaching totalPage marks the list
                // as complete, and otherwise more pages stay loadable.
                if (viewModel.pageNo >= viewModel.totalPage) (requireView().findViewById<RecyclerView>(R.id.rc_attendance).adapter!! as AttendanceAdapter).finishNoMore()
                else (requireView().findViewById<RecyclerView>(R.id.rc_attendance).adapter!! as AttendanceAdapter).finishLoadMore(true)

                // An empty page undoes the increment from getMore, so the next scroll asks for the
                // same page again. For example, an empty page 3 sets pageNo back to 2.
                if (it.size == 0) {
                    viewModel.pageNo -= 1
                }
            } else {
              // A failed request also rolls the page back. A failed first load leaves pageNo at 0,
              // so the next getMore requests page 1.
              viewModel.pageNo -= 1
              if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing) {
                  requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh)
                      .finishRefresh(false)
              }
              (requireView().findViewById<RecyclerView>(R.id.rc_attendance).adapter!! as AttendanceAdapter).finishLoadMore(false)
            }
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setOnRefreshListener(object :OnRefreshListener{
            override fun onRefresh(it: RefreshLayout) {
                initList()
            }
        })
        // First load, made after the observer and the listeners are in place.
        initList()
    }
    private fun initList(){
        // pageNo must be set before getList is called, because the view model reads it when it
        // builds the request.
        viewModel.pageNo = 1
        (requireView().findViewById<RecyclerView>(R.id.rc_attendance).adapter!! as AttendanceAdapter).startLoadMore()
        viewModel.getList(activityViewModel.sonId)
    }
    private fun getMore(){
        // Advances before the request, and the observer rolls this back if the page is empty or
        // fails.
        viewModel.pageNo+=1
        (requireView().findViewById<RecyclerView>(R.id.rc_attendance).adapter!! as AttendanceAdapter).startLoadMore()
        viewModel.getList(activityViewModel.sonId)
    }
}
