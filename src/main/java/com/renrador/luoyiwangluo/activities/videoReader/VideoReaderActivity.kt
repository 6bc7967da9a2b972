/*
 * Plays one video item passed in as JSON and shows its details, bookshelf state, labels,
 * recommendations and download controls. initView decodes the "item" extra, prefers a locally
 * cached file over the first remote URL, and starts playback at once. initViewModel observes the
 * view model's LiveData and turns each detail result into labels, tag views and a recommendation
 * list. VideoEvent routes layout clicks to the shelf toggle and the download flow, and a download
 * starts directly on Wi-Fi or after a confirm dialog otherwise. An orientation listener, enabled
 * only between onResume and onPause, pushes the player into fullscreen when the device is turned
 * sideways.
 */
package com.renrador.luoyiwangluo.activities.videoReader

import android.content.res.Configuration
import android.hardware.SensorManager
import android.os.Bundle
import android.text.TextUtils
import android.view.OrientationEventListener
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.GsonBuilder
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.dataBeans.Entity1916
import com.renrador.luoyiwangluo.dataBeans.Entity1921
import com.renrador.luoyiwangluo.dataBeans.Entity2706
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheBean
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheBean_
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheSource
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheVideo
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheVideo_
import com.renrador.luoyiwangluo.databinding.ActivityVideoReaderBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.SuggestAdapter
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.OnAction
import com.renrador.mvvm.tools.StatusBarFormat
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.selfview.ViewTool
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.tencent.qcloud.tim.uikit.utils.NetWorkUtils

import kotlinx.android.synthetic.main.activity_video_reader.*

class VideoReaderActivity : BaseActivity() {

