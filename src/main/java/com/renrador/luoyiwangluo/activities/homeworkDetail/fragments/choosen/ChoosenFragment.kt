/*
 * Shows a paged, pull-to-refresh list of student job items for one teacher course job, using the
 * job id from the fragment arguments. onViewCreated binds ChosenViewModel, sets the id and hooks
 * up the refresh layout. Refresh resets pageNo to 1 and load-more increments it, and both then
 * call loadList. The view model answers through two LiveData: loadOrRefresh closes whichever
 * spinner is running, and list delivers a page that replaces the adapter items on page 1 or is
 * appended otherwise. Tapping an item opens another activity and passes the item as JSON.
 */
package com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.choosen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.GsonBuilder
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.HomeworkDetailBaseFragment
import com.renrador.luoyiwangluo.dataBeans.Entity2008
import com.renrador.luoyiwangluo.databinding.FragmentChoosenBinding
import com.renrador.luoyiwangluo.tools.adapter.HomeworkDetailAdapter
import kotlinx.android.synthetic.main.fragment_choosen.*

class ChoosenFragment : HomeworkDetailBaseFragment() {

    lateinit var viewModel: ChosenViewModel
    lateinit var dataBinding: FragmentChoosenBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBinding = FragmentChoosenBinding.inflate(inflater)
        // Using the view lifecycle lets the bound LiveData update the layout only while the view
        // exists.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(ChosenViewModel::class.java)
        dataBinding.viewModel = viewModel

        // Long.MAX_VALUE is used only when there are no arguments at all; if arguments exist
        // without "id", Bundle.getLong returns 0.
        viewModel.teacherCourseJobId = (arguments?.getLong("id") ?: Long.MAX_VALUE)
        rc_list.layoutManager = LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
        rc_list.adapter = HomeworkDetailAdapter(context!!, object : HomeworkDetailAdapter.OnClick {
            override fun onItemClicked(item: Entity2008.StudentCourseJobListItem) {
                activityViewModel.changeActivity(
                    ACTIVITIES.HomeworkInfo.activity,
                    Bundle().apply {
                        // The whole item travels as a JSON string under "job", so the receiving
                        // screen must parse it back as the same Entity2008 item type.
                        putString("job", GsonBuilder().create().toJson(item))
                    }
                )
            }

            override fun sayGood(item: Entity2008.StudentCourseJobListItem, isLike: Int) {
                // The response is ignored; the empty observer only ties the returned LiveData to
                // the view lifecycle.
                viewModel.sayGood(item.id, isLike).observe(viewLifecycleOwner, Observer {})
            }

            override fun onTransClicked(item: Entity2008.StudentCourseJobListItem) {

            }

        }).apply { this.setStudent(true) }
        sr_refresh.setOnLoadMoreListener { loadMore() }
        sr_refresh.setOnRefreshListener { initRc() }
        // The Boolean is the success flag handed to the refresh layout; on the first initRc
        // neither spinner is active, so nothing is finished.
        viewModel.loadOrRefresh.observe(viewLifecycleOwner, Observer {
            if (sr_refresh.isLoading) {
                sr_refresh.finishLoadMore(it)
            } else if (sr_refresh.isRefreshing) {
                sr_refresh.finishRefresh(it)
            }
        })
        // pageNo is read when a page arrives, so page 1 replaces the rows and later pages append,
        // e.g. pages 1 and 2 of size 10 give 20 rows.
        viewModel.list.observe(viewLifecycleOwner, Observer { list ->
            if (viewModel.pageNo == 1) {
                (rc_list.adapter as HomeworkDetailAdapter).items.clear()
            }
            (rc_list.adapter as HomeworkDetailAdapter).items.addAll(list)
            (rc_list.adapter as HomeworkDetailAdapter).notifyDataSetChanged()
        })
        initRc()
    }

    private fun initRc() {
        viewModel.pageNo = 1
        viewModel.loadList()
    }

    private fun loadMore() {
        viewModel.pageNo += 1
        viewModel.loadList()
    }
}
