/*
 * Shows one homework submission, its attached images and a paged comment thread, and lets the
 * viewer post text, image, video or voice comments. initView parses the "job" JSON extra into
 * viewModel.job, builds the image tiles through setImages, sets up the comment RecyclerView and
 * asks for page 1. From then on, control runs through the LiveData observers registered in
 * initViewModel: comment pages fill HomeworkCommentAdapter, uploaded media URLs become send calls,
 * and score changes redraw the matching tile. Picked files and recorded clips go to the bound
 * UploadService through upLoader. The signed-in user's id is compared with job.studentId and
 * job.teacherId to decide which menus, grading controls and tile click handlers appear.
 */
package com.renrador.luoyiwangluo.activities.homeworkInfo

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.graphics.drawable.AnimationDrawable
import android.media.AudioFormat
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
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
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.google.gson.GsonBuilder
import com.lcw.library.imagepicker.ImagePicker
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1921
import com.renrador.luoyiwangluo.dataBeans.Entity2008
import com.renrador.luoyiwangluo.dataBeans.Entity3337
import com.renrador.luoyiwangluo.dataBeans.UserResourceListItem
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheImage
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheImage_
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheSource
import com.renrador.luoyiwangluo.databinding.ActivityHomeworkInfoBinding
import com.renrador.luoyiwangluo.services.UploadService
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.DataBinding.Visible
import com.renrador.luoyiwangluo.tools.GlideLoader
import com.renrador.luoyiwangluo.tools.PermissionUtils
import com.renrador.luoyiwangluo.tools.adapter.GradeAdapter
import com.renrador.luoyiwangluo.tools.adapter.GradeAdapterBean
import com.renrador.luoyiwangluo.tools.adapter.HomeworkCommentAdapter
import com.renrador.luoyiwangluo.tools.adapter.PagerAdapter
import com.renrador.luoyiwangluo.tools.popup.OnImageExit
import com.renrador.luoyiwangluo.tools.popup.PhotoViewFragments
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.tools.StatusBarFormat
import com.renrador.network.uploader.UploadSourceType
import com.renrador.selfview.AudioRecordingView
import com.renrador.selfview.LinnerIndicator
import com.renrador.selfview.ScoreImageView
import com.renrador.selfview.ScoreLayoutType
import com.renrador.selfview.ScoreMap
import com.renrador.selfview.ViewTool
import com.renrador.selfview.fixedPager.FixedPager
import com.tencent.qcloud.tim.uikit.component.CircleImageView
import com.tencent.qcloud.tim.uikit.utils.NetWorkUtils
import com.xujiaji.happybubble.BubbleDialog
import com.zlw.main.recorderlib.RecordManager
import com.zlw.main.recorderlib.recorder.RecordConfig
import com.zlw.main.recorderlib.recorder.RecordHelper
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener

