/*
 * Shows one forum comment at the top of the screen and a paged list of its replies below it.
 * initView parses the comment from the launching intent's "data" extra as JSON and inflates a
 * text, image, video or audio header for it. It also connects the reply list's scroll-to-end
 * paging and pull-to-refresh to initReply and getMore. Those two set viewModel.pageNo and call
 * getReplies, and the replyGet observer in initViewModel fills the adapter and rolls pageNo back
 * on failed or empty pages. Audio playback shares mediaPlayer, displayUrl and audiViewMap between
 * playAudio, prepareAudio and onDestroy, while menus, replies, silencing and downloads all report
 * back through the view model.
 */
package com.renrador.luoyiwangluo.activities.forumReplyDetail

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.GsonBuilder
import com.renrador.generalutils.LogerUtils
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1921
import com.renrador.luoyiwangluo.dataBeans.Entity3203
import com.renrador.luoyiwangluo.dataBeans.Entity3204
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheSource
import com.renrador.luoyiwangluo.databinding.ActivityForumReplyDetailBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.ForumManagerAdapter
import com.renrador.luoyiwangluo.tools.adapter.ForumManagerItem
import com.renrador.luoyiwangluo.tools.adapter.PagerAdapter
import com.renrador.luoyiwangluo.tools.adapter.ReplyAdapter
import com.renrador.luoyiwangluo.tools.popup.PhotoViewFragments
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.tools.StatusBarFormat
import com.renrador.selfview.ViewTool
import com.renrador.selfview.fixedPager.FixedPager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.qcloud.tim.uikit.component.CircleImageView
import com.tencent.qcloud.tim.uikit.utils.NetWorkUtils
import com.xujiaji.happybubble.BubbleDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class ForumReplyDetailActivity : BaseActivity() {
    /**
     * Assigned in initViewModel, and read by nearly every other method and listener here.
     */
    lateinit var viewModel: ForumReplyDetailViewModel
    /**
     * Assigned only in setDataBinding, and initViewModel then writes the view model and the
     * ReplyEvent handler into it.
     */
    private lateinit var dataBinding: ActivityForumReplyDetailBinding
    /**
     * The silence dialog's cancel button dismisses whatever dialog is held here, and
     * createSilenceDialog returns its dialog without storing it.
     */
    var silenceDialog : AlertDialog? = null
    /**
     * Maps an audio URL to the icon whose AnimationDrawable background shows that clip as playing.
     * playAudio's listeners look the icon up by URL, so a clip with no entry plays without
     * animation because the lookup's ?.apply is skipped.
     */
    var audiViewMap: ConcurrentHashMap<String, ImageView> = ConcurrentHashMap()
    /**
     * The single player used for playback, or null when nothing is loaded. The completion, error
     * and failed-prepare paths all set it back to null.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * URL of the clip loaded in mediaPlayer, or null. playAudio compares a tapped URL against it
     * to decide between switching clips and stopping the current one.
     */
    var displayUrl: String? = null
    /**
     * Holds the most recent bubble menu, whether it was opened from the header's more button or
     * from a reply's more button.
     */
    var moreBubbleDialog: BubbleDialog? = null
    /**
     * Only hands the layout to setBindingView, and views and listeners are wired in the overridden
     * initView, initViewModel and setDataBinding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_forum_reply_detail)
    }

    /**
     * Releasing the player here stops a clip that is still playing when the screen is destroyed.
     */
    override fun onDestroy() {
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    override fun initView() {
        // A missing extra falls back to "{}", which parses into a PostComment with no fields set,
        // so parsing itself does not fail.
        val bundle = GsonBuilder().create().fromJson(intent.extras?.getString("data") ?: "{}", Entity3203.PostComment::class.java)
        viewModel.data = bundle
        viewModel.title.postValue("评论详情")
        // The comment's type picks the header. 0 uses the text layout, 1 and 2 share the image
        // layout, and 3 uses the audio layout. Any other value adds no header at all.
        when(viewModel.data.type){
            0 -> {
                val itemView = LayoutInflater.from(context).inflate(R.layout.item_rc_text,null,false)

                Glide.with(context).load(viewModel.data.appUserCover).into(itemView.findViewById<CircleImageView>(R.id.text_icon))
                itemView.findViewById<AppCompatTextView>(R.id.name_t).text = viewModel.data.appUserName
                itemView.findViewById<AppCompatTextView>(R.id.content).text = viewModel.data.content
                // A null createTime falls back to 0, so the start of the epoch is shown, formatted
                // in the device's time zone.
                itemView.findViewById<AppCompatTextView>(R.id.time).text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA).format(Date(viewModel.data.createTime?.time ?: 0 ))
                findViewById<FrameLayout>(R.id.top_container).addView(itemView)
            }
            1 , 2 -> {
                val itemView = LayoutInflater.from(context).inflate(R.layout.item_rc_img,null,false)
                Glide.with(context).load(viewModel.data.appUserCover).into(itemView.findViewById<CircleImageView>(R.id.img_icon))
                itemView.findViewById<AppCompatTextView>(R.id.name_i).text = viewModel.data.appUserName
                // Type 1 hides the video overlay and play icon and opens the image viewer on tap,
                // while type 2 keeps them and opens the video screen instead.
                if (viewModel.data.type == 1){
                    itemView.findViewById<View>(R.id.video_overly).visibility = View.GONE
                    itemView.findViewById<AppCompatImageView>(R.id.video_player).visibility = View.GONE
                    itemView.findViewById<AppCompatImageView>(R.id.content_i).setOnClickListener(ImageViewClickListener(this,itemView))
                }else{
                    itemView.findViewById<AppCompatImageView>(R.id.content_i).setOnClickListener {
                        viewModel.changeActivity(ACTIVITIES.LiveVideo.getActivity(), Bundle().apply {
                            // content may hold several comma-separated values, and only the first
                            // is used. For example, "a.mp4,b.jpg" plays "a.mp4".
                            putString("url",viewModel.data.content.split(",").first())
                            LogerUtils.e(viewModel.data.content.split(",").first().toString())
                        })
                    }
                }
                Glide.with(context).load(viewModel.data.content).into(itemView.findViewById<AppCompatImageView>(R.id.content_i))
                itemView.findViewById<AppCompatTextView>(R.id.time_i).text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA).format(Date(viewModel.data.createTime?.time ?: 0))
                findViewById<FrameLayout>(R.id.top_container).addView(itemView)
            }
            3 -> {
                val itemView = LayoutInflater.from(context).inflate(R.layout.item_rc_audio,null,false)
                Glide.with(context).load(viewModel.data.appUserCover).into(itemView.findViewById<CircleImageView>(R.id.audio_icon))
                itemView.findViewById<AppCompatTextView>(R.id.name_a).text = viewModel.data.appUserName
                itemView.findViewById<AppCompatTextView>(R.id.time_a).text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA).format(Date(viewModel.data.createTime?.time ?: 0))
                // This throwaway player exists only to read the duration, and it is released
                // once the duration is read or loading fails. Playback uses the separate mediaPlayer field.
                var mMediaPlayer = MediaPlayer()
                try {
                    // setDataSource can throw for a bad source, and the catch below releases the
                    // throwaway player in that case.
                    mMediaPlayer.setDataSource(viewModel.data.content.split(",").first())
                    mMediaPlayer.setOnPreparedListener {
                        // Duration is in milliseconds. For example, 95000 ms gives 95 s, which is
                        // shown as 1'35". If the source fails to load, the text stays unset because
                        // the error is swallowed.
                        val time = it.duration/1000
                        itemView.findViewById<AppCompatTextView>(R.id.duration).text = "${time/60}'${time%60}\""
                        it.release()
                    }
                    mMediaPlayer.setOnErrorListener { mp, _, _ ->
                        mp.release()
                        true
                    }
                    mMediaPlayer.prepareAsync()
                }catch (e : Exception){
                    mMediaPlayer.release()
                }
                // Tapping the audio bubble toggles playback of the first comma-separated value in
                // content, and the icon is passed so playback can animate it.
                itemView.findViewById<View>(R.id.content_a).setOnClickListener {
                    playAudio(viewModel.data.content.split(",").first(),itemView.findViewById<AppCompatImageView>(R.id.audio_player))
                    // The icon is stored right after playAudio is first called, before the
                    // asynchronous prepare completes, so the prepared listener finds it.
                    if (audiViewMap[viewModel.data.content.split(",").first()] == null){
                        audiViewMap[viewModel.data.content.split(",").first()] = itemView.findViewById(R.id.audio_player)
                    }
                }
                findViewById<FrameLayout>(R.id.top_container).addView(itemView)
            }
        }
        // The reply list is vertical, and its adapter reports "more" and "reply" taps back through
        // the two callbacks below.
        findViewById<RecyclerView>(R.id.rc_reply).layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        findViewById<RecyclerView>(R.id.rc_reply).adapter = ReplyAdapter(context,object : ReplyAdapter.OnItemClicked{
            override fun onMoreClick(
                data: Entity3204.CommentDetailListItem,
                view: View
            ) {
                moreBubbleDialog = null
                // Type 2 marks the target as a reply, as opposed to 1 for the main comment in
                // ReplyEvent. The user id picks which menu entries getBubbleList returns.
                moreBubbleDialog = createBubbleMoreDialog(viewModel.getBubbleList(data.appUserId),data.appUserId,data.id,2).setClickedView(view).setOffsetY(
                    ViewTool.dip2px(context,-4f))
                moreBubbleDialog?.show()
            }

            override fun onReplyClick(
                data: Entity3204.CommentDetailListItem,
                view: View
            ) {
                // from = 2 addresses the reply's author, but the main comment's id is still sent,
                // so the answer is posted under the same main comment.
                showInputPopop(2,viewModel.data.id,data.appUserId,data.appUserName)
            }

        })
        findViewById<RecyclerView>(R.id.rc_reply).addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val manager = recyclerView.layoutManager as LinearLayoutManager
                // Paging waits until scrolling stops, so a fling loads at most once.
                val lastCompletePos = manager.findLastCompletelyVisibleItemPosition()
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    // A load starts when the last fully visible position is greater than size - 2,
                    // which means the final item is fully on screen. With 10 items, the limit is
                    // 8, so position 9 triggers it.
                    if (lastCompletePos > ((findViewById<RecyclerView>(R.id.rc_reply).adapter as ReplyAdapter).items.size -2)){
                        (findViewById<RecyclerView>(R.id.rc_reply).adapter as ReplyAdapter).startLoadMore()
                        getMore()
                    }
                }
            }
        })
        // Pull-to-refresh restarts from page 1, and the replyGet observer closes the refresh
        // indicator when the result arrives.
        findViewById<SmartRefreshLayout>(R.id.sr_refresh).setOnRefreshListener {
            initReply()
        }
        // The first page is requested as soon as the views are set up.
        initReply()
    }

    /**
     * There are three cases. With no player, the clip starts. With a player on the same URL, the
     * player is torn down and displayUrl is cleared, which stops playback. With a player on a
     * different URL, the old clip is torn down and the new one starts.
     */
    private fun playAudio(content: String, view: View) {
        if (mediaPlayer != null){
            if (mediaPlayer!!.isPlaying){
                mediaPlayer!!.stop()
            }
            // Exceptions from release are swallowed so that the switch to the next clip still goes
            // ahead.
            try {
                mediaPlayer!!.release()
            }catch (e : Exception){

            }
            mediaPlayer = null
            // The previous clip's icon animation is stopped before the next clip starts, so only
            // one icon animates at a time.
            if (displayUrl != null){
                audiViewMap[displayUrl!!]?.apply {
                    (background as AnimationDrawable).stop()
                }
            }
            if (displayUrl != content){
                displayUrl = content
                mediaPlayer = MediaPlayer().apply {
                    setOnPreparedListener {
                        audiViewMap[content]?.apply {
                            (background as AnimationDrawable).start()
                        }
                        start()
                    }
                    // On completion the player, URL and animation are all reset, so tapping the
                    // same clip again starts it from the beginning.
                    setOnCompletionListener {
                        it.stop()
                        it.release()
                        mediaPlayer = null
                        displayUrl = null
                        (audiViewMap[content]?.background as AnimationDrawable).stop()
                    }
                }
                // The clip is prepared asynchronously and the prepared listener starts playback, so
                // the animation and the sound begin together. A setDataSource or prepare failure
                // releases the player.
                prepareAudio(content)
            }else{
                // The same clip was tapped again and its player is already released above, so
                // clearing displayUrl leaves nothing playing.
                displayUrl = null
            }
        }else{
            displayUrl = content
            mediaPlayer = MediaPlayer().apply {
                setOnPreparedListener {
                    audiViewMap[content]?.apply {
                        (background as AnimationDrawable).start()
                    }
                    start()
                }
                setOnCompletionListener {
                    it.stop()
                    it.release()
                    mediaPlayer = null
                    displayUrl = null
                    (audiViewMap[content]?.background as AnimationDrawable).stop()
                }
            }
            prepareAudio(content)
        }
    }

    /**
     * Works on the mediaPlayer field that playAudio has just assigned. The error listener and the
     * catch both reset mediaPlayer and displayUrl, so the next tap starts with a fresh player.
     */
    private fun prepareAudio(content: String) {
        try {
            // The error listener returns true to mark the error as handled.
            mediaPlayer?.setOnErrorListener { mp, _, _ ->
                mp.release()
                mediaPlayer = null
                displayUrl = null
                true
            }
            mediaPlayer?.setDataSource(content)
            mediaPlayer?.prepareAsync()
        }catch (e : Exception){
            mediaPlayer?.release()
            mediaPlayer = null
            displayUrl = null
        }
    }

    /**
     * Setting pageNo to 1 tells the replyGet observer to replace the list instead of appending to
     * it.
     */
    private fun initReply() {
        viewModel.pageNo = 1
        (findViewById<RecyclerView>(R.id.rc_reply).adapter as ReplyAdapter).startLoadMore()
        viewModel.getReplies()
    }

    /**
     * Moves to the next page. If the request fails or returns nothing, the replyGet observer steps
     * pageNo back, so the same page is requested again on the next scroll.
     */
    private fun getMore() {
        viewModel.pageNo = viewModel.pageNo.plus(1)
        (findViewById<RecyclerView>(R.id.rc_reply).adapter as ReplyAdapter).startLoadMore()
        viewModel.getReplies()
    }

    /**
     * Click handler bound into the layout. onEvent compares the clicked view with views looked up
     * by id, so each branch matches only that exact view, and clicks on any other view do nothing.
     */
    inner class ReplyEvent{
        val activity = this@ForumReplyDetailActivity
        fun onEvent(v : View){
            when(v){
                findViewById<AppCompatImageView>(R.id.back) -> {
                    onBackPressed()
                }
                findViewById<AppCompatImageView>(R.id.more) -> {
                    // Type 1 targets the main comment itself, using its author and id.
                    moreBubbleDialog = createBubbleMoreDialog(viewModel.getBubbleList(viewModel.data.appUserId),viewModel.data.appUserId,viewModel.data.id,1).setClickedView(findViewById<AppCompatImageView>(R.id.more)).setOffsetY(
                        ViewTool.dip2px(context,-8f))
                    moreBubbleDialog?.show()
                }
                findViewById<ConstraintLayout>(R.id.input) -> {
                    // from = 1 replies to the main comment, and a null author name becomes an
                    // empty string.
                    showInputPopop(1,viewModel.data.id,viewModel.data.appUserId,viewModel.data.appUserName ?: "")
                }
                findViewById<AppCompatTextView>(R.id.image_voir_orient) -> {
                    // Hides the image_voir_orient control and calls showOrient on the first page
                    // of the vp_img pager, which is assumed to be a PhotoViewFragments.
                    viewModel.showOrient.postValue(DataBinding.Visible.Gone)
                    (findViewById<FixedPager>(R.id.vp_img).adapter as PagerAdapter).data[0].apply {
                        (this as PhotoViewFragments).showOrient()
                    }
                }
                findViewById<AppCompatTextView>(R.id.download) -> {
                    val item = viewModel.data
                    // The download starts at once only when the reported network type is exactly
                    // "Wi-Fi". On any other network, a two-button dialog asks first, and its
                    // positive action is handled by ReplyEventDownloadAction.
                    if (NetWorkUtils.getCurrentNetworkType(context) == "Wi-Fi"){
                        startDownload(item)
                    }else{
                        viewModel.showDialog(DialogType.TWO,"网络状态","当前未连接Wi-Fi\n是否加入缓存列表并缓存？",ReplyEventDownloadAction(item,this),positive = "下载")
                    }
                }
            }
        }
    }


    /**
     * Creates the view model, binds it and the click handler into the layout, and registers
     * observers that refresh the list after each server result.
     */
    override fun initViewModel() {
        viewModel = getViewModel(ForumReplyDetailViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = ReplyEvent()
        // A non-null result is one page of replies. For example, if page 3 comes back empty,
        // nothing is appended and pageNo drops back to 2, so the next scroll asks for page 3
        // again.
        viewModel.replyGet.observe(this,{
            if (it != null){
                // Page 1 replaces the list, so a refresh or reload does not duplicate replies.
                if (viewModel.pageNo == 1){
                    (findViewById<RecyclerView>(R.id.rc_reply).adapter as ReplyAdapter).orientData.clear()
                    if (findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing)
                        findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(true)
                }
                (findViewById<RecyclerView>(R.id.rc_reply).adapter as ReplyAdapter).orientData.addAll(it)
                (findViewById<RecyclerView>(R.id.rc_reply).adapter as ReplyAdapter).format()
                // The footer reports that nothing more is available once pageNo has reached
                // totalPage. Otherwise it is reset so that further loads can run.
                if (viewModel.pageNo >= viewModel.totalPage){
                    (findViewById<RecyclerView>(R.id.rc_reply).adapter as ReplyAdapter).finishNoMore()
                }else{
                    (findViewById<RecyclerView>(R.id.rc_reply).adapter as ReplyAdapter).finishLoadMore(true)
                }
                if (it.size == 0){
                    viewModel.pageNo--
                }
            }else{
                // A null result means the request failed, so the page number that getMore or
                // initReply set is undone, a running refresh is closed and the footer is told the
                // load did not succeed.
                viewModel.pageNo--
                if (findViewById<SmartRefreshLayout>(R.id.sr_refresh).isRefreshing)
                    findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(false)
                (findViewById<RecyclerView>(R.id.rc_reply).adapter as ReplyAdapter).finishLoadMore(false)
            }
        })

        // Blacklisting a user can change which replies are listed, so the list reloads from page
        // 1.
        viewModel.addToBlack.observe(this,{
            if (it){
                initReply()
            }
        })

        // After a reply is posted, the list reloads from page 1 so the new reply appears.
        viewModel.commentReply.observe(this,{
            if (it){
                initReply()
            }
        })

        viewModel.delete.observe(this,{
            // When viewModel.type is 1 after a delete, the screen closes. Any other type reloads
            // the reply list instead.
            if (it && viewModel.type == 1){
                finish()
            }else if (it){
                initReply()
            }
        })
    }
    /**
     * Builds a bubble menu from items, and taps on its entries go to ForumReplyItemClickListener
     * together with userId, id and type. The returned dialog is positioned with setClickedView and
     * setOffsetY before it is shown.
     */
    private fun createBubbleMoreDialog(items : ArrayList<ForumManagerItem>,userId : Long,id : Long,type : Int) : BubbleDialog{
        val customView = LayoutInflater.from(context).inflate(R.layout.bubble_content, null, false)
        val adapter = ForumManagerAdapter(context,items,ForumReplyItemClickListener(this,userId,id,type))
        customView.findViewById<RecyclerView>(com.renrador.www.bayimeishu.R.id.rc_add_list).layoutManager = LinearLayoutManager(context)
        customView.findViewById<RecyclerView>(com.renrador.www.bayimeishu.R.id.rc_add_list).adapter = adapter
        return BubbleDialog(context)
            .softShowUp()
            .setTransParentBackground()
            .addContentView(customView)
            .setPosition(BubbleDialog.Position.BOTTOM)
    }
    /**
     * Four options set the silence length to 1, 7, 30 or 0, and each highlights its own option and
     * dims the other three. The ensure button sends the chosen length with id to silenceUser.
     */
    fun createSilenceDialog(id : Long) : AlertDialog{
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_forum_silence_times, null, false)
        // -1 means no option has been chosen yet, and the ensure button only shows a toast while
        // it stays -1.
        var time = -1
        dialogView.findViewById<AppCompatTextView>(R.id.day_1).setOnClickListener{
            dialogView.findViewById<AppCompatTextView>(R.id.day_1).background = ContextCompat.getDrawable(context!!,R.drawable.input_primary)
            dialogView.findViewById<AppCompatTextView>(R.id.day_2).background = ContextCompat.getDrawable(context!!,R.drawable.input_alpha_half)
            dialogView.findViewById<AppCompatTextView>(R.id.day_3).background = ContextCompat.getDrawable(context!!,R.drawable.input_alpha_half)
            dialogView.findViewById<AppCompatTextView>(R.id.day_4).background = ContextCompat.getDrawable(context!!,R.drawable.input_alpha_half)
            time = 1
        }
        dialogView.findViewById<AppCompatTextView>(R.id.day_2).setOnClickListener{
            dialogView.findViewById<AppCompatTextView>(R.id.day_1).background = ContextCompat.getDrawable(context!!,R.drawable.input_alpha_half)
            dialogView.findViewById<AppCompatTextView>(R.id.day_2).background = ContextCompat.getDrawable(context!!,R.drawable.input_primary)
            dialogView.findViewById<AppCompatTextView>(R.id.day_3).background = ContextCompat.getDrawable(context!!,R.drawable.input_alpha_half)
            dialogView.findViewById<AppCompatTextView>(R.id.day_4).background = ContextCompat.getDrawable(context!!,R.drawable.input_alpha_half)
            time = 7
        }
        dialogView.findViewById<AppCompatTextView>(R.id.day_3).setOnClickListener{
            dialogView.findViewById<AppCompatTextView>(R.id.day_1).background = ContextCompat.getDrawable(context!!,R.drawable.input_alpha_half)
            dialogView.findViewById<AppCompatTextView>(R.id.day_2).background = ContextCompat.getDrawable(context!!,R.drawable.input_alpha_half)
            dialogView.findViewById<AppCompatTextView>(R.id.day_3).background = ContextCompat.getDrawable(context!!,R.drawable.input_primary)
            dialogView.findViewById<AppCompatTextView>(R.id.day_4).background = ContextCompat.getDrawable(context!!,R.drawable.input_alpha_half)
            time = 30
        }
        dialogView.findViewById<AppCompatTextView>(R.id.day_4).setOnClickListener{
            dialogView.findViewById<AppCompatTextView>(R.id.day_1).background = ContextCompat.getDrawable(context!!,R.drawable.input_alpha_half)
            dialogView.findViewById<AppCompatTextView>(R.id.day_2).background = ContextCompat.getDrawable(context!!,R.drawable.input_alpha_half)
            dialogView.findViewById<AppCompatTextView>(R.id.day_3).background = ContextCompat.getDrawable(context!!,R.drawable.input_alpha_half)
            dialogView.findViewById<AppCompatTextView>(R.id.day_4).background = ContextCompat.getDrawable(context!!,R.drawable.input_primary)
            time = 0
        }
        dialogView.findViewById<AppCompatTextView>(R.id.ensure).setOnClickListener{
            if (time == -1){
                viewModel.showToast("请选择禁言时长")
                return@setOnClickListener
            }
            viewModel.silenceUser(id,time)
        }
        dialogView.findViewById<AppCompatTextView>(R.id.cancel).setOnClickListener{
            silenceDialog?.dismiss()
        }
        return AlertDialog.Builder(context).setView(dialogView).create()
    }

    /**
     * Setting the lifecycle owner lets LiveData expressions in the layout update the views.
     */
    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this,layoutResID)
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }
    /**
     * Unsent drafts keyed by the id of the user being replied to. A draft is restored when a reply
     * popup for the same user reopens, and it is cleared to "" after sending.
     */
    val recordMap : ConcurrentHashMap<Long,String> = ConcurrentHashMap()
    /**
     * Opens a bottom input popup. The send button posts the text through doReply with id as the
     * comment being replied under, and replyUserId and replyUserName as the addressee.
     */
    private fun showInputPopop(from: Int,id: Long,replyUserId : Long,replyUserName : String) {
        /**
         * from = 1回复主评论 2 回复主评论的子评论
         */
        val view = LayoutInflater.from(context).inflate(R.layout.popup_input_window,null,false)
        // The popup is focusable, so its edit field can receive keyboard input. ADJUST_RESIZE is
        // set so the keyboard resizes the window instead of covering the input field.
        val popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true)
        popupWindow.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        if (from == 1){
            view.findViewById<AppCompatEditText>(R.id.input).hint = "输入评论"
        }else{
            view.findViewById<AppCompatEditText>(R.id.input).hint = "回复 ${replyUserName}:"
        }
        // A saved draft is restored only when it is non-empty, so the field stays empty and shows
        // the hint otherwise.
        recordMap[replyUserId]?.let {
            if (!TextUtils.isEmpty(it)){
                view.findViewById<AppCompatEditText>(R.id.input).setText(it)
            }
        }
        view.findViewById<AppCompatImageView>(R.id.btn_select_type).visibility = View.GONE
        view.findViewById<AppCompatImageView>(R.id.btn_get_media).visibility = View.GONE
        view.findViewById<AppCompatButton>(R.id.btn_send_msg).visibility = View.VISIBLE
        view.findViewById<AppCompatEditText>(R.id.input).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Every edit is saved at once, so closing the popup without sending keeps the
                // text.
                recordMap[replyUserId] = s.toString()
            }
        })
        // Losing focus both hides the keyboard and closes the popup.
        view.findViewById<AppCompatEditText>(R.id.input).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus){
                showKeyboard()
            }else{
                hideKeyboard(view)
                popupWindow.dismiss()
            }
        }
        view.findViewById<AppCompatButton>(R.id.btn_send_msg).setOnClickListener {
            // Blank text is not sent, but the field and the draft are cleared either way.
            if (!TextUtils.isEmpty(view.findViewById<AppCompatEditText>(R.id.input).text.toString())){
                viewModel.doReply(view.findViewById<AppCompatEditText>(R.id.input).text.toString(),id,replyUserId,replyUserName)
            }
            view.findViewById<AppCompatEditText>(R.id.input).setText("")
            recordMap[replyUserId] = ""
        }
        // The keyboard is also hidden when the popup is dismissed by other means, such as a tap
        // outside.
        popupWindow.setOnDismissListener {
            hideKeyboard(view)
        }
        popupWindow.showAtLocation(LayoutInflater.from(context).inflate(R.layout.activity_forum_reply_detail,null,false),
            Gravity.BOTTOM,0,0)
        // Requesting focus fires the focus listener above, which opens the keyboard.
        view.findViewById<AppCompatEditText>(R.id.input).requestFocus()
    }

    private fun showKeyboard(){
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager?.toggleSoftInput(1000,InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Uses the given view's window token, so it must be called with a view from the window that
     * currently holds the keyboard.
     */
    private fun hideKeyboard(view : View){
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager?.hideSoftInputFromWindow(view.windowToken,InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Queues the comment's content as a cached resource, using it as both the resource URL and the
     * cover. The name is "论坛_" followed by a random UUID with its four dashes removed, which gives
     * 32 characters. If downloadService is null, nothing is queued, but the save and orient
     * controls are hidden anyway.
     */
    fun startDownload(comment : Entity3203.PostComment){
        val data = Entity1921.AppResourceListItem().apply {
            resourceUrl = comment.content
            coverUrl = comment.content
            name = "论坛_${UUID.randomUUID().toString().replace("-", "")}"
            type = 1
            pageNo = 1
            collection = 1
            id = comment.id
        }
        LywlApplication.getInstance().downloadService?.addDownload(CacheSource.initCacheSource(2,data),true)
        viewModel.showSave.postValue(DataBinding.Visible.Gone)
        viewModel.showOrient.postValue(DataBinding.Visible.Gone)
    }
}
