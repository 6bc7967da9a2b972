/*
 * Holds, as LiveData the screen observes, the state of a drawing screen with a timed recording:
 * the pen settings, the toolbar panels and their alpha, the background bitmap, the timer text and
 * the dialogs to open. The toolbar click handlers switch between a drawing mode and an eraser
 * mode. The mode is judged only by whether typeColor equals colorPrimary, and the handlers post
 * the pen shape, type, size and color. getBitmap fills bm from a finished cached download, or else
 * through Glide on a worker thread. CountThread counts 50 ms ticks while isRunning, waits while
 * isPause, and asks for the over-range dialog at the limit; recordFinished then acts on clickType.
 */
package com.renrador.luoyiwangluo.activities.comment

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import cn.hzw.doodle.DoodlePen
import cn.hzw.doodle.DoodleShape
import cn.hzw.doodle.core.IDoodleItem
import com.bumptech.glide.Glide
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.database.DownloadFile
import com.renrador.luoyiwangluo.dataBeans.database.DownloadFile_
import com.renrador.mvvm.BaseViewModel
import com.renrador.selfview.ViewTool
import java.io.File

class CommentViewModel : BaseViewModel() {
    private val model = CommentModel(this)
    /**
     * Checked in this order by checkRecordPermission, and only the first one not granted is
     * reported.
     */
    val permissions: Array<String> = arrayOf(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.MODIFY_AUDIO_SETTINGS,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    val neededPermission = MutableLiveData<String>()
    /**
     * Posted true only after every entry in permissions has been found granted.
     */
    val allGranded = MutableLiveData<Boolean>()
    val bm = MutableLiveData<Bitmap>()
    val outOfRange = MutableLiveData<Boolean>()//第一跟第二操作界面共有
    var isFromWhiteBorad = false

    /***************************第一层操作界面***************************/
    val percent = MutableLiveData<Int>()
    val visableIt = MutableLiveData<Boolean>()
    val showTypeInner = MutableLiveData<Boolean>()
    val showEraseInner = MutableLiveData<Boolean>()
    /**
     * 0.5f dims the undo button when there are no items; 1f shows it as active.
     */
    val backAlpha = MutableLiveData<Float>()
    /**
     * 1f when itemList holds entries, 0.5f when it is empty.
     */
    val forwardAlpha = MutableLiveData<Float>()

    /***************************第二层操作界面***************************/
    val typeColor = MutableLiveData<Int>()
    val typeImage = MutableLiveData<Int>()
    val colorColor = MutableLiveData<Int>()
    val eraseColor = MutableLiveData<Int>()
    val playingIcon = MutableLiveData<Int>()
    val timesRecording = MutableLiveData<String>()
    val paintSize = MutableLiveData<Int>()
    val textTimeColor = MutableLiveData<Int>()

    /**
     * postValue delivers later on the main thread, so value can still be null just after
     * construction; the `?:` fallbacks elsewhere treat null as the start state.
     */
    init {
        visableIt.postValue(true)
        showTypeInner.postValue(true)
        showEraseInner.postValue(false)
        backAlpha.postValue(0.5f)
        forwardAlpha.postValue(0.5f)
        typeColor.postValue(
            ContextCompat.getColor(
                LywlApplication.appContext, R.color.colorPrimary
            )
        )
        typeImage.postValue(R.drawable.doodle_free)
        colorColor.postValue(
            ContextCompat.getColor(
                LywlApplication.appContext, R.color.doodle_red
            )
        )
        eraseColor.postValue(ContextCompat.getColor(LywlApplication.appContext, R.color.white))
        playingIcon.postValue(R.drawable.screen_recording)
        // Timer text shows minutes followed by ' and seconds followed by ", so the start is 0".
        timesRecording.postValue("0\"")
        textTimeColor.postValue(
            ContextCompat.getColor(
                LywlApplication.appContext, R.color.white
            )
        )
    }

    /**
     * Item count from the previous onItemCountChanged call, used to tell that an item was added.
     */
    var oldCount = 0
    /**
     * Cleared whenever the item count rises; forwardAlpha follows whether it is empty.
     */
    val itemList = arrayListOf<IDoodleItem>()
    fun onItemCountChanged(itemCount: Int) {
        // Each alpha is posted only when it changes, and a null value counts as 1f. For example, a
        // first call with 0 items posts 0.5f, and a call with 1 item then posts 1f.
        if (itemCount > 0 && (backAlpha.value ?: 1f) != 1f) backAlpha.postValue(1f)
        if (itemCount == 0 && (backAlpha.value ?: 1f) == 1f) backAlpha.postValue(0.5f)
        // With a count going from 2 to 3, itemList is cleared; going from 3 to 2 keeps it.
        if (itemCount - oldCount > 0) {
            itemList.clear()
        }
        oldCount = itemCount
        if (itemList.size > 0 && (forwardAlpha.value
                ?: 1f) != 1f
        ) forwardAlpha.postValue(1f)
        if (itemList.size == 0 && (forwardAlpha.value
                ?: 1f) == 1f
        ) forwardAlpha.postValue(0.5f)
    }

    /**
     * Brings back the inner panel of the current mode. A typeColor other than colorPrimary means
     * eraser mode, so the erase panel is shown; a null typeColor counts as drawing mode.
     */
    fun showTings() {
        visableIt.postValue(true)
        if ((typeColor.value
                ?: ContextCompat.getColor(
                    LywlApplication.appContext,
                    R.color.colorPrimary
                )) != ContextCompat.getColor(
                LywlApplication.appContext,
                R.color.colorPrimary
            )
        ) {
            showTypeInner.postValue(false)
            showEraseInner.postValue(true)
        } else {
            showTypeInner.postValue(true)
            showEraseInner.postValue(false)
        }
    }

    fun disappareThings() {
        visableIt.postValue(false)
        showTypeInner.postValue(false)
        showEraseInner.postValue(false)

    }

    /**
     * Any shape other than the four listed, such as HAND_WRITE, gets the free-hand icon.
     */
    fun changeType(shapeType: DoodleShape) {
        // The qualifier selects the property shapeType, not the parameter of the same name.
        this@CommentViewModel.shapeType.postValue(shapeType)
        val imageRes = when (shapeType) {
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
        typeImage.postValue(imageRes)
    }

    fun changePen(penType: DoodlePen) {
        this@CommentViewModel.penType.postValue(penType)
    }

    /**
     * paintSize keeps the raw value for the toolbar, while penSize is in pixels. For example,
     * value 5 on a screen where 1 dp is 3 px gives 15f.
     */
    fun changeSize(value: Int) {
        paintSize.postValue(value)
        penSize.postValue(
            value * ViewTool.dip2px(
                LywlApplication.appContext,
                1f
            ).toFloat()
        )
    }

    /**
     * The same color goes to the toolbar swatch and to the pen.
     */
    fun changeColor(color: Int) {
        colorColor.postValue(color)
        penColor.postValue(color)
    }

    /**
     * 第一级别点击type按钮事件
     */
    fun typeClicked() {
        // The brush pen is set first in both branches. In eraser mode the highlight moves back to
        // the type button and its inner panel opens. In drawing mode a second click hides the
        // panel and opens the TYPE bubble.
        changePen(DoodlePen.BRUSH)
        if ((typeColor.value ?: ContextCompat.getColor(
                LywlApplication.appContext,
                R.color.colorPrimary
            )) != ContextCompat.getColor(
                LywlApplication.appContext,
                R.color.colorPrimary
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
            showTypeInner.postValue(false)
            showBubbleDialog.postValue(CommentBubbleType.TYPE)
        }
    }

    fun sizeClicked() {
        showBubbleDialog.postValue(CommentBubbleType.SIZE)
    }

    fun colorClicked() {
        showBubbleDialog.postValue(CommentBubbleType.COLOR)
    }

    /**
     * The hand-write shape and eraser pen are set in both branches. In drawing mode typeColor
     * turns white, which itself switches the mode to eraser. A click while already in eraser mode
     * opens the ERASE bubble.
     */
    fun eraseClicked() {
        changeType(DoodleShape.HAND_WRITE)
        changePen(DoodlePen.ERASER)
        if ((typeColor.value ?: ContextCompat.getColor(
                LywlApplication.appContext,
                R.color.colorPrimary
            )) != ContextCompat.getColor(
                LywlApplication.appContext,
                R.color.colorPrimary
            )
        ) {
            showEraseInner.postValue(false)
            showBubbleDialog.postValue(CommentBubbleType.ERASE)
        } else {
            eraseColor.postValue(
                ContextCompat.getColor(
                    LywlApplication.appContext, R.color.colorPrimary
                )
            )
            showEraseInner.postValue(true)
            typeColor.postValue(ContextCompat.getColor(LywlApplication.appContext, R.color.white))
            showTypeInner.postValue(false)
        }

    }

    fun checkRecordPermission() {
        // The return inside the inline forEach leaves checkRecordPermission itself, so allGranded
        // is posted only when no permission is missing.
        permissions.forEach {
            val permissionNeeded = model.checkRecordPermission(it)
            if (permissionNeeded != null) {
                neededPermission.postValue(permissionNeeded)
                return
            }
        }
        allGranded.postValue(true)
    }

    /**
     * A cached file is used only when state is 3. Otherwise, or when there is no record, or when
     * decoding fails, the image is loaded with Glide.
     */
    fun getBitmap(url: String) {
        // Finds the download record whose url equals the given one exactly.
        val downloadFile =
            DownloadFile.box.query().equal(DownloadFile_.url, url).build().findUnique()
        if (downloadFile != null) {
            // 未下载完成时直接从网络加载
            if (downloadFile.state != 3) {
                glideDownload(url)
            } else {
                try {
                    // The cached image lives at recordDir/id.jk; decodeFile returns null when the
                    // file cannot be decoded.
                    val decoded = BitmapFactory.decodeFile(
                        downloadFile.recordDir + "/" + downloadFile.id + ".jk"
                    )
                    if (decoded != null) bm.postValue(decoded) else glideDownload(url)
                } catch (e: Exception) {
                    glideDownload(url)
                }
            }
        } else {
            glideDownload(url)
        }
    }

    /**
     * submit().get() blocks until Glide has the bitmap, so the work runs on a new thread and the
     * result is posted. On any failure nothing is posted.
     */
    private fun glideDownload(url: String) {
        object : Thread() {
            override fun run() {
                super.run()
                val futureTarget: java.util.concurrent.Future<Bitmap> = Glide.with(
                    LywlApplication.appContext
                ).asBitmap()
                    .load(url)
                    .submit()
                val bitmap = try {
                    futureTarget.get()
                } catch (e: Exception) {
                    return
                }
                bm.postValue(bitmap)
            }
        }.start()
    }

    /**************************************************************/
    /****************************第二级显示操作***********************/
    /**************************************************************/
    var isRunning = false
    /**
     * CountThread sleeps in a loop while this is true; it starts true, so nothing counts before
     * startCount.
     */
    var isPause = true
    /**
     * Counts ticks of runDida ms, so 20 ticks are one second. stopCount does not reset it.
     */
    var runingTimes: Long = 0
    /**
     * Ticks per second are 1000 / runDida = 20, and every time value below is derived from this.
     */
    val runDida: Long = 50
    val pauseDida: Long = 50
    var countThread: CountThread? = null
    inner class CountThread:Thread(){
        override fun run() {
            super.run()
            // isRunning is checked once per tick. A thread released from the pause by stopCount
            // ends after at most one more tick.
            while(isRunning){
                while(isPause){
                    sleep(pauseDida)
                }
                sleep(runDida)
                runingTimes++
                if(runingTimes%20==0L){
                    timesRecording.postValue("${if(runingTimes/(1000/runDida*60)>0){"${(runingTimes/(1000/runDida*60))}'"}else "" }${runingTimes/(1000/runDida)%60}\"")
                }
                // In the last minute, past 12000 - 1200 = 10800 ticks, the color changes every 10
                // ticks. It is red on whole seconds and white on half seconds, so the text blinks.
                if(runingTimes>getMaxTimes()-60*(1000/runDida)&&(runingTimes%10==0L)){
                    if(runingTimes%20==0L){
                        textTimeColor.postValue(ContextCompat.getColor(LywlApplication.appContext, R.color.doodle_red))
                    }else{
                        textTimeColor.postValue(ContextCompat.getColor(LywlApplication.appContext, R.color.white))
                    }
                }
                // runingTimes grows by one per tick, so it meets 12000 exactly. The thread then
                // posts OVERRANGE and ends while isRunning stays true.
                if(runingTimes==getMaxTimes()){
                    showAlertDialog.postValue(CommentDialogType.OVERRANGE)
                    break
                }
            }
        }
    }
    /**
     * A Thread can be started only once, so a running thread is kept and an ended one is replaced
     * by a new thread.
     */
    fun startCount(){
        isRunning = true
        isPause = false
        // The flags are set before this check, so a thread that is still alive and paused just
        // carries on counting.
        if(countThread?.isAlive==true){
            // the running thread keeps counting
        }else{
            countThread = CountThread()
            countThread!!.start()
        }
    }
    /**
     * Only clears the reference; the thread itself ends on its own once it sees isRunning false.
     */
    fun stopCount(){
        isRunning = false
        isPause = false
        countThread = null
    }
    /**
     * isRunning stays true, so the thread stays alive, sleeping in its pause loop.
     */
    fun pauseCount(){
        isRunning = true
        isPause = true
    }
    /**
     * Only flips the flags, so it resumes a thread that is still alive and never starts one.
     */
    fun restartCount(){
        isRunning = true
        isPause = false
    }

    /************************关闭页面时点击事件******************/
    var clickType: CancelType = CancelType.OTHRES
    var needUpload = MutableLiveData<String>()

    /************************上传结果(加载动画隐藏事件)********************/
    fun recordFinished(uri: String) {
        // uri is used as a file path. RETRUEN deletes that file and calls finishThis, SEND posts
        // the path to needUpload, and OTHRES does nothing.
        when (clickType) {
            CancelType.RETRUEN -> {
                var recordFile = File(uri)
                if (recordFile.exists()) recordFile.delete()
                finishThis()
            }
            CancelType.SEND -> {
                needUpload.postValue(uri)
            }
            else -> {}
        }
    }
    /**
     * 10 minutes: 10 * 60 * 20 = 12000 ticks.
     */
    fun getMaxTimes():Long{
        return 10*60*(1000/runDida)
    }
    val showBubbleDialog = MutableLiveData<CommentBubbleType>()
    val showAlertDialog = MutableLiveData<CommentDialogType>()


    /*************************画笔全局属性*****************************/
    val shapeType = MutableLiveData<DoodleShape>()
    val penColor = MutableLiveData<Int>()
    val penType = MutableLiveData<DoodlePen>()
    val penSize = MutableLiveData<Float>()

    /************************完成函数******************/
    val onFinishSuc = MutableLiveData<String>()
    val onFinishFailed = MutableLiveData<String>()

    // The screen reads these under capitalised names
    @get:JvmName("ShapeTypeValue") val ShapeType get() = shapeType
    @get:JvmName("PenColorValue") val PenColor get() = penColor
    @get:JvmName("PenTypeValue") val PenType get() = penType
    @get:JvmName("PenSizeValue") val PenSize get() = penSize
    @get:JvmName("OnFinishSucValue") val OnFinishSuc get() = onFinishSuc
    @get:JvmName("OnFinishFailedValue") val OnFinishFailed get() = onFinishFailed

    /**
     * Routes the url to the success or the failure LiveData, according to isSuc.
     */
    fun onFinish(url: String, isSuc: Boolean) {
        if (isSuc) onFinishSuc.postValue(url) else onFinishFailed.postValue(url)
    }
}
