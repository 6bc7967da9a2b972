/*
 * Hosts a drawing board: once the view model reports every permission granted, it loads a
 * background bitmap, wraps it in a DoodleView, and sends all toolbar clicks through
 * BoradEvent.onEvent. LiveData fields on MainBoradViewModel carry shape, colour, pen, size and
 * selection. Their observers push each value into the doodle, while the bubble dialogs, built only
 * after the doodle reports ready, write user choices back to the view model. Screen recording runs
 * as a chain: a MediaProjection consent intent, then onActivityResult, then binding
 * ScreenRecordService, then setupNewTask, whose callbacks keep viewModel.recordMode in step. Undo,
 * redo and layer reordering all share viewModel.itemList as a stack of items taken off the doodle.
 */
package com.renrador.luoyiwangluo.activities.minBorad

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Point
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.IBinder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import cn.hzw.doodle.DoodleBitmap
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
import cn.hzw.doodle.core.IDoodleTouchDetector

import com.lcw.library.imagepicker.ImagePicker
import com.renrador.generalutils.FileUtils
import com.renrador.generalutils.ScreenAdapterUtil
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.databinding.ActivityMainBoradBinding
import com.renrador.luoyiwangluo.services.ScreenRecordService
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.GlideLoader
import com.renrador.luoyiwangluo.tools.callback.ScaleAndMoveTouchGestureListener
import com.renrador.mvvm.tools.StatusBarFormat
import com.renrador.mvvm.tools.StatusBarUtils
import com.renrador.selfview.DoodlePanSizeImageView
import com.renrador.selfview.VerticalSeekBar
import com.xujiaji.happybubble.BubbleDialog
import com.xujiaji.happybubble.BubbleLayout

import java.io.File
import java.io.FileOutputStream
import java.util.Collections
import java.util.UUID

/**
 * Tool icons, record control, snapshot, image picking and exit all go through BoradEvent. Image
 * saving runs on ImageSaveThread, and video saving is finished by the service's onFinish callback.
 */
class MainBoradActivity : BaseActivity() {

    lateinit var viewModel: MainBoradViewModel
    lateinit var dataBinding: ActivityMainBoradBinding

    var isLocation = true

    /**
     * Stays null until the bm observer delivers a bitmap. Every handler reaches it through ?. so
     * clicks made before then do nothing to the board.
     */
    var doodleView:DoodleView? = null

    /**
     * Request code for the runtime permission prompts, checked again in
     * onRequestPermissionsResult. The next field is for the screen-capture consent intent, and the
     * image picker uses the literal code 1.
     */
    var requestCode = 1346
    var requestViPrCode = 1404

    /**
     * Holds the resultCode of the screen-capture consent. It stays at Int.MAX_VALUE until
     * onActivityResult stores RESULT_OK, and it is then passed with intentData to setupNewTask.
     */
    var resultViPrCode = Int.MAX_VALUE

    /**
     * Consent data from the screen-capture activity. startRecord throws NullPointerException if
     * this is still null when the task is set up.
     */
    var intentData:Intent? = null

    var mediaPjMa:MediaProjectionManager? = null

    /**
     * Set in onServiceConnected and kept for the activity's life, so a later consent calls
     * startRecord directly instead of binding again.
     */
    var serviceRecord:ScreenRecordService? = null

    /**
     * Built in initAllView after the doodle is ready. Until then the ?.show() calls in the
     * showBubbleDialog observer do nothing.
     */
    var typeDialog:BubbleDialog? = null
    var sizeDialog:BubbleDialog? = null
    var colorDialog:BubbleDialog? = null
    var eraseDialog:BubbleDialog? = null
    var recordDialog:BubbleDialog? = null

    var overRangeDialog:AlertDialog? = null
    var ensureClearDialog:AlertDialog? = null

    var saveDialog : BubbleDialog? = null

    var recordX = 0F
    var recordY = 0F

    var deltX = 0
    var deltY = 0

    /**
     * The last item count seen by the touch detector. It is compared on each touch event so the
     * view model hears only real changes, and clearing the board resets it to 0.
     */
    var itemCount = 0

    var items:MutableList<IDoodleItem>? = null

    /**
     * Snapshot of viewModel.recordMode taken when the exit or save dialog opens. Their dismiss
     * listeners restart recording only if it was 1, so a recording that was already paused stays
     * paused.
     */
    var oldMode = 0

    /**
     * Assigned in initDoodle before the touch detector that wraps it is created.
     */
    lateinit var listener:DoodleOnTouchGestureListener

