/*
 * Shows a courseware cover screen built from a JSON item passed in the launching intent, and lets
 * the user add it to or remove it from the shelf, read it, download it or open a recommended item.
 * The item is parsed in initView and copied into LiveData fields of CoursewareCoverViewModel,
 * which the layout binding displays. Button clicks reach CoverEvent.onEvent through the binding.
 * Downloads go through a Wi-Fi check and an optional confirm dialog before the item is handed to
 * the application's download service. dataBinding must exist before initViewModel, and viewModel
 * before initView, because both are lateinit and are read without checks.
 */
package com.renrador.luoyiwangluo.activities.coursewareCover

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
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
import com.renrador.luoyiwangluo.dataBeans.Entity1916
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheCourseWare
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheCourseWare_
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheSource
import com.renrador.luoyiwangluo.databinding.ActivityCoursewareCoverBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.SuggestAdapter
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.OnAction
import com.renrador.mvvm.tools.StatusBarFormat
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.selfview.ViewTool
import com.tencent.qcloud.tim.uikit.utils.NetWorkUtils

class CoursewareCoverActivity : BaseActivity() {


    private lateinit var viewModel: CoursewareCoverViewModel
    /**
     * Set in setDataBinding; initViewModel reads it to attach the view model and event handler.
     */
    private lateinit var dataBinding: ActivityCoursewareCoverBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_courseware_cover)
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * Runs only when the intent carries extras. A missing "item" string is parsed as "{}", yet
     * item is still dereferenced with !! below.
     */
    override fun initView() {
        if (intent.extras != null) {
            val gson = GsonBuilder().create()
            viewModel.item = gson.fromJson(
                intent.extras!!.getString("item") ?: "{}",
                Entity1916::class.java
            )
            // Shelf state comes from the item itself: isCollection 1 selects the added text with
            // the primary tint, any other value the default text and tint. CoverEvent later uses
            // this tint to decide between adding and removing.
            if (viewModel.item!!.isCollection == 1) {
                viewModel.addState.postValue("已加入")
                viewModel.textTint.postValue(R.color.colorPrimary)
            } else {
                viewModel.addState.postValue("加入书架")
                viewModel.textTint.postValue(R.color.color_normal_text)
            }

            // Looks up locally cached courseware for this item id and the current user. With no
            // user, Long.MAX_VALUE is used as the user id in the query.
            val cache = CacheCourseWare.box.query().equal(
                CacheCourseWare_.orientId,
                viewModel.item!!.id
            ).and()
                .equal(CacheCourseWare_.userId, AppHolder.currentUser?.userId ?: Long.MAX_VALUE)
                .build().find()

            // No cache entry means the item has never been queued, so the download button stays
            // enabled.
            if (cache == null || cache.isEmpty()) {
                viewModel.textDownload.postValue("下载")
                viewModel.downloadClickable.postValue(true)
            } else {
                // Counts cached parts in state 2; the text reads finished only when every part is
                // in that state. For example, 3 parts with 2 finished gives count 2 ≠ 3, so the
                // in-progress text is shown. An empty part list gives 0 == 0 and counts as
                // finished. Either way the button is disabled.
                var count = 0
                cache[0].bean.forEach {
                    if (it.state == 2) {
                        count++
                    }
                }
                if (count == cache[0].bean.size) {
                    viewModel.textDownload.postValue("已下载")
                } else
                    viewModel.textDownload.postValue("下载中")
                viewModel.downloadClickable.postValue(false)
            }

            Glide.with(this).load(viewModel.item?.coverUrl).into(findViewById<AppCompatImageView>(R.id.cover))
            viewModel.name.postValue(viewModel.item?.name)
            viewModel.popuse.postValue(viewModel.item?.purchases.toString() + "人气")
            Glide.with(this).load(viewModel.item?.sysUserCover).into(findViewById<AppCompatImageView>(R.id.author_icon))
            viewModel.authorNmae.postValue(viewModel.item?.sysUserName)
            viewModel.labName.postValue("分类：" + viewModel.item?.labertype)
            // Each label string becomes a rounded text view with 3dp side margins and 12dp/2dp
            // padding, appended to the line_thing row.
            if (viewModel.item?.laber != null) {
                viewModel.showLabs.postValue(DataBinding.Visible.Visible)
                viewModel.item!!.laber?.forEach {
                    val tag = AppCompatTextView(context).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        ).apply {
                            setMargins(
                                ViewTool.dip2px(context, 3f),
                                ViewTool.dip2px(context, 0f),
                                ViewTool.dip2px(
                                    context,
                                    3f
                                ),
                                ViewTool.dip2px(context, 0f)
                            )
                        }
                        setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.colorPrimary
                            )
                        )
                        setBackgroundResource(R.drawable.input_borad_primary)
                        setPadding(
                            ViewTool.dip2px(context, 12f),
                            ViewTool.dip2px(context, 2f),
                            ViewTool.dip2px(context, 12f),
                            ViewTool.dip2px(context, 2f)
                        )
                        text = it
                    }
                    (findViewById<LinearLayout>(R.id.line_thing).addView(tag))
                }
            } else {
                viewModel.showLabs.postValue(DataBinding.Visible.Gone)
            }
            if (!TextUtils.isEmpty(viewModel.item?.description)) {
                viewModel.showDescrition.postValue(DataBinding.Visible.Visible)
                viewModel.descrition.postValue(viewModel.item?.description)
            } else {
                viewModel.showDescrition.postValue(DataBinding.Visible.Gone)
            }
            // The suggestion list scrolls horizontally. Every recommend entry is wrapped in a
            // ShowItem that keeps the original Recommend object, so the click callback can cast it
            // back.
            if (viewModel.item?.recommend != null && viewModel.item?.recommend!!.isNotEmpty()) {
                viewModel.showSuggest.postValue(DataBinding.Visible.Visible)
                findViewById<RecyclerView>(R.id.list_suggest).layoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                findViewById<RecyclerView>(R.id.list_suggest).adapter =
                    SuggestAdapter(context, object : SuggestAdapter.OnItemClicked {
                        override fun onItemClicked(data: Any) {
                            val item = data as Entity1916.Recommend
                            // Requests details for the clicked recommendation; the navigation
                            // itself happens in the newView observer in initViewModel.
                            viewModel.getInfo(item.id, 2)
                        }
                    }).also {
                        viewModel.item?.recommend?.forEach { recommend ->
                            it.getItems()
                                .add(SuggestAdapter.ShowItem(recommend.title, recommend.photo, recommend))
                        }

                    }
                // Items are added to the adapter after it is attached, so the adapter is told to
                // refresh.
                findViewById<RecyclerView>(R.id.list_suggest).adapter?.notifyDataSetChanged()
            } else {
                viewModel.showSuggest.postValue(DataBinding.Visible.Gone)
            }
        }

    }

    /**
     * Attaches the view model to the binding and wires the observers. This must run after
     * setDataBinding and before initView.
     */
    override fun initViewModel() {
        viewModel = getViewModel(CoursewareCoverViewModel::class.java).apply {
            setViewModel(this)
        }
        dataBinding.viewModel = viewModel
        dataBinding.event = CoverEvent()


        // Whenever newView emits a non-null value, it is serialized back to JSON and opens another
        // cover screen, the same way this one receives its item.
        viewModel.newView.observe(this, Observer {
            it?.let {
                viewModel.changeActivity(
                    ACTIVITIES.CoursewareCover.activity,
                    Bundle().apply {
                        putString("item", GsonBuilder().create().toJson(it))
                    }
                )
            }
        })
        // Keeps the download button's enabled and clickable flags in step with downloadClickable,
        // which both initView and startDownload post to.
        viewModel.downloadClickable.observe(this, Observer {
            findViewById<AppCompatTextView>(R.id.btn_download).setEnabled(it)
            findViewById<AppCompatTextView>(R.id.btn_download).setClickable(it)
        })
    }

    /**
     * The lifecycle owner lets the layout's LiveData bindings update on their own while this
     * activity is active.
     */
    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        dataBinding.lifecycleOwner = this

        setStatusBarFormat(StatusBarFormat.IMAGE)
    }


    inner class CoverEvent {

        /**
         * Finds the clicked control by comparing the view with each looked-up view. Clicks on
         * views with no matching branch do nothing.
         */
        fun onEvent(v: View) {
            when (v) {

                findViewById<CardView>(R.id.back) -> {
                    onBackPressed()
                }
                // Each click subscribes to the LiveData returned by the add or remove call. On
                // code 0 it flips the text and tint, so the next click takes the other branch. Any
                // other code shows the server message, and the state is left unchanged.
                findViewById<ConstraintLayout>(R.id.add_to_shelf) -> {
                    // the primary tint marks an item that is already on the shelf
                    if (viewModel.textTint.value == null || viewModel.textTint.value != R.color.colorPrimary) {
                        viewModel.addToShelf().observe(
                            this@CoursewareCoverActivity,
                            Observer<APIResponse<EntitySimple>> {
                                if (it.code == 0) {
                                    viewModel.showToast("加入成功")
                                    viewModel.addState.postValue("已加入")
                                    viewModel.textTint.postValue(R.color.colorPrimary)
                                } else {
                                    viewModel.showToast(it.message)
                                }
                            }
                        )
                    } else {
                        viewModel.removeShelf().observe(this@CoursewareCoverActivity, Observer {
                            if (it.code == 0) {
                                viewModel.showToast("移出成功")
                                viewModel.addState.postValue("加入书架")
                                viewModel.textTint.postValue(R.color.color_normal_text)
                            } else viewModel.showToast(it.message)
                        })
                    }
                }
                // The reader gets the same JSON form of the item that this screen was started
                // with.
                findViewById<AppCompatTextView>(R.id.btn_read) -> {
                    viewModel.changeActivity(
                        ACTIVITIES.CourseWareRead.activity,
                        Bundle().apply {
                            putString("item", GsonBuilder().create().toJson(viewModel.item))
                        }
                    )
                }
                findViewById<AppCompatTextView>(R.id.btn_download) -> foundDownload(viewModel.item!!)
            }
        }
    }

    /**
     * Starts at once only when the network type string equals "Wi-Fi". Any other result, including
     * no connection, asks first.
     */
    private fun foundDownload(item: Entity1916) {
        if (NetWorkUtils.getCurrentNetworkType(context) == "Wi-Fi") {
            startDownload(item)
        } else {
            showConfirmContinue(item)
        }
    }

    /**
     * Marks the button as in progress and disables it before queuing. If downloadService is null,
     * nothing is queued, but the button still shows in progress. CacheSource.initCacheSource
     * builds the queue entry from the item.
     */
    private fun startDownload(item: Entity1916) {
        viewModel.textDownload.postValue("下载中")
        viewModel.downloadClickable.postValue(false)
        LywlApplication.instance.downloadService?.addDownload(
            CacheSource.initCacheSource(
                1,
                item
            ), true
        )
    }

    /**
     * Shows a two-button dialog; only action 1 starts the download, and any other choice leaves
     * the button as it was.
     */
    private fun showConfirmContinue(item: Entity1916) {
        viewModel.showDialog(
            DialogType.TWO, "网络状态", "当前未连接Wi-Fi\n是否加入缓存列表并缓存？", object : OnAction {
                override fun onAction(i: Int) {
                    if (i == 1) startDownload(item)
                }
            }, false, false, "缓存"
        )
    }
}
