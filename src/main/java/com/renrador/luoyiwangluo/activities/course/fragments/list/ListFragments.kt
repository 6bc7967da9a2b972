/*
 * Shows a paged, pull-to-refresh list of course items, opens a screen chosen by each tapped item's
 * type, and deletes an item after a bubble and a confirm dialog. Page state and requests belong to
 * DetailListViewModel. Navigation, dialogs, toasts and the current course come from the shared
 * activityViewModel. Requests go out through getList, getDetail, getAlreadyInList and delete, and
 * replies come back through LiveData observed with the view lifecycle. initList and getMore set
 * currentPage before each getList call, and the needRefresh observer steps it back when a page
 * fails or is empty.
 */
package com.renrador.luoyiwangluo.activities.course.fragments.list

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.GsonBuilder
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.activities.course.fragments.CourseBaseFragment
import com.renrador.luoyiwangluo.activities.course.fragments.Fragments
import com.renrador.luoyiwangluo.dataBeans.Entity1916
import com.renrador.luoyiwangluo.databinding.FragmentListFragmentsBinding
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.DetailListAdapter
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.OnAction
import com.renrador.selfview.ViewTool
import com.xujiaji.happybubble.BubbleDialog
import kotlinx.android.synthetic.main.fragment_list_fragments.*

class ListFragments : CourseBaseFragment() {

    lateinit var dataBinding: FragmentListFragmentsBinding
    lateinit var viewModel: DetailListViewModel
    // Set only when this fragment asks for a detail, so a detail value that LiveData redelivers to
    // a new observer does not open the reader again.
    private var detailRequested = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBinding = FragmentListFragmentsBinding.inflate(inflater)
        // Binding expressions that observe LiveData follow the view's lifecycle, not the
        // fragment's.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(DetailListViewModel::class.java)
        dataBinding.viewModel = viewModel
        dataBinding.event = ListEvent()

