/*
 * Holds the drawing board screen's state as LiveData for the screen to observe: tool highlights,
 * shape, pen, size and colour, undo and redo alpha, the background bitmap, permission results and
 * a recording timer. The click handlers find the active tool by comparing typeColor, eraseColor
 * and selectColor with colorPrimary, then post new colours, pens and bubble or dialog requests. A
 * CountThread counts ticks under the isRunning and isPause flags, which startCount, pauseCount,
 * restartCount and stopCount set. recordFinished ends a take: it resets the tick count and posts
 * either the recorded path or null.
 */
package com.renrador.luoyiwangluo.activities.minBorad

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import cn.hzw.doodle.DoodlePen
import cn.hzw.doodle.DoodleShape
import cn.hzw.doodle.core.IDoodleItem
import cn.hzw.doodle.core.IDoodleSelectableItem

import com.bumptech.glide.Glide
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.minBorad.MainBoradActivity.CancelType
import com.renrador.luoyiwangluo.activities.minBorad.MainBoradActivity.CommentBubbleType
import com.renrador.luoyiwangluo.activities.minBorad.MainBoradActivity.CommentDialogType
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils
import com.renrador.selfview.ViewTool

import java.io.File

class MainBoradViewModel : BaseViewModel() {

    //数据model
    private val model = MainBoradModel(this)

