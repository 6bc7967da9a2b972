/*
 * Hosts a tabbed forum-management screen and two slide-up panels drawn into the container layout:
 * one shows a muted user with their posts and a release button, the other a paged, pull-to-refresh
 * list of reports. The view model drives the screen through LiveData: its events open a panel,
 * clear the container or open the image viewer, and listGet delivers each page of reports. Paging
 * state lives in viewModel.pageNo and totalPage. initList and getMore change pageNo before each
 * getList call, and the listGet observer rolls it back when a page fails or comes back empty.
 */
package com.renrador.luoyiwangluo.activities.forumManager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.gson.GsonBuilder
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.activities.forumManager.fragments.Fragments
import com.renrador.luoyiwangluo.dataBeans.Entity3224
import com.renrador.luoyiwangluo.dataBeans.Entity3226
import com.renrador.luoyiwangluo.dataBeans.Entity3230
import com.renrador.luoyiwangluo.databinding.ActivityForumManagerBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.adapter.ManagerSilenceAdapter
import com.renrador.luoyiwangluo.tools.adapter.PagerAdapter
import com.renrador.luoyiwangluo.tools.adapter.ReportListAdapter
import com.renrador.mvvm.tools.StatusBarFormat
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.qcloud.tim.uikit.component.CircleImageView

