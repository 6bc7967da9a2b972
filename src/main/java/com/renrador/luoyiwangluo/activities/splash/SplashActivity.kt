/*
 * Splash screen that sets up data binding and a status bar style from manifest meta-data, then
 * hands startup to SplashViewModel. It observes three boolean flags on the view model and calls
 * the matching step when each turns true, so the update check, ad check and page switch run one
 * after another. It also picks the closest reference screen shape for the ad request. On a
 * permission denial it offers a retry or the app settings page, and it re-checks permissions on
 * restart.
 */
package com.renrador.luoyiwangluo.activities.splash

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.databinding.ActivitySplashBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.OnAction
import com.renrador.mvvm.tools.StatusBarFormat
import kotlin.math.abs
import kotlin.math.min

/**
 * 闪屏页面
 */
class SplashActivity : BaseActivity() {
    /**
     * Both are lateinit, so setDataBinding must run before initViewModel writes into dataBinding,
     * and initViewModel must run before initView uses viewModel.
     */
    lateinit var viewModel: SplashViewModel
    lateinit var dataBinding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_splash)
    }

    /**
     * 准备DataBinding
     */
    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        dataBinding.lifecycleOwner = this
        val info = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        // A missing key reads as 0, which matches no branch and leaves statusBarFormat as
        // inherited from BaseActivity.
        when (info.metaData.getInt("statusBarType")) {
            1 -> {
                statusBarFormat = StatusBarFormat.IMAGE
            }
            2 -> {
                statusBarFormat = StatusBarFormat.IMAGE_DARK
            }
        }
    }

    /**
     * 准备ViewModel
     */
    override fun initViewModel() {
        viewModel = getViewModel(SplashViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = SplashEvent()
        // Each observer acts only on true, and the view model sets each flag only after the
        // previous step finishes.
        viewModel.needCheckUpdata.observe(this, Observer {
            if (it) {
                viewModel.doCheckUpdata()
            }
        })
        viewModel.needCheckAd.observe(this, Observer {
            if (it) {
                viewModel.doCheckAd()
            }
        })
        viewModel.needChangeActivity.observe(this, Observer {
            if (it) {
                viewModel.doChange()
            }
        })
    }

    /**
     * 准备View
     */
    override fun initView() {
        // screenType is read only in doCheckAd, which runs after the update check response, so
        // setting it after starting the permission check is early enough.
        viewModel.requestPermission()
        viewModel.screenType = findoutType()
    }

    /**
     * 按屏幕宽高比找出最接近的基准屏幕类型（整数运算）
     */
    private fun findoutType(): Int {
        val point = Point()
        windowManager.defaultDisplay.getRealSize(point)
        val tempWidth = point.x
        val tempHeight = point.y
        // Scales each reference width by the display's height/width ratio and keeps the reference
        // whose height differs least; multiplying before dividing keeps integer precision. For
        // 1080x2340, One gives |2208-2691|=483, Two |2436-2437|=1 and Three |2048-3328|=1280, so 2
        // is returned; on a tie the earlier option wins.
        val option1 = abs(BaseScreenType.One.height - BaseScreenType.One.width * tempHeight / tempWidth)
        val option2 = abs(BaseScreenType.Two.height - BaseScreenType.Two.width * tempHeight / tempWidth)
        val option3 = abs(BaseScreenType.Three.height - BaseScreenType.Three.width * tempHeight / tempWidth)
        return when (min(min(option1, option2), option3)) {
            option1 -> 1
            option2 -> 2
            option3 -> 3
            else -> 1
        }
    }

    /**
     * 申请权限回调
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is inspected; a grant restarts the check so SplashModel reports
        // the next missing permission, if any.
        if (requestCode == getRequestPermissionCode() && grantResults.isNotEmpty()) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On M and later, a false rationale after a denial means the user chose not to
                    // be asked again, so only the settings page can help; below M that route is
                    // always taken.
                    if (!shouldShowRequestPermissionRationale(permissions[0])) {
                        showPermissionDeniedAlways()
                    } else {
                        showPermissionRetry()
                    }
                } else {
                    showPermissionDeniedAlways()
                }
            } else {
                viewModel.requestPermission()
            }
        }
    }

    /**
     * 对没权限的方法进行提示，并尝试再次调起
     */
    private fun showPermissionRetry() {
        // Action 1 re-runs the permission check and 0 closes the splash screen.
        viewModel.showDialog(DialogType.TWO, "权限", "必要权限被禁止，是否重新申请？", object : OnAction {
            override fun onAction(type: Int) {
                when (type) {
                    1 -> {
                        viewModel.requestPermission()
                    }
                    0 -> {
                        finish()
                    }
                }
            }

        }, false, false, "重试", "退出")

    }

    /**
     * Re-checks on return, for instance from the settings page opened by
     * showPermissionDeniedAlways.
     */
    override fun onRestart() {
        super.onRestart()
        viewModel.requestPermission()
    }

    /**
     * 对没权限的方法进行提示，并进入应用信息页面
     */
    private fun showPermissionDeniedAlways() {
        viewModel.showDialog(DialogType.TWO, "权限", "必要权限被禁止,请前往“设置”进行权限分配", object : OnAction {
            override fun onAction(type: Int) {
                when (type) {
                    1 -> {
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        intent.data = Uri.parse("package:${LywlApplication.appContext.packageName}")
                        startActivity(intent)
                    }
                    0 -> {
                        finish()
                    }
                }
            }

        }, false, false, "前往设置", "退出")

    }

    inner class SplashEvent {
        fun onEvent(v: View) {
        }
    }

    /**
     * findoutType maps One, Two and Three to 1, 2 and 3.
     */
    enum class BaseScreenType(val width: Int, val height: Int) {
        One(1242, 2208),
        Two(1125, 2436),
        Three(1536, 2048)
    }
}
