/*
 * Shows a paged list of homework items in a RecyclerView and lets the user open, like or page
 * through them, all through AlreadUpViewModel. The first load happens only when studentList emits:
 * its user ids are copied into studentIdList and initRc requests page 1. Pull-to-refresh resets
 * the page to 1 and load-more advances it before loadList runs. The list observer then clears or
 * extends the adapter, and loadOrRefresh closes whichever indicator is active.
 */
package com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.alreadyUp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.HomeworkDetailBaseFragment
import com.renrador.luoyiwangluo.dataBeans.Entity2008
import com.renrador.luoyiwangluo.databinding.FragmentAlreadyUpBinding
import com.renrador.luoyiwangluo.tools.adapter.HomeworkDetailAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class AlreadyUpFragment : HomeworkDetailBaseFragment() {

    /**
     * Assigned in onViewCreated, so nothing may use it before the view exists.
     */
    private lateinit var viewModel: AlreadUpViewModel
    private lateinit var dataBinding: FragmentAlreadyUpBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBinding = FragmentAlreadyUpBinding.inflate(inflater)
        // Lets LiveData expressions in the layout update and stop with the view's lifecycle.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(AlreadUpViewModel::class.java)
        dataBinding.viewModel = viewModel
        // The MAX_VALUE fallback applies only when arguments is null; a present bundle without the
        // key yields 0.
        viewModel.id = arguments?.getLong("id") ?: Long.MAX_VALUE
        viewModel.courseId = arguments?.getLong("courseId") ?: Long.MAX_VALUE
        requireView().findViewById<RecyclerView>(R.id.rc_list).apply {
            layoutManager = LinearLayoutManager(this@AlreadyUpFragment.context!!, LinearLayoutManager.VERTICAL, false)
            adapter = HomeworkDetailAdapter(this@AlreadyUpFragment.context!!, object : HomeworkDetailAdapter.OnClick {
                override fun onItemClicked(item: Entity2008.StudentCourseJobListItem) {
                    // The tapped item travels to the HomeworkInfo screen as a JSON string under
                    // the key "job".
                    activityViewModel.changeActivity(
                        ACTIVITIES.HomeworkInfo.activity,
                        Bundle().apply { putString("job", GsonBuilder().create().toJson(item)) }
                    )
                }

                override fun sayGood(item: Entity2008.StudentCourseJobListItem, isLike: Int) {
                    // The empty observer keeps the returned LiveData active while the view lives;
                    // its emitted value is ignored.
                    viewModel.sayGood(item.id, isLike).observe(viewLifecycleOwner) {}
                }

                override fun onTransClicked(item: Entity2008.StudentCourseJobListItem) {
                }
            })
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh)
            .setOnLoadMoreListener { loadMore() }
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh)
            .setOnRefreshListener { initRc() }

        // The emitted value is passed to finishLoadMore or finishRefresh. If neither indicator is
        // running, the value is dropped.
        viewModel.loadOrRefresh.observe(viewLifecycleOwner) {
            if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isLoading) {
                requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishLoadMore(it)
            } else if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing) {
                requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(it)
            }
        }

        // currentPage is read when the list arrives, so it must already be set before loadList is
        // called.
        viewModel.list.observe(viewLifecycleOwner) {
            // the first page replaces the current items, later pages are appended
            if (viewModel.currentPage == 1) {
                (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as HomeworkDetailAdapter)
                    .items.clear()
            }
            (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as HomeworkDetailAdapter).let { homeworkAdapter ->
                homeworkAdapter.items.addAll(it)
                // Redraws the whole list, including after a page-1 clear.
                homeworkAdapter.notifyDataSetChanged()
            }
        }


        viewModel.studentList.observe(viewLifecycleOwner) {
            // The ids are rebuilt on every emission. A null data or userList leaves the list
            // empty, but page 1 is still requested.
            viewModel.studentIdList.clear()
            it.data?.userList?.forEach { value ->
                viewModel.studentIdList.add(value.id)
            }
            initRc()
        }
    }

    fun initRc() {
        // With currentPage at 1, the list observer clears old items before adding the new ones.
        viewModel.currentPage = 1
        viewModel.loadList()
    }

    private fun loadMore() {
        // From page 2 this sets 3, so the next emission is appended rather than replacing the
        // list.
        viewModel.currentPage += 1
        viewModel.loadList()
    }
}
