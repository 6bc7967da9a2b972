/*
 * Builds the home tab of the main page: a pull-to-refresh screen with a stacked banner carousel, a
 * sideways icon grid, a collapsing app bar and a child fragment below them. Manifest meta-data
 * (bottomType, moveBackGround, banner_stand, banner_duration) selects the header variant and the
 * banner timings. MainViewModel loads the data and publishes it through LiveData; the observers
 * registered here fill the adapters, move the indicators and turn results into activity changes
 * through activityViewModel. Icon taps go through onIcon, which stores a title field first and
 * then asks the view model, whose observer later reads that field. viewModel must be assigned
 * before initView and initData run.
 */
package com.renrador.luoyiwangluo.activities.mainPage.fragments.main

import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.renrador.generalutils.LogerUtils
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.activities.mainPage.fragments.BaseMainFragment
import com.renrador.luoyiwangluo.activities.mainPage.fragments.MainType
import com.renrador.luoyiwangluo.activities.webView.WebViewReaderActivity
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.dataBeans.Entity1305
import com.renrador.luoyiwangluo.databinding.FragmentHomeMainBinding
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.PermissionUtils
import com.renrador.luoyiwangluo.tools.adapter.BannerAdapter
import com.renrador.luoyiwangluo.tools.adapter.IconAdapter
import com.renrador.mvvm.tools.StatusBarUtils
import com.renrador.selfview.CountView
import com.renrador.selfview.LinnerIndicator
import com.renrador.selfview.ScrollerIndicator
import com.renrador.selfview.StackLayoutManager
import com.renrador.selfview.StackSnapHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import java.util.ArrayList

import kotlin.math.abs

/**
 * Holds the titles picked by the last icon tap so that observers firing later, after the view
 * model answers, can pass them to the next screen.
 */
class MainFragment : BaseMainFragment() {
    /**
     * Set in onCreateView. Later methods reach views through requireView().findViewById, so the
     * binding itself is only used for its viewModel, event and lifecycle owner.
     */
    lateinit var dataBinding: FragmentHomeMainBinding
    @Suppress("PrivatePropertyName")
    private var innerNote :String? = null
    /**
     * Header variant read from the moveBackGround meta-data: 1 hides the background picture and
     * fixes topAlpha at 1; 2 shows a picture and fades topAlpha with the app bar; 3 does the same
     * and also moves the picture with the app bar offset. Stays 1 until initView reads it.
     */
    private var backgroundType = 1
    /**
     * Title for the office web page; icon "1" replaces it with the icon's note before calling
     * loadOfficeUrl, so the officeUrl observer reads the new value.
     */
    private var officeTitle = "官网"
    /**
     * Title for the open-class screen, set by icon "15" before checkIfOpenClassMember and read by
     * the toOpenClass observer.
     */
    var openClassNote = "公开课"
    /**
     * Assigned in onViewCreated; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MainViewModel
    /**
     * Setting viewLifecycleOwner lets the layout's LiveData expressions update while the view
     * exists and stop with it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBinding = FragmentHomeMainBinding.inflate(inflater)
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

    /**
     * Binds the view model and a MainEvent handler into the layout, applies bottomType to the more
     * button, then runs initView before initData so every observer is registered before the first
     * loads start.
     */
    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getViewModel(MainViewModel::class.java)
        dataBinding.viewModel = viewModel
        dataBinding.event = MainEvent()

        // bottomType 1 hides the more button and 2 shows it; any other value, including a missing
        // key that getInt reads as 0, leaves the visibility from the layout.
        val type = context!!.packageManager.getApplicationInfo(PermissionUtils.packageName,PackageManager.GET_META_DATA)
            .metaData.getInt("bottomType")

        when(type){
            1 -> {
                requireView().findViewById<AppCompatImageView>(R.id.more).visibility = View.GONE
            }
            2 -> {
                requireView().findViewById<AppCompatImageView>(R.id.more).visibility = View.VISIBLE
            }
        }

