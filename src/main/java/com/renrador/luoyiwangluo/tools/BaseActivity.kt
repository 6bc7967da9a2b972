/*
 * Gives every screen of the app shared behaviour driven by one AppViewModel. On creation each
 * activity registers itself and observes LiveData for forced logout, APK download progress,
 * metered-network warnings and requests to show the floating audio window. A url posted to
 * needDownloaded starts an ObjectBox query whose rows update notification 1 and, once finished,
 * start installation. The floating audio window is shown on resume and hidden on pause through the
 * AudioServiceConnection singleton, once overlay permission is granted. Request codes route
 * permission and settings results back to these flows.
 */
package com.renrador.luoyiwangluo.tools

import android.Manifest
import android.app.ActivityOptions
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import com.renrador.generalutils.LogerUtils
import com.renrador.generalutils.LywlSpOperator
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.AppViewModel
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.database.DownloadFile
import com.renrador.luoyiwangluo.dataBeans.database.DownloadFile_
import com.renrador.luoyiwangluo.services.audio.AudioPlayerService
import com.renrador.luoyiwangluo.services.audio.common.AudioServiceConnection
import com.renrador.luoyiwangluo.services.audio.common.NOTHING_PLAYING
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.OnAction
import com.tencent.qcloud.tim.uikit.component.CircleImageView
import io.objectbox.android.ObjectBoxLiveData
import java.io.File

/**
 * Subclasses inherit all observers and lifecycle hooks, so overrides must call super to keep
 * registration in onCreate paired with removal in onDestroy.
 */
abstract class BaseActivity : com.renrador.mvvm.BaseActivity() {
    lateinit var appViewModel: AppViewModel
    /**
     * Request codes tell apart results from the overlay settings screen, the install-permission
     * settings screen and the runtime overlay permission (alertRequest), so the three values must
     * stay distinct.
     */
    val overlay_permission_code = 6654
    val installApkRequst = 4433
    init {
        colorPrimary = R.color.colorPrimary
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The saved state is not forwarded, so the superclass restores nothing from it.
        super.onCreate(null)
        appViewModel = getViewModel(AppViewModel::class.java)
        // Registers this activity so that finishAll can close it; onDestroy unregisters it.
        appViewModel.addActivity(this)
        appViewModel.setTIM()
        // A true value closes every registered activity, forgets the current user and its stored
        // id, then opens Login as the root of a new task.
        appViewModel.forceOfflineInfo.observe(this, Observer {
            if (it) {
                appViewModel.finishAll()
                finish()
                AppHolder.currentUser = null
                LywlSpOperator.getInstance().clear("USER", "USER_ID")
                var intent = Intent(this, ACTIVITIES.Login.activity)
                // Assigning flags first replaces any existing ones before NEW_TASK is added;
                // together they clear the back stack, so Back cannot return to a logged-in screen.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        })

        // Each posted url starts a live ObjectBox query for DownloadFile rows with that url, so
        // every change to a matching row runs this block again and refreshes the single
        // notification.
        appViewModel.needDownloaded.observe(this, Observer<String> { url ->
            ObjectBoxLiveData<DownloadFile>(DownloadFile.box.query().equal(DownloadFile_.url, url).build()).observe(this, Observer<List<DownloadFile>> { list ->
                list.forEach {
                    // State 3 fills the bar to 100, makes the notification auto-cancel, attaches
                    // an install intent and then calls installApk for the same file.
                    if (it.state == 3) {
                        LywlApplication.instance.notificationBuilder?.setProgress(100, 100, false)?.setAutoCancel(true)
                        LywlApplication.instance.notificationBuilder?.setContentText("下载完成")
                        // The file path is built from the row's recordDir and id with a .jk
                        // suffix, the same path that is later passed to installApk.
                        var apkFile = File(it.recordDir + "/" + it.id + ".jk")
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // From Nougat on, a FileProvider content Uri with read and write grants
                        // replaces the file Uri; its authority must match the provider declared as
                        // packageName plus ".provider".
                        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.N) {
                            //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致,参数3 共享的文件
                            intent.setDataAndType(
                                FileProvider.getUriForFile(context,
                                    "$packageName.provider", apkFile),
                                "application/vnd.android.package-archive")
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)//添加这一句表示对目标应用临时授权该Uri所代表的文件
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val hasInstallPermission = packageManager.canRequestPackageInstalls()
                                if (!hasInstallPermission) {
                                    // Opens the unknown-sources settings screen, whose result
                                    // comes back in onActivityResult under installApkRequst.
                                    startInstallPermissionSettingActivity()
                                }
                            }
                        } else {
                            intent.setDataAndType(
                                Uri.fromFile(apkFile),
                                "application/vnd.android.package-archive"
                            )
                        }
                        // Tapping the notification launches the same install intent, using request
                        // code 0 and no PendingIntent flags.
                        LywlApplication.instance.notificationBuilder?.setContentIntent(PendingIntent.getActivity(context, 0, intent, 0))
                        LywlApplication.instance.notification = LywlApplication.instance.notificationBuilder?.build()
                        var manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        manager.notify(1, LywlApplication.instance.notification)

                        installApk(it.recordDir + "/" + it.id + ".jk")
                    } else {
                        // The percentage is downloaded*100/size in Long integer math, so 512 of
                        // 2048 bytes gives 25. A size of 0 shows 0 instead of dividing by zero,
                        // and the same value is shown in the text.
                        LywlApplication.instance.notificationBuilder?.setProgress(100, (if (it.size == 0L) {
                            0
                        } else {
                            it.downloaded * 100 / it.size
                        }).toInt(), false)
                        LywlApplication.instance.notificationBuilder?.setContentText("下载进度：${if (it.size == 0L) {
                            0
                        } else {
                            it.downloaded * 100 / it.size
                        }}%")
                        LywlApplication.instance.notification = LywlApplication.instance.notificationBuilder?.build()
                        var manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        manager.notify(1, LywlApplication.instance.notification)
                    }
                }
            })
        })

