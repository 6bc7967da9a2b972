/*
 * Shows a paged list of report items with pull-to-refresh and load-more on scroll, and lets the
 * user review one item through a dialog. onViewCreated sets up the RecyclerView adapter, a scroll
 * listener, a refresh listener and an observer on viewModel.listGet, then loads the first page.
 * initList and getMore set viewModel.pageNo and call getList. The observer then merges each result
 * into the adapter's orientList, and moves pageNo back when a page fails or comes back empty. Item
 * callbacks go to activityViewModel for the image viewer, the detail screen and popups.
 */
package com.renrador.luoyiwangluo.activities.forumManager.fragments.report

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.activities.forumManager.fragments.ForumManagerBaseFragment
import com.renrador.luoyiwangluo.dataBeans.Entity3230
import com.renrador.luoyiwangluo.databinding.FragmentReportListBinding
import com.renrador.luoyiwangluo.tools.adapter.ReportListAdapter
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.OnAction
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class ReportListFragment: ForumManagerBaseFragment() {

    private lateinit var dataBinding: FragmentReportListBinding

    private lateinit var viewModel: ReportListViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBinding = FragmentReportListBinding.inflate(inflater)
        // Binding LiveData to the view's lifecycle stops updates once the view is destroyed, even
        // if the fragment itself lives on.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is assigned before any list call, because initList at the end of this method reads
        // and writes viewModel.pageNo.
        viewModel = getViewModel(ReportListViewModel::class.java)
        requireView().findViewById<RecyclerView>(R.id.rc_report).layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rc_report).adapter = ReportListAdapter(requireContext(), false,object : ReportListAdapter.OnItemDataClicked{
            override fun onImageClick(position: Int, list: ArrayList<String>, view: View) {
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                // Moves the on-screen position from the view's top-left corner to its centre. For
                // example, a view at (100, 200) with size 80x60 gives (140, 230).
                location[0] = (location[0] + view.width*0.5).toInt()
                location[1] = (location[1] + view.height*0.5).toInt()
                //打开查看大图页面
                var bundle = Bundle()
                bundle.putInt("position", position)
                bundle.putStringArrayList("list", list)
                bundle.putIntArray("size", intArrayOf(view.width, view.height))
                bundle.putIntArray("location", location)
                // The bundle carries the tapped index, the full image list, the thumbnail size and
                // its centre, and is posted for the activity to show.
                activityViewModel.needShowImages.postValue(bundle)
            }

            override fun onGoTo(da: Entity3230.SchoolTipListItem) {
                activityViewModel.changeActivity(ACTIVITIES.ForumDetail.getActivity(), Bundle().apply {
                    putLong("postId", da.resourceId)
                })
            }

            override fun onReview(da: Entity3230.SchoolTipListItem) {
                showReviewDialog(da)
            }

            override fun checkDo() {
               activityViewModel.showAlreadyPopup()
            }
        })
        requireView().findViewById<RecyclerView>(R.id.rc_report).addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Load-more fires only when scrolling stops and the last fully visible position is
                // greater than items.size-2. With 10 items that means position 9, the last one.
                val layoutManager = recyclerView.getLayoutManager() as LinearLayoutManager
                val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (lastVisibleItemPosition > (requireView().findViewById<RecyclerView>(R.id.rc_report).adapter as ReportListAdapter).items.size-2) {
                        getMore()
                    }
                }
            }
        })
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setOnRefreshListener {
            initList()
        }
        // A null value means the request failed, and a list means it succeeded. The page number
        // was already advanced by initList or getMore before the request.
        viewModel.listGet.observe(viewLifecycleOwner){
            if(it != null){
                if(requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing)requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(true)
                // Page 1 replaces the old contents. On an empty first page, format is still called
                // so the cleared list is shown.
                if(viewModel.pageNo == 1){
                    (requireView().findViewById<RecyclerView>(R.id.rc_report).adapter as ReportListAdapter).orientList.clear()
                    if(it.size == 0)(requireView().findViewById<RecyclerView>(R.id.rc_report).adapter as ReportListAdapter).format()
                }
                if(it.size > 0){
                    (requireView().findViewById<RecyclerView>(R.id.rc_report).adapter as ReportListAdapter).orientList.addAll(it)
                    (requireView().findViewById<RecyclerView>(R.id.rc_report).adapter as ReportListAdapter).format()

                }
                // Load-more is marked finished once pageNo reaches totalPage. Otherwise it is
                // marked complete, so the adapter can trigger the next page.
                if(viewModel.pageNo >= viewModel.totalPage)(requireView().findViewById<RecyclerView>(R.id.rc_report).adapter as ReportListAdapter).finishNoMore() else (requireView().findViewById<RecyclerView>(R.id.rc_report).adapter as ReportListAdapter).finishLoadMore(true)
                // An empty page moves pageNo back, so the next scroll asks for the same page again
                // instead of skipping ahead.
                if(it.size == 0)viewModel.pageNo--
            }else{
                if(requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing)requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(false)
                // On failure pageNo is also moved back, so a retry asks for the same page.
                viewModel.pageNo--
                (requireView().findViewById<RecyclerView>(R.id.rc_report).adapter as ReportListAdapter).finishLoadMore(false)
            }
        }
        initList()
    }

    private fun showReviewDialog(da: Entity3230.SchoolTipListItem) {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_review, null, false)
        // The dialog cannot be cancelled, so it closes only through the confirm or cancel handlers
        // below.
        val dialog = AlertDialog.Builder(requireContext())
            .setView(view)
            .setCancelable(false)
            .create()
        // 0 means no choice has been made yet. The radio buttons set it to 1 (rb_l) or 2 (rb_r),
        // and this value is sent as the review status.
        var status = 0
        view.findViewById<RadioGroup>(R.id.rg_type).setOnCheckedChangeListener { _, id ->
            when(id){
                R.id.rb_l -> {
                    status = 1
                }
                R.id.rb_r -> {
                    status = 2
                }
            }
        }
        view.findViewById<AppCompatTextView>(R.id.btn_ensure).setOnClickListener {
            // Submitting needs both a chosen status and a reason that is not empty. Otherwise a
            // toast is shown and the dialog stays open.
            if(status == 0)activityViewModel.showToast("请选择处理类型！") else{
                if(TextUtils.isEmpty(view.findViewById<AppCompatEditText>(R.id.input_reason).text.toString()))activityViewModel.showToast("请输入处理意见！") else{
                    viewModel.doReview(da.id, view.findViewById<AppCompatEditText>(R.id.input_reason).text.toString(), status).observe(viewLifecycleOwner){
                        // A code of 0 counts as success. The list then reloads from page 1 so the
                        // reviewed item's state is refreshed, and the dialog closes. Any other
                        // code shows the server message and keeps the dialog open.
                        if(it.code == 0){
                            initList()
                            dialog.dismiss()
                        }else{
                            activityViewModel.showToast(it.message)
                        }
                    }
                }
            }
        }
        view.findViewById<AppCompatTextView>(R.id.btn_cancel).setOnClickListener {
            activityViewModel.showDialog(DialogType.TWO, "取消", "取消将不反馈", object : OnAction{
                override fun onAction(type: Int) {
                    // Only action type 1 from the two-button confirmation closes the review
                    // dialog.
                    if(type == 1)dialog.dismiss()
                }
            })
        }
        dialog.show()
    }

    /**
     * Called on start, on pull-to-refresh and after a successful review. Setting pageNo to 1 makes
     * the observer clear orientList before adding the new results.
     */
    fun initList(){
        viewModel.pageNo = 1
        (requireView().findViewById<RecyclerView>(R.id.rc_report).adapter as ReportListAdapter).startLoadMore()
        viewModel.getList()
    }

    private fun getMore(){
        // pageNo is increased before the request. The listGet observer moves it back if the page
        // is empty or the request fails.
        viewModel.pageNo++
        (requireView().findViewById<RecyclerView>(R.id.rc_report).adapter as ReportListAdapter).startLoadMore()
        viewModel.getList()
    }

    inner class ReportListEvent{
        fun onEvent(v: View){
        }
    }

}
