/*
 * Shows one course: it reads the course passed as JSON in the intent, fades the collapsing header
 * as it scrolls, and pages through one tab per Fragments value. It also runs a full-screen image
 * viewer with save and locate buttons, and it queues picked images for upload through a bound
 * UploadService. Upload progress and results flow back into per-path LiveData on CourseViewModel.
 * initView reads the lateinit viewModel, so initViewModel must run before it, and setDataBinding
 * must run before initViewModel because that method writes to dataBinding.
 */
package com.renrador.luoyiwangluo.activities.course

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.GsonBuilder
import com.renrador.generalutils.LogerUtils
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.course.fragments.Fragments
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1605
import com.renrador.luoyiwangluo.dataBeans.Entity1921
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheImage
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheImage_
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheSource
import com.renrador.luoyiwangluo.databinding.ActivityCourseBinding
import com.renrador.luoyiwangluo.services.UploadService
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.PagerAdapter
import com.renrador.luoyiwangluo.tools.popup.OnImageExit
import com.renrador.luoyiwangluo.tools.popup.PhotoViewFragments
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.OnAction
import com.renrador.mvvm.tools.StatusBarFormat
import com.renrador.network.uploader.UploadSourceType
import com.renrador.selfview.fixedPager.FixedPager
import com.tencent.qcloud.tim.uikit.utils.NetWorkUtils

import kotlin.math.abs

class CourseActivity : BaseActivity() {

    private lateinit var dataBinding: ActivityCourseBinding
    private lateinit var viewModel: CourseViewModel
    /**
     * Stays null until the service connects, so every uploader?. call made before then is silently
     * skipped.
     */
    private var uploader: UploadService? = null

    /**
     * Turns upload events into state for each path: progress sets the percent, failure sets -1 and
     * finish sets 100. A path with no entry in imageUpdata is ignored because of the ?. call.
     */
    private val connection = object : ServiceConnection {
        override fun onServiceDisconnected(p0: ComponentName?) {}
        override fun onServiceConnected(p0: ComponentName?, service: IBinder?) {
            (service as UploadService.UploaderBinder).let {
                uploader = it.getService()
                uploader?.setUploadListener(object : UploadService.UploadListener {
                    override fun onProgress(path: String, percent: Int) {
                        // Assigning value directly, rather than calling postValue, is only allowed
                        // by LiveData on the main thread.
                        viewModel.imageUpdata[path]?.value = percent
                    }

                    override fun onFailed(path: String, message: String) {
                        viewModel.imageUpdata[path]?.value = -1
                    }

                    override fun onFinish(path: String, url: String, objectKey: String) {
                        viewModel.imageUpdata[path]?.value = 100
                        // A two-element array with the url at index 0 and the objectKey at index
                        // 1.
                        viewModel.uploaded.value = arrayOf(url, objectKey)
                    }

                })
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_course)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the bindService call in initView and releases the connection this activity
        // holds.
        unbindService(connection)
    }

    override fun initView() {

        // BIND_AUTO_CREATE starts the service if it is not already running. uploader is filled in
        // later, asynchronously, by onServiceConnected.
        bindService(Intent(this, UploadService::class.java), connection, Context.BIND_AUTO_CREATE)

        intent.extras?.let {
            // If the "bean" extra is missing, getString returns null and Gson returns null for it,
            // so courseBean stays null and the ?. chains below do nothing.
            viewModel.courseBean = GsonBuilder().create()
                .fromJson(it.getString("bean"), Entity1605.CourseListBean::class.java)
            viewModel.isManager = it.getBoolean("isManager", false)
            Glide.with(context).load(viewModel.courseBean?.photoUrl)
                .into(findViewById<AppCompatImageView>(R.id.img_cover))
            viewModel.downloadAndGous()
            viewModel.name.postValue(viewModel.courseBean?.name ?: "")
            viewModel.alpha.postValue(0f)

            // "More" is shown for a manager, or for a teacher who is the course's only teacher.
            // For example, with two teachers and ifTeacher true, it stays hidden unless isManager
            // is set.
            if (viewModel.courseBean?.teacherList?.size == 1 && viewModel.courseBean?.ifTeacher == true) {
                viewModel.showMore.postValue(DataBinding.Visible.Visible)
            } else if (viewModel.isManager) {
                viewModel.showMore.postValue(DataBinding.Visible.Visible)
            } else {
                viewModel.showMore.postValue(DataBinding.Visible.Gone)
            }

            //教师名用逗号拼接
            var teachers = ""
            // Each name is prefixed with a comma and the leading comma is then dropped: ["A","B"]
            // gives ",A,B", which becomes "A,B". An empty list skips the trim and posts "".
            viewModel.courseBean?.teacherList?.let { list ->
                list.forEach { teacher ->
                    teachers += "," + teacher.name
                }
                if (teachers.length > 1) {
                    teachers = teachers.removeRange(0, 1)
                }
                viewModel.teachers.postValue(teachers)
            }
        }

        // i is 0 when the bar is fully expanded and grows more negative as it collapses. alpha
        // works out to |i| / totalScrollRange; for example, a range of 300 and i = -150 gives 0.5.
        findViewById<AppBarLayout>(R.id.appbar)
            .addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
                val offset = abs(i)
                val scrollRange = appBarLayout.totalScrollRange
                // The background and shadow move by the same offset, so they scroll together with
                // the bar.
                findViewById<AppCompatImageView>(R.id.img_bg).translationY = i.toFloat()
                findViewById<AppCompatImageView>(R.id.shadow).translationY = i.toFloat()
                viewModel.alpha.postValue(1f - (scrollRange - offset).toFloat() / scrollRange)
            })

