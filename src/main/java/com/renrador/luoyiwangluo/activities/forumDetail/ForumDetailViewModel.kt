/*
 * Holds the state of the forum post detail screen: LiveData fields for data binding, request
 * wrappers and a voice recording timer. Each request method passes ForumDetailModel's LiveData to
 * a MediatorLiveData through addSource. It then posts a Boolean or list derived from the response
 * code, where 0 means success. postId starts at Long.MAX_VALUE, so it must be set before
 * loadCurrentPost or the other post-scoped calls. startRecord, pauseRecording, recording and
 * stopRecording drive RecordingThread, which counts ticks and publishes the elapsed time.
 */
package com.renrador.luoyiwangluo.activities.forumDetail

import android.graphics.Color

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1921
import com.renrador.luoyiwangluo.dataBeans.Entity3201
import com.renrador.luoyiwangluo.dataBeans.Entity3203
import com.renrador.luoyiwangluo.dataBeans.Entity3205
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.ForumManagerAdapter.ForumManagerType
import com.renrador.luoyiwangluo.tools.adapter.ForumManagerItem
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils
import com.renrador.selfview.NineGridLayout
import com.zlw.main.recorderlib.recorder.RecordHelper

import java.util.concurrent.ConcurrentHashMap

class ForumDetailViewModel : BaseViewModel() {

    private val model = ForumDetailModel(this)

    val topHeight = MutableLiveData<Int>()
    val showIcon = MutableLiveData<DataBinding.Visible>()
    val showIconText = MutableLiveData<DataBinding.Visible>()
    val showStatus = MutableLiveData<DataBinding.Visible>()
    val showPics = MutableLiveData<DataBinding.Visible>()
    val showAcquire = MutableLiveData<DataBinding.Visible>()
    val showImages = MutableLiveData<DataBinding.Visible>()
    val showSave = MutableLiveData<DataBinding.Visible>()
    val showScore = MutableLiveData<DataBinding.Visible>()
    val showOrient = MutableLiveData<DataBinding.Visible>()
    val nameText = MutableLiveData<String>()
    val name = MutableLiveData<String>()
    val status = MutableLiveData<Int>()
    val honorColor = MutableLiveData<Int>()
    val description = MutableLiveData<String>()
    val repliesCount = MutableLiveData<String>()
    val tips = MutableLiveData<String>()
    val date = MutableLiveData<String>()
    val likes = MutableLiveData<String>()
    val scoreText = MutableLiveData<String>()


    var currentImage: Entity1921.AppResourceListItem? = null

    var postId = Long.MAX_VALUE
    /**
     * The JvmName avoids a JVM signature clash with the setter generated for postId, which has the
     * same name and parameter type.
     */
    @JvmName("setPostIdValue")
    fun setPostId(id: Long) {
        postId = id
    }
    /**
     * Setting it sends the like (1) or unlike (0) through setHorno.
     */
    var horno: Int = 0
        @JvmName("hornoValue") get
        /**
         * The field is written before the request is sent, so it reads back as set even if the
         * request fails; hor reports the real outcome.
         */
        @JvmName("setHornoValue") set(value) {
            field = value
            setHorno(value)
        }
    /**
     * Setting it sends the elite (1), top (2) or clear (0) state through setBrilliantType.
     */
    var brilliantType: Int = 0
        @JvmName("brilliantTypeValue") get
        /**
         * As with horno, the field changes first and addToElite later reports whether the server
         * accepted the change.
         */
        @JvmName("setBrilliantTypeValue") set(value) {
            field = value
            setBrilliantType(value)
        }

    /**
     * getReply fills this from pageTotal; it stays 0 until a successful page arrives or when
     * pageTotal is missing.
     */
    var totalPage = 0

    /**
     * A 1-based page index that getReply sends as is; a failed load decrements it.
     */
    var currentPage = 1
    var pageSize = 10

    val shouldGetReplies = MutableLiveData<Boolean>()

    val bubbleManagerList = MutableLiveData<ArrayList<ForumManagerItem>>()
    val orientMap = ConcurrentHashMap<Int, Boolean>()

    val currentGet = MediatorLiveData<Boolean>()
    val iconGet = MutableLiveData<String>()
    val picList = MutableLiveData<ArrayList<NineGridLayout.NineGridData>>()

    val addToBlack = MediatorLiveData<Boolean>()
    val addToElite = MediatorLiveData<Boolean>()
    val deleted = MediatorLiveData<Boolean>()
    val replyGet = MediatorLiveData<ArrayList<Entity3203.PostComment>>()
    val scoreGet = MediatorLiveData<ConcurrentHashMap<Long, String>>()
    val scoreMap = ConcurrentHashMap<Long, String>()
    val isScored = MediatorLiveData<Boolean>()
    val submitScore = MediatorLiveData<Boolean>()
    /**
     * silenceUser, postComment, postReply and deleteReply all share this field, so an observer
     * sees the result of whichever finished last, not which operation it was.
     */
    val commentReply = MediatorLiveData<Boolean>()
    var replyPost: Entity3203.PostComment? = null


