/*
 * Plays a video passed through the launching intent with a GSY video player, and prefers a locally
 * recorded copy when the cache database holds an entry with state 2 for the same URL. initView
 * sets up the player and an orientation listener only when the intent has extras, then starts
 * playback by simulating a click on the start button. The screenType field, shared with the
 * listener, remembers whether a sideways tilt has already triggered fullscreen. onResume and
 * onPause enable or disable that listener and resume or pause the video, while back and destroy
 * release the player.
 */
package com.renrador.luoyiwangluo.activities.liveVideoPlayer

import android.content.res.Configuration
import android.graphics.Color
import android.hardware.SensorManager
import android.os.Bundle
import android.view.OrientationEventListener
import android.view.View

import androidx.databinding.DataBindingUtil

import com.renrador.generalutils.LogerUtils
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheBean
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheBean_
import com.renrador.luoyiwangluo.databinding.ActivityLiveVideoPlayerBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.mvvm.tools.StatusBarFormat
import com.renrador.mvvm.tools.StatusBarUtils
import com.shuyu.gsyvideoplayer.GSYVideoManager
import kotlinx.android.synthetic.main.activity_live_video_player.*

class LiveVideoPlayerActivity : BaseActivity() {


    private lateinit var dataBinding: ActivityLiveVideoPlayerBinding

    private lateinit var viewModel: LiveVideoPlayerViewModel

    override fun initViewModel() {
        viewModel = getViewModel(LiveVideoPlayerViewModel::class.java)
        this.setViewModel(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_live_video_player)
    }

    private lateinit var orientationListener: OrientationEventListener

    override fun initView() {
        val bundle = intent.extras
        if (bundle != null) {
            // Tilting into either sideways band (45–135 or 225–315 degrees) clicks the fullscreen
            // button once. For example, a reading of 90 sets screenType to 1, and a later 100 does
            // nothing until an upright reading resets screenType to 0.
            orientationListener = object : OrientationEventListener(this@LiveVideoPlayerActivity, SensorManager.SENSOR_DELAY_GAME) {
                override fun onOrientationChanged(orientation: Int) {
                    if ((orientation in 45..135) || (orientation in 225..315)) {
                        //当为横竖方向的时候才会生效
                        if (screenType == 0) {
                            //未旋转
                            screenType = 1
                            gsy_video.fullscreenButton.performClick()
                        }
                    } else {
                        if (screenType == 1) {
                            //未旋转
                            screenType = 0
                        }
                    }

                }
            }
            gsy_video.backButton.visibility = View.VISIBLE
            gsy_video.titleTextView.visibility = View.VISIBLE
            gsy_video.setIsTouchWiget(true)
            //横屏时自动旋转
            gsy_video.isRotateViewAuto = true
            gsy_video.setLockLand(false)
            gsy_video.isAutoFullWithSize = false
            gsy_video.setShowFullAnimation(false)//不需要动画
            gsy_video.setNeedLockFull(true)
            gsy_video.setNeedShowWifiTip(true)

            gsy_video.backButton.setOnClickListener { onBackPressed() }
            // Replaces the button's default action so that fullscreen opens through
            // startWindowFullscreen with this activity.
            gsy_video.fullscreenButton.setOnClickListener {
                gsy_video.startWindowFullscreen(this@LiveVideoPlayerActivity , true , true)
            }
            LogerUtils.e("url = ${bundle.getString("url")}")
            // Only the first entry of a comma-separated url extra is played; for example,
            // "a.mp4,b.mp4" yields "a.mp4".
            val url = bundle.getString("url")?.split(",")?.first()
            // Long.MAX_VALUE stands for a missing id, and the local cache is consulted only when a
            // real id is present.
            val id = bundle.getLong("id" , Long.MAX_VALUE)
            if(url != null){
                if(id != Long.MAX_VALUE){
                    //查询本地的数据库
                    val ret = CacheBean.getBox().query().equal(CacheBean_.url , url).and().equal(CacheBean_.state , 2).build().find()
                    if(ret.isEmpty()){
                        //没有
                        LogerUtils.e("这里开始播放！！！！")
                        gsy_video.setUp(url, false , bundle.getString("title" , ""))
                    }else{
                        //有的话
                        gsy_video.setUp(ret[0].recordUri, false , bundle.getString("title" , ""))
                    }
                }else{
                    gsy_video.setUp(url, false , bundle.getString("title" , ""))
                }
            }
            // Runs even when url is null, in which case setUp was never called for this launch.
            gsy_video.startButton.performClick()
        }
    }

    // 0 means the orientation listener has not switched to fullscreen, and 1 means it has.
    var screenType = 0
    /**
     * DataBindingUtil.setContentView
     */
    override fun setDataBinding(layoutResID: Int) {
        // Makes the layout the content view and sets the activity as the binding's lifecycle
        // owner, so LiveData-backed bindings update; the status bar is then made dark-themed on
        // black.
        dataBinding = DataBindingUtil.setContentView(this@LiveVideoPlayerActivity , layoutResID)
        dataBinding.lifecycleOwner = this
        StatusBarUtils.setStatusBarDarkThem(this@LiveVideoPlayerActivity , true)
        statusBarFormat = StatusBarFormat.DARK
        StatusBarUtils.setStatusBarColor(this@LiveVideoPlayerActivity , Color.BLACK)
    }

    override fun onBackPressed() {
        // Detaches the player's callbacks and releases it before the activity finishes.
        gsy_video.setVideoAllCallBack(null)
        gsy_video.release()
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every GSY player after the activity is torn down.
        GSYVideoManager.releaseAllVideos()
    }

    override fun onResume() {
        super.onResume()
        gsy_video.onVideoResume()
        // orientationListener is created only when the intent has extras; without extras nothing is
        // enabled.
        if(!::orientationListener.isInitialized) return
        // Enables listening only on devices that can report orientation.
        if(orientationListener.canDetectOrientation()){
            orientationListener.enable()
        }else{
            orientationListener.disable()
        }
    }

    override fun onPause() {
        super.onPause()
        gsy_video.onVideoPause()
        if(::orientationListener.isInitialized) orientationListener.disable()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }
}
