/*
 * Shows a two-column, paged list of broadcasts. Pull-to-refresh reloads page one, and scrolling to
 * the bottom requests the next page. initRCList and getMore set the view model's livingPageNumber
 * and then call getLivingList. Results come back through needRefresh, whose observer uses the page
 * number to decide whether to replace or append items, and uses pageTotal to decide whether more
 * pages remain. canLoadMore and isLoadingMore are shared by the scroll listener and that observer
 * to prevent duplicate requests. Tapping an item opens another activity through activityViewModel,
 * and the more button opens a bubble with a delete option that leads to a confirmation dialog.
 */
package com.renrador.luoyiwangluo.activities.live.fragments.living

import android.os.Bundle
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
import com.renrador.luoyiwangluo.databinding.FragmentLivingBinding
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.LivingListAdapter
import com.renrador.selfview.ViewTool
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xujiaji.happybubble.BubbleDialog

class LivingFragment : LiveBaseFragment() {


    /**
     * Assigned in onCreateView, and it must exist before onViewCreated binds the view model and
     * event to it.
     */
    lateinit var dataBinding: FragmentLivingBinding

    lateinit var viewModel: LivingViewModel

    /**
     * Cleared once a response reaches pageTotal or a request fails. While it is false, reaching
     * the bottom only shows the no-more footer until a later successful response sets it again.
     */
    var canLoadMore = true
    /**
     * Set to true by getMore and reset on the next needRefresh emission, so repeated idle scrolls
     * at the bottom do not request the same page twice.
     */
    private var isLoadingMore = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBinding = FragmentLivingBinding.inflate(inflater)
        dataBinding.apply{
            // Makes the binding's LiveData expressions follow the view's lifecycle rather than the
            // fragment's.
            lifecycleOwner = viewLifecycleOwner
        }
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(LivingViewModel::class.java)
        dataBinding.apply {
            viewModel = this@LivingFragment.viewModel
            event = LivingEvent()
        }

