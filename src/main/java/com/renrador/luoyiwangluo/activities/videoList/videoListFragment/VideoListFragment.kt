/*
 * Shows one paged list of entries for a type id and search key taken from the fragment arguments,
 * and opens a reader screen for a tapped entry. Results arrive through a MediatorLiveData that
 * this fragment stores in viewModel.fragmentMap under its type. The current page for that type
 * sits in viewModel.pageNos under the same key. initRc resets the page to 1 on start and on
 * pull-to-refresh, and loadMore advances it when the list is scrolled to its end. The list
 * observer then clears, appends to or rolls back the list depending on the result. A tap requests
 * the course by id, and the courseGet result is handed to the activity view model as JSON to open
 * the reader.
 */
package com.renrador.luoyiwangluo.activities.videoList.videoListFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.GsonBuilder
import com.renrador.generalutils.SizeUtils
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.activities.videoList.VideoListViewModel
import com.renrador.luoyiwangluo.dataBeans.Entity1901
import com.renrador.luoyiwangluo.databinding.FragmentVideoListBinding
import com.renrador.luoyiwangluo.tools.adapter.CoursewareListAdapter
import com.renrador.mvvm.BaseFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class VideoListFragment:BaseFragment() {
    lateinit var viewModel: VideoViewModel
    lateinit var activityViewModel: VideoListViewModel
    lateinit var dataBinding: FragmentVideoListBinding
    /**
     * The type id read from the arguments; it keys both fragmentMap and pageNos in the shared view
     * model.
     */
    var type = 0L
    var searchKey = ""
    /**
     * True only between a tap and the arrival of its course or error, so courseGet values posted
     * outside that window are ignored.
     */
    private var awaitingCourse = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBinding = FragmentVideoListBinding.inflate(inflater)
        // Lets the binding observe LiveData for the lifetime of the view rather than of the
        // fragment.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(VideoViewModel::class.java)
        activityViewModel = getViewModel(VideoListViewModel::class.java)
        dataBinding.viewModel = viewModel
        // Missing arguments fall back to type -1 and an empty search key.
        type = arguments?.getLong("id") ?: -1L
        searchKey = arguments?.getString("searchKey") ?: ""
        // A fresh MediatorLiveData is stored on every view creation, replacing any earlier one for
        // this type, so the observer below starts on an object that holds no value.
        viewModel.fragmentMap[type] = MediatorLiveData<MutableList<Entity1901.PlatformResourceListItem>>()
        viewModel.error.observe(viewLifecycleOwner, Observer {
            activityViewModel.showToast(it)
        })
        requireView().findViewById<RecyclerView>(R.id.rc_list).layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rc_list).adapter =
            CoursewareListAdapter(requireContext(), false, false, object : CoursewareListAdapter.OnItemClicked {
                override fun onItemClick(view: View, position: Int, data: Any) {
                    data as Entity1901.PlatformResourceListItem
                    // The flag is set before the request so that the courseGet observer acts on
                    // the answer to this tap.
                    awaitingCourse = true
                    viewModel.getCourseWare(data.id)
                    showLoading()
                }

                override fun onMoreClicked(view: View, position: Int, data: Any) {}
            })
        requireView().findViewById<RecyclerView>(R.id.rc_list).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val findLastCompletelyVisibleItemPosition =
                    layoutManager.findLastCompletelyVisibleItemPosition()
                // Loads the next page once scrolling stops with the last item fully visible: with
                // 10 items, size - 2 is 8, so only position 9 passes.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && findLastCompletelyVisibleItemPosition > (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as CoursewareListAdapter).items.size - 2) {
                    (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as CoursewareListAdapter).startLoadMore()
                    loadMore()
                }
            }
        })
        viewModel.fragmentMap[type]?.observe(
            viewLifecycleOwner, Observer {
                // A null list marks a failed load; a non-null one, even an empty one, is a
                // success.
                if (it != null) {
                    dismissLoading()
                    if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing)
                        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh)
                            .finishRefresh(true)
                    if (it.isEmpty()) {
                        if ((requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as CoursewareListAdapter).isLoadingMore)
                            (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as CoursewareListAdapter).finishNoMore()
                        // An empty page ends paging; the counter keeps its value, or becomes 1 if
                        // it was unset.
                        viewModel.pageNos[type] = viewModel.pageNos[type]?:1
                    } else {
                        // Page 1 means a fresh load or a refresh, so earlier items are dropped
                        // before the new ones are added.
                        if (viewModel.pageNos[type] == 1) {
                            (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as CoursewareListAdapter).orientList.clear()
                            (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as CoursewareListAdapter).finishLoadMore(
                                true
                            )
                        }
                        // Every entry becomes a ShowItem with its size formatted from fileSize and
                        // the original entry kept as its data, and format is called once after all
                        // of them are added.
                        for (i in it) {
                            (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as CoursewareListAdapter).orientList.add(
                                CoursewareListAdapter.ShowItem(
                                    i.name,
                                    i.coverUrl,
                                    "",
                                    SizeUtils.getSize(i.fileSize),
                                    "视频",
                                    false,
                                    1,
                                    i
                                )
                            )
                        }
                        (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as CoursewareListAdapter).format()
                    }
                } else {
                    dismissLoading()
                    if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing)
                        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh)
                            .finishRefresh(false)
                    if ((requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as CoursewareListAdapter).isLoadingMore)
                        (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as CoursewareListAdapter).finishLoadMore(
                            false
                        )
                    // A failed load steps the page counter back, so the next load-more asks
                    // for the page that failed again.
                    val failedPage = viewModel.pageNos[type] ?: 1
                    viewModel.pageNos[type] = if (failedPage > 1) failedPage - 1 else 1
                }
            })
        viewModel.courseGet.observe(viewLifecycleOwner, Observer {
            // LiveData hands its last value to a new observer, so without this check recreating
            // the view would reopen the reader for an old course.
            if (!awaitingCourse) return@Observer
            awaitingCourse = false
            dismissLoading()
            activityViewModel.changeActivity(ACTIVITIES.VideoReader.activity, Bundle().apply {
                // The course goes to the reader as a JSON string under the key item.
                putString("item",GsonBuilder().create().toJson(it))
            })
        })
        viewModel.error.observe(viewLifecycleOwner, Observer {
            activityViewModel.showToast(it)
            // A refused course request posts only the error, so the loading dialog ends here.
            awaitingCourse = false
            dismissLoading()
        })
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setOnRefreshListener {
            // Pull-to-refresh restarts from page 1; the list observer ends the refresh animation.
            initRc()
        }
        initRc()
    }

    private fun initRc() {
        // The counter is reset before getList, so the list observer treats the result as page 1
        // and replaces the list.
        viewModel.pageNos[type] = 1
        (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as CoursewareListAdapter).startLoadMore()
        viewModel.getList(type, searchKey)
    }

    private fun loadMore() {
        // The counter moves ahead before the request and is stepped back by the list observer if
        // that page fails; an unset counter counts as 1, so the first load-more asks for page 2.
        viewModel.pageNos[type] = (viewModel.pageNos[type]?:1) + 1
        (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as CoursewareListAdapter).startLoadMore()
        viewModel.getList(type, searchKey)
    }
}
