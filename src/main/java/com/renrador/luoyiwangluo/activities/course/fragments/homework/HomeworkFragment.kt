/*
 * Shows the current course's homework as a paged list with pull-to-refresh and load-more. initList
 * and loadMore set the page counter in HomeWorkViewModel and request that page. The reply comes
 * back through the refresh LiveData, whose observer replaces the items on page 1, appends them on
 * later pages and stops the refresh or load-more spinner. Taps on an item, its submit action or
 * its images go to activityViewModel, which opens the detail, submit or image-viewer screen. A
 * course with no bean is requested under Long.MAX_VALUE.
 */
package com.renrador.luoyiwangluo.activities.course.fragments.homework

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.activities.course.fragments.CourseBaseFragment
import com.renrador.luoyiwangluo.activities.course.fragments.Fragments
import com.renrador.luoyiwangluo.dataBeans.Entity1921
import com.renrador.luoyiwangluo.dataBeans.TeacherCourseJobListItem
import com.renrador.luoyiwangluo.databinding.FragmentHomeworkBinding
import com.renrador.luoyiwangluo.tools.adapter.HomeworkListAdapter
import com.renrador.selfview.NineGridLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.util.UUID

class HomeworkFragment : CourseBaseFragment() {
    private lateinit var dataBinding : FragmentHomeworkBinding
    private lateinit var viewModel : HomeWorkViewModel
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated without a parent. Giving it the view lifecycle owner lets
        // LiveData bound in the layout update only while the view exists.
        dataBinding= FragmentHomeworkBinding.inflate(inflater)
        dataBinding.lifecycleOwner=viewLifecycleOwner
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViewModel must run before initView, because initView ends with initList, which uses
        // viewModel and needs the refresh observer to already be in place.
        initViewModel()
        initView()
    }

    private fun initView() {
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setOnRefreshListener(object :
            OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                initList()
            }
        })
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setEnableLoadMore(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setOnLoadMoreListener(object : OnLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore()
            }

        })
        requireView().findViewById<RecyclerView>(R.id.rc_list_homework).layoutManager= LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false)
        // Each callback receives the tapped item as Any, and a cast checks its type. If the
        // adapter passes another type, the cast throws ClassCastException.
        requireView().findViewById<RecyclerView>(R.id.rc_list_homework).adapter=HomeworkListAdapter(requireContext(),1,object : HomeworkListAdapter.OnClick{
            override fun onItemClicked(view: View, position: Int, data: Any) {
                activityViewModel.changeActivity(ACTIVITIES.HomeworkDetail.activity,Bundle().apply {
                    // The detail screen receives the whole item serialized to JSON under the key
                    // "job". The submit screen below receives only the id.
                    putString("job",GsonBuilder().create().toJson(data as TeacherCourseJobListItem))
                })
            }

            override fun onApplyClicked(view: View, position: Int, data: Any) {
                data as TeacherCourseJobListItem
                activityViewModel.changeActivity(ACTIVITIES.SubmitHomework.activity,Bundle().apply {
                    putLong("teacherCourseJobId",data.id)
                })
            }

            override fun onImageClicked(view: View, position: Int, data: Any) {
                // The image payload is expected to be a list of NineGridLayout.NineGridData, and
                // only each url is kept.
                var list =ArrayList<String>()
                for(x in data as ArrayList<*>){
                    list.add((x as NineGridLayout.NineGridData).url)
                }
                // Each url becomes a resource item that uses the url as both cover and resource. A
                // random UUID without dashes makes each generated name unique. position selects
                // the image to show first.
                activityViewModel.showImage(position,list.map {
                    Entity1921.AppResourceListItem().apply {
                        this.coverUrl=it
                        this.fileSize=0L
                        this.id=0L
                        this.name="作业_${UUID.randomUUID().toString().replace("-","")}"
                        this.pageNo=1
                        this.collection=1
                        this.resourceUrl=it
                        this.type=1
                    }
                }.toCollection(ArrayList()),view)
            }

        })
        initList()
    }
    private fun initViewModel() {
        viewModel=getViewModel(HomeWorkViewModel::class.java)
        dataBinding.viewModel=viewModel
        activityViewModel.doManager.observe(viewLifecycleOwner){
            if (it==Fragments.Homework){
                // Consumed here, so a page rebuilt by the pager does not act on it again.
                activityViewModel.doManager.value = null
                activityViewModel.changeActivity(ACTIVITIES.CreateHomework.activity,Bundle().apply {
                    // With no course bean, Long.MAX_VALUE is sent as the course id, the same
                    // fallback used when the list is loaded.
                    putLong("courseId",activityViewModel.courseBean?.id?:Long.MAX_VALUE)
                },isFinish = false,activityViewModel.createRequest)
            }
        }
        viewModel.refresh.observe(viewLifecycleOwner){
            // A null or empty page means no data. For example, loadMore moves the page from 2 to
            // 3, page 3 comes back empty, and the counter returns to 2, so the next load-more asks
            // for 3 again. An empty first page clears the list and drops the counter to 0, so the
            // next load-more requests page 1.
            if (it.isNullOrEmpty()){
                if (viewModel.currentPage==1){
                    (requireView().findViewById<RecyclerView>(R.id.rc_list_homework).adapter as HomeworkListAdapter).items.clear()
                    (requireView().findViewById<RecyclerView>(R.id.rc_list_homework).adapter as HomeworkListAdapter).notifyDataSetChanged()
                }
                // Nothing came back: roll the page counter back
                viewModel.currentPage--
                if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing){
                    // Passing false tells the refresh layout that the load failed. Only the
                    // gesture that is currently running is finished.
                    requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(false)
                }else if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isLoading){
                    requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishLoadMore(false)
                }
            }else{
                if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing){
                    requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(true)
                }else if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isLoading){
                    requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishLoadMore(true)
                }
                // A first page replaces the old items. Before that, the adapter receives the
                // list's current width. Later pages append to the existing items.
                if (viewModel.currentPage==1){
                    (requireView().findViewById<RecyclerView>(R.id.rc_list_homework).adapter as HomeworkListAdapter).mWidth=requireView().findViewById<RecyclerView>(R.id.rc_list_homework).width
                    (requireView().findViewById<RecyclerView>(R.id.rc_list_homework).adapter as HomeworkListAdapter).items.clear()
                }
                (requireView().findViewById<RecyclerView>(R.id.rc_list_homework).adapter as HomeworkListAdapter).items.addAll(it)
                (requireView().findViewById<RecyclerView>(R.id.rc_list_homework).adapter as HomeworkListAdapter).notifyDataSetChanged()
            }
        }
        // When homework is created elsewhere, a true value reloads the list from page 1.
        activityViewModel.homeworkCreated.observe(viewLifecycleOwner){
            if (it){
                initList()
            }
        }
    }
    private fun initList() {
        // Resetting to page 1 makes the refresh observer clear the old items instead of appending
        // to them.
        viewModel.currentPage=1
        viewModel.getHomeworkList(activityViewModel.courseBean?.id?:Long.MAX_VALUE)
    }
    private fun loadMore() {
        // The counter is raised before the request. The refresh observer lowers it again if the
        // page comes back empty.
        viewModel.currentPage++
        viewModel.getHomeworkList(activityViewModel.courseBean?.id?:Long.MAX_VALUE)
    }

}
