/*
 * Plays a forum video passed in through intent extras and lets a qualifying user score it.
 * onCreate sets up the data-bound layout. initView parses the "data" and "url" extras, configures
 * and starts the gsy_video player, and builds an orientation listener that forces fullscreen when
 * the device is turned sideways. initView uses viewModel, so initViewModel must have run before
 * it. Scoring goes from the score view to getIsScored, then the isScored observer, then
 * showScoreDialog and doScore; submitScore then reloads the score list, whose result updates
 * titleText.
 */
package com.renrador.luoyiwangluo.activities.forumVideoPlayer

import android.content.res.Configuration
import android.graphics.Color
import android.hardware.SensorManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.gson.GsonBuilder
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.dataBeans.Entity3201
import com.renrador.luoyiwangluo.databinding.ActivityForumVideoPlayerBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.GradeAdapter
import com.renrador.luoyiwangluo.tools.adapter.GradeAdapterBean
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.OnAction
import com.renrador.mvvm.tools.StatusBarFormat
import com.renrador.mvvm.tools.StatusBarUtils
import com.renrador.selfview.LinnerIndicator
import com.renrador.selfview.ScoreImageView
import com.renrador.selfview.ScoreLayoutType
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import kotlinx.android.synthetic.main.activity_forum_video_player.*

class ForumVideoPlayerActivity : BaseActivity() {
    private lateinit var dataBinding: ActivityForumVideoPlayerBinding
    private lateinit var viewModel: ForumVideoPlayerViewModel
    private lateinit var orientationListener: OrientationEventListener

    // 0 means the listener treats the screen as portrait and 1 means it has already forced
    // fullscreen. Because it only returns to 0 once the device is back in portrait, fullscreen is
    // triggered once per turn to landscape, not on every sensor event.
    var screenType: Int = 0