    /**
     * Defaults are posted rather than set, so observers receive them on the main thread after
     * construction.
     */
    init {
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
        showIcon.postValue(DataBinding.Visible.Gone)
        showIconText.postValue(DataBinding.Visible.Visible)
        nameText.postValue("")
        name.postValue("默认用户")
        showStatus.postValue(DataBinding.Visible.Gone)
        showPics.postValue(DataBinding.Visible.Gone)
        showAcquire.postValue(DataBinding.Visible.Gone)
        description.postValue("")
        repliesCount.postValue("")
        tips.postValue("")
        date.postValue("")
        honorColor.postValue(R.color.color_normal_text)
        likes.postValue("")

        showImages.postValue(DataBinding.Visible.Gone)
        showSave.postValue(DataBinding.Visible.Gone)
        showScore.postValue(DataBinding.Visible.Gone)
        showOrient.postValue(DataBinding.Visible.Gone)

        scoreText.postValue("")
    }

    var current: Entity3201.ForumData? = null

    fun loadCurrentPost() {
        // The post id is read at this call, so setPostId must come first; each call adds another
        // CurrentObserver source.
        currentGet.addSource(model.getCurrentPost(postId), CurrentObserver(this))
    }

    /**
     * Builds the action menu for a comment, which differs from CurrentObserver's post menu. A
     * comment's own author gets delete, an admin gets silence and delete, and anyone else gets
     * only blacklist.
     */
    fun getBubbleList(userId: Long): ArrayList<ForumManagerItem> {
        val managerList = ArrayList<ForumManagerItem>()
        if (userId == AppHolder.currentUser?.userId) {
            managerList.add(ForumManagerItem(R.drawable.icon_forum_delete, "删除", ForumManagerType.DELETE))
        } else {
            if (AppHolder.currentUser?.ifForumAdmin == 1) {
                managerList.add(ForumManagerItem(R.drawable.icon_forum_set_selince, "禁言", ForumManagerType.SELENCE))
                managerList.add(ForumManagerItem(R.drawable.icon_forum_delete, "删除", ForumManagerType.DELETE))
            } else {
                managerList.add(ForumManagerItem(R.drawable.icon_forum_delete, "拉黑", ForumManagerType.BLACKLIST))
            }
        }
        return managerList
    }

    fun doAddToBlackList(userId: Long) {
        addToBlack.addSource(model.doAddToBlackList(userId)) {
            addToBlack.postValue(it.code == 0)
        }
    }

    fun setBrilliantType(brilliant: Int) {
        addToElite.addSource(model.setBrilliantType(postId, brilliant)) {
            addToElite.postValue(it.code == 0)
        }
    }

    fun deletePost() {
        deleted.addSource(model.deletePost(postId)) {
            deleted.postValue(it.code == 0)
        }
    }

    fun silenceUser(userId: Long, day: Int) {
        commentReply.addSource(model.silence(userId, day)) {
            // A day count of 0 is reported with the permanent wording; any other number is
            // reported as that many days.
            if (it.code == 0) showToast("用户禁言:${if (day == 0) "永久" else "$day 天"}成功")
            else showToast("用户禁言失败: ${it.message}")
            commentReply.postValue(it.code == 0)
        }
    }

    fun getReply() {
        replyGet.addSource(model.getReply(currentPage, pageSize, postId)) {
            if (it.code == 0) {
                val list = ArrayList<Entity3203.PostComment>()
                // A missing payload or list leaves the list empty, so a successful response can
                // still post an empty list.
                it.data?.apply { this.forumPostCommentList?.apply { list.addAll(this) } }
                totalPage = it.data?.pageTotal ?: 0
                replyGet.postValue(list)
            } else {
                // Observers receive null as the failure mark; the decrement means, for example,
                // that a failure at page 3 leaves currentPage at 2.
                replyGet.postValue(null)
                showToast(it.message)
                currentPage--
            }
        }
    }

    fun getScoreList(postId: Long) {
        scoreGet.addSource(model.getScoreList(postId)) {
            if (it.code == 0) {
                val map = ConcurrentHashMap<Long, String>()
                it.data?.apply {
                    // Each key is a post id whose value is parsed as a JSON array of ScoreBean.
                    // Entries join as "name:score;", with the unit suffix unless the score is a
                    // letter a to e in either case. For example, "B" and "85" give "u1:B;u2:85分;".
                    // A non-zero code posts nothing.
                    keySet().forEach { postId ->
                        val arr = GsonBuilder().serializeNulls().create().fromJson(this[postId], JsonArray::class.java)
                        var scoreStr = ""
                        arr?.forEach {
                            val bean = GsonBuilder().create().fromJson(it.toString(), Entity3205.ScoreBean::class.java)
                            scoreStr += "${bean.appUserName}:${bean.score}${if (bean.score?.equals("a", true) == true || bean.score?.equals("b", true) == true || bean.score?.equals("c", true) == true || bean.score?.equals("d", true) == true || bean.score?.equals("e", true) == true) "" else "分"};"
                        }
                        map[postId.toLong()] = scoreStr
                    }
                }
                scoreGet.postValue(map)
            }
        }
    }

