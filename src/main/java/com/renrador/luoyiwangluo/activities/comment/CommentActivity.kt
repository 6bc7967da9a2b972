/*
 * Runs an annotation session in which an image named by the launching intent is drawn over with a
 * doodle view while the screen is recorded, and the recording is uploaded as a video. Control
 * moves through view-model LiveData: the permission checks end in allGranded, which fetches the
 * bitmap; the bm observer asks for screen capture and builds the doodle; a granted capture binds
 * the recording and upload services. A finished recording goes to viewModel.recordFinished,
 * needUpload starts the upload, and OnFinishSuc hands the resulting URL back to the caller. Undo
 * and redo share viewModel.itemList as a stack of removed strokes.
 */
package com.renrador.luoyiwangluo.activities.comment

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import cn.hzw.doodle.DoodleColor
import cn.hzw.doodle.DoodleOnTouchGestureListener
import cn.hzw.doodle.DoodlePen
import cn.hzw.doodle.DoodleShape
import cn.hzw.doodle.DoodleTouchDetector
import cn.hzw.doodle.DoodleView
import cn.hzw.doodle.IDoodleListener
import cn.hzw.doodle.core.IDoodle
import cn.hzw.doodle.core.IDoodleItem
import cn.hzw.doodle.core.IDoodleSelectableItem

import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.databinding.ActivityCommentBinding
import com.renrador.luoyiwangluo.services.ScreenRecordService
import com.renrador.luoyiwangluo.services.UploadService
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.mvvm.tools.StatusBarFormat
import com.renrador.mvvm.tools.StatusBarUtils
import com.renrador.network.uploader.UploadSourceType
import com.renrador.selfview.CicleLoading
import com.renrador.selfview.VerticalSeekBar
import com.renrador.selfview.ViewTool
import com.xujiaji.happybubble.BubbleDialog
import com.xujiaji.happybubble.BubbleLayout

import kotlinx.android.synthetic.main.activity_comment.*

class CommentActivity : BaseActivity(){
    lateinit var dataBinding: ActivityCommentBinding
    lateinit var viewModel:CommentViewModel

    // These bubbles stay null until initAllView runs from the doodle's onReady, so the ?.show()
    // calls in the showBubbleDialog observer do nothing before then. recordDialog is the
    // exception: it is rebuilt on every tap of the record icon.
    var typeDialog:BubbleDialog?=null
    var sizeDialog:BubbleDialog?=null
    var colorDialog:BubbleDialog?=null
    var eraseDialog:BubbleDialog?=null
    var recordDialog:BubbleDialog?=null
    var ensureClearDialog:AlertDialog?=null
    var overRangeDialog:AlertDialog?=null
    var uploadingDialog:AlertDialog?=null

    // Set only in the two ServiceConnection callbacks, so it is null until the matching service
    // has bound.
    var serviceRecord:ScreenRecordService?=null
    var serviceUploading:UploadService?=null
    // mediaPjMa is set in prepareRecordService and intentData in onActivityResult.
    // connectionRecord dereferences both with !!, which holds because binding starts only after
    // both are set.
    var mediaPjMa:MediaProjectionManager?=null
    var intentData: Intent?=null

    // Drag state for the record icon. isLocation stays true while the finger has moved no more
    // than 5px, deltX/deltY are the grip offset inside the icon, and recordX/recordY are the raw
    // down point.
    var isLocation:Boolean=true
    var deltX:Int=0
    var deltY:Int=0
    var recordX :Float=0f
    var recordY:Float=0f

    // requestCode tags runtime permission requests, which onRequestPermissionsResult matches.
    // requestViPrCode tags the screen-capture intent, which onActivityResult matches.
    var requestCode=1346
    var requestViPrCode=1404  //screenrecord permission
    // Holds Int.MAX_VALUE until capture is granted, then RESULT_OK, which is passed to
    // setupNewTask.
    var resultViPrCode= Int.MAX_VALUE