    // The score picked in the dialog, shared by both pagers' callbacks and the ensure button.
    // Number scores are stored as decimal text and level scores as a single character. Null means
    // nothing is selected, and the ensure button then refuses to submit.
    var recordScore: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_forum_video_player)
    }

    override fun initView() {
        intent.extras?.apply {
            // A missing "data" extra is parsed as "{}", which Gson turns into a ForumData whose
            // fields keep their defaults, so the later content?.video?.id lookups fall back to
            // Long.MAX_VALUE.
            val strData = getString("data") ?: "{}"
            viewModel.setData(
                GsonBuilder().create().fromJson(
                    strData,
                    Entity3201.ForumData::class.java
                )
            )

            orientationListener = object : OrientationEventListener(
                this@ForumVideoPlayerActivity,
                SensorManager.SENSOR_DELAY_GAME
            ) {
                override fun onOrientationChanged(orientation: Int) {
                    // Angles from 45 to 135 and from 225 to 315 degrees count as landscape. For
                    // example, 90 enters this branch, while 10 or 350 does not. An unknown
                    // orientation (-1) also falls to the else branch.
                    if ((orientation in 45..135) || (orientation in 225..315)) {
                        //横屏
                        if (screenType == 0) {
                            screenType = 1
                            // Simulates a tap so the custom fullscreen listener set below runs,
                            // rather than the player's default handler.
                            gsy_video.fullscreenButton.performClick()
                        }
                    } else {
                        if (screenType == 1) {
                            screenType = 0
                        }
                    }
                }

            }

            // The player's own back button and title are hidden. Going back is handled by img_back
            // through VideoEvent and by onBackPressed.
            gsy_video.backButton.visibility = View.GONE
            gsy_video.titleTextView.visibility = View.GONE
            gsy_video.setIsTouchWiget(true)
            gsy_video.setRotateViewAuto(true)
            gsy_video.setLockLand(false)
            gsy_video.setAutoFullWithSize(false)
            gsy_video.setShowFullAnimation(false)
            gsy_video.setNeedLockFull(true)
            gsy_video.setNeedShowWifiTip(true)

            // Replaces the player's fullscreen handler so every fullscreen entry, whether tapped
            // or forced by the orientation listener, goes through startWindowFullscreen with this
            // activity.
            gsy_video.fullscreenButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    //直接横屏
                    gsy_video.startWindowFullscreen(this@ForumVideoPlayerActivity, true, true)
                }

            })


            // The "url" extra may hold a comma-separated list, and only the first entry is played.
            // A value with no comma splits into one element, so the whole string is used.
            gsy_video.setUp(getString("url")?.split(",")?.first(), false, "")
            //开始播放
            gsy_video.startButton.performClick()

            viewModel.getScoreList()
            // The score entry is shown only when the item's isScore() is 1 and the current user's
            // roleType is 2. With no logged-in user the role counts as 0, so the entry stays
            // hidden.
            viewModel.showScore.postValue(
                if (viewModel.getData().isScore() == 1
                    && (AppHolder.currentUser?.roleType ?: 0) == 2
                ) DataBinding.Visible.Visible else DataBinding.Visible.Gone
            )
        }
    }

    override fun initViewModel() {
        viewModel = getViewModel(ForumVideoPlayerViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = VideoEvent()

        // scoreGet maps video ids to display text. The entry for the current video, looked up with
        // Long.MAX_VALUE when there is no id, becomes the title.
        viewModel.scoreGet.observe(this, Observer {
            viewModel.titleText.postValue(
                it[viewModel.getData().content?.video?.id ?: Long.MAX_VALUE]
            )
        })

        // true means the user already scored this video. A confirm dialog then opens the score
        // dialog only on action type 1, passing true so doScore is told this is a change. false
        // opens the dialog directly with isNeedChange false.
        viewModel.isScored().observe(this, Observer {
            if (it) {
                viewModel.showDialog(DialogType.TWO,
                    "修改评分",
                    "您已为当前作品评分\n是否重新评分？",
                    object : OnAction {
                        override fun onAction(type: Int) {
                            when (type) {
                                1 -> {
                                    showScoreDialog(it)
                                }
                            }
                        }
                    }, false, false, "重新评分"
                )
            } else {
                showScoreDialog(it)
            }
        })

        // After a successful submit the list is fetched again, so the scoreGet observer refreshes
        // the title with the new score.
        viewModel.submitScore.observe(this, Observer {
            if (it) viewModel.getScoreList()
        })
    }

    // Builds a new dialog on each call. scoreType is local to that dialog, while recordScore is
    // the activity field, so a selection left over from an earlier dialog is cleared by the
    // default mode click at the end.
    fun showScoreDialog(isNeedChange: Boolean) {
        var scoreType = ScoreLayoutType.NUMBER

        val dialogView: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_grade, null, false)

        val dialog: AlertDialog = AlertDialog.Builder(context).setView(dialogView).create()

        dialogView.findViewById<ViewPager>(R.id.grade_container_char).apply {
            this.adapter = GradeAdapter(this@ForumVideoPlayerActivity.context, object : ScoreImageView.OnScoreClicked {
                override fun onScoreClicked(score: Int) {
                    if (score > 100) {
                        // Level scores arrive offset by 100, and the remainder is used as a
                        // character code. For example, 165 gives code 65, which becomes "A".
                        // Values of 100 or less from this pager are ignored.
                        recordScore = (score - 100).toChar().toString()
                    }
                }

                override fun onScoreRemoved() {
                    recordScore = null
                }

            })
        }

        dialogView.findViewById<ViewPager>(R.id.grade_container_number).apply {
            this.adapter = GradeAdapter(this@ForumVideoPlayerActivity.context, object : ScoreImageView.OnScoreClicked {
                override fun onScoreClicked(score: Int) {
                    // The number pager only accepts values up to 100, stored as decimal text such
                    // as "85".
                    if (score <= 100) {
                        recordScore = score.toString()
                    }
                }

                override fun onScoreRemoved() {
                    recordScore = null
                }

            })
        }.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // The indicator is only moved while visible. In level mode it is INVISIBLE, so page
            // changes leave it untouched.
            override fun onPageSelected(position: Int) {
                // indicator
                if (dialogView.findViewById<LinnerIndicator>(R.id.grade_indicator).visibility == View.VISIBLE) {
                    dialogView.findViewById<LinnerIndicator>(R.id.grade_indicator)
                        .setSelected(position)
                }
            }

        })

        // Five number pages, indexed 0 to 4, which matches the indicator count of 5 set below.
        val item1 = GradeAdapterBean(0)
        val item2 = GradeAdapterBean(1)
        val item3 = GradeAdapterBean(2)
        val item4 = GradeAdapterBean(3)
        val item5 = GradeAdapterBean(4)

        (dialogView.findViewById<ViewPager>(R.id.grade_container_number).adapter as GradeAdapter).apply {
            this.dataList.clear()
            this.dataList.add(item1)
            this.dataList.add(item2)
            this.dataList.add(item3)
            this.dataList.add(item4)
            this.dataList.add(item5)
            notifyDataSetChanged()
        }

        dialogView.findViewById<LinnerIndicator>(R.id.grade_indicator).setCount(5)
        dialogView.findViewById<LinnerIndicator>(R.id.grade_indicator).layoutParams.apply {
            // LayoutParams width is in pixels, so the indicator is 200 px wide whatever the screen
            // density.
            this.width = 200
        }
        dialogView.findViewById<LinnerIndicator>(R.id.grade_indicator)
            .setDefault(ContextCompat.getColor(context, R.color.text_color_gray))
        dialogView.findViewById<LinnerIndicator>(R.id.grade_indicator)
            .setFill(ContextCompat.getColor(context, R.color.colorPrimary))


        (dialogView.findViewById<ViewPager>(R.id.grade_container_char).adapter as GradeAdapter).apply {
            this.dataList.clear()
            // The level pager holds a single page, with index 5.
            this.dataList.add(GradeAdapterBean(5))
            notifyDataSetChanged()
        }


        dialogView.findViewById<AppCompatTextView>(R.id.grade_number).setOnClickListener {
            // Switching to number mode discards any level score so it can't be submitted under the
            // wrong type. The level handler below does the same in reverse.
            recordScore = null
            dialogView.findViewById<LinnerIndicator>(R.id.grade_indicator).visibility = View.VISIBLE
            dialogView.findViewById<ViewPager>(R.id.grade_container_number).visibility =
                View.VISIBLE
            dialogView.findViewById<ViewPager>(R.id.grade_container_char).visibility = View.GONE
            scoreType = ScoreLayoutType.NUMBER
            dialogView.findViewById<AppCompatTextView>(R.id.grade_number)
                .setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorPrimary
                    )
                )
            dialogView.findViewById<AppCompatTextView>(R.id.grade_level)
                .setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.text_color_gray
                    )
                )
        }
        dialogView.findViewById<AppCompatTextView>(R.id.grade_level).setOnClickListener {
            recordScore = null
            scoreType = ScoreLayoutType.CHAR
            // INVISIBLE rather than GONE keeps the indicator's space in the layout, so the dialog
            // doesn't shift height when switching modes.
            dialogView.findViewById<LinnerIndicator>(R.id.grade_indicator).visibility =
                View.INVISIBLE
            dialogView.findViewById<ViewPager>(R.id.grade_container_char).visibility = View.VISIBLE
            dialogView.findViewById<ViewPager>(R.id.grade_container_number).visibility = View.GONE
            dialogView.findViewById<AppCompatTextView>(R.id.grade_number)
                .setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.text_color_gray
                    )
                )
            dialogView.findViewById<AppCompatTextView>(R.id.grade_level)
                .setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorPrimary
                    )
                )
        }
        // Submits only when something is selected, then dismisses. The type sent is 2 for level
        // and 1 for number, and the last argument is 1 when re-scoring and 0 otherwise.
        dialogView.findViewById<AppCompatTextView>(R.id.dialog_ensure).setOnClickListener {
            if (recordScore != null) {
                dialog.dismiss()
                viewModel.doScore(
                    recordScore!!,
                    viewModel.getData().content?.video?.id ?: Long.MAX_VALUE,
                    when (scoreType) {
                        ScoreLayoutType.CHAR -> 2
                        ScoreLayoutType.NUMBER -> 1
                    }, if (isNeedChange) 1 else 0
                )
            } else {
                viewModel.showToast("请选择评分！！")
            }
        }

        dialogView.findViewById<AppCompatTextView>(R.id.dialog_cancel).setOnClickListener {
            //取消
            dialog.dismiss()
        }
        // The dialog is shown first and then number mode is clicked, which resets recordScore,
        // highlights the number tab and shows the number pager as the default state.
        dialog.show()

        // default to number scoring
        dialogView.findViewById<AppCompatTextView>(R.id.grade_number).performClick()

    }

    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        dataBinding.lifecycleOwner = this
        StatusBarUtils.setStatusBarDarkThem(this, true)
        setStatusBarFormat(StatusBarFormat.DARK)
        StatusBarUtils.setStatusBarColor(this, Color.BLACK)
    }

    // If the player is in window fullscreen, back only leaves fullscreen and the activity stays
    // open. Otherwise callbacks are cleared before release, so no player events reach this
    // activity while it finishes.
    override fun onBackPressed() {
        //先返回正常状态
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        //释放所有
        gsy_video.setVideoAllCallBack(null)
        gsy_video.release()
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every video held by the shared GSYVideoManager, not only this player.
        GSYVideoManager.releaseAllVideos()
    }

    override fun onResume() {
        super.onResume()
        gsy_video.onVideoResume()
        // The listener is enabled only when the device can report orientation, so auto-fullscreen
        // simply doesn't happen on devices without a suitable sensor.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable()
        } else {
            orientationListener.disable()
        }
    }

    override fun onPause() {
        super.onPause()
        gsy_video.onVideoPause()
        // Disabled while paused so rotating a backgrounded device can't trigger fullscreen.
        orientationListener.disable()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    // Set as the binding's event handler and called with the clicked view, which is matched by
    // identity against the synthetic img_back and score views.
    inner class VideoEvent {
        fun onEvent(v: View) {
            when (v) {
                img_back -> {
                    onBackPressed()
                }
                score -> {
                    // Asks the view model whether this video is already scored. The answer arrives
                    // through the isScored observer, which opens the dialog.
                    viewModel.getIsScored(viewModel.getData().content?.video?.id ?: Long.MAX_VALUE)
                }
            }
        }
    }
}