        //设置ViewPager
        findViewById<ViewPager>(R.id.pager).apply {
            // Pages follow the declaration order of Fragments. data and titles are parallel lists,
            // and onPageSelected maps a page back to its enum value through the title.
            adapter = PagerAdapter(supportFragmentManager).apply {
                Fragments.values().forEach {
                    data.add(it.fragment.newInstance() as Fragment)
                    titles.add(it.title)
                }
            }

            adapter?.notifyDataSetChanged()

            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(p0: Int) {

                }

                override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

                }

                // A title that matches none of List, Album or Homework changes nothing. If two
                // values shared a title, the first matching branch would win.
                override fun onPageSelected(position: Int) {
                    val adapter = findViewById<ViewPager>(R.id.pager).adapter as PagerAdapter
                    val title = adapter.titles[position]
                    when (title) {
                        Fragments.List.title -> {
                            viewModel.changeCurrentManager(Fragments.List)
                        }

                        Fragments.Album.title -> {
                            viewModel.changeCurrentManager(Fragments.Album)
                        }

                        Fragments.Homework.title -> {
                            viewModel.changeCurrentManager(Fragments.Homework)
                        }
                    }

                }
            })
        }

        findViewById<TabLayout>(R.id.tab).setupWithViewPager(findViewById<ViewPager>(R.id.pager))

        findViewById<TabLayout>(R.id.tab)
            .selectTab(findViewById<TabLayout>(R.id.tab).getTabAt(0))

        // ViewPager does not call onPageSelected for the page it starts on, so the first manager
        // is set here. This matches tab 0 only while List is the first Fragments value.
        viewModel.changeCurrentManager(Fragments.List)
        // This is a new adapter instance, separate from the one attached to R.id.pager.
        viewModel.vpPager = PagerAdapter(supportFragmentManager)
    }

    override fun initViewModel() {
        viewModel = getViewModel(CourseViewModel::class.java)
        setViewModel(viewModel)

        dataBinding.viewModel = viewModel

        dataBinding.event = CourseEvent()

        viewModel.apply {
            // These observers are bound to this activity's lifecycle, so they stop delivering once
            // it is destroyed.
            bgImg.observe(this@CourseActivity, Observer {
                findViewById<AppCompatImageView>(R.id.img_bg).setImageBitmap(it)
            })

            // Cancels the pending upload of each item by its uri; this does nothing while the
            // service is not connected.
            cancelImages.observe(this@CourseActivity, Observer {
                it.forEach { item ->
                    uploader?.cancelTask(item.uri)
                }
            })

            // The viewer opens only if a clicked view has been recorded. viewModel.position sets
            // the page it starts on.
            showImg.observe(this@CourseActivity, Observer { imgList ->
                viewModel.clickView?.let { view ->
                    LogerUtils.e("imageList.size = ${imgList.size}")
                    showAllImageView(viewModel.position, view, imgList)
                }
            })
        }

    }

    /**
     * 显示所有图片
     */
    private fun showAllImageView(
        position: Int,
        view: View,
        imageList: ArrayList<Entity1921.AppResourceListItem>
    ) {
        // A null url becomes "", so urlList keeps the same indexes as imageList, which
        // checkIsDownloaded relies on.
        val urlList = arrayListOf<String>()
        imageList.forEach {
            urlList.add(it.resourceUrl ?: "")
        }
        // urlList gets one entry per item, so it is empty only when imageList is empty, and then
        // nothing is shown.
        if (urlList.isNotEmpty()) {

            //展示图片
            viewModel.showImages.postValue(DataBinding.Visible.Visible)

            // Indexes in orientMap refer to the previous image list, so they are reset for the new
            // one.
            viewModel.orientMap.clear()
            // Without this, each opening of the viewer would add another page listener on top of
            // the old ones.
            findViewById<FixedPager>(R.id.vp_img).clearOnPageChangeListeners()
            //左右切换
            findViewById<FixedPager>(R.id.vp_img).apply {
                adapter = PagerAdapter(supportFragmentManager).apply {
                    urlList.forEach {
                        data.add(PhotoViewFragments().apply {
                            val bundle = Bundle().apply {
                                putString("url", it)
                                val location = IntArray(2)
                                view.getLocationOnScreen(location)
                                // The location becomes the screen centre of the tapped view: at
                                // (100, 200) with a width of 80 and a height of 60, it gives (140,
                                // 230). Every page receives the same origin.
                                location[0] = (location[0] + view.width * 0.5).toInt()
                                location[1] = (location[1] + view.height * 0.5).toInt()

                                val size = intArrayOf(view.width, view.height)

                                putIntArray("location", location)
                                putIntArray("size", size)
                            }
                            arguments = bundle
                            // Closing any page hides the whole viewer.
                            onExitListener = (object : OnImageExit {
                                override fun onExit() {
                                    viewModel.showImages.postValue(DataBinding.Visible.Gone)
                                }
                            })
                        })
                    }
                }

                addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(p0: Int) {

                    }

                    override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

                    }

                    override fun onPageSelected(position: Int) {
                        checkIsDownloaded(position, imageList)
                    }
                })

                adapter?.notifyDataSetChanged()

                // This runs after the adapter and listener are set, so the pager has pages to move
                // to.
                setCurrentItem(position)
            }

            // Called directly so the first image shown gets its button state, even when no page
            // change is dispatched.
            checkIsDownloaded(position, imageList)

        }
    }

    //检查当前图片是否已下载，显示下载接口
    private fun checkIsDownloaded(index: Int, imageList: ArrayList<Entity1921.AppResourceListItem>) {

        // This is the item the download button acts on.
        viewModel.currentImage = imageList[index]

        // Both buttons are shown first and then hidden below, depending on the cache and the
        // locate state.
        viewModel.showSave.postValue(DataBinding.Visible.Visible)
        viewModel.showOrient.postValue(DataBinding.Visible.Visible)

        // Looks for a cached record with the same url for the current user. With no user,
        // Long.MAX_VALUE is used as the user id in the query.
        val hasSource = CacheImage.box.query()
            .equal(CacheImage_.url, viewModel.currentImage?.resourceUrl ?: "")
            .and()
            .equal(
                CacheImage_.userId,
                AppHolder.currentUser?.userId ?: Long.MAX_VALUE
            )
            .build().find()

        // A cached image hides both buttons. Otherwise the locate button is hidden only on pages
        // already located in this viewing session.
        if (!hasSource.isNullOrEmpty()) {
            viewModel.showSave.postValue(DataBinding.Visible.Gone)
            viewModel.showOrient.postValue(DataBinding.Visible.Gone)
        } else {
            if (viewModel.orientMap[index] == true) {
                viewModel.showOrient.postValue(DataBinding.Visible.Gone)
            }
        }

    }

    /**
     * 设置数据绑定
     */
    override fun setDataBinding(layoutResID: Int) {
        // Setting the lifecycle owner lets the layout's bound LiveData values update the views.
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    /**
     * 开始下载
     */
    fun startDownload(item: Entity1921.AppResourceListItem) {
        val source = CacheSource.initCacheSource(
            2,
            item
        )
        // If downloadService is null, nothing is queued, but the save button is still hidden.
        LywlApplication.instance.downloadService?.addDownload(source, true)
        viewModel.showSave.postValue(DataBinding.Visible.Gone)
        viewModel.showSave.postValue(DataBinding.Visible.Gone)
    }

    inner class CourseEvent {
        /**
         * Finds the tapped view by comparing it with each button looked up by id; any other view
         * is ignored.
         */
        fun onEvent(v: View) {

            when (v) {
                findViewById<AppCompatImageView>(R.id.back) -> {
                    onBackPressed()
                }

                findViewById<AppCompatTextView>(R.id.manager) -> {
                    // Posts the current page so that whoever observes doManager can act on that
                    // fragment.
                    viewModel.doManager.postValue(viewModel.currentFragment)
                }

                findViewById<AppCompatTextView>(R.id.btn_download) -> { //点击下载当前图片

                    viewModel.currentImage?.let {

                        // Downloads straight away only when the network type string equals
                        // "Wi-Fi". On any other network it asks first and downloads only when the
                        // dialog reports type 1.
                        if (NetWorkUtils.getCurrentNetworkType(context) == "Wi-Fi") {
                            startDownload(it)
                        } else {
                            viewModel.showDialog(
                                DialogType.TWO,
                                "网络状态",
                                "当前未连接Wi-Fi\n是否加入缓存列表并缓存？",
                                object : OnAction {
                                    override fun onAction(type: Int) {
                                        if (type == 1) {
                                            startDownload(it)
                                        }
                                    }
                                },
                                false,
                                false,
                                "下载"
                            )
                        }

                    }

                }

                findViewById<AppCompatTextView>(R.id.image_voir_orient) -> { //定位到当前位置
                    // The current page index picks the matching PhotoViewFragments, because
                    // adapter.data has the same order as the pager pages.
                    val index = findViewById<FixedPager>(R.id.vp_img).currentItem

                    val adapter =
                        findViewById<FixedPager>(R.id.vp_img).adapter as PagerAdapter

                    val fragment = adapter.data[index] as PhotoViewFragments

                    viewModel.showOrient.postValue(DataBinding.Visible.Gone)

                    // Records that this page was located, so checkIsDownloaded keeps the locate
                    // button hidden when the user comes back to it.
                    viewModel.orientMap[index] = true

                    fragment.showOrient()

                }
            }


        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Each branch compares the request code with one kept on the view model. A resultCode of
        // -1 equals Activity.RESULT_OK.
        when (requestCode) { //设置选择图片的返回值
            viewModel.uploadImage -> {
                if (resultCode == -1 && data != null) {
                    // A missing "selectItems" extra yields null, and then no upload starts.
                    data.getStringArrayListExtra("selectItems")?.apply {
                        doUpload(this)
                    }
                }
            }

            viewModel.createRequest -> {
                if (resultCode == -1) {
                    viewModel.homeworkCreated.postValue(true)
                }
            }

            viewModel.addSuc -> {
                if (resultCode == -1) {
                    viewModel.listAdded.postValue(true)
                }
            }
        }

    }

    /**
     * A fresh LiveData is registered for each uri before its task is added, so the upload listener
     * finds an entry for every callback. A repeated uri replaces its earlier LiveData. If the
     * service is not connected, the entries are still created but no task is added.
     */
    private fun doUpload(uris: ArrayList<String>) {
        viewModel.images.postValue(uris)

        //开始上传
        uris.forEach { item ->
            viewModel.imageUpdata[item] = MutableLiveData()
            uploader?.addTask(item, UploadSourceType.IMAGE, false)
        }

    }
}
