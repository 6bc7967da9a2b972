/*
 * Shows one category's resources in a three-column grid with pull-to-refresh and load-more. The
 * category id arrives in the arguments and keys both the page counter and the result stream in
 * ShowViewModel. The fragment writes the page number, asks the ViewModel to fetch, and reacts when
 * the result comes back through its MediatorLiveData. Page 1 replaces the adapter's items and
 * later pages append, and each result ends whichever of refresh or load-more is running, as
 * success or failure. Tapping an item forwards to the activity's ShowRoomViewModel to show the
 * image.
 */
package com.renrador.luoyiwangluo.activities.showRoom.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.showRoom.ShowRoomViewModel
import com.renrador.luoyiwangluo.dataBeans.Entity1501
import com.renrador.luoyiwangluo.databinding.FragmentShowRoomBinding
import com.renrador.luoyiwangluo.tools.adapter.ShowRoomAdapter
import com.renrador.mvvm.BaseFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class ShowRoomFragment : BaseFragment() {
    private lateinit var viewModel : ShowViewModel
    private lateinit var activityViewModel : ShowRoomViewModel
    private lateinit var dataBinding : FragmentShowRoomBinding
    /**
     * Category id read from the arguments; Bundle.getLong yields 0 when the key is absent. It is
     * the key into pageMap and refreshMap.
     */
    var id : Long = Long.MAX_VALUE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBinding = FragmentShowRoomBinding.inflate(inflater)
        // Binding updates follow the view's lifecycle rather than the fragment's, so they stop
        // when the view is destroyed.
        dataBinding.setLifecycleOwner(viewLifecycleOwner)
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activityViewModel = getViewModel(ShowRoomViewModel::class.java)
        viewModel = getViewModel(ShowViewModel::class.java)
        // All setup, including the first load, happens only when arguments were supplied.
        arguments?.let {
            id = it.getLong("id")
            // Three columns; with a page size of 21, each full page adds seven rows.
            requireView().findViewById<RecyclerView>(R.id.rc_list).layoutManager = GridLayoutManager(context!! , 3 , RecyclerView.VERTICAL , false)
            requireView().findViewById<RecyclerView>(R.id.rc_list).adapter = ShowRoomAdapter(context!! , object : ShowRoomAdapter.OnItemClicked{
                override fun onClicked(
                    position: Int,
                    items: ArrayList<ShowRoomAdapter.ShowData>,
                    view: View
                ) {
                    activityViewModel.showImage(position , items , view)
                }
            })
            // A fresh stream is stored for this category each time the view is created, and
            // getShowRoom looks it up at call time, so responses reach the stream this view
            // observes.
            viewModel.refreshMap[id] = MediatorLiveData()
            viewModel.refreshMap[id]?.observe(viewLifecycleOwner , object : Observer<Entity1501>{
                override fun onChanged(t: Entity1501?) {
                    t ?.let {
                        // Only the first category in the response supplies the items shown.
                        val list = t.appResourceCatrgoryList
                        val appResourceList = list?.getOrNull(0)?.appResourceList
                        // An empty category list ends the running refresh or load as failed.
                        if (list.isNullOrEmpty()) {
                            if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing) requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(false)
                            else if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isLoading) requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishLoadMore(false)
                            // Returning Unit from let keeps the fallback branch below from running
                            // as well.
                            return@let
                        } else {
                            if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing) requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(true)
                            else if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isLoading) requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishLoadMore(true)
                        }
                        // A null resource list makes this let yield null, which sends control to
                        // the fallback branch.
                        appResourceList?.let {appResourceList ->
                            if (appResourceList.isNullOrEmpty()) {
                                viewModel.pageMap[id]?.let {
                                    if (it != 1) return@let
                                }
                            } else {
                                // First page replaces the list, later pages append to it
                                if (viewModel.pageMap[id] == 1) (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as ShowRoomAdapter).initShowData(appResourceList)
                                else (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as ShowRoomAdapter).addShowData(appResourceList)
                            }
                            // A non-null result here keeps the fallback from running even when the
                            // page came back empty.
                            Unit
                        }
                    }?:let {
                        // No data or no resource list: end the refresh or load as failed
                        if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing) requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(false)
                        else if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isLoading) {
                            // The page was not loaded, so the next load-more asks for it again
                            viewModel.pageMap[id]?.let { page -> viewModel.pageMap[id] = page - 1 }
                            requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishLoadMore(false)
                        } else Unit
                    }
                }
            })
            // Loads page 1 as soon as the observer is in place.
            initList()
            requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setOnRefreshListener(object : OnRefreshListener{
                override fun onRefresh(it: RefreshLayout) {
                    initList()
                }
            })
            requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setEnableLoadMore(true)
            requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setOnLoadMoreListener(object : OnLoadMoreListener{
                override fun onLoadMore(it: RefreshLayout) {
                    loadMore()
                }
            })
        }
    }

    inner class ShowEvent{
        fun onEvent(v : View){

        }
    }

    /**
     * Refresh always restarts at page 1, which the observer treats as replacing the list.
     */
    private fun initList(){
        viewModel.pageMap[id] = 1
        viewModel.getShowRoom(id)
    }

    private fun loadMore(){
        // Starts from 1 if no page is stored, so the first load-more asks for page 2; page 2
        // becomes 3, and if that load fails the observer sets it back to 2.
        viewModel.pageMap[id] = (viewModel.pageMap[id] ?: 1)  + 1
        viewModel.getShowRoom(id)
    }
}
