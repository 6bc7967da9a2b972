/*
 * Shows resource categories as tabs of FirstDir pages, swaps them for a single search-result page
 * when a search key is set, and lays a full-screen image pager over them for viewing resources.
 * Data comes through SourcePackageViewModel LiveData: dirs builds the tabs, searchKey replaces or
 * restores them, showImg opens the image pager, needDisplay plays audio and officeSourceDisplay
 * opens a file in the X5 file reader. initViewModel writes into dataBinding, which only
 * setDataBinding assigns, so that must have run first or the lateinit read throws. The image pager
 * and the save and rotate buttons share view model state: currentImage, orientMap, showSave and
 * showOrient. Search keys come back from the search screen under request code 1444.
 */
package com.renrador.luoyiwangluo.activities.sourcePackage

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.renrador.generalutils.LogerUtils
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.activities.sourcePackage.fragment.first.FirstDir
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1921
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheImage
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheImage_
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheSource
import com.renrador.luoyiwangluo.databinding.ActivitySourcePackageBinding
import com.renrador.luoyiwangluo.services.audio.AudioPlayerService
import com.renrador.luoyiwangluo.services.audio.common.AudioServiceConnection
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.DataBinding.Visible
import com.renrador.luoyiwangluo.tools.adapter.PagerAdapter
import com.renrador.luoyiwangluo.tools.popup.OnImageExit
import com.renrador.luoyiwangluo.tools.popup.PhotoViewFragments
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.OnAction
import com.renrador.mvvm.tools.StatusBarFormat
import com.tencent.qcloud.tim.uikit.utils.NetWorkUtils
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.ValueCallback
import kotlinx.android.synthetic.main.activity_source_package.*
import org.json.JSONException
import org.json.JSONObject

class SourcePackageActivity : BaseActivity() {

