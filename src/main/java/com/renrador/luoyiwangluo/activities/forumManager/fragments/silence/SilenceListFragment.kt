/*
 * Shows a paged list of silenced users, with pull-to-refresh, loading on scroll and a confirm
 * dialog that lifts a silence. Paging runs through viewModel.pageNo: initList resets it to 1, and
 * getMore raises it before requesting a page. The listGet observer clears the adapter for page 1,
 * appends the items and marks whether more pages remain. It moves pageNo back when a page comes
 * back empty or fails. Refresh signals from the fragment and from the activity view model both
 * restart at page 1. Review and error events go to the activity view model.
 */
package com.renrador.luoyiwangluo.activities.forumManager.fragments.silence

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.forumManager.fragments.ForumManagerBaseFragment
import com.renrador.luoyiwangluo.dataBeans.Entity3224
import com.renrador.luoyiwangluo.databinding.FragmentSilenceListBinding
import com.renrador.luoyiwangluo.tools.adapter.SilenceAdapter
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.OnAction
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class SilenceListFragment : ForumManagerBaseFragment() {

    /**
     * Set in onCreateView. viewModel is set in onViewCreated, which must run before any listener
     * or observer below uses it.
     */
    lateinit var dataBinding: FragmentSilenceListBinding
    lateinit var viewModel: SilenceViewModel
    inner class SilenceEvent {
        fun onEvent(v: View) {

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBinding = FragmentSilenceListBinding.inflate(inflater).apply {
            // Using the view's lifecycle means bound LiveData updates stop once the view is
            // destroyed.
            lifecycleOwner = viewLifecycleOwner
        }
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(SilenceViewModel::class.java)
        requireView().findViewById<RecyclerView>(R.id.rc_silence).apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = SilenceAdapter(requireContext(), object : SilenceAdapter.OnItemDataClicked {
                override fun onVoirReview(da: Entity3224.ListItem) {
                    viewModel.getReview(da)
                }

                override fun onRelieve(da: Entity3224.ListItem) {
                    // Only action type 1 from the two-button dialog lifts the silence. Any other
                    // type leaves it unchanged.
                    activityViewModel.showDialog(DialogType.TWO,"解除禁言","是否解除${da.appUserName}的禁言？",object: OnAction{
                        override fun onAction(type: Int) {
                            if (type==1){
                                viewModel.relieve(da.id)
                            }
                        }
                    })
                }

            })
        }
        requireView().findViewById<RecyclerView>(R.id.rc_silence).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The position is read on every scroll state change, but the next page is loaded
                // only once scrolling stops.
                val lastItem = (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                // The next page loads when the last fully visible position is past size minus 2.
                // For example, with 10 items, position 9 passes the check (9 > 8) and calls
                // getMore.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastItem > (requireView().findViewById<RecyclerView>(R.id.rc_silence).adapter as SilenceAdapter).items.size - 2) {
                    getMore()
                }
            }
        })
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                initList()
            }
        })
        viewModel.listGet.observe(viewLifecycleOwner, object : Observer<ArrayList<Entity3224.ListItem>> {
            override fun onChanged(it: ArrayList<Entity3224.ListItem>?) {
                // A null list means the request failed, which the else branch handles.
                if (it != null) {
                    if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(true)
                    }
                    // Page 1 replaces the old contents. If page 1 is also empty, format runs on
                    // the cleared list so the list shows as empty.
                    if (viewModel.pageNo == 1) {
                        (requireView().findViewById<RecyclerView>(R.id.rc_silence).adapter as SilenceAdapter).orientList.clear()
                        if (it.size == 0) {
                            (requireView().findViewById<RecyclerView>(R.id.rc_silence).adapter as SilenceAdapter).format()
                        }
                    }
                    if (it.size > 0) (requireView().findViewById<RecyclerView>(R.id.rc_silence).adapter as SilenceAdapter).apply {
                        orientList.addAll(it)
                        format()
                    }
                    // Once pageNo reaches totalPage, the adapter shows no more pages. For example,
                    // with totalPage 3, page 3 calls finishNoMore, and page 2 calls
                    // finishLoadMore(true).
                    if (viewModel.pageNo >= viewModel.totalPage) (requireView().findViewById<RecyclerView>(R.id.rc_silence).adapter as SilenceAdapter).finishNoMore()
                    else (requireView().findViewById<RecyclerView>(R.id.rc_silence).adapter as SilenceAdapter).finishLoadMore(true)
                    // An empty page undoes the increment, so the next getMore asks for the same
                    // page number again.
                    if (it.size == 0)
                        viewModel.pageNo--
                } else {
                    if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(false)
                    }
                    // A failed load also undoes the increment from getMore, and
                    // finishLoadMore(false) marks the attempt as failed.
                    viewModel.pageNo--
                    (requireView().findViewById<RecyclerView>(R.id.rc_silence).adapter as SilenceAdapter).finishLoadMore(false)
                }
            }
        })
        viewModel.needRefresh.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(b: Boolean) {
                // Only a true value reloads the list.
                if (b) {
                    initList()
                }
            }

        })
        viewModel.showReview.observe(viewLifecycleOwner, object : Observer<Bundle> {
            override fun onChanged(t: Bundle?) {
                // Only non-null review bundles are forwarded to the activity.
                if (t != null) {
                    activityViewModel.showReview.postValue(t)
                }
            }

        })
        viewModel.error.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(it: String) {
                activityViewModel.showToast(it)
            }

        })
        activityViewModel.needRefresh.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(b: Boolean) {
                // Any value from the activity, true or false, reloads from page 1.
                initList()
            }

        })
        // Loads the first page once the listeners and observers are in place, so the first
        // response has an observer.
        initList()
    }

    /**
     * startLoadMore runs before the request so the adapter is in its loading state when the page
     * arrives.
     */
    private fun initList() {
        viewModel.pageNo = 1
        (requireView().findViewById<RecyclerView>(R.id.rc_silence).adapter as SilenceAdapter).apply {
            startLoadMore()
        }
        viewModel.getList()
    }

    /**
     * pageNo is raised before the request because getList reads it when called. The listGet
     * observer lowers it again if the page is empty or fails.
     */
    private fun getMore() {
        viewModel.pageNo++
        (requireView().findViewById<RecyclerView>(R.id.rc_silence).adapter as SilenceAdapter).apply {
            startLoadMore()
        }
        viewModel.getList()
    }
}