        initView()
        initData()
    }

    /**
     * Sizes the status-bar spacer, applies the header variant, wires pull-to-refresh and registers
     * the navigation observers; app bar, banner and icon setup are delegated to their own methods.
     */
    private fun initView() {
        val statusView = requireView().findViewById<View>(R.id.status_bar)
        val layoutParams = requireView().findViewById<View>(R.id.status_bar).layoutParams
        // Gives the spacer the system status bar height so the toolbar content starts below it.
        layoutParams.height = StatusBarUtils.getStatusBarHeight(context!!)
        statusView.layoutParams = layoutParams
        // A missing key gives 0, which matches no branch below and leaves the picture, its size
        // and topAlpha as the layout sets them.
        backgroundType = activity!!.packageManager.getApplicationInfo(activity!!.packageName, PackageManager.GET_META_DATA)
            .metaData.getInt("moveBackGround")
        LogerUtils.e("当前backfougned= $backgroundType")
        when(backgroundType){
            1 -> {
                // The picture's height is cut to one pixel as well as hidden, and the app bar
                // listener never changes topAlpha for this variant.
                viewModel.showBackImage.postValue(DataBinding.Visible.Gone)
                requireView().findViewById<AppCompatImageView>(R.id.background_picture).layoutParams.height = 1
                viewModel.topAlpha.postValue(1f)
            }
            2 -> {
                viewModel.showBackImage.postValue(DataBinding.Visible.Visible)
                viewModel.topAlpha.postValue(0f)
                // Variants 2 and 3 run identical steps: show the picture, start topAlpha at 0 and
                // size the picture to the full screen width while keeping the drawable's aspect
                // ratio.
                val options = BitmapFactory.Options()
                val bitmap = BitmapFactory.decodeResource(this.resources,R.drawable.home_banner_bg,options)
                val height = bitmap.height
                val width = bitmap.width
                // Multiplying before dividing keeps integer precision: a decoded bitmap 750 wide
                // and 400 high on a 1080-pixel-wide screen gives 400 * 1080 / 750 = 576.
                val pictureHeight = height * resources.displayMetrics.widthPixels / width
                requireView().findViewById<AppCompatImageView>(R.id.background_picture).layoutParams.height = pictureHeight
                requireView().findViewById<AppCompatImageView>(R.id.background_picture).layoutParams.width = resources.displayMetrics.widthPixels
            }
            // Same sizing as variant 2; the difference lives in initAppbarLayoutMove, where
            // variant 3 also shifts the picture by the app bar offset.
            3 -> {
                viewModel.showBackImage.postValue(DataBinding.Visible.Visible)
                viewModel.topAlpha.postValue(0f)
                val options = BitmapFactory.Options()
                val bitmap = BitmapFactory.decodeResource(this.resources,R.drawable.home_banner_bg,options)
                val height = bitmap.height
                val width = bitmap.width
                val pictureHeight = height * resources.displayMetrics.widthPixels / width
                requireView().findViewById<AppCompatImageView>(R.id.background_picture).layoutParams.height = pictureHeight
                requireView().findViewById<AppCompatImageView>(R.id.background_picture).layoutParams.width = resources.displayMetrics.widthPixels
            }

        }
        // A pull reruns initData; the spinner is closed by the contentData observer, not here.
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setOnRefreshListener(object:
        OnRefreshListener{
            override fun onRefresh(it: RefreshLayout) {
                initData()
            }
        })
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setEnableLoadMore(false)
        initAppbarLayoutMove()
        initBanner()
        initIcon()
        // Finishes the refresh with the emitted value only while a pull is in progress, so loads
        // not started by a pull leave the refresh layout alone.
        viewModel.contentData.observe(viewLifecycleOwner, Observer {
            if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing)
                requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(it)
        })
        viewModel.msgCount.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<CountView>(R.id.count).setText(it)
        })

        viewModel.errorFound.observe(viewLifecycleOwner, Observer {
            activityViewModel.showToast(it)
        })

        // Each emitted URL opens the web reader in OfficeUrl mode, titled with officeTitle, the
        // note of the icon tapped last.
        viewModel.officeUrl.observe(viewLifecycleOwner, Observer {
            activityViewModel.changeActivity(ACTIVITIES.WEB.activity, Bundle().apply {
                putInt("type", WebViewReaderActivity.Type.OfficeUrl.ordinal)
                putString("title", officeTitle)
                putString("url", it)
            }, false)
        })
        // Null emissions are ignored; the result's admin flag is forwarded as isManager.
        viewModel.toOpenClass.observe(viewLifecycleOwner, Observer {
            if (it != null){
                activityViewModel.changeActivity(ACTIVITIES.OpenClass.activity,Bundle().apply {
                    putInt("isManager",it.admin)
                    putString("title",openClassNote)
                })
            }
        })
        // Opens inner resources only when authority equals 1; any other value shows a no-access
        // toast. The title extra is added only when innerNote was set.
        viewModel.canGoInto.observe(viewLifecycleOwner, Observer {
            if (it != null){
                if (it.authority == 1) {
                    activityViewModel.changeActivity(ACTIVITIES.InnerSource.activity, Bundle().apply {
                        if (innerNote != null){
                            putString("title", innerNote)
                        }
                        putInt("isManager", it.admin)
                    })
                } else
                    activityViewModel.showToast("无访问权限！！")
            }
        })

        // true maps to isManager 1 and false to 0. The title comes from the view model's
        // openClassNote, not from this fragment's field of the same name.
        viewModel.isOnLine.observe(viewLifecycleOwner, Observer {
            activityViewModel.changeActivity(ACTIVITIES.OnLineClass.activity,Bundle().apply {
                putString("title",viewModel.openClassNote)
                putBoolean("isOnline",true)
                putInt("isManager",if (it) 1 else 0)
            }, false)
        })

    }

    /**
     * Installs the icon adapter once, with clicks routed into onIcon; the iconData observer then
     * picks a one- or two-row grid and refills the adapter on each emission.
     */
    private fun initIcon() {
        requireView().findViewById<RecyclerView>(R.id.rc_icon)
            .adapter = IconAdapter(context!!,object :IconAdapter.OnItemAction{
            override fun onItemClicked(bean: Entity1305.IconBean) {
                onIcon(bean.name,bean.note,bean.contentType)
            }
        })


        viewModel.iconData.observe(viewLifecycleOwner, Observer {
            val list = ArrayList<Entity1305.IconBean>(it.size)
            // More than eight icons switch to a two-row layout.
            if (it.size > 8) {
                // index is the column count, n / 2 rounded up. With 9 icons index is 5 and list
                // becomes 0,5,1,6,2,7,3,8,4; a horizontal two-span grid fills each column top then
                // bottom, so the top row shows icons 0 to 4 and the bottom row 5 to 8 in their
                // original order.
                val index = it.size / 2 + it.size % 2
                for (j in 0 until index) {
                    list.add(2 * j, it[j])
                    // For an odd count the last column has no bottom item: with 9 icons, j = 4
                    // reads it[9], which throws and is swallowed, so that column keeps one icon.
                    try {
                        list.add(2 * j + 1, it[j + index])
                    } catch (e: Exception) {
                    }
                }
                // Two spans with horizontal orientation give two rows that scroll sideways.
                requireView().findViewById<RecyclerView>(R.id.rc_icon)
                    .layoutManager = GridLayoutManager(
                    context!!,
                    2,
                    GridLayoutManager.HORIZONTAL, false
                ).apply {
                    isUsingSpansToEstimateScrollbarDimensions =
                        true
                }
                val adapter =
                    (requireView().findViewById<RecyclerView>(R.id.rc_icon).adapter as IconAdapter)
                // The adapter receives the list's current pixel width before the refill is bound.
                adapter.rcWidth =
                    requireView().findViewById<RecyclerView>(R.id.rc_icon).width
                (requireView().findViewById<RecyclerView>(R.id.rc_icon).adapter as IconAdapter).datas.clear()
                (requireView().findViewById<RecyclerView>(R.id.rc_icon).adapter as IconAdapter).datas.addAll(
                    list
                )
                (requireView().findViewById<RecyclerView>(R.id.rc_icon).adapter as IconAdapter).notifyDataSetChanged()
                // The first argument is a fifth of the list width times the columns beyond five:
                // width 1000 and 7 columns give 200 * 2 = 400, and 5 or fewer columns give zero or
                // less. The second is the column count.
                requireView().findViewById<ScrollerIndicator>(R.id.si_icon)
                    .setView(
                        requireView().findViewById<RecyclerView>(R.id.rc_icon).width / 5 * (index - 5),
                        index
                    )
                // Syncs the indicator with the current offset so a refill does not leave it at an
                // old position.
                requireView().findViewById<ScrollerIndicator>(R.id.si_icon)
                    .refreshView(
                        requireView().findViewById<RecyclerView>(R.id.rc_icon)
                            .computeHorizontalScrollOffset()
                    )
            } else {
                // Eight or fewer icons stay in one row in their original order, so the column
                // count equals the icon count.
                requireView().findViewById<RecyclerView>(R.id.rc_icon)
                    .layoutManager = GridLayoutManager(
                    context!!,
                    1,
                    GridLayoutManager.HORIZONTAL, false
                ).apply {
                    isUsingSpansToEstimateScrollbarDimensions =
                        true
                }
                val adapter =
                    (requireView().findViewById<RecyclerView>(R.id.rc_icon).adapter as IconAdapter)
                adapter.rcWidth =
                    requireView().findViewById<RecyclerView>(R.id.rc_icon).width
                (requireView().findViewById<RecyclerView>(R.id.rc_icon).adapter as IconAdapter).datas.clear()
                (requireView().findViewById<RecyclerView>(R.id.rc_icon).adapter as IconAdapter).datas.addAll(it)
                (requireView().findViewById<RecyclerView>(R.id.rc_icon).adapter as IconAdapter).notifyDataSetChanged()
                requireView().findViewById<ScrollerIndicator>(R.id.si_icon)
                    .setView(
                        requireView().findViewById<RecyclerView>(R.id.rc_icon).width / 5 * (it.size - 5),
                        it.size
                    )
                requireView().findViewById<ScrollerIndicator>(R.id.si_icon)
                    .refreshView(
                        requireView().findViewById<RecyclerView>(R.id.rc_icon)
                            .computeHorizontalScrollOffset()
                    )
            }
            // Moves the indicator with every horizontal scroll, using the offset the list
            // computes.
            requireView().findViewById<RecyclerView>(R.id.rc_icon)
                .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        requireView().findViewById<ScrollerIndicator>(R.id.si_icon)
                            .refreshView(recyclerView.computeHorizontalScrollOffset())
                    }
                })
        })
        // Called after the observer is registered, so icons it publishes reach the adapter.
        viewModel.showCachedIcons()

    }

    /**
     * Maps an icon's name code to a destination, using note as the screen title. Some codes send a
     * title only when note is non-null, others fall back to a fixed default; codes not listed,
     * such as "9", do nothing. contentType is used only by "99".
     */
    private fun onIcon(value: String?, note : String?, contentType: String?=null) {
        when(value){
            "1" -> {
                // Stored before the load so the officeUrl observer, which fires later, opens the
                // page with this title.
                officeTitle = note ?: "官网"
                viewModel.loadOfficeUrl()
            }
            "2" -> {
                activityViewModel.changeActivity(ACTIVITIES.ShowRoom.activity, Bundle().apply {
                    note?.let {
                        putString("title",it)
                    }
                }, false)
            }
            "3" -> {
                activityViewModel.changeActivity(ACTIVITIES.AskForQuestions.activity, Bundle().apply {
                    note?.let {
                        putString("title",it)
                    }
                }, false)
            }
            "4" -> {
                activityViewModel.changeActivity(ACTIVITIES.SignUp.activity, Bundle().apply {
                    putString("title",note ?: "报名")
                }, false)
            }
            "5" -> {
                // Opens nothing directly; the isOnLine observer starts the online class when the
                // view model answers.
                viewModel.checkIsOnlineManager()
            }
            "6" -> {
                activityViewModel.changeActivity(ACTIVITIES.Classes.activity, Bundle().apply {
                    note?.let {
                        putString("title",it)
                    }
                }, false)
            }
            "7" -> {
                activityViewModel.changeActivity(ACTIVITIES.Live.activity, null, false)
            }
            "8" -> {
                activityViewModel.changeActivity(ACTIVITIES.NewsList.activity, Bundle().apply {
                    note?.let {
                        putString("title",it)
                    }
                }, false)
            }
            "10" -> {
                activityViewModel.changeActivity(ACTIVITIES.CoursewareList.activity, Bundle().apply {
                    note?.let {
                        putString("title",it)
                    }
                }, false)
            }
            "11" -> {
                activityViewModel.changeActivity(ACTIVITIES.VideoList.activity, Bundle().apply {
                    note?.let {
                        putString("title",it)
                    }
                }, false)
            }
            "12" -> {
                activityViewModel.changeActivity(ACTIVITIES.Information.activity, Bundle().apply {
                    note?.let {
                        putString("title",it)
                    }
                }, false)
            }
            "13" -> {
                activityViewModel.changeActivity(ACTIVITIES.HomeSchool.activity, Bundle().apply {
                    putString("title",note ?: "家校通")
                }, false)
            }
            "14" -> {
                activityViewModel.changeActivity(ACTIVITIES.Forum.activity, Bundle().apply {
                    putString("title",note ?: "学习圈")
                }, false)
            }
            "15" -> {
                // Stored before the membership check because the toOpenClass observer reads it
                // when the answer arrives.
                openClassNote = note ?: "公开课"
                checkAndShowOpenClass()
            }
            "16" -> {
                // Stored before the check; the canGoInto observer adds it as the title only when
                // it is non-null.
                innerNote = note
                checkIfHasInner()
            }
            "99" -> {
                // Custom link: contentType carries the URL, and null becomes an empty string.
                activityViewModel.changeActivity(ACTIVITIES.WEB.activity, Bundle().apply {
                    putInt("type", WebViewReaderActivity.Type.Self.ordinal)
                    putString("title",note ?: "自定义")
                    putString("url",contentType ?: "")
                })
            }
        }
    }

    /**
     * The answer arrives on toOpenClass, whose observer opens the screen.
     */
    private fun checkAndShowOpenClass() {
        viewModel.checkIfOpenClassMember()
    }

    /**
     * Only reads innerPermission; the result is delivered through canGoInto, whose observer checks
     * authority and uses innerNote.
     */
    private fun checkIfHasInner() {
        viewModel.innerPermission
    }

    /**
     * Sets the carousel timing from meta-data, attaches the stack layout and snapping, syncs the
     * header color and dot indicator with the settled banner, and refills the adapter from
     * bannerData.
     */
    private fun initBanner() {
        // banner_stand, 10 when the key is absent, goes to the view model's timer count.
        viewModel.setTimeCountTimes(context!!.packageManager.getApplicationInfo(PermissionUtils.packageName,PackageManager.GET_META_DATA)
            .metaData.getInt("banner_stand",10))
        StackSnapHelper().attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.rc_banner))
        requireView().findViewById<RecyclerView>(R.id.rc_banner).layoutManager = StackLayoutManager().apply {
            // banner_duration is read in tenths: the default 3 becomes 0.3.
            duration = context!!.packageManager.getApplicationInfo(PermissionUtils.packageName,PackageManager.GET_META_DATA)
                .metaData.getInt("banner_duration",3).toFloat() / 10
        }
            requireView().findViewById<RecyclerView>(R.id.rc_banner)
            .adapter = BannerAdapter(context!!,object :BannerAdapter.OnItemAction{
            // A tap opens the web reader in Banner mode with the banner's content as the URL,
            // empty when null.
            override fun onItemClicked(data: Entity1305.BannerBean) {
                activityViewModel.changeActivity(ACTIVITIES.WEB.activity, Bundle().apply {
                    putInt("type", WebViewReaderActivity.Type.Banner.ordinal)
                    putString("url",data.content ?: "")
                })
            }
        })
        requireView().findViewById<RecyclerView>(R.id.rc_banner)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // totalDX is the sideways distance scrolled since the last settle. The three
                // colors belong to the current banner and its neighbours and all start as
                // colorPrimary until the first settle.
                var totalDX = 0
                var preColor = ContextCompat.getColor(context!!,R.color.colorPrimary)
                var nextColor = ContextCompat.getColor(context!!, R.color.colorPrimary)
                var currentColor = ContextCompat.getColor(context!!, R.color.colorPrimary)
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        // On settle the distance resets, and the layout manager's child at index 1
                        // is taken as the current banner; its position and the adapter's item
                        // count go to bannerNext, and the three colors, indicator dot and
                        // imageColor are refreshed. Without such a child only the reset happens.
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            totalDX = 0
                            val layoutManager = recyclerView.layoutManager
                            var current = 0
                            if (layoutManager != null) {
                                val child = layoutManager.getChildAt(1)
                                if (child != null) {
                                    current = layoutManager.getPosition(child)
                                    requireView().findViewById<RecyclerView>(R.id.rc_banner).adapter?.let { bannerAdapter ->
                                        viewModel.bannerNext(
                                            current,
                                            bannerAdapter.itemCount)
                                    }
                                    preColor = (requireView().findViewById<RecyclerView>(R.id.rc_banner).adapter!! as BannerAdapter)
                                        .getPreviousBitmapColor(current)
                                    nextColor = (requireView().findViewById<RecyclerView>(R.id.rc_banner).adapter!! as BannerAdapter)
                                        .getNextBitmapColor(current)
                                    currentColor = (requireView().findViewById<RecyclerView>(R.id.rc_banner).adapter!! as BannerAdapter)
                                        .getBitmapColor(current)
                                    requireView().findViewById<LinnerIndicator>(R.id.ic_banner).setSelected(
                                        if (current >= requireView().findViewById<LinnerIndicator>(R.id.ic_banner).getCount()) current % 2 else current
                                    )
                                    viewModel.imageColor.postValue(currentColor)
                                }
                            }
                        }
                    }
                }
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    totalDX += dx
                    // blend each channel towards the neighbouring banner colour by the scrolled fraction
                    val color = if (totalDX > 0) {
                        // Each channel moves from currentColor toward nextColor by the scrolled
                        // fraction of the width: red 200 to 100 with width 1000 and 250 scrolled
                        // gives 200 + (-100 * 250) / 1000 = 175. Integer division truncates, and
                        // alpha stays 0xFF.
                        Color.argb(
                            0xFF,
                            (currentColor and 0x00FF0000 shr 16) + ((nextColor and 0x00FF0000 shr 16) - (currentColor and 0x00FF0000 shr 16)) *
                                    totalDX / recyclerView.width,
                            (currentColor and 0x0000FF00 shr 8) + ((nextColor and 0x0000FF00 shr 8) - (currentColor and 0x0000FF00 shr 8)) *
                                    totalDX / recyclerView.width,
                            (currentColor and 0x000000FF) + ((nextColor and 0x000000FF) - (currentColor and 0x000000FF)) *
                                    totalDX / recyclerView.width
                        )
                    }else if (totalDX < 0) {
                        // Negative totalDX blends toward preColor, using the absolute distance as
                        // the fraction.
                        Color.argb(
                            0xFF,
                            (currentColor and 0x00FF0000 shr 16) + ((preColor and 0x00FF0000 shr 16) - (currentColor and 0x00FF0000 shr 16)) *
                                    abs(totalDX) / recyclerView.width,
                            (currentColor and 0x0000FF00 shr 8) + ((preColor and 0x0000FF00 shr 8) - (currentColor and 0x0000FF00 shr 8)) *
                                    abs(totalDX) / recyclerView.width,
                            (currentColor and 0x000000FF) + ((preColor and 0x000000FF) - (currentColor and 0x000000FF)) *
                                    abs(totalDX) / recyclerView.width
                        )
                    }else{
                        // No movement since the last settle keeps the current banner's color.
                        currentColor
                    }
                    // Posted on every scroll callback, so the header color follows the finger.
                    viewModel.imageColor.postValue(color)
                }
            })
        // Scrolls to each position the view model publishes; when that scroll settles, the idle
        // handler reports the new position back to bannerNext.
        viewModel.bannerPosition.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<RecyclerView>(R.id.rc_banner).smoothScrollToPosition(it)
        })
        viewModel.bannerData.observe(viewLifecycleOwner, Observer {
            (requireView().findViewById<RecyclerView>(R.id.rc_banner).adapter!! as BannerAdapter).datas.clear()
            (requireView().findViewById<RecyclerView>(R.id.rc_banner).adapter!! as BannerAdapter).datas.addAll(it)
            // Two banners are stored twice, giving four adapter items, while the indicator below
            // still receives the original count of 2.
            if (it.size == 2){
                (requireView().findViewById<RecyclerView>(R.id.rc_banner).adapter!! as BannerAdapter).datas.addAll(it)
            }
            (requireView().findViewById<RecyclerView>(R.id.rc_banner).adapter!! as BannerAdapter).notifyDataSetChanged()
            // With one banner or none the indicator count is left unchanged and the carousel is
            // not restarted.
            if (it.size > 1){
                requireView().findViewById<LinnerIndicator>(R.id.ic_banner).setCount(it.size)
                //手动切换到第一张
                //注意！！！下面方法要在数据更改之后使用
                if (requireView().findViewById<RecyclerView>(R.id.rc_banner).layoutManager?.childCount == 0 ||
                    requireView().findViewById<RecyclerView>(R.id.rc_banner).layoutManager?.childCount == 2){
                    requireView().findViewById<LinnerIndicator>(R.id.ic_banner).setSelected(0)
                    viewModel.bannerNext(0, it.size)
                }

            }
        })
        // Called after the observers are registered, so cached banners reach the adapter.
        viewModel.showCachedBanners()
    }

    /**
     * Public because the pull-to-refresh listener calls it. The values read from pageContent and
     * unReadMessage are discarded. The child fragment follows the user's homePageType, 2 when
     * there is no user.
     */
    fun initData() {
        viewModel.pageContent
        viewModel.unReadMessage
        val currentUser = AppHolder.currentUser
        initFragment(currentUser?.homePageType ?: 2)
    }

    /**
     * Both branches set the manager button from ifConsoleAdmin; managerType is not changed here,
     * only by the app bar listener.
     */
    private fun initFragment(type: Int) {
        when(type){
            1 -> {
                childFragmentManager.beginTransaction()
                    .replace(com.renrador.www.bayimeishu.R.id.fragment_container, MainType.CareFullyChosen.fragment,null).commit()
                viewModel.showClose.postValue(DataBinding.Visible.Gone)
                if (AppHolder.currentUser?.ifConsoleAdmin == 1){
                    viewModel.showManager.postValue(DataBinding.Visible.Visible)
                    viewModel.managerText.postValue("控制台管理")
                }else{
                    viewModel.showManager.postValue(DataBinding.Visible.Gone)
                }
            }
            else -> {
                // Every other type shows the Forum fragment marked fromMain and shows the close
                // bar.
                childFragmentManager.beginTransaction()
                    .replace(com.renrador.www.bayimeishu.R.id.fragment_container, MainType.Forum.fragment, Bundle().apply {
                        putBoolean("fromMain",true)
                    }).commit()
                viewModel.showClose.postValue(DataBinding.Visible.Visible)
                if (AppHolder.currentUser?.ifConsoleAdmin == 1){
                    viewModel.showManager.postValue(DataBinding.Visible.Visible)
                    viewModel.managerText.postValue("控制台管理")
                }else{
                    viewModel.showManager.postValue(DataBinding.Visible.Gone)
                }
            }
        }
    }

    /**
     * Reacts to each app bar offset: moves the variant 3 picture, fades the top bar, and for the
     * forum home page switches buttons, managerType and text colors between the collapsed and open
     * states.
     */
    @Suppress("DEPRECATION")
    private fun initAppbarLayoutMove() {
        requireView().findViewById<AppBarLayout>(R.id.appbar).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener{
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (backgroundType == 3)
                    // The offset grows negative while collapsing, so the picture moves up together
                    // with the bar.
                    requireView().findViewById<AppCompatImageView>(R.id.background_picture).translationY = verticalOffset.toFloat()
                val absOffset = Math.abs(verticalOffset)
                val totalScrollRange = appBarLayout.totalScrollRange
                if (backgroundType != 1) {
                    // Fraction collapsed: an offset of -150 with a scroll range of 300 gives 0.5,
                    // and full collapse gives 1.
                    viewModel.topAlpha.postValue(absOffset.toFloat() / totalScrollRange.toFloat())
                }
                if (AppHolder.currentUser?.homePageType == 2){
                    // Fully collapsed: forum admins get the manager button with managerType 2; for
                    // others it is hidden and managerType keeps its previous value. Find-all gives
                    // way to send and search.
                    if (absOffset == totalScrollRange){
                        if (AppHolder.currentUser?.ifForumAdmin == 1){
                            viewModel.showManager.postValue(DataBinding.Visible.Visible)
                            viewModel.managerText.postValue("管理")
                            viewModel.managerType = 2
                        }else{
                            viewModel.showManager.postValue(DataBinding.Visible.Gone)
                        }
                        viewModel.showFindAll.postValue(DataBinding.Visible.Gone)
                        viewModel.showSendAndSearch.postValue(DataBinding.Visible.Visible)
                    }else {
                        viewModel.showFindAll.postValue(DataBinding.Visible.Visible)
                        viewModel.showSendAndSearch.postValue(DataBinding.Visible.Gone)
                        // sub_title gets the big text color first; the screen-position check below
                        // may switch it to white.
                        requireView().findViewById<AppCompatTextView>(R.id.sub_title)
                            .setTextColor(ContextCompat.getColor(context!!,R.color.color_big_text))
                        if (AppHolder.currentUser?.ifConsoleAdmin == 1) {
                            viewModel.showManager.postValue(DataBinding.Visible.Visible)
                            viewModel.managerText.postValue("控制台管理")
                            // Below full collapse the button leads to the console, so managerType
                            // is 1.
                            viewModel.managerType = 1
                        } else {
                            viewModel.showManager.postValue(DataBinding.Visible.Gone)
                        }
                        LogerUtils.e("picture.bottom ==${requireView().findViewById<AppCompatImageView>(R.id.background_picture)
                            .bottom}     &&&&&&&&&     close.bottom = ${requireView().findViewById<MaterialToolbar>(R.id.close).bottom}")
                        val pos = IntArray(2)
                        requireView().findViewById<AppCompatImageView>(R.id.background_picture).getLocationOnScreen(pos)
                        val pos2 = IntArray(2)
                        requireView().findViewById<MaterialToolbar>(R.id.close).getLocationOnScreen(pos2)
                        LogerUtils.e("picture.bottom ==${pos[1] + requireView().findViewById<AppCompatImageView>(R.id.background_picture).height}     &&&&&&&&&     close.bottom = ${pos2[1] + requireView().findViewById<MaterialToolbar>(R.id.close).height}")
                        // Compares screen bottoms: a picture at y 0 and 600 high ends at 600, a
                        // toolbar at y 60 and 150 high ends at 210, and 600 > 210 means the
                        // picture still lies behind the toolbar, so the texts turn white.
                        if ((pos[1] + requireView().findViewById<AppCompatImageView>(R.id.background_picture).height) > (pos2[1] + requireView().findViewById<MaterialToolbar>(R.id.close).height)){
                            LogerUtils.e("要显示为白色")
                            requireView().findViewById<TextView>(R.id.send).setTextColor(ContextCompat.getColor(context!!,R.color.white))
                            requireView().findViewById<AppCompatTextView>(R.id.all_forum).setTextColor(ContextCompat.getColor(context!!,R.color.white))
                            requireView().findViewById<AppCompatTextView>(R.id.sub_title).setTextColor(ContextCompat.getColor(context!!,R.color.white))
                        }else{
                            LogerUtils.e("要显示为黑色")
                            requireView().findViewById<TextView>(R.id.send).setTextColor(ContextCompat.getColor(context!!,R.color.color_normal_text))
                            requireView().findViewById<AppCompatTextView>(R.id.all_forum).setTextColor(ContextCompat.getColor(context!!,R.color.color_normal_text))
                            requireView().findViewById<AppCompatTextView>(R.id.sub_title).setTextColor(ContextCompat.getColor(context!!,R.color.color_big_text))
                        }
                    }
                }else {
                    // Other home page types show only the console button, whatever the offset, and
                    // leave the find-all and send-and-search states untouched.
                    if (AppHolder.currentUser?.ifConsoleAdmin == 1) {
                        viewModel.showManager.postValue(DataBinding.Visible.Visible)
                        viewModel.managerText.postValue("控制台管理")
                        viewModel.managerType = 1
                    } else {
                        viewModel.showManager.postValue(DataBinding.Visible.Gone)
                    }
                }
            }
        })
    }

    /**
     * Bound into the layout as event. onEvent compares the clicked view with each view found by
     * id; the first match wins and unmatched views do nothing.
     */
    inner class MainEvent{
        fun onEvent(v : View){
            when(v){
                requireView().findViewById<AppCompatImageView>(R.id.chat) -> activityViewModel.changeActivity(ACTIVITIES.Chat.activity, null, false)
                requireView().findViewById<AppCompatTextView>(R.id.btn_manager) -> {
                    // managerType 1 opens the management console web page with the user's id and
                    // school code as query values (a missing user becomes the text "null"); 2
                    // opens ForumManager; other values do nothing.
                    when(viewModel.managerType){
                        1 -> {
                            activityViewModel.changeActivity(ACTIVITIES.WEB.activity, Bundle().apply {
                                putString("url","https://www.app.example/appServer/static/dist/index.html?userId=${AppHolder.currentUser?.userId}&schoolId=${AppHolder.currentUser?.schoolCode}")
                                putString("title","管理控制台")
                                putInt("type",WebViewReaderActivity.Type.News.ordinal)
                            }, false)
                        }
                        2 -> {
                            activityViewModel.changeActivity(ACTIVITIES.ForumManager.activity)
                        }
                    }
                }
                requireView().findViewById<TextView>(R.id.send) -> activityViewModel.changeActivity(ACTIVITIES.ForumSend.activity)
                // Both the more-forum and all-forum texts open the forum list.
                requireView().findViewById<AppCompatTextView>(R.id.more_forum),requireView().findViewById<AppCompatTextView>(R.id.all_forum) -> activityViewModel.changeActivity(ACTIVITIES.Forum.activity)
                // Shows the plus bubble anchored to the more button itself.
                requireView().findViewById<AppCompatImageView>(R.id.more) -> activityViewModel.showPlusBubble(requireView().findViewById(R.id.more))
            }
        }
    }

}
