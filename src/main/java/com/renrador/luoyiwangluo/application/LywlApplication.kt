/*
 * Sets up process-wide state when the app process starts. onCreate publishes the instance,
 * application context and ObjectBox store through the companion, builds directory paths under the
 * app's private files dir, then runs each SDK and service initializer in a fixed order. Other code
 * reads this state through the companion getters and the public fields, such as the concurrent
 * maps, the bound download service and the floating audio window. The download service arrives
 * later through a ServiceConnection, so its field is null until binding completes. The floating
 * audio player forwards its taps to the audio service's transport controls.
 */
package com.renrador.luoyiwangluo.application

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.NotificationCompat
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

import com.renrador.generalutils.LywlSpOperator
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.Entity1921
import com.renrador.luoyiwangluo.dataBeans.Entity2601
import com.renrador.luoyiwangluo.dataBeans.database.MyObjectBox
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheSource
import com.renrador.luoyiwangluo.services.MineDownloadService
import com.renrador.luoyiwangluo.services.audio.AudioPlayerService
import com.renrador.luoyiwangluo.services.audio.common.AudioServiceConnection
import com.renrador.luoyiwangluo.tools.CrashHandler
import com.renrador.network.uploader.UploaderManager
import com.renrador.selfview.CircleProgressPercent
import com.renrador.selfview.SmallViewWindow
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.tencent.imsdk.TIMLogListener
import com.tencent.imsdk.TIMSdkConfig
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig
import com.tencent.qcloud.tim.uikit.config.GeneralConfig
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs
import com.tencent.smtt.sdk.QbSdk
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.shareboard.ShareBoardConfig

import io.objectbox.BoxStore
import io.objectbox.android.AndroidObjectBrowser

import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager

class LywlApplication : MultiDexApplication() {

    /**
     * Absolute paths filled in by onCreate; each is empty until then, so reading them earlier
     * gives no usable location.
     */
    var downloadDir: String = ""
    var downloadDirPath2: String = ""
    var downloadDirPath: String = ""
    var downloadDirPath1: String = ""
    var album: String = ""

    var shareBoardConfig = ShareBoardConfig()
    /**
     * The property already produces a JVM getter named getShareBoardConfig, so this explicit
     * function needs a different JVM name to avoid a signature clash.
     */
    @JvmName("shareBoardConfigValue")
    fun getShareBoardConfig() = shareBoardConfig
    /**
     * Filled by initUMeng from manifest meta-data, each falling back to empty when the key is
     * absent.
     */
    var umId = ""
    var weibo = ""
    var weiboSecret = ""
    var wxKey = ""
    var wxSecret = ""

    companion object {
        private const val IM_SDK_APP_ID = 0

        /**
         * Each lateinit field here is assigned directly in onCreate; reading one before onCreate
         * runs throws UninitializedPropertyAccessException.
         */
        internal lateinit var appContext: Context
        private fun setAppContext(context: Context) {
            appContext = context
        }

        fun getAppContext(): Context {
            return appContext
        }

        internal lateinit var boxStore: BoxStore

        private fun setBoxStore(store: BoxStore) {
            boxStore = store
        }

        fun getBoxStore() = boxStore

        internal lateinit var instance: LywlApplication
        private fun setInstance(application: LywlApplication) {
            instance = application
        }

        fun getInstance(): LywlApplication {
            return instance
        }
    }

    //下载缓存资源
    val mediaMap = ConcurrentHashMap<String, Entity1921.AppResourceListItem>()
    val resourceMap = ConcurrentHashMap<String, Entity2601.ResourceListItem>()

    override fun onCreate() {
        super.onCreate()
        MultiDex.install(this)
        // The instance and context are set before any other step because later initializers read
        // appContext.
        instance = this
        appContext = applicationContext

        //初始化下载路径
        downloadDirPath = "${appContext.filesDir.absolutePath}/download" //下载路径
        downloadDirPath1 = "${appContext.filesDir.absolutePath}/download1"
        downloadDirPath2 = "${appContext.filesDir.absolutePath}/download2"
        downloadDir = "${appContext.filesDir.absolutePath}/cache"
        album = "${appContext.filesDir.absolutePath}/album" //相册

        val file = File(downloadDirPath)

        if (!file.exists())
        {
            file.mkdirs()
        }

        LywlSpOperator.getInstance().context = appContext

        // The store is built before the other initializers so code they start can open boxes
        // through getBoxStore.
        boxStore = MyObjectBox.builder().androidContext(this).build()
        AndroidObjectBrowser(boxStore).start(this)

        initIM() //初始化聊天
        createNotificationChannel() //声明通知渠道
        initOss() //OSS 上传
        initUMeng() //第三方分享
        initPlayer() //视频播放
        startDownloadService() //视频下载
        initSmallAudioPlayer() //音频播放
        initCrash() //程序崩溃日志收集
        // Order matters: notification channels exist before any builder targets the upload
        // channel, and the download service is bound after the player and upload setup.
        initTbsX5()
    }