    /**
     * The service is created by bindRecordService. Connecting casts the binder to
     * ScreenRecordBinder and starts the new task at once, so binding and starting are one step
     * from the user's point of view.
     */
    private val connectionRecord = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {
        }

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            serviceRecord = (service as ScreenRecordService.ScreenRecordBinder).getService()
            startRecord()
        }

    }

    /**
     * Builds the callback that mirrors the service's lifecycle into the view model, then hands the
     * service the projection manager, the consent result and the screen geometry. Recording does
     * not begin here: the service first calls onPrepared, and only that triggers
     * serviceRecord.startRecord().
     */
    private fun startRecord(){

        val irecord = object : ScreenRecordService.IScreenRecord{
            // Runs when the service is ready. It starts capture, hides the start prompt and shows
            // the recording icon.
            override fun onPrepared() {
                serviceRecord?.startRecord()
                viewModel.showStartRecord.postValue(false)
                viewModel.playingIcon.postValue(R.drawable.screen_recording)
            }

            // Sets mode 1 (recording) and starts the view model's counter.
            override fun onStart() {
                viewModel.recordMode = 1
                viewModel.startCount()
            }

            // The counter is paused before mode 2 is set, so the counter and mode both reflect the
            // pause when the icon changes.
            override fun onPause() {
                viewModel.pauseCount()
                viewModel.recordMode = 2
                viewModel.playingIcon.postValue(R.drawable.screen_pause)
            }

            // Resumes the counter and goes back to mode 1. Setting clickType to CancelType.OTHRES
            // clears any pending return or send choice.
            override fun onRestart() {
                viewModel.restartCount()
                viewModel.recordMode = 1
                viewModel.clickType = CancelType.OTHRES

                viewModel.playingIcon.postValue(R.drawable.screen_recording)
            }

            // Hands the recorded file's uri to the view model and returns to mode 0, so the next
            // record click asks for consent again.
            override fun onFinish(uri: String) {
                viewModel.showStartRecord.postValue(true)
                viewModel.recordFinished(uri)
                viewModel.recordMode = 0
                viewModel.stopCount()
            }

            // Returns to mode 0 and stops the counter, so the record button starts the consent
            // flow again on the next click.
            override fun onError(msg: String) {
                viewModel.recordMode = 0
                viewModel.stopCount()
            }

        }
        // Width and height are rounded down to even numbers by subtracting the remainder mod 2.
        // For example, 1081×2340 becomes 1080×2340. A missing projection manager or consent intent
        // throws here instead of reaching the service.
        serviceRecord?.setupNewTask(irecord,mediaPjMa?:throw NullPointerException(),resultViPrCode,intentData?:
        throw NullPointerException(),resources.displayMetrics.widthPixels - resources.displayMetrics.widthPixels%2,resources.displayMetrics.heightPixels - resources.displayMetrics.heightPixels%2,resources.displayMetrics.densityDpi)


    }


    /**
     * Called from the doodle's onReady callback, so the dialogs exist only once the board can
     * accept shape, colour and size changes. The dismiss listeners restore the inner indicators on
     * the type and erase icons, which edit mode hides.
     */
    fun initAllView(){

        typeDialog = createTypeDialog()
        typeDialog?.setOnDismissListener {
            viewModel.showTypeInner.postValue(true)
        }

        sizeDialog = createSizeDialog()
        colorDialog = createColorDialog()

        eraseDialog = createEraseDialog()
        eraseDialog?.setOnDismissListener {
            viewModel.showEraseInner.postValue(true)
        }

        ensureClearDialog = createEnsureClearDialog()
        overRangeDialog = createOutOfRangeDialog()

    }

    /**
     * Creates the DoodleView over the given bitmap and adds it to the comment container. It
     * installs a gesture listener that scales and moves the board and reports selection, and wraps
     * that listener in a touch detector that also reports item-count changes and hides or shows
     * the surrounding controls.
     */
    private fun initDoodle(bm:Bitmap){
        doodleView = DoodleView(context,bm,object : IDoodleListener {
            override fun onSaved(doodle: IDoodle?, doodleBitmap: Bitmap?, callback: Runnable?) {
            }

            override fun onReady(doodle: IDoodle?) {
                initAllView()
            }
        })

        findViewById<FrameLayout>(R.id.comment_doodle_container).addView(doodleView)

        doodleView?.setIsDrawableOutside(false)
        // A selected item is posted to viewModel.selected, whose observer enables or disables the
        // layer buttons. When doodleView.isSelected is false, the edit bar is hidden.
        listener = ScaleAndMoveTouchGestureListener(doodleView,object :DoodleOnTouchGestureListener.ISelectionListener{
            override fun onSelectedItem(doodle: IDoodle?, selectableItem: IDoodleSelectableItem?, selected: Boolean) {
                if (selected){
                    viewModel.selected.postValue(selectableItem)
                }
                if (doodleView?.isSelected == false){
                    viewModel.showEdit.postValue(false)
                }

            }

            override fun onCreateSelectableItem(doodle: IDoodle?, x: Float, y: Float) {

            }

        })


        // Wraps the gesture detector so that each touch first reports item-count changes, then
        // hides controls on ACTION_DOWN and shows them on ACTION_UP. The real gesture handling
        // stays in super.onTouchEvent.
        val touch: IDoodleTouchDetector = object : DoodleTouchDetector(applicationContext, listener) {

            override fun onTouchEvent(event: MotionEvent): Boolean {

                // This check runs before the event is passed on, so it compares against the count
                // as of the previous event. An item added while handling this event is reported on
                // the next touch.
                if (itemCount != (doodleView?.getItemCount() ?: 0)){
                    itemCount = doodleView?.getItemCount() ?: 0
                    viewModel.onItemCountChanged(itemCount)
                }

                when(event.action){
                    MotionEvent.ACTION_DOWN -> viewModel.disappareThings()
                    MotionEvent.ACTION_UP -> viewModel.showTings()
                }

                return super.onTouchEvent(event)

            }

        }



        doodleView?.setDefaultTouchDetector(touch)
    }

    /**
     * Asks the system for the screen-capture consent activity and starts it for a result. If no
     * activity can handle the intent, it only shows a toast and starts no recording.
     */
    private fun prepareRecordService(){
        mediaPjMa = context.getSystemService(MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        if (mediaPjMa != null){
            val intent = mediaPjMa?.createScreenCaptureIntent()
            if (context.packageManager.resolveActivity(intent!!,
                    PackageManager.MATCH_DEFAULT_ONLY) != null){
                startActivityForResult(intent,requestViPrCode)
            } else {
                viewModel.showToast("无法获取录屏权限")
            }
        }
    }

    /**
     * Handles two flows. For screen-capture consent, RESULT_OK stores the result and either starts
     * a new task on the bound service or binds it first. A refusal closes the whole activity. For
     * request code 1, the image picker's first selected path is posted to imagePicked, whose
     * observer adds it to the board.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestViPrCode){
            if (resultCode == Activity.RESULT_OK){
                resultViPrCode = resultCode
                intentData = data
                if (serviceRecord != null){
                    startRecord()
                } else {
                    bindRecordService()
                }

            } else {
                viewModel.showToast("无法获取录屏权限")
                finish()
            }
        } else if (requestCode == 1){
            if (resultCode == Activity.RESULT_OK){
                if (data != null){
                    val list = data.getStringArrayListExtra("selectItems")
                    if (list != null){
                        viewModel.imagePicked.postValue(list[0])
                    }
                }
            }
        }
    }

    /**
     * On API 26 and above, the service is first started as a foreground service and then bound.
     * Below that it is only bound with BIND_AUTO_CREATE. onDestroy unbinds and stops it.
     */
    private fun bindRecordService(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent(this, ScreenRecordService::class.java)
            this.startForegroundService(intent)
        }
        val intent = Intent(this,ScreenRecordService::class.java)
        bindService(intent,connectionRecord, Context.BIND_AUTO_CREATE)

    }

    /**
     * Each shape icon posts its DoodleShape to the view model and dismisses the bubble, which
     * fires the dismiss listener set in initAllView. The bubble's 0x40000000 colour is black at
     * alpha 0x40, about 25% opacity, and it opens above the type icon.
     */
    private fun createTypeDialog():BubbleDialog{
        val view = LayoutInflater.from(context).inflate(R.layout.bubble_type,null,false)
        view.findViewById<AppCompatImageView>(R.id.free).setOnClickListener {
            viewModel.changeType(DoodleShape.HAND_WRITE)
            typeDialog?.dismiss()
        }
        view.findViewById<AppCompatImageView>(R.id.line).setOnClickListener {
            viewModel.changeType(DoodleShape.LINE)
            typeDialog?.dismiss()
        }
        view.findViewById<AppCompatImageView>(R.id.arrow).setOnClickListener {
            viewModel.changeType(DoodleShape.ARROW)
            typeDialog?.dismiss()
        }
        view.findViewById<AppCompatImageView>(R.id.rectangle).setOnClickListener {
            viewModel.changeType(DoodleShape.HOLLOW_RECT)
            typeDialog?.dismiss()
        }
        view.findViewById<AppCompatImageView>(R.id.round).setOnClickListener {
            viewModel.changeType(DoodleShape.HOLLOW_CIRCLE)
            typeDialog?.dismiss()
        }

        return BubbleDialog(context).softShowUp()
                    .setBubbleLayout(BubbleLayout(context).apply { setBubbleColor(0x40000000) })
                    .setTransParentBackground()
                    .addContentView(view).setPosition(BubbleDialog.Position.TOP)
                    .setClickedView(findViewById<AppCompatImageView>(R.id.comment_icon_type))
    }

    /**
     * The vertical seek bar starts at 8. Every change is forwarded to changeSize while the bubble
     * stays open, so the pen size updates as the user drags.
     */
    fun createSizeDialog():BubbleDialog{
        val view = LayoutInflater.from(context).inflate(R.layout.bubble_seekbar,null,false)
        view.findViewById<VerticalSeekBar>(R.id.seekbar_size).setDefaultSize(0x08)
        view.findViewById<VerticalSeekBar>(R.id.seekbar_size).setOnSeekBarChangedListener(object : VerticalSeekBar.OnSeekBarChanged{
            override fun onSeekBarChanged(value: Int) {
                viewModel.changeSize(value)
            }

        })
        return BubbleDialog(context).softShowUp().setBubbleLayout(BubbleLayout(context).apply { setBubbleColor(0x40000000) })
                    .setTransParentBackground()
                    .addContentView(view).setPosition(
                            BubbleDialog.Position.TOP).setClickedView(
                        findViewById<DoodlePanSizeImageView>(R.id.comment_icon_size))
    }

    /**
     * Colours are resolved from resources at click time and sent to changeColor. The penColor
     * observer then wraps them in a DoodleColor. This bubble uses alpha 0x4F, slightly darker than
     * the others.
     */
    fun createColorDialog():BubbleDialog{
        val view = LayoutInflater.from(context).inflate(R.layout.bubble_color,null,false)
        view.findViewById<AppCompatImageView>(R.id.blue).setOnClickListener {
            viewModel.changeColor(ContextCompat.getColor(context,R.color.doodle_blue))
            colorDialog?.dismiss()
        }
        view.findViewById<AppCompatImageView>(R.id.red).setOnClickListener {
            viewModel.changeColor(ContextCompat.getColor(context,R.color.doodle_red))
            colorDialog?.dismiss()
        }
        view.findViewById<AppCompatImageView>(R.id.yellow).setOnClickListener {
            viewModel.changeColor(ContextCompat.getColor(context,R.color.doodle_yellow))
            colorDialog?.dismiss()
        }
        view.findViewById<AppCompatImageView>(R.id.green).setOnClickListener {
            viewModel.changeColor(ContextCompat.getColor(context,R.color.doodle_green))
            colorDialog?.dismiss()
        }
        view.findViewById<AppCompatImageView>(R.id.black).setOnClickListener {
            viewModel.changeColor(ContextCompat.getColor(context,R.color.black))
            colorDialog?.dismiss()
        }
        view.findViewById<AppCompatImageView>(R.id.white).setOnClickListener {
            viewModel.changeColor(ContextCompat.getColor(context,R.color.white))
            colorDialog?.dismiss()
        }
        return BubbleDialog(context)
            .softShowUp()
            .setBubbleLayout(BubbleLayout(context).apply { setBubbleColor(0x4F000000) })
            .setTransParentBackground()
            .addContentView(view)
            .setPosition(BubbleDialog.Position.TOP)
            .setClickedView(findViewById<AppCompatImageView>(R.id.comment_icon_color))
    }

    /**
     * The clear button does not clear anything itself. It posts ENSURECLEAR, and the
     * showAlertDialog observer then shows the confirmation. The erase button only closes the
     * bubble.
     */
    fun createEraseDialog():BubbleDialog{
        val view = LayoutInflater.from(context).inflate(R.layout.bubble_erase,null,false)
        view.findViewById<AppCompatImageView>(R.id.clear).setOnClickListener {
            viewModel.showAlertDialog.postValue(CommentDialogType.ENSURECLEAR)
            eraseDialog?.dismiss()
        }
        view.findViewById<AppCompatImageView>(R.id.erase).setOnClickListener {
            eraseDialog?.dismiss()
        }

        return BubbleDialog(context).softShowUp().setBubbleLayout(BubbleLayout(context).apply { setBubbleColor(0x40000000) })
                    .setTransParentBackground()
                    .addContentView(view).setPosition(
                            BubbleDialog.Position.TOP).setClickedView(
                        findViewById<AppCompatImageView>(R.id.comment_icon_erase))
    }

    /**
     * On confirm, it clears the board, sets the redo button back to half opacity, zeroes both item
     * counters and empties itemList so cleared items cannot be re-added by forward. It then clicks
     * the type icon so the pen tool is selected again.
     */
    private fun createEnsureClearDialog():AlertDialog{
        return AlertDialog.Builder(context).setTitle("提示").setMessage("确定要清空所有笔迹操作吗？\n笔迹清空后，不可恢复，请谨慎操作")
                .setPositiveButton(R.string.ensure
                ) { di, i ->
                    doodleView?.clear()
                    viewModel.forwardAlpha.postValue(0.5F)
                    viewModel.forwardAlpha.postValue(0.5F)

                    viewModel.oldCount = 0
                    itemCount = 0
                    viewModel.itemList.clear()
                    // performClick routes through BoradEvent.onEvent, which leaves edit mode if
                    // needed and calls typeClicked.
                    findViewById<AppCompatImageView>(R.id.comment_icon_type).performClick()
                    di!!.dismiss()
                }.setNegativeButton(R.string.cancel) { di, _ -> di.dismiss() }.create()

    }

    /**
     * Cannot be cancelled by back or an outside tap. Both buttons only dismiss it.
     */
    fun createOutOfRangeDialog():AlertDialog{
        return AlertDialog.Builder(context).setTitle("超时").setMessage("点评录制超时！").setPositiveButton("发送点评") { di, _ -> di.dismiss() }.setNegativeButton("取消点评") { di, _ -> di.dismiss() }.setCancelable(false).create()
    }

    /**
     * Values posted to showAlertDialog. The observer in initViewModel acts only on ENSURECLEAR and
     * OVERRANGE.
     */
    enum class CommentDialogType{
        ENSURECLEAR,OVERRANGE,UPLOADING,OTHERS
    }

    /**
     * Values posted to showBubbleDialog. Each value except OTHERS maps to one bubble, re-anchored
     * to its toolbar icon before showing.
     */
    enum class CommentBubbleType{
        TYPE,SIZE,COLOR,ERASE,RECORD,OTHERS
    }

    /**
     * The choice kept in viewModel.clickType. The onRestart callback resets it to OTHRES.
     */
    enum class CancelType{
        RETRUEN,SEND,OTHRES
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Layout setup is delegated to BaseActivity; setDataBinding below is where the binding
        // object is created.
        setBindingView(R.layout.activity_main_borad)
    }

    /**
     * Top padding equals the status bar height only on notched screens, and 0 otherwise. The
     * permission check then starts the chain that ends in the board being built: neededPermission,
     * then onRequestPermissionsResult, then allGranded, then bm.
     */
    override fun initView() {
        if (ScreenAdapterUtil.hasNotchScreen(this)){
            viewModel.topHeight.postValue(StatusBarUtils.getStatusBarHeight(this))
        } else {
            viewModel.topHeight.postValue(0)
        }
        viewModel.checkRecordPermission()


    }

    override fun initViewModel() {
        viewModel = getViewModel(MainBoradViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.setViewModel(viewModel)
        dataBinding.setEvent(BoradEvent())
        // Each permission name the view model emits is requested on its own.
        // onRequestPermissionsResult runs checkRecordPermission again, so permissions are asked
        // one at a time until none are missing.
        viewModel.neededPermission.observe(this,
                object : Observer<String> {
                    override fun onChanged(t: String?) {
                        ActivityCompat.requestPermissions(this@MainBoradActivity, arrayOf(t), requestCode)
                    }
                })

        // Only a true value acts. The real display size is read so a captured bitmap covers the
        // full screen. A non-empty "url" extra is downloaded through the view model instead, and
        // both paths end in viewModel.bm.
        viewModel.allGranded.observe(this,
                object : Observer<Boolean> {
                    override fun onChanged(t: Boolean?) {
                        if (t!!){
                            val point = Point()
                            windowManager.defaultDisplay.getRealSize(point)
                            val from = intent?.extras?.getString("url")
                            if (!TextUtils.isEmpty(from)){
                                viewModel.glideDownload(from!!)
                            } else {
                                viewModel.getBitmap(point.x,point.y)
                            }
                        }
                    }
                })

        // A null bitmap falls back to a bundled drawable, so the board is always built over some
        // image.
        viewModel.bm.observe(this,
                object : Observer<Bitmap> {
                    override fun onChanged(t: Bitmap?) {
                        if (t != null){
                            initDoodle(t)
                        } else {
                            val bm = BitmapFactory.decodeResource(resources,R.drawable.home_banner_bg)
                            initDoodle(bm)
                        }

                    }

                })

        // Decodes the picked file and adds it as a DoodleBitmap 250 units wide at the container's
        // centre. For example, a 1080×1920 container with unit size 2 places a 500-wide image at
        // (540, 960). The unit size falls back to 1 when there is no doodle.
        viewModel.imagePicked.observe(this,
                object : Observer<String> {
                    override fun onChanged(t: String?) {
                        doodleView?.let {_doodleview->
                            _doodleview.addItem(DoodleBitmap(_doodleview,BitmapFactory.decodeFile(t),
                                250 * (doodleView?.getUnitSize() ?: 1F),findViewById<FrameLayout>(R.id.comment_doodle_container).width / 2F,
                                findViewById<FrameLayout>(R.id.comment_doodle_container).height / 2F))
                        }

                    }
                })

        // Each bubble is re-anchored to its icon before show, so it follows the icon's current
        // position.
        viewModel.showBubbleDialog.observe(this,
                object : Observer<CommentBubbleType> {
                    override fun onChanged(t: CommentBubbleType?) {
                        when(t){
                            CommentBubbleType.TYPE -> {
                                typeDialog?.setClickedView(findViewById<AppCompatImageView>(R.id.comment_icon_type))?.show()

                            }

                            CommentBubbleType.SIZE->{
                                sizeDialog?.setClickedView(findViewById<DoodlePanSizeImageView>(R.id.comment_icon_size))?.show()

                            }

                            CommentBubbleType.COLOR ->{
                                colorDialog?.setClickedView(findViewById<AppCompatImageView>(R.id.comment_icon_color))?.show()

                            }

                            CommentBubbleType.ERASE -> {
                                eraseDialog?.setClickedView(findViewById<AppCompatImageView>(R.id.comment_icon_erase))?.show()

                            }

                            CommentBubbleType.RECORD -> {
                                recordDialog?.setClickedView(findViewById<ConstraintLayout>(R.id.comment_icon_record))?.show()

                            }
                            else -> {}
                        }
                    }
                })

        viewModel.showAlertDialog.observe(this,
                object : Observer<CommentDialogType> {
                    override fun onChanged(t: CommentDialogType?) {
                        when(t){
                            CommentDialogType.ENSURECLEAR -> {
                                ensureClearDialog?.show()
                            }


                            CommentDialogType.OVERRANGE -> {
                                overRangeDialog?.show()
                            }
                            else -> {}
                        }
                    }

                })

        // Shape, pen, colour and size observers forward each value straight to the doodle. The
        // colour and size observers use !!, so they expect non-null posts.
        viewModel.shapeType.observe(this,
                object : Observer<DoodleShape> {
                    override fun onChanged(t: DoodleShape?) {

                        doodleView?.setShape(t)

                    }

                })

        viewModel.penColor.observe(this,
                object : Observer<Int> {
                    override fun onChanged(t: Int?) {
                        doodleView?.setColor(DoodleColor(t!!))
                    }

                })

        viewModel.penType.observe(this,
                object : Observer<DoodlePen> {
                    override fun onChanged(t: DoodlePen?) {
                        doodleView?.setPen(t)
                    }

                })

        viewModel.penSize.observe(this,
                object : Observer<Float> {
                    override fun onChanged(t: Float?) {

                        doodleView?.setSize(t!!)
                    }

                })

        // A non-null selection first enables all four layer buttons. It then dims and disables
        // bottom and previous when the item is at index 0, and top and next when it is at the last
        // index. For example, with 3 items and index 2 selected, top and next are disabled; with a
        // single item, all four are. A null selection hides the edit bar.
        viewModel.selected.observe(this,object : Observer<IDoodleSelectableItem>{
            override fun onChanged(t: IDoodleSelectableItem?) {
                if (t != null){
                    viewModel.showEdit.postValue(true)
                    findViewById<AppCompatTextView>(R.id.to_top).alpha = 1.0F
                    findViewById<AppCompatTextView>(R.id.to_bottom).alpha = 1.0F
                    findViewById<AppCompatTextView>(R.id.to_next).alpha = 1.0F
                    findViewById<AppCompatTextView>(R.id.to_previous).alpha = 1.0F
                    findViewById<AppCompatTextView>(R.id.to_top).isClickable = true
                    findViewById<AppCompatTextView>(R.id.to_bottom).isClickable = true
                    findViewById<AppCompatTextView>(R.id.to_next).isClickable = true
                    findViewById<AppCompatTextView>(R.id.to_previous).isClickable = true
                    if (doodleView?.allItem?.indexOf(t) == 0){
                        findViewById<AppCompatTextView>(R.id.to_bottom).alpha = 0.5F
                        findViewById<AppCompatTextView>(R.id.to_bottom).isClickable = false
                        findViewById<AppCompatTextView>(R.id.to_previous).alpha = 0.5F
                        findViewById<AppCompatTextView>(R.id.to_previous).isClickable = false
                    }
                    if (doodleView?.allItem?.indexOf(t) ?: -1 == (doodleView?.getItemCount() ?: 1) - 1){
                        findViewById<AppCompatTextView>(R.id.to_top).alpha = 0.5F
                        findViewById<AppCompatTextView>(R.id.to_top).isClickable = false
                        findViewById<AppCompatTextView>(R.id.to_next).alpha = 0.5F
                        findViewById<AppCompatTextView>(R.id.to_next).isClickable = false
                    }
                } else {
                    viewModel.showEdit.postValue(false)
                }
            }

        })

        // The finished-video event is handled by RecordFinishedObserver, which is given this
        // activity.
        viewModel.onFinishVideo.observe(this, RecordFinishedObserver(this))


    }




    /**
     * Only the first result is checked, matching the one-permission-per-request pattern above. A
     * denial shows a toast and closes the activity. A grant asks the view model to check again for
     * the next missing permission.
     */
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == this.requestCode){
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED){
                viewModel.showToast("未成功获取录音权限")
                finish()
            } else {
                viewModel.checkRecordPermission()
            }
        }
    }

    /**
     * unbindService throws if no binding was ever made. The empty catch lets teardown finish in
     * that case, though stopService is then skipped.
     */
    override fun onDestroy() {
        super.onDestroy()

        try {
            unbindService(connectionRecord)
            stopService(Intent(this,ScreenRecordService::class.java))
        } catch (e:Exception){

        }

    }

    /**
     * Setting the lifecycle owner lets LiveData expressions in the layout update the views.
     */
    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView<ActivityMainBoradBinding>(this,layoutResID)
        dataBinding.lifecycleOwner = this

        setStatusBarFormat(StatusBarFormat.IMAGE_DISMISS)
    }

    /**
     * The one click handler bound in the layout through setEvent. It finds the source by comparing
     * the clicked view with findViewById results. Most tool buttons first click the select icon
     * when edit mode is on, which toggles edit mode off and restores the pen tool before the
     * tool's own action runs.
     */
    inner class BoradEvent{
        fun onEvent(v:View){
            // Undo pushes the top item onto itemList before calling undo, so forward can re-add
            // the same object. For example, with items [A, B, C], one undo leaves the board [A, B]
            // and puts C at the end of itemList. Redo is enabled, and undo is dimmed once no items
            // remain.
            if (v == findViewById<AppCompatImageView>(R.id.comment_icon_backward)){
                if (doodleView?.isEditMode == true){
                    findViewById<AppCompatImageView>(R.id.comment_icon_select).performClick()
                }
                doodleView?.let { _doodleView ->
                    if (_doodleView.getItemCount() > 0){

                        viewModel.itemList.add(_doodleView.allItem.get(_doodleView.getItemCount() - 1))
                        viewModel.forwardAlpha.postValue(1.0F)
                        _doodleView.undo()

                        if (_doodleView.getItemCount() == 0){
                            viewModel.backAlpha.postValue(0.5F)

                        }

                    }
                }

            } else if (v == findViewById<AppCompatImageView>(R.id.comment_icon_type)){
                if (doodleView?.isEditMode == true){
                    findViewById<AppCompatImageView>(R.id.comment_icon_select).performClick()
                }

                viewModel.typeClicked()

            } else if (v == findViewById<DoodlePanSizeImageView>(R.id.comment_icon_size)){
                if (doodleView?.isEditMode == true){
                    findViewById<AppCompatImageView>(R.id.comment_icon_select).performClick()
                }

                viewModel.sizeClicked()

            } else if (v == findViewById<AppCompatImageView>(R.id.comment_icon_color)){
                if (doodleView?.isEditMode == true){
                    findViewById<AppCompatImageView>(R.id.comment_icon_select).performClick()
                }

                viewModel.colorClicked()

            } else if (v == findViewById<AppCompatImageView>(R.id.comment_icon_erase)){
                if (doodleView?.isEditMode == true){
                    findViewById<AppCompatImageView>(R.id.comment_icon_select).performClick()
                }

                viewModel.eraseClicked()

            } else if (v == findViewById<AppCompatImageView>(R.id.comment_icon_forward)){
                if (doodleView?.isEditMode == true){
                    findViewById<AppCompatImageView>(R.id.comment_icon_select).performClick()
                }

                doodleView?.run {
                    if (viewModel.itemList.size > 0){
                        doodleView?.addItem(viewModel.itemList.get(viewModel.itemList.size - 1))
                        viewModel.itemList.removeAt(viewModel.itemList.size - 1)
                        if (doodleView?.getItemCount() ?: 0 > 0){
                            viewModel.backAlpha.postValue(1.0F)
                        }

                        if (viewModel.itemList.size == 0){
                            viewModel.forwardAlpha.postValue(0.5F)
                        }
                    }
                }

            } else if (v == findViewById<ConstraintLayout>(R.id.comment_icon_record)){
                // Mode 0 starts the consent flow and sets mode 1 at once, so a second click before
                // consent returns is treated as pause. Mode 1 pauses and any other mode resumes,
                // and the service callbacks set the mode again.
                if (viewModel.recordMode == 0){
                    prepareRecordService()
                    viewModel.recordMode = 1
                } else if (viewModel.recordMode == 1) {
                    viewModel.recordMode = 2
                    serviceRecord?.pauseRecord()
                } else {
                    viewModel.recordMode = 1
                    serviceRecord?.reStartRecord()
                }
            } else if (v == findViewById<AppCompatTextView>(R.id.snapshot)) {

                if (doodleView?.isEditMode == true){
                    findViewById<AppCompatImageView>(R.id.comment_icon_select).performClick()
                }
                showSaveDialog()
            } else if (v == findViewById<AppCompatTextView>(R.id.change_image)) {

                if (doodleView?.isEditMode == true){
                    findViewById<AppCompatImageView>(R.id.comment_icon_select).performClick()
                }

                // Single-image picker with no video or camera. Code 1 matches the picker branch in
                // onActivityResult.
                ImagePicker.getInstance().setMaxCount(1).setTitle("选择添加图片")
                        .setImageLoader(GlideLoader())
                        .showVideo(false).showCamera(false)
                        .showImage(true)
                        .setSingleType(true).start(this@MainBoradActivity, 1)
            } else if (v == findViewById<AppCompatImageView>(R.id.comment_icon_select)){
                if ((doodleView?.getItemCount() ?: 0) > 0){
                    doodleView?.isEditMode = !(doodleView?.isEditMode ?: false)

                    if (doodleView?.isEditMode == true){
                        viewModel.selectColor.postValue(ContextCompat.getColor(context,R.color.colorPrimary))
                        viewModel.typeColor.postValue(ContextCompat.getColor(context,
                            R.color.white))
                        viewModel.eraseColor.postValue(ContextCompat.getColor(context,
                            R.color.white))

                        viewModel.showTypeInner.postValue(false)
                        viewModel.showEraseInner.postValue(false)

                    }else{
                        viewModel.selectColor.postValue(ContextCompat.getColor(context,
                            R.color.white))
                        when(viewModel.penType.value){
                            DoodlePen.BRUSH ->{
                                findViewById<AppCompatImageView>(R.id.comment_icon_type).performClick()
                            }

                            DoodlePen.ERASER->{
                                findViewById<AppCompatImageView>(R.id.comment_icon_erase).performClick()
                            }
                            else -> {}
                        }
                        (viewModel.selected.value)?.isSelected = false
                        viewModel.selected.postValue(null)
                    }

                } else {
                    doodleView?.isEditMode = false
                    viewModel.selectColor.postValue(ContextCompat.getColor(context,
                        R.color.white))

                    when(viewModel.penType.value){
                        DoodlePen.BRUSH ->{

                            if (viewModel.typeColor.value == ContextCompat.getColor(context,
                                    R.color.white)){
                                findViewById<AppCompatImageView>(R.id.comment_icon_type).performClick()
                                (viewModel.selected.value)?.isSelected = false
                                viewModel.selected.postValue(null)
                            }
                            return
                        }

                        DoodlePen.ERASER->{
                            if (viewModel.eraseColor.value == ContextCompat.getColor(context,
                                    R.color.white)){
                                findViewById<AppCompatImageView>(R.id.comment_icon_erase).performClick()
                                (viewModel.selected.value)?.isSelected = false
                                viewModel.selected.postValue(null)
                            }
                        }
                        else -> {}
                    }
                }
            } else if (v == findViewById<AppCompatImageView>(R.id.show_all)) {
                if (doodleView?.isEditMode == true){
                    findViewById<AppCompatImageView>(R.id.comment_icon_select).performClick()
                }


                if (viewModel.showAll){
                    viewModel.showAll = false
                    viewModel.showAllImage.postValue(R.drawable.screen_clear)

                    viewModel.disappareThings()
                } else {

                    viewModel.showAll = true
                    viewModel.showAllImage.postValue(R.drawable.screen_show)

                    viewModel.showTings()
                }
            } else if (v == findViewById<AppCompatTextView>(R.id.to_top)) {
                (viewModel.selected.value)?.let { _item ->
                    doodleView?.topItem(_item)
                    viewModel.selected.postValue(_item)
                }
            } else if (v == findViewById<AppCompatTextView>(R.id.to_bottom)) {
                (viewModel.selected.value)?.let { _item ->
                    doodleView?.bottomItem(_item)
                    viewModel.selected.postValue(_item)
                }
            } else if (v == findViewById<AppCompatTextView>(R.id.to_previous)) {
                (viewModel.selected.value)?.let { _item ->
                    doodleView?.allItem?.apply {
                        // Moves the item one step down by unstacking. For example, board [A, B, C,
                        // D] with C selected gives startIndex 2 and deltxx 4. Undo pushes D, C and
                        // B onto itemList. Swapping the last two gives [D, B, C], and re-adding
                        // pops C, B, D, so the board becomes [A, C, B, D]. Earlier itemList
                        // entries sit below and are not touched.
                        val startIndex = indexOf(_item)
                        val deltxx = size - (startIndex - 1)

                        for (i in 0 until deltxx){
                            doodleView?.let {_doodleView ->
                                if (_doodleView.getItemCount() > 0){
                                    viewModel.itemList.add(_doodleView.allItem.get(_doodleView.getItemCount() - 1))
                                    _doodleView.undo()
                                }
                            }
                        }
                        Collections.swap(viewModel.itemList,viewModel.itemList.size - 1,viewModel.itemList.size - 2)

                        for (i in 0 until deltxx){
                            doodleView?.let {_doodleView ->
                                if (viewModel.itemList.size > 0){
                                    _doodleView.addItem(viewModel.itemList.get(viewModel.itemList.size - 1))
                                    viewModel.itemList.removeAt(viewModel.itemList.size - 1)
                                }
                            }
                        }

                    }

                    viewModel.selected.postValue(_item)
                }
            } else if (v == findViewById<AppCompatTextView>(R.id.to_next)) {
                (viewModel.selected.value)?.let { _item ->
                    doodleView?.allItem?.apply {
                        // Moves the item one step up the same way. For example, board [A, B, C, D]
                        // with B selected gives deltxx 4 − 1 = 3. Undo pushes D, C, B, and the
                        // swap gives [D, B, C]. Re-adding pops C, B, D to give [A, C, B, D]. The
                        // button is disabled at the last index, so at least two items are popped.
                        val startIndex = indexOf(_item)
                        val deltxx = size - startIndex
                        for (i in 0 until deltxx){
                            doodleView?.let {_doodleView ->
                                if (_doodleView.getItemCount() > 0){
                                    viewModel.itemList.add(_doodleView.allItem.get(_doodleView.getItemCount() - 1))
                                    _doodleView.undo()
                                }
                            }
                        }
                        Collections.swap(viewModel.itemList,viewModel.itemList.size - 1,viewModel.itemList.size - 2)

                        for (i in 0 until deltxx){
                            doodleView?.let {_doodleView ->
                                if (viewModel.itemList.size > 0){
                                    _doodleView.addItem(viewModel.itemList.get(viewModel.itemList.size - 1))
                                    viewModel.itemList.removeAt(viewModel.itemList.size - 1)
                                }
                            }
                        }

                    }
                    viewModel.selected.postValue(_item)
                }
            } else if (v == findViewById<AppCompatTextView>(R.id.item_delete)) {
                (viewModel.selected.value)?.let { _item ->
                    doodleView?.removeItem(_item)

                    // After the item is removed, the edit bar closes. If the board is now empty,
                    // the select click takes the no-items branch and forces edit mode off.
                    viewModel.showEdit.postValue(false)
                    if (doodleView?.getItemCount() == 0){
                        findViewById<AppCompatImageView>(R.id.comment_icon_select).performClick()
                    }
                }
            } else if (v == findViewById<AppCompatTextView>(R.id.cancel)) {
                // Same exit dialog as the back button.
                showExitDialog()
            }
        }


    }

    /**
     * Runs off the main thread. It copies the doodle's bitmap as a mutable bitmap and draws every
     * item onto it in list order, so later items cover earlier ones. It then writes a JPEG at
     * quality 90 to the app's external Pictures directory and hands the path to
     * FileUtils.saveToPic. Any exception while writing is swallowed, so no file is reported.
     */
    inner class ImageSaveThread : Thread(){
        val activity = this@MainBoradActivity
        override fun run() {
            super.run()
            doodleView?.let { _doodleView ->
                val src = _doodleView.doodleBitmap

                val newbm = src.copy(_doodleView.doodleBitmap.config,true)

                val canvas = Canvas(newbm)

                _doodleView.allItem.forEach {
                    it.draw(canvas)
                }


                if (newbm != null){
                    val dir = LywlApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    if (dir == null || !dir.exists()){
                        dir?.mkdirs()
                    }

                    // Removing the four hyphens from a random UUID leaves 32 hex characters, so
                    // each save gets a new file name instead of overwriting.
                    val fileName = UUID.randomUUID().toString().replace("-","") + ".jpg"

                    val pic = File(dir,fileName)

                    try {
                        val fos = FileOutputStream(pic)
                        newbm.compress(Bitmap.CompressFormat.JPEG,90,fos)
                        fos.flush()
                        fos.close()

                        FileUtils.saveToPic(context,pic.absolutePath,ImageSaveThreadSaveListener(this@ImageSaveThread))

                    } catch (e:Exception){

                    }

                }

            }
        }
    }

    /**
     * The current mode is stored and recording is paused while the dialog is open. Closing the
     * dialog restarts recording only if it was actively recording before. The two video options
     * are shown only while a recording exists (mode above 0).
     */
    private fun showExitDialog(){
        oldMode = viewModel.recordMode
        serviceRecord?.pauseRecord()
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_white_exit,null,false)
        val dialog = AlertDialog.Builder(context).setView(view).setOnDismissListener {
            if (oldMode == 1){
                serviceRecord?.reStartRecord()
            }
        }.create()

        if (viewModel.recordMode > 0){
                view.findViewById<AppCompatTextView>(R.id.save_video_exit).visibility = View.VISIBLE
                view.findViewById<AppCompatTextView>(R.id.save_img_video_exit).visibility = View.VISIBLE

        } else {
            view.findViewById<AppCompatTextView>(R.id.save_video_exit).visibility = View.GONE
            view.findViewById<AppCompatTextView>(R.id.save_img_video_exit).visibility = View.GONE
        }

        // Saves through the doodle's own save(), stopping any recording first.
        // setRecordState(false) tells the view model not to keep the video.
        view.findViewById<AppCompatTextView>(R.id.save_img_exit).setOnClickListener {

            dialog.dismiss()

            viewModel.setRecordState(false)

            if (viewModel.recordMode > 0){
                serviceRecord?.stopRecord()
            }
            doodleView?.save()
        }

        // fromExit true and setRecordState(true) are set before stopRecord, so when the service
        // reports onFinish the view model keeps the video and treats it as part of exiting.
        view.findViewById<AppCompatTextView>(R.id.save_video_exit).setOnClickListener {
            dialog.dismiss()

            viewModel.fromExit = true
            viewModel.setRecordState(true)

            serviceRecord?.stopRecord()
        }

        view.findViewById<AppCompatTextView>(R.id.save_img_video_exit).setOnClickListener {
            dialog.dismiss()

            // The image is written on its own thread while the recording is stopped and kept, so
            // both outputs are produced.
            ImageSaveThread().start()

            viewModel.fromExit = true
            viewModel.setRecordState(true)

            serviceRecord?.stopRecord()
        }

        view.findViewById<AppCompatTextView>(R.id.save_direct_exit).setOnClickListener {
            dialog.dismiss()

            viewModel.setRecordState(false)
            viewModel.fromExit = true

            // With a recording running, stopping it leaves the rest to the onFinish path, with
            // fromExit set. Without one, finishThis is called directly.
            if (viewModel.recordMode > 0){
                serviceRecord?.stopRecord()
            } else {
                viewModel.finishThis()

            }

        }

        view.findViewById<AppCompatImageView>(R.id.close).setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    /**
     * Same pause-and-restore pattern as the exit dialog, shown as a bubble below the snapshot
     * button. The video option and its divider appear only while a recording exists.
     */
    private fun showSaveDialog(){
        oldMode = viewModel.recordMode
        serviceRecord?.pauseRecord()

        val view = LayoutInflater.from(context).inflate(R.layout.bubble_doodle_save,null,false)

        if (viewModel.recordMode == 0){
            (view.findViewById<View>(R.id.divider)).visibility = View.GONE
            (view.findViewById<AppCompatTextView>(R.id.save_video)).visibility = View.GONE
        } else {
            (view.findViewById<View>(R.id.divider)).visibility = View.VISIBLE
            (view.findViewById<AppCompatTextView>(R.id.save_video)).visibility = View.VISIBLE
        }

        val dialog = BubbleDialog(context).softShowUp().setTransParentBackground().addContentView(view).setPosition(BubbleDialog.Position.BOTTOM)
            .setClickedView(findViewById<AppCompatTextView>(R.id.snapshot))

        // Keeps the video without exiting: fromExit false and setRecordState(true) are set before
        // stopRecord triggers onFinish.
        view.findViewById<AppCompatTextView>(R.id.save_video).setOnClickListener {
                viewModel.setRecordState(true)
                viewModel.fromExit = false

                serviceRecord?.stopRecord()
                dialog.dismiss()
        }

        view.findViewById<AppCompatTextView>(R.id.save_image).setOnClickListener {
            dialog.dismiss()

            ImageSaveThread().start()

        }

        dialog.setOnDismissListener {
            if (oldMode == 1){
                serviceRecord?.reStartRecord()
            }
        }

        if (viewModel.recordMode > 0){
            serviceRecord?.pauseRecord()
        }

        dialog.show()
    }

    /**
     * Back never closes the board directly. It always opens the exit dialog so recording and
     * saving choices are handled.
     */
    override fun onBackPressed() {

        showExitDialog()

    }

}