        rc_list_content.layoutManager = LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)

        // Managers always count as teachers; otherwise a null courseBean or a null ifTeacher
        // counts as not a teacher.
        var isTeacher =
            if (activityViewModel.isManager)
                true
            else activityViewModel.courseBean?.ifTeacher == true
        rc_list_content.adapter = DetailListAdapter(context!!, isTeacher, object : DetailListAdapter.OnDetail {
            override fun onItem(item: Entity1916) {
                // Types not matched below are ignored, so tapping such an item does nothing.
                when (item.type) {
                    2 -> {
                        activityViewModel.changeActivity(ACTIVITIES.LiveVideo.activity, Bundle().apply {
                            putString("url", item.resourceUrl)
                            putLong("id", item.resourceId)
                            putString("title", item.name)
                        })
                    }
                    9 -> {
                        activityViewModel.changeActivity(ACTIVITIES.ResourceWeb.activity, Bundle().apply {
                        putString("url", item.resourceUrl)
                        putInt("type", 9)
                        putInt("from", 0)
                        })
                    }
                    // A type-4 item needs its detail first; the reply reaches the viewModel.detail
                    // observer, which clears the loading state and this flag.
                    4 -> {
                        showLoading()
                        detailRequested = true
                        viewModel.getDetail(item.resourceId, item.resourceType)
                    }
                    6,7,8,10 -> {
                        activityViewModel.changeActivity(ACTIVITIES.ResourceWeb.activity, Bundle().apply {
                        putString("url", item.resourceUrl)
                        // In this branch type is one of 6, 7, 8 or 10, so the non-null assertion
                        // holds.
                        putInt("type", item.type!!)
                        putInt("from", 0)
                        })
                    }
                }
            }

            override fun onMore(view: View, item: Entity1916) {
                showDeleteBubbleDialog(view, item)
            }

        })
        // A null detail means nothing was found and shows a toast. A non-null detail is serialized
        // to JSON with a default Gson and passed on as "item".
        viewModel.detail.observe(viewLifecycleOwner, Observer {
            if (!detailRequested) return@Observer
            detailRequested = false
            dismissLoading()
            if (it != null) {
                activityViewModel.changeActivity(ACTIVITIES.CourseWareRead.activity, Bundle().apply {
                    putString("item", GsonBuilder().create().toJson(it))
                })
            } else {
                activityViewModel.showToast("未查询到相关课件详情！")
            }
        })
        // Refreshing restarts at page 1, and loading more asks for the next page.
        sr_refresh.setOnRefreshListener {
            initList()
        }
        sr_refresh.setEnableLoadMore(true)
        sr_refresh.setOnLoadMoreListener {
            getMore()
        }
        initView()
    }

    // Builds an 80×40 dp text bubble below the clicked view. Tapping it closes the bubble and
    // opens a two-button confirm dialog.
    private fun showDeleteBubbleDialog(v: View, bean: Entity1916) {
        val bubble = AppCompatTextView(requireContext()).apply {
            text = getString(R.string.delete)
            layoutParams = ViewGroup.LayoutParams(
                ViewTool.dip2px(this@ListFragments.context!!, 80f),
                ViewTool.dip2px(this@ListFragments.context!!, 40f)
            )
            gravity = Gravity.CENTER
        }
        val dialog = BubbleDialog(context)
            .softShowUp()
            .addContentView(bubble)
            .setPosition(BubbleDialog.Position.BOTTOM)
            .setOffsetY(-22)
            .setClickedView(v)
        bubble.setOnClickListener {
            dialog.dismiss()
            activityViewModel.showDialog(
                DialogType.TWO,
                getString(R.string.delete),
                "是否确定删除\"${bean.name}\"课单？",
                action = object : OnAction {
                    override fun onAction(type: Int) {
                        // Only action type 1 deletes; the result arrives through
                        // viewModel.deleted, which reloads from page 1.
                        if (type == 1) viewModel.delete(bean.id!!)
                    }

                },
                positive = getString(R.string.delete),
                negative = getString(R.string.cancel)
            )
        }
        dialog.show()
    }

    // Bound to the layout as its event handler. onEvent has an empty body, so a bound click does
    // nothing.
    inner class ListEvent {
        fun onEvent(v: View) {

        }
    }

    // The observers are registered before the first initList call, so the reply for the first page
    // is observed.
    private fun initView() {
        activityViewModel.doManager.observe(viewLifecycleOwner, Observer {
            if (it == Fragments.List) {
                // Consumed here, so a page rebuilt by the pager does not act on it again.
                activityViewModel.doManager.value = null
                showLoading()
                // Long.MAX_VALUE is sent as the course id when courseBean is null; the same
                // fallback is used for every request below.
                viewModel.getAlreadyInList(activityViewModel.courseBean?.id ?: Long.MAX_VALUE)
            }
        })
        viewModel.goAdd.observe(viewLifecycleOwner, Observer {
            // Loading is dismissed on every change, including the null written just below.
            dismissLoading()
            if (it != null) {
                // The reply is consumed as doManager is.
                viewModel.goAdd.value = null
                activityViewModel.changeActivity(ACTIVITIES.CourseAddContent.activity, Bundle().apply {
                    putString("ids", GsonBuilder().create().toJson(it))
                    putLong("courseId", activityViewModel.courseBean?.id ?: Long.MAX_VALUE)
                },false,activityViewModel.addSuc)
            }
        })
        // Any value of listAdded reloads from page 1.
        activityViewModel.listAdded.observe(viewLifecycleOwner, Observer {
            initList()
        })
        // A null reply is a failure: the refresh or load-more ends unsuccessfully and the page
        // number steps back. Example: a failed load-more on page 3 returns currentPage to 2, so
        // the next load-more asks for page 3 again.
        viewModel.needRefresh.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (sr_refresh.isRefreshing){
                    sr_refresh.finishRefresh(true)
                } else if (sr_refresh.isLoading) {
                    sr_refresh.finishLoadMore(true)
                }
                it.courseDetailList?.apply {
                    // Only page 1 clears the adapter and decides whether to show the empty state;
                    // later pages only append.
                    if (viewModel.currentPage == 1) {
                        (rc_list_content.adapter as DetailListAdapter).datas.clear()
                        if (isEmpty()) {
                            viewModel.showNone.postValue(DataBinding.Visible.Visible)
                            viewModel.noneText.postValue("暂无内容")
                        } else {
                            viewModel.showNone.postValue(DataBinding.Visible.Gone)
                        }
                    }
                    // An empty page is appended as nothing and steps the page back, so paging does
                    // not run past the end.
                    if (isEmpty()) {
                        viewModel.currentPage--
                    }
                    (rc_list_content.adapter as DetailListAdapter).datas.addAll(this)
                    (rc_list_content.adapter as DetailListAdapter).notifyDataSetChanged()
                } ?: let {
                    // A null item list steps the page back like an empty one, and the adapter
                    // stays unchanged.
                    viewModel.currentPage--
                }
            } else {
                if (sr_refresh.isRefreshing){
                    sr_refresh.finishRefresh(false)
                } else if (sr_refresh.isLoading) {
                    sr_refresh.finishLoadMore(false)
                }
                viewModel.currentPage--
            }
        })
        // Only a true value reloads; false leaves the list as it is.
        viewModel.deleted.observe(viewLifecycleOwner, Observer {
            if (it) initList()
        })
        initList()
    }

    private fun initList() {
        // The page is reset before the request; needRefresh then clears the adapter because the
        // page is 1.
        viewModel.currentPage = 1
        viewModel.getList(activityViewModel.courseBean?.id ?: Long.MAX_VALUE)
    }

    private fun getMore() {
        // The page is raised before the request, and the needRefresh observer lowers it again on
        // failure or on an empty page.
        viewModel.currentPage++
        viewModel.getList(activityViewModel.courseBean?.id ?: Long.MAX_VALUE)
    }
}