        // A true value opens a two-button dialog. Any action type other than 1 pauses every
        // download, and nothing happens if the download service is null.
        appViewModel.netWorkInfo.observe(this, Observer<Boolean>{
            if (it) {
                appViewModel.showDialog(DialogType.TWO, "网络", "当前网络不是Wi-Fi网络\n是否继续下载内容？", object : OnAction {
                    override fun onAction(type: Int) {
                        if (type != 1) {
                            LywlApplication.instance.downloadService?.pauseAll()
                        }
                    }
                }, false, false, "继续下载", "暂停下载")
            }
        })

        // Only true is acted on, so false leaves the window state as it is.
        appViewModel.showAudioWindow.observe(this, Observer<Boolean> {
            if (it) {
                showAudioWindow()
            }
        })
    }

    /**
     * onResume forwards this value as the show flag, so a subclass that sets it to false keeps the
     * floating window hidden while that subclass is in front.
     */
    var activityShow = true
    override fun onResume() {
        super.onResume()
        // windowView must already exist, because it is dereferenced with !!. Tapping the cover
        // opens the audio main screen with a scene transition, and onPause removes this listener.
        LywlApplication.instance.windowView!!.findViewById<CircleImageView>(R.id.cover).setOnClickListener {
            LogerUtils.e("是这里吗？" + System.currentTimeMillis())
            startActivity(Intent(this, ACTIVITIES.AudioMain.activity), ActivityOptions.makeSceneTransitionAnimation(this).toBundle())
        }
        // The window is asked to show only when something is playing.
        AudioServiceConnection.getInstance(LywlApplication.appContext, ComponentName(LywlApplication.appContext, AudioPlayerService::class.java)).apply {
            nowPlaying.value?.also {
                if (it != NOTHING_PLAYING) {
                    sendShowWindowCommand(activityShow)
                }
            }
        }
    }

    override fun onPause() {
        // The window is hidden only while something plays, and this happens before the cover
        // listener is cleared.
        AudioServiceConnection.getInstance(LywlApplication.appContext, ComponentName(LywlApplication.appContext, AudioPlayerService::class.java)).apply {
            nowPlaying.value?.also {
                if (it != NOTHING_PLAYING) {
                    sendShowWindowCommand(false)
                }
            }
        }
        LywlApplication.instance.windowView?.findViewById<CircleImageView>(R.id.cover)?.setOnClickListener(null)
        super.onPause()
    }

    /**
     * From M on, drawing overlays needs the settings permission, and from O on the shared layout
     * params must use TYPE_APPLICATION_OVERLAY. Older versions go through the runtime request
     * handled in onRequestPermissionsResult.
     */
    private fun showAudioWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LywlApplication.instance.layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            }
            requestDrawOverLays()
        }else{
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.SYSTEM_ALERT_WINDOW), alertRequest)
        }
    }

    val alertRequest = 7654
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == alertRequest) {
            // An empty result array, as when the request is interrupted, counts as denied.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AudioServiceConnection.getInstance(LywlApplication.appContext, ComponentName(LywlApplication.appContext, AudioPlayerService::class.java)).sendCanShowWindowCommand(true)
            } else {
                appViewModel.showToast("小窗权限申请失败")
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private fun requestDrawOverLays() {
        // If overlays are already allowed, the service is told at once. Otherwise this package's
        // settings page opens and the answer arrives in onActivityResult.
        if (! Settings.canDrawOverlays(this)) {
            startActivityForResult(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:$packageName")), overlay_permission_code)
        } else {
            AudioServiceConnection.getInstance(LywlApplication.appContext, ComponentName(LywlApplication.appContext, AudioPlayerService::class.java)).sendCanShowWindowCommand(true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reposting the current url runs the needDownloaded observer again, which retries
        // installation after the user returns from the settings screen.
        if (requestCode == installApkRequst) {
            appViewModel.needDownloaded.value?.also {
                appViewModel.needDownloaded.postValue(it)
            }
        } else if (requestCode == overlay_permission_code) {
            // The permission is checked again directly instead of relying on resultCode.
            if (! Settings.canDrawOverlays(this)){
                appViewModel.showToast("权限被拒绝，无法使用小窗口")
                AudioServiceConnection.getInstance(LywlApplication.appContext, ComponentName(LywlApplication.appContext, AudioPlayerService::class.java)).sendCanShowWindowCommand(false)
            } else {
                AudioServiceConnection.getInstance(LywlApplication.appContext, ComponentName(LywlApplication.appContext, AudioPlayerService::class.java)).sendCanShowWindowCommand(true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        appViewModel.removeActivity(this)
    }

    /**
     * Builds a view intent for the APK at path, starts the package installer and then finishes
     * this activity.
     */
    fun installApk(path: String) {
        var apkFile = File(path)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.N) {
            //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致,参数3 共享的文件
            intent.setDataAndType(
                FileProvider.getUriForFile(context,
                    "$packageName.provider", apkFile),
                "application/vnd.android.package-archive")
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)//添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val hasInstallPermission = packageManager.canRequestPackageInstalls()
                if (!hasInstallPermission) {
                    startInstallPermissionSettingActivity()
                    // Returns without launching. Installation resumes through onActivityResult
                    // once the user comes back.
                    return
                }
            }
        } else {
            intent.setDataAndType(
                Uri.fromFile(apkFile),
                "application/vnd.android.package-archive"
            )
        }
        // Starts the installer only if some activity can handle the intent, because startActivity
        // would otherwise throw ActivityNotFoundException. If none can, nothing happens.
        val resList = packageManager.queryIntentActivities(intent, 0)
        if (resList.size > 0) {
            startActivity(intent)
            finish()
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    fun startInstallPermissionSettingActivity() {
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivityForResult(intent, installApkRequst)
    }
}
