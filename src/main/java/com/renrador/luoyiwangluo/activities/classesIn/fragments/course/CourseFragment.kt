/*
 * Shows a class's course list in a pull-to-refresh, load-more list backed by CourseViewModel, and
 * routes taps to other screens through the shared ClassInViewModel. The refresh layout's listeners
 * call initList or loadMore. Each call sets the page number and requests that page. Results come
 * back through the list, loadingEnd and toastError LiveData, which the observers here turn into
 * adapter updates and toasts. Paging relies on currentPage being set before each request: the list
 * observer decides from it whether to replace the rows or append to them.
 */
package com.renrador.luoyiwangluo.activities.classesIn.fragments.course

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
import com.renrador.luoyiwangluo.activities.classesIn.fragments.ClassBaseFragment
import com.renrador.luoyiwangluo.activities.classesIn.fragments.Fragments
import com.renrador.luoyiwangluo.dataBeans.Entity1605
import com.renrador.luoyiwangluo.databinding.FragmentCourseBinding
import com.renrador.luoyiwangluo.tools.adapter.CourseListAdapter
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.OnAction
import com.renrador.selfview.ViewTool
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xujiaji.happybubble.BubbleDialog

class CourseFragment : ClassBaseFragment() {
    lateinit var dataBinding:FragmentCourseBinding
    lateinit var viewModel: CourseViewModel

    /**
     * Binds the layout to the view's lifecycle, so data-bound LiveData stops updating once the
     * view is destroyed.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBinding = FragmentCourseBinding.inflate(inflater)
        dataBinding.lifecycleOwner = viewLifecycleOwner
        viewModel = getViewModel(CourseViewModel::class.java)
        dataBinding.viewModel = viewModel
        dataBinding.event = CourseEvent()
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run first: the base class assigns activityViewModel there, and the adapter below
        // reads isManager from it.
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.rc_course).apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // Item taps open the course screen, passing the course serialized to JSON together
            // with the manager flag. The "more" button instead opens the delete bubble.
            adapter = CourseListAdapter(requireContext(), activityViewModel.isManager, object:CourseListAdapter.OnCourseClicked{
                override fun onItemClicked(bean: Entity1605.CourseListBean) {
                    //执行跳转，进入对应课程
                    activityViewModel.changeActivity(ACTIVITIES.Course.getActivity(), Bundle().apply {
                        putString("bean", GsonBuilder().create().toJson(bean))
                        putBoolean("isManager", activityViewModel.isManager)
                    }, false)
                }

                override fun onMoreClicked(v: View, bean: Entity1605.CourseListBean) {
                    showDeletBubble(v,bean)
                }
            })
        }

        viewModel.apply {
            toastError.observe(
                viewLifecycleOwner,
                Observer {
                    activityViewModel.showToast(it)
                }
            )

            list.observe(
                viewLifecycleOwner,
                Observer {
                    // Page 1 means a fresh load from initList, so old rows are cleared first. For
                    // example, a refresh then yields only the new rows, while page 2 from loadMore
                    // appends after page 1.
                    if (viewModel.currentPage == 1){
                        requireView().findViewById<RecyclerView>(R.id.rc_course).apply {
                            (adapter as CourseListAdapter).data.clear()
                        }
                    }
                    requireView().findViewById<RecyclerView>(R.id.rc_course).apply {
                        (adapter as CourseListAdapter).data.addAll(it)
                        (adapter as CourseListAdapter).notifyDataSetChanged()
                    }
                }
            )

            // Ends the loading indicator, then closes whichever of refresh or load-more is in
            // progress, passing the emitted value to it. If neither is running, only the loading
            // indicator is dismissed.
            loadingEnd.observe(
                viewLifecycleOwner,
                Observer {
                    this@CourseFragment.dismissLoading()
                    if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing){
                        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(it)
                    } else if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isLoading){
                        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishLoadMore(it)
                    }
                }
            )
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).apply {
            setOnRefreshListener {
                initList()
            }

            setEnableLoadMore(true)
            setOnLoadMoreListener {
                loadMore()
            }
        }

        // Loads page 1 as soon as the view is ready, without waiting for a pull.
        initList()

        activityViewModel.btnManager.observe(
            viewLifecycleOwner,
            Observer {
                if (it == Fragments.Course){
                    // Consumed here, so a page rebuilt by the pager does not act on it again.
                    activityViewModel.btnManager.value = null
                    activityViewModel.changeActivity(ACTIVITIES.CourseCreate.getActivity(), Bundle().apply {
                        putBoolean("isManager", activityViewModel.isManager)
                        // If classInfo or its id is null, Long.MAX_VALUE is sent as the class id;
                        // initList and loadMore use the same fallback.
                        putLong("classId", activityViewModel.classInfo?.id?:Long.MAX_VALUE)
                    },false ,activityViewModel.createRequest)
                }
            }
        )
    }

    /**
     * Shows a small "delete" bubble under the tapped view. Tapping it closes the bubble and asks
     * for confirmation, and only an action type of 1 sends the delete request.
     */
    private fun showDeletBubble(view: View, bean:Entity1605.CourseListBean){
        val v = AppCompatTextView(requireContext()).apply {
            text = getString(R.string.delete)
            // Padding is 18dp horizontally and 6dp vertically, converted to pixels for the current
            // screen density.
            setPadding(ViewTool.dip2px(requireContext(), 18F),ViewTool.dip2px(requireContext(), 6F),
                ViewTool.dip2px(requireContext(), 18F),ViewTool.dip2px(requireContext(), 6F))
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            gravity = Gravity.CENTER
        }
        val dialog = BubbleDialog(requireContext())
            .softShowUp()
            .addContentView(v)
            .setPosition(BubbleDialog.Position.BOTTOM)
            .setTransParentBackground()
            .setOffsetY(-22)
            .setClickedView(view)

        v.setOnClickListener {
            dialog.dismiss()
            activityViewModel.showDialog(
                DialogType.TWO,
                getString(R.string.delete),
                "是否确定删除\"${bean.name}\"课程？",
                object : OnAction{
                    override fun onAction(type: Int) {
                        if (type == 1){
                            showLoading()
                            viewModel.delete(bean.id).observe(
                                viewLifecycleOwner,
                                Observer {
                                    dismissLoading()
                                    // A code of 0 counts as success and reloads from page 1, so
                                    // the deleted course disappears. Any other code shows the
                                    // server message in a toast.
                                    if (it.code == 0){
                                        initList()
                                    }else{
                                        activityViewModel.showToast("删除失败:${it.message}")
                                    }
                                }
                            )
                        }
                    }
                },
                false,
                false,
                getString(R.string.delete),
                getString(R.string.cancel)
            )
        }
        dialog.show()
    }

    /**
     * Resetting currentPage to 1 is what makes the list observer replace the rows instead of
     * appending.
     */
    fun initList(){
        showLoading()
        viewModel.currentPage = 1
        viewModel.getCourseList(activityViewModel.classInfo?.id?:Long.MAX_VALUE)
    }

    private fun loadMore(){
        showLoading()
        // The page number is advanced before the request, so the observer sees a page above 1 and
        // appends the results.
        viewModel.currentPage ++
        viewModel.getCourseList(activityViewModel.classInfo?.id?:Long.MAX_VALUE)
    }

    /**
     * Set on the binding as its event handler in onCreateView. It matches the tapped view against
     * the refresh layout but runs no action for it.
     */
    inner class CourseEvent{
        fun onEvent(v:View){
            when (v){
                requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh)->{
                }
            }
        }
    }
}
