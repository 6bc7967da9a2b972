/*
 * Shows a paged grade list for the sonId held by the activity view model, with pull-to-refresh and
 * load-more when the user scrolls to the end. Before each SonGradeViewModel.getList call, initList
 * sets the page number to 1 and getMore moves it to the next page. The single listGet observer
 * then either replaces or extends the adapter's orientList, depending on viewModel.pageNo, and
 * sets the adapter's load-more state from totalPage. The page counter is state shared by these
 * methods and the observer, which rolls it back when a page is empty or fails. Tapping a row opens
 * the grade detail screen with that row as JSON.
 */
package com.renrador.luoyiwangluo.activities.homeSchoolDetail.fragments.sonGrade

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
import com.renrador.luoyiwangluo.dataBeans.Entity2108
import com.renrador.luoyiwangluo.databinding.FragmentSonGradeBinding
import com.renrador.luoyiwangluo.tools.adapter.GradeListAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class SonGradeFragment : HomeSchoolDetailBaseFragment() {

    lateinit var viewModel: SonGradeViewModel

    lateinit var dataBinding: FragmentSonGradeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        dataBinding = FragmentSonGradeBinding.inflate(inflater)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(SonGradeViewModel::class.java)
        dataBinding.viewModel = viewModel


        requireView().findViewById<RecyclerView>(R.id.rc_grade).layoutManager =
            LinearLayoutManager(context ?: throw NullPointerException())
        requireView().findViewById<RecyclerView>(R.id.rc_grade).adapter =
            GradeListAdapter(context ?: throw NullPointerException(), object : GradeListAdapter.OnClicked {
                override fun onClick(data: Entity2108.ListItem, view: View) {
                    activityViewModel.changeActivity(
                        ACTIVITIES.GradeDetail.getActivity(),
                        Bundle().apply {
                            // The whole item is serialized with Gson under the key "data", so the
                            // detail screen receives a JSON string.
                            putString("data", GsonBuilder().create().toJson(data))
                        })
                }
            })

        requireView().findViewById<RecyclerView>(R.id.rc_grade).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val lastPosition =
                    (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                // load the next page once scrolling stops near the end of the list
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // This fires only when the last item is fully visible: with 20 items the bound
                    // is 18, so position 19 loads more and position 18 does not. The count is read
                    // from adapter.items, not from orientList.
                    if (lastPosition > (requireView().findViewById<RecyclerView>(R.id.rc_grade).adapter as GradeListAdapter).items.size - 2) {
                        getMore()
                    }

                }
            }
        })


        viewModel.listGet.observe(viewLifecycleOwner, object : Observer<ArrayList<Entity2108.ListItem?>?> {
                override fun onChanged(t: ArrayList<Entity2108.ListItem?>?) {
                    if (t != null) {
                        // The refresh animation is ended only when one is running, so a load-more
                        // response leaves it alone.
                        if((requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh)).isRefreshing){
                            requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(true)
                        }

                        // Page 1 means a first load or a refresh, so old rows are dropped first.
                        // An empty result calls format here because the append branch below skips
                        // it.
                        if (viewModel.pageNo == 1) {
                            (requireView().findViewById<RecyclerView>(R.id.rc_grade).adapter as GradeListAdapter).orientList.clear()
                            if (t.size == 0) {
                                (requireView().findViewById<RecyclerView>(R.id.rc_grade).adapter as GradeListAdapter).format()
                            }
                        }

                        if (t.size > 0) {
                            (requireView().findViewById<RecyclerView>(R.id.rc_grade).adapter as GradeListAdapter).orientList.addAll(
                                t.filterNotNull()
                            )
                            (requireView().findViewById<RecyclerView>(R.id.rc_grade).adapter as GradeListAdapter).format()
                        }
                        // Once the last page reported by the server has arrived, the adapter
                        // switches to its no-more state; otherwise load-more is marked as finished
                        // successfully.
                        if (viewModel.pageNo >= viewModel.totalPage) {
                            (requireView().findViewById<RecyclerView>(R.id.rc_grade).adapter as GradeListAdapter).finishNoMore()
                        } else {
                            (requireView().findViewById<RecyclerView>(R.id.rc_grade).adapter as GradeListAdapter).finishLoadMore(
                                true
                            )
                        }


                        // an empty page is not counted as loaded
                        if (t.size == 0) {
                            // If page 3 comes back empty, pageNo returns to 2, so the next scroll
                            // to the end asks for page 3 again. An empty first page leaves the
                            // counter at 0.
                            viewModel.pageNo--
                        }
                    } else {
                        if((requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh)).isRefreshing){
                            requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(false)
                        }
                        // A null list is the view model's failure signal. The counter is rolled
                        // back so the same page is requested again, and both refresh and load-more
                        // are reported as unsuccessful.
                        viewModel.pageNo--
                        (requireView().findViewById<RecyclerView>(R.id.rc_grade).adapter as GradeListAdapter).finishLoadMore(
                            false
                        )
                    }

                }
            })

        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setOnRefreshListener(object :
            OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {

                initList()

            }

        })

        initList()
    }

    private fun initList() {
        // Resetting to page 1 before the request makes the observer clear the current list when
        // the response arrives.
        viewModel.pageNo = 1
        (requireView().findViewById<RecyclerView>(R.id.rc_grade).adapter as GradeListAdapter).startLoadMore()
        viewModel.getList(activityViewModel.sonId)
    }

    private fun getMore() {
        // The counter is incremented before the request because the view model reads pageNo when
        // getList is called. The observer undoes this on an empty or failed page.
        viewModel.pageNo++
        (requireView().findViewById<RecyclerView>(R.id.rc_grade).adapter as GradeListAdapter).startLoadMore()
        viewModel.getList(activityViewModel.sonId)
    }

}
