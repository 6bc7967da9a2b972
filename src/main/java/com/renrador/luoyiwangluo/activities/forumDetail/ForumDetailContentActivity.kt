/*
 * Shows one forum post with its images, comment list, scoring, sharing and moderation menus, and
 * lets the user answer with text, image, video or recorded-audio comments. initView binds
 * UploadService and asks ForumDetailViewModel for the post whose id comes in the launch extras.
 * initViewModel then observes the model's LiveData and pushes each result into the views, so the
 * activity mostly reacts to model updates rather than holding data itself. Picked media and
 * finished recordings are queued on the bound service, while the model's newPicComment,
 * newVideoComment and newAudioComment streams post comments with types 1, 2 and 3. One lazily
 * built PopupWindow serves both top-level comments and replies, steered by the shared fields from,
 * typeInput, commentType and currentState.
 */
package com.renrador.luoyiwangluo.activities.forumDetail

import android.Manifest
import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.graphics.drawable.AnimationDrawable
import android.media.AudioFormat
import android.media.MediaPlayer
import android.os.Bundle
import android.os.IBinder
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.lcw.library.imagepicker.ImagePicker
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1921
import com.renrador.luoyiwangluo.dataBeans.Entity3203
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheImage
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheImage_
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheSource
import com.renrador.luoyiwangluo.databinding.ActivityForumDetailContentBinding
import com.renrador.luoyiwangluo.services.UploadService
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.GlideLoader
import com.renrador.luoyiwangluo.tools.adapter.CommentReplyAdapter
import com.renrador.luoyiwangluo.tools.adapter.ForumManagerAdapter
import com.renrador.luoyiwangluo.tools.adapter.ForumManagerItem
import com.renrador.luoyiwangluo.tools.adapter.GradeAdapter
import com.renrador.luoyiwangluo.tools.adapter.GradeAdapterBean
import com.renrador.luoyiwangluo.tools.adapter.PagerAdapter
import com.renrador.luoyiwangluo.tools.popup.PhotoViewFragments
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.tools.StatusBarFormat
import com.renrador.network.uploader.UploadSourceType
import com.renrador.selfview.AudioRecordingView
import com.renrador.selfview.LinnerIndicator
import com.renrador.selfview.ScoreImageView
import com.renrador.selfview.ScoreLayoutType
import com.renrador.selfview.ViewTool
import com.tencent.qcloud.tim.uikit.utils.NetWorkUtils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.xujiaji.happybubble.BubbleDialog
import com.zlw.main.recorderlib.RecordManager
import com.zlw.main.recorderlib.recorder.RecordConfig
import com.zlw.main.recorderlib.recorder.RecordHelper
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener

import kotlinx.android.synthetic.main.activity_forum_detail_content.*

import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

/**
 * onCreate itself only hands the layout to setBindingView; binding, view-model and view setup
 * happen in the overridden hooks setDataBinding, initViewModel and initView.
 */
class ForumDetailContentActivity : BaseActivity() {
    /**
     * Assigned in setDataBinding; as a lateinit it throws if read before that runs.
     */
    lateinit var dataBinding: ActivityForumDetailContentBinding
    /**
     * Assigned in initViewModel; initView calls into it at once, so initViewModel must have run
     * before initView.
     */
    lateinit var viewModel: ForumDetailViewModel

