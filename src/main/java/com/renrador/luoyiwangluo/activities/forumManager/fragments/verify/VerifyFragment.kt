/*
 * Shows a paged list of forum posts waiting for review and lets the user accept or refuse each
 * one. The fragment drives paging itself: initList and getMore set viewModel.pageNo and call
 * getList. The listGet observer merges each result into the adapter's orientList, ends the refresh
 * or load-more state, and rolls pageNo back when a page is empty or fails. Image, video, toast and
 * dialog requests go to the shared activityViewModel, and a true stateChange reloads from page
 * one.
 */
package com.renrador.luoyiwangluo.activities.forumManager.fragments.verify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.activities.forumManager.fragments.ForumManagerBaseFragment
import com.renrador.luoyiwangluo.dataBeans.Entity3220
import com.renrador.luoyiwangluo.databinding.FragmentVerifyBinding
import com.renrador.luoyiwangluo.tools.adapter.VerifyAdapter
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.OnAction
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class VerifyFragment : ForumManagerBaseFragment(){
    private lateinit var dataBinding: FragmentVerifyBinding
    lateinit var viewModel:VerifyViewModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBinding = FragmentVerifyBinding.inflate(inflater)
        // Layout bindings follow LiveData only when a lifecycle owner is set; the view lifecycle
        // is used so they stop when the view is destroyed.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewModel is lateinit and is assigned here, so initList, getMore and the observers below
        // must not run before this line.
        viewModel = getViewModel(VerifyViewModel::class.java)
        dataBinding.viewModel = viewModel
        dataBinding.event = VerifyEvent()
        requireView().findViewById<RecyclerView>(R.id.rc_verify).layoutManager = LinearLayoutManager(context!!,RecyclerView.VERTICAL,false)
        requireView().findViewById<RecyclerView>(R.id.rc_verify).adapter = VerifyAdapter(context!!,object : VerifyAdapter.OnItemClick{
            override fun onImageClicked(position: Int, list: java.util.ArrayList<String>, view: View) {
                // The image viewer receives the tapped index under "position" and every image URL
                // under "list".
                activityViewModel.needShowImages.postValue(Bundle().also {
                    it.putInt("position",position)
                    it.putStringArrayList("list",list)
                })
            }

            override fun onVideoClicked(url: String, view: View) {
                activityViewModel.changeActivity(ACTIVITIES.LiveVideo.activity,Bundle().also { it.putString("url",url) })
            }

            override fun onRefuse(data: Entity3220.ForumPostlistItem) {
                // Refusing needs confirmation: only action type 1 from the two-button dialog sends
                // viewModel.refuse, and any other type leaves the post untouched. Accepting,
                // below, is sent at once without a dialog.
                activityViewModel.showDialog(type = DialogType.TWO, title = "拒绝", message = "是否确认拒绝该帖子发布？", action = object : OnAction{
                    override fun onAction(type: Int) {
                        if (type == 1){
                            viewModel.refuse(data.id)
                        }
                    }
                }, positive = "拒绝")
            }

            override fun onAccept(data: Entity3220.ForumPostlistItem) {
                viewModel.accept(data.id)
            }

        })
        requireView().findViewById<RecyclerView>(R.id.rc_verify).addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val manager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItem = manager.findLastCompletelyVisibleItemPosition()
                // Paging starts only from an idle scroll. With 10 items, getMore fires when the
                // last fully visible position is 9, because 9 > 10 - 2.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // load the next page once the end of the list is reached
                    if (lastVisibleItem > (requireView().findViewById<RecyclerView>(R.id.rc_verify).adapter as VerifyAdapter).getItems().size - 2) {
                        getMore()
                    }
                }
            }
        })
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setOnRefreshListener {
            initList()
        }
        viewModel.listGet.observe(viewLifecycleOwner, Observer {
            if (it != null){
                if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing) requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(true)
                // Page 1 replaces the list. format() still runs when that page is empty, because
                // the add-and-format step below is skipped then.
                if (viewModel.pageNo == 1) {
                    (requireView().findViewById<RecyclerView>(R.id.rc_verify).adapter as VerifyAdapter).orientList.clear()
                    if (it.size == 0){
                        (requireView().findViewById<RecyclerView>(R.id.rc_verify).adapter as VerifyAdapter).format()
                    }
                }
                if (it.size > 0){
                    (requireView().findViewById<RecyclerView>(R.id.rc_verify).adapter as VerifyAdapter).orientList.addAll(it)
                    (requireView().findViewById<RecyclerView>(R.id.rc_verify).adapter as VerifyAdapter).format()
                }
                // Once pageNo reaches totalPage, the adapter is put in its no-more state;
                // otherwise load-more is marked finished.
                if (viewModel.pageNo >= viewModel.totalPage){
                    (requireView().findViewById<RecyclerView>(R.id.rc_verify).adapter as VerifyAdapter).finishNoMore()
                }else{
                    (requireView().findViewById<RecyclerView>(R.id.rc_verify).adapter as VerifyAdapter).finishLoadMore(true)
                }
                // An empty page does not count as progress. If getMore moved pageNo from 2 to 3
                // and page 3 comes back empty, pageNo returns to 2, so the next scroll asks for
                // page 3 again.
                if (it.size == 0) {
                    viewModel.pageNo = viewModel.pageNo - 1
                }
            }else{
                // A null result is treated as a failure: the refresh ends unsuccessfully and the
                // page step is undone in the same way.
                if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing) requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(false)
                viewModel.pageNo = viewModel.pageNo - 1
                (requireView().findViewById<RecyclerView>(R.id.rc_verify).adapter as VerifyAdapter).finishLoadMore(false)
            }
        })
        viewModel.error.observe(viewLifecycleOwner, Observer {
            activityViewModel.showToast(msg = it)
        })
        viewModel.stateChange.observe(viewLifecycleOwner, Observer {
            // A true value reloads from page 1, and false is ignored.
            if (it)initList()
        })
        initList()
    }
    inner class VerifyEvent{
        fun onEvent(v:View){

        }
    }
    /**
     * Resets paging to page 1 and requests it. The observer then clears the adapter's list before
     * adding the results.
     */
    fun initList(){
        viewModel.pageNo = 1
        (requireView().findViewById<RecyclerView>(R.id.rc_verify).adapter as VerifyAdapter).startLoadMore()
        viewModel.getList()
    }

    /**
     * pageNo is raised before the request, and the listGet observer lowers it again if the page is
     * empty or fails.
     */
    fun getMore(){
        viewModel.pageNo ++
        (requireView().findViewById<RecyclerView>(R.id.rc_verify).adapter as VerifyAdapter).startLoadMore()
        viewModel.getList()
    }
}
