/*
 * Shows a class's leave requests in a paged list with pull-to-refresh and load-more on scroll,
 * backed by LeaveViewModel. initList and getMore set pageNo before calling getList. The listGet
 * observer reads that same pageNo to decide whether to replace or append, and steps it back when a
 * page fails or comes back empty. A Fragments.LEAVE value on the activity's btnManager opens the
 * ask-for-leave page, and tapping one's own pending request opens the edit page.
 */
package com.renrador.luoyiwangluo.activities.classesIn.fragments.leave

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.activities.classesIn.fragments.ClassBaseFragment
import com.renrador.luoyiwangluo.activities.classesIn.fragments.Fragments
import com.renrador.luoyiwangluo.databinding.FragmentLeaveBinding
import com.renrador.luoyiwangluo.dataBeans.Entity2003
import com.renrador.luoyiwangluo.application.AppHolder
import com.google.gson.GsonBuilder
import com.renrador.luoyiwangluo.tools.adapter.ImageViewUploaderAdapter
import com.renrador.luoyiwangluo.tools.adapter.SonLeaveAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 班级请假列表；学生可由“我要请假”发起请假
 */
class LeaveFragment : ClassBaseFragment() {

    private lateinit var viewModel: LeaveViewModel
    private lateinit var dataBinding: FragmentLeaveBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBinding = FragmentLeaveBinding.inflate(inflater)
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(LeaveViewModel::class.java)
        dataBinding.viewModel = viewModel
        dataBinding.event = LeaveEvent()

        val list = view.findViewById<RecyclerView>(R.id.rc_leave)
        val refresh = view.findViewById<SmartRefreshLayout>(R.id.sr_refresh)
        list.layoutManager = LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
        list.adapter = SonLeaveAdapter(context!!, object : SonLeaveAdapter.OnItemClicked {
            override fun onImage(
                it: View,
                position: Int,
                data: ArrayList<ImageViewUploaderAdapter.ItemData>
            ) {
            }

            override fun onItem(item: Entity2003.LeaveListBean) {
                // The asker edits a request not yet approved.
                if (item.status != 0 || item.leaveUser?.id != AppHolder.currentUser?.userId) return
                // classId falls back to Long.MAX_VALUE when the activity has no class info, and
                // the item is passed as Gson JSON.
                activityViewModel.changeActivity(ACTIVITIES.AskForLiveModify.activity, Bundle().apply {
                    putLong("classId", activityViewModel.classInfo?.id ?: Long.MAX_VALUE)
                    putLong("teacherId", activityViewModel.masterId)
                    putString("bean", GsonBuilder().create().toJson(item))
                })
            }
        })
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Loads more only when scrolling stops with the last item completely visible and
                // pages remain. With 20 items the check is position > 18, so position 19 must be
                // fully shown.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    layoutManager.findLastCompletelyVisibleItemPosition() > (list.adapter as SonLeaveAdapter).items.size - 2 &&
                    viewModel.pageNo < viewModel.totalPage
                ) {
                    getMore()
                }
            }
        })
        viewModel.listGet.observe(viewLifecycleOwner, Observer {
            val adapter = list.adapter as SonLeaveAdapter
            if (it != null) {
                // finishRefresh is called only while refreshing: with true on success here, and
                // with false on failure below.
                if (refresh.isRefreshing) refresh.finishRefresh(true)
                // Page 1 replaces the list, so a refresh does not append copies of the old rows.
                if (viewModel.pageNo == 1) {
                    adapter.orientList.clear()
                }
                adapter.orientList.addAll(it)
                adapter.format()
                // At pageNo 3 of 3 the footer shows no more; below the last page it allows another
                // load.
                if (viewModel.pageNo >= viewModel.totalPage) adapter.finishNoMore() else adapter.finishLoadMore(true)
                // An empty later page steps pageNo back, so the next scroll asks for that page
                // again.
                if (it.size == 0 && viewModel.pageNo > 1) viewModel.pageNo -= 1
            } else {
                if (refresh.isRefreshing) refresh.finishRefresh(false)
                // A failed load steps pageNo back so the same page is retried; page 1 stays at 1.
                if (viewModel.pageNo > 1) viewModel.pageNo -= 1
                adapter.finishLoadMore(false)
            }
        })
        viewModel.error.observe(viewLifecycleOwner, Observer {
            activityViewModel.showToast(it)
        })
        // 我要请假
        activityViewModel.btnManager.observe(viewLifecycleOwner, Observer {
            if (it == Fragments.LEAVE) {
                // Consumed here, so a page rebuilt by the pager does not act on it again.
                activityViewModel.btnManager.value = null
                activityViewModel.changeActivity(ACTIVITIES.AskForLeave.activity, Bundle().apply {
                    putLong("id", activityViewModel.classInfo?.id ?: Long.MAX_VALUE)
                    putLong("teacher", activityViewModel.masterId)
                })
            }
        })
        // Pull-to-refresh restarts at page 1.
        refresh.setOnRefreshListener {
            initList()
        }
        initList()
    }

    override fun onResume() {
        // Reloads only when viewModel exists and listGet holds a list. While the first request is
        // pending, or after a failure has posted null, resuming does not reload.
        super.onResume()
        // 从请假页返回后刷新
        if (this::viewModel.isInitialized && viewModel.listGet.value != null) initList()
    }

    private fun initList() {
        // Resets to page 1 before the request so the observer clears the old rows.
        viewModel.pageNo = 1
        (requireView().findViewById<RecyclerView>(R.id.rc_leave).adapter as SonLeaveAdapter).startLoadMore()
        viewModel.getList(activityViewModel.classInfo?.id ?: Long.MAX_VALUE)
    }

    private fun getMore() {
        // Advances pageNo first; the observer steps it back if this page fails or is empty.
        viewModel.pageNo += 1
        (requireView().findViewById<RecyclerView>(R.id.rc_leave).adapter as SonLeaveAdapter).startLoadMore()
        viewModel.getList(activityViewModel.classInfo?.id ?: Long.MAX_VALUE)
    }

    inner class LeaveEvent {
        fun onEvent(v: View) {
        }
    }
}
