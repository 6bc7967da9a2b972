/*
 * Runs the settings screen, where the user can log out, change the password with an SMS code,
 * clear the cache, view app info and check for updates. Clicks reach SettingEvent through data
 * binding, and each branch either opens a dialog or calls SettingViewModel. Results come back
 * through the view model's LiveData, whose observers in initViewModel show toasts or the update
 * dialog. A bound DownloadService is kept in download and used to download an update.
 * setDataBinding must run before initViewModel, and initViewModel before initView, because the
 * later steps use the lateinit fields the earlier ones set.
 */
package com.renrador.luoyiwangluo.activities.setting

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.IBinder
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.renrador.generalutils.CacheManager
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1104
import com.renrador.luoyiwangluo.databinding.ActivitySettingBinding
import com.renrador.luoyiwangluo.services.DownloadService
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.OnAction
import com.renrador.mvvm.tools.StatusBarFormat

class SettingActivity : BaseActivity() {

    lateinit var viewModel: SettingViewModel
    lateinit var dataBinding: ActivitySettingBinding

    /**
     * Undoes the bindService in initView with the same connect object, so the service connection
     * does not outlive the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        unbindService(connect)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_setting)

    }

    override fun initView() {
        // BIND_AUTO_CREATE starts DownloadService if it is not running. download stays null until
        // onServiceConnected fires.
        bindService(Intent(this, DownloadService::class.java), connect, BIND_AUTO_CREATE)
        // A null size leaves cacheSize untouched, so the label keeps whatever value the view model
        // already holds.
        val cacheSize = cm.getTotalCacheSize(context)
        if (cacheSize != null) {
            viewModel.cacheSize.postValue(cacheSize)
        }

    }

    /**
     * Bound to the layout as dataBinding.event. It works out which control was tapped by comparing
     * the view with the activity's views by identity, so a view outside those IDs does nothing.
     */
    inner class SettingEvent {
        fun onEvent(v: View) {
            if (v === findViewById<AppCompatImageView>(R.id.back)) {
                onBackPressed()
            } else if (v === findViewById<AppCompatTextView>(R.id.btn_logout)) {
                viewModel.showDialog(
                    DialogType.TWO,
                    "退出登录", "是否确认退出登录？\n退出登录将返回登陆页",
                    object : OnAction {
                        override fun onAction(type: Int) {
                            // Only callback type 1 acts. This screen is finished first, and then
                            // forceOfflineInfo on the app-wide view model is set so that other
                            // code can handle the logout.
                            if (type == 1) {
                                finish()
                                appViewModel.forceOfflineInfo.postValue(true)
                            }
                        }
                    }, false, false, "退出"
                )

            } else if (v === findViewById<AppCompatTextView>(R.id.setting_password)) {
                createChangePassWordDialog()
            } else if (v === findViewById<AppCompatTextView>(R.id.setting_clean_up)) {
                viewModel.showDialog(DialogType.TWO, "清除缓存", "是否清除缓存？", object : OnAction {
                    override fun onAction(type: Int) {
                        if (type == 1) {
                            cm.clearAllCache(context)
                            // The label is reset to "0" directly rather than measured again after
                            // clearing.
                            viewModel.cacheSize.postValue("0")
                        }
                    }

                })
            } else if (v === findViewById<AppCompatTextView>(R.id.setting_about_us)) {
                showAboutUsDialog()
            }
        }
    }


