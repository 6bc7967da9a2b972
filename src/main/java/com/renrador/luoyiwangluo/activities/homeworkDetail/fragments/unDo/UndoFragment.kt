/*
 * Shows the paged list of students for one homework job and lets the user send each one a
 * reminder. The job id comes from the fragment arguments and is stored on UndoViewModel.
 * Pull-to-refresh and load-more set the view model's currentPage and then call getList. The view
 * model answers through two LiveData values: refresh fills the adapter, and loadOrRefresh closes
 * the active spinner. The observers and listeners must be attached before the first initRc call.
 */
package com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.unDo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.HomeworkDetailBaseFragment
import com.renrador.luoyiwangluo.dataBeans.Entity2517
import com.renrador.luoyiwangluo.databinding.FragmentUndoBinding
import com.renrador.luoyiwangluo.tools.adapter.UnDoUserAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class UndoFragment : HomeworkDetailBaseFragment() {
    lateinit var dataBinding:FragmentUndoBinding
    lateinit var viewModel: UndoViewModel
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBinding = FragmentUndoBinding.inflate(inflater)
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(UndoViewModel::class.java)
        dataBinding.viewModel = viewModel
        // Bundle.getLong returns 0 for a missing key, so Long.MAX_VALUE is used only when the
        // fragment has no arguments at all.
        viewModel.teacherCourseJobId = arguments?.getLong("id") ?: Long.MAX_VALUE
        requireView().findViewById<RecyclerView>(R.id.rc_list).layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
        requireView().findViewById<RecyclerView>(R.id.rc_list).adapter = UnDoUserAdapter(requireContext(),object :UnDoUserAdapter.OnUndo{
            override fun onclick(data: Entity2517.UserListItem) {
                // Each tap starts a new reminder request and observes it. A code of 0 shows the
                // success toast, and any other code shows the failure toast.
                viewModel.askFor(viewModel.teacherCourseJobId,data.id).observe(viewLifecycleOwner, Observer {
                    if(it.code==0){
                        activityViewModel.showToast("催交成功")
                    }else{
                        activityViewModel.showToast("催交失败")
                    }
                })
            }

        })
        // Page 1 replaces the adapter's rows, and later pages are appended to them. For example,
        // 10 rows from page 1 plus 4 rows from page 2 leaves 14 rows.
        viewModel.refresh.observe(viewLifecycleOwner, Observer {
            if(viewModel.currentPage==1){
                (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as UnDoUserAdapter).items.clear()
            }
            (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as UnDoUserAdapter).items.addAll(it)
            (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as UnDoUserAdapter).notifyDataSetChanged()
        })
        // The Boolean is passed as the success flag to whichever indicator is running: refresh is
        // checked first, then load-more.
        viewModel.loadOrRefresh.observe(viewLifecycleOwner, Observer {
            if(requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing){
                requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(it)

            }else if(requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isLoading){
                requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishLoadMore(it)
            }
        })
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setEnableLoadMore(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setOnLoadMoreListener {
            loadMore()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setOnRefreshListener {
            initRc()
        }
        // The first load runs last, so its result reaches observers that are already attached.
        initRc()
    }
    private fun loadMore(){
        // If the page fails or comes back empty, the view model steps currentPage back again.
        viewModel.currentPage +=1
        viewModel.getList()
    }
    private fun initRc(){
        // Resetting to page 1 makes the refresh observer clear the old rows before it adds the new
        // ones.
        viewModel.currentPage = 1
        viewModel.getList()
    }
}