import java.io.File
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class HomeworkInfoActivity : BaseActivity() {
    /**
     * URL of the clip loaded in mediaPlayer, or null when nothing is loaded. playAudio compares a
     * tapped URL with it, so tapping the clip that is playing stops it instead of restarting it.
     */
    var displayUrl: String? = null
    /**
     * Stays null until initRecord runs and is set back to null when the record permission is
     * refused. The start/stop/pause/resume wrappers call through ?., so they do nothing while it
     * is null.
     */
    private var recordManager: RecordManager? = null
    /**
     * Maps an audio comment URL to the ImageView whose AnimationDrawable background animates while
     * that clip plays. Only the first view tapped for a URL is stored, because an entry is added
     * only when none exists.
     */
    var audiViewMap = ConcurrentHashMap<String, ImageView>()
    private var inputEdit: EditText? = null   //聊天输入框
    private var typeInput = 1   //0为语音输入，1为文字输入
    /**
     * Read in showInputDialog for the hint and in createShowInputPopupWindow, where a value of 2
     * selects text-only mode. Within this class it is only ever set to 1.
     */
    private var from = 1
    /**
     * Request code matched in onRequestPermissionsResult to recognise the RECORD_AUDIO request.
     */
    private val recordPermission = 1777
    /**
     * Raw screen coordinates of the ACTION_DOWN on the record button. Only index 1, the y value,
     * is used later to measure how far the finger has moved up.
     */
    private var recordXY = FloatArray(2)
    /**
     * Request codes passed to ImagePicker.start. onActivityResult uses them to tell which upload
     * type to queue.
     */
    private val requestGetPics = 1892
    private val requestGetVideos = 1992
    /**
     * Kind of media comment in progress: 1 image, 2 video, 3 audio, 0 cancelled. Only value 3 is
     * read, by the record result listener, which uploads the finished clip only in that case.
     */
    var commentType = 0

    /**
     * Assigned in setDataBinding. initViewModel writes viewModel and event into it, so
     * setDataBinding has to run before initViewModel.
     */
    private lateinit var dataBinding: ActivityHomeworkInfoBinding
    lateinit var viewModel: HomeworkInfoViewModel
    /**
     * Gets the view model, binds it and an InfoEvent click handler to the layout, then registers
     * every long-lived observer with this activity as lifecycle owner. These observers stay for
     * the activity's lifetime. The recording-dialog observers are added separately in
     * showAudioRecord.
     */
    override fun initViewModel() {
        viewModel =
            getViewModel(com.renrador.luoyiwangluo.activities.homeworkInfo.HomeworkInfoViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = InfoEvent()
        viewModel.chosenRefresh.observe(this, Observer {
            if (it) {
                // 1 - chosen flips 0 to 1 and 1 to 0. The flag stays a 0/1 value as long as it
                // starts as one. The bubble label in showBubbleGreat reads this field.
                viewModel.job.chosen = 1 - viewModel.job.chosen
                viewModel.showToast("精选状态改变")
            }
        })
        viewModel.deleted.observe(this, Observer {
            if (it) {
                // finish() only schedules the activity to close, so the toast posted through the
                // view model right after it still runs.
                finish()
                viewModel.showToast("作业删除成功")
            } else
                viewModel.showToast("作业并未删除成功")
        })
        viewModel.showRecordingDialog.observe(this, Observer {
            if (it) {
                showAudioRecord()
            }
        })
        viewModel.sended.observe(this, Observer {
            // The loading indicator is dismissed on both success and failure. Only a successful
            // send reloads from page 1, so the new comment appears in the list.
            viewModel.dismissLoading()
            if (it) {
                initRc()
            }
        })
        // The three media observers below turn an uploaded file's URL into a comment of the
        // matching kind. newVideoComment is also fed by the whiteboard result in onActivityResult.
        viewModel.newPicComment.observe(this, Observer {
            viewModel.sendImage(it)
        })
        viewModel.newVideoComment.observe(this, Observer {
            viewModel.sendVideo(it)
        })
        viewModel.newAudioComment.observe(this, Observer {
            viewModel.sendAudio(it)
        })
        // Receives one page of comments. Page 1 clears the adapter's list first, so a reload
        // replaces the list instead of appending to it. An empty page undoes the increment made by
        // loadMore. For example, pageNo 3 returning nothing drops back to 2, and the next scroll
        // to the bottom asks for page 3 again. formatData runs in every case.
        viewModel.commentGet.observe(this, Observer {
            //刷新到第一页
            if (viewModel.pageNo == 1) {
                val adapter = findViewById<RecyclerView>(R.id.rc_list).adapter as HomeworkCommentAdapter
                adapter.orientList.clear()
            }
            if (it.communication.isNullOrEmpty()) {
                viewModel.pageNo -= 1
            } else {
                val adapter = findViewById<RecyclerView>(R.id.rc_list).adapter as HomeworkCommentAdapter
                adapter.orientList.addAll(it.communication!!)
                // Both labels are rewritten from the server's total count, not from the number of
                // items loaded so far.
                viewModel.discussCount.postValue("评论(${it.number})")
                viewModel.countOfComments.postValue("(${it.number})")
            }
            val adapter = findViewById<RecyclerView>(R.id.rc_list).adapter as HomeworkCommentAdapter
            adapter.formatData()
        })
        viewModel.scored.observe(this, Observer {
            if (it) {
                //评分成功

                viewModel.dismissLoading()
            } else {
                //评分失败
                viewModel.dismissLoading()
            }
        })
        // Redraws the score badge on the tile at viewModel.currentPosition in viewMap. An empty
        // value leaves the badge unchanged.
        viewModel.scoreNeedRefresh.observe(this, Observer {
            if (!TextUtils.isEmpty(it)) {
                // Numeric scores such as "85" are looked up in scoreMap. A letter score makes
                // toInt throw, and the catch looks the same string up in charMap. A key missing
                // from either map falls back to bf_0.
                try {
                    viewMap[viewModel.currentPosition]?.findViewById<AppCompatImageView>(R.id.score)
                        ?.setImageResource(ScoreMap.scoreMap[it.toInt()] ?: R.drawable.bf_0)

                } catch (e: Exception) {
                    viewMap[viewModel.currentPosition]?.findViewById<AppCompatImageView>(R.id.score)
                        ?.setImageResource(ScoreMap.charMap[it] ?: R.drawable.bf_0)

                }
            }
        })

    }

    /**
     * Shows the recording dialog and attaches four observers tied to it. They are removed when the
     * dialog is dismissed, so showing it again does not stack a second set on the same dialog
     * views.
     */
    private fun showAudioRecord() {
        val dialogView =
            LayoutInflater.from(context).inflate(R.layout.dialog_recording, null, false)

        val dialog =
            AlertDialog.Builder(context, R.style.NoBackGroundDialog)
                .setView(dialogView)
                .setCancelable(false)
                .setOnDismissListener {
                    // removeObservers(this) drops every observer this activity owns on these four
                    // LiveData, including any registered elsewhere on them.
                    viewModel.recordState.removeObservers(this)
                    viewModel.voiceStrong.removeObservers(this)
                    viewModel.textCount.removeObservers(this)
                    viewModel.recordingColor.removeObservers(this)
                }
                .create()

        // RECORDING shows the level view and hides the cancel icon. PAUSE, reached when the finger
        // slides up, does the opposite. STOP and FINISH close the dialog, but only STOP also tells
        // the view model recording ended. Other states change nothing.
        viewModel.recordState.observe(this, Observer {
            if (it != null)
                when (it) {
                    RecordHelper.RecordState.RECORDING -> {
                        (dialogView.findViewById<AppCompatTextView>(R.id.txv_notify)).text =
                            "上滑，取消录音"
                        (dialogView.findViewById<AudioRecordingView>(R.id.arv_recording)).visibility =
                            View.VISIBLE
                        (dialogView.findViewById<AppCompatImageView>(R.id.arv_cancel)).visibility =
                            View.INVISIBLE
                        viewModel.recording()
                    }
                    RecordHelper.RecordState.PAUSE -> {
                        (dialogView.findViewById<AppCompatTextView>(R.id.txv_notify)).text =
                            "松开，取消录音"
                        (dialogView.findViewById<AudioRecordingView>(R.id.arv_recording)).visibility =
                            View.INVISIBLE
                        (dialogView.findViewById<AppCompatImageView>(R.id.arv_cancel)).visibility =
                            View.VISIBLE
                        viewModel.pauseRecording()
                    }
                    RecordHelper.RecordState.STOP -> {
                        dialog.dismiss()
                        viewModel.stopRecording()
                    }
                    RecordHelper.RecordState.FINISH -> {
                        dialog.dismiss()
                    }
                    else -> {}
                }
        })

        // Each of these observer classes is given the dialog view, so recording time, time colour
        // and volume updates are drawn inside the dialog that is currently shown.
        viewModel.textCount.observe(this, com.renrador.luoyiwangluo.activities.homeworkInfo.AudioTimeObserver(dialogView))

        viewModel.recordingColor.observe(
            this, com.renrador.luoyiwangluo.activities.homeworkInfo.TimeColorObserver(dialogView)
        )

        viewModel.voiceStrong.observe(this,
            com.renrador.luoyiwangluo.activities.homeworkInfo.RecordingPercentObserver(dialogView))
        // Clearing focus on the dialog view leaves touch handling to the record button in the
        // input popup, which keeps receiving the move and up events.
        dialogView.isFocusable = false
        dialog.show()
        // setLayout takes pixels, so the dialog is 400 by 400 physical pixels whatever the screen
        // density. It is applied after show(), once the dialog window exists.
        dialog.window?.setLayout(400, 400)

    }

    /**
     * Replaces plain setContentView with a binding. Setting lifecycleOwner lets LiveData-backed
     * expressions in the layout refresh themselves.
     */
    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        dataBinding.lifecycleOwner = this
        statusBarFormat = StatusBarFormat.IMAGE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes the layout id to setBindingView in BaseActivity.
        setBindingView(R.layout.activity_homework_info)
    }

    /**
     * Binds UploadService first, so upLoader can be filled before any media comment is sent. If
     * the intent has no extras or no "job" string, nothing else is set up: no header, no images
     * and no comment list or adapter.
     */
    override fun initView() {
        bindService(Intent(this, UploadService::class.java), connection, Context.BIND_AUTO_CREATE)
        intent.extras?.let {
            it.getString("job")?.let { json ->
                viewModel.job = GsonBuilder().create().fromJson(json, Entity2008.StudentCourseJobListItem::class.java)
                // The photo URL is cut at the first "?x-" and given a fresh 320-pixel resize
                // query. For example, "a.jpg?x-old" becomes
                // "a.jpg?x-oss-process=image/resize,m_mfit,h_320,w_320". A URL without "?x-" keeps
                // its full text, and the query is appended to it.
                Glide.with(context).load(
                    "${viewModel.job.photoUrl.split("?x-").first()}?x-oss-process=image/resize,m_mfit,h_320,w_320")
                    .into(findViewById<CircleImageView>(R.id.icon))
                viewModel.name.postValue(viewModel.job.name)
                viewModel.content.postValue(viewModel.job.content)
                // With 0 replies the label shows no count and the parenthesised counter is empty.
                // With 5 replies they read "评论(5)" and "(5)".
                viewModel.discussCount.postValue(if (viewModel.job.replies > 0) "评论(${viewModel.job.replies})" else "评论")
                viewModel.countOfComments.postValue(if (viewModel.job.replies > 0) "(${viewModel.job.replies})" else "")
                setImages()
                // The more button shows for the submitting student or the job's teacher and is
                // gone for anyone else. InfoEvent repeats the same checks to pick which bubble to
                // open.
                if (AppHolder.currentUser?.userId == viewModel.job.studentId) {
                    viewModel.showMore.postValue(Visible.Visible)
                } else if (AppHolder.currentUser?.userId == viewModel.job.teacherId) {
                    viewModel.showMore.postValue(Visible.Visible)
                } else {
                    viewModel.showMore.postValue(Visible.Gone)
                }
                findViewById<RecyclerView>(R.id.rc_list).layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                findViewById<RecyclerView>(R.id.rc_list).adapter =
                    HomeworkCommentAdapter(context, object : HomeworkCommentAdapter.OnClicked {
                        // Comment types 1, 2 and 3 open an image viewer, the video player and
                        // inline audio playback. Any other type does nothing when tapped.
                        override fun onClick(item: Entity3337.CommunicationItem, view: View) {
                            when (item.type) {
                                1 -> {
                                    //图片
                                    ArrayList<String>().run {
                                        add(item.content)
                                        // A single image comment is wrapped as a one-item resource
                                        // list, so showAllImages can show it in the same pager
                                        // used for the homework's own images.
                                        val list = arrayListOf<UserResourceListItem>()
                                        list.add(
                                            UserResourceListItem(
                                                "",
                                                item.content,
                                                item.content,
                                                item.studentCourseJobId,
                                                item.id,
                                                -1,
                                                1,
                                                0,
                                                0
                                            )
                                        )
                                        showAllImages(0, list, view)
                                    }
                                }
                                2 -> {
                                    //视频
                                    viewModel.changeActivity(ACTIVITIES.LiveVideo.activity, Bundle().apply {
                                        putString("url", item.content)
                                        putString("title", "作业")
                                    })

                                }
                                3 -> {
                                    //音频
                                    playAudio(item.content, view.findViewById(R.id.audio_player))
                                    if (audiViewMap[item.content] == null)
                                        audiViewMap[item.content] = (view.findViewById(R.id.audio_player))
                                }
                            }

                        }

                    })
                findViewById<RecyclerView>(R.id.rc_list)
                    .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        // Loads the next page only once scrolling has stopped and the last item is
                        // fully visible. With 10 items the position must be above 8, so only
                        // position 9 triggers loadMore. findLastCompletelyVisibleItemPosition
                        // returns -1 when no item is fully visible, which never passes the test.
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)
                            val managerChange = recyclerView.layoutManager as LinearLayoutManager
                            val lastItemPosition = managerChange.findLastCompletelyVisibleItemPosition()
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                if (lastItemPosition > findViewById<RecyclerView>(R.id.rc_list).adapter!!.itemCount - 2)
                                    loadMore()
                            }
                        }
                    })
                // First comment request. The commentGet observer fills the adapter created just
                // above.
                initRc()
            }
        }
    }

    /**
     * Toggles inline playback with at most one player alive. An existing player is stopped,
     * released and cleared, and the previous clip's animation is stopped. A new player is then
     * started only if the tapped URL differs from the one that was loaded. With A playing, tapping
     * A only stops it, while tapping B stops A and starts B. With no player, the tapped clip
     * starts directly.
     */
    private fun playAudio(content: String, view: View) {
        mediaPlayer?.let { player ->


            if (player.isPlaying)
                player.stop()

            try {
                // Errors from release are ignored, so the reset below still clears the reference.
                player.release()

            } catch (e: Exception) {
            }
            mediaPlayer = null

            // Uses the old displayUrl to find the view that was animating, before the value is
            // replaced.
            displayUrl?.let {
                audiViewMap[it]?.run {
                    (background as AnimationDrawable).stop()
                }
            }

            if (displayUrl != content) {
                displayUrl = content
                mediaPlayer = MediaPlayer().apply {
                    setDataSource(content)
                    // Returning true marks the error as handled, so MediaPlayer does not go on to
                    // call the completion listener. The player is released here and both fields
                    // are cleared, so the next tap starts fresh.
                    setOnErrorListener { mp, _, _ ->
                        mp.release()
                        mediaPlayer = null
                        displayUrl = null
                        true
                    }
                    // The icon animation starts only once the data is loaded, together with
                    // playback, not at the moment of the tap.
                    setOnPreparedListener {
                        audiViewMap[content]?.run {
                            (background as AnimationDrawable).start()
                        }

                        it.start()
                    }
                    // At the end of the clip the player is released and both fields are cleared.
                    // Tapping the same URL again therefore takes the no-player path and plays it
                    // from the start.
                    setOnCompletionListener {

                        it.stop()
                        it.release()
                        mediaPlayer = null
                        displayUrl = null
                        (audiViewMap[content]?.background as AnimationDrawable).stop()
                    }
                }
                // prepareAsync() returns at once, and playback starts from the prepared listener
                // once loading completes.
                mediaPlayer?.prepareAsync()
            } else {
                displayUrl = null
            }
        } ?: let {
            // No player exists, so the tapped clip is simply loaded and started with the same
            // three listeners as above.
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
                    audiViewMap[content]?.run {
                        (background as AnimationDrawable).start()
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

    /**
     * Single shared player for audio comments. playAudio replaces it and onDestroy releases it.
     */
    var mediaPlayer: MediaPlayer? = null

    /**
     * Builds one tile per homework resource in linear_img and stores it in viewMap under its list
     * index. Each tile shows its score badge and, for the job's teacher only, grading and
     * whiteboard buttons plus a tap-to-view handler. Each index also gets a fresh LiveData in
     * viewModel.imgList, observed by ImageSizeObserver. getImagesInfo is called after the loop,
     * once every tile and LiveData exists, and it is also called when userResourceList is null.
     */
    fun setImages() {
        val images = viewModel.job.userResourceList
        images?.let {
            it.forEach { item ->
                val position = it.indexOf(item)
                val temp = LayoutInflater.from(context).inflate(R.layout.image_item, null, false)
                viewMap[position] = temp
                findViewById<LinearLayout>(R.id.linear_img).addView(temp)
                // Same numeric-then-letter lookup as the scoreNeedRefresh observer. Tiles with an
                // empty score keep the layout's default image.
                if (!TextUtils.isEmpty(item.score))
                    try {
                        temp.findViewById<AppCompatImageView>(R.id.score)
                            .setImageResource(ScoreMap.scoreMap[item.score.toInt()] ?: R.drawable.bf_0)

                    } catch (e: Exception) {
                        temp.findViewById<AppCompatImageView>(R.id.score)
                            .setImageResource(ScoreMap.charMap[item.score]?:R.drawable.bf_0)
                    }

                // Only the job's teacher gets the score and suggest buttons and a click handler on
                // the whole tile. Other users see the tile with no actions, because the else
                // branch sets no click listener.
                if (AppHolder.currentUser?.userId == viewModel.job.teacherId) {
                    temp.findViewById<AppCompatTextView>(R.id.txv_score).visibility = View.VISIBLE
                    temp.findViewById<AppCompatTextView>(R.id.txv_suggest).visibility = View.VISIBLE
                    temp.findViewById<AppCompatTextView>(R.id.txv_score)
                        .setOnClickListener(com.renrador.luoyiwangluo.activities.homeworkInfo.GradeDialogClickListener(
                            item, position, this))
                    temp.findViewById<AppCompatTextView>(R.id.txv_suggest)
                        .setOnClickListener(com.renrador.luoyiwangluo.activities.homeworkInfo.WhiteboardClickListener(
                            item, this))
                    temp.setOnClickListener(
                        com.renrador.luoyiwangluo.activities.homeworkInfo.AllImagesClickListener(
                            it, position, temp, this))
                } else {
                    temp.findViewById<AppCompatTextView>(R.id.txv_score).visibility = View.GONE
                    temp.findViewById<AppCompatTextView>(R.id.txv_suggest).visibility = View.GONE
                }

                // The LiveData is created before it is observed and before getImagesInfo runs, so
                // a result for any position has somewhere to be posted.
                viewModel.imgList[position] = MutableLiveData()
                viewModel.imgList[position]?.observe(this, com.renrador.luoyiwangluo.activities.homeworkInfo.ImageSizeObserver(
                    position, item, temp, this))
            }
        }

        viewModel.getImagesInfo()
    }

    /**
     * Tile index to inflated tile view. It is filled by setImages and read by the scoreNeedRefresh
     * observer through viewModel.currentPosition.
     */
    val viewMap = ConcurrentHashMap<Int, View>()

    /**
     * 显示图片页面
     * @param position 当前显示图片在列表中的位置
     * @param items 全部图片信息列表
     * @param view 点击的View，用于放大和缩小时计算参照点
     */
    fun showAllImages(position: Int, items: ArrayList<UserResourceListItem>, view: View) {
        // Shows the full-screen overlay and builds a new pager adapter on every call, so images
        // from an earlier opening are not carried over.
        viewModel.showImages.postValue(Visible.Visible)
        val pager = findViewById<FixedPager>(R.id.vp_img)
        val adapter = PagerAdapter(supportFragmentManager)

        // Every fragment gets the same origin: the centre and size of the clicked view, used for
        // the zoom animation. For a view at (100, 200) that is 80 by 40, location becomes (140,
        // 220) and size becomes [80, 40].
        items.forEach {
            adapter.data.add(PhotoViewFragments().apply {
                arguments = Bundle().apply {
                    putString("url", it.photoUrl)
                    val temp = IntArray(2)
                    view.getLocationOnScreen(temp)
                    temp[0] = (temp[0] + view.width * 0.5).toInt()
                    temp[1] = (temp[1] + view.height * 0.5).toInt()
                    val size = intArrayOf(view.width, view.height)
                    putIntArray("location", temp)
                    putIntArray("size", size)
                }
                // Closing any page hides the overlay and every overlay button, clears currentImage
                // and asks the view model to refresh.
                onExitListener = (
                    object : OnImageExit {
                        override fun onExit() {

                            viewModel.needRefresh.postValue(true)
                            viewModel.showImages.postValue(Visible.Gone)
                            viewModel.showOrient.postValue(Visible.Gone)
                            viewModel.showDownloadTip.postValue(false)
                            viewModel.showGrade.postValue(Visible.Gone)
                            viewModel.showSave.postValue(Visible.Gone)
                            viewModel.currentImage = null
                        }

                        fun onDelete(result: Int) {
                            //删除图片
                            adapter.data.removeAt(result)
                            findViewById<FixedPager>(R.id.vp_img).adapter?.notifyDataSetChanged()
                            if (adapter.count == 0) {
                                viewModel.needRefresh.postValue(true)
                                viewModel.showImages.postValue(Visible.Gone)
                                viewModel.showOrient.postValue(Visible.Gone)
                                viewModel.showDownloadTip.postValue(false)
                                viewModel.showGrade.postValue(Visible.Gone)
                                viewModel.showSave.postValue(Visible.Gone)
                                viewModel.currentImage = null
                            }
                        }
                    })
            })

        }
        pager.adapter = adapter
        // Listeners are cleared before one is added, so a listener from an earlier opening cannot
        // run checkIsDownloaded against an old items list.
        findViewById<FixedPager>(R.id.vp_img).clearOnPageChangeListeners()
        findViewById<FixedPager>(R.id.vp_img).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                checkIsDownloaded(position, items)

            }
        })
        findViewById<FixedPager>(R.id.vp_img).adapter?.notifyDataSetChanged()
        // Setting currentItem to the page that is already shown does not fire onPageSelected. The
        // button state for the first page is therefore computed by the direct call that follows.
        findViewById<FixedPager>(R.id.vp_img).currentItem = position
        checkIsDownloaded(position, items)
    }

    /**
     * Recomputes the overlay buttons for the page at position and records it as currentImage. Save
     * and orient start visible. Grade is visible only for the teacher when the item's source is
     * not -1. A cached copy of the image for the current user hides save and orient. Otherwise
     * orient is hidden when orientMap marks the position. Because postValue delivers only the
     * latest pending value, a "Visible" followed by a "Gone" here is seen as "Gone".
     */
    private fun checkIsDownloaded(position: Int, items: ArrayList<UserResourceListItem>) {

        viewModel.currentImage = (items[position])
        viewModel.showSave.postValue(Visible.Visible)
        viewModel.showOrient.postValue(Visible.Visible)

        if (AppHolder.currentUser?.userId == viewModel.job.teacherId && items[position].source != -1) {
            viewModel.showGrade.postValue(Visible.Visible)

        } else {
            viewModel.showGrade.postValue(Visible.Gone)

        }

        // Looks up a stored row matching both this image URL and the current user's id. With no
        // signed-in user, Long.MAX_VALUE is used as the id, and with no current image an empty URL
        // is used.
        val exists =
            CacheImage.box
                .query()
                .equal(CacheImage_.url, viewModel.currentImage?.photoUrl ?: "")
                .and()
                .equal(
                    CacheImage_.userId,
                    AppHolder.currentUser?.userId ?: Long.MAX_VALUE
                )
                .build().find().let { !(it.isNullOrEmpty()) }

        if (exists) {
            viewModel.showSave.postValue(Visible.Gone)
            viewModel.showOrient.postValue(Visible.Gone)
        } else {
            if (viewModel.orientMap[position] == true)
                viewModel.showOrient.postValue(Visible.Gone)

        }
    }

    /**
     * Opens the grading dialog with a number pager and a letter pager and keeps the selection in
     * the score field. The selection is cleared on dismiss, on removal and on every tab switch, so
     * a choice from the other tab is never sent. The number tab is selected by a performClick at
     * the end, so the dialog always opens in number mode.
     */
    internal fun showGradeDialog(item: UserResourceListItem, position: Int) {
        var scoreType = ScoreLayoutType.NUMBER
        val dialogView =
            LayoutInflater.from(context).inflate(R.layout.dialog_grade, null, false)
        val dialog =
            AlertDialog.Builder(context)
                .setOnDismissListener { score = null }
                .setView(dialogView).create()

        dialogView.findViewById<ViewPager>(R.id.grade_container_char).adapter =
            GradeAdapter(context, object : ScoreImageView.OnScoreClicked {
                override fun onScoreRemoved() {
                    score = null
                }

                override fun onScoreClicked(score: Int) {
                    // The letter pager reports values above 100, and the letter is the character
                    // whose code is value minus 100. For example, 166 becomes code 66, which is
                    // "B". Values of 100 or less are ignored by this pager.
                    if (score > 100) this@HomeworkInfoActivity.score = (score - 100).toChar().toString()

                }

            })
        dialogView.findViewById<ViewPager>(R.id.grade_container_number).adapter =
            GradeAdapter(context, object : ScoreImageView.OnScoreClicked {
                override fun onScoreRemoved() {
                    score = null
                }

                override fun onScoreClicked(score: Int) {
                    // The number pager reports values of 100 or less, and they are stored as
                    // decimal text. For example, 90 becomes "90".
                    if (score <= 100)
                        this@HomeworkInfoActivity.score = score.toString()
                }
            })
        dialogView.findViewById<ViewPager>(R.id.grade_container_number)
            .addOnPageChangeListener(
                com.renrador.luoyiwangluo.activities.homeworkInfo.GradePageChangeListener(
                    dialogView))

        //初始化数字分数
        val bean = GradeAdapterBean(0)
        // Five number pages, matching the indicator's setCount(5) below, so each page has one
        // indicator step.
        val bean1 = GradeAdapterBean(1)
        val bean2 = GradeAdapterBean(2)
        val bean3 = GradeAdapterBean(3)
        val bean4 = GradeAdapterBean(4)

        (dialogView.findViewById<ViewPager>(R.id.grade_container_number).adapter as GradeAdapter)
            .dataList.clear()
        (dialogView.findViewById<ViewPager>(R.id.grade_container_number).adapter as GradeAdapter)
            .dataList.add(bean)
        (dialogView.findViewById<ViewPager>(R.id.grade_container_number).adapter as GradeAdapter)
            .dataList.add(bean1)
        (dialogView.findViewById<ViewPager>(R.id.grade_container_number).adapter as GradeAdapter)
            .dataList.add(bean2)
        (dialogView.findViewById<ViewPager>(R.id.grade_container_number).adapter as GradeAdapter)
            .dataList.add(bean3)
        (dialogView.findViewById<ViewPager>(R.id.grade_container_number).adapter as GradeAdapter)
            .dataList.add(bean4)
        (dialogView.findViewById<ViewPager>(R.id.grade_container_number).adapter as GradeAdapter)
            .notifyDataSetChanged()
        dialogView.findViewById<LinnerIndicator>(R.id.grade_indicator).setCount(5)
        // This width is in pixels, not dp.
        dialogView.findViewById<LinnerIndicator>(R.id.grade_indicator).layoutParams.width = 200
        dialogView.findViewById<LinnerIndicator>(R.id.grade_indicator)
            .setDefault(ContextCompat.getColor(context, R.color.text_color_gray))
        dialogView.findViewById<LinnerIndicator>(R.id.grade_indicator)
            .setFill(ContextCompat.getColor(context, R.color.colorPrimary))
        //初始化字母分数
        (dialogView.findViewById<ViewPager>(R.id.grade_container_char).adapter as GradeAdapter)
            .dataList.clear()
        // The letter pager has a single page, which is why the indicator is hidden in letter mode.
        val bean5 = GradeAdapterBean(5)
        (dialogView.findViewById<ViewPager>(R.id.grade_container_char).adapter as GradeAdapter)
            .dataList.add(bean5)
        (dialogView.findViewById<ViewPager>(R.id.grade_container_char).adapter as GradeAdapter)
            .notifyDataSetChanged()
        dialogView.findViewById<AppCompatTextView>(R.id.grade_number).setOnClickListener {
            score = null
            scoreType = ScoreLayoutType.NUMBER
            dialogView.findViewById<LinnerIndicator>(R.id.grade_indicator).visibility = View.VISIBLE
            dialogView.findViewById<ViewPager>(R.id.grade_container_number).visibility = View.VISIBLE
            dialogView.findViewById<ViewPager>(R.id.grade_container_char).visibility = View.GONE
            dialogView.findViewById<AppCompatTextView>(R.id.grade_number)
                .setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            dialogView.findViewById<AppCompatTextView>(R.id.grade_level)
                .setTextColor(ContextCompat.getColor(context, R.color.text_color_gray))

        }
        dialogView.findViewById<AppCompatTextView>(R.id.grade_level).setOnClickListener {
            score = null
            scoreType = ScoreLayoutType.CHAR
            dialogView.findViewById<LinnerIndicator>(R.id.grade_indicator).visibility =
                View.INVISIBLE
            dialogView.findViewById<ViewPager>(R.id.grade_container_char).visibility = View.VISIBLE
            dialogView.findViewById<ViewPager>(R.id.grade_container_number).visibility = View.GONE
            dialogView.findViewById<AppCompatTextView>(R.id.grade_number)
                .setTextColor(ContextCompat.getColor(context, R.color.text_color_gray))
            dialogView.findViewById<AppCompatTextView>(R.id.grade_level)
                .setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))

        }


        // Confirm needs a selection. Without one, the dialog stays open and shows a toast. With
        // one, it closes and sends the score together with the resource id and the tile position,
        // which the view model uses to redraw that tile.
        dialogView.findViewById<AppCompatTextView>(R.id.dialog_ensure).setOnClickListener {
            score?.let {
                dialog.dismiss()
                viewModel.doScore(it, item.id, position)
            } ?: let {
                viewModel.showToast("请选择评分！！")

            }
        }
        dialogView.findViewById<AppCompatTextView>(R.id.dialog_cancel)
            .setOnClickListener(com.renrador.luoyiwangluo.activities.homeworkInfo.GradeDialogCloseListener(
                dialog))
        dialog.show()
        // Going through the tab's click handler sets visibility, colours and the cleared score
        // exactly as a user tap would.
        dialogView.findViewById<AppCompatTextView>(R.id.grade_number).performClick()
    }

    /**
     * Current grading choice as text: a number such as "90" or a single letter. null means nothing
     * is selected.
     */
    var score: String? = null


    /**
     * Bound in initView and unbound in onDestroy. The activity is passed in so the connection can
     * reach it.
     */
    private val connection: ServiceConnection = HomeworkInfoConnection(this)

    /**
     * Created once by createShowInputPopupWindow and reused for every later showInputDialog.
     */
    var mPopWindow: PopupWindow? = null
    /**
     * Every addTask goes through ?., so picked files and recordings are not queued while this is
     * null.
     */
    internal var upLoader: UploadService? = null

    /**
     * Resets to the first page. The commentGet observer clears the list when pageNo is 1, so this
     * replaces the thread.
     */
    private fun initRc() {
        viewModel.pageNo = 1
        viewModel.getComment()
    }

    /**
     * Optimistic increment. The commentGet observer undoes it when the page comes back empty.
     */
    private fun loadMore() {
        viewModel.pageNo += 1
        viewModel.getComment()
    }

    /**
     * Last state reported by the recorder. The touch handler reads it to decide between pausing,
     * resuming and cancelling.
     */
    private var currentState: RecordHelper.RecordState = RecordHelper.RecordState.IDLE

    /**
     * Unbinds the upload service and releases the audio player. stop() is called only while
     * playing, and release() is called in every case.
     */
    override fun onDestroy() {
        super.onDestroy()
        unbindService(connection)

        mediaPlayer?.run {
            if (isPlaying) {
                stop()
            }
            release()
        }
        mediaPlayer = null
    }

    /**
     * The four wrappers below forward to the recorder and do nothing before initRecord has set
     * recordManager.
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
     * Configures the shared RecordManager: MP3 output, 44100 Hz sample rate, 16-bit PCM, files
     * under downloadDirPath/voice. It then registers result, state and volume listeners. Called
     * lazily on the first switch to voice input and again after the permission is granted.
     * recordManager is assigned last, so the wrappers stay inert until configuration is done.
     */
    private fun initRecord() {
        RecordManager.getInstance().init(LywlApplication.instance, true)
        RecordManager.getInstance().changeFormat(RecordConfig.RecordFormat.MP3)
        RecordManager.getInstance()
            .changeRecordConfig(RecordManager.getInstance().recordConfig.setSampleRate(44100))
        RecordManager.getInstance()
            .changeRecordConfig(
                RecordManager.getInstance().recordConfig.setEncodingConfig(AudioFormat.ENCODING_PCM_16BIT))
        RecordManager.getInstance()
            .changeRecordDir(LywlApplication.instance.downloadDirPath + "/voice")

        RecordManager.getInstance().setRecordResultListener(object : RecordResultListener {
            override fun onResult(result: File?) {
                // commentType is 3 only when the button was released while recording. A release
                // while paused, the cancel gesture, sets 0, so that file is not uploaded. The
                // loading indicator is shown even if result is null.
                if (commentType == 3) {
                    viewModel.showLoading()
                    result?.let {
                        upLoader?.addTask(it.absolutePath, UploadSourceType.AUDIO, false)
                    }
                }

            }
        })
        RecordManager.getInstance().setRecordStateListener(object : RecordStateListener {
            override fun onStateChange(state: RecordHelper.RecordState?) {
                state?.let {
                    // currentState is updated at once so the touch handler sees it on the next
                    // event. The LiveData goes through postValue, which accepts calls from any
                    // thread.
                    currentState = it
                    viewModel.recordState.postValue(it)
                }
            }

            override fun onError(error: String?) {
            }

        })
        RecordManager.getInstance().setRecordSoundSizeListener(object : RecordSoundSizeListener {
            override fun onSoundSize(soundSize: Int) {
                // Forwards each volume reading to the recording dialog's level view.
                viewModel.voiceStrong.postValue(soundSize)
            }

        })
        recordManager = RecordManager.getInstance()
    }

    /**
     * toggleSoftInput toggles, so calling this while the keyboard is already showing hides it.
     */
    private fun showKeyboard() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(1000, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Uses the window's decor view token, so it hides the keyboard whichever view holds focus.
     */
    private fun hideKeyboard() {
        val view = window.decorView
        hideKeyboard(view)
    }

    private fun hideKeyboard(view: View) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Click target for the layout's data binding. onEvent identifies the view by comparing it with
     * findViewById results, so each button must have one of the ids below.
     */
    inner class InfoEvent {
        val activity = this@HomeworkInfoActivity
        fun onEvent(v: View) {
            when (v) {
                findViewById<AppCompatImageView>(R.id.back) -> {
                    onBackPressed()
                }
                findViewById<AppCompatImageView>(R.id.more) -> {
                    // If the user is both the job's student and its teacher, the delete bubble
                    // wins.
                    if (viewModel.job.studentId == AppHolder.currentUser?.userId) {
                        //删除
                        showBubbleDelete()
                    } else
                        if (viewModel.job.teacherId == AppHolder.currentUser?.userId) {
                            // 精选
                            showBubbleGreat()
                        }
                }
                findViewById<AppCompatTextView>(R.id.input) -> {
                    //输入框
                    from = 1
                    showInputDialog()

                }
                findViewById<AppCompatTextView>(R.id.btn_download) -> {
                    viewModel.currentImage?.let {
                        // Compares the network type with the exact text "Wi-Fi". On any other
                        // result, including no network, a confirmation dialog is shown, and
                        // InfoEventDownloadAction is given the image to download if the user
                        // agrees.
                        if (NetWorkUtils.getCurrentNetworkType(context) == "Wi-Fi") {
                            startDownload(
                                Entity1921.AppResourceListItem().apply {
                                    type = 1
                                    pageNo = 1
                                    fileSize = 0L
                                    // UUID text minus its hyphens leaves 32 hex characters, so
                                    // every download gets a distinct name.
                                    name = "作业_${UUID.randomUUID().toString().replace("-", "")}"
                                    this.resourceUrl = it.photoUrl
                                    this.coverUrl = it.photoUrl
                                }
                            )

                        } else
                            viewModel.showDialog(DialogType.TWO, "网络状态", "当前未连接Wi-Fi\n是否加入缓存列表并缓存？",
                                InfoEventDownloadAction(it, this), false, false
                                , "下载")
                    }
                }
                // Opens the whiteboard with the current image and request code needSendUrl. Its
                // result URL comes back through onActivityResult and is sent as a video comment.
                findViewById<AppCompatTextView>(R.id.dianping) -> {
                    //点评
                    viewModel.changeActivity(ACTIVITIES.WHITEBORAD.activity, Bundle().apply {
                        putString("url", viewModel.currentImage?.photoUrl)
                    }, false, viewModel.needSendUrl)
                }
                // Grades the page shown in the overlay, passing the pager's current index as the
                // tile position. When currentImage is null, an empty UserResourceListItem is
                // passed instead.
                findViewById<AppCompatTextView>(R.id.pingfeng) -> {
                    //评分
                    showGradeDialog(viewModel.currentImage
                        ?: UserResourceListItem(),
                        findViewById<FixedPager>(R.id.vp_img).currentItem)
                }
            }
        }


    }

    /**
     * Creates the popup on first use only, then shows it at the bottom. The hint is set after
     * creation, so with from == 1 it replaces the hint set in createShowInputPopupWindow.
     */
    private fun showInputDialog() {

        if (mPopWindow == null) {
            createShowInputPopupWindow()
        }

        mPopWindow?.showAtLocation(
            LayoutInflater.from(context).inflate(R.layout.activity_homework_info, null, false),
            Gravity.BOTTOM, 0, 0)

        if (from == 1) {
            inputEdit?.hint = "请输入评论"
        }
    }

    /**
     * The label reads "取消精选" when chosen is 1 and "设为精选" otherwise. The 80 by 30 dp bubble is
     * anchored under the more button. BubbleGreatClickListener gets the activity and the dialog so
     * it can act and then close it.
     */
    private fun showBubbleGreat() {
        val contentView = AppCompatTextView(context)

        contentView.gravity = Gravity.CENTER
        contentView.text = if (viewModel.job.chosen == 1) "取消精选" else "设为精选"
        contentView.layoutParams =
            ViewGroup.LayoutParams(ViewTool.dip2px(context, 80f),
                ViewTool.dip2px(context, 30f))
        val dialog = BubbleDialog(context)
            .softShowUp()
            .addContentView(contentView)
            .setPosition(BubbleDialog.Position.BOTTOM)
            .setOffsetY(-18)
            .setTransParentBackground()
            .setClickedView(findViewById<AppCompatImageView>(R.id.more))
        contentView.setOnClickListener(
            com.renrador.luoyiwangluo.activities.homeworkInfo.BubbleGreatClickListener(
                this,
                dialog))
        dialog.show()
    }

    /**
     * Same bubble as showBubbleGreat, with a fixed delete label handled by
     * BubbleDeleteClickListener.
     */
    private fun showBubbleDelete() {
        val contentView = AppCompatTextView(context)

        contentView.gravity = Gravity.CENTER
        contentView.text = "删除"
        contentView.layoutParams =
            ViewGroup.LayoutParams(ViewTool.dip2px(context, 80f),
                ViewTool.dip2px(context, 30f))
        val dialog = BubbleDialog(context)
            .softShowUp()
            .addContentView(contentView)
            .setPosition(BubbleDialog.Position.BOTTOM)
            .setOffsetY(-18)
            .setTransParentBackground()
            .setClickedView(findViewById<AppCompatImageView>(R.id.more))
        contentView.setOnClickListener(
            com.renrador.luoyiwangluo.activities.homeworkInfo.BubbleDeleteClickListener(
                this,
                dialog))
        dialog.show()
    }

    /**
     * Builds the comment popup once and wires its controls. Users with roleType 1, or from == 2,
     * get text-only mode with the send button always shown. Everyone else gets a watcher on the
     * text plus the voice toggle and media tray. These checks run only at creation, because the
     * popup is reused afterwards.
     */
    private fun createShowInputPopupWindow() {
        val newView = LayoutInflater.from(context).inflate(R.layout.popup_input_window, null, false)
        // 创建PopupWindow对象
        mPopWindow = PopupWindow(newView, RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT, true)
        inputEdit = newView.findViewById(R.id.input)
        // ADJUST_RESIZE lets the popup move up with the soft keyboard instead of being covered by
        // it.
        mPopWindow?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputEdit?.hint = "输入评论"
        if (AppHolder.currentUser?.roleType == 1 || from == 2) {
            newView.findViewById<AppCompatImageView>(R.id.btn_select_type).visibility = View.GONE
            newView.findViewById<AppCompatImageView>(R.id.btn_get_media).visibility = View.GONE
            newView.findViewById<AppCompatButton>(R.id.btn_send_msg).visibility = View.VISIBLE
        } else {
            newView.findViewById<AppCompatEditText>(R.id.input).addTextChangedListener(
                com.renrador.luoyiwangluo.activities.homeworkInfo.InputTextWatcher(
                    newView))
        }
        // The voice and text toggle. Switching to text shows the edit box and picks the send
        // button or the media button from whether text is present. Switching to voice needs
        // RECORD_AUDIO. Without it, only the permission request is made and the mode stays text,
        // so the user has to tap again after granting.
        newView.findViewById<AppCompatImageView>(R.id.btn_select_type).setOnClickListener {
            if (typeInput == 0) {
                //由语音转为文字
                newView.findViewById<AppCompatImageView>(R.id.btn_select_type)
                        .setImageResource(R.drawable.input_audio)
                newView.findViewById<AppCompatEditText>(R.id.input).visibility = View.VISIBLE
                newView.findViewById<AppCompatButton>(R.id.record_audio).visibility = View.INVISIBLE
                newView.findViewById<AppCompatEditText>(R.id.input).requestFocus()
                typeInput = 1
                if (newView.findViewById<AppCompatEditText>(R.id.input).text.isNullOrEmpty()) {
                    newView.findViewById<AppCompatButton>(R.id.btn_send_msg).visibility = View.GONE
                    newView.findViewById<AppCompatImageView>(R.id.btn_get_media).visibility =
                            View.VISIBLE
                } else {
                    newView.findViewById<AppCompatImageView>(R.id.btn_get_media).visibility =
                            View.GONE
                    newView.findViewById<AppCompatButton>(R.id.btn_send_msg).visibility =
                            View.VISIBLE

                }
            } else {
                // If permission is missing, the request result arrives in
                // onRequestPermissionsResult under recordPermission.
                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    //申请录音权限
                    ActivityCompat.requestPermissions(this,
                        arrayOf(Manifest.permission.RECORD_AUDIO),
                        recordPermission)
                } else {
                    // The recorder is configured on the first switch to voice mode only.
                    if (recordManager == null) {
                        initRecord()
                    }
                    newView.findViewById<AppCompatImageView>(R.id.btn_select_type)
                            .setImageResource(R.drawable.input_key)
                    newView.findViewById<AppCompatEditText>(R.id.input).visibility =
                            View.INVISIBLE
                    newView.findViewById<AppCompatButton>(R.id.record_audio).visibility =
                            View.VISIBLE
                    hideKeyboard(newView.findViewById(R.id.input))
                    newView.findViewById<AppCompatButton>(R.id.btn_send_msg).visibility =
                            View.GONE
                    newView.findViewById<AppCompatImageView>(R.id.btn_get_media).visibility =
                            View.VISIBLE
                    // Voice mode also closes the image and video tray so the record button has the
                    // space.
                    newView.findViewById<FrameLayout>(R.id.get_img).visibility = View.GONE
                    newView.findViewById<AppCompatTextView>(R.id.get_img_txv).visibility = View.GONE
                    newView.findViewById<FrameLayout>(R.id.get_video).visibility = View.GONE
                    newView.findViewById<AppCompatTextView>(R.id.get_video_txv).visibility =
                            View.GONE
                    typeInput = 0
                }

            }
        }
        mPopWindow?.isFocusable = true
        // Gaining focus raises the keyboard and closes the media tray. Losing focus hides the
        // keyboard, which is what clearFocus after sending relies on.
        newView.findViewById<AppCompatEditText>(R.id.input).onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        showKeyboard()
                        newView.findViewById<FrameLayout>(R.id.get_img).visibility = View.GONE
                        newView.findViewById<AppCompatTextView>(R.id.get_img_txv).visibility =
                                View.GONE
                        newView.findViewById<FrameLayout>(R.id.get_video).visibility =
                                View.GONE
                        newView.findViewById<AppCompatTextView>(R.id.get_video_txv).visibility =
                                View.GONE

                    } else {
                        hideKeyboard(v)
                    }
                }

        newView.findViewById<AppCompatButton>(R.id.btn_send_msg).setOnClickListener {
            // The emptiness check uses the raw text, and the text sent is trimmed.
            if (!newView.findViewById<AppCompatEditText>(R.id.input).text.isNullOrEmpty()) {
                viewModel.sendText(newView.findViewById<AppCompatEditText>(R.id.input).text.toString()
                    .trim())
                //清空编辑框，收回键盘
                newView.findViewById<AppCompatEditText>(R.id.input).text?.clear()
                // Clearing focus triggers the focus listener above, which hides the keyboard.
                newView.findViewById<AppCompatEditText>(R.id.input).clearFocus()
            }

        }
        newView.findViewById<AppCompatImageView>(R.id.btn_get_media)
                .setOnClickListener(com.renrador.luoyiwangluo.activities.homeworkInfo.InputResetListener(
                    newView))

        newView.findViewById<FrameLayout>(R.id.get_img).setOnClickListener {
            // Single-image picker with camera. commentType is set to 1 after start() returns,
            // which is before the result arrives. The chosen path is handled in onActivityResult
            // under requestGetPics.
            val imagePicker = ImagePicker.getInstance()
                .setTitle("评论图片选择")//设置标题
                .showCamera(true)//设置是否显示拍照按钮
                .showImage(true)//设置是否展示图片
                .showVideo(false)//设置是否展示视频
                .setSingleType(true)
                .setMaxCount(1)
                .setImageLoader(GlideLoader())//设置自定义图片加载器
            imagePicker.start(this, requestGetPics)
            commentType = 1
        }
        newView.findViewById<AppCompatTextView>(R.id.get_img_txv)
                .setOnClickListener(com.renrador.luoyiwangluo.activities.homeworkInfo.GetImgClickListener(
                    newView))
        newView.findViewById<FrameLayout>(R.id.get_video).setOnClickListener {
            // Same picker limited to one video and no camera. The result is handled under
            // requestGetVideos.
            val imagePicker = ImagePicker.getInstance()
                .setTitle("评论视频选择")//设置标题
                .showCamera(false)//设置是否显示拍照按钮
                .showImage(false)//设置是否展示图片
                .showVideo(true)//设置是否展示视频
                .setSingleType(true)
                .setMaxCount(1)
                .setImageLoader(GlideLoader())//设置自定义图片加载器
            imagePicker.start(this, requestGetVideos)
            commentType = 2
        }
        newView.findViewById<AppCompatTextView>(R.id.get_video_txv)
                .setOnClickListener(com.renrador.luoyiwangluo.activities.homeworkInfo.GetVideoClickListener(
                    newView))
        // Hold-to-record. Down starts recording and saves the touch point. Moving more than 25
        // pixels above that point pauses the recording, and moving back within 25 pixels resumes
        // it. Up stops it, and an upload happens only if it was not paused. With a down at y =
        // 800, a move to y = 770 gives 30 and pauses, and a move to 790 gives 10 and resumes.
        newView.findViewById<AppCompatButton>(R.id.record_audio)
                .setOnTouchListener(object : View.OnTouchListener {
                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> {
                                startRecord()
                                v.background = ContextCompat.getDrawable(context, R.drawable.button_board_black)
                                recordXY[0] = event.rawX
                                recordXY[1] = event.rawY
                                // Besides starting the recorder, the view model is told a
                                // recording began. It owns showRecordingDialog, which this
                                // activity observes to open the dialog.
                                viewModel.startRecord()
                            }
                            MotionEvent.ACTION_UP -> {
                                // commentType is set before stop, so the result listener sees 3
                                // and uploads the clip, unless the recording was paused by the
                                // cancel gesture.
                                commentType = if (currentState == RecordHelper.RecordState.PAUSE) 0 else 3
                                stopRecord()
                                v.background = ContextCompat.getDrawable(context, R.drawable.button_round_white)
                            }
                            MotionEvent.ACTION_MOVE -> {
                                if (recordXY[1] - event.rawY > 25f) {
                                    //上滑动取消录音
                                    if (currentState == RecordHelper.RecordState.RECORDING) {
                                        pauseRecord()
                                    }
                                } else {
                                    //继续录音
                                    if (currentState == RecordHelper.RecordState.PAUSE) {
                                        resumeRecord()
                                    }
                                }
                            }
                        }
                        // Returning true consumes the gesture, so this button keeps receiving the
                        // MOVE and UP events for it.
                        return true
                    }
                })
    }

    /**
     * Handles only the RECORD_AUDIO request. Granting configures the recorder but does not switch
     * to voice mode. Refusing shows the settings dialog and leaves recordManager null, so the
     * record wrappers stay inert.
     */
    override fun onRequestPermissionsResult(requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == recordPermission) {
            //授权完毕
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                initRecord()

            } else {
                //权限未通过
                showGetPermissionDialog()
                recordManager = null
            }
        }
    }

    /**
     * A non-cancellable dialog. Cancel is handled by PermissionDismissListener. The positive
     * button gives PermissionUtils this context before jumping to the permission page.
     */
    private fun showGetPermissionDialog() {
        AlertDialog.Builder(context).setCancelable(false)
                .setNegativeButton(R.string.cancel,
                    com.renrador.luoyiwangluo.activities.homeworkInfo.PermissionDismissListener)
                .setPositiveButton(R.string.goto_permission,
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            dialog?.dismiss()
                            PermissionUtils.mContext = context
                            PermissionUtils.jumpPermissionPage()
                        }
                    }).create().show()
    }

    /**
     * Image and video picks queue the first selected path under "selectItems" for upload with the
     * matching type. Cancelled or empty results queue nothing. A successful whiteboard result
     * posts its "url" extra to newVideoComment, which the observer sends as a video comment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestGetPics) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val urls = data.getStringArrayListExtra("selectItems")

                urls?.let {
                    upLoader?.addTask(it[0], UploadSourceType.IMAGE, false)
                }
            }
        } else if (requestCode == requestGetVideos) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val urls = data.getStringArrayListExtra("selectItems")

                urls?.let {
                    upLoader?.addTask(it[0], UploadSourceType.VIDEO, false)
                }
            }
        } else if (requestCode == viewModel.needSendUrl) {
            if (resultCode == Activity.RESULT_OK)
                viewModel.newVideoComment.postValue(data?.getStringExtra("url"))

        }
    }

    /**
     * Builds a cache task from the item and hands it to the application's download service when
     * that service is present. The save button is hidden either way.
     */
    fun startDownload(item: Entity1921.AppResourceListItem) {
        val task = CacheSource.initCacheSource(2, item)
        LywlApplication.instance.downloadService?.addDownload(task, true)
        viewModel.showSave.postValue(Visible.Gone)
        viewModel.showSave.postValue(Visible.Gone)
    }
}
