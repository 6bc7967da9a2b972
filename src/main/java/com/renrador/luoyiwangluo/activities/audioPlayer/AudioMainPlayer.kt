/*
 * Full-screen player screen that shows the state of the media connection held by
 * AudioMainPlayerViewModel and sends taps back to it as transport controls. Setup order matters:
 * setDataBinding must run before initViewModel, and initViewModel before initView, because each
 * one reads lateinit fields that the previous step sets. initViewModel adds LiveData observers
 * that redraw several things: play/pause, repeat mode, speed label, seek position, and the current
 * item's cover, title, shelf state and download state. For the current item, the media id is
 * looked up in the application-wide mediaMap, resourceMap and downloadMap, and a per-user
 * CacheAudio query decides whether the download control stays active. AudioEvent handles control
 * taps, and two popups add a queue list and a speed picker.
 */
package com.renrador.luoyiwangluo.activities.audioPlayer

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.renrador.generalutils.LogerUtils
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1921
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheAudio
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheAudio_
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheSource
import com.renrador.luoyiwangluo.databinding.ActivityAudioMainPlayerBinding
import com.renrador.luoyiwangluo.services.audio.common.NOTHING_PLAYING
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.adapter.PlayListAdapter
import com.renrador.mvvm.tools.StatusBarFormat

/**
 * 主音频播放器
 */
class AudioMainPlayer : BaseActivity() {

    /**
     * Assigned in setDataBinding; initViewModel writes viewModel and event into it, so any earlier
     * access throws UninitializedPropertyAccessException.
     */
    private lateinit var dataBinding: ActivityAudioMainPlayerBinding

