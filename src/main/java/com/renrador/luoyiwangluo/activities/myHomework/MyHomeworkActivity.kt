/*
 * Shows a paged, pull-to-refresh list of homework items plus an image pager, driven by
 * MyHomeworkViewModel. Refresh and load-more set viewModel.currentPage and call getHomeworkList,
 * and results come back through the refresh LiveData, whose observer fills or clears
 * HomeworkListAdapter and closes the gesture. Item, apply and image taps go from the adapter
 * callbacks to the view model, which opens another screen or emits an index on showAllImage for
 * vp_img. setDataBinding must run before initViewModel, and initViewModel before initView, because
 * each reads a lateinit field the earlier one sets.
 */
package com.renrador.luoyiwangluo.activities.myHomework

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.google.gson.GsonBuilder
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.dataBeans.TeacherCourseJobListItem
import com.renrador.luoyiwangluo.databinding.ActivityMyHomeworkBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.adapter.HomeworkListAdapter
import com.renrador.mvvm.tools.StatusBarFormat
import com.renrador.selfview.NineGridLayout
import kotlinx.android.synthetic.main.activity_my_homework.*

class MyHomeworkActivity: BaseActivity() {
    private lateinit var viewModel: MyHomeworkViewModel
    private lateinit var dataBinding: ActivityMyHomeworkBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_my_homework)
    }

    override fun initView() {
        sr_refresh.setOnRefreshListener {
            initList()
        }
        sr_refresh.setEnableLoadMore(true)
        // Load more increments the page instead of resetting it, so the next request asks for the
        // following page.
        sr_refresh.setOnLoadMoreListener {
            loadMore()
        }

        rc_list_homework.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rc_list_homework.adapter = HomeworkListAdapter(context, 1,
            object :HomeworkListAdapter.OnClick{
                override fun onItemClicked(view: View, position: Int, data: Any) {
                    viewModel.changeActivity(ACTIVITIES.HomeworkDetail.activity, Bundle().apply {
                        // The whole item is serialized to JSON under "job", so the detail screen
                        // gets every field; the cast throws if the adapter passes anything other
                        // than TeacherCourseJobListItem.
                        putString("job", GsonBuilder().create().toJson(data as TeacherCourseJobListItem))
                    })
                }

                override fun onApplyClicked(view: View, position: Int, data: Any) {
                    data as TeacherCourseJobListItem
                    viewModel.changeActivity(ACTIVITIES.SubmitHomework.activity, Bundle().apply {
                        // Submitting needs only the item's id, passed as a Long.
                        putLong("teacherCourseJobId", data.id)
                    })
                }

                override fun onImageClicked(view: View, position: Int, data: Any) {
                    val mData = ArrayList<String>()
                    (data as ArrayList<*>).forEach {
                        // Each element must be a NineGridData or the cast throws; only its url is
                        // kept, in list order, so position still points at the same picture.
                        it as NineGridLayout.NineGridData
                        mData.add(it.url)
                    }
                    viewModel.showImages(view, position, mData)
                }
            })

        viewModel.vpPager = com.renrador.luoyiwangluo.tools.adapter.PagerAdapter(supportFragmentManager)
        initList()
    }

    override fun initViewModel() {
        viewModel = getViewModel(MyHomeworkViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.setViewModel(viewModel)
        dataBinding.setEvent(MyHomeworkEvent())

        viewModel.refresh.observe(this, Observer {
            if (!it.isNullOrEmpty()) {
                if (sr_refresh.isRefreshing) {
                    sr_refresh.finishRefresh(true)
                } else if (sr_refresh.isLoading) {
                    sr_refresh.finishLoadMore(true)
                }

                // Page 1 replaces the list rather than appending, and the adapter takes the
                // RecyclerView's current width at that point.
                if (viewModel.currentPage == 1) {
                    (rc_list_homework.adapter as HomeworkListAdapter).mWidth = rc_list_homework.width
                    (rc_list_homework.adapter as HomeworkListAdapter).items.clear()
                }
                (rc_list_homework.adapter as HomeworkListAdapter).items.addAll(it)
                (rc_list_homework.adapter as HomeworkListAdapter).notifyDataSetChanged()
            } else {
                // Example: load more moves the page from 2 to 3, page 3 comes back empty,
                // currentPage returns to 2 and the next load more asks for 3 again; an empty page
                // 1 leaves currentPage at 0.
                if (viewModel.currentPage == 1) {
                    (rc_list_homework.adapter as HomeworkListAdapter).items.clear()
                    (rc_list_homework.adapter as HomeworkListAdapter).notifyDataSetChanged()
                }
                // nothing came back for this page, so step back to the last loaded one
                viewModel.currentPage--
                if (sr_refresh.isRefreshing) {
                    sr_refresh.finishRefresh(false)
                } else if (sr_refresh.isLoading) {
                    sr_refresh.finishLoadMore(false)
                }
            }
        })

        viewModel.showAllImage.observe(this, Observer {
            // The adapter built in initView is reattached and refreshed on each emission, then the
            // pager jumps to the emitted index.
            vp_img.adapter = viewModel.vpPager as PagerAdapter
            vp_img.adapter?.notifyDataSetChanged()
            vp_img.currentItem = it
        })
    }

    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    private fun initList() {
        // Resetting to page 1 makes the refresh observer clear the old items before adding the new
        // ones.
        viewModel.currentPage = 1
        viewModel.getHomeworkList()
    }

    private fun loadMore() {
        viewModel.currentPage ++
        viewModel.getHomeworkList()
    }

    inner class MyHomeworkEvent {
        fun onEvent(v: View) {
            when (v) {
                // Views are matched by identity against the back button; any other view bound to
                // this handler does nothing.
                back -> onBackPressed()
            }
        }
    }
}
