/*
 * Shows a paged, pull-to-refresh list of courses and lets the user delete one from a bubble menu.
 * Data flows one way: the fragment sets currentPage on TeachViewModel and calls getClassList, and
 * the view model's list LiveData feeds rows back into the CourseListAdapter. The loadingEnd
 * LiveData closes the refresh or load-more animation, and toastError shows errors. The role
 * LiveData sets manager rights, which are stored on the view model and pushed into the adapter.
 * dataBinding must be set in onCreateView before onViewCreated wires the observers and starts the
 * first load.
 */
package com.renrador.luoyiwangluo.activities.mainPage.fragments.teach

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.activities.mainPage.fragments.BaseMainFragment
import com.renrador.luoyiwangluo.dataBeans.Entity1307
import com.renrador.luoyiwangluo.dataBeans.Entity1605
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.databinding.FragmentTeachBinding
import com.renrador.luoyiwangluo.tools.adapter.CourseListAdapter
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.OnAction
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.selfview.ViewTool
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.xujiaji.happybubble.BubbleDialog

class TeachFragment: BaseMainFragment(){

    lateinit var dataBinding: FragmentTeachBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBinding = FragmentTeachBinding.inflate(inflater)
        // Binding to the view lifecycle stops bound LiveData from updating views after the view is
        // destroyed, even though the fragment itself lives on.
        dataBinding.setLifecycleOwner(viewLifecycleOwner)
        return dataBinding.root
    }

    lateinit var viewModel: TeachViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = getViewModel(TeachViewModel::class.java)

        dataBinding.viewModel = viewModel

        viewModel.toastError.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(s: String) {
                activityViewModel.showToast(s)
            }
        })

        // Receives the success flag of a finished request and stops whichever gesture is running.
        // Refresh is checked first, so if both states were set only the refresh would finish. The
        // flag is passed on so SmartRefreshLayout can show success or failure.
        viewModel.loadingEnd.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(b: Boolean) {
                dismissLoading()
                if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing)
                    requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(b)
                else if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isLoading)
                    requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishLoadMore(b)
            }
        })


        // Pull-down restarts from page 1 through initRc, and pull-up advances the page through
        // loadMore.
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                initRc()
            }
        })

        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setEnableLoadMore(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore()
            }
        })

        requireView().findViewById<RecyclerView>(R.id.rc_list).layoutManager = LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
        // The adapter gets the manager flag known at creation time, and the role observer below
        // updates it once the role arrives.
        requireView().findViewById<RecyclerView>(R.id.rc_list).adapter = CourseListAdapter(context!!, viewModel.isManager(), object : CourseListAdapter.OnCourseClicked{
            override fun onItemClicked(bean: Entity1605.CourseListBean) {
                // The course is passed to the next activity as a Gson JSON string under "bean",
                // together with the current manager flag.
                activityViewModel.changeActivity(ACTIVITIES.Course.activity, Bundle().apply{ putString("bean", GsonBuilder().create().toJson(bean)) ; putBoolean("isManager", viewModel.isManager()) }, false)
            }

            override fun onMoreClicked(v: View, bean: Entity1605.CourseListBean) {
                showDeletBubble(v, bean)
            }
        }).apply {
            isFromMy = true
        }

        viewModel.list.observe(viewLifecycleOwner, object : Observer<List<Entity1605.CourseListBean>> {
            override fun onChanged(list: List<Entity1605.CourseListBean>) {
                // Page 1 means a fresh load, so old rows are cleared first and later pages are
                // appended. For example, after initRc sets page 1, the rows received replace the
                // list; after loadMore sets page 2, the next rows are added below them.
                if (viewModel.currentPage == 1)
                    (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as CourseListAdapter).data.clear()
                (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as CourseListAdapter).data.addAll(list)
                (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as CourseListAdapter).notifyDataSetChanged()
            }
        })

        viewModel.role.observe(viewLifecycleOwner, object : Observer<APIResponse<Entity1307>>{
            override fun onChanged(response: APIResponse<Entity1307>) {
                // Only an admin role grants manager rights
                viewModel.setManager(response.code == 0 && response.data != null && response.data?.admin == 1)
                (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as CourseListAdapter).setManager(viewModel.isManager())
                (requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as CourseListAdapter).notifyDataSetChanged()
            }
        })

        initRc()
    }

    /**
     * Anchors a one-item bubble menu below the clicked view. Tapping its delete entry closes the
     * bubble and opens a two-button confirmation that names the course.
     */
    private fun showDeletBubble(view: View, bean: Entity1605.CourseListBean){
        var tv = AppCompatTextView(requireContext())
        tv.text = getString(R.string.delete)
        // Sets 18 dp of padding on the left and right and 6 dp on the top and bottom, converted to
        // pixels for the current screen density.
        tv.setPadding(ViewTool.dip2px(context!!, 18f), ViewTool.dip2px(context!!, 6f), ViewTool.dip2px(context!!, 18f), ViewTool.dip2px(context!!, 6f))
        tv.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        tv.gravity = Gravity.CENTER
        val dialog = BubbleDialog(context)
            .softShowUp()
            .addContentView(tv)
            .setPosition(BubbleDialog.Position.BOTTOM)
            .setTransParentBackground()
            .setOffsetY(-22)
            .setClickedView(view)
        tv.setOnClickListener {
            dialog.dismiss()
            activityViewModel.showDialog(DialogType.TWO, getString(R.string.delete), "是否确定删除\"${bean.name}\"课程？", object : OnAction {
                override fun onAction(type: Int) {
                    // Only action type 1 starts the deletion, and any other value does nothing
                    // here.
                    if (type == 1){
                        showLoading()
                        // Each confirmed delete adds its own observer, bound to the view
                        // lifecycle. On code 0 the list reloads from page 1; otherwise a toast
                        // shows the server message.
                        viewModel.delete(bean.id).observe(viewLifecycleOwner, object : Observer<APIResponse<EntitySimple>>{
                            override fun onChanged(response: APIResponse<EntitySimple>) {
                                dismissLoading()
                                if (response.code == 0){
                                    initRc()
                                }else activityViewModel.showToast("删除失败:${response.message}")
                            }
                        })
                    }
                }
            }, positive = getString(R.string.delete), negative = getString(R.string.cancel))
        }
        dialog.show()
    }


    /**
     * Resets paging to the first page before fetching, which makes the list observer replace the
     * rows instead of appending them.
     */
    fun initRc(){
        viewModel.currentPage = 1
        viewModel.getClassList()
    }

    /**
     * Advances the page counter before fetching, so the next result is appended below the current
     * rows.
     */
    private fun loadMore(){
        viewModel.currentPage += 1
        viewModel.getClassList()
    }
}