    private fun initUMeng() {
        // Sharing is set up only when a UMeng id is present in the manifest meta-data; otherwise
        // none of the platform keys are read and shareBoardConfig keeps its defaults.
        umId = packageManager.getApplicationInfo(
            packageName,
            PackageManager.GET_META_DATA
        ).metaData.getString("umeng_id") ?: ""
        if (!TextUtils.isEmpty(umId)) {
            UMConfigure.init(
                this,
                packageManager.getApplicationInfo(
                    packageName,
                    PackageManager.GET_META_DATA
                ).metaData.getString("umeng_id"),
                "umeng",
                UMConfigure.DEVICE_TYPE_PHONE, ""
            )
            UMConfigure.setLogEnabled(true)

            val weiboKey = packageManager.getApplicationInfo(
                packageName,
                PackageManager.GET_META_DATA
            ).metaData.getString("weibo_key") ?: "k"
            //去掉最后一个字符
            weibo = weiboKey.removeRange(weiboKey.lastIndex, weiboKey.length)
            weiboSecret = packageManager.getApplicationInfo(
                packageName,
                PackageManager.GET_META_DATA
            ).metaData.getString("weibo_secret") ?: ""

            wxKey = packageManager.getApplicationInfo(
                packageName,
                PackageManager.GET_META_DATA
            ).metaData.getString("wx_key") ?: ""
            wxSecret = packageManager.getApplicationInfo(
                packageName,
                PackageManager.GET_META_DATA
            ).metaData.getString("wx_secret") ?: ""

            // Each platform is registered only when both its key and secret are non-empty.
            if (!TextUtils.isEmpty(weibo) && !TextUtils.isEmpty(weiboSecret)) {
                PlatformConfig.setSinaWeibo(weibo, weiboSecret, "http://sns.whalecloud.com")
            }
            if (!TextUtils.isEmpty(wxKey) && !TextUtils.isEmpty(wxSecret)) {
                PlatformConfig.setWeixin(wxKey, wxSecret)
            }
            // The board shows at the bottom with circular item backgrounds and a visible cancel
            // button; callers read it through getShareBoardConfig.
            shareBoardConfig.apply {
                setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM)
                setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR)
                setCancelButtonVisibility(true)
            }
        }
    }

    private fun initIM() {
        val config = TUIKitConfigs.getConfigs()
        val sdkConfig = TIMSdkConfig(IM_SDK_APP_ID)
        sdkConfig.logLevel = 5
        // The empty listener discards log lines the IM SDK passes to it.
        sdkConfig.logListener = object : TIMLogListener {
            override fun log(level: Int, tag: String?, msg: String?) {}
        }
        config.sdkConfig = sdkConfig
        val customFaceConfig = CustomFaceConfig()
        config.customFaceConfig = customFaceConfig
        val generalConfig = GeneralConfig()
        generalConfig.logLevel = Log.INFO
        // The IM kit caches under the download directory, in a tencent subfolder.
        generalConfig.appCacheDir = "$downloadDirPath/tencent"
        config.generalConfig = generalConfig
        TUIKit.init(this, IM_SDK_APP_ID, config)
    }

    internal var notification: Notification? = null

    internal var notificationBuilder: NotificationCompat.Builder? = null

    fun getNotificationBuilder(): NotificationCompat.Builder? {
        return notificationBuilder
    }

    fun setNotificationBuilder(notificationBuilder: NotificationCompat.Builder?) {
        this.notificationBuilder = notificationBuilder
    }

    fun getNotification(): Notification? {
        return notification
    }

    fun setNotification(notification: Notification?) {
        this.notification = notification
    }

    /**
     * Builds one map per channel, holding its id, name and description, and registers each one at
     * default importance; recreating an existing id does not change the importance the user has
     * set.
     */
    private fun createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = ArrayList<HashMap<String, String>>()
            manager.add(HashMap<String, String>().apply {
                put("name", getString(R.string.recordScreen))
                put("description", getString(R.string.recording))
                put("channel", AppHolder.ChannelType.RECORDING.id)
            })
            manager.add(HashMap<String, String>().apply {
                put("name", getString(R.string.upload))
                put("description", getString(R.string.upload))
                put("channel", AppHolder.ChannelType.UPLOAD.id)
            })
            val notificationManager =
                getSystemService(NotificationManager::class.java) as NotificationManager
            manager.forEach {
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val channel = NotificationChannel(
                    it["channel"],
                    it["name"],
                    importance
                ).apply {
                    description = it["description"]
                }
                notificationManager.createNotificationChannel(channel)
            }
        }
    }

    /**
     * Returns an unposted builder on the upload channel that starts at 0 of 100 with matching
     * text; the caller must update the progress and post it itself.
     */
    fun initDownloadNotification(title: String): NotificationCompat.Builder {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return NotificationCompat.Builder(
            appContext,
            AppHolder.ChannelType.UPLOAD.id
        )
            .setContentTitle(title)
            .setSmallIcon(R.mipmap.icon)
            .setDefaults(NotificationCompat.DEFAULT_SOUND)
            .setContentText("下载进度：0%")
            .setProgress(100, 0, false)
            .setAutoCancel(false)
    }

    private fun initOss() {
        // The uploader gets a record folder named oss_record under the private files directory.
        UploaderManager.getInstance().OSSBuilder(
            LywlApplication.getAppContext(),
            "${appContext.filesDir.absolutePath}/oss_record"
        )
    }

    private fun initPlayer() {
        //EXO模式
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        //exo缓存模式
        CacheFactory.setCacheManager(ExoPlayerCacheManager::class.java)
        //设置渲染模式
        GSYVideoType.setRenderType(1)
    } //视频播放初始化

    /*服务绑定*/
    private val connection = object : ServiceConnection {
        // The binder is cast to the service's own binder type, so this connection only fits
        // MineDownloadService; the main thread is started before the init thread.
        override fun onServiceConnected(p0: ComponentName?, service: IBinder?) {
            downloadService = (service as MineDownloadService.MineDownloadBinder).getService()
            downloadService?.startMainThread()
            downloadService?.startInitThread()
        }

        override fun onServiceDisconnected(p0: ComponentName?) {

        }
    }

    /*下载服务*/
    internal var downloadService: MineDownloadService? = null

    fun getDownloadService(): MineDownloadService? {
        return downloadService
    }

    fun setDownloadService(service: MineDownloadService?) {
        downloadService = service
    }

    /*资源下载列表*/
    val downloadMap = ConcurrentHashMap<String, CacheSource>()

    /*启动下载服务*/
    private fun startDownloadService() {
        // BIND_AUTO_CREATE creates the service if it is not running; the result arrives through
        // the connection above.
        bindService(
            Intent(this, MineDownloadService::class.java),
            connection,
            Context.BIND_AUTO_CREATE
        )
    }

    lateinit var windowView: SmallViewWindow
    lateinit var wm: WindowManager
    lateinit var layoutParams: WindowManager.LayoutParams

    private fun initSmallAudioPlayer() {
        // The view is inflated with no parent and is not added to the window manager here; it only
        // receives the manager and layout params for later use.
        windowView =
            LayoutInflater.from(this).inflate(R.layout.audio_player_small, null) as SmallViewWindow
        wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        layoutParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_MEDIA,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )

        windowView.setWm(wm)
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        // x starts at the full screen width, so the window begins at the right edge; y sits 100 px
        // above mid-height, e.g. a 1920 px tall screen gives 960 - 100 = 860.
        layoutParams.x = dm.widthPixels    //初始时靠右显示，加数值向右移动，减数值向左移动
        layoutParams.y = (dm.heightPixels * 0.5 - 100).toInt()    //初始时位于屏幕中部偏上，加数值向下移动，减数值向上移动
        windowView.setWmParams(layoutParams)

        windowView.findViewById<CircleProgressPercent>(R.id.pause)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val view = v as CircleProgressPercent
                    // State 1 pauses playback and state 2 resumes it; any other state skips to the
                    // first item in the queue, and an exception from that call is ignored.
                    if (view.getState() == 1) {
                        AudioServiceConnection.getInstance(
                            getAppContext(),
                            ComponentName(getAppContext(), AudioPlayerService::class.java)
                        )
                            .transportControls.pause()
                    } else if (view.getState() == 2) {
                        AudioServiceConnection.getInstance(
                            getAppContext(),
                            ComponentName(getAppContext(), AudioPlayerService::class.java)
                        )
                            .transportControls.play()
                    } else {
                        try {
                            AudioServiceConnection.getInstance(
                                getAppContext(),
                                ComponentName(getAppContext(), AudioPlayerService::class.java)
                            ).skipToQueueItemFirst()
                        } catch (e: Exception) {
                        }
                    }
                }
            })

        windowView.findViewById<AppCompatImageView>(R.id.close)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    // Closing stops playback through the same shared audio connection used by the
                    // pause button.
                    AudioServiceConnection.getInstance(
                        getAppContext(),
                        ComponentName(getAppContext(), AudioPlayerService::class.java)
                    )
                        .transportControls.stop()
                }
            })
    }

    fun initCrash() {
        // Delegates to the shared CrashHandler instance, which onCreate calls near the end of
        // startup.
        CrashHandler.instance.init()
    }

    fun initTbsX5(){
        // Starts X5 environment setup with no callback, so completion is not reported here.
        QbSdk.initX5Environment(appContext,null)
    }
}