    override fun initViewModel() {
        viewModel = getViewModel(SettingViewModel::class.java)
        setViewModel(viewModel)
        // The view model and event handler are given to the binding here, so dataBinding must
        // already be set by setDataBinding.
        dataBinding.viewModel = viewModel
        dataBinding.event = SettingEvent()
        viewModel.veriGet.observe(this, {
            if (it) {
                viewModel.showToast("获取验证码成功，请耐心等待")
            }
        })
        viewModel.changeSuc.observe(this, {
            if (it) {
                viewModel.showToast("密码修改成功")
            }
        })
        // Three outcomes: null shows the "no update" toast, a bean with an empty apkUrl shows the
        // "already latest" toast, and a bean with a non-empty apkUrl opens the download dialog.
        viewModel.versionChecked.observe(this, {
            if (it != null) {
                if (!TextUtils.isEmpty(it.apkUrl)) {
                    showDownloadAndUpdataDialog(it)
                } else {
                    viewModel.showToast("已是最新版本")
                }
            } else {
                viewModel.showToast("无更新版本")
            }
        })
    }

    /**
     * Opened only from the versionChecked observer, so apkUrl is non-empty by the time this runs.
     */
    private fun showDownloadAndUpdataDialog(versionBean: Entity1104.AppVersionBean) {
        viewModel.showDialog(
            DialogType.TWO,
            "更新",
            "最新版本号为：" + versionBean.version + ",是否下载并更新？ ",
            object : OnAction {
                override fun onAction(type: Int) {
                    if (type == 1) {
                        // The notification builder and notification are stored on the application
                        // object before the download starts, where the download code can reach
                        // them.
                        LywlApplication.getInstance().notificationBuilder =
                            LywlApplication.getInstance().initDownloadNotification("下载更新")
                        LywlApplication.getInstance().notification =
                            LywlApplication.getInstance().notificationBuilder?.build()
                        // If the service has not connected yet, download is null and no task is
                        // added, but needDownloaded below is still posted.
                        download?.addDownloadTask(versionBean.apkUrl ?: "")
                        appViewModel.needDownloaded.postValue(versionBean.apkUrl)
                    }
                }
            }, false, false, "下载并安装", "取消"
        )
    }


    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        // Setting the lifecycle owner lets LiveData bound in the layout, such as cacheSize,
        // refresh the views while the activity is active.
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    /**
     * Set by connect once DownloadService is bound. It is null before that.
     */
    private var download: DownloadService? = null
    private fun showAboutUsDialog() {
        val dialogView =
            LayoutInflater.from(context).inflate(R.layout.dialog_about_us, null, false)
        val dialog = AlertDialog.Builder(context).apply {
            setTitle(getString(R.string.app_name))
            setView(dialogView)
            setCancelable(true)
            setPositiveButton("确定") { dialog, _ ->
                dialog.dismiss()
            }
        }.create()
        val builder: RequestBuilder<Drawable> =
            Glide.with(context)
                .load(R.mipmap.icon)
        builder.into(dialogView.findViewById<AppCompatImageView>(R.id.app_icon))
        dialogView.findViewById<AppCompatTextView>(R.id.app_version).apply {
            // Shows the installed package's versionName, read from PackageManager for this app's
            // own package.
            text = packageManager.getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS).versionName
        }
        // The check button starts checkVersion and closes the dialog. Its result comes back
        // through the versionChecked observer in initViewModel.
        dialogView.findViewById<AppCompatTextView>(R.id.btn_check).apply {
            setOnClickListener {
                viewModel.checkVersion()
                dialog.dismiss()
            }
        }
        dialog.show()
        // An AlertDialog's buttons exist only after show(), so the positive button is recoloured
        // here and not on the builder.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
            ContextCompat.getColor(
                context,
                R.color.colorPrimary
            )
        )
    }


    /**
     * Shared by initView and the clear-cache branch to measure and clear the cache.
     */
    val cm = CacheManager()

    private fun createChangePassWordDialog() {

        val dialogView =
            LayoutInflater.from(context).inflate(R.layout.dialog_change_password, null, false)
        // Length filters cap both password fields at 20 characters and the code field at 6. Longer
        // input is cut off as it is typed.
        dialogView.findViewById<AppCompatEditText>(R.id.input_ag_pass).apply {
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))
        }
        dialogView.findViewById<AppCompatEditText>(R.id.input_new_pass).apply {
            filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(20))
        }
        dialogView.findViewById<AppCompatEditText>(R.id.input_veri).apply {
            filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(6))
        }
        // Show the account's mobile number with its middle digits masked
        dialogView.findViewById<AppCompatTextView>(R.id.txv_account).apply {
            // For example "13912345678" becomes "139****5678". Characters 3 to 6 are replaced, so
            // the number must be at least 7 characters long. With no user or mobile, the fixed
            // literal is shown.
            text = (AppHolder.getCurrentUser()?.mobile ?: "12345678901").replaceRange(3, 7, "****")
        }

        // Sets the button's first state before the observer runs. Any non-zero value, including
        // null, disables it and shows the count, falling back to countMax when the value is null.
        if (viewModel.disCount.value != 0) {
            dialogView.findViewById<AppCompatTextView>(R.id.btn_get).apply {
                text = "(${viewModel.disCount.value ?: viewModel.countMax})s"
                isEnabled = false
                isClickable = false
            }
        } else {
            dialogView.findViewById<AppCompatTextView>(R.id.btn_get).apply {
                text = "获取验证码"
                isEnabled = true
                isClickable = true
            }
        }
        // A new observer is added each time the dialog opens. The dismiss listener below removes
        // it, so observers do not pile up across openings.
        viewModel.disCount.observe(this, {
            if (it != 0) {
                dialogView.findViewById<AppCompatTextView>(R.id.btn_get).apply {
                    text = "(${it})s"
                    isEnabled = false
                    isClickable = false
                }
            } else {
                dialogView.findViewById<AppCompatTextView>(R.id.btn_get).apply {
                    text = "获取验证码"
                    isEnabled = true
                    isClickable = true
                }
            }
        })
        // The countdown starts before the code request is sent, so the button is disabled at once
        // whatever the request's outcome.
        dialogView.findViewById<AppCompatTextView>(R.id.btn_get).apply {
            setOnClickListener {
                viewModel.startCount()
                viewModel.getVeri(AppHolder.getCurrentUser()?.mobile ?: "12345678901")
            }
        }
        val dialog = AlertDialog.Builder(context).apply {
            setView(dialogView)
            setTitle("更改密码")
            setCancelable(false)
            // removeObservers clears every observer this activity has on disCount, not only the
            // one added by this dialog.
            setOnDismissListener {
                viewModel.disCount.removeObservers(this@SettingActivity)
            }
            setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            setPositiveButton(R.string.ensure) { dialog, _ ->
                dialog.dismiss()
                // The dialog is dismissed before validation, so if the input is rejected the user
                // must open it again. The check requires a non-empty code, a non-empty
                // confirmation and matching new and confirm fields, which also makes the new
                // password non-empty.
                if (!TextUtils.isEmpty(dialogView.findViewById<AppCompatEditText>(R.id.input_veri).text.toString())
                    && !TextUtils.isEmpty(
                        dialogView.findViewById<AppCompatEditText>(R.id.input_ag_pass).text.toString()
                    )
                    && dialogView.findViewById<AppCompatEditText>(R.id.input_ag_pass).text.toString() == dialogView.findViewById<AppCompatEditText>(
                        R.id.input_new_pass
                    ).text.toString()
                ) {
                    viewModel.changePassword(
                        AppHolder.getCurrentUser()?.mobile ?: "12345678901",
                        dialogView.findViewById<AppCompatEditText>(R.id.input_new_pass).text.toString(),
                        dialogView.findViewById<AppCompatEditText>(R.id.input_veri).text.toString()
                    )
                } else {
                    viewModel.showToast("请认真填写内容")
                }
            }
        }.create()

        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
    }

    /**
     * Casts the binder to DownloadService.DownloadBinder to reach the service. On disconnect,
     * download is left as it was.
     */
    private val connect = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder) {
            download = (service as DownloadService.DownloadBinder).service
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }

    }

}
