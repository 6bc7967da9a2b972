/*
 * Shows a swipeable gallery of images whose JSON descriptions arrive in the launching intent, and
 * lets the user download the image on screen. The activity reads the type, start position and JSON
 * list into PhotoViewerViewModel, parses each entry into a bean, and adds one ImageViewFragment
 * per URL to a ViewPager adapter. The adapter's titles list is kept parallel to its fragments,
 * holding each page's URL. The page index is used to look up download state in the view model's
 * imgState map and the matching DownloadUrlSource record. The dataBinding field must be set before
 * initViewModel, and the view model before initView.
 */
package com.renrador.luoyiwangluo.activities.photoviewer

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.google.gson.GsonBuilder
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.Entity1613
import com.renrador.luoyiwangluo.dataBeans.Entity2708Item
import com.renrador.luoyiwangluo.dataBeans.database.DownloadUrlSource
import com.renrador.luoyiwangluo.databinding.ActivityPhotoViewerBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.mvvm.tools.StatusBarFormat
import kotlinx.android.synthetic.main.activity_photo_viewer.*

class PhotoViewerActivity : BaseActivity() {
    // Assigned in initViewModel; initView reads and writes it, so initView must run after
    // initViewModel.
    lateinit var viewModel: PhotoViewerViewModel
    // Assigned in setDataBinding; initViewModel writes the view model and event handler into it,
    // so that call must come first.
    lateinit var dataBinding: ActivityPhotoViewerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setBindingView(R.layout.activity_photo_viewer)
    }

    override fun initView() {
        // With no extras, type and position stay at their defaults and no images are added. A
        // missing "datas" list adds nothing.
        intent.extras?.let {
            viewModel.type = it.getInt("type", 0)
            viewModel.position = it.getInt("position", 0)
            viewModel.datas.addAll(it.getStringArrayList("datas") ?: ArrayList())
        }

        // Each parsed entry adds a fragment to data and its URL to titles at the same index. Later
        // lookups by page index rely on these two lists staying aligned.
        this.vp_img.adapter = com.renrador.luoyiwangluo.tools.adapter.PagerAdapter(supportFragmentManager)
        this.vp_img.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // The button shows only when imgState maps this page's URL to false. A URL with no
                // entry gives null, which is not false, so the button is hidden.
                if (viewModel.imgState[(this@PhotoViewerActivity.vp_img.adapter as com.renrador.luoyiwangluo.tools.adapter.PagerAdapter).titles[position]] == false) {
                    viewModel.showDownload.postValue(DataBinding.Visible.Visible)
                } else {
                    viewModel.showDownload.postValue(DataBinding.Visible.Invisible)
                }
            }

            override fun onPageSelected(position: Int) {

            }
        })

        // Only types 0 and 2 fill the pager; any other type leaves it empty.
        when (viewModel.type) {
            0 -> {
                viewModel.showTitle.postValue(DataBinding.Visible.Gone)
                viewModel.showDianping.postValue(DataBinding.Visible.Gone)
                viewModel.showScore.postValue(DataBinding.Visible.Gone)

                viewModel.datas.forEach {
                    // If Gson yields null, a default bean is used, so a page is still added; a
                    // null URL becomes an empty title.
                    val update = GsonBuilder().create().fromJson(it, Entity1613.AppResourceListBean::class.java)
                        ?: Entity1613.AppResourceListBean()

                    // Only a non-null URL is passed to the view model's listener.
                    update.photoUrl?.let { url ->
                        viewModel.inputListener(url)
                    }

                    (this.vp_img.adapter as com.renrador.luoyiwangluo.tools.adapter.PagerAdapter).data.add(ImageViewFragment().apply {
                        arguments = Bundle().apply {
                            putString("url", update.photoUrl)
                        }
                    })
                    (this.vp_img.adapter as com.renrador.luoyiwangluo.tools.adapter.PagerAdapter).titles.add(
                        update.photoUrl ?: ""
                    )
                }

                // The adapter is notified before currentItem is set, so the pager knows the new
                // pages when it jumps. For example, three entries with position 1 open on the
                // second image.
                this.vp_img.adapter?.notifyDataSetChanged()
                this.vp_img.currentItem = viewModel.position

                // Sets the button for the starting page, since no page scroll has happened yet.
                // position must index an existing entry, or the titles lookup throws.
                if (viewModel.imgState[(this.vp_img.adapter as com.renrador.luoyiwangluo.tools.adapter.PagerAdapter).titles[viewModel.position]] == false) {
                    viewModel.showDownload.postValue(DataBinding.Visible.Visible)
                } else {
                    viewModel.showDownload.postValue(DataBinding.Visible.Invisible)
                }
            }

            // Same flow as type 0, except each entry is parsed as Entity2708Item and its URL is
            // passed to inputListener with no null check.
            2 -> {
                viewModel.showTitle.postValue(DataBinding.Visible.Gone)
                viewModel.showDianping.postValue(DataBinding.Visible.Gone)
                viewModel.showScore.postValue(DataBinding.Visible.Gone)

                viewModel.datas.forEach {
                    val update = GsonBuilder().create().fromJson(it, Entity2708Item::class.java)
                        ?: Entity2708Item()

                    viewModel.inputListener(update.photoUrl)

                    (this.vp_img.adapter as com.renrador.luoyiwangluo.tools.adapter.PagerAdapter).data.add(ImageViewFragment().apply {
                        arguments = Bundle().apply {
                            putString("url", update.photoUrl)
                        }
                    })
                    (this.vp_img.adapter as com.renrador.luoyiwangluo.tools.adapter.PagerAdapter).titles.add(
                        update.photoUrl ?: ""
                    )
                }

                this.vp_img.adapter?.notifyDataSetChanged()
                this.vp_img.currentItem = viewModel.position

                if (viewModel.imgState[(this.vp_img.adapter as com.renrador.luoyiwangluo.tools.adapter.PagerAdapter).titles[viewModel.position]] == false) {
                    viewModel.showDownload.postValue(DataBinding.Visible.Visible)
                } else {
                    viewModel.showDownload.postValue(DataBinding.Visible.Invisible)
                }
            }
        }
    }

    override fun initViewModel() {
        viewModel = getViewModel(PhotoViewerViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = PhotoViewerEvent()
    }

    override fun setDataBinding(layoutResID: Int) {
        // Setting the lifecycle owner lets the layout observe the view model's LiveData visibility
        // values.
        dataBinding = DataBindingUtil.setContentView<ViewDataBinding>(this, layoutResID)
            .apply {
                lifecycleOwner = this@PhotoViewerActivity
            }
            .also {
                setStatusBarFormat(StatusBarFormat.IMAGE)
            }.let {
                it as ActivityPhotoViewerBinding
            }
    }

    inner class PhotoViewerEvent {
        fun onEvent(v: View) {
            // The clicked view is compared by identity with the layout's back and download views.
            when (v) {
                back -> onBackPressed()

                // Finds the stored record whose url equals the current page's title. If none
                // matches, the click does nothing.
                download -> DownloadUrlSource.box.query()
                    .equal(
                        com.renrador.luoyiwangluo.dataBeans.database.DownloadUrlSource_.url,
                        (this@PhotoViewerActivity.vp_img.adapter as com.renrador.luoyiwangluo.tools.adapter.PagerAdapter).titles[(this@PhotoViewerActivity.vp_img.currentItem)]
                    )
                    .build()
                    .findUnique()?.let {
                        // state -1: the source must be prepared before downloading
                        if (it.state == -1) {
                            // The download starts only once the source reports it is prepared.
                            it.initUrlSource(it.url, object : DownloadUrlSource.OnPrepared {
                                override fun onPrepared() {
                                    viewModel.showDownload.postValue(DataBinding.Visible.Invisible)
                                    it.startDownload()
                                }
                            })
                        } else {
                            // For a record in any state other than -1, the download starts at once
                            // and a toast shows that state.
                            viewModel.showDownload.postValue(DataBinding.Visible.Invisible)
                            it.startDownload()
                            viewModel.showToast("当前状态是${it.state}")
                        }
                    }
            }
        }
    }
}
