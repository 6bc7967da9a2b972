/*
 * Runs a live room screen that either broadcasts camera video through the Alivc pusher or plays a
 * stream URL in a GSYVideoPlayer, with a Tencent IM group chat beside the video. Almost all
 * behaviour is driven by LiveData on LiveRoomViewModel: initViewModel attaches the observers, and
 * the view model's outputs (play URL, anchor flag, push URL, group id, loading state) trigger
 * player setup, pusher start or chat handling. initView reads viewModel, so the lateinit must
 * already be set by initViewModel when it runs. Incoming IM batches arrive through
 * appViewModel.newMessageGet and become either an entry banner or a line in ChatListAdapter, while
 * a popup edit box sends text to the group conversation. Teardown depends on role: anchors confirm
 * in a dialog and stop the pusher, viewers release the player, and both quit the chat group in
 * onDestroy.
 */
package com.renrador.luoyiwangluo.activities.liveRoom

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.hardware.SensorManager
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alivc.live.pusher.AlivcAudioAACProfileEnum
import com.alivc.live.pusher.AlivcAudioChannelEnum
import com.alivc.live.pusher.AlivcAudioSampleRateEnum
import com.alivc.live.pusher.AlivcEncodeModeEnum
import com.alivc.live.pusher.AlivcFpsEnum
import com.alivc.live.pusher.AlivcLivePushCameraTypeEnum
import com.alivc.live.pusher.AlivcLivePushConfig
import com.alivc.live.pusher.AlivcLivePushLogLevel
import com.alivc.live.pusher.AlivcLivePusher
import com.alivc.live.pusher.AlivcPreviewDisplayMode
import com.alivc.live.pusher.AlivcPreviewOrientationEnum
import com.alivc.live.pusher.AlivcQualityModeEnum
import com.alivc.live.pusher.AlivcResolutionEnum
import com.alivc.live.pusher.AlivcVideoEncodeGopEnum
import com.bumptech.glide.Glide
import com.renrador.generalutils.ScreenAdapterUtil
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity2909
import com.renrador.luoyiwangluo.dataBeans.Entity2918
import com.renrador.luoyiwangluo.databinding.ActivityLiveRoomBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.ChatListAdapter
import com.renrador.mvvm.tools.StatusBarFormat
import com.renrador.mvvm.tools.StatusBarUtils
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.selfview.ViewTool
import com.renrador.selfview.periscopeLike.LyPeriscope
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMElemType
import com.tencent.imsdk.TIMGroupManager
import com.tencent.imsdk.TIMGroupMemberInfo
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMTextElem
import com.tencent.imsdk.TIMValueCallBack
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

class LiveRoomActivity : BaseActivity(){
    /**
     * Built once in init, before any lifecycle callback, and handed to the pusher in initAnchor,
     * so every broadcast session from this activity uses these settings.
     */
    private val config: AlivcLivePushConfig
    lateinit var viewModel: LiveRoomViewModel
    lateinit var dataBinding: ActivityLiveRoomBinding
    /**
     * Visible display height seen on the first global layout; later heights below it are treated
     * as the soft keyboard covering the bottom of the screen.
     */
    private var rootHeight = 0
    /**
     * Cancelled by showEnterAnimator before a new entry banner replaces the old one, so two banner
     * animations never run on stale views.
     */
    var transAni: TranslateAnimation? = null
    var alphaAni: AlphaAnimation? = null
    /**
     * The single entry banner currently attached to base_container; showEnterAnimator removes it
     * before adding a new one, so at most one is present.
     */
    var enterView: View? = null
    /**
     * Stays null for viewers; only initAnchor creates it, and only when the anchor status is not
     * 3.
     */
    var pusher: AlivcLivePusher? = null
    /**
     * Last text typed in the popup input, kept so a draft survives dismissing the popup; after a
     * send, setText(null) fires afterTextChanged and leaves it as an empty string.
     */
    var editString: String? = null
    /**
     * Inflated lazily once in showEnterPopou and reused for every later opening of the input
     * popup.
     */
    var inputWindow: View? = null
    var inputPopupWindow: PopupWindow? = null
    /**
     * 0 while portrait, 1 after the orientation listener has triggered fullscreen; it keeps
     * repeated landscape readings from clicking the fullscreen button again.
     */
    var screenType = 0