    //需要的权限
    val permissions = arrayOf(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.MODIFY_AUDIO_SETTINGS,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    //缺失的权限
    val neededPermission = MutableLiveData<String>()

    //所有权限满足
    val allGranded = MutableLiveData<Boolean>()

    //加载图片
    val bm = MutableLiveData<Bitmap>()

    //超出内容区域
    val outOfRange = MutableLiveData<Boolean>()

    //百分比加载
    val percent = MutableLiveData<Int>()

    //状态栏高度
    val topHeight = MutableLiveData<Int>()

    //是否显示
    val visableIt = MutableLiveData<Boolean>()

    //是否显示类型选中
    val showTypeInner = MutableLiveData<Boolean>()

    //是否显示擦除选中
    val showEraseInner = MutableLiveData<Boolean>()

    //撤销透明度
    val backAlpha = MutableLiveData<Float>()

    //重做透明度
    val forwardAlpha = MutableLiveData<Float>()

    //涂颜色的颜色
    val typeColor = MutableLiveData<Int>()

    //涂颜色的图片
    val typeImage = MutableLiveData<Int>()

    //笔色
    val colorColor = MutableLiveData<Int>()

    //擦除颜色
    val eraseColor = MutableLiveData<Int>()

    //选择移动颜色
    val selectColor = MutableLiveData<Int>()

    //播放icon
    val playingIcon = MutableLiveData<Int>()

    //录制时长文字
    val timesRecording = MutableLiveData<String>()

    //笔粗细
    val paintSize = MutableLiveData<Int>()

    //计时的字颜色
    val textTimeColor = MutableLiveData<Int>()

    //显示全部的图片
    val showAllImage = MutableLiveData<Int>()

    //显示编辑
    val showEdit = MutableLiveData<Boolean>()

    //选中的项
    var selected= MutableLiveData<IDoodleSelectableItem>()

    //录制语音的轨道
    var recorded= arrayListOf<String>()

    //显示开始录制图标
    val showStartRecord = MutableLiveData<Boolean>()

    //可前进的项
    val itemList = arrayListOf<IDoodleItem>()

    //Record的线程
    var countThread :CountThread ?= null

    var fromExit = false

    //录制模式
    var recordMode =0
    @JvmName("setRecordModeValue")
    fun setRecordMode(mode: Int) {
        recordMode = mode
    }

    //已运行的计数
    var runingTimes =0L

    //是否在录制
    var isRunning =false

    //是否暂停
    var isPause =true

    //线程睡眠
    val runDida = 50L

    //线程暂停睡眠
    val pauseDida = 50L

    //録制的狀態
    var recordState = false
    @JvmName("setRecordStateValue")
    fun setRecordState(state: Boolean) {
        recordState = state
    }

    //上一个笔墨
    var oldCount = 0

    //点击的类型
    var clickType = CancelType.OTHRES

    //选择的图片
    val imagePicked = MutableLiveData<String>()

    //show了的dialog类型
    val showBubbleDialog = MutableLiveData<CommentBubbleType>()

    //显示的对话框
    val showAlertDialog = MutableLiveData<CommentDialogType>()

    //图形类型
    val shapeType = MutableLiveData<DoodleShape>()

    //图形色彩
    val penColor = MutableLiveData<Int>()

    //画笔类型
    val penType = MutableLiveData<DoodlePen>()

    //画笔大小
    val penSize = MutableLiveData<Float>()

    //显示全部
    var showAll =true

    //完成视频
    val onFinishVideo = MutableLiveData<String>()

    //完成图片
    val onFinishImage=MutableLiveData<Bitmap>()

    //完成失败
    val onFinishFailed=MutableLiveData<String>()

    //初始状态
    init {
        // postValue only queues each value for the main thread, so .value stays null until it is
        // delivered. The ?: fallbacks in the methods below cover that gap.
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
        visableIt.postValue(true)
        showTypeInner.postValue(true)
        showEraseInner.postValue(false)
        // Half alpha is the dimmed look that onItemCountChanged also uses to mean nothing to undo
        // or redo.
        backAlpha.postValue(0.5f)
        forwardAlpha.postValue(0.5f)
        // typeColor equal to colorPrimary marks the drawing tool as active. showTings and
        // typeClicked test for exactly this colour.
        typeColor.postValue(ContextCompat.getColor(LywlApplication.appContext, R.color.colorPrimary))
        typeImage.postValue(R.drawable.doodle_free)
        colorColor.postValue(ContextCompat.getColor(LywlApplication.appContext, R.color.doodle_red))
        // White eraseColor means the eraser is not active. eraseClicked and showTings treat
        // colorPrimary here as eraser on.
        eraseColor.postValue(ContextCompat.getColor(LywlApplication.appContext, R.color.white))
        selectColor.postValue(ContextCompat.getColor(LywlApplication.appContext, R.color.white))
        playingIcon.postValue(R.drawable.screen_recording)
        // Matches the format CountThread writes: whole seconds followed by a double quote, with
        // minutes and a single quote in front once the count passes a minute.
        timesRecording.postValue("0\"")
        textTimeColor.postValue(ContextCompat.getColor(LywlApplication.appContext, R.color.white))
        showAllImage.postValue(R.drawable.screen_show)
        showEdit.postValue(false)
        showStartRecord.postValue(true)
    }

    //时间计时器
    inner class CountThread : Thread() {
        override fun run() {
            super.run()
            // The loop ends when stopCount clears isRunning, or on its own at getMaxTimes.
            while (isRunning) {
                // While paused, the thread only sleeps and runingTimes does not move, so
                // restartCount resumes from the same count.
                while (isPause) {
                    sleep(pauseDida)
                }
                sleep(runDida)
                // Each pass sleeps runDida ms, and 1000 / 50 = 20 passes make one second. The
                // count only roughly follows wall time, because the loop's own work is not
                // subtracted.
                ++runingTimes
                //时间计算
                if (runingTimes %20 == 0L) {
                    // This runs once per second (every 20 ticks). For example, 1500 ticks gives
                    // 1500 / 1200 = 1 minute and 1500 / 20 % 60 = 15 seconds, so the text is
                    // 1'15".
                    timesRecording.postValue(
                        "${if (runingTimes / (1000 / runDida * 60) > 0) "${runingTimes / (1000 / runDida * 60)}'" else ""}${runingTimes / (1000 / runDida) % 60}\""
                    )
                }

                //最后一分钟结红显示
                if (runingTimes > ((getMaxTimes()-(1000 / runDida)*60))) {
                    // After 12000 - 1200 = 10800 ticks, the colour changes every 10 ticks: red on
                    // multiples of 20, white otherwise. The timer text blinks once per second.
                    if (runingTimes%10 ==0L){
                        if (runingTimes%20 ==0L){
                            textTimeColor.postValue(ContextCompat.getColor(
                                LywlApplication.appContext, R.color.doodle_red
                            ))
                        }else{
                            textTimeColor.postValue(ContextCompat.getColor(
                                LywlApplication.appContext, R.color.white
                            ))
                        }
                    }
                }

                //超過時間警告
                if (runingTimes == (getMaxTimes())) {
                    // runingTimes grows by one per pass, so the == test is hit exactly once. The
                    // thread then exits without changing isRunning.
                    showAlertDialog.postValue(CommentDialogType.OVERRANGE)
                    break
                }
            }
        }
    }

    //获取10分钟的次数
    fun getMaxTimes(): Long {
        // 600 seconds times 20 ticks per second gives 12000 ticks.
        return 600 * (1000 / runDida)
    }

    //笔迹数目变化
    fun onItemCountChanged(itemCount: Int) {
        // With a null backAlpha the fallback of 1f means nothing is posted for a positive count. A
        // count of 0 still dims the control to 0.5f.
        if (itemCount > 0) {
            if ((backAlpha.value ?: 1f) != 1f) {
                backAlpha.postValue(1f)
            }
        }
        if (itemCount == 0) {
            if ((backAlpha.value ?: 1f) == 1f) {
                backAlpha.postValue(0.5f)
            }
        }
        // A rise in the stroke count means a new stroke was drawn, so the redo list is dropped.
        // For example, oldCount 3 and itemCount 4 clears it, while 4 to 3 (an undo) keeps it.
        if (itemCount-oldCount>0){
            itemList.clear()
        }
        oldCount =itemCount
        // Redo is shown at full alpha only while itemList holds items. The check comes after the
        // clear above, so a new stroke dims redo at once.
        if (itemList.size > 0) {
            if ((forwardAlpha.value ?: 1f) != 1f) {
                forwardAlpha.postValue(1f)
            }
        }
        if (itemList.size == 0) {
            if ((forwardAlpha.value ?: 1f) == 1f) {
                forwardAlpha.postValue(0.5f)
            }
        }
    }

    //显示设置
    fun showTings() {
        // When showAll is false, nothing is posted and the current visibility stays as it is.
        if (showAll) {

            //显示出来
            visableIt.postValue(true)

            //检测是否选择涂鸦
            if ((typeColor.value ?: ContextCompat.getColor(
                    LywlApplication.appContext, R.color.colorPrimary
                )) == ContextCompat.getColor(
                    LywlApplication.appContext, R.color.colorPrimary
                )
            ) {
                showTypeInner.postValue(true)
                showEraseInner.postValue(false)
            } else {
                // The eraser is only tested when the drawing tool is not highlighted. If neither
                // colour is colorPrimary, both inner highlights are hidden.
                if ((eraseColor.value
                        ?: ContextCompat.getColor(
                            LywlApplication.appContext, R.color.colorPrimary
                        )) == ContextCompat.getColor(
                        LywlApplication.appContext, R.color.colorPrimary
                    )
                ) {
                    showTypeInner.postValue(false)
                    showEraseInner.postValue(true)
                } else {
                    showTypeInner.postValue(false)
                    showEraseInner.postValue(false)
                }
            }

            //检测是否选择移动
            if ((selectColor.value
                    ?: ContextCompat.getColor(
                        LywlApplication.appContext, R.color.colorPrimary
                    )) != ContextCompat.getColor(
                    LywlApplication.appContext, R.color.colorPrimary
                )
            ) {
                // selectColor other than colorPrimary means move/select is not active, so the edit
                // controls stay hidden. A null value counts as active.
                showEdit.postValue(false)
            } else {
                showEdit.postValue(true)
            }
        }
    }

    //消失设置
    fun disappareThings() {

        //消失
        visableIt.postValue(false)

        //设置消失
        showTypeInner.postValue(false)
        showEraseInner.postValue(false)

        //编辑消失
        showEdit.postValue(false)
    }

    //型式改变
    fun changeType(shapeType: DoodleShape) {

        //设置绘图类型
        this.shapeType.postValue(shapeType)

        //图片修改
        typeImage.postValue(
            when (shapeType) {
                // HAND_WRITE and any other shape fall to the else branch and show the free-draw
                // icon.
                DoodleShape.LINE -> {
                    R.drawable.doodle_line
                }
                DoodleShape.ARROW -> {
                    R.drawable.doodle_arrow
                }
                DoodleShape.HOLLOW_CIRCLE -> {
                    R.drawable.doodle_round
                }
                DoodleShape.HOLLOW_RECT -> {
                    R.drawable.doodle_rectangle
                }
                else -> {
                    R.drawable.doodle_free
                }
            }
        )
    }

    //画笔改变
    fun changePen(penType: DoodlePen) {

        //设置画笔类型
        this.penType.postValue(penType)
    }

    //画笔大小改变
    fun changeSize(size: Int) {

        //大小修改
        paintSize.postValue(size)

        //设置大小
        penSize.postValue(size * ViewTool.dip2px(LywlApplication.appContext, 1f).toFloat())
    }

    //画笔颜色
    fun changeColor(color: Int) {

        //显示颜色
        colorColor.postValue(color)

        //设置画笔颜色
        penColor.postValue(color)
    }

    //type被点击
    fun typeClicked() {

        //修改画笔
        changePen(DoodlePen.BRUSH)

        // The first click on an inactive drawing tool highlights it and turns the eraser highlight
        // white. A click while it is already highlighted opens the TYPE bubble instead. In both
        // cases the pen is set back to BRUSH first.
        if ((typeColor.value ?: ContextCompat.getColor(
                LywlApplication.appContext, R.color.colorPrimary
            )) != ContextCompat.getColor(
                LywlApplication.appContext, R.color.colorPrimary
            )
        ) {
            typeColor.postValue(
                ContextCompat.getColor(
                    LywlApplication.appContext, R.color.colorPrimary
                )
            )
            eraseColor.postValue(ContextCompat.getColor(LywlApplication.appContext, R.color.white))
            showTypeInner.postValue(true)
            showEraseInner.postValue(false)
        } else {
            // The inner highlight is hidden while the bubble is open. showTings shows it again,
            // because typeColor is still colorPrimary.
            showTypeInner.postValue(false)
            showBubbleDialog.postValue(CommentBubbleType.TYPE)
        }
    }

    //大小被点击
    fun sizeClicked() {
        showBubbleDialog.postValue(CommentBubbleType.SIZE)
    }

    //颜色被点击
    fun colorClicked() {
        showBubbleDialog.postValue(CommentBubbleType.COLOR)
    }

    //擦除被点击
    fun eraseClicked() {
        //修改类型
        changeType(DoodleShape.HAND_WRITE)

        //切换画笔
        changePen(DoodlePen.ERASER)

        //修改擦除颜色
        if ((eraseColor.value
                ?: ContextCompat.getColor(
                    LywlApplication.appContext, R.color.colorPrimary
                )) != ContextCompat.getColor(
                LywlApplication.appContext, R.color.colorPrimary
            )
        ) {
            // This mirrors typeClicked. Activating the eraser paints typeColor white, so showTings
            // then finds the eraser and not the drawing tool. A second click opens the ERASE
            // bubble. The shape is forced to HAND_WRITE whatever branch runs.
            eraseColor.postValue(
                ContextCompat.getColor(
                    LywlApplication.appContext, R.color.colorPrimary
                )
            )
            showEraseInner.postValue(true)
            typeColor.postValue(ContextCompat.getColor(LywlApplication.appContext, R.color.white))
            showTypeInner.postValue(false)
        } else {
            showEraseInner.postValue(false)
            showBubbleDialog.postValue(CommentBubbleType.ERASE)
        }
    }

    //检测是否拥有录音权限
    fun checkRecordPermission() {

        // Permissions are checked in array order, and only the first non-null result from the
        // model is posted. allGranded is posted only when every check returns null.
        for (permission in permissions) {
            val tag = model.checkRecordPermission(permission)
            if (tag != null) {
                neededPermission.postValue(tag)
                return
            }
        }

        //所有权限都有
        allGranded.postValue(true)
    }

    //生成背景图
    fun getBitmap(bmWidth: Int, bmHeight: Int) {

        LywlApplication.appContext.getDrawable(R.drawable.paper)?.run {
            // Bitmap.createBitmap rejects a zero or negative width or height. Callers must pass
            // the measured board size, not an unmeasured 0.
            val bitmap = Bitmap.createBitmap(bmWidth, bmHeight, Bitmap.Config.RGB_565)
            val canvas = Canvas(bitmap)
            // A Drawable paints inside its bounds, so the bounds are stretched to the whole bitmap
            // to fill it with the paper image.
            this.setBounds(0, 0, bmWidth, bmHeight)
            this.draw(canvas)
            bm.postValue(bitmap)
        } ?: bm.postValue(Bitmap.createBitmap(1024, 1024, Bitmap.Config.RGB_565))
    }

    //图片下载
    fun glideDownload(url: String) {

        object : Thread() {
            override fun run() {
                super.run()
                val future = Glide.with(LywlApplication.appContext).asBitmap().load(url).submit()
                //由于上述过程是个耗时过程, 所以你的逻辑应该放在另一个线程中.
                try {
                    // future.get() blocks until Glide finishes loading or fails. Any failure lands
                    // in the catch below.
                    val bitmap = future.get()
                    bm.postValue(bitmap)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A null bitmap makes the board fall back to its bundled background
                    bm.postValue(null)
                }
            }
        }.start()
    }

    //开始记录
    fun startCount() {
        isRunning = true
        isPause = false
        // A thread that is still alive, for example one that was paused, is reused. A new
        // CountThread is only made when none is running. runingTimes is not reset here, so a fresh
        // thread continues the old count.
        if (countThread?.isAlive == true) {
            // the running thread keeps counting
        } else {
            countThread = CountThread()
            countThread?.start()
        }
    }

    //stop记录
    fun stopCount() {
        isRunning = false
        // isPause is cleared as well, so a paused thread leaves its sleep loop, then sees
        // isRunning false and ends.
        isPause = false
        countThread = null
    }

    //pause记录
    fun pauseCount() {
        // isRunning stays true so the thread keeps living and spins in its pause loop.
        isRunning = true
        isPause = true
    }

    //重启记录
    fun restartCount() {
        isRunning = true
        isPause = false
    }

    //录制结束
    fun recordFinished(uri:String){
        //时间清空
        runingTimes = 0L

        //判断語音是否真的结束了
        if (recordState && File(uri).exists()){
            // The path is published only when recordState is true and the file is on disk.
            // Otherwise observers get null.
            onFinishVideo.postValue(uri)
        }else{
            //無用record删除
            if (File(uri).exists()){
                // A file left behind by a recording that did not end properly is removed before
                // null is posted.
                File(uri).delete()
            }
            onFinishVideo.postValue(null)
        }
    }
}
