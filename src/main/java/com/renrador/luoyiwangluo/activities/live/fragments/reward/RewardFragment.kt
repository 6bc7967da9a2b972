/*
 * Shows a paged two-column list of recorded broadcasts and lets the user refresh it, page through
 * it, play an entry or open a per-item bubble menu. Data arrives through viewModel.rewardList:
 * initReward resets rewardPageNumber to 1 and getMore increments it. Each then observes that
 * LiveData with a callback that updates the adapter and its footer state. The fields canLoadMore
 * and isLoadingMore are shared between those callbacks and the scroll listener, which calls
 * getMore only when more pages remain and no page load is pending. onViewCreated must run before
 * the other methods, since it sets viewModel and installs the adapter they cast to
 * LiveRewardListAdapter.
 */
package com.renrador.luoyiwangluo.activities.live.fragments.reward

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.activities.live.fragments.LiveBaseFragment
import com.renrador.luoyiwangluo.dataBeans.Entity2903
import com.renrador.luoyiwangluo.databinding.FragmentRewardBinding
import com.renrador.luoyiwangluo.tools.adapter.LiveRewardListAdapter
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.selfview.ViewTool
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xujiaji.happybubble.BubbleDialog

class RewardFragment : LiveBaseFragment() {

    /**
     * Set in onCreateView and given the view model in onViewCreated, so it must not be read before
     * onCreateView has run.
     */
    lateinit var dataBinding:FragmentRewardBinding
    /**
     * Assigned in onViewCreated; initReward and getMore read and change its rewardPageNumber.
     */
    lateinit var viewModel: RewardViewModel
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBinding = FragmentRewardBinding.inflate(inflater)
        // Binding to the view lifecycle owner lets LiveData used in the layout update only while
        // the fragment's view exists.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(RewardViewModel::class.java)
        dataBinding.viewModel = viewModel
        // Pull-to-refresh restarts from page one, while paging is driven by the scroll listener
        // below rather than by the refresh layout's own load-more, which is switched off.
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh)
            .setOnRefreshListener {
                initReward()
            }
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setEnableLoadMore(false)
        // Two columns, vertical scrolling, not reversed.
        requireView().findViewById<RecyclerView>(R.id.rc_list).layoutManager =
            GridLayoutManager(requireContext(),2,GridLayoutManager.VERTICAL,false)
        requireView().findViewById<RecyclerView>(R.id.rc_list).adapter =
            LiveRewardListAdapter(requireContext()).apply {
                onItemClicked = (object :LiveRewardListAdapter.OnItemClicked{
                    override fun onItemClicked(item: Entity2903.BroadCastBean) {
                        // A non-empty password routes to createCheckPswDialog; otherwise the
                        // entry's title and recordUrl are passed under the keys "title" and "url"
                        // to the LiveVideo activity.
                        if(!TextUtils.isEmpty(item.password)){
                            createCheckPswDialog()
                        }else{
                            activityViewModel.changeActivity(ACTIVITIES.LiveVideo.activity,Bundle().apply {
                                putString("title",item.title)
                                putString("url",item.recordUrl)
                            })
                        }
                    }

                    override fun onMoreClicked(view: View, item: Entity2903.BroadCastBean) {
                        showBubbleDelete(view, item)
                    }

                })
            }

        // Loads the next page once the list has been scrolled to its end
        requireView().findViewById<RecyclerView>(R.id.rc_list).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The cast holds because the layout manager installed above is a
                // GridLayoutManager.
                val manager = recyclerView.layoutManager as GridLayoutManager
                val findLastCompletelyVisibleItemPosition =
                    manager.findLastCompletelyVisibleItemPosition()
                // Only the idle state is handled, so the check runs once a drag or fling has
                // settled rather than on every scroll frame.
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // The threshold is the last data index: with 10 items, size - 2 is 8, so
                        // the position must be 9 or more, meaning the last item or anything past
                        // it is fully shown.
                        if (findLastCompletelyVisibleItemPosition > (requireView().findViewById<RecyclerView>(
                                R.id.rc_list
                            ).adapter as LiveRewardListAdapter).data.size - 2
                        ) {
                            // When no pages remain the footer just shows NONEMORE, and a pending
                            // load with isLoadingMore set suppresses a second request.
                            if (!canLoadMore) {
                                (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as LiveRewardListAdapter).setBottomViewState(
                                    LiveRewardListAdapter.BottomType.NONEMORE
                                )
                            } else if (!isLoadingMore) {
                                (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as LiveRewardListAdapter).setBottomViewState(
                                    LiveRewardListAdapter.BottomType.LOADMORE
                                )
                                getMore()
                            }
                        }
                    }
                }
            }
        })
        initReward()
    }

    /**
     * Cleared when a response reports the last page or an error, and set again when a later page
     * remains; the scroll listener reads it before calling getMore.
     */
    private var canLoadMore = true
    /**
     * True from a getMore call until its observer receives a response; the scroll listener skips
     * getMore while it is set.
     */
    private var isLoadingMore = false
    private fun showBubbleDelete(view: View, item: Entity2903.BroadCastBean) {
        // The popup's only content is this text view, sized 80 by 30 dp converted to pixels.
        val tv = AppCompatTextView(requireContext())
        tv.gravity = Gravity.CENTER
        tv.text = "删除"
        tv.layoutParams = ViewGroup.LayoutParams(
            ViewTool.dip2px(requireContext(), 80f),
            ViewTool.dip2px(requireContext(), 30f)
        )
        // The bubble is anchored below the tapped view.
        val builder = BubbleDialog(requireContext())
            .softShowUp()
            .addContentView(tv)
            .setPosition(BubbleDialog.Position.BOTTOM)
            .setClickedView(view)
        tv.setOnClickListener {
            // Dismissed first so the bubble is gone before the confirmation dialog opens.
            builder.dismiss()
            createDeletConfirmDialog(item)
        }
        builder.show()
    }

    private fun createDeletConfirmDialog(item: Entity2903.BroadCastBean) {
        // The message includes the item title, and both buttons dismiss the dialog.
        AlertDialog.Builder(requireContext())
            .setTitle("删除确认")
            .setMessage("是否确认删除“${item.title}”？")
            .setNegativeButton(R.string.cancel) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            .setPositiveButton(R.string.ensure) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            .create()
            .show()
    }

    private fun createCheckPswDialog() {

    }

    private fun initReward(){
        // Page 1 is the first page; getMore counts up from here.
        viewModel.rewardPageNumber = 1
        isLoadingMore = false
        // The callback runs for each value rewardList emits while the view is alive, including one
        // it already holds when observation starts, as LiveData delivers the current value to a
        // new active observer.
        viewModel.rewardList.observe(viewLifecycleOwner,object :Observer<APIResponse<Entity2903>>{
            override fun onChanged(response: APIResponse<Entity2903>) {
                // Code 0 counts as success; any other code ends a running refresh as failed, sets
                // the footer to LOADFAIED and stops paging.
                if(response.code == 0){
                    // finishRefresh is called only while the pull-to-refresh is running, with true
                    // on success.
                    if(requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing){
                        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(true)
                    }
                    response.data?.let {
                        // An empty page sets the footer to NONE, but the page-total check below
                        // runs afterwards and sets the footer state that remains.
                        it.broadcasts?.let { List ->
                            if(List.isEmpty()){
                                (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as LiveRewardListAdapter).setBottomViewState(
                                    LiveRewardListAdapter.BottomType.NONE
                                )
                            }else{
                                (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as LiveRewardListAdapter).initData(
                                    List
                                )
                            }
                        }
                        // Paging stops once the current page reaches pageTotal: page 1 of 3 shows
                        // LOADMORE and keeps canLoadMore true, while page 3 of 3, or page 1 with a
                        // pageTotal of 0, shows NONEMORE and sets it false.
                        canLoadMore = if(viewModel.rewardPageNumber >= it.pageTotal){
                            (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as LiveRewardListAdapter).setBottomViewState(
                                LiveRewardListAdapter.BottomType.NONEMORE
                            )
                            false
                        } else{
                            (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as LiveRewardListAdapter).setBottomViewState(
                                LiveRewardListAdapter.BottomType.LOADMORE
                            )
                            true
                        }
                    }
                }else{
                    if(requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing){
                        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(false)
                    }
                    (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as LiveRewardListAdapter).setBottomViewState(
                        LiveRewardListAdapter.BottomType.LOADFAIED
                    )
                    canLoadMore = false
                }
            }
        })
    }
    /**
     * Advances rewardPageNumber and observes rewardList again; items from a successful response go
     * to the adapter's insertData, whereas initReward uses initData.
     */
    fun getMore(){
        viewModel.rewardPageNumber = viewModel.rewardPageNumber + 1
        isLoadingMore = true
        viewModel.rewardList.observe(viewLifecycleOwner,object :Observer<APIResponse<Entity2903>>{
            override fun onChanged(response: APIResponse<Entity2903>) {
                // Any response ends the pending load, so the scroll listener may call getMore
                // again.
                canLoadMore = true
                isLoadingMore = false
                if(response.code == 0){
                    if(requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing){
                        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(true)
                    }
                    response.data?.let {
                        // An empty page marks the footer LOADFAIED until the page-total check
                        // below replaces it.
                        it.broadcasts?.let {data ->
                            if(data.isEmpty()){
                                (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as LiveRewardListAdapter).setBottomViewState(
                                    LiveRewardListAdapter.BottomType.LOADFAIED
                                )
                            } else{
                                (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as LiveRewardListAdapter).insertData(
                                    data
                                )
                            }
                        }
                        canLoadMore = if(viewModel.rewardPageNumber >= it.pageTotal){
                            (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as LiveRewardListAdapter).setBottomViewState(
                                LiveRewardListAdapter.BottomType.NONEMORE
                            )
                            false
                        } else{
                            (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as LiveRewardListAdapter).setBottomViewState(
                                LiveRewardListAdapter.BottomType.LOADMORE
                            )
                            true
                        }
                    }
                }else{
                    // On failure the page number is stepped back, e.g. from 3 to 2, so the next
                    // getMore asks for page 3 again; paging stays off until a later response sets
                    // canLoadMore.
                    canLoadMore = false
                    viewModel.rewardPageNumber = viewModel.rewardPageNumber - 1
                    if(requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing){
                        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(false)
                    }
                    (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as LiveRewardListAdapter).setBottomViewState(
                        LiveRewardListAdapter.BottomType.LOADFAIED
                    )
                }
            }
        })
    }


}