    /**
     * Assigned only in initViewModel; initView, every observer, both popups and onDestroy read it.
     */
    private lateinit var viewModel: AudioMainPlayerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A window feature has to be requested before content is added, so this must stay ahead of
        // setBindingView or Android throws. Entering and re-entering use the platform slide_bottom
        // transition, and leaving uses slide_top.
        window.requestFeature(android.view.Window.FEATURE_CONTENT_TRANSITIONS)
        window.enterTransition = android.transition.TransitionInflater.from(this).inflateTransition(android.R.transition.slide_bottom)
        window.reenterTransition = android.transition.TransitionInflater.from(this).inflateTransition(android.R.transition.slide_bottom)
        window.exitTransition = android.transition.TransitionInflater.from(this).inflateTransition(android.R.transition.slide_top)
        setBindingView(R.layout.activity_audio_main_player)
    }

    override fun initView() {
        // Paired with stopThread in onDestroy.
        viewModel.startThread()
        // The download control has no binding expression; its taps go to the same handler.
        findViewById<ConstraintLayout>(R.id.add_to_download).setOnClickListener { dataBinding.event?.onEvent(it) }
        LogerUtils.e("这里::::audioPlay::" + System.currentTimeMillis())
        // Progress is treated as a percentage of the track. For example, dragging to 50 on a
        // 240000 ms track gives 50 * 240000 / 100 = 120000 ms.
        findViewById<AppCompatSeekBar>(R.id.audio_seek).setOnSeekBarChangeListener(object : android.widget.SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: android.widget.SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags seek; progress written by the percent observer is not echoed
                // back into a seek.
                if (fromUser)
                    // Int times Long makes the product a Long. With no metadata the fallback 1
                    // turns a drag to 50 into a seek to 0 ms, because integer division gives 50 /
                    // 100 = 0. A present track without a duration key reads 0 and also seeks to 0.
                    viewModel.audioConnection.transportControls.seekTo(progress * (viewModel.audioConnection.nowPlaying.value?.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) ?: 1) / 100)
            }

            override fun onStartTrackingTouch(seekBar: android.widget.SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: android.widget.SeekBar?) {

            }
        })
    }

    override fun initViewModel() {
        viewModel = getViewModel(AudioMainPlayerViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = AudioEvent()
        // Maps the session speed onto the five picker labels by range. 0.75 shows 0.75X, exactly 1
        // shows 正常播放, 1.25 falls in (1, 1.4) and shows 1.25X, and 1.5 falls in [1.4, 1.75) and
        // shows 1.5X. Every other value, 2 included, shows 2X.
        viewModel.audioConnection.speed.observe(this, androidx.lifecycle.Observer {
            if (it > 0 && it < 1) {
                viewModel.speedText.postValue("0.75X")
            } else if (it == 1.toFloat()) {
                viewModel.speedText.postValue("正常播放")
            } else if (it > 1 && it < 1.4f) {
                viewModel.speedText.postValue("1.25X")
            } else if (it >= 1.4f && it < 1.75f) {
                viewModel.speedText.postValue("1.5X")
            } else {
                viewModel.speedText.postValue("2X")
            }
        })
        // Redraws item details only when the emitted metadata differs from currentPlaying and is
        // not the NOTHING_PLAYING placeholder. The skip-button block further down runs on every
        // emission.
        viewModel.audioConnection.nowPlaying.observe(this, androidx.lifecycle.Observer { it ->
            if (it != viewModel.currentPlaying.value)
                it.apply {
                    if (getString(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_MEDIA_ID) !=
                            NOTHING_PLAYING.getString(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_MEDIA_ID)) {

                        // postValue updates currentPlaying later on the main thread, so an
                        // emission arriving before that still passes the inequality check.
                        viewModel.currentPlaying.postValue(it)
                        Glide.with(context).load(it.description.iconUri).into(findViewById<AppCompatImageView>(R.id.cover))
                        // Minutes are not wrapped into hours. 245000 ms gives 245 s, shown as
                        // 04:05, and 3725000 ms shows as 62:05.
                        findViewById<AppCompatTextView>(R.id.duration).text = String.format("%02d:%02d", getLong(MediaMetadataCompat.METADATA_KEY_DURATION) / 1000 / 60, getLong(MediaMetadataCompat.METADATA_KEY_DURATION) / 1000 % 60)
                        //启用加入书架布局
                        findViewById<ConstraintLayout>(R.id.add_to_shelf).apply {
                            alpha = 1.0f
                            isClickable = true
                        }
                        //启用下载布局
                        findViewById<ConstraintLayout>(R.id.add_to_download).apply {
                            alpha = 1.0f
                            isClickable = true
                        }
                        findViewById<AppCompatTextView>(R.id.download_txt).apply {
                            text = "下载"
                        }
                        findViewById<AppCompatImageView>(R.id.download_img).apply {
                            setImageResource(R.drawable.play_download)
                        }
                        // Holds the remote URL used to check for a cached download. It stays null
                        // for items found only in downloadMap.
                        var urlByActivity: String? = null
                        //判断该播放是下载还是点击试听
                        it.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)?.apply {
                            //点击试听
                            LywlApplication.instance.mediaMap[this]?.apply {
                                // Gets the entry's coverUrl, as the resourceMap and shelf-tap
                                // branches also do.
                                viewModel.downloadAndGous(coverUrl)
                                findViewById<AppCompatTextView>(R.id.title_name).text = name
                                //如果已经加入书架
                                if (isCollection == 1) {
                                    findViewById<AppCompatImageView>(R.id.img_add_to_shelf).setImageResource(R.drawable.play_added_shelf)
                                    findViewById<AppCompatTextView>(R.id.shelf_txt).text = "已加入书架"
                                } else {
                                    findViewById<AppCompatImageView>(R.id.img_add_to_shelf).setImageResource(R.drawable.play_add_shelf)
                                    findViewById<AppCompatTextView>(R.id.shelf_txt).text = "加入书架"
                                }
                                // For mediaMap items, resourceUrl is the value matched against
                                // CacheAudio.url.
                                urlByActivity = resourceUrl
                            }
                            //查看所有资源信息
                            LywlApplication.instance.resourceMap[this]?.apply {
                                viewModel.downloadAndGous(coverUrl)
                                findViewById<AppCompatTextView>(R.id.title_name).text = name
                                //如果已经加入书架
                                if (isCollection == 1) {
                                    findViewById<AppCompatImageView>(R.id.img_add_to_shelf).setImageResource(R.drawable.play_added_shelf)
                                    findViewById<AppCompatTextView>(R.id.shelf_txt).text = "已加入书架"
                                } else {
                                    findViewById<AppCompatImageView>(R.id.img_add_to_shelf).setImageResource(R.drawable.play_add_shelf)
                                    findViewById<AppCompatTextView>(R.id.shelf_txt).text = "加入书架"
                                }
                                // For resourceMap items, photoUrl is the value matched against
                                // CacheAudio.url.
                                urlByActivity = photoUrl
                            }
                            //点击播放下载的音频
                            LywlApplication.instance.downloadMap[this]?.apply {
                                // The cover comes through two ObjectBox ToOne relations, read with
                                // target.
                                viewModel.downloadAndGous(this.audio.target.coverUrl.target.recordUri)
                                findViewById<AppCompatTextView>(R.id.title_name).text = this.audio.target.name
                                // A downloaded item always shows the added icon, and its shelf
                                // control is dimmed and made unclickable.
                                findViewById<AppCompatImageView>(R.id.img_add_to_shelf).setImageResource(R.drawable.play_added_shelf)
                                findViewById<ConstraintLayout>(R.id.add_to_shelf).apply {
                                    alpha = 0.5f
                                    isClickable = false
                                }
                            }
                            // The let block ends with an expression that is never null, so the run
                            // branch below executes only when urlByActivity is null.
                            urlByActivity?.let {
                                // ObjectBox query matching both the URL and the current user's id.
                                // With no user signed in, Long.MAX_VALUE is used as the user id.
                                val audio = CacheAudio.box.query().apply {
                                    equal(CacheAudio_.url, it)
                                    and()
                                    equal(CacheAudio_.userId, AppHolder.currentUser?.userId
                                            ?: (Long.MAX_VALUE))
                                }?.build()?.find()
                                // No cached row for this user and URL leaves the download control
                                // active. Any matching row switches it to 已下载 and makes it
                                // unclickable.
                                if (audio == null || audio.isEmpty()) {
                                    //启用下载布局
                                    findViewById<ConstraintLayout>(R.id.add_to_download).apply {
                                        alpha = 1.0f
                                        isClickable = true
                                    }
                                    findViewById<AppCompatImageView>(R.id.download_img).apply {
                                        setImageResource(R.drawable.play_download)
                                    }
                                    findViewById<AppCompatTextView>(R.id.download_txt).apply {
                                        text = "下载"
                                    }
                                } else {
                                    //禁用下载布局
                                    findViewById<ConstraintLayout>(R.id.add_to_download).apply {
                                        alpha = 0.5f
                                        isClickable = false
                                    }
                                    findViewById<AppCompatImageView>(R.id.download_img).apply {
                                        setImageResource(R.drawable.play_downloaded)
                                    }
                                    findViewById<AppCompatTextView>(R.id.download_txt).apply {
                                        text = "已下载"
                                    }
                                }
                            } ?: run {
                                //禁用下载布局
                                findViewById<ConstraintLayout>(R.id.add_to_download).apply {
                                    // Reached when no URL was found, which covers every
                                    // downloadMap item and ids missing from all three maps.
                                    alpha = 0.5f
                                    isClickable = false
                                }
                                findViewById<AppCompatImageView>(R.id.download_img).apply {
                                    setImageResource(R.drawable.play_downloaded)
                                }
                                findViewById<AppCompatTextView>(R.id.download_txt).apply {
                                    text = "已下载"
                                }
                            }
                        }
                    }
                }
            // Skip buttons follow the action bitmask of the current playback state. They are
            // re-read here on each metadata emission, not in the playbackState observer below.
            viewModel.audioConnection.playbackState.value?.apply {
                // For example, actions containing ACTION_SKIP_TO_NEXT but not
                // ACTION_SKIP_TO_PREVIOUS enable next and leave previous at half alpha with clicks
                // and enabled state off.
                if (actions and android.support.v4.media.session.PlaybackStateCompat.ACTION_SKIP_TO_NEXT != 0L) {
                    findViewById<AppCompatImageView>(R.id.next).apply {
                        alpha = 1.0f
                        isClickable = true
                        isEnabled = true
                    }
                } else {
                    findViewById<AppCompatImageView>(R.id.next).apply {
                        alpha = 0.5f
                        isClickable = false
                        isEnabled = false
                    }
                }
                if (actions and android.support.v4.media.session.PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS != 0L) {
                    findViewById<AppCompatImageView>(R.id.previous).apply {
                        alpha = 1.0f
                        isClickable = true
                        isEnabled = true
                    }
                } else {
                    findViewById<AppCompatImageView>(R.id.previous).apply {
                        alpha = 0.5f
                        isClickable = false
                        isEnabled = false
                    }
                }
            }
        })
        // Only the play button icon follows playback state. Playing shows the pause icon, and
        // paused or stopped shows the play icon.
        viewModel.audioConnection.playbackState.observe(this, androidx.lifecycle.Observer {
            when (it.state) {
                android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING -> {
                    findViewById<AppCompatImageView>(R.id.play).setImageResource(R.drawable.exo_controls_pause)
                }
                android.support.v4.media.session.PlaybackStateCompat.STATE_PAUSED -> {
                    findViewById<AppCompatImageView>(R.id.play).setImageResource(R.drawable.exo_controls_play)
                }
                android.support.v4.media.session.PlaybackStateCompat.STATE_STOPPED -> {
                    findViewById<AppCompatImageView>(R.id.play).setImageResource(R.drawable.exo_controls_play)
                }
                // STATE_NONE shows the stop icon. Any other state, such as buffering, leaves the
                // last icon in place.
                android.support.v4.media.session.PlaybackStateCompat.STATE_NONE -> {
                    findViewById<AppCompatImageView>(R.id.play).setImageResource(R.drawable.exo_icon_stop)
                }
                else -> {
                }
            }
        })
        // The 2105/2107 call of a shelf tap runs only while its result is observed.
        viewModel.added.observe(this, androidx.lifecycle.Observer { })
        // Loads whatever bgImg emits into background_img.
        viewModel.bgImg.observe(this, androidx.lifecycle.Observer {
            Glide.with(context).load(it).into(findViewById<AppCompatImageView>(R.id.background_img))
        })
        viewModel.currentTime.observe(this, androidx.lifecycle.Observer {
            findViewById<AppCompatTextView>(R.id.position).apply {
                text = it
            }
        })
        // Writing progress here has fromUser false, so the seek listener in initView ignores it.
        viewModel.percent.observe(this, androidx.lifecycle.Observer {
            findViewById<AppCompatSeekBar>(R.id.audio_seek).apply {
                progress = it
            }
        })
        // REPEAT_MODE_ALL and REPEAT_MODE_ONE get their own icons. Any other mode shows the off
        // icon.
        viewModel.audioConnection.mediaRepeatMode.observe(this, androidx.lifecycle.Observer {
            if (it == android.support.v4.media.session.PlaybackStateCompat.REPEAT_MODE_ALL) {
                findViewById<AppCompatImageView>(R.id.playmode).apply {
                    setImageResource(R.drawable.exo_controls_repeat_all)
                }
            } else if (it == android.support.v4.media.session.PlaybackStateCompat.REPEAT_MODE_ONE) {
                findViewById<AppCompatImageView>(R.id.playmode).apply {
                    setImageResource(R.drawable.exo_controls_repeat_one)
                }
            } else {
                findViewById<AppCompatImageView>(R.id.playmode).apply {
                    setImageResource(R.drawable.exo_controls_repeat_off)
                }
            }
        })
    }

    override fun setDataBinding(layoutResID: Int) {
        // Sets the layout and keeps the binding, and the lifecycle owner lets LiveData in binding
        // expressions update the views.
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        dataBinding.lifecycleOwner = this
        activityShow = false
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    /**
     * Click handler bound as dataBinding.event. initView also routes add_to_download to it.
     */
    inner class AudioEvent {
        fun onEvent(v: View) {
            // when compares the tapped view with each control found by id, using View equality. A
            // view not listed falls through with no effect.
            when (v) {
                findViewById<AppCompatImageView>(R.id.playmode) -> {
                    // Repeat mode cycles ONE to ALL, ALL to NONE, and anything else, including a
                    // null value, to ONE.
                    if (viewModel.audioConnection.mediaRepeatMode.value == android.support.v4.media.session.PlaybackStateCompat.REPEAT_MODE_ONE)
                        viewModel.audioConnection.transportControls.setRepeatMode(android.support.v4.media.session.PlaybackStateCompat.REPEAT_MODE_ALL)
                    else if (viewModel.audioConnection.mediaRepeatMode.value == android.support.v4.media.session.PlaybackStateCompat.REPEAT_MODE_ALL)
                        viewModel.audioConnection.transportControls.setRepeatMode(android.support.v4.media.session.PlaybackStateCompat.REPEAT_MODE_NONE)
                    else viewModel.audioConnection.transportControls.setRepeatMode(android.support.v4.media.session.PlaybackStateCompat.REPEAT_MODE_ONE)
                }
                findViewById<AppCompatImageView>(R.id.next) -> {
                    viewModel.audioConnection.transportControls.skipToNext()
                }
                findViewById<AppCompatImageView>(R.id.previous) -> {
                    viewModel.audioConnection.transportControls.skipToPrevious()
                }
                // Playing pauses, paused resumes, and stopped restarts from the first queue item.
                // Other states, such as STATE_NONE, do nothing.
                findViewById<AppCompatImageView>(R.id.play) -> {
                    if (viewModel.audioConnection.playbackState.value?.state == android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING) {
                        viewModel.audioConnection.transportControls.pause()
                    } else if (viewModel.audioConnection.playbackState.value?.state == android.support.v4.media.session.PlaybackStateCompat.STATE_PAUSED) {
                        viewModel.audioConnection.transportControls.play()
                    } else if (viewModel.audioConnection.playbackState.value?.state == android.support.v4.media.session.PlaybackStateCompat.STATE_STOPPED) {
                        //这里需要设置当前正在播放为第一个并播放
                        viewModel.audioConnection.skipToQueueItemFirst()
                    }
                }
                findViewById<ConstraintLayout>(R.id.change_speed) -> {
                    showChangeSpeedDialog()
                }
                findViewById<AppCompatImageView>(R.id.list) -> {
                    showPlayListPop()
                }
                findViewById<AppCompatImageView>(R.id.back) -> {
                    onBackPressed()
                }
                findViewById<ConstraintLayout>(R.id.add_to_shelf), findViewById<AppCompatImageView>(R.id.img_add_to_shelf) -> {
                    // The shelf toggle updates icon, text and flag at once, before addToShelf runs.
                    // isCollection == 1 means it is currently shelved, so the call passes false to
                    // remove it. mediaMap items always pass type 1, while resourceMap items pass
                    // their own resourceType.
                    val idByActivity = viewModel.audioConnection.nowPlaying.value?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
                    // Nothing happens when no metadata or media id is present. A match also
                    // refreshes the title and calls downloadAndGous with the cover.
                    idByActivity?.let {
                        LywlApplication.instance.mediaMap[it]?.apply {
                            viewModel.downloadAndGous(coverUrl)
                            findViewById<AppCompatTextView>(R.id.title_name).text = name
                            //如果已经加入书架
                            if (isCollection == 1) {
                                findViewById<AppCompatImageView>(R.id.img_add_to_shelf).setImageResource(R.drawable.play_add_shelf)
                                findViewById<AppCompatTextView>(R.id.shelf_txt).text = "加入书架"
                                viewModel.addToShelf(id, 1, false)
                                // The flag is written on the entry that mediaMap returns, so the
                                // next nowPlaying redraw for this id reads the toggled state.
                                isCollection = 0
                            } else {
                                findViewById<AppCompatImageView>(R.id.img_add_to_shelf).setImageResource(R.drawable.play_added_shelf)
                                findViewById<AppCompatTextView>(R.id.shelf_txt).text = "已加入书架"
                                viewModel.addToShelf(id, 1, true)
                                isCollection = 1
                            }
                        }
                        LywlApplication.instance.resourceMap[it]?.apply {
                            viewModel.downloadAndGous(coverUrl)
                            findViewById<AppCompatTextView>(R.id.title_name).text = name
                            //如果已经加入书架
                            if (isCollection == 1) {
                                findViewById<AppCompatImageView>(R.id.img_add_to_shelf).setImageResource(R.drawable.play_add_shelf)
                                findViewById<AppCompatTextView>(R.id.shelf_txt).text = "加入书架"
                                viewModel.addToShelf(id, resourceType, false)
                                // Same write-back as the mediaMap branch, applied to the
                                // resourceMap entry.
                                isCollection = 0
                            } else {
                                findViewById<AppCompatImageView>(R.id.img_add_to_shelf).setImageResource(R.drawable.play_added_shelf)
                                findViewById<AppCompatTextView>(R.id.shelf_txt).text = "已加入书架"
                                viewModel.addToShelf(id, resourceType, true)
                                isCollection = 1
                            }
                        }
                    }
                }
                // mediaMap is tried first. The resourceMap lookup runs only when the first let
                // yields null, either because the id is not in mediaMap or because downloadService
                // is null.
                findViewById<ConstraintLayout>(R.id.add_to_download) -> {
                    //判断之前是点击试听还是下载
                    val map = LywlApplication.instance.mediaMap
                    map[viewModel.audioConnection.nowPlaying.value?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
                            ?: ""]?.let { item ->
                        LywlApplication.instance.downloadService?.apply {
                            // Both branches pass 4 as the first argument of initCacheSource and
                            // true to addDownload.
                            this.addDownload(CacheSource.initCacheSource(4, item), true)
                        }
                    } ?: LywlApplication.instance.resourceMap[viewModel.audioConnection.nowPlaying.value?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
                            ?: ""]?.let { resource ->
                        LywlApplication.instance.downloadService?.apply {
                            // Converts a resourceMap entry into an AppResourceListItem. photoUrl
                            // becomes resourceUrl, matching the value the nowPlaying observer uses
                            // as urlByActivity for resource items, and pageNo is fixed at 0.
                            this.addDownload(CacheSource.initCacheSource(4, Entity1921.AppResourceListItem().apply {
                                resourceUrl = resource.photoUrl
                                coverUrl = resource.coverUrl
                                isCollection = resource.isCollection
                                name = resource.name
                                fileSize = resource.fileSize
                                type = resource.type
                                pageNo = 0
                                id = resource.id
                            }), true)
                        }
                    }
                    // The control switches to 已下载 and becomes unclickable after the lookups,
                    // whichever branch matched.
                    findViewById<ConstraintLayout>(R.id.add_to_download).apply {
                        alpha = 0.5f
                        isClickable = false
                    }
                    findViewById<AppCompatImageView>(R.id.download_img).apply {
                        setImageResource(R.drawable.play_downloaded)
                    }
                    findViewById<AppCompatTextView>(R.id.download_txt).apply {
                        text = "已下载"
                    }
                }
            }
        }
    }

    /**
     * Bottom queue popup. Its observers are tied to the activity lifecycle and are added each time
     * it opens.
     */
    private fun showPlayListPop() {
        val contentView = LayoutInflater.from(context).inflate(R.layout.pop_bottom_playlist, null, false)
        // 95% of the screen width and half the height. For example, a 1080 x 2160 screen gives
        // 1026 x 1080.
        val pop = PopupWindow(contentView, (resources.displayMetrics.widthPixels * 0.95).toInt(), resources.displayMetrics.heightPixels / 2)
        pop.isOutsideTouchable = true
        pop.animationStyle = R.style.Popupwindow_anim
        pop.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        // Restores full window alpha after the dimming applied at show time.
        pop.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                setBackground(1f)
                try {
                    // removeObservers with this owner drops every observer the activity holds on
                    // currentQueue and currentPlaying. In this file those are only the ones this
                    // method adds, so reopening does not stack duplicates.
                    viewModel.audioConnection.currentQueue.removeObservers(this@AudioMainPlayer)
                    viewModel.currentPlaying.removeObservers(this@AudioMainPlayer)
                } catch (e: Exception) {
                }
            }
        })
        contentView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list).layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context, androidx.recyclerview.widget.LinearLayoutManager.VERTICAL, false)
        contentView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list).adapter = PlayListAdapter(context, object : PlayListAdapter.OnItemClick {
            override fun onItemClicked(queueItem: android.support.v4.media.session.MediaSessionCompat.QueueItem) {
                // Jumps playback to the tapped row by its queue id.
                viewModel.audioConnection.transportControls.skipToQueueItem(queueItem.queueId)
            }

            override fun onRemoveItem(queueItem: android.support.v4.media.session.MediaSessionCompat.QueueItem) {

            }
        })
        // Passes each new current item's id and duration to PlayListAdapter.format, skipping the
        // NOTHING_PLAYING placeholder.
        viewModel.currentPlaying.observe(this, androidx.lifecycle.Observer {
            it.getString(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_MEDIA_ID)?.let { id ->
                if (id != NOTHING_PLAYING.getString(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_MEDIA_ID)) {
                    (contentView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list).adapter as PlayListAdapter).format(id, it.getLong(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_DURATION))
                }
            }
        })
        // Mirrors the main screen's repeat icon rule inside the popup.
        viewModel.audioConnection.mediaRepeatMode.observe(this, androidx.lifecycle.Observer {
            if (it == android.support.v4.media.session.PlaybackStateCompat.REPEAT_MODE_ALL) {
                contentView.findViewById<AppCompatImageView>(R.id.repeat_type).apply {
                    setImageResource(R.drawable.exo_controls_repeat_all)
                }
            } else if (it == android.support.v4.media.session.PlaybackStateCompat.REPEAT_MODE_ONE) {
                contentView.findViewById<AppCompatImageView>(R.id.repeat_type).apply {
                    setImageResource(R.drawable.exo_controls_repeat_one)
                }
            } else {
                contentView.findViewById<AppCompatImageView>(R.id.repeat_type).apply {
                    setImageResource(R.drawable.exo_controls_repeat_off)
                }
            }
        })
        contentView.findViewById<AppCompatImageView>(R.id.repeat_type).setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(v: android.view.View) {
                // Taps on the popup's repeat icon or label both trigger the main playmode view's
                // click handler, so the popup and the main screen share one repeat cycle.
                findViewById<AppCompatImageView>(R.id.playmode).performClick()
            }
        })
        contentView.findViewById<AppCompatTextView>(R.id.txt_repeat_type).setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(v: android.view.View) {
                findViewById<AppCompatImageView>(R.id.playmode).performClick()
            }
        })
        // Replaces the adapter's orientList with the full queue and updates the count. For
        // example, 12 items show 正在播放(12). A null or empty queue leaves the previous list and
        // text.
        viewModel.audioConnection.currentQueue.observe(this, androidx.lifecycle.Observer {
            if (it != null && it.isNotEmpty()) {
                (contentView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list).adapter as PlayListAdapter).orientList.clear()
                (contentView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list).adapter as PlayListAdapter).orientList.addAll(it)
                contentView.findViewById<AppCompatTextView>(R.id.txt_count).text = "正在播放(${it.size})"
                // The currentPlaying observer was registered first and may already have run
                // against an empty list, so the current item is formatted again once rows exist.
                viewModel.audioConnection.nowPlaying.value?.let { m ->
                    m.getString(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_MEDIA_ID)?.let { id ->
                        if (id != NOTHING_PLAYING.getString(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_MEDIA_ID)) {
                            (contentView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list).adapter as PlayListAdapter).format(id, m.getLong(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_DURATION))
                        }
                    }
                }
            }
        })
        // Anchored to the bottom of the window, 50 px up, and the window is then dimmed to half
        // alpha until dismissal.
        pop.showAtLocation(findViewById<ConstraintLayout>(R.id.change_speed), Gravity.BOTTOM, 0, 50)
        setBackground(0.5f)
    }

    /**
     * The attributes object must be assigned back to the window for the new alpha to apply.
     */
    fun setBackground(alpha: Float) {
        val lp = window.attributes
        lp.alpha = alpha
        window.attributes = lp
    }

    /**
     * Speed picker popup. It preselects the band of the current speed, sends the chosen speed and
     * closes.
     */
    private fun showChangeSpeedDialog() {
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_speed, null, false)
        val pop = PopupWindow(contentView, android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
        pop.isOutsideTouchable = true
        pop.animationStyle = R.style.Popupwindow_anim
        pop.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        // Reads the speed from the playback state. With no state it defaults to 1.0, which checks
        // rb_100.
        val speed = viewModel.audioConnection.playbackState.value?.playbackSpeed ?: 1.0f
        // Uses the same ranges as the speed label. For example, 1.25 checks rb_150 and 1.5 checks
        // rb_200.
        if (speed > 0 && speed < 1) {
            contentView.findViewById<android.widget.RadioButton>(R.id.rb_75).apply {
                isChecked = true
            }
        } else if (speed == 1.toFloat()) {
            contentView.findViewById<android.widget.RadioButton>(R.id.rb_100).apply {
                isChecked = true
            }
        } else if (speed > 1 && speed < 1.4f) {
            contentView.findViewById<android.widget.RadioButton>(R.id.rb_150).apply {
                isChecked = true
            }
        } else if (speed >= 1.4f && speed < 1.75f) {
            contentView.findViewById<android.widget.RadioButton>(R.id.rb_200).apply {
                isChecked = true
            }
        } else {
            contentView.findViewById<android.widget.RadioButton>(R.id.rb_300).apply {
                isChecked = true
            }
        }
        // Registered after the preselection, so checking the current button above does not send a
        // speed or close the popup. Tapping the already checked button fires no change, so close
        // is the way out.
        contentView.findViewById<android.widget.RadioGroup>(R.id.rg_speed).setOnCheckedChangeListener(object : android.widget.RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: android.widget.RadioGroup?, checkedId: Int) {
                when (checkedId) {
                    // Each button sends one fixed speed: rb_75 0.75, rb_100 1, rb_150 1.25, rb_200
                    // 1.5, rb_300 2.
                    R.id.rb_75 -> viewModel.audioConnection.sendSpeed(0.75f)
                    R.id.rb_100 -> viewModel.audioConnection.sendSpeed(1f)
                    R.id.rb_150 -> viewModel.audioConnection.sendSpeed(1.25f)
                    R.id.rb_200 -> viewModel.audioConnection.sendSpeed(1.5f)
                    R.id.rb_300 -> viewModel.audioConnection.sendSpeed(2f)
                }
                pop.dismiss()
            }
        })
        contentView.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.close).setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(v: android.view.View) {
                pop.dismiss()
            }
        })
        // Shown at the bottom with no offset, and without the dimming the queue popup uses.
        pop.showAtLocation(findViewById<ConstraintLayout>(R.id.change_speed), Gravity.BOTTOM, 0, 0)
    }

    override fun onDestroy() {
        // Stops what startThread in initView began, before the activity is torn down.
        viewModel.stopThread()
        super.onDestroy()
    }

}