        //直播列表
        requireView().findViewById<RecyclerView>(R.id.rc_list).apply {
            // Two columns, scrolling vertically, not reversed.
            layoutManager = GridLayoutManager(this@LivingFragment.context!!, 2, RecyclerView.VERTICAL, false)
            adapter = LivingListAdapter(this@LivingFragment.context!!).apply {
                onItemClicked = (object : LivingListAdapter.OnItemClicked {
                    override fun onLivingItemClicked(item: Entity2903.BroadCastBean) {
                        activityViewModel.changeActivity(ACTIVITIES.LiveRoom.getActivity(),
                                Bundle().apply {
                                    putLong("broadcastId",item.id)
                                })
                    }

                    override fun onPreItemClicked(item: Entity2903.BroadCastBean) {
                        activityViewModel.changeActivity(ACTIVITIES.LiveDetail.getActivity(),
                                Bundle().apply {
                                    putLong("id", item.id)
                                    // isMaster is true only when the activity's manager controls
                                    // are currently Visible.
                                    putBoolean("isMaster", activityViewModel.showManager.value == DataBinding.Visible.Visible)
                                })
                    }

                    override fun onMoreClicked(view: View, item: Entity2903.BroadCastBean) {
                        showBubbleDelete(view, item)

                    }

                })
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val layoutManager = recyclerView.layoutManager as GridLayoutManager
                    val lastCompletelyVisibleItemPosition =
                            layoutManager.findLastCompletelyVisibleItemPosition()
                    // Acts only when scrolling settles, not on every scroll frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val adapter = requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as LivingListAdapter
                        val count = adapter.data.size
                        // Triggers when the last fully visible position is at least count - 1. For
                        // example, with 10 items count - 2 is 8, so position 9 (the last item) or
                        // any position past it counts as the end.
                        if (lastCompletelyVisibleItemPosition > count - 2) {
                            //到最后了，加载更多
                            if (!canLoadMore) {//没有更多了
                                (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as LivingListAdapter).setBottomViewState(LivingListAdapter.BottomType.NONEMORE)

                            } else if (!isLoadingMore) {//还有更多
                                (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as LivingListAdapter).setBottomViewState(LivingListAdapter.BottomType.LOADMORE)
                                // Shows the load-more footer first, then getMore advances the page
                                // and sets the guard.
                                getMore() //加载更多
                            }
                        }
                    }
                }
            })
        }

        //刷新监听
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).apply {
            setOnRefreshListener {
                initRCList()
            }
            //设置加载更多不可用
            setEnableLoadMore(false)
        }

        // The first load on view creation follows the same path as a pull-to-refresh.
        initRCList()



        viewModel.error.observe(viewLifecycleOwner, Observer {
            // A null message becomes an empty toast string.
            activityViewModel.showToast(it ?: "")
        })

        viewModel.needRefresh.observe(viewLifecycleOwner, Observer {
            // Any response, success or failure, releases the load-more guard.
            isLoadingMore = false
            if (it != null) {
                // Page 1 means the request came from initRCList, so the list is replaced; any
                // other page is appended.
                if(viewModel.livingPageNumber==1){ //刷新
                    if(requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing){
                        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(true)

                    }
                    //刷新状态
                    if(it.broadcasts.isNullOrEmpty()){
                        (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as LivingListAdapter).initData(it.broadcasts ?: listOf())
                        (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as LivingListAdapter).setBottomViewState(LivingListAdapter.BottomType.NONE)
                    } else{
                        it.broadcasts?.let {broadcast->
                            (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as LivingListAdapter).initData(broadcast)
                        }
                    }
                    
                }else { //追加
                    //加载更多状态

                    if(it.broadcasts.isNullOrEmpty()){
                        //加载更多失败

                        (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as LivingListAdapter).setBottomViewState(LivingListAdapter.BottomType.LOADFAIED)
                    } else{
                        it.broadcasts?.let {broadcast->
                            (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as LivingListAdapter).insertData(broadcast)

                        }
                    }
                }
                // Runs after the replace or append and overrides the footer set above. For
                // example, page 2 with pageTotal 3 leaves canLoadMore true and shows the load-more
                // footer, while page 3 of 3 clears it and shows no-more.
                if(viewModel.livingPageNumber<it.pageTotal){
                    canLoadMore = true
                    (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as LivingListAdapter).setBottomViewState(LivingListAdapter.BottomType.LOADMORE)

                }else{
                    canLoadMore = false
                    (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as LivingListAdapter).setBottomViewState(LivingListAdapter.BottomType.NONEMORE)

                }
            }else{
                //终止刷新/加载更多状态
                if(requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing){
                    // A null result is treated as a failure. The refresh indicator ends as
                    // unsuccessful and the footer shows a load failure. The page number is stepped
                    // back so a later getMore asks for the same page again, and canLoadMore stops
                    // further scroll loading.
                    requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(false)

                }
                //加载更多失败
                (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as LivingListAdapter).setBottomViewState(LivingListAdapter.BottomType.LOADFAIED)
                //失败就需要将页数-1
                viewModel.livingPageNumber--
                canLoadMore = false
            }
        })

    }

    private fun showBubbleDelete(view: View, item: Entity2903.BroadCastBean) {
        val deleteTextView = AppCompatTextView(requireContext()).apply {
            gravity = Gravity.CENTER
            text = "删除"
            // The label is 80 by 30 dp, converted to pixels for the layout params.
            this.layoutParams = ViewGroup.LayoutParams(ViewTool.dip2px(context!!, 80F), ViewTool.dip2px(context!!, 30F))
        }
        // The bubble is anchored below the tapped more button and holds only the delete label.
        val dialog = BubbleDialog(context!!)
                .softShowUp()
                .addContentView(deleteTextView)
                .setPosition(BubbleDialog.Position.BOTTOM)
                .setClickedView(view)

        deleteTextView.setOnClickListener {
            // The bubble is dismissed before the confirmation dialog opens, so only one of them is
            // on screen.
            dialog.dismiss()
            createDeletConfirmDialog(item)
        }


        dialog.show()
    }

    private fun createDeletConfirmDialog(item: Entity2903.BroadCastBean) {
        // The message names the broadcast by its title so the user can see which room is affected.
        val dialog = AlertDialog.Builder(context!!)
                .setTitle("删除确认")
                .setMessage("是否确认删除“${item.title}”直播间？")
                .setNegativeButton(R.string.cancel) { it, _ ->
                    it.dismiss()
                }
                .setPositiveButton(R.string.ensure) { it, _ ->
                    it.dismiss()
                }
                .create()
        dialog.show()
    }



    fun initRCList(){
        // Resetting to page 1 is what makes the needRefresh observer replace the list rather than
        // append to it.
        viewModel.livingPageNumber = 1
        viewModel.getLivingList()
    }


    /**
     * 获取下一页
     */
    private fun getMore(){
        // The page number is advanced before the request is sent; the observer's failure branch
        // steps it back.
        viewModel.livingPageNumber++
        isLoadingMore = true
        viewModel.getLivingList()
    }

    inner class LivingEvent{
        fun onEvent(v: View) {
        }



    }
}