class ForumManagerActivity : BaseActivity() {
    /**
     * Left public because ImagePagerObserver reaches showImg through it.
     */
    lateinit var viewModel: ForumManagerViewModel
    /**
     * Assigned only in setDataBinding; initViewModel writes to it, so running that method before
     * setDataBinding would throw for an uninitialized lateinit property.
     */
    private lateinit var dataBinding: ActivityForumManagerBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_forum_manager)
    }

    /**
     * Builds one page per Fragments value, in declaration order, each from a fresh instance of its
     * fragment class together with its title. It then ties the tab strip to the pager and selects
     * the first tab.
     */
    override fun initView() {
        val pager = findViewById<ViewPager>(R.id.vp)
        val adapter = PagerAdapter(supportFragmentManager).apply {
            Fragments.values().forEach {
                val fragment = it.fragment.newInstance() as Fragment
                data.add(fragment)
                titles.add(it.title)
            }
        }
        pager.adapter = adapter
        findViewById<TabLayout>(R.id.tabs).apply {
            setupWithViewPager(this@ForumManagerActivity.findViewById(R.id.vp))
        }
        findViewById<TabLayout>(R.id.tabs).apply {
            selectTab(this.getTabAt(0))
        }
    }

    /**
     * needShowAlready opens the reports panel and showReview opens the mute panel. needRefresh
     * closes whichever panel is open by emptying the whole container.
     */
    override fun initViewModel() {
        viewModel = getViewModel(ForumManagerViewModel::class.java).apply {
            setViewModel(this)
        }
        dataBinding.viewModel = viewModel
        dataBinding.event = ManagerEvent()
        viewModel.needShowImages.observe(this, ImagePagerObserver(this))
        viewModel.needShowAlready.observe(this, {
            showPopupView()
        })
        viewModel.showReview.observe(this, {
            showReview(it)
        })
        viewModel.needRefresh.observe(this,
            {
                findViewById<ConstraintLayout>(R.id.container).removeAllViews()
            })
    }

    /**
     * The bundle carries "silence", one muted-user item as JSON, and "list", a string array of
     * post items as JSON each; a missing "list" gives an empty post list.
     */
    private fun showReview(bundle: Bundle) {
        val popupView = LayoutInflater.from(context)
            .inflate(R.layout.popup_silence, null, false).apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
            }
        // Slides the panel up from one full parent height below its place to its final position,
        // while X stays at 0.
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 1f,
            Animation.RELATIVE_TO_PARENT, 0f
        )
        translateAnimation.interpolator = AccelerateInterpolator()
        translateAnimation.duration = 200L
        // The panel is added on top of what the container already holds; the close button clears
        // the entire container, not just this panel.
        findViewById<ConstraintLayout>(R.id.container).addView(popupView)
        val silence: Entity3224.ListItem =
            GsonBuilder().create().fromJson(bundle.getString("silence"), Entity3224.ListItem::class.java)
        val list = ArrayList<Entity3226.ListItem>().apply {
            (bundle.getStringArrayList("list") ?: ArrayList<String>())
            .forEach { item ->
                add(GsonBuilder().create().fromJson(item, Entity3226.ListItem::class.java))
            }
        }
        Glide.with(context).load(silence.appUserCover).into(popupView.findViewById<CircleImageView>(R.id.user_icon))
        popupView.findViewById<AppCompatTextView>(R.id.user_name).text = silence.appUserName
        // Remaining mute time; anything over 31 days is shown as permanent
        val time = (silence.deadTime?.time ?: 0L ) - System.currentTimeMillis()
        if(time>0){
            popupView.findViewById<AppCompatTextView>(R.id.user_status).apply {
                text = time.div(1000).let { second ->
                    if(second > 31 * 24 * 3600){
                        "永久禁言"
                    }else{
                        // Only the largest nonzero unit is shown. For example, 90,061,000 ms left
                        // gives second 90061, hour 25 and day 1, so the text names 1 day;
                        // 3,599,000 ms gives hour 0 and minute 59, so it names 59 minutes.
                        second.div(3600).let { hour ->
                            val day = hour.div(24)
                            val h = hour.rem(24)
                            val minute = second.div(60).rem(60)
                            val s = second.rem(60)
                            if(day>0){
                                "还有${day}天解除禁言"
                            }else if(h>0){
                                "还有${h}小时解除禁言"
                            }else if(minute>0){
                                "还有${minute}分钟解除禁言"
                            }else{
                                "还有${s}秒解除禁言"
                            }
                        }
                    }
                }
            }
        }
        popupView.findViewById<AppCompatImageView>(R.id.btn_end).setOnClickListener {
            findViewById<ConstraintLayout>(R.id.container).removeAllViews()
        }
        popupView.findViewById<AppCompatTextView>(R.id.release).setOnClickListener {
            // Only asks the view model to release the mute; the panel is not closed here.
            viewModel.release(silence)
        }
        popupView.findViewById<RecyclerView>(R.id.rc_silence).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = ManagerSilenceAdapter(
                context = context,
                onClick = object : ManagerSilenceAdapter.OnItemClicked {
                    // Posts only position and list, the same shape the reports panel sends, so
                    // both panels share one image viewer.
                    override fun onImageClicked(position: Int, list: ArrayList<String>, view: View) {
                        viewModel.needShowImages.postValue(Bundle().apply {
                            putInt("position",position)
                            putStringArrayList("list",list)
                        })
                    }
                }
            ).apply {
                items.addAll(list)
            }
            // The items were added after the adapter was built, so it is told once to redraw them
            // all.
            adapter?.notifyDataSetChanged()
        }
        popupView.startAnimation(translateAnimation)
    }

    /**
     * Opens the reports panel and loads its first page. The scroll listener, the refresh listener,
     * the listGet observer and both paging helpers find views through this popupView, so they act
     * on the panel opened most recently.
     */
    private fun showPopupView() {
        val popupView = LayoutInflater.from(context)
            .inflate(R.layout.popup_review, null, false).apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
            }
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 1f,
            Animation.RELATIVE_TO_PARENT, 0f
        )
        translateAnimation.interpolator = AccelerateInterpolator()
        translateAnimation.duration = 200L
        findViewById<ConstraintLayout>(R.id.container).addView(popupView)
        popupView.findViewById<AppCompatImageView>(R.id.btn_close).setOnClickListener {
            findViewById<ConstraintLayout>(R.id.container).removeAllViews()
        }

        popupView.findViewById<RecyclerView>(R.id.rc_review).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // checkDo and onReview do nothing here. Image taps go to the shared viewer, and onGoTo
            // opens the forum detail screen with the report's resourceId as postId.
            adapter = ReportListAdapter(context,
                        true,
                        object : ReportListAdapter.OnItemDataClicked {
                            override fun checkDo() {
                            }

                            override fun onReview(da: Entity3230.SchoolTipListItem) {
                            }

                            override fun onImageClick(
                                position: Int,
                                list: ArrayList<String>,
                                view: View
                            ) {
                                viewModel.needShowImages.postValue(
                                    Bundle().apply {
                                        putInt("position", position)
                                        putStringArrayList("list", list)
                                    })
                            }

                            override fun onGoTo(da: Entity3230.SchoolTipListItem) {
                                viewModel.changeActivity(ACTIVITIES.ForumDetail.activity, Bundle().apply {
                                    putLong("postId",da.resourceId)
                                })
                            }

                        })
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // When scrolling stops with the last item fully visible, the next page is
                    // requested. With 10 items, size - 2 is 8, so only position 9 passes the
                    // check.
                    val lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (lastItemPosition > (popupView.findViewById<RecyclerView>(R.id.rc_review).adapter as ReportListAdapter).items.size - 2) {
                            getMore(popupView)
                        }
                    }
                }
            })
        }
        // Pulling down restarts paging from page 1.
        popupView.findViewById<SmartRefreshLayout>(R.id.sr_refresh).setOnRefreshListener {
            initList(popupView)
        }
        // This observer is tied to the activity lifecycle, not to the popup, and it always finds
        // the views through this popup instance; the one of an earlier popup is removed first.
        viewModel.listGet.removeObservers(this)
        viewModel.listGet.observe(this, {
            // A null result means the request failed. The page number is rolled back so the next
            // scroll asks for the same page again, and a pull in progress is finished as failed.
            if(it==null){
                viewModel.pageNo --
                if (popupView.findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing) {
                    popupView.findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(false)
                }
                (popupView.findViewById<RecyclerView>(R.id.rc_review).adapter as ReportListAdapter).finishLoadMore(false)
                return@observe
            }
            if (popupView.findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing) {
                popupView.findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(true)
            }
            // On page 1 the old rows are dropped first, so a refresh replaces the list instead of
            // appending to it; an empty first page still calls format on the now empty list.
            if (viewModel.pageNo == 1) {
                (popupView.findViewById<RecyclerView>(R.id.rc_review).adapter as ReportListAdapter).orientList.clear()
                if(it.size == 0){
                    (popupView.findViewById<RecyclerView>(R.id.rc_review).adapter as ReportListAdapter).format()
                }
            }
            if (it.size > 0) {
                (popupView.findViewById<RecyclerView>(R.id.rc_review).adapter as ReportListAdapter).orientList.addAll(it)
                (popupView.findViewById<RecyclerView>(R.id.rc_review).adapter as ReportListAdapter).format()
            }
            // Compares against totalPage from the view model to choose between the no-more footer
            // and a finished load that allows another page.
            if (viewModel.pageNo >= viewModel.totalPage) {
                (popupView.findViewById<RecyclerView>(R.id.rc_review).adapter as ReportListAdapter).finishNoMore()
            } else {
                (popupView.findViewById<RecyclerView>(R.id.rc_review).adapter as ReportListAdapter).finishLoadMore(
                    true
                )
            }
            // An empty page is not counted, so the next scroll asks for the same page number
            // again. After an empty page 1, pageNo is left at 0 and getMore then asks for page 1.
            if(it.size == 0){
                viewModel.pageNo--
            }
        })

        popupView.startAnimation(translateAnimation)

        initList(popupView)
    }

    /**
     * Resets paging to page 1 and marks the adapter as loading before the request, so the
     * observer's page-1 branch clears the old rows when the result arrives.
     */
    private fun initList(popupView: View) {
        viewModel.pageNo = 1
        (popupView.findViewById<RecyclerView>(R.id.rc_review).adapter as ReportListAdapter).startLoadMore()
        viewModel.getList()
    }

    /**
     * Advances pageNo before the request; the observer takes the step back if the page fails or is
     * empty.
     */
    private fun getMore(popupView: View) {
        viewModel.pageNo++
        (popupView.findViewById<RecyclerView>(R.id.rc_review).adapter as ReportListAdapter).startLoadMore()
        viewModel.getList()
    }

    /**
     * Setting the lifecycle owner lets LiveData used in the layout's bindings update the views.
     * The status bar style for this screen is chosen here too.
     */
    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    /**
     * Bound to the layout as its event handler. onEvent matches the clicked view against the back
     * button and ignores every other view.
     */
    inner class ManagerEvent {
        fun onEvent(v: View) {
            when (v) {
                findViewById<AppCompatImageView>(R.id.back) -> onBackPressed()
            }
        }

    }
}
