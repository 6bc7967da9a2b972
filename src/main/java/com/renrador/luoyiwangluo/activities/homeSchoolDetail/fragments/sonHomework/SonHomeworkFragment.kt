/*
 * Shows a paged list of homework items for the sonId held by the shared activity view model, with
 * pull-to-refresh and load-on-scroll. initList resets the page to 1 and getMore advances it, and
 * both then call getList on the view model. The listGet observer merges each result into the
 * adapter's orientList. It clears the list only on page 1, appends non-empty pages, and rolls
 * pageNo back when a page is empty or the request failed, so the next scroll asks for the same
 * page again. Tapping an item opens the homework detail screen with the item serialized as JSON.
 */
package com.renrador.luoyiwangluo.activities.homeSchoolDetail.fragments.sonHomework

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.GsonBuilder
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.activities.homeSchoolDetail.fragments.HomeSchoolDetailBaseFragment
import com.renrador.luoyiwangluo.dataBeans.TeacherCourseJobListItem
import com.renrador.luoyiwangluo.databinding.FragmentSonHomeworkBinding
import com.renrador.luoyiwangluo.tools.adapter.SonHomeworkAdapter
import com.renrador.selfview.NineGridLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class SonHomeworkFragment : HomeSchoolDetailBaseFragment() {
    lateinit var viewModel: SonHomeworkViewModel
    lateinit var dataBinding: FragmentSonHomeworkBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBinding = FragmentSonHomeworkBinding.inflate(inflater)
        // Binding to the view lifecycle owner means LiveData used by the layout stops updating
        // once the fragment's view is destroyed.
        dataBinding.lifecycleOwner = this.viewLifecycleOwner
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is obtained before the list is wired, because the observer and initList
        // below read its pageNo and listGet.
        viewModel = getViewModel(SonHomeworkViewModel::class.java)
        dataBinding.viewModel = viewModel
        requireView().findViewById<RecyclerView>(R.id.rc_homework).layoutManager = LinearLayoutManager(context!!,LinearLayoutManager.VERTICAL,false)
        requireView().findViewById<RecyclerView>(R.id.rc_homework).adapter = SonHomeworkAdapter(context!!,object :SonHomeworkAdapter.OnItemClicked{
            override fun onItemClicked(
                view: View,
                position: Int,
                item: TeacherCourseJobListItem
            ) {
                activityViewModel.changeActivity(
                    ACTIVITIES.HomeworkDetail.activity,
                    Bundle().apply {
                        // The item travels to the detail screen as a Gson JSON string under "job",
                        // together with the current sonId.
                        this.putString("job", GsonBuilder().create().toJson(item))
                        this.putLong("sonId", activityViewModel.sonId)
                    }
                )
            }

            override fun onImageClicked(
                view: View,
                position: Int,
                items: ArrayList<NineGridLayout.NineGridData>
            ) {
            }
        })
        requireView().findViewById<RecyclerView>(R.id.rc_homework).addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Only a fully visible last row counts. On idle, the next page is requested if
                // that index exceeds items.size - 2: with 20 items, index 19 > 18 triggers
                // getMore, while index 18 does not.
                val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (lastVisibleItemPosition > (requireView().findViewById<RecyclerView>(R.id.rc_homework).adapter as SonHomeworkAdapter).items.size - 2) {
                        getMore()
                    }
                }
            }
        })
        viewModel.listGet.observe(this.viewLifecycleOwner, Observer { it ->
            if (it != null) {
                // The refresh is finished as successful only if a pull-to-refresh is actually in
                // progress.
                if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing)
                    requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(true)
                // Page 1 means a fresh load, so the old rows are dropped; an empty first page
                // still calls format so the adapter picks up the cleared list.
                if (viewModel.pageNo == 1) {
                    (requireView().findViewById<RecyclerView>(R.id.rc_homework).adapter as SonHomeworkAdapter).orientList.clear()
                    if (it.size == 0) {
                        (requireView().findViewById<RecyclerView>(R.id.rc_homework).adapter as SonHomeworkAdapter).format()
                    }
                }
                if (it.size > 0) {
                    (requireView().findViewById<RecyclerView>(R.id.rc_homework).adapter as SonHomeworkAdapter).orientList.addAll(
                        it
                    )
                    (requireView().findViewById<RecyclerView>(R.id.rc_homework).adapter as SonHomeworkAdapter).format()
                }
                // With totalPage 3, reaching pageNo 3 calls finishNoMore; lower pages finish the
                // load-more state as successful.
                if (viewModel.pageNo >= viewModel.totalPage) {
                    (requireView().findViewById<RecyclerView>(R.id.rc_homework).adapter as SonHomeworkAdapter).finishNoMore()
                } else {
                    (requireView().findViewById<RecyclerView>(R.id.rc_homework).adapter as SonHomeworkAdapter).finishLoadMore(
                        true
                    )
                }
                // An empty page is not counted, so the next scroll requests the same page number
                // again.
                if (it.size == 0) {
                    viewModel.pageNo--
                }
            } else {
                // A null value marks a failed request, so the page counter is rolled back and both
                // refresh and load-more finish as failed.
                viewModel.pageNo--
                if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing)
                    requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(false)
                (requireView().findViewById<RecyclerView>(R.id.rc_homework).adapter as SonHomeworkAdapter).finishLoadMore(
                    false
                )
            }
        })
        (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setOnRefreshListener{
            initList()
        })
        // The first page loads as soon as the view is ready.
        initList()
    }

    private fun initList() {
        // The page is reset before the request because the observer uses pageNo == 1 to decide
        // whether to clear existing rows.
        viewModel.pageNo = 1
        (requireView().findViewById<RecyclerView>(R.id.rc_homework).adapter as SonHomeworkAdapter).startLoadMore()
        viewModel.getList(activityViewModel.sonId)
    }
    private fun getMore() {
        // The page is incremented before the request because getList reads pageNo from the view
        // model; the observer undoes this on an empty or failed result.
        viewModel.pageNo++
        (requireView().findViewById<RecyclerView>(R.id.rc_homework).adapter as SonHomeworkAdapter).startLoadMore()
        viewModel.getList(activityViewModel.sonId)
    }
}