    var moreBubbleDialog: BubbleDialog? = null
    /**
     * Rebuilt each time bubbleManagerList emits and stays null until then, so the manager button
     * does nothing before the first list arrives.
     */
    var managerBubbleDialog: BubbleDialog? = null
    /**
     * The cancel button of createSilenceDialog dismisses this field, not the dialog it built, so
     * whoever shows that dialog has to store it here for cancel to work.
     */
    var silenceDialog: AlertDialog? = null
    /**
     * Not assigned in this class; every addTask call goes through ?., so nothing is queued while
     * it is null.
     */
    var upLoader: UploadService? = null
    /**
     * 1 while the text field is shown and 0 while the hold-to-record button replaces it; flipped
     * by btn_select_type.
     */
    private var typeInput = 1
    /**
     * Also decides what the send button does: 1 posts a comment on the post, 2 posts a reply. It
     * also decides which popup buttons are shown.
     */
    var from = 1//1 从主界面输入评论 2 从评论界面输入评论
    /**
     * Request code passed with the RECORD_AUDIO permission request from the input popup.
     */
    private val recordPermission = 1778

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setBindingView(R.layout.activity_forum_detail_content)
    }

    /**
     * 初始化view
     */
    override fun initView() {
        // BIND_AUTO_CREATE creates the service if it is not running. onDestroy unbinds with the
        // same connection object, so the bind and the unbind stay paired.
        val intent = Intent(this, UploadService::class.java)
        bindService(intent, connection, Service.BIND_AUTO_CREATE)
        val extras = getIntent().extras
        // All setup sits inside this block, so a launch without extras loads no post and leaves
        // the list, refresh and grid listeners unset.
        extras?.let {
            // getLong yields 0 when the key is absent, and that id is then loaded as is.
            val tag = extras.getLong("postId")
            viewModel.setPostId(tag)
            viewModel.loadCurrentPost()
            rc_comment.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            rc_comment.adapter = CommentReplyAdapter(context, CommentItemClickListener(this))
            // Paging is driven by scroll state: when scrolling stops at the end of the list, the
            // adapter shows its loading footer and the next page is requested.
            rc_comment.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    val manager = recyclerView.layoutManager
                    val lastVisibleItemPosition = (manager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                    // Fires only when idle with the last fully visible position past size-2.
                    // Example: with 10 items the bound is 8, so position 9 (the last item)
                    // triggers. With an empty list the bound is -2, and even the -1 of no visible
                    // item passes it.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition > (rc_comment.adapter as CommentReplyAdapter).items.size - 2) {
                        (rc_comment.adapter as CommentReplyAdapter).startLoadMore()
                        // loadMore bumps currentPage before requesting; the replyGet observer
                        // steps it back when the page comes back null or empty.
                        loadMore()
                    }
                }
            })
            // Pull-to-refresh reloads the post; the indicator is closed by the currentGet observer
            // or by a first-page replyGet.
            sr_refresh.setOnRefreshListener {
                viewModel.loadCurrentPost()
            }
            pictures.itemClicked = NineGridItemClickListener(this)
        }
    }

    /**
     * Shows or hides the save and orient buttons for the image at position and refreshes the score
     * text for the current pager page.
     */
    internal fun checkIsDownloaded(position: Int, items: ArrayList<Entity1921.AppResourceListItem>) {
        // Stored so the download button in DetailEvent saves the image the pager shows.
        viewModel.currentImage = items[position]
        // Both buttons are first posted visible and then hidden below if needed. postValue
        // delivers only the latest pending value, so the later posts win.
        viewModel.showSave.postValue(DataBinding.Visible.Visible)
        viewModel.showOrient.postValue(DataBinding.Visible.Visible)
        // Pager titles are parsed as Long post ids, so a non-numeric title throws here. An id
        // missing from scoreMap posts null.
        viewModel.scoreText.postValue(viewModel.scoreMap[(vp_img.adapter as PagerAdapter).titles[vp_img.currentItem].toLong()])
        // Looks for a cached copy of this image URL saved by the current user in the local
        // CacheImage box, with fallbacks when there is no image or no user.
        val image =
                CacheImage.box.query().equal(CacheImage_.url, viewModel.currentImage?.resourceUrl
                        ?: "").and().equal(CacheImage_.userId, AppHolder.currentUser?.userId
                        ?: Long.MAX_VALUE).build().find()
        // Already cached means there is nothing to save, so both the save and the orient buttons
        // are hidden.
        if (image?.isNotEmpty() == true) {
            viewModel.showSave.postValue(DataBinding.Visible.Gone)
            viewModel.showOrient.postValue(DataBinding.Visible.Gone)
        } else {
            // orientMap is keyed by pager position and set by the orient button, so the button
            // stays hidden after swiping away and back.
            if (viewModel.orientMap[position] == true) {
                viewModel.showOrient.postValue(DataBinding.Visible.Gone)
            }
        }
    }

    private val requestGetPics = 1892//从相加获取单张图片
    /**
     * Request codes for the single-image and single-video pickers, matched in onActivityResult.
     */
    private val requestGetVideos = 1992//从角标获取视频
    /**
     * At most one player exists at a time; playAudio releases the old one before creating another.
     */
    var mediaPlayer: MediaPlayer? = null
    var displayUrl: String? = null//当前播放的音频地址
    /**
     * Maps an audio URL to the view whose background AnimationDrawable animates while that clip
     * plays. The background must be an AnimationDrawable or the casts below throw.
     */
    var audiViewMap: ConcurrentHashMap<String, ImageView> = ConcurrentHashMap()
    /**
     * Works as a toggle. With clip A playing, a call with A stops and releases it and leaves
     * nothing playing. A call with B stops A, stops A's animation and starts preparing B. With no
     * player, it just starts the clip.
     */
    internal fun playAudio(content: String, it: View) {
        if (mediaPlayer != null) {
            if (mediaPlayer?.isPlaying == true)
                mediaPlayer?.stop()
            try {
                // A release failure is swallowed so the rest of the switch still runs.
                mediaPlayer?.release()
            } catch (e: Exception) {

            }
            mediaPlayer = null
            // Stops the animation of the clip being replaced, found by the URL that was playing.
            displayUrl?.let { url ->
                audiViewMap[url]?.let { audioView ->
                    (audioView.background as AnimationDrawable).stop()
                }
            }
            if (displayUrl != content) {
                displayUrl = content
                // prepareAsync() below returns at once; the prepared listener and start() fire
                // once the clip is ready. A load error releases the player and clears both fields.
                mediaPlayer = MediaPlayer().apply {
                    setDataSource(content)
                    // Returning true marks the error as handled, so MediaPlayer does not go on to
                    // call the completion listener for it.
                    setOnErrorListener { mp, _, _ ->
                        mp.release()
                        mediaPlayer = null
                        displayUrl = null
                        true
                    }
                    // Animation and playback start only after asynchronous preparation finishes,
                    // so the icon does not animate while the clip is still loading.
                    setOnPreparedListener {
                        audiViewMap[content]?.let { audioView ->
                            (audioView.background as AnimationDrawable).start()
                        }
                        it.start()
                    }
                    // On natural end the player is released and both fields are cleared, so the
                    // next call for the same URL plays it again instead of acting as a stop.
                    setOnCompletionListener {
                        it.stop()
                        it.release()
                        mediaPlayer = null
                        displayUrl = null
                        (audiViewMap[content]?.background as AnimationDrawable).stop()
                    }
                }
                mediaPlayer?.prepareAsync()
            } else {
                // Same URL as the one just stopped: the call only stops playback, and clearing
                // displayUrl lets the next tap start it again.
                displayUrl = null
            }
        } else {
            // No player yet: the clip is prepared and started the same way as the switching branch
            // above.
            displayUrl = content
            mediaPlayer = MediaPlayer().apply {
                setDataSource(content)
                setOnErrorListener { mp, _, _ ->
                    mp.release()
                    mediaPlayer = null
                    displayUrl = null
                    true
                }
                setOnPreparedListener {
                    audiViewMap[content]?.let { audioView ->
                        (audioView.background as AnimationDrawable).start()
                    }
                    it.start()
                }
                setOnCompletionListener {
                    it.stop()
                    it.release()
                    mediaPlayer = null
                    displayUrl = null
                    (audiViewMap[content]?.background as AnimationDrawable).stop()
                }
            }
            mediaPlayer?.prepareAsync()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the bindService call in initView.
        unbindService(connection)
        // Stops and frees any clip still playing so the player does not outlive the screen.
        mediaPlayer?.run {
            if (isPlaying)
                stop()
            release()
        }
        mediaPlayer = null
    }

    /**
     * Page 1 tells the replyGet observer to replace the list instead of appending to it.
     */
    private fun initReply() {
        viewModel.currentPage = 1
        viewModel.getReply()
    }

    private fun loadMore() {
        viewModel.currentPage++
        viewModel.getReply()
    }

    /**初始化viewmodel,订阅liveData消息
     */
    override fun initViewModel() {
        // setViewModel hands the model to the base class; the binding then gets the model and a
        // DetailEvent, whose onEvent identifies the clicked view by identity.
        viewModel = getViewModel(ForumDetailViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.setViewModel(viewModel)
        dataBinding.event = DetailEvent()

        // The emitted value is passed straight to finishRefresh as the refresh result.
        viewModel.currentGet.observe(this, Observer {
            if (sr_refresh.isRefreshing) {
                sr_refresh.finishRefresh(it)
            }
        })
        // The same avatar source is loaded into both the header icon and the input-area head.
        viewModel.iconGet.observe(this, Observer {
            Glide.with(context).load(it).into(icon_user)
            Glide.with(context).load(it).into(u_head)
        })
        // The image grid is made visible only once a non-null picture list arrives.
        viewModel.picList.observe(this, Observer { it ->
            it?.let {
                viewModel.showPics.postValue(DataBinding.Visible.Visible)
                pictures.setItemAll(it)
            }
        })
        // A new list replaces the dialog outright, so the manager menu always reflects the latest
        // permissions.
        viewModel.bubbleManagerList.observe(this, Observer {
            managerBubbleDialog = null
            managerBubbleDialog = createBubbleManagerDialog(it)
        })
        // After a successful block, the screen shows a toast and closes.
        viewModel.addToBlack.observe(this, Observer {
            if (it) {
                viewModel.showToast("拉黑成功")
                onBackPressed()
            }
        })
        viewModel.deleted.observe(this, Observer {
            if (it) {
                onBackPressed()
            }
        })
        // Any emission, whatever its value, reloads the post.
        viewModel.addToElite.observe(this, Observer {
            viewModel.loadCurrentPost()//请求成功后重新请求帖子
        })
        viewModel.shouldGetReplies.observe(this, Observer {
            initReply()
        })
        // A non-null list is a loaded page and null is a failed one. Page 1 clears old data first;
        // every page is appended and the adapter's format regroups it.
        viewModel.replyGet.observe(this, Observer {
            it?.let {
                if (viewModel.currentPage == 1) {
                    (rc_comment.adapter as CommentReplyAdapter).orientData.clear()
                    if (sr_refresh.isRefreshing) {
                        sr_refresh.finishRefresh(true)

                    }
                }
                (rc_comment.adapter as CommentReplyAdapter).orientData.addAll(it)
                (rc_comment.adapter as CommentReplyAdapter).format()
                // The footer switches to no-more once the page reached the total. Example:
                // currentPage 3 of totalPage 3 stops further loading; 2 of 3 keeps it on.
                if (viewModel.currentPage >= viewModel.totalPage) {
                    (rc_comment.adapter as CommentReplyAdapter).finishNoMore()
                } else {
                    (rc_comment.adapter as CommentReplyAdapter).finishLoadMore(true)
                }
                // An empty page steps currentPage back, so the next scroll asks for the same page
                // again. Example: page 2 comes back empty, currentPage returns to 1, and the next
                // loadMore requests 2 again.
                if (it.size == 0) {
                    viewModel.currentPage--
                }
            } ?: run {
                // A failure (null) also undoes the increment, and the footer shows the load as
                // failed.
                viewModel.currentPage--
                (rc_comment.adapter as CommentReplyAdapter).finishLoadMore(false)
            }
        })
        // New scores are merged, not replaced, and the text is refreshed for whichever pager page
        // is current.
        viewModel.scoreGet.observe(this, Observer {
            viewModel.scoreMap.putAll(it)
            viewModel.scoreText.postValue(viewModel.scoreMap[(vp_img.adapter as PagerAdapter).titles[vp_img.currentItem].toLong()])
        })
        viewModel.isScored.observe(this, CommentScoreObserver(this))
        // After a successful score submit, the score list is fetched again for the current post,
        // using Long.MAX_VALUE as the id when there is no post.
        viewModel.submitScore.observe(this, Observer {
            if (it) {
                viewModel.getScoreList(viewModel.current?.id
                        ?: Long.MAX_VALUE)
            }
        })
        // Closes the loading shown by the send button; on success the comments reload from page 1
        // so the new entry appears.
        viewModel.commentReply.observe(this, Observer {
            viewModel.dismissLoading()
            if (it) {
                //回复成功后刷新页面
                initReply()
            }
        })
        viewModel.showRecordingDialog.observe(this, Observer {
            if (it)
                showAudioRecord()
        })
        // Media comments are posted as type 1 (image), 2 (video) and 3 (audio); the send button
        // posts plain text as type 0.
        viewModel.newPicComment.observe(this, Observer { it ->
            viewModel.postComment(it, viewModel.current?.id
                    ?: Long.MAX_VALUE, 1)
        })
        viewModel.newVideoComment.observe(this, Observer {
            viewModel.postComment(it, viewModel.current?.id
                    ?: Long.MAX_VALUE, 2)
        })
        viewModel.newAudioComment.observe(this, Observer {
            viewModel.postComment(it, viewModel.current?.id
                    ?: Long.MAX_VALUE, 3)
        })
        // A false value reverts the local like toggle made in DetailEvent's honor_img branch. In
        // both cases the honor color is then set from the resulting isLike.
        viewModel.hor.observe(this, Observer {
            if (!it) {
                viewModel.current?.let {
                    viewModel.current?.isLike = 1 - (viewModel.current?.isLike ?: 0)
                }
            }
            if (viewModel.current?.isLike == 1) {
                viewModel.honorColor.postValue(R.color.colorPrimary)

            } else {
                viewModel.honorColor.postValue(R.color.color_normal_text)
            }
        })
    }

    private val connection: ServiceConnection = ForumDetailConnection(this)


    /**
     * Recording dialog: its four observers live only while it is shown, and dismissing removes
     * every observer this activity holds on those LiveData.
     */
    private fun showAudioRecord() {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_recording, null, false)
        val dialog = AlertDialog.Builder(context, R.style.NoBackGroundDialog)
                .setView(dialogView)
                .setCancelable(false)
                .setOnDismissListener {
                    viewModel.recordState.removeObservers(this)
                    viewModel.voiceStrong.removeObservers(this)
                    viewModel.textCount.removeObservers(this)
                    viewModel.recordingColor.removeObservers(this)
                }.create()
        // Recorder states drive the dialog. RECORDING shows the level view, PAUSE (after a swipe
        // up) shows the cancel icon, and STOP closes the dialog before telling the model.
        viewModel.recordState.observe(this, Observer {
            it?.run {
                when (this) {
                    RecordHelper.RecordState.RECORDING -> {
                        dialogView.findViewById<AppCompatTextView>(R.id.txv_notify).text = "上滑，取消录音"
                        dialogView.findViewById<AudioRecordingView>(R.id.arv_recording).visibility = View.VISIBLE
                        dialogView.findViewById<AppCompatImageView>(R.id.arv_cancel).visibility = View.INVISIBLE
                        viewModel.recording()
                    }
                    RecordHelper.RecordState.PAUSE -> {
                        dialogView.findViewById<AppCompatTextView>(R.id.txv_notify).text = "松开，取消录音"
                        dialogView.findViewById<AudioRecordingView>(R.id.arv_recording).visibility = View.INVISIBLE
                        dialogView.findViewById<AppCompatImageView>(R.id.arv_cancel).visibility = View.VISIBLE
                        viewModel.pauseRecording()
                    }
                    RecordHelper.RecordState.STOP -> {
                        dialog.dismiss()
                        viewModel.stopRecording()
                    }
                    else -> {}
                }
            }
        })
        viewModel.textCount.observe(this, TimeCountTextObserver(dialogView))
        viewModel.recordingColor.observe(this, TimeCountColorObserver(dialogView))
        viewModel.voiceStrong.observe(this, RecordingPercentObserver(dialogView))
        dialogView.isFocusable = false
        dialog.show()
        // Sizing happens after show because the window's layout is applied once the dialog is
        // shown; the values are in pixels.
        dialog.window?.setLayout(400, 400)
    }

    /**
     * Score picked in the score dialog, and null means none. It starts non-null, but
     * showScoreDialog clicks grade_number on open, which resets it to null.
     */
    var recordScore: String? = ""

    /**
     * isNeedChange is passed to doScore as 1 or 0. The dialog offers two modes, numeric and
     * character grade, and the mode picks the score type sent.
     */
    internal fun showScoreDialog(isNeedChange: Boolean) {
        var scoreType = ScoreLayoutType.NUMBER
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_grade, null, false)
        val dialog = AlertDialog.Builder(context)
                .setView(dialogView)
                .create()
        // Character pager: clicked values above 100 encode a grade character as score - 100 turned
        // into a char code. Example: 165 gives code 65, the letter A.
        dialogView.findViewById<ViewPager>(R.id.grade_container_char).adapter = GradeAdapter(context, object : ScoreImageView.OnScoreClicked {
            override fun onScoreClicked(score: Int) {
                //大于100的分值表示等级字符
                if (score > 100) {
                    recordScore = (score - 100).toChar().toString()
                }
            }

            override fun onScoreRemoved() {
                recordScore = null
            }
        })
        // Numeric pager: only values up to 100 are taken, kept as their decimal text.
        dialogView.findViewById<ViewPager>(R.id.grade_container_number).adapter = GradeAdapter(context, object : ScoreImageView.OnScoreClicked {
            override fun onScoreClicked(score: Int) {
                if (score <= 100) {
                    recordScore = score.toString()
                }
            }

            override fun onScoreRemoved() {
                recordScore = null
            }
        })
        dialogView.findViewById<ViewPager>(R.id.grade_container_number).addOnPageChangeListener(GradePageChangeListener(dialogView))
        // Five numeric pages indexed 0 to 4, matching the indicator count of 5 set below.
        val bean = GradeAdapterBean(0)
        val bean1 = GradeAdapterBean(1)
        val bean2 = GradeAdapterBean(2)
        val bean3 = GradeAdapterBean(3)
        val bean4 = GradeAdapterBean(4)
        (dialogView.findViewById<ViewPager>(R.id.grade_container_number).adapter as GradeAdapter).dataList.clear()
        (dialogView.findViewById<ViewPager>(R.id.grade_container_number).adapter as GradeAdapter).dataList.add(bean)
        (dialogView.findViewById<ViewPager>(R.id.grade_container_number).adapter as GradeAdapter).dataList.add(bean1)
        (dialogView.findViewById<ViewPager>(R.id.grade_container_number).adapter as GradeAdapter).dataList.add(bean2)
        (dialogView.findViewById<ViewPager>(R.id.grade_container_number).adapter as GradeAdapter).dataList.add(bean3)
        (dialogView.findViewById<ViewPager>(R.id.grade_container_number).adapter as GradeAdapter).dataList.add(bean4)
        (dialogView.findViewById<ViewPager>(R.id.grade_container_number).adapter as GradeAdapter).notifyDataSetChanged()
        dialogView.findViewById<LinnerIndicator>(R.id.grade_indicator).setCount(5)
        // Indicator width is set in raw pixels through its existing layout params.
        dialogView.findViewById<LinnerIndicator>(R.id.grade_indicator).layoutParams.width = 200
        dialogView.findViewById<LinnerIndicator>(R.id.grade_indicator).setDefault(ContextCompat.getColor(context, R.color.text_color_gray))
        dialogView.findViewById<LinnerIndicator>(R.id.grade_indicator).setFill(ContextCompat.getColor(context, R.color.colorPrimary))
        (dialogView.findViewById<ViewPager>(R.id.grade_container_char).adapter as GradeAdapter).dataList.clear()
        // The character pager gets a single page, with index 5.
        val bean5 = GradeAdapterBean(5)
        (dialogView.findViewById<ViewPager>(R.id.grade_container_char).adapter as GradeAdapter).dataList.add(bean5)
        (dialogView.findViewById<ViewPager>(R.id.grade_container_char).adapter as GradeAdapter).notifyDataSetChanged()
        // Switching modes clears the selection, so a value picked in one mode is never submitted
        // under the other mode's type.
        dialogView.findViewById<AppCompatTextView>(R.id.grade_number).setOnClickListener {
            recordScore = null
            dialogView.findViewById<LinnerIndicator>(R.id.grade_indicator).visibility = View.VISIBLE
            dialogView.findViewById<ViewPager>(R.id.grade_container_number).visibility = View.VISIBLE
            dialogView.findViewById<ViewPager>(R.id.grade_container_char).visibility = View.GONE
            scoreType = ScoreLayoutType.NUMBER
            dialogView.findViewById<AppCompatTextView>(R.id.grade_number).setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            dialogView.findViewById<AppCompatTextView>(R.id.grade_level).setTextColor(ContextCompat.getColor(context, R.color.text_color_gray))
        }
        dialogView.findViewById<AppCompatTextView>(R.id.grade_level).setOnClickListener {
            recordScore = null
            scoreType = ScoreLayoutType.CHAR
            dialogView.findViewById<LinnerIndicator>(R.id.grade_indicator).visibility = View.INVISIBLE
            dialogView.findViewById<ViewPager>(R.id.grade_container_char).visibility = View.VISIBLE
            dialogView.findViewById<ViewPager>(R.id.grade_container_number).visibility = View.GONE
            dialogView.findViewById<AppCompatTextView>(R.id.grade_number).setTextColor(ContextCompat.getColor(context, R.color.text_color_gray))
            dialogView.findViewById<AppCompatTextView>(R.id.grade_level).setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        }
        // Nothing is sent until a score is picked. The target post id is the current pager title
        // parsed as Long, and the type is 1 for a number or 2 for a character.
        dialogView.findViewById<AppCompatTextView>(R.id.dialog_ensure).setOnClickListener {
            val score = recordScore
            if (score != null) {
                dialog.dismiss()
                viewModel.doScore(score, (vp_img.adapter as PagerAdapter).titles[vp_img.currentItem].toLong(), when (scoreType) {
                    ScoreLayoutType.NUMBER -> 1
                    ScoreLayoutType.CHAR -> 2
                }, if (isNeedChange) 1 else 0)
            } else {
                viewModel.showToast("请选择评分！！")
            }
        }
        dialogView.findViewById<AppCompatTextView>(R.id.dialog_cancel).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
        // Clicking after show puts the dialog in numeric mode and clears recordScore.
        dialogView.findViewById<AppCompatTextView>(R.id.grade_number).performClick()
    }

    /**
     * Builds the post-management bubble. The list id is taken from the R class of another package,
     * and the dialog is positioned against the manager view only when onEvent shows it.
     */
    private fun createBubbleManagerDialog(items: ArrayList<ForumManagerItem>): BubbleDialog {
        val view = LayoutInflater.from(context).inflate(R.layout.bubble_content, null, false)
        val rc = view.findViewById<RecyclerView>(com.renrador.www.bayimeishu.R.id.rc_add_list)
        val rcAdapter = ForumManagerAdapter(context, items, PostManagerClickListener(this))
        rc.layoutManager = LinearLayoutManager(context)
        rc.adapter = rcAdapter
        return BubbleDialog(context)
                .softShowUp()
                .setTransParentBackground()
                .addContentView(view)
                .setPosition(BubbleDialog.Position.BOTTOM)
    }

    /**
     * Same bubble layout as the manager menu, but its click listener carries the comment the menu
     * was opened for.
     */
    internal fun createBubbleMoreDialog(items: ArrayList<ForumManagerItem>, data: Entity3203.PostComment): BubbleDialog {
        val view = LayoutInflater.from(context).inflate(R.layout.bubble_content, null, false)
        val rc = view.findViewById<RecyclerView>(com.renrador.www.bayimeishu.R.id.rc_add_list)
        val rcAdapter = ForumManagerAdapter(context, items, CommentManagerClickListener(this, data))
        rc.layoutManager = LinearLayoutManager(context)
        rc.adapter = rcAdapter
        return BubbleDialog(context)
                .softShowUp()
                .setTransParentBackground()
                .addContentView(view)
                .setPosition(BubbleDialog.Position.BOTTOM)
    }

    /**
     * Raw screen coordinates of the touch-down on the record button, used to measure how far a
     * finger has slid up.
     */
    private var recordXY = FloatArray(2)

    /**
     * The popup is built on first use and reused afterwards. Users with roleType 1, and replies,
     * get only the send button; others get the type switch and media button instead.
     */
    private fun showInputDialog() {
        mPopWindow ?: createShowInputPopupWindow()
        if (AppHolder.currentUser?.roleType == 1 || from == 2) {
            popupView?.findViewById<AppCompatImageView>(R.id.btn_select_type)?.visibility = View.GONE
            popupView?.findViewById<AppCompatImageView>(R.id.btn_get_media)?.visibility = View.GONE
            popupView?.findViewById<AppCompatButton>(R.id.btn_send_msg)?.visibility = View.VISIBLE
        } else {
            popupView?.findViewById<AppCompatImageView>(R.id.btn_select_type)?.visibility = View.VISIBLE
            popupView?.findViewById<AppCompatImageView>(R.id.btn_get_media)?.visibility = View.VISIBLE
            popupView?.findViewById<AppCompatButton>(R.id.btn_send_msg)?.visibility = View.GONE
        }
        // The popup is anchored to a freshly inflated copy of the activity layout, at the bottom
        // of the screen.
        mPopWindow?.showAtLocation(LayoutInflater.from(context).inflate(R.layout.activity_forum_detail_content, null, false), Gravity.BOTTOM, 0, 0)
        when (from) {
            1 -> inputEdit?.hint = "请输入评论"
        }
        // Requesting focus fires the edit field's focus listener, which toggles the keyboard and
        // hides the media pickers.
        inputEdit?.requestFocus()
    }

    /**
     * Reply variant: callers set from to 2 first, since the hint naming the target is set only
     * then. Unlike the other overload, it does not request focus.
     */
    internal fun showInputDialog(name: String) {
        mPopWindow ?: createShowInputPopupWindow()
        if (AppHolder.currentUser?.roleType == 1 || from == 2) {
            popupView?.findViewById<AppCompatImageView>(R.id.btn_select_type)?.visibility = View.GONE
            popupView?.findViewById<AppCompatImageView>(R.id.btn_get_media)?.visibility = View.GONE
            popupView?.findViewById<AppCompatButton>(R.id.btn_send_msg)?.visibility = View.VISIBLE
        } else {
            popupView?.findViewById<AppCompatImageView>(R.id.btn_select_type)?.visibility = View.VISIBLE
            popupView?.findViewById<AppCompatImageView>(R.id.btn_get_media)?.visibility = View.VISIBLE
            popupView?.findViewById<AppCompatButton>(R.id.btn_send_msg)?.visibility = View.GONE
        }
        mPopWindow?.showAtLocation(LayoutInflater.from(context).inflate(R.layout.activity_forum_detail_content, null, false), Gravity.BOTTOM, 0, 0)
        when (from) {
            2 -> inputEdit?.hint = "回复@$name："
        }
    }

    /**
     * toggleSoftInput toggles, so it shows the keyboard when hidden and hides it when already
     * showing.
     */
    private fun showKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(1000, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Hides the keyboard using the token of the activity's own window.
     */
    private fun hideKeyboard() {
        val localView = window.decorView
        hideKeyboard(localView)
    }

    private fun hideKeyboard(v: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Click handler set on the binding; onEvent finds the clicked view by comparing it with the
     * layout's views.
     */
    inner class DetailEvent {
        val forumDetailActivity = this@ForumDetailContentActivity
        fun onEvent(v: View) {
            when (v) {
                back -> onBackPressed()
                manager -> {
                    // Does nothing until bubbleManagerList has produced a dialog; the bubble
                    // appears 8dp, converted to pixels, above its default offset.
                    managerBubbleDialog?.let {
                        it.setClickedView(manager).setOffsetY(ViewTool.dip2px(context, -8f))
                        it.show()
                    }
                }
                mark_down -> {
                    // Opens the whiteboard with the current image URL under request code 1777;
                    // onActivityResult posts its returned URL as a type-2 comment.
                    viewModel.changeActivity(ACTIVITIES.WHITEBORAD.activity, Bundle().apply {
                        putString("url", ((vp_img.adapter as PagerAdapter).data[vp_img.currentItem] as PhotoViewFragments).url)
                    }, false, 1777)
                }
                // Asks whether the post on the current pager page has been scored; the answer
                // arrives through isScored and CommentScoreObserver.
                score -> viewModel.getIsScored((vp_img.adapter as PagerAdapter).titles[vp_img.currentItem].toLong())
                input -> {
                    from = 1
                    showInputDialog()
                }
                // Flips isLike locally at once and sets horno to the new state; the outcome comes
                // back through hor, whose false value flips it back.
                honor_img -> {
                    if (viewModel.current?.isLike == 1) {
                        viewModel.horno = 0
                        viewModel.current?.isLike = 0
                    } else {
                        viewModel.horno = 1
                        viewModel.current?.isLike = 1
                    }
                }
                download -> {
                    viewModel.currentImage?.let {
                        // Downloads at once on Wi-Fi, matched by the type string; otherwise it
                        // first asks for confirmation, and DetailEventDownloadAction handles the
                        // answer.
                        if (NetWorkUtils.getCurrentNetworkType(context) == "Wi-Fi") {
                            startDownload(it)
                        } else {
                            viewModel.showDialog(DialogType.TWO, "网络状态", "当前未连接Wi-Fi\n是否加入缓存列表并缓存？", DetailEventDownloadAction(it, this), positive = "下载")
                        }
                    }
                }
                // Shows the orientation overlay on the current page's fragment and marks the
                // position in orientMap so checkIsDownloaded keeps the button hidden.
                image_voir_orient -> {
                    val curP = vp_img.currentItem
                    val f = (vp_img.adapter as PagerAdapter).data[curP]
                    f as PhotoViewFragments
                    viewModel.showOrient.postValue(DataBinding.Visible.Gone)
                    viewModel.orientMap[curP] = true
                    f.showOrient()
                }
                share_img -> {
                    // Sharing needs the share id plus at least one key-and-secret pair. The
                    // platforms offered follow which pairs are set, and with neither pair the
                    // click does nothing.
                    if (!TextUtils.isEmpty(LywlApplication.instance.umId)) {
                        val weibo = !TextUtils.isEmpty(LywlApplication.instance.weibo) && !TextUtils.isEmpty(LywlApplication.instance.weiboSecret)
                        val wx = !TextUtils.isEmpty(LywlApplication.instance.wxKey) && !TextUtils.isEmpty(LywlApplication.instance.wxSecret)
                        if (!weibo && !wx) return
                        val shareAction = when {
                            weibo && !wx -> {
                                ShareAction(this@ForumDetailContentActivity).setDisplayList(SHARE_MEDIA.SINA)
                            }
                            !weibo && wx -> {
                                ShareAction(this@ForumDetailContentActivity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                            }
                            else -> {
                                ShareAction(this@ForumDetailContentActivity).setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                            }
                        }
                        // A fixed URL is used when the post has none, and the post text, or a
                        // default label, serves as the description.
                        val web = UMWeb(viewModel.current?.url ?: "http://www.app.example").apply {
                            title = "${getString(R.string.app_name)}的学习圈"
                            description = viewModel.current?.content?.text ?: "学习圈"
                            // The thumbnail is the first picture with its query string cut off and
                            // an OSS resize to at most 150x150 appended.
                            if (viewModel.current?.content?.picture?.isNotEmpty() == true && !TextUtils.isEmpty(viewModel.current?.content?.picture?.get(0)?.photoUrl)) {
                                thumb = UMImage(this@ForumDetailContentActivity, "${viewModel.current?.content?.picture?.get(0)?.photoUrl?.split("?")?.first()}?x-oss-process=image/resize,m_lfit,h_150,w_150")
                            }
                            // A video thumbnail, a frame snapshot, is assigned after the picture
                            // one, so it wins when a post has both.
                            if (viewModel.current?.content?.video != null && !TextUtils.isEmpty(viewModel.current?.content?.video?.photoUrl)) {
                                thumb = UMImage(this@ForumDetailContentActivity, "${viewModel.current?.content?.video?.photoUrl?.split("?")?.first()}?x-oss-process=video/snapshot,t_2000,f_jpg,w_0,h_0,m_fast")
                            }
                        }
                        shareAction.withMedia(web)
                                .setCallback(ShareCallback())
                                .open(LywlApplication.instance.shareBoardConfig)
                    } else {
                        viewModel.showToast("")
                    }
                }
            }
        }
    }

    /**
     * Setting the lifecycle owner lets the layout's LiveData bindings update on their own; the
     * status bar style is set here too.
     */
    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        dataBinding.lifecycleOwner = this
        statusBarFormat = StatusBarFormat.IMAGE
    }

    /**
     * Built once by createShowInputPopupWindow and kept for the life of the activity.
     */
    var mPopWindow: PopupWindow? = null
    private var inputEdit: EditText? = null
    /**
     * While the popup is open the activity window loses focus, and the edit field is kept focused.
     * When the activity window regains focus the keyboard is hidden.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (mPopWindow != null && !hasFocus) {
            inputEdit?.requestFocus()
        }
        if (hasFocus) {
            hideKeyboard()
        }
    }

    var popupView: View? = null

    /**
     * Lets a moderator pick a silence length of 1, 7, 30 or 0 days; -1 means nothing picked, and
     * ensure then shows a toast instead of sending. Ensure does not close the dialog.
     */
    internal fun createSilenceDialog(appUserId: Long): AlertDialog {
        var day = -1
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_forum_silence_times, null, false)
        val dialog = AlertDialog.Builder(context).setView(dialogView).create()
        dialogView.findViewById<AppCompatTextView>(R.id.day_1).setOnClickListener {
            dialogView.findViewById<AppCompatTextView>(R.id.day_1).background = ContextCompat.getDrawable(context, R.drawable.input_primary)
            dialogView.findViewById<AppCompatTextView>(R.id.day_2).background = ContextCompat.getDrawable(context, R.drawable.input_alpha_half)
            dialogView.findViewById<AppCompatTextView>(R.id.day_3).background = ContextCompat.getDrawable(context, R.drawable.input_alpha_half)
            dialogView.findViewById<AppCompatTextView>(R.id.day_4).background = ContextCompat.getDrawable(context, R.drawable.input_alpha_half)
            day = 1
        }
        dialogView.findViewById<AppCompatTextView>(R.id.day_2).setOnClickListener {
            dialogView.findViewById<AppCompatTextView>(R.id.day_1).background = ContextCompat.getDrawable(context, R.drawable.input_alpha_half)
            dialogView.findViewById<AppCompatTextView>(R.id.day_2).background = ContextCompat.getDrawable(context, R.drawable.input_primary)
            dialogView.findViewById<AppCompatTextView>(R.id.day_3).background = ContextCompat.getDrawable(context, R.drawable.input_alpha_half)
            dialogView.findViewById<AppCompatTextView>(R.id.day_4).background = ContextCompat.getDrawable(context, R.drawable.input_alpha_half)
            day = 7
        }
        dialogView.findViewById<AppCompatTextView>(R.id.day_3).setOnClickListener {
            dialogView.findViewById<AppCompatTextView>(R.id.day_1).background = ContextCompat.getDrawable(context, R.drawable.input_alpha_half)
            dialogView.findViewById<AppCompatTextView>(R.id.day_2).background = ContextCompat.getDrawable(context, R.drawable.input_alpha_half)
            dialogView.findViewById<AppCompatTextView>(R.id.day_3).background = ContextCompat.getDrawable(context, R.drawable.input_primary)
            dialogView.findViewById<AppCompatTextView>(R.id.day_4).background = ContextCompat.getDrawable(context, R.drawable.input_alpha_half)
            day = 30
        }
        dialogView.findViewById<AppCompatTextView>(R.id.day_4).setOnClickListener {
            dialogView.findViewById<AppCompatTextView>(R.id.day_1).background = ContextCompat.getDrawable(context, R.drawable.input_alpha_half)
            dialogView.findViewById<AppCompatTextView>(R.id.day_2).background = ContextCompat.getDrawable(context, R.drawable.input_alpha_half)
            dialogView.findViewById<AppCompatTextView>(R.id.day_3).background = ContextCompat.getDrawable(context, R.drawable.input_alpha_half)
            dialogView.findViewById<AppCompatTextView>(R.id.day_4).background = ContextCompat.getDrawable(context, R.drawable.input_primary)
            day = 0
        }
        dialogView.findViewById<AppCompatTextView>(R.id.ensure).setOnClickListener {
            if (day == -1) {
                viewModel.showToast("请选择禁言时长")
            } else {
                viewModel.silenceUser(appUserId, day)
            }
        }
        dialogView.findViewById<AppCompatTextView>(R.id.cancel).setOnClickListener {
            silenceDialog?.dismiss()
        }
        return dialog
    }

    /**
     * Null until initRecord runs, so the record wrappers below do nothing before then.
     */
    private var recordManager: RecordManager? = null
    /**
     * Mirror of the recorder's state written by the state listener; the record button's touch
     * handler reads it to choose pause, resume or cancel.
     */
    private var currentState = RecordHelper.RecordState.IDLE
    /**
     * The role and from checks here run only once, when the popup is first built, so whether the
     * text watcher exists depends on the state at that moment.
     */
    private fun createShowInputPopupWindow() {
        val popupView = LayoutInflater.from(context).inflate(R.layout.popup_input_window, null, false)
        this.popupView = popupView
        // Focusable so the popup's edit field can take keyboard input; ADJUST_RESIZE keeps the
        // popup above the keyboard.
        mPopWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        inputEdit = popupView.findViewById(R.id.input)
        mPopWindow?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputEdit?.hint = "输入评论"
        if (AppHolder.currentUser?.roleType == 1 || from == 2) {
            popupView.findViewById<AppCompatImageView>(R.id.btn_select_type).visibility = View.GONE
            popupView.findViewById<AppCompatImageView>(R.id.btn_get_media).visibility = View.GONE
            popupView.findViewById<AppCompatButton>(R.id.btn_send_msg).visibility = View.VISIBLE
        } else {
            // For users allowed to send media, send is shown while a top-level comment has text
            // and always for a reply (from 2, as above); else the media button takes its place.
            popupView.findViewById<AppCompatEditText>(R.id.input).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (!TextUtils.isEmpty(s) && from == 1 || from == 2) {
                        popupView.findViewById<AppCompatImageView>(R.id.btn_get_media).visibility = View.GONE
                        popupView.findViewById<AppCompatButton>(R.id.btn_send_msg).visibility = View.VISIBLE
                    } else {
                        popupView.findViewById<AppCompatButton>(R.id.btn_send_msg).visibility = View.GONE
                        popupView.findViewById<AppCompatImageView>(R.id.btn_get_media).visibility = View.VISIBLE
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
        }
        popupView.findViewById<AppCompatImageView>(R.id.btn_select_type).setOnClickListener {
            // typeInput 0 means recording mode is showing: switch back to text and restore send or
            // media depending on whether text is present.
            if (typeInput == 0) {
                popupView.findViewById<AppCompatImageView>(R.id.btn_select_type).setImageResource(R.drawable.input_audio)
                popupView.findViewById<AppCompatEditText>(R.id.input).visibility = View.VISIBLE
                popupView.findViewById<AppCompatButton>(R.id.record_audio).visibility = View.INVISIBLE
                popupView.findViewById<AppCompatEditText>(R.id.input).requestFocus()
                typeInput = 1
                if (TextUtils.isEmpty(popupView.findViewById<AppCompatEditText>(R.id.input).text)) {
                    popupView.findViewById<AppCompatButton>(R.id.btn_send_msg).visibility = View.GONE
                    popupView.findViewById<AppCompatImageView>(R.id.btn_get_media).visibility = View.VISIBLE
                } else {
                    popupView.findViewById<AppCompatImageView>(R.id.btn_get_media).visibility = View.GONE
                    popupView.findViewById<AppCompatButton>(R.id.btn_send_msg).visibility = View.VISIBLE
                }
            } else {
                // Without the permission it only asks and stays in text mode; the user taps again
                // once it is granted.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), recordPermission)
                } else {
                    // The recorder is configured once, on the first switch into recording mode.
                    if (recordManager == null)
                        initRecord()
                    popupView.findViewById<AppCompatImageView>(R.id.btn_select_type).setImageResource(R.drawable.input_key)
                    popupView.findViewById<AppCompatEditText>(R.id.input).visibility = View.INVISIBLE
                    popupView.findViewById<AppCompatButton>(R.id.record_audio).visibility = View.VISIBLE
                    hideKeyboard(popupView)
                    popupView.findViewById<AppCompatButton>(R.id.btn_send_msg).visibility = View.GONE
                    popupView.findViewById<AppCompatImageView>(R.id.btn_get_media).visibility = View.VISIBLE
                    // The image and video picker entries are hidden while recording.
                    popupView.findViewById<FrameLayout>(R.id.get_img).visibility = View.GONE
                    popupView.findViewById<AppCompatTextView>(R.id.get_img_txv).visibility = View.GONE
                    popupView.findViewById<FrameLayout>(R.id.get_video).visibility = View.GONE
                    popupView.findViewById<AppCompatTextView>(R.id.get_video_txv).visibility = View.GONE
                    typeInput = 0
                }
            }
        }
        mPopWindow?.isFocusable = true
        // Gaining focus toggles the keyboard and hides the media pickers; losing focus hides the
        // keyboard.
        popupView.findViewById<AppCompatEditText>(R.id.input)
                .setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        showKeyboard()
                        popupView.findViewById<FrameLayout>(R.id.get_img).visibility = View.GONE
                        popupView.findViewById<AppCompatTextView>(R.id.get_img_txv).visibility = View.GONE
                        popupView.findViewById<FrameLayout>(R.id.get_video).visibility = View.GONE
                        popupView.findViewById<AppCompatTextView>(R.id.get_video_txv).visibility = View.GONE
                    } else {
                        hideKeyboard(popupView)
                    }
                }
        // Empty text is ignored. Text is trimmed and sent as a comment of type 0 or as a reply,
        // depending on from. The loading indicator is closed by the commentReply observer.
        popupView.findViewById<AppCompatButton>(R.id.btn_send_msg).setOnClickListener {
            if (!TextUtils.isEmpty(popupView.findViewById<AppCompatEditText>(R.id.input).text)) {
                viewModel.showLoading()
                if (from == 1)
                    viewModel.postComment(popupView.findViewById<AppCompatEditText>(R.id.input).text.toString().trim(), viewModel.current?.id
                            ?: Long.MAX_VALUE, 0)
                else if (from == 2)
                    viewModel.postReply(popupView.findViewById<AppCompatEditText>(R.id.input).text.toString().trim())
                // Clearing focus fires the focus listener, which hides the keyboard after sending.
                popupView.findViewById<AppCompatEditText>(R.id.input).text?.clear()
                popupView.findViewById<AppCompatEditText>(R.id.input).clearFocus()
            }
        }
        // Opening the media choices discards any typed text and reveals the image and video
        // pickers.
        popupView.findViewById<AppCompatImageView>(R.id.btn_get_media).setOnClickListener {
            hideKeyboard(popupView)
            popupView.findViewById<AppCompatEditText>(R.id.input).setText("")
            popupView.findViewById<AppCompatEditText>(R.id.input).clearFocus()
            popupView.findViewById<FrameLayout>(R.id.get_img).visibility = View.VISIBLE
            popupView.findViewById<AppCompatTextView>(R.id.get_img_txv).visibility = View.VISIBLE
            popupView.findViewById<FrameLayout>(R.id.get_video).visibility = View.VISIBLE
            popupView.findViewById<AppCompatTextView>(R.id.get_video_txv).visibility = View.VISIBLE
        }
        // Opens a single-image picker; the result comes back to onActivityResult under
        // requestGetPics. commentType is set right after start, since the picker runs separately.
        popupView.findViewById<FrameLayout>(R.id.get_img).setOnClickListener {
            ImagePicker.getInstance()
                    .setTitle("评论图片选择")
                    .showCamera(true)
                    .showImage(true)
                    .showVideo(false)
                    .setSingleType(true)
                    .setMaxCount(1)
                    .setImageLoader(GlideLoader())
                    .start(this, requestGetPics)
            commentType = 1
        }
        popupView.findViewById<AppCompatTextView>(R.id.get_img_txv).setOnClickListener {
            popupView.findViewById<FrameLayout>(R.id.get_img).performClick()
        }
        // Same flow for one video, under requestGetVideos.
        popupView.findViewById<FrameLayout>(R.id.get_video).setOnClickListener {
            ImagePicker.getInstance()
                    .setTitle("评论视频选择")
                    .showCamera(true)
                    .showImage(false)
                    .showVideo(true)
                    .setSingleType(true)
                    .setMaxCount(1)
                    .setImageLoader(GlideLoader())
                    .start(this, requestGetVideos)
            commentType = 2
        }
        popupView.findViewById<AppCompatTextView>(R.id.get_video_txv).setOnClickListener {
            popupView.findViewById<FrameLayout>(R.id.get_video).performClick()
        }
        // Hold to record. Down starts recording and notes the touch point, and up stops it.
        // Sliding up pauses and sliding back resumes.
        popupView.findViewById<AppCompatButton>(R.id.record_audio).setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startRecord()
                    v.background = ContextCompat.getDrawable(context, R.drawable.button_board_black)
                    recordXY.run {
                        this[0] = event.rawX
                        this[1] = event.rawY
                    }
                    viewModel.startRecord()
                }
                MotionEvent.ACTION_UP -> {
                    // Releasing while still recording marks the clip for upload (3). Releasing
                    // while paused marks it -1, so the result listener in initRecord skips it and
                    // the clip is dropped.
                    commentType = if (currentState == RecordHelper.RecordState.RECORDING) 3 else -1
                    stopRecord()
                    v.background = ContextCompat.getDrawable(context, R.drawable.button_round_white)
                }
                MotionEvent.ACTION_MOVE -> {
                    //上滑超过25像素时暂停录音，滑回时继续
                    if (recordXY[1] - event.rawY > 25f) {
                        if (currentState == RecordHelper.RecordState.RECORDING) {
                            pauseRecord()
                        }
                    } else {
                        if (currentState == RecordHelper.RecordState.PAUSE) {
                            resumeRecord()
                        }
                    }
                }
            }
            // Returning true consumes the touch, so the button keeps receiving move and up events.
            true
        }
    }

    /**
     * These wrappers are null-safe and do nothing until initRecord has set recordManager.
     */
    private fun stopRecord() {
        recordManager?.stop()
    }

    private fun resumeRecord() {
        recordManager?.resume()
    }

    private fun pauseRecord() {
        recordManager?.pause()
    }

    private fun startRecord() {
        recordManager?.start()
    }

    /**
     * Configures the shared RecordManager for MP3 at 44100 Hz with 16-bit PCM, written under the
     * app's download directory in voice.
     */
    private fun initRecord() {
        RecordManager.getInstance().init(LywlApplication.instance, true)
        RecordManager.getInstance().changeFormat(RecordConfig.RecordFormat.MP3)
        RecordManager.getInstance().changeRecordConfig(RecordManager.getInstance().recordConfig.setSampleRate(44100))
        RecordManager.getInstance().changeRecordConfig(RecordManager.getInstance().recordConfig.setEncodingConfig(AudioFormat.ENCODING_PCM_16BIT))
        RecordManager.getInstance().changeRecordDir("${LywlApplication.instance.downloadDirPath}/voice")
        // A finished file is uploaded as audio only when the touch handler marked it with
        // commentType 3.
        RecordManager.getInstance().setRecordResultListener {
            if (commentType == 3) {
                viewModel.showLoading()
                upLoader?.addTask(it.absolutePath, UploadSourceType.AUDIO, false)
            }
        }
        // Recorder state is copied into currentState for the touch handler and posted to
        // recordState for the dialog. postValue is used because the listener may be called off the
        // main thread.
        RecordManager.getInstance().setRecordStateListener(object : RecordStateListener {
            override fun onStateChange(state: RecordHelper.RecordState) {
                currentState = state
                viewModel.recordState.postValue(state)
            }

            override fun onError(error: String?) {

            }
        })
        // Input level goes to voiceStrong, which the recording dialog observes.
        RecordManager.getInstance().setRecordSoundSizeListener {
            viewModel.voiceStrong.postValue(it)
        }
        recordManager = RecordManager.getInstance()
    }

    /**
     * 1 image, 2 video, 3 audio, or -1 for a recording dropped by releasing while paused; only 3
     * is checked, in the record result listener.
     */
    var commentType = 0

    /**
     * Queues the image in the download service and hides the save and orient buttons at once. If
     * the service is null, nothing is queued but the buttons are still hidden.
     */
    fun startDownload(item: Entity1921.AppResourceListItem) {
        val source = CacheSource.initCacheSource(2, item)
        LywlApplication.instance.downloadService?.addDownload(source, true)
        viewModel.showSave.postValue(DataBinding.Visible.Gone)
        viewModel.showOrient.postValue(DataBinding.Visible.Gone)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Result of the whiteboard opened from mark_down: the returned URL is posted as a
            // type-2 comment.
            1777 -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.postComment(data?.getStringExtra("url") ?: "", viewModel.current?.id
                            ?: Long.MAX_VALUE, 2)
                }
            }
            requestGetPics -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The picker returns paths under selectItems; with a max count of 1, only the
                    // first path is queued for upload.
                    val result = data.getStringArrayListExtra("selectItems")
                    result?.let {
                        upLoader?.addTask(it[0], UploadSourceType.IMAGE, false)
                    }
                }
            }
            requestGetVideos -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val result = data.getStringArrayListExtra("selectItems")
                    result?.let {
                        upLoader?.addTask(it[0], UploadSourceType.VIDEO, false)
                    }
                }
            }
        }
    }
}