    // Orientation state shared with the listener: 0 means upright (or not yet rotated), 1 means a
    // sideways turn has already triggered fullscreen. It stops one sideways turn from clicking the
    // fullscreen button again on every sensor event.
    var screenType = 0
    private lateinit var orientationListener: OrientationEventListener
    private lateinit var viewModel: VideoReaderViewModel
    private lateinit var dataBinding: ActivityVideoReaderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_video_reader)
        // The listener is only built here; it stays idle until onResume enables it.
        orientationListener = object : OrientationEventListener(this,
            SensorManager.SENSOR_DELAY_GAME) {
            override fun onOrientationChanged(rotation: Int) {
                // Turning the device sideways switches the player to fullscreen once
                if (rotation in 45..135 || rotation in 225..315) {
                    if (screenType == 0) {
                        screenType = 1
                        player.fullscreenButton.performClick()
                    }
                } else {
                    if (screenType == 1) {
                        screenType = 0
                    }
                }
            }
        }
    }

    // Uses viewModel, so initViewModel must have run first or the lateinit access throws. Without
    // extras, nothing is set up and no video plays.
    override fun initView() {
        player.backButton.visibility = View.GONE
        player.titleTextView.visibility = View.GONE
        player.setIsTouchWiget(true)
        player.setRotateViewAuto(true)
        player.setLockLand(false)
        player.setAutoFullWithSize(false)
        player.isShowFullAnimation = false
        player.setNeedLockFull(true)
        player.setNeedShowWifiTip(true)
        intent.extras?.let {
            // A missing "item" string decodes "{}" into an item with unset fields. Its photoUrl
            // then becomes "" below, so setUp receives an empty URL.
            val data = it.getString("item") ?: "{}"
            viewModel.itemData =
                GsonBuilder().create().fromJson(
                    data,
                    Entity2706.AppResourceListItem::class.java
                )
            player.backButton.setOnClickListener {
                onBackPressed()
            }
            player.fullscreenButton.setOnClickListener {
                // Uses the activity as the context, since a bare this inside the lambda would not
                // refer to it.
                player.startWindowFullscreen(this@VideoReaderActivity, true, true)
            }
            // Only the first entry of the comma-separated photoUrl is used. For example,
            // "a.mp4,b.mp4" looks up and plays "a.mp4", and the cache query matches that same
            // string.
            val local =
                CacheBean.box.query()
                    .equal(CacheBean_.url, viewModel.itemData?.photoUrl.orEmpty().split(",").first())
                    .build().find()
            if (local.isNullOrEmpty()) {
                player.setUp(viewModel.itemData?.photoUrl.orEmpty().split(",").first(), true, "")
            } else {
                // When several cache rows share the URL, the first row's recordUri is played.
                player.setUp(local[0].recordUri, true, "")
            }
            // Simulates a tap on the start button so playback begins without user input.
            player.startButton.performClick()
            initOthers()
        }
    }

    private fun initOthers() {
        viewModel.getResource()
    }

    override fun onResume() {
        super.onResume()
        player.onVideoResume()
        // Enables the listener only where the sensor can report orientation.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable()
        } else {
            orientationListener.disable()
        }
    }

    override fun onPause() {
        super.onPause()
        player.onVideoPause()
        // Stops sensor callbacks while the screen is not in the foreground.
        orientationListener.disable()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every player held by the shared GSYVideoManager, not only this activity's
        // player.
        GSYVideoManager.releaseAllVideos()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    // dataBinding must already be set by setDataBinding, because it is lateinit and is written
    // here.
    override fun initViewModel() {
        viewModel = getViewModel(VideoReaderViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = VideoEvent()
        // Runs for each detail result. Every view-model field written here is later read by the
        // shelf toggle in VideoEvent, and viewModel.item is read by the download handler.
        viewModel.isDetailGet.observe(this, Observer {
            viewModel.item = it
            // The tint written here is what VideoEvent later checks to decide between removing
            // from and adding to the shelf.
            if (viewModel.item.isCollection == 1) {
                viewModel.addState.postValue("已加入")
                viewModel.textTint.postValue(R.color.colorPrimary)
            } else {
                viewModel.addState.postValue("加入书架")
                viewModel.textTint.postValue(R.color.color_normal_text)
            }
            // The download button counts as queued when a CacheVideo row exists for this item and
            // the current user. With no user logged in, Long.MAX_VALUE is compared as the user id.
            // findUnique expects at most one matching row.
            if ((CacheVideo.box.query().equal(
                    CacheVideo_.orientId, viewModel.item.id
                ).and().equal(
                    CacheVideo_.userId, AppHolder.currentUser?.userId ?: Long.MAX_VALUE
                ).build().findUnique()) == null
            ) {
                viewModel.textDownload.postValue("下载")
                viewModel.downloadClickable.postValue(true)
            } else {
                viewModel.textDownload.postValue("已在下载队列")
                viewModel.downloadClickable.postValue(false)
            }
            viewModel.name.postValue(viewModel.item.name)
            viewModel.popuse.postValue("${viewModel.item.purchases}人气")
            Glide.with(this)
                .load(viewModel.item.sysUserCover)
                .into(findViewById<AppCompatImageView>(R.id.author_icon))
            viewModel.authorNmae.postValue(viewModel.item.sysUserName)
            viewModel.labName.postValue("分类：${viewModel.item.labertype}")
            // A non-null but empty laber list still makes the label row visible, with no tags
            // added.
            if (viewModel.item.laber != null) {
                viewModel.showLabs.postValue(DataBinding.Visible.Visible)
                // Each label becomes a new bordered TextView appended to the line_thing container.
                // Margins are 3dp on both sides, and padding is 12dp horizontal and 2dp vertical.
                for (aLab in viewModel.item.laber!!) {
                    val newTxt = AppCompatTextView(context)
                    var mLayoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                    )
                    mLayoutParams.setMargins(
                        ViewTool.dip2px(newTxt.context, 3f),
                        ViewTool.dip2px(newTxt.context, 0f),
                        ViewTool.dip2px(newTxt.context, 3f),
                        ViewTool.dip2px(newTxt.context, 0f)
                    )
                    newTxt.layoutParams = mLayoutParams
                    newTxt.setTextColor(ContextCompat.getColor(newTxt.context, R.color.colorPrimary))
                    newTxt.setBackgroundResource(R.drawable.input_borad_primary)
                    newTxt.setPadding(
                        ViewTool.dip2px(newTxt.context, 12f),
                        ViewTool.dip2px(newTxt.context, 2f),
                        ViewTool.dip2px(newTxt.context, 12f),
                        ViewTool.dip2px(newTxt.context, 2f)
                    )
                    newTxt.text = aLab
                    findViewById<LinearLayout>(R.id.line_thing).addView(newTxt)
                }
            } else {
                viewModel.showLabs.postValue(DataBinding.Visible.Gone)
            }
            if (!TextUtils.isEmpty(viewModel.item.description)) {
                viewModel.showDescrition.postValue(DataBinding.Visible.Visible)
                viewModel.descrition.postValue(viewModel.item.description)
            } else {
                viewModel.showDescrition.postValue(DataBinding.Visible.Gone)
            }
            if (viewModel.item.recommend != null) {
                val recommends = viewModel.item.recommend
                // This second check separates an empty list from a filled one; the outer null
                // check has already handled null.
                if (recommends.isNullOrEmpty()) {
                    viewModel.showSuggest.postValue(DataBinding.Visible.Gone)
                } else {
                    viewModel.showSuggest.postValue(DataBinding.Visible.Visible)
                    findViewById<RecyclerView>(R.id.list_suggest).layoutManager =
                        LinearLayoutManager(
                            context,
                            RecyclerView.HORIZONTAL,
                            false
                        )
                    // Tapping a recommendation requests details for its id through getInfo. The
                    // click lambda casts the adapter data back to Entity1916.Recommend, which
                    // matches the data stored in each ShowItem below.
                    findViewById<RecyclerView>(R.id.list_suggest).adapter = SuggestAdapter(
                        context
                    ) { any ->
                        val item = any as Entity1916.Recommend
                        viewModel.getInfo(item.id)
                    }.apply {
                        recommends.forEach { ah ->
                            items.add(
                                SuggestAdapter.ShowItem(
                                    name = ah.title,
                                    cover = ah.photo,
                                    data = ah
                                )
                            )
                        }
                    }
                    // The items are added after the adapter is created, so the list is told to
                    // redraw them.
                    findViewById<RecyclerView>(R.id.list_suggest).adapter?.notifyDataSetChanged()
                }
            } else {
                viewModel.showSuggest.postValue(DataBinding.Visible.Gone)
            }
        })
        // A non-null value opens the courseware cover screen. The item is passed as JSON under the
        // same "item" key that this activity reads in initView.
        viewModel.newView.observe(this, Observer {
            if (it != null) {
                viewModel.changeActivity(
                    ACTIVITIES.CoursewareCover.activity,
                    Bundle().apply {
                        putString(
                            "item",
                            GsonBuilder().create().toJson(it)
                        )
                    }
                )
            }
        })
        // Keeps the download button's enabled and clickable state in step with downloadClickable.
        // This is how startDownload and the detail observer lock the button.
        viewModel.downloadClickable.observe(this, Observer {
            findViewById<AppCompatTextView>(R.id.btn_download).isEnabled = it
            findViewById<AppCompatTextView>(R.id.btn_download).isClickable = it
        })
    }

    // Sets dataBinding, and initViewModel depends on it. The lifecycle owner lets bound LiveData
    // in the layout refresh the views.
    override fun setDataBinding(layoutResId: Int) {
        dataBinding = DataBindingUtil.setContentView(this, layoutResId)
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    override fun onBackPressed() {
        // Clears the player's callbacks before the activity finishes.
        player.setVideoAllCallBack(null)
        super.onBackPressed()
    }

    // Bound to the layout as the event handler. The when block matches the clicked view by
    // comparing it with views looked up by id.
    inner class VideoEvent {
        fun onEvent(v: View) {
            when (v) {
                findViewById<AppCompatImageView>(R.id.back_img) -> {
                    onBackPressed()
                }
                findViewById<ConstraintLayout>(R.id.add_to_shelf) -> {
                    // The current tint stands for the shelf state: colorPrimary means already
                    // added, so the tap removes the item. Any other or null tint adds it instead.
                    if (viewModel.textTint.value != null && viewModel.textTint.value!! == R.color.colorPrimary) {
                        viewModel.removeShelf().observe(this@VideoReaderActivity,
                            Observer<APIResponse<EntitySimple>> {
                                // A response code of 0 counts as success and flips the label and
                                // tint. Any other code only shows the server message.
                                if (it.code == 0) {
                                    viewModel.showToast("移出成功")
                                    viewModel.addState.postValue("加入书架")
                                    viewModel.textTint.postValue(R.color.color_normal_text)
                                } else {
                                    viewModel.showToast(it.message)
                                }
                            })
                    } else {
                        viewModel.addToShelf().observe(this@VideoReaderActivity,
                            Observer<APIResponse<EntitySimple>> {
                                if (it.code == 0) {
                                    viewModel.showToast("加入成功")
                                    viewModel.addState.postValue("已加入")
                                    viewModel.textTint.postValue(R.color.colorPrimary)
                                } else {
                                    viewModel.showToast(it.message)
                                }
                            })
                    }
                }
                findViewById<AppCompatTextView>(R.id.btn_download) -> {
                    foundDownload(viewModel.item)
                }
            }
        }
    }

    // Only the exact string "Wi-Fi" starts the download straight away. Any other network type goes
    // through the confirmation dialog first.
    private fun foundDownload(item: Entity1916) {
        if (NetWorkUtils.getCurrentNetworkType(context) == "Wi-Fi") {
            startDownload(item)
        } else {
            showConfirmContinue(item)
        }
    }

    // Marks the button as downloading and disables it before queuing, so later taps are ignored.
    private fun startDownload(item: Entity1916) {
        /**初始化下载数据*/
        viewModel.textDownload.postValue("下载中")
        viewModel.downloadClickable.postValue(false)
        // A Gson round trip copies fields that share names from Entity1916 into an Entity2706
        // item. Fields the target lacks are dropped, and fields the source lacks stay unset.
        val temp = GsonBuilder().create().fromJson(
            GsonBuilder().create().toJson(item),
            Entity2706.AppResourceListItem::class.java
        )

        // downloadService is nullable, so if it is absent no download is queued. The label and
        // button state set above stay as they are.
        LywlApplication.instance.downloadService?.addDownload(
            CacheSource.initCacheSource(
                3,
                Entity1921.AppResourceListItem().apply {
                    isCollection = temp.isCollection
                    coverUrl = temp.coverUrl
                    // The download URL is the first URL of the item's photoUrl, the one the player
                    // streams from and the cache lookup matches.
                    resourceUrl = temp.photoUrl?.split(",")?.first() ?: ""
                    id = temp.id
                    fileSize = temp.fileSize
                    name = temp.name
                    pageNo = 0
                    type = 2
                }
            ), true
        )
    }

    private fun showConfirmContinue(item: Entity1916) {
        viewModel.showDialog(
            DialogType.TWO, "网络状态",
            "当前未连接Wi-Fi\n是否加入缓存列表并缓存？", object : OnAction {
                override fun onAction(type: Int) {
                    // Only a dialog result of type 1 starts the download; any other result leaves
                    // the item unqueued.
                    if (type == 1) {
                        startDownload(item)
                    }
                }
            }, positive = "缓存"
        )
    }
}