    /**
     * Runs at construction. Initial video bitrate 1500 sits between the minimum 600 and the target
     * 2000, and with auto resolution enabled the SDK may move within that range.
     */
    init {
        config = AlivcLivePushConfig()
        config.qualityMode = AlivcQualityModeEnum.QM_RESOLUTION_FIRST//设置分辨率优先
        config.resolution = AlivcResolutionEnum.RESOLUTION_720P//720p
        config.minFps = AlivcFpsEnum.FPS_8//设定最低帧率
        config.audioSamepleRate = AlivcAudioSampleRateEnum.AUDIO_SAMPLE_RATE_32000//32khz
        config.audioProfile = AlivcAudioAACProfileEnum.AAC_LC//aac音频编码类型
        config.audioChannels = AlivcAudioChannelEnum.AUDIO_CHANNEL_TWO//双声道
        config.previewOrientation = AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT//竖屏推流
        config.videoEncodeGop = AlivcVideoEncodeGopEnum.GOP_TWO//视频编码GOP
        config.previewDisplayMode = AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FIT//预览显示fit方式
        config.isPushMirror = false//是否推流镜像
        config.isPreviewMirror = false//是否预览镜像
        config.cameraType = AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK//使用后置摄像头
        config.isAudioOnly = false//是否只推音频
        config.isAutoFocus = true//是否自动对焦
        config.isBeautyOn = false//是否美颜
        config.videoEncodeMode = AlivcEncodeModeEnum.Encode_MODE_HARD//用硬编码推流
        config.isFlash = false//不启动闪光灯
        config.isVideoOnly = false//关闭纯视频推流
        config.audioEncodeMode = AlivcEncodeModeEnum.Encode_MODE_SOFT//使用软件音频编码器
        config.isEnableAutoResolution = true//开启分辨率自适应
        config.isExternMainStream = false//是否是外部主流
        config.audioBitRate = 64000//audio码率
        config.minVideoBitrate = 600//视频最小码率
        config.targetVideoBitrate = 2000//视频目标码率
        config.initialVideoBitrate = 1500//视频初始码率
        config.connectRetryCount = 5//连接重试次数
        config.connectRetryInterval = 1000//连接重试间隔
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_live_room)
    }

    override fun setDataBinding(layoutResID: Int) {
        // Setting the lifecycle owner lets LiveData bound in the layout update the views without
        // manual observers.
        dataBinding = DataBindingUtil.setContentView(this,layoutResID)
        dataBinding.lifecycleOwner = this
    }

    override fun initView() {
        // On notched screens the status bar is drawn dark on black and the top_view spacer is
        // hidden; otherwise the status bar overlays the content and top_view is sized to the
        // status bar height so content starts below it.
        if (ScreenAdapterUtil.hasNotchScreen(this)){
            setStatusBarFormat(StatusBarFormat.DARK)
            StatusBarUtils.setStatusBarColor(this,ContextCompat.getColor(context,R.color.black))
            findViewById<AppCompatTextView>(R.id.top_view).visibility = View.GONE
        }else{
            setStatusBarFormat(StatusBarFormat.IMAGE)
            findViewById<AppCompatTextView>(R.id.top_view).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.top_view).layoutParams.height =
                StatusBarUtils.getStatusBarHeight(context)
        }

        // Without extras no live info is requested and nothing downstream loads; a missing
        // broadcastId key reads as 0 from Bundle.getLong.
        intent.extras?.let {
            viewModel.liveId = it.getLong("broadcastId")
            // The live info response is passed whole to viewModel.initView, which is where the
            // role, URLs and group id are expected to come from.
            viewModel.getLiveInfo().observe(this,object : Observer<APIResponse<Entity2918>>{
                override fun onChanged(t: APIResponse<Entity2918>) {
                    viewModel.initView(t)
                }
            })
        }

        findViewById<RecyclerView>(R.id.chat_list).layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        findViewById<RecyclerView>(R.id.chat_list).adapter = ChatListAdapter(context)
        findViewById<RecyclerView>(R.id.chat_list).adapter?.notifyDataSetChanged()
        // When scrolling comes to rest (state 0) and the last item is not visible, startTimeCount
        // is called. Example: 10 items, last visible index 7, 7 < 9, so it runs; with an attached
        // but empty adapter the position is -1 and -1 < -1 is false.
        findViewById<RecyclerView>(R.id.chat_list).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var record = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == 0){
                    val index = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    if (index < (recyclerView.adapter?.itemCount ?: 1) - 1){
                        viewModel.startTimeCount()
                    }
                }
                record = newState
            }
        })

        findViewById<SurfaceView>(R.id.preview_video).holder.addCallback(SurfaceCallback())

        // Screen on/off broadcasts reach only receivers registered at runtime, so this
        // registration is required; onDestroy unregisters the same receiver.
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        registerReceiver(screenReceiver,filter)
    }

    override fun initViewModel() {
        viewModel = getViewModel(LiveRoomViewModel::class.java)
        viewModel.also {
            setViewModel(it)
            dataBinding.viewModel = it
            dataBinding.event = it.LiveRoomEvent()
            it.needCheckStatus.observe(this,NeedCheckStatusObserver(this))

            // Codes 1 and 2 show an error, keep the spinner and ask for a retry; 3 marks the live
            // as ended, hides the spinner and does not retry; any other value, null included,
            // shows the late-anchor text and retries.
            it.isLoading.observe(this,object :Observer<Int>{
                override fun onChanged(t: Int?) {
                    when(t){
                        1->{ // 拉流奔溃
                            viewModel.showError.postValue(true)
                            viewModel.errorText.postValue("直播中断，请检查网络")
                            viewModel.showLoading.postValue(true)
                            viewModel.needRetry()
                        }
                        2->{ // 播放暂停
                            viewModel.showError.postValue(true)
                            viewModel.errorText.postValue("直播暂停中")
                            viewModel.showLoading.postValue(true)
                            viewModel.needRetry()
                        }
                        3->{ // 播放停止
                            viewModel.showError.postValue(true)
                            viewModel.errorText.postValue("直播已结束")
                            viewModel.showLoading.postValue(false)
                            findViewById<ContentLoadingProgressBar>(R.id.loading_view).hide()
                        }
                        else->{
                            viewModel.showError.postValue(true)
                            viewModel.errorText.postValue("主播迟到了")
                            viewModel.showLoading.postValue(true)
                            viewModel.needRetry()
                        }
                    }
                }
            })

            // A retry rebuilds the player from the current playUrl; if no URL is set yet nothing
            // happens, and the posted Boolean itself is ignored.
            it.doRetry.observe(this,object : Observer<Boolean>{
                override fun onChanged(t: Boolean?) {
                    viewModel.playUrl.value?.let {url ->
                        initCustomSurface(url)
                    }
                }
            })
            it.isAnchor.observe(this,AnchorObserver(this))
            // Each non-null URL reconfigures the player and starts playback again through
            // initCustomSurface.
            it.playUrl.observe(this,object : Observer<String>{
                override fun onChanged(t: String?) {
                    t?.let {
                        initCustomSurface(it)
                    }
                }
            })

            it.anchorPhotoUrl.observe(this,object : Observer<String>{
                override fun onChanged(t: String?) {
                    // Loads the anchor avatar as a bitmap into img_icon; Glide is tied to this
                    // context, so the request follows the activity lifecycle.
                    Glide.with(context)
                        .asBitmap()
                        .load(t)
                        .into(findViewById<AppCompatImageView>(R.id.img_icon))
                }
            })
            it.chatClicked.observe(this,object : Observer<Boolean>{
                override fun onChanged(t: Boolean?) {
                    t?.let {
                        if (it)showEnterPopou()
                    }
                }
            })
            // Starts the push to the received URL; for viewers pusher is null and the call is
            // skipped.
            it.needPush.observe(this,object :Observer<String>{
                override fun onChanged(t: String?) {
                    pusher?.startPushAysnc(t)
                }
            })
            it.groupId.observe(this,GroupIdObserver(this))
            it.shareClicked.observe(this,object :Observer<Boolean>{
                override fun onChanged(t: Boolean?) {
                    // Sharing needs umId; Weibo counts only when both key and secret are set,
                    // WeChat likewise. Example: Weibo set, WeChat not, so sw=1, wx=0 and only SINA
                    // is offered; with neither set the handler returns silently, with no toast.
                    if (TextUtils.isEmpty(LywlApplication.instance.umId).not()){
                        val sw = if (TextUtils.isEmpty(LywlApplication.instance.weibo).not() && TextUtils.isEmpty(LywlApplication.instance.weiboSecret).not()) 1 else 0
                        val wx = if (TextUtils.isEmpty(LywlApplication.instance.wxKey).not() && TextUtils.isEmpty(LywlApplication.instance.wxSecret).not()) 1 else 0
                        if (sw == 0 && wx == 0)return
                        val shareAction = if (sw != 0){
                            if (wx!=0){
                                ShareAction(this@LiveRoomActivity)
                                    .setDisplayList(
                                        SHARE_MEDIA.SINA,SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE
                                    )
                            }else{
                                ShareAction(this@LiveRoomActivity)
                                    .setDisplayList(SHARE_MEDIA.SINA)
                            }
                        }else{
                            ShareAction(this@LiveRoomActivity)
                                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        }
                        // The live title becomes the share description, falling back to a fixed
                        // text when the item or its title is null.
                        var description = viewModel.item?.title
                        description = if (description == null)"直播" else description
                        val web = UMWeb("http://oss.live-share.example/app/html/live/wait.html?id="+viewModel.item?.id)
                        web.setTitle("${getString(R.string.app_name)}的直播")
                        web.setDescription(description)
                        viewModel.item?.let {
                            it.coverUrl?.let {url ->
                                if (TextUtils.isEmpty(url).not()){
                                    // The cover URL gets image-host resize parameters so the
                                    // thumbnail is scaled to fit within 150 by 150; empty or null
                                    // cover URLs leave the share without a thumbnail.
                                    val umImage = UMImage(this@LiveRoomActivity,"${url}?x-oss-process=image/resize,m_lfit,h_150,w_150")
                                    web.setThumb(umImage)
                                }
                            }
                        }
                        // The share board opens with the application-wide board config, and
                        // results go to ShareCallback.
                        shareAction.withMedia(web)
                            .setCallback(ShareCallback())
                            .open(LywlApplication.instance.shareBoardConfig)
                    }else{
                        viewModel.showToast("分享设置未配置")
                    }
                }
            })

            // Each batch is walked message by message; isSelf is checked before the role, so the
            // user's own messages show as Self even when role is 400, which maps to Manager.
            appViewModel.newMessageGet.observe(this,object : Observer<List<TIMMessage>?>{
                override fun onChanged(t: List<TIMMessage>?) {
                    // A message without a sender group profile is skipped, and the rest of the
                    // batch is still handled.
                    for (item in t!!){
                        if (item.senderGroupMemberProfile==null)continue
                        val type = when{
                            item.isSelf-> ChatListAdapter.MemberType.Self
                            item.senderGroupMemberProfile.role == 400-> ChatListAdapter.MemberType.Manager
                            else-> ChatListAdapter.MemberType.Other
                        }

                        // Only text elements contribute; their texts are concatenated in element
                        // order and other element types are skipped.
                        var message = ""
                        val count = item.elementCount
                        for (index in 0 until count){
                            item.getElement(index).let {
                                if (it.type == TIMElemType.Text){
                                    (item.getElement(index) as TIMTextElem).let { textElement ->
                                        if (textElement.text == "进入直播间"){
                                            getGroupMember(viewModel.groupId.value?:"")
                                        }
                                        message += (textElement.text).toString()
                                    }
                                }
                            }
                        }
                        // Only a message whose whole concatenated text equals the entry phrase
                        // becomes a banner; entry phrase plus "hi" in two elements refreshes the
                        // count but is still shown as an ordinary chat line.
                        when(message){
                            "进入直播间"->{showEnterAnimator(item.senderNickname)}
                            else->{
                                findViewById<RecyclerView>(R.id.chat_list).adapter.let {adapter ->
                                    (adapter as ChatListAdapter).addMessage(type,item.senderNickname,message)
                                    // The view model is told after each added line, once per
                                    // message, not once per batch.
                                    viewModel.newMessageReceived()
                                }
                            }
                        }

                    }
                }
            })
            // Scrolling to the newest line happens only when the view model asks for it, so a
            // reader scrolled up is not pulled back on each message.
            it.needScrollToBottom.observe(this,object : Observer<Boolean>{
                override fun onChanged(t: Boolean?) {
                    if (t == true){
                        gotoChatBottom()
                    }
                }
            })

            // Each true value adds one floating heart to the periscope view.
            it.periscoped.observe(this,object : Observer<Boolean>{
                override fun onChanged(t: Boolean?) {
                    if (t==true){
                        findViewById<LyPeriscope>(R.id.periscope).addHeart()
                    }
                }
            })

            it.shouldTranslate.observe(this,ShouldTranslateObserver(this))
            it.shouldAlpha.observe(this,ShouldAlphaObserver(this))
            // Exit goes through onBackPressed so the anchor confirmation dialog or player release
            // still applies.
            it.exitClicked.observe(this,object : Observer<Boolean>{
                override fun onChanged(t: Boolean?) {
                    if (t == true){
                        onBackPressed()
                    }
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Lifts the chat list above the soft keyboard. Example: baseline 2000, keyboard open gives
        // 1200, list bottom 1900, so translationY = 1200 - 1900 = -700; when height returns to the
        // baseline or grows, translation resets to 0. The baseline is taken only once, from the
        // first layout.
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                val rect = Rect()
                window.decorView.getWindowVisibleDisplayFrame(rect)
                val newHeight = rect.height()
                if (rootHeight == 0)rootHeight = newHeight
                if (newHeight - rootHeight < 0){
                    findViewById<RecyclerView>(R.id.chat_list).translationY = newHeight.toFloat() - findViewById<RecyclerView>(R.id.chat_list).bottom
                }else{
                    findViewById<RecyclerView>(R.id.chat_list).translationY = 0f
                }
            }
        })
    }

    // 主播
    fun initAnchor(data:APIResponse<Entity2909>?){
        // Status 3 means the live is over, so the user is told and the screen is left. Otherwise
        // the pusher gets listeners, is initialised with config and starts previewing on
        // preview_video; init must come before startPreview, and pushing only begins when needPush
        // delivers a URL.
        data?.let {response->
            response.data?.let { anchor ->
                if (anchor.status == 3){
                    viewModel.showToast("该直播间已结束直播")
                    onBackPressed()
                }else{
                    pusher = AlivcLivePusher()
                    pusher?.setLogLevel(AlivcLivePushLogLevel.AlivcLivePushLogLevelAll)
                    pusher?.setLivePushErrorListener(PusherErrorListener())
                    pusher?.setLivePushInfoListener(PusherInfoListener(anchor,this))
                    pusher?.init(context,config)
                    pusher?.startPreview(findViewById<SurfaceView>(R.id.preview_video))
                }

            }
        }
    }

    // 客户播放
    private var orientationListener : OrientationEventListener ? = null
    /**
     * Shows the player, configures it, loads liveUrl and starts playback by clicking the start
     * button. The orientation listener treats 45..135 and 225..315 degrees as landscape: rotation
     * 90 with screenType 0 clicks fullscreen once and sets 1, and any later reading outside those
     * bands resets to 0 so the next landscape turn can trigger again.
     */
    private fun initCustomSurface(liveUrl:String){
        viewModel.showPlayer.postValue(DataBinding.Visible.Visible)
        orientationListener = object : OrientationEventListener(this, SensorManager.SENSOR_DELAY_GAME) {
            override fun onOrientationChanged(rotation: Int) {
                if ((rotation in 45..135) || rotation in 225..315){
                    if (screenType == 0){
                        screenType = 1;
                        findViewById<StandardGSYVideoPlayer>(R.id.live_player).fullscreenButton.performClick()
                    }
                }else if (screenType == 1){
                    screenType = 0;
                }
            }
        }
        findViewById<StandardGSYVideoPlayer>(R.id.live_player).backButton.visibility = View.VISIBLE
        findViewById<StandardGSYVideoPlayer>(R.id.live_player).titleTextView.visibility = View.GONE
        findViewById<StandardGSYVideoPlayer>(R.id.live_player).setIsTouchWiget(true)
        findViewById<StandardGSYVideoPlayer>(R.id.live_player).setRotateViewAuto(true)
        findViewById<StandardGSYVideoPlayer>(R.id.live_player).setLockLand(false)
        findViewById<StandardGSYVideoPlayer>(R.id.live_player).setAutoFullWithSize(false)
        findViewById<StandardGSYVideoPlayer>(R.id.live_player).isShowFullAnimation = (false)
        findViewById<StandardGSYVideoPlayer>(R.id.live_player).setNeedLockFull(true)
        findViewById<StandardGSYVideoPlayer>(R.id.live_player).setNeedShowWifiTip(true)

        // The player's back button reuses onBackPressed, so it releases the player the same way
        // the system back key does.
        findViewById<StandardGSYVideoPlayer>(R.id.live_player).backButton.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

        // Replaces the default fullscreen handling with an explicit window fullscreen on this
        // activity, which the orientation listener also reaches through performClick.
        findViewById<StandardGSYVideoPlayer>(R.id.live_player).fullscreenButton
            .setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                findViewById<StandardGSYVideoPlayer>(R.id.live_player)
                    .startWindowFullscreen(this@LiveRoomActivity, true, true)
            }
        })

        // The URL is set with caching on and an empty title, since the title view is hidden above;
        // clicking start begins playback without waiting for a user tap.
        findViewById<StandardGSYVideoPlayer>(R.id.live_player).setUp(liveUrl, true, "")
        findViewById<StandardGSYVideoPlayer>(R.id.live_player).startButton.performClick()
    }

    /**
     * Replaces any current entry banner with a new one naming the member. The banner sits to the
     * start side of chat_list with its bottom 8dp above the list's top, and every layout change
     * forwards its left, right and top to viewTranslete, which drives the banner's movement.
     */
    private fun showEnterAnimator(value: String){
        if (transAni!=null)transAni?.cancel()
        if (alphaAni!=null)alphaAni?.cancel()
        if (enterView!=null){
            findViewById<ConstraintLayout>(R.id.base_container).removeView(enterView)
            enterView = null
        }

        enterView = LayoutInflater.from(context).inflate(
            R.layout.item_chat_memeber_in, null, false)
        enterView?.let {
            var layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.bottomToTop = R.id.chat_list
            layoutParams.endToStart = R.id.chat_list
            layoutParams.bottomMargin = ViewTool.dip2px(context,8f)
            it.layoutParams = layoutParams
        }
        // findViewById can return null, so the is-check both casts and skips a missing name view.
        enterView?.findViewById<AppCompatTextView>(R.id.txv_name).let {textView->
            if (textView is AppCompatTextView)textView.text = value
        }
        findViewById<ConstraintLayout>(R.id.base_container).addView(enterView)
        enterView?.addOnLayoutChangeListener(object :View.OnLayoutChangeListener{
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                viewModel.viewTranslete(left, right, top)
            }
        })
    }

    /**
     * Scrolls to the index of the last item; with no adapter the fallback count of 1 makes the
     * target 0.
     */
    private fun gotoChatBottom(){
        findViewById<RecyclerView>(R.id.chat_list).smoothScrollToPosition(
            ( findViewById<RecyclerView>(R.id.chat_list).adapter?.itemCount ?:
            1) - 1
        )
    }


    /**
     * Fetches the group's members and stores only their count; failures are ignored, so the
     * previous count remains.
     */
    fun getGroupMember(groupId: String){
        TIMGroupManager.getInstance().getGroupMembers(groupId,
            object : TIMValueCallBack<List<TIMGroupMemberInfo>> {
            override fun onSuccess(members: List<TIMGroupMemberInfo>) {
                viewModel.setMemebers(members.size)
            }

            override fun onError(p0: Int, p1: String?) {}
        })
    }

    /**
     * Quits the chat group when an id is known, then tears down by role: anchors stop and destroy
     * the pusher, viewers clear the player callbacks only if the player was shown. The receiver
     * registered in initView is unregistered before super.onDestroy.
     */
    override fun onDestroy() {
        viewModel.groupId.value?.let {id->
            TIMGroupManager.getInstance().quitGroup(id,QuitGroupCallback())
        }
        if (viewModel.isAnchor.value==true){
            pusher.let {
                it?.stopPush()
                it?.destroy()
            }
        }else{
            if (viewModel.showPlayer.value == DataBinding.Visible.Visible){
                findViewById<StandardGSYVideoPlayer>(R.id.live_player).setVideoAllCallBack(null)
            }
        }
        unregisterReceiver(screenReceiver)
        super.onDestroy()
    }

    /**
     * Anchors only get the confirmation dialog here and the activity stays open until they choose.
     * Viewers, including when isAnchor is still null, release the player if visible and then
     * finish through super.
     */
    override fun onBackPressed() {
        when(viewModel.isAnchor.value){
            true->{
                showAnchorExitDialog()
            }
            else->{
                when(findViewById<StandardGSYVideoPlayer>(R.id.live_player).visibility== View.VISIBLE){
                    true->{
                        findViewById<StandardGSYVideoPlayer>(R.id.live_player).setVideoAllCallBack(null)
                        findViewById<StandardGSYVideoPlayer>(R.id.live_player).release()
                    }
                    else -> {}
                }
                super.onBackPressed()
            }
        }

    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, so the anchor must pick cancel or
     * confirm; confirming is handled by EnsureExitDialogListener.
     */
    private fun showAnchorExitDialog(){
        AlertDialog.Builder(context)
            .setTitle("退出")
            .setMessage("您是主播，是否确认退出直播，解散直播间？")
            .setCancelable(false)
            .setNegativeButton(R.string.cancel,CancelExitDialogListener)
            .setPositiveButton(R.string.ensure,EnsureExitDialogListener(this))
            .create()
            .show()
    }

    /**
     * The view, the popup and all their listeners are created once, inside the null checks, so
     * reopening does not stack listeners. Each call shows the popup at the bottom, focuses the
     * input and forces the keyboard open.
     */
    private fun showEnterPopou(){
        if (inputWindow==null){
            inputWindow = LayoutInflater.from(context)
                .inflate(R.layout.popup_input_window_simple, null, false)
            inputWindow?.findViewById<AppCompatEditText>(R.id.input)?.setEnabled(true)
            inputWindow?.findViewById<AppCompatEditText>(R.id.input)?.setFocusableInTouchMode(true)
        }
        if (inputPopupWindow==null){
            inputPopupWindow = PopupWindow(inputWindow,ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,true)
            // Dismissing clears focus and hides the keyboard from the input window's token, so the
            // keyboard does not outlive the popup.
            inputPopupWindow!!.setOnDismissListener {
                inputWindow?.findViewById<EditText>(R.id.input)?.clearFocus()
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(inputWindow?.windowToken,InputMethodManager.HIDE_NOT_ALWAYS)
            }
            // Resize mode lets the popup sit above the keyboard instead of being covered by it.
            inputPopupWindow!!.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            inputWindow?.findViewById<EditText>(R.id.input)?.addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    editString = s.toString()
                }
            })
            inputPopupWindow!!.isFocusable = true
            // Gaining focus restores the saved draft with the caret at its end; losing focus
            // dismisses the popup.
            inputWindow?.findViewById<EditText>(R.id.input)?.onFocusChangeListener =
                object : View.OnFocusChangeListener {
                    override fun onFocusChange(v: View?, hasFocus: Boolean) {
                        when (hasFocus) {
                            true -> {
                                editString?.let {
                                    inputWindow?.findViewById<EditText>(R.id.input)?.setText(it)
                                    inputWindow?.findViewById<EditText>(R.id.input)?.setSelection(it.length)
                                }
                            }
                            else -> {
                                inputPopupWindow?.dismiss()
                            }
                        }
                    }
                }
            inputWindow?.findViewById<TextView>(R.id.send)?.setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(p0: View?) {
                    // The text is trimmed before sending and the box is cleared right away, before
                    // the send result arrives.
                    sendMessage(inputWindow?.findViewById<EditText>(R.id.input)?.text.toString().trim())
                    inputWindow?.findViewById<EditText>(R.id.input)?.setText(null)
                }
            })
        }

        inputPopupWindow?.showAtLocation(
            LayoutInflater.from(context).inflate(R.layout.activity_live_room, null, false),
            Gravity.BOTTOM, 0, 0)
        inputWindow?.findViewById<EditText>(R.id.input)?.requestFocus()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .toggleSoftInput(1000,InputMethodManager.SHOW_FORCED)
    }

    /**
     * Does nothing until a group id is known. Sends one text element to the group conversation; on
     * success the line appears as Self labelled by the fixed self label, and on failure the error
     * description appears as a Self line under the fixed system label.
     */
    private fun sendMessage(message:String){
        viewModel.groupId.value?.let {
            val conversation = TIMManager.getInstance().getConversation(
                TIMConversationType.Group,
                it
            )
            val msg = TIMMessage()
            val elem = TIMTextElem()
            elem.text = message
            msg.addElement(elem)
            conversation.sendMessage(msg,object : TIMValueCallBack<TIMMessage>{
                override fun onSuccess(p0: TIMMessage?) {
                    findViewById<RecyclerView>(R.id.chat_list).adapter.let { adapter ->
                        (adapter as ChatListAdapter).addMessage(
                            ChatListAdapter.MemberType.Self,"我",message)
                    }
                }

                override fun onError(code: Int, desc: String?) {
                    findViewById<RecyclerView>(R.id.chat_list).adapter.let { adapter ->
                        (adapter as ChatListAdapter).addMessage(
                            ChatListAdapter.MemberType.Self,"系统","$desc".trim())
                    }
                }
            })
        }
    }

    /**
     * Created with the activity but only touches viewModel when a broadcast arrives, which happens
     * after registration in initView, by which time initViewModel has set it.
     */
    val screenReceiver: BroadcastReceiver = object :ScreenReceiver(){
        override fun screenOn() {
            viewModel.isScreenOn.postValue(true)
        }

        override fun screenOff() {
            viewModel.isScreenOn.postValue(false)
        }
    }

}