    var doodleView:DoodleView?=null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_comment)
    }

    // Setting lifecycleOwner lets the LiveData used in the layout's binding expressions update the
    // views while the activity is active.
    override fun setDataBinding(layoutResID: Int) {
        dataBinding= DataBindingUtil.setContentView(this,layoutResID)

        dataBinding.lifecycleOwner=this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    // Starts the permission chain: checkRecordPermission leads to neededPermission or allGranded,
    // both observed in initViewModel.
    override fun initView() {
        viewModel.checkRecordPermission()
        // The record icon can be dragged freely, and a tap without movement opens its control
        // bubble.
        comment_icon_record.setOnTouchListener { v, event ->
            when(event.action){
                MotionEvent.ACTION_DOWN->{
                    isLocation=true
                    // Saves where the finger sits inside the icon, so the icon keeps that grip
                    // point during the drag instead of jumping its corner to the finger.
                    val position= IntArray(2)
                    v.getLocationOnScreen(position)
                    deltX=event.rawX.toInt()-position[0]
                    deltY=event.rawY.toInt()-position[1]
                    recordX=event.rawX
                    recordY=event.rawY
                }
                MotionEvent.ACTION_UP->{
                    // a tap without dragging opens the record controls and pauses recording
                    if(isLocation){
                        recordDialog=null
                        recordDialog=createRecordingDialog()
                        viewModel.showBubbleDialog.postValue(CommentBubbleType.RECORD)
                        recordDialog?.setOnDismissListener { serviceRecord?.reStartRecord() }
                        serviceRecord?.pauseRecord()
                    }
                    isLocation=true
                }
                MotionEvent.ACTION_MOVE -> {
                    // A move of more than 5px on either axis from the down point marks this gesture
                    // as a drag, so the following ACTION_UP does not open the record controls.
                    // Both axes are compared.
                    isLocation=Math.abs(recordX-event.rawX)<=5 && Math.abs(recordY-event.rawY)<=5
                    // The undo icon's screen position sets the lowest point the record icon may be
                    // dragged to.
                    val backward= IntArray(2)
                    comment_icon_backward.getLocationOnScreen(backward)
                    // Clamps the icon's left edge to the screen width. Example: width 1080, icon
                    // 120 wide, deltX 30, rawX 1200 gives 1170, which is above 960, so x becomes
                    // 960.
                    val x=if(event.rawX-deltX <= 0f){
                            0f
                        }else if(event.rawX -deltX>resources.displayMetrics.widthPixels-v.width){
                            (resources.displayMetrics.widthPixels-v.width).toFloat()
                        }else{
                            event.rawX-deltX
                        }
                    // The top edge cannot go above the status bar. Once it passes 28dp above the
                    // undo icon's top, it is pinned to that top minus the icon height minus 4dp.
                    val y=
                        if(event.rawY-deltY<=StatusBarUtils.getStatusBarHeight(context)){
                            StatusBarUtils.getStatusBarHeight(context).toFloat()
                        }else if(event.rawY-deltY>backward[1] - ViewTool.dip2px(context,28f)){
                            (backward[1]-v.height- ViewTool.dip2px(context,4f)).toFloat()
                        }else{
                            event.rawY-deltY
                        }
                    // The icon rests at its start/top margins, so the translation is the target
                    // position minus the margin. Example: x 960 with marginStart 40 gives
                    // translationX 920.
                    v.translationX=
                        x-(v.layoutParams as ConstraintLayout.LayoutParams).marginStart
                    v.translationY=
                        y-(v.layoutParams as ConstraintLayout.LayoutParams).topMargin
                }
            }
            // Returning true consumes every event, so no click listener on this icon runs from a
            // touch.
            true
        }
    }

    // Builds the reusable dialogs once the doodle is ready. When the type and erase bubbles close,
    // showTypeInner and showEraseInner are posted as true.
    fun initAllView(){

        typeDialog=createTypeDialog().apply { setOnDismissListener { viewModel.showTypeInner.postValue(true) } }
        sizeDialog=createSizeDialog()
        colorDialog=createColorDialog()
        eraseDialog=createEraseDialog().apply { setOnDismissListener { viewModel.showEraseInner.postValue(true) } }
        ensureClearDialog=createEnsureClearDialog()
        overRangeDialog=createOutOfRangeDialog()
        uploadingDialog=createUpLoadingDialog()
    }

    // The last stroke count passed to viewModel.onItemCountChanged, used to report only real
    // changes.
    var itemCount=0

    // Adds a DoodleView over the loaded bitmap into the container. Pen, shape, colour and size
    // observers reach it only after this sets doodleView.
    private fun initDoodle(bm:Bitmap){
        doodleView = DoodleView(context,bm,object :IDoodleListener{
            override fun onReady(doodle: IDoodle?) {
                initAllView()
                // Default tool state, applied through the view model so its LiveData observers
                // push each value into doodleView. Size 8 matches the seek bar default in
                // createSizeDialog.
                viewModel.PenType.postValue(DoodlePen.BRUSH)
                viewModel.changeType(DoodleShape.HAND_WRITE)
                viewModel.changeColor(ContextCompat.getColor(context, R.color.doodle_red))
                viewModel.changeSize(8)
            }

            override fun onSaved(doodle: IDoodle?, doodleBitmap: Bitmap?, callback: Runnable?) {

            }

        })
         comment_doodle_container.addView(doodleView)
        doodleView?.setIsDrawableOutside(false)

                // Selection callbacks are left empty, so selecting or creating selectable items
                // has no effect here.
                val listener = DoodleOnTouchGestureListener(doodleView,object : DoodleOnTouchGestureListener.ISelectionListener {
                    override fun onSelectedItem(doodle: IDoodle?, selectableItem: IDoodleSelectableItem?, selected: Boolean) {

                    }
                    override fun onCreateSelectableItem(doodle: IDoodle?, x: Float, y: Float) {

                    }

                })
        // Wraps the default touch handling to track stroke count and to call the view model on
        // press and release.
        doodleView?.setDefaultTouchDetector(object : DoodleTouchDetector(applicationContext,listener){
                    override fun onTouchEvent(event: MotionEvent): Boolean {

                        // The count is read before super handles the event, so a stroke added by
                        // one gesture is reported on the next touch event. Undo or redo through
                        // the buttons is also picked up only then.
                        if( itemCount !=doodleView?.itemCount?:0){
                            itemCount= doodleView?.itemCount?:0
                            viewModel.onItemCountChanged(itemCount)
                        }
                        when(event.action){
                            MotionEvent.ACTION_DOWN->{
                                // disappareThings runs on press and showTings on release.
                                viewModel.disappareThings()
                            }

                            MotionEvent.ACTION_UP->{
                                viewModel.showTings()
                            }
                        }
                        return super.onTouchEvent(event)
                    }
                })
    }

    // Asks the user for screen-capture consent. If no activity can handle the capture intent, it
    // shows a toast and closes, because recording is required here.
    private fun prepareRecordService(){
        mediaPjMa =
            context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        val intent = mediaPjMa!!.createScreenCaptureIntent()
        if (context.packageManager
                .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null
        ) {
            startActivityForResult(intent, requestViPrCode)
        } else {
            viewModel.showToast("无法获取录屏权限")
            finish()
        }
    }

    // Only a RESULT_OK capture result keeps the session going. A refusal shows a toast and
    // finishes the activity.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestViPrCode) {
            if (resultCode == Activity.RESULT_OK) {
                resultViPrCode = resultCode
                intentData = data
                // Binding happens only now, because setupNewTask needs both the result code and
                // the consent Intent.
                bindRecordService()
            } else {
                viewModel.showToast("无法获取录屏权限")
                finish()
            }
        }
    }

    // On API 26 and up, the record service is started as a foreground service before the bind.
    // Both binds use BIND_AUTO_CREATE, so each service is created if it is not running.
    private fun bindRecordService(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(Intent(this, ScreenRecordService::class.java))
        }
        bindService(Intent(this,ScreenRecordService::class.java),connectionRecord, Context.BIND_AUTO_CREATE)
        bindService(Intent(this,UploadService::class.java),connectionUploading, Context.BIND_AUTO_CREATE)
    }

    // Once connected, hands the service the projection manager, the consent data and the screen
    // size, and routes its callbacks into the view model's timer and icon state.
    private val connectionRecord =  object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            serviceRecord=(service as ScreenRecordService.ScreenRecordBinder).getService()
            // Width and height are rounded down to even numbers, for example 1081 to 1080, while
            // odd values stay as they are.
            serviceRecord?.let { service->
                service.setupNewTask(object : ScreenRecordService.IScreenRecord{
                    // Recording begins as soon as the service reports it is prepared, with no user
                    // action needed.
                    override fun onPrepared() {
                        serviceRecord?.startRecord()
                        viewModel.playingIcon.postValue(R.drawable.screen_recording)
                    }

                    override fun onStart() {
                        viewModel.startCount()
                    }

                    override fun onError(msg: String) {
                    }

                    override fun onPause() {
                        viewModel.pauseCount()
                        viewModel.playingIcon.postValue(R.drawable.screen_pause)
                    }

                    override fun onRestart() {
                        viewModel.restartCount()
                        // Resetting clickType after a resume clears any earlier send or cancel
                        // choice.
                        viewModel.clickType = CancelType.OTHRES
                        viewModel.playingIcon.postValue(R.drawable.screen_recording)
                    }

                    // recordFinished receives the recorded file's uri. The needUpload observer
                    // later receives what gets uploaded.
                    override fun onFinish(uri: String) {
                        viewModel.recordFinished(uri)
                        viewModel.stopCount()
                    }

                },mediaPjMa!!,resultViPrCode,intentData!!,
                resources.displayMetrics.widthPixels - resources.displayMetrics.widthPixels % 2,
                resources.displayMetrics.heightPixels - resources.displayMetrics.heightPixels % 2,
                resources.displayMetrics.densityDpi)
            }

        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }

    // Routes upload progress into viewModel.percent, which createUpLoadingDialog shows in the
    // circular indicator.
    private val connectionUploading =object :ServiceConnection{
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            serviceUploading=(service as UploadService.UploaderBinder).getService()
            serviceUploading?.let { service->
                service.setUploadListener(object : UploadService.UploadListener{
                    override fun onProgress(path: String, percent: Int) {
                        viewModel.percent.postValue(percent)
                    }
                    // Both a successful and a failed upload close the progress dialog. On failure
                    // the failure text is passed on.
                    override fun onFinish(path: String, url:String,objectKey:String) {
                        uploadingDialog?.dismiss()
                        viewModel.onFinish(url,true)
                    }
                    override fun onFailed(path: String, message: String) {
                        uploadingDialog?.dismiss()
                        viewModel.onFinish("发送失败",false)
                    }

                })

            }
        }
        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }

    // Each shape button sets the doodle shape through the view model and closes the bubble.
    // Closing it fires the listener added in initAllView.
    private fun createTypeDialog():BubbleDialog{
        val typeContent= LayoutInflater.from(context).inflate(R.layout.bubble_type,null,false)
        typeContent.findViewById<AppCompatImageView>(R.id.free).setOnClickListener {
            viewModel.changeType(DoodleShape.HAND_WRITE)
            typeDialog?.dismiss()
        }

        typeContent.findViewById<AppCompatImageView>(R.id.line).setOnClickListener {
            viewModel.changeType(DoodleShape.LINE)
            typeDialog?.dismiss()
        }

        typeContent.findViewById<AppCompatImageView>(R.id.arrow).setOnClickListener {
            viewModel.changeType(DoodleShape.ARROW)
            typeDialog?.dismiss()
        }

        typeContent.findViewById<AppCompatImageView>(R.id.rectangle).setOnClickListener {
            viewModel.changeType(DoodleShape.HOLLOW_RECT)
            typeDialog?.dismiss()
        }

        typeContent.findViewById<AppCompatImageView>(R.id.round).setOnClickListener {
            viewModel.changeType(DoodleShape.HOLLOW_CIRCLE)
            typeDialog?.dismiss()
        }

        return BubbleDialog(context)
            .softShowUp()
            .setBubbleLayout(BubbleLayout(context).apply { setBubbleColor(0x40000000) })
            .setTransParentBackground()
            .addContentView(typeContent)
            .setPosition(BubbleDialog.Position.TOP)
            .setClickedView(comment_icon_type)
    }

    private fun createSizeDialog():BubbleDialog{
        val sizeContent= LayoutInflater.from(context).inflate(R.layout.bubble_seekbar,null,false)
        // A seek-bar change goes straight to changeSize, which the PenSize observer applies with
        // doodleView.setSize.
        sizeContent.findViewById<VerticalSeekBar>(R.id.seekbar_size).setDefaultSize(8)
        sizeContent.findViewById<VerticalSeekBar>(R.id.seekbar_size).setOnSeekBarChangedListener(object : VerticalSeekBar.OnSeekBarChanged {
            override fun onSeekBarChanged(progressTemp: Int) {
                viewModel.changeSize(progressTemp)
            }
        })
        return BubbleDialog(context)
            .softShowUp()
            .setBubbleLayout(BubbleLayout(context).apply { setBubbleColor(0x40000000) })
            .setTransParentBackground()
            .addContentView(sizeContent)
            .setPosition(BubbleDialog.Position.TOP)
            .setClickedView(comment_icon_size)
    }

    // Each swatch resolves its colour resource to an int, and the PenColor observer wraps that int
    // in DoodleColor.
    fun createColorDialog():BubbleDialog{
        val colorContent= LayoutInflater.from(context).inflate(R.layout.bubble_color,null,false)
        colorContent.findViewById<AppCompatImageView>(R.id.blue).setOnClickListener {
            viewModel.changeColor(ContextCompat.getColor(context, R.color.doodle_blue))
            colorDialog?.dismiss()
        }
        colorContent.findViewById<AppCompatImageView>(R.id.red).setOnClickListener {
            viewModel.changeColor(ContextCompat.getColor(context, R.color.doodle_red))
            colorDialog?.dismiss()
        }
        colorContent.findViewById<AppCompatImageView>(R.id.yellow).setOnClickListener {
            viewModel.changeColor(ContextCompat.getColor(context, R.color.doodle_yellow))
            colorDialog?.dismiss()
        }
        colorContent.findViewById<AppCompatImageView>(R.id.green).setOnClickListener {
            viewModel.changeColor(ContextCompat.getColor(context, R.color.doodle_green))
            colorDialog?.dismiss()
        }
        colorContent.findViewById<AppCompatImageView>(R.id.black).setOnClickListener {
            viewModel.changeColor(ContextCompat.getColor(context, R.color.black))
            colorDialog?.dismiss()
        }
        colorContent.findViewById<AppCompatImageView>(R.id.white).setOnClickListener {
            viewModel.changeColor(ContextCompat.getColor(context, R.color.white))
            colorDialog?.dismiss()
        }

        return BubbleDialog(context)
            .softShowUp()
            .setBubbleLayout(BubbleLayout(context).apply { setBubbleColor(0x4F000000) })
            .setTransParentBackground()
            .addContentView(colorContent)
            .setPosition(BubbleDialog.Position.TOP)
            .setClickedView(comment_icon_color)
    }

    fun createEraseDialog():BubbleDialog{
        val eraseContent= LayoutInflater.from(context).inflate(R.layout.bubble_erase,null,false)
        // Clearing goes through a confirmation dialog, posted as ENSURECLEAR, because it cannot be
        // undone.
        eraseContent.findViewById<AppCompatImageView>(R.id.clear).setOnClickListener {
            viewModel.showAlertDialog.postValue(CommentDialogType.ENSURECLEAR)
            eraseDialog?.dismiss()
        }
        eraseContent.findViewById<AppCompatImageView>(R.id.erase).setOnClickListener {
            eraseDialog?.dismiss()
        }
        return BubbleDialog(context)
            .softShowUp()
            .setBubbleLayout(BubbleLayout(context).apply { setBubbleColor(0x40000000) })
            .setTransParentBackground()
            .addContentView(eraseContent)
            .setPosition(BubbleDialog.Position.TOP)
            .setClickedView(comment_icon_erase)
    }

    // After clearing the canvas, resets the stroke counters and empties the redo stack, so the
    // undo and redo buttons match an empty canvas.
    private fun createEnsureClearDialog(): AlertDialog{
        return AlertDialog.Builder(context)
            .setTitle("提示")
            .setMessage("确定要清空所有笔迹操作吗？\n笔迹清空后，不可恢复，请谨慎操作")
            .setPositiveButton(R.string.ensure, { di, i ->
                doodleView?.clear()
                viewModel.forwardAlpha.postValue(0.5f)
                viewModel.forwardAlpha.postValue(0.5f)
                viewModel.oldCount=0
                itemCount=0
                viewModel.itemList.clear()
                comment_icon_record.performClick()
                di.dismiss()
            })
            .setNegativeButton(R.string.cancel,{di,i->di.dismiss()})
            .create()
    }

    // Send and cancel both stop the recording. clickType is set before stopRecord, so the choice
    // is in place when the service reports onFinish.
    internal fun createRecordingDialog(): BubbleDialog {
        val recordContent= LayoutInflater.from(context).inflate(R.layout.bubble_record_control,null,false)
        recordContent.findViewById<LinearLayout>(R.id.send).setOnClickListener {
            recordDialog?.dismiss()
            viewModel.clickType = CancelType.SEND
            serviceRecord?.stopRecord()
        }
        recordContent.findViewById<LinearLayout>(R.id.cancel).setOnClickListener {
            recordDialog?.dismiss()
            viewModel.clickType = CancelType.RETRUEN
            serviceRecord?.stopRecord()
        }
        val location= IntArray(2)
        comment_icon_record.getLocationOnScreen(location)
        // The bubble opens below the icon when the icon's top is more than 320 pixels above the
        // screen bottom, and above it otherwise.
        val isTop=location[1]<resources.displayMetrics.heightPixels-320
        return BubbleDialog(context)
            .softShowUp()
            .setTransParentBackground()
            .addContentView(recordContent)
            .setPosition(if(isTop) BubbleDialog.Position.BOTTOM else BubbleDialog.Position.TOP)
            .setClickedView(comment_icon_record)
    }

    // Not cancelable, so the user must pick send or cancel. Each sets clickType and stops the
    // recording, as in the record bubble.
    private fun createOutOfRangeDialog(): AlertDialog{
        return AlertDialog.Builder(context)
            .setTitle("超时")
            .setMessage("点评录制超时！")
            .setPositiveButton("发送点评",{di,i->
                di.dismiss()
                viewModel.clickType = CancelType.SEND
                serviceRecord?.stopRecord()
            })
            .setNegativeButton("取消点评",{di,i->
                di.dismiss()
                viewModel.clickType = CancelType.RETRUEN
                serviceRecord?.stopRecord()
            })
            .setCancelable(false)
            .create()
    }

    // Registers an observer on viewModel.percent tied to the activity lifecycle. It runs once,
    // because this dialog is built only in initAllView.
    private fun createUpLoadingDialog():AlertDialog{
        with(LayoutInflater.from(context).inflate(R.layout.dialog_percent,null,false)){
            viewModel.percent.observe(this@CommentActivity, Observer { findViewById<CicleLoading>(R.id.cicle_percent).setPercent(it) })
            return AlertDialog.Builder(context).setView(this).setCancelable(false).create()
        }
    }

    // grantResults[0] == 0 is PERMISSION_GRANTED. On a grant the check runs again, so
    // neededPermission can ask for the next missing permission one at a time. A refusal shows a
    // toast and closes.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(requestCode==this.requestCode){
            if(grantResults[0]==0){
                viewModel.checkRecordPermission()
            }else{
                viewModel.showToast("未成功获取录音权限")
                finish()
            }
        }
    }

    // Wires the view model into the binding and attaches every LiveData observer. Most UI changes
    // in this activity happen through these observers.
    override fun initViewModel() {
        viewModel=getViewModel(CommentViewModel::class.java)
        setViewModel(viewModel)
        viewModel.run {
            dataBinding.commentViewModel=this
            dataBinding.commentEvent=CommentEvent()

            // Requests one permission per emission, using requestCode, so the result comes back to
            // onRequestPermissionsResult.
            neededPermission.observe(this@CommentActivity, Observer {
                ActivityCompat.requestPermissions(this@CommentActivity, arrayOf(it),requestCode)
            })
            // With permissions granted, it reads the intent extras. Missing extras, or a missing
            // "url" when "white" is false, show a toast and close. When "white" is true, no image
            // is loaded here.
            allGranded.observe(this@CommentActivity, Observer {
                if(it){
                    showLoading()
                    val intent=getIntent()
                    intent.extras?.let {
                        viewModel.isFromWhiteBorad = it.getBoolean("white",false)
                        if(!viewModel.isFromWhiteBorad){
                            it.getString("url")?.let {
                                viewModel.getBitmap(it)
                            }?:run {
                                viewModel.run {
                                    dismissLoading()
                                    showToast("未知图片地址！")
                                    finish()
                                }
                            }
                        }
                    }?:run {
                        viewModel.run {
                            dismissLoading()
                            showToast("参数错误！")
                            finish()
                        }
                    }
                }
            })
            // Once the bitmap arrives, screen-capture consent is requested and then the doodle
            // view is built over the image.
            bm.observe(this@CommentActivity, Observer {
                viewModel.run{
                    dismissLoading()
                    prepareRecordService()
                    initDoodle(it)
                }
            })
            // Maps a posted bubble type to its dialog. A type whose dialog is not built yet shows
            // nothing.
            showBubbleDialog.observe(this@CommentActivity, Observer {
                it?.let {
                    when(it){
                        CommentBubbleType.TYPE->{typeDialog?.show()}
                        CommentBubbleType.SIZE->{sizeDialog?.show()}
                        CommentBubbleType.COLOR->{colorDialog?.show()}
                        CommentBubbleType.ERASE->{eraseDialog?.show()}
                        CommentBubbleType.RECORD->{recordDialog?.show()}
                        else -> {}
                    }

                }
            })
            showAlertDialog.observe(this@CommentActivity, Observer {
                it?.let {
                    when(it){
                        CommentDialogType.ENSURECLEAR->{ensureClearDialog?.show()}
                        CommentDialogType.OVERRANGE->{overRangeDialog?.show()}
                        // The size is set after show(), so the dialog's own window setup does not
                        // override the 140dp square.
                        CommentDialogType.UPLOADING->{
                            uploadingDialog?.show()
                            uploadingDialog?.window?.setLayout(ViewTool.dip2px(context,140f),ViewTool.dip2px(context,140f))
                        }
                        else -> {}
                    }
                }
            })
            // These four observers forward tool changes to doodleView and do nothing while it is
            // null.
            ShapeType.observe(this@CommentActivity, Observer {
                doodleView?.setShape(it)
            })
            PenColor.observe(this@CommentActivity, Observer {
                doodleView?.setColor(DoodleColor(it))
            })
            PenType.observe(this@CommentActivity, Observer {
                doodleView?.setPen(it)
            })
            PenSize.observe(this@CommentActivity, Observer {
                doodleView?.setSize(it)
            })
            // Queues the value from recordFinished as a video upload, then opens the progress
            // dialog.
            needUpload.observe(this@CommentActivity, Observer {
                serviceUploading?.addTask(it,UploadSourceType.VIDEO,false)
                showAlertDialog.postValue(CommentDialogType.UPLOADING)
            })
            OnFinishSuc.observe(this@CommentActivity, Observer {
                // -1 is Activity.RESULT_OK. The caller gets the uploaded URL in the "url" extra.
                setResult(-1, Intent().apply { putExtra("url", it) })
                finish()
            })
            OnFinishFailed.observe(this@CommentActivity, Observer {
                showToast(it)
            })
        }
    }

    // unbindService throws when the connection was never bound, for example when the activity
    // closes before capture consent. The catch absorbs that.
    override fun onDestroy() {
        super.onDestroy()
        try{
            unbindService(connectionRecord)
            unbindService(connectionUploading)
            stopService(Intent(this,ScreenRecordService::class.java))
        }catch (e:Exception){}

    }

    // Click handler bound in the layout through commentEvent. Colour, erase, size and type only
    // notify the view model, while undo and redo act on doodleView directly.
    inner class CommentEvent{
        fun onClicked(view: View)=when(view.id){
            R.id.comment_icon_color->{
                viewModel.colorClicked()
            }

            R.id.comment_icon_erase->{
                viewModel.eraseClicked()
            }

            R.id.comment_icon_backward->{
                doodleView?.let {doodle->
                    if(doodle.itemCount>0){
                        // The top stroke is saved to itemList before undo removes it, so redo can
                        // put it back. Redo is enabled, and undo is dimmed to 0.5 once no strokes
                        // remain.
                        viewModel.itemList.add(doodle.allItem[doodle.itemCount-1])
                        viewModel.forwardAlpha.postValue(1f)
                        doodle.undo()
                        if(doodle.itemCount==0){
                            viewModel.backAlpha.postValue(0.5f)
                        }
                    }
                }
            }

            R.id.comment_icon_forward->{
                doodleView?.let{doodle->
                    if(viewModel.itemList.size>0){
                        // Re-adds the most recently undone stroke and pops it off itemList. The
                        // redo icon is dimmed once itemList is empty.
                        doodle.addItem(viewModel.itemList[viewModel.itemList.size-1])
                        viewModel.itemList.removeAt(viewModel.itemList.size-1)
                        if(doodle.itemCount>0){
                            viewModel.backAlpha.postValue(1f)
                        }
                        if(viewModel.itemList.size==0){
                            viewModel.forwardAlpha.postValue(0.5f)
                        }
                    }
                }
            }

            R.id.comment_icon_size->{
                viewModel.sizeClicked()
            }

            R.id.comment_icon_type->{
                viewModel.typeClicked()
            }

            else->{}
        }
    }
}
