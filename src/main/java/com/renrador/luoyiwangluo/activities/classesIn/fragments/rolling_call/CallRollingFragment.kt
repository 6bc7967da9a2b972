/*
 * Shows a paged roll-call list for the current class, picking the row adapter and click targets
 * from the current user's roleType. Role 1 gets CallingStudent rows fed by viewModel.getList.
 * Other roles get CallingTeacher rows, which are filled from viewModel.getAllList only when
 * roleType is 2. Paging state lives in viewModel.currentPage: initData resets it to 1 and loadMore
 * increments it. The list observers clear the adapter on page 1 and step the page back when a
 * response is empty, while viewModel.refresh closes the refresh layout's spinners.
 */
package com.renrador.luoyiwangluo.activities.classesIn.fragments.rolling_call

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.activities.classesIn.fragments.ClassBaseFragment
import com.renrador.luoyiwangluo.activities.classesIn.fragments.Fragments
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.dataBeans.Entity2002
import com.renrador.luoyiwangluo.dataBeans.Entity2506
import com.renrador.luoyiwangluo.databinding.FragmentCallRollingBinding
import com.renrador.luoyiwangluo.tools.adapter.CallingStudent
import com.renrador.luoyiwangluo.tools.adapter.CallingTeacher
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.fragment_call_rolling.*

class CallRollingFragment : ClassBaseFragment() {

    // Both are lateinit: dataBinding is set in onCreateView and viewModel in onViewCreated, so
    // neither may be read before then.
    lateinit var viewModel: RollingCallViewModel
    lateinit var dataBinding: FragmentCallRollingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBinding = FragmentCallRollingBinding.inflate(inflater)
        // Tying the binding to the view's lifecycle rather than the fragment's stops bound
        // LiveData from updating a destroyed view.
        dataBinding.lifecycleOwner = viewLifecycleOwner

        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = getViewModel(RollingCallViewModel::class.java)
        dataBinding.viewModel = viewModel

        // rc_list_call and sr_refresh are synthetic lookups into this fragment's view, so they
        // only resolve after onCreateView has returned, which is why the setup happens here.
        rc_list_call.layoutManager = LinearLayoutManager(context,
            LinearLayoutManager.VERTICAL,
            false)
        // A null user falls to the else branch, so only roleType 1 gets the student adapter; the
        // casts in the observers below assume the adapter matches the role chosen here.
        when (AppHolder.currentUser?.roleType) {
            1 -> {
                // context!! throws if the fragment is not attached. Both callbacks pass only the
                // row's id under callNameId and differ just in the target activity.
                rc_list_call.adapter = CallingStudent(context!!, object : CallingStudent.OnStudentCalling {
                    override fun onViewExplained(data: Entity2002.CallNameListItem) {
                        activityViewModel.changeActivity(ACTIVITIES.ExplainDetail.activity,
                            Bundle().apply {
                                this.putLong("callNameId", data.id)
                            }, false)
                    }

                    override fun onExplained(data: Entity2002.CallNameListItem) {
                        activityViewModel.changeActivity(ACTIVITIES.CreateExplain.activity,
                            Bundle().apply {
                                this.putLong("callNameId", data.id)
                            }, false)
                    }

                })
            }
            else -> {
                rc_list_call.adapter = CallingTeacher(context!!, object : CallingTeacher.OnItem {
                    override fun onItemClicked(data: Entity2506.CallNameTotalInfoListItem) {
                        activityViewModel.changeActivity(ACTIVITIES.TeacherCallingDetail.activity,
                            Bundle().apply {
                                putLong("callNameTotalId", data.id)
                                // A missing classInfo sends Long.MAX_VALUE as classId; every
                                // classId in this file uses the same fallback.
                                putLong("classId", activityViewModel.classInfo?.id ?: Long.MAX_VALUE)
                                putLong("teacherId", data.teacherId)
                            }, false)
                    }
                })
            }
        }

