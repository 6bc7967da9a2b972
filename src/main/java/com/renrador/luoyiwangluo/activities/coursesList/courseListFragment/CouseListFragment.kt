/*
 * Shows one paged, pull-to-refreshable courseware list for a single category id and search key,
 * and opens the cover screen for a tapped item. onViewCreated registers a result LiveData for the
 * category in the view model, attaches the list adapter and all observers, and only then starts
 * the first load. initRc and loadMore set the page number in viewModel.pageNos before calling
 * getList, and the list observer reads that number back to decide whether to replace or append
 * rows. The courseRequested flag ties a tap to the courseGet result it caused.
 */
package com.renrador.luoyiwangluo.activities.coursesList.courseListFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.GsonBuilder
import com.renrador.generalutils.LogerUtils
import com.renrador.generalutils.SizeUtils
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.activities.coursesList.CourseListViewModel
import com.renrador.luoyiwangluo.dataBeans.Entity1901
import com.renrador.luoyiwangluo.databinding.FragmentCouseListBinding
import com.renrador.luoyiwangluo.tools.adapter.CoursewareListAdapter
import com.renrador.mvvm.BaseFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class CouseListFragment : BaseFragment() {
    lateinit var dataBinding: FragmentCouseListBinding
    lateinit var viewModel: CoursewareListViewModel
    lateinit var activityViewModel: CourseListViewModel
    /**
     * Category id from the "id" argument; keys both fragmentMap and pageNos, so each category
     * keeps its own results and page.
     */
    var type = 0L
    var searchKey = ""
    /**
     * Set only by a tap; lets the courseGet observer tell a result this fragment asked for from a
     * value LiveData re-delivers when a new observer attaches.
     */
    private var courseRequested = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBinding = FragmentCouseListBinding.inflate(inflater).apply {
            // Binding updates stop when the view is destroyed, not when the fragment is.
            lifecycleOwner = viewLifecycleOwner
        }

        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = getViewModel(CoursewareListViewModel::class.java)
        activityViewModel = getViewModel(CourseListViewModel::class.java)
        dataBinding.viewModel = viewModel
        // Without arguments the id is -1; with arguments but no "id" key, Bundle.getLong gives 0.
        type = arguments?.getLong("id") ?: -1

        searchKey = arguments?.getString("searchKey") ?: ""

        LogerUtils.e("type = $type, searcheKey = $searchKey")
        // A fresh entry per view creation; it must exist before the observer below, which uses a
        // safe call and would silently attach nothing.
        viewModel.fragmentMap[type] = MediatorLiveData()

        viewModel.error.observe(viewLifecycleOwner, Observer {
            activityViewModel.showToast(it)
        })


        requireView().findViewById<RecyclerView>(R.id.rc_list).layoutManager = LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rc_list).adapter = CoursewareListAdapter(context!!, false, false, object : CoursewareListAdapter.OnItemClicked {
            override fun onItemClick(view: View, position: Int, data: Any) {
                courseRequested = true
                viewModel.getCourseWare((data as Entity1901.PlatformResourceListItem).id, 2)
                showLoading()
            }

            override fun onMoreClicked(view: View, position: Int, data: Any) {

            }
        })

        requireView().findViewById<RecyclerView>(R.id.rc_list).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val manager = recyclerView.layoutManager as LinearLayoutManager

                val lastCompletelyVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition()

                // Scrolling stopped near the end of the list: request the next page
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Fires only when the last item is fully shown: with 20 items the bound is 18,
                    // so position 19 triggers the next page.
                    if (lastCompletelyVisibleItemPosition > requireView().findViewById<RecyclerView>(R.id.rc_list).adapter!!.let { adapter -> (adapter as CoursewareListAdapter).items.size - 2 }) {
                        requireView().findViewById<RecyclerView>(R.id.rc_list).adapter!!.let { adapter -> (adapter as CoursewareListAdapter) }.startLoadMore()
                        loadMore()
                    }
                }
            }
        })
        viewModel.fragmentMap[type]?.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                dismissLoading()
                if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(true)
                }
                // An empty page means the end was reached.
                if (it.isEmpty()) {
                    if (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter!!.let { adapter -> (adapter as CoursewareListAdapter).isLoadingMore }) {
                        requireView().findViewById<RecyclerView>(R.id.rc_list).adapter!!.let { adapter -> (adapter as CoursewareListAdapter) }.finishNoMore()
                    }
                    // Keeps the current page; 1 is written only when the category has no entry
                    // yet.
                    viewModel.pageNos[type] = viewModel.pageNos[type] ?: 1
                } else {
                    // Page 1 comes from a first load or a refresh, so old rows are dropped before
                    // the new ones are appended.
                    if (viewModel.pageNos[type] == 1) {
                        requireView().findViewById<RecyclerView>(R.id.rc_list).adapter!!.let { adapter -> (adapter as CoursewareListAdapter).orientList.clear() }
                        requireView().findViewById<RecyclerView>(R.id.rc_list).adapter!!.let { adapter -> (adapter as CoursewareListAdapter).finishLoadMore(true) }

                    }
                    // The fourth field reads like "12P | " plus the formatted file size for an
                    // item with pageNo 12.
                    it.forEach { item ->
                        requireView().findViewById<RecyclerView>(R.id.rc_list).adapter!!.let { adapter -> (adapter as CoursewareListAdapter).orientList }.add(CoursewareListAdapter.ShowItem(item.name, item.coverUrl, "", "${item.pageNo}P | ${SizeUtils.getSize(item.fileSize)}", "课件", false, 1, item))
                    }
                    // Rebuilds the displayed rows from orientList after all items are added.
                    requireView().findViewById<RecyclerView>(R.id.rc_list).adapter!!.let { adapter -> (adapter as CoursewareListAdapter).format() }
                }
            } else {
                // A null value is treated as a failed request.
                dismissLoading()
                if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(false)
                }
                if (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter!!.let { adapter -> (adapter as CoursewareListAdapter).isLoadingMore }) {
                    requireView().findViewById<RecyclerView>(R.id.rc_list).adapter!!.let { adapter -> (adapter as CoursewareListAdapter) }.finishLoadMore(false)
                    // Rolls back the increment made by loadMore so the same page is asked for
                    // again; page 1 stays at 1.
                    viewModel.pageNos[type] = ((viewModel.pageNos[type] ?: 1) - 1).coerceAtLeast(1)
                }
                viewModel.pageNos[type] = viewModel.pageNos[type] ?: 1
            }
        })

        viewModel.courseGet.observe(viewLifecycleOwner, Observer {
            // Ignores values not caused by a tap, such as the last value re-sent when the view is
            // recreated.
            if (!courseRequested) return@Observer
            courseRequested = false
            dismissLoading()
            activityViewModel.changeActivity(ACTIVITIES.CoursewareCover.getActivity(), Bundle().apply {
                // The whole result goes to the next screen as a JSON string under "item".
                putString("item", GsonBuilder().create().toJson(it))
            })
        })


        viewModel.error.observe(viewLifecycleOwner, Observer {
            activityViewModel.showToast(it)
            // A refused courseware request posts only the error, so the loading dialog ends here.
            courseRequested = false
            dismissLoading()
        })


        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // A pull resets to page 1; the list observer ends the refresh animation when the
                // result arrives.
                initRc()
            }
        })

        // Runs after every observer is attached, so the first result is handled.
        initRc()

    }

    /**
     * Starts a load from page 1, which makes the list observer clear the existing rows when the
     * result arrives.
     */
    private fun initRc() {

        viewModel.pageNos[type] = 1
        requireView().findViewById<RecyclerView>(R.id.rc_list).adapter!!.let { adapter -> (adapter as CoursewareListAdapter) }.startLoadMore()

        viewModel.getList(type, searchKey)
    }

    /**
     * Asks for the page after the current one; if the request fails, the list observer lowers the
     * number again.
     */
    private fun loadMore() {
        viewModel.pageNos[type] = (viewModel.pageNos[type] ?: 1) + 1
        requireView().findViewById<RecyclerView>(R.id.rc_list).adapter!!.let { adapter -> (adapter as CoursewareListAdapter) }.startLoadMore()
        viewModel.getList(type, searchKey)
    }
}