    /**
     * Assigned in initViewModel; every observer, showAllImageView, checkIsDownloaded and
     * PackageEvent read it.
     */
    private lateinit var viewModel: SourcePackageViewModel
    /**
     * Assigned only in setDataBinding; initViewModel needs it set before it runs.
     */
    private lateinit var dataBinding: ActivitySourcePackageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_source_package)
    }

    override fun initView() {
        // Keeps the search field from holding focus when the view is set up.
        input_search.clearFocus()
    }

    override fun initViewModel() {
        viewModel = getViewModel(SourcePackageViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        // PackageEvent handles clicks by comparing the clicked view with the layout's views.
        dataBinding.event = PackageEvent()

        //音频流
        volumeControlStream = AudioManager.STREAM_MUSIC
        // playMediaId, called from the needDisplay observer, goes through this connection to
        // AudioPlayerService.
        viewModel.audioServiceConnection = AudioServiceConnection.getInstance(context, ComponentName(context, AudioPlayerService::class.java))


        // The let block ends in an if without else, so it yields Unit. The == null branch runs
        // only when the value or its category list is null; an empty list leaves an empty pager
        // with no toast.
        viewModel.dirs.observe(this, Observer {
            if (it?.appResourceCategoryList?.let{ list->

                tab.visibility = View.VISIBLE
                // Each emission gets a new adapter, so earlier tabs are replaced rather than
                // appended to.
                val adapter = PagerAdapter(supportFragmentManager)
                adapter.data.clear()
                adapter.titles.clear()
                // For example, two categories give two FirstDir pages, each with its id and name
                // as arguments, and two titles in the same order.
                for (item in list) {
                    adapter.data.add(
                        FirstDir().apply {
                            arguments = Bundle().apply {
                                putLong("id", item.id)
                                putString("name", item.name)
                            }
                        }
                    )
                    adapter.titles.add(item.name)
                }
                pager.adapter = adapter
                // Keeps up to nine pages on each side of the current one alive, so switching tabs
                // does not rebuild their fragments.
                pager.offscreenPageLimit = 9
                pager.adapter?.notifyDataSetChanged()
                tab.setupWithViewPager(pager)
                // getTabAt(0) would be null with no categories, so the tab is selected only when
                // one exists.
                if (tab.tabCount > 0) {
                    tab.selectTab(tab.getTabAt(0))
                }

            } == null) {
                // Without category data there is nothing to show, so a toast is shown and the
                // activity closes.
                viewModel.showToast("未获取到分类信息")
                finish()
            }
        })

        viewModel.needDisplay.observe(this, Observer {
            // Null or empty media ids are ignored.
            if (!TextUtils.isEmpty(it)) {
                viewModel.playMediaId(it)
            }
        })

        // The pager opens only when clickView is set; the start page comes from
        // viewModel.position.
        viewModel.showImg.observe(this, Observer {
            viewModel.clickView?.run {
                showAllImageView(viewModel.position, this, it)
            }
        })

        QbSdk.forceSysWebView()
        // The callbacks only log; nothing waits on initialization finishing.
        QbSdk.initX5Environment(this, object : QbSdk.PreInitCallback { // x5内核初始化接口
            override fun onViewInitFinished(arg0: Boolean) {
                LogerUtils.e("这里优化2")
            }

            override fun onCoreInitFinished() {
                LogerUtils.e("这里优化1")
            }
        })

        // The reader gets local=true, style=1 and a menuData JSON holding the package name; its
        // result is only logged.
        viewModel.officeSourceDisplay.observe(this, Observer { path ->
            val bundle = HashMap<String, String>()
            bundle["local"] = "true"
            bundle["style"] = "1"
            val obj = JSONObject()
            try {
                obj.put("pkgName", context.applicationContext.packageName)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            bundle["menuData"] = obj.toString()
            QbSdk.getMiniQBVersion(context)
            QbSdk.openFileReader(context, path, bundle, ValueCallback<String> { result -> LogerUtils.e("当前llll $result") })

        })

        // A null or empty key reloads the categories through getTopDirInfo, which feeds dirs
        // again. Any other key hides the tabs and shows one page: for key "abc", a FirstDir with
        // id 0, name "abc" and searchKey "abc", titled "abc".
        viewModel.searchKey.observe(this, Observer {
            if (it.isNullOrEmpty()) {
                viewModel.getTopDirInfo()
                viewModel.showClear.postValue(Visible.Gone)

            } else {
                viewModel.showClear.postValue(Visible.Visible)
                tab.visibility = View.GONE
                // Detaches the category adapter before the search adapter is built and set.
                pager.adapter = null

                val adapter = PagerAdapter(supportFragmentManager)
                adapter.data.clear()
                adapter.titles.clear()

                adapter.data.add(
                    FirstDir().apply {
                        arguments = Bundle().apply {
                            putLong("id", 0)
                            putString("name", it)
                            putString("searchKey", it)
                        }
                    }
                )
                adapter.titles.add(it)
                adapter.notifyDataSetChanged()
                pager.adapter = adapter
            }
        })

    }

    /**
     * Runs inside viewModel, so orientMap, showImages and the other names refer to its members. It
     * builds one PhotoViewFragments page per item, passing the clicked view's screen centre and
     * size. Example: a 50x80 view at (100,200) gives location [125,240] and size [50,80].
     */
    private fun showAllImageView(
        position: Int,
        view: View,
        items: ArrayList<Entity1921.AppResourceListItem>
    ): Unit
            = viewModel.run {

        // Rotation marks are keyed by page index, so marks from an earlier image set must not
        // carry over.
        orientMap.clear()

        val list = ArrayList<String>()
        for (it in items) {
            // A null URL becomes an empty string, so the list stays the same length as items and
            // indices line up.
            list.add(it.resourceUrl ?: "")
        }

        // list is empty only when items is, and then no overlay opens.
        if (list.isEmpty()) {
            return
        }

        showImages.postValue(Visible.Visible)

        vp_img.adapter = PagerAdapter(supportFragmentManager).apply {

            for (i in list) {
                data.add(
                    PhotoViewFragments().apply {
                        arguments = Bundle().apply {
                            putString("url", i)
                            val location = IntArray(2)
                            view.getLocationOnScreen(location)
                            location[0] = (location[0] + view.width * 0.5).toInt()
                            location[1] = (location[1] + view.height * 0.5).toInt()
                            putIntArray("location", location)
                            val size = intArrayOf(view.width, view.height)
                            putIntArray("size", size)

                        }
                        // Closing any image page hides the whole overlay.
                        onExitListener = (object : OnImageExit {
                            override fun onExit() {
                                showImages.postValue(Visible.Gone)
                            }

                        })
                    })
            }
        }
        // Earlier listeners are removed before adding the one for this image set, so only the
        // current items are indexed on page changes.
        vp_img.clearOnPageChangeListeners()
        vp_img.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            override fun onPageSelected(position: Int) {
                checkIsDownloaded(position, items)
            }
        })
        vp_img.adapter?.notifyDataSetChanged()
        // Setting the current item does not fire onPageSelected when the page index stays the
        // same, so checkIsDownloaded is called directly below.
        vp_img.currentItem = position

        checkIsDownloaded(position, items)

        return@run
    }

    /**
     * Sets the current image and decides whether the save and rotate buttons show; position must be
     * a valid index into items.
     */
    private fun checkIsDownloaded(
        position: Int,
        items: ArrayList<Entity1921.AppResourceListItem>
    ) {
        // A resource counts as downloaded when a CacheImage row matches its URL and the current
        // user's id; with no user, Long.MAX_VALUE is matched instead. Both buttons hide for
        // downloaded images; otherwise only rotate hides, and only for pages marked in orientMap.
        viewModel.apply {

            // 当前图片
            currentImage = items[position]
            // 默认显示两个按钮
            showSave.postValue(Visible.Visible)
            showOrient.postValue(Visible.Visible)

            var isDownloaded = CacheImage.box.query()
                .equal(CacheImage_.url, currentImage?.resourceUrl ?: "")
                .and().equal(
                    CacheImage_.userId,
                    AppHolder.getCurrentUser()?.userId ?: Long.MAX_VALUE
                )
                .build().find().isNotEmpty()

            if (isDownloaded) {
                showSave.postValue(Visible.Gone)
                showOrient.postValue(Visible.Gone)
            } else {
                // Example: after page 2 is rotated and the user swipes away and back, orientMap[2]
                // is true, so rotate stays hidden while save shows.
                if (orientMap[position] == true) {
                    showOrient.postValue(Visible.Gone)
                }
            }

        }
    }

    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView<ViewDataBinding>(
            this@SourcePackageActivity,
            layoutResID
        ) as ActivitySourcePackageBinding
        // Setting the lifecycle owner lets LiveData-bound views in the layout update.
        dataBinding.lifecycleOwner = this
        statusBarFormat = StatusBarFormat.IMAGE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 1444 is the request code used by the search click. The returned key goes into searchKey
        // and runs its observer; a missing key restores the categories.
        if (requestCode == 1444 && resultCode == Activity.RESULT_OK) {
            viewModel.searchKey.postValue(data?.extras?.getString("key"))
        }

    }

    /**
     * Queues a CacheSource of type 2 with the download service. The buttons hide as soon as it is
     * queued, before the download finishes.
     */
    fun startDownload(item: Entity1921.AppResourceListItem) {
        val source = CacheSource.initCacheSource(
            2,
            item
        )
        LywlApplication.getInstance().downloadService?.let { service ->
            service.addDownload(source, true)
        }
        viewModel.showSave.postValue(Visible.Gone)
        viewModel.showOrient.postValue(Visible.Gone)
    }

    inner class PackageEvent {
        fun onEvent(v: View) {
            when (v) {
                back -> onBackPressed()
                btn_download -> {
                    LogerUtils.e("currentImage = ${viewModel.currentImage?.resourceUrl}")
                    viewModel.currentImage?.run {
                        // On Wi-Fi the download starts at once. Otherwise a two-button dialog asks
                        // first, and only action type 1 starts it, for the image that was current
                        // when tapped.
                        if (NetWorkUtils.getCurrentNetworkType(context) == "Wi-Fi") {
                            startDownload(this)
                        } else {
                            viewModel.showDialog(
                                DialogType.TWO,
                                "网络状态",
                                "当前未连接Wi-Fi\n是否加入缓存列表并缓存？",
                                object : OnAction {
                                    override fun onAction(type: Int) {
                                        if (type == 1) {
                                            startDownload(this@run)
                                        }
                                    }

                                }, positive = "下载"
                            )
                        }

                    }
                }
                // Opens the search screen for a result; onActivityResult picks it up under the
                // same request code 1444.
                search -> {
                    viewModel.changeActivity(
                        ACTIVITIES.ForumSearch.activity, Bundle().apply {
                            putString("searchType", "查找资料")
                        }, false, 1444
                    )
                }
                img_clear -> {
                    // An empty key makes the searchKey observer restore the category tabs.
                    viewModel.searchKey.postValue("")
                }
                image_voir_orient -> {
                    // The page index is marked in orientMap so that checkIsDownloaded keeps rotate
                    // hidden when the user returns to this page. The cast relies on
                    // showAllImageView having filled the adapter with PhotoViewFragments.
                    val index = vp_img.currentItem
                    (vp_img.adapter as PagerAdapter).data[index].apply {
                        (this as PhotoViewFragments).run {
                            viewModel.showOrient.postValue(Visible.Gone)
                            viewModel.orientMap[index] = true
                            showOrient()
                        }
                    }
                }
            }
        }
    }

}