        viewModel.getList.observe(viewLifecycleOwner, object : Observer<List<Entity2002.CallNameListItem>> {
            override fun onChanged(list: List<Entity2002.CallNameListItem>?) {
                AppHolder.currentUser?.let {
                    when(it.roleType) {
                        1 -> {
                            if (viewModel.currentPage == 1) {
                                (rc_list_call.adapter as CallingStudent).data.clear()
                                (rc_list_call.adapter as CallingStudent).notifyDataSetChanged()
                            }
                            // Example: if loading page 3 returns nothing, currentPage goes back to
                            // 2, so the next load-more asks for page 3 again. An empty page 1
                            // drops it to 0, and the next load-more requests page 1, whose
                            // response clears the list first.
                            if (!list.isNullOrEmpty()) {
                                (rc_list_call.adapter as CallingStudent).data.addAll(list)
                                (rc_list_call.adapter as CallingStudent).notifyDataSetChanged()
                            } else {
                                // nothing came back, step back to the last loaded page
                                viewModel.currentPage--
                            }
                        }
                        else -> {}
                    }
                }
            }
        })

        viewModel.getAllList.observe(viewLifecycleOwner, object : Observer<List<Entity2506.CallNameTotalInfoListItem>> {
            override fun onChanged(list: List<Entity2506.CallNameTotalInfoListItem>?) {
                AppHolder.currentUser?.let {
                    // Only roleType 2 fills the teacher adapter; the page-1 clear and the
                    // empty-page step-back work as in the student observer.
                    if (it.roleType == 2) {
                        if (viewModel.currentPage == 1) {
                            (rc_list_call.adapter as CallingTeacher).data.clear()
                            (rc_list_call.adapter as CallingTeacher).notifyDataSetChanged()
                        }
                        if (!list.isNullOrEmpty()) {
                            (rc_list_call.adapter as CallingTeacher).data.addAll(list)
                            (rc_list_call.adapter as CallingTeacher).notifyDataSetChanged()
                        } else {
                            viewModel.currentPage--
                        }
                    }
                }
            }
        })

        viewModel.error.observe(viewLifecycleOwner, Observer {
            activityViewModel.showToast(it)
        })
        viewModel.refresh.observe(viewLifecycleOwner, Observer {
            // The emitted Boolean is passed as the success flag to whichever spinner is active; if
            // neither is running, the value is ignored.
            if (sr_refresh.isRefreshing) {
                sr_refresh.finishRefresh(it)
            } else if (sr_refresh.isLoading) {
                sr_refresh.finishLoadMore(it)
            }
        })

        initData()

        sr_refresh.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                initData()
            }
        })
        sr_refresh.setEnableLoadMore(true)
        sr_refresh.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore()
            }
        })

        // Setting this flag to true reloads from page 1; false is ignored.
        activityViewModel.rollCallRefreshNeed.observe(viewLifecycleOwner, Observer {
            if (it) initData()
        })

        activityViewModel.btnManager.observe(viewLifecycleOwner, Observer<Fragments>{
            when (it) {
                Fragments.ROLL_CALL -> {
                    // Consumed here, so a page rebuilt by the pager does not act on it again.
                    activityViewModel.btnManager.value = null
                    activityViewModel.changeActivity(ACTIVITIES.ObtainRollCall.activity,
                        Bundle().apply {
                            putLong("classId", activityViewModel.classInfo?.id ?: Long.MAX_VALUE)
                        },
                        false,
                        1056)
                }
                else -> {}
            }
        })
    }

    private fun initData() {
        viewModel.currentPage = 1
        viewModel.getCallingList(activityViewModel.classInfo?.id ?: Long.MAX_VALUE)
    }

    private fun loadMore() {
        // No upper bound is checked here; a page past the end is undone by the empty-list branch
        // in the observers.
        viewModel.currentPage++
        viewModel.getCallingList(activityViewModel.classInfo?.id ?: Long.MAX_VALUE)
    }

}
