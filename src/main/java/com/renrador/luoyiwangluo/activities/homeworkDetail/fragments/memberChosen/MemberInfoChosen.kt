/*
 * Shows the homework list of one class assignment for a chosen student, or that student alone with
 * a reminder action, inside a pull-to-refresh layout. initData stores the job id and student on
 * MemberInfoChosenViewModel and starts page 1. Refresh restarts at page 1, and load-more advances
 * pageNo; both go through loadList. Results come back through the view model's list and error
 * LiveData, which end the running refresh or load animation and fill the RecyclerView. A non-null
 * list goes into a HomeworkDetailAdapter, while a null list swaps in an UnDoUserAdapter holding
 * the view model's student.
 */
package com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.memberChosen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.HomeworkDetailBaseFragment
import com.renrador.luoyiwangluo.dataBeans.Entity2008
import com.renrador.luoyiwangluo.dataBeans.Entity2517
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.databinding.FragmentMemberInfoChosenBinding
import com.renrador.luoyiwangluo.tools.adapter.HomeworkDetailAdapter
import com.renrador.luoyiwangluo.tools.adapter.UnDoUserAdapter
import com.renrador.network.commonRetrofit.APIResponse
import com.google.gson.GsonBuilder
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class MemberInfoChosen : HomeworkDetailBaseFragment() {

    private lateinit var dataBinding: FragmentMemberInfoChosenBinding

    private lateinit var viewModel: MemberInfoChosenViewModel
    var jobId: Long = kotlin.Long.MAX_VALUE
    var student: Entity2517.UserListItem?=null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // LiveData bound in the layout is observed only while the fragment's view lifecycle is
        // active.
        dataBinding = FragmentMemberInfoChosenBinding.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewModel is lateinit and set only here, so initData, initRC and loadMore must not run
        // before onViewCreated.
        viewModel = getViewModel(MemberInfoChosenViewModel::class.java)

        dataBinding.viewModel = viewModel

        // After toasting the message, whichever of refresh or load-more is running is finished as
        // failed, so its indicator does not stay up.
        viewModel.error.observe(viewLifecycleOwner, Observer<String> { t ->
            activityViewModel.showToast(t)
            if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing) {
                requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(false)
            } else if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isLoading) {
                requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishLoadMore(false)
            }
        })

        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setOnRefreshListener {
            initRC()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setOnLoadMoreListener {
            loadMore()
        }
        requireView().findViewById<RecyclerView>(R.id.rc_list).layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )

        // The running refresh or load-more is closed as successful before the list is applied,
        // whether or not the list is null.
        viewModel.list.observe(viewLifecycleOwner, Observer<List<Entity2008.StudentCourseJobListItem>?> { list ->
            if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing) {
                requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(true)
            } else if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isLoading) {
                requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishLoadMore(true)
            }

            if (list != null) {
                requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setEnableLoadMore(true)
                // Keep the existing adapter so further pages are appended to earlier ones
                if (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter !is HomeworkDetailAdapter)
                requireView().findViewById<RecyclerView>(R.id.rc_list)
                    .adapter = HomeworkDetailAdapter(
                    requireContext(),
                    object : HomeworkDetailAdapter.OnClick {
                        // Opens the homework info screen, passing the clicked item as Gson JSON
                        // text under the key job.
                        override fun onItemClicked(item: Entity2008.StudentCourseJobListItem)=activityViewModel.changeActivity(
                            ACTIVITIES.HomeworkInfo.getActivity(),
                            Bundle().apply {
                                putString("job", GsonBuilder().create().toJson(item))
                            })
                        override fun sayGood(item: Entity2008.StudentCourseJobListItem, position: Int) = Unit
                        override fun onTransClicked(item: Entity2008.StudentCourseJobListItem)=Unit
                    }
                )
                // pageNo 1 means a fresh load from initRC, so earlier rows are dropped. For pageNo
                // 2 and up, the new page is appended after the rows already shown.
                if (viewModel.pageNo == 1)
                    (requireView().findViewById<RecyclerView>(R.id.rc_list)
                        .adapter as HomeworkDetailAdapter).items.clear()
                (requireView().findViewById<RecyclerView>(R.id.rc_list)
                    .adapter as HomeworkDetailAdapter).items.addAll(
                    list
                )
                (requireView().findViewById<RecyclerView>(R.id.rc_list)
                    .adapter as HomeworkDetailAdapter).notifyDataSetChanged()
            } else {
                // This replaces any HomeworkDetailAdapter, so a later non-null list fails the
                // check above and builds a new HomeworkDetailAdapter from scratch.
                requireView().findViewById<RecyclerView>(R.id.rc_list)
                    .adapter = UnDoUserAdapter(requireContext(), object : UnDoUserAdapter.OnUndo {
                    override fun onclick(data: Entity2517.UserListItem) {
                        // Each click sends a reminder for this student on the current job and
                        // observes a new LiveData. Response code 0 counts as success, and anything
                        // else counts as failure.
                        viewModel.askFor(viewModel.teacherCourseJobId, data.id)
                            .observe(viewLifecycleOwner, Observer<APIResponse<EntitySimple>> { t ->
                                if (t.code == 0) {
                                    activityViewModel.showToast("催交成功")
                                } else activityViewModel.showToast("催交失败")
                            })
                    }
                })
                // The single-student view has nothing to page through, so load-more is turned off
                // here; a non-null list turns it back on.
                requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setEnableLoadMore(false)
                (requireView().findViewById<RecyclerView>(R.id.rc_list)
                    .adapter as UnDoUserAdapter).items.clear()
                (requireView().findViewById<RecyclerView>(R.id.rc_list)
                    .adapter as UnDoUserAdapter).items.add(
                    viewModel.student
                )
                (requireView().findViewById<RecyclerView>(R.id.rc_list)
                    .adapter as UnDoUserAdapter).notifyDataSetChanged()
            }
        })
    }

    /**
     * Sets the job and student on the view model before the first load, because loadList and the
     * null-list branch read them from there.
     */
    fun initData(jobId: Long, student: Entity2517.UserListItem) {
        viewModel.teacherCourseJobId = jobId
        viewModel.student = student
        initRC()
    }

    /**
     * Resetting pageNo to 1 before loading is what makes the list observer clear the old rows.
     */
    fun initRC() {
        viewModel.pageNo = 1
        viewModel.loadList()
    }

    /**
     * pageNo is raised before loadList, so the result arrives with pageNo above 1 and is appended.
     * For example, after two load-mores pageNo is 3.
     */
    private fun loadMore() {
        viewModel.pageNo += 1
        viewModel.loadList()
    }
}