    fun getIsScored(id: Long) {
        isScored.addSource(model.getIsScored(id)) {
            // True only when the request succeeded and the payload's isScore() is 1.
            isScored.postValue(it.code == 0 && it.data?.isScore() == 1)
        }
    }

    fun doScore(score: String, id: Long, scoreType: Any, type: Int) {
        submitScore.addSource(model.doScore(score, id, scoreType, type)) {
            submitScore.postValue(it.code == 0)
        }
    }

    fun postComment(content: String, postId: Long, type: Int) {
        commentReply.addSource(model.postComment(content, postId, type)) {
            commentReply.postValue(it.code == 0)
        }
    }

    fun postReply(trim: String) {
        // replyPost supplies the target comment id, author name and author id; when it is null,
        // Long.MAX_VALUE and an empty name are sent.
        commentReply.addSource(model.doReplay(trim, replyPost?.id ?: Long.MAX_VALUE, replyPost?.appUserName
                ?: "", replyPost?.appUserId ?: Long.MAX_VALUE)) {
            commentReply.postValue(it.code == 0)
        }
    }

    /*
     *       record voice
     */
    val recordState = MutableLiveData<RecordHelper.RecordState>()

    /**
     * RecordingThread counts in ticks of SLEEP, 100 ms each, so 50 ticks is 5 seconds.
     */
    var count = 0 // less than zero ,the work is stop

    var isRunning = false
    var isPause = false

    val showRecordingDialog = MutableLiveData<Boolean>()
    val voiceStrong = MutableLiveData<Int>()
    var recordThread: RecordingThread? = null

    val newPicComment = MutableLiveData<String>()
    val newVideoComment = MutableLiveData<String>()
    val newAudioComment = MutableLiveData<String>()


    /**
     * Resets the counter and display, but creates a thread only when none exists, so a call during
     * a running thread restarts its count from zero.
     */
    fun startRecord() {
        showRecordingDialog.postValue(true)
        count = 0
        isPause = false
        isRunning = true
        textCount.postValue("00'00\"")
        recordingColor.postValue(Color.WHITE)
        if (recordThread == null) {
            recordThread = RecordingThread()
            recordThread?.start()
        }
    }

    fun recording() {
        // Only clears the pause flag of a live thread; it never starts one.
        if (recordThread != null && recordThread!!.isAlive && count < MAX_MINUTES * 60 * 1000) {
            if (isPause) isPause = false
        }
    }

    fun pauseRecording() {
        isPause = true
    }

    /**
     * Clearing isRunning ends the thread's loop, interrupt cuts its sleep short, and nulling
     * recordThread lets the next startRecord create a new thread.
     */
    fun stopRecording() {
        isPause = false
        isRunning = false
        recordThread?.interrupt()
        recordThread = null
    }

    /**
     * Together these set the thread's limit at MAX_MINUTES * 60 * 10 = 3000 ticks of 100 ms, which
     * is five minutes.
     */
    val MAX_MINUTES = 5
    val SLEEP = 100.toLong()

    val textCount = MutableLiveData<String>()
    val recordingColor = MutableLiveData<Int>()

    //record thread
    inner class RecordingThread : Thread() {
        override fun run() {
            super.run()
            // Loops until 3000 ticks or until isRunning turns false; while paused it polls every
            // 50 ms without counting, and an interrupt ends that wait.
            while (count < MAX_MINUTES * 60 * 10 && isRunning) {
                while (isPause) try { sleep(SLEEP / 2) } catch (ignore: InterruptedException) { break }
                count++
                if (count % 10 == 0) {
                    // The label is rebuilt every 10 ticks as minutes and seconds, e.g. count 750
                    // gives 01'15".
                    textCount.postValue("${String.format("%02d", count / (10 * 60))}'${String.format("%02d", (count / 10) % 60)}\"")
                }
                // During the last 300 ticks (30 seconds) the color changes every 5 ticks: red on
                // multiples of 10 and white otherwise, e.g. white at 2705, red at 2710.
                if (MAX_MINUTES * 60 * 10 - count < 60 * 5) {
                    if (count % 5 == 0) {
                        if (count % 10 == 0) recordingColor.postValue(Color.RED)
                        else recordingColor.postValue(Color.WHITE)
                    }
                }
                // An interrupt during this sleep is swallowed; the loop then rechecks isRunning,
                // which stopRecording has already cleared.
                try {
                    sleep(SLEEP)
                } catch (ignore: Exception) {
                    //do nothing
                }
            }
            count = -1
        }
    }


    val hor = MediatorLiveData<Boolean>()

    fun setHorno(status: Int) {
        // The horno setter triggers this; true is posted on code 0.
        hor.addSource(model.hor(postId, status)) { hor.postValue(it.code == 0) }
    }

    fun deleteReply(id: Long, type: Int) {
        commentReply.addSource(model.deleteReply(id, type)) { commentReply.postValue(it.code == 0) }
    }
}
