/*
 * Runs the splash startup as a chain of steps. Each step posts a Step progress value and then sets
 * a MediatorLiveData flag that the activity observes to call the next step. The order is
 * permission check, device id and user refresh, update check, ad check, then the page switch. Each
 * network step sets its flag whatever the response code, and the results are cached in
 * LywlSpOperator.
 */
package com.renrador.luoyiwangluo.activities.splash

import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renrador.generalutils.LywlSpOperator
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.dataBeans.database.User
import com.renrador.mvvm.BaseViewModel
import java.util.UUID

//闪屏页VM
class SplashViewModel : BaseViewModel() {
    /**
     * Stays -1 until the activity's initView sets it.
     */
    var screenType = -1
    val model = SplashModel(this)
    val step = MutableLiveData<Step>().apply {
        this.postValue(Step("未开始", 0))
    }
    /**
     * The network LiveData is added as a source, so its observer runs only while the activity
     * observes the flag.
     */
    val needCheckUpdata = MediatorLiveData<Boolean>()
    val needCheckAd = MediatorLiveData<Boolean>()
    val needChangeActivity = MediatorLiveData<Boolean>()

    /**
     * 申请权限
     */
    fun requestPermission() {
        step.postValue(Step("加载权限信息", 0))
        // Continues only when every permission is granted; otherwise the activity calls this again
        // after the user responds.
        if (model.checkAppPermission()) {
            initEnvironment()
        }
    }

    /**
     * 初始化环境部署
     */
    private fun initEnvironment() {
        // Creates a device id once, a random UUID without hyphens, kept across launches.
        if (TextUtils.isEmpty(LywlSpOperator.getInstance().getData(String::class.java, "DEVICE", "DEVICE_IMSI"))) {
            LywlSpOperator.getInstance().write("DEVICE", "DEVICE_IMSI", UUID.randomUUID().toString().replace("-", ""))
        }
        step.postValue(Step("加载当前用户信息", 25))

        // The elvis branch runs only when no user id is stored, because both inner branches end in
        // Unit, not null.
        LywlSpOperator.getInstance().getData(Long::class.java, "USER", "USER_ID")?.let {
            val user = User.box.get(it)
            if (user != null) {
                AppHolder.currentUser = user
                // Code 0 with data merges it into the current user; code 0 without data, or any
                // code but 404, drops the user, with a toast in the latter case; 404 keeps the
                // cached user.
                needCheckUpdata.addSource(model.doLoginToken(), Observer{
                    when (it.code) {
                        0 -> {
                            val data = it.data
                            if (data != null) {
                                AppHolder.currentUser?.setAll(data)
                                needCheckUpdata.value = true
                            } else {
                                AppHolder.currentUser = null
                                needCheckUpdata.value = true
                            }
                        }
                        404 -> {
                            needCheckUpdata.value = true
                        }
                        else -> {
                            AppHolder.currentUser = null
                            showToast(it.message)
                            needCheckUpdata.value = true
                        }
                    }
                })
            } else {
                AppHolder.currentUser = null
                needCheckUpdata.postValue(true)
            }
        } ?: apply {
            AppHolder.currentUser = null
            needCheckUpdata.postValue(true)
        }
    }

    /**
     * 检查更新
     */
    fun doCheckUpdata() {
        step.postValue(Step("检查更新", 50))
        needCheckAd.addSource(model.checkUpdata(), Observer{
            when (it.code) {
                0 -> {
                    val data = it.data
                    if (data != null) {
                        // Null fields are written as empty strings; missing version info, null
                        // data or any code but 404 clears APK_URL only, and 404 leaves both
                        // entries as they were.
                        data.appVersion?.let { version ->
                            LywlSpOperator.getInstance().write("APK", "APK_URL", version.apkUrl ?: "")
                            LywlSpOperator.getInstance().write("APK", "APK_VERSION", version.version ?: "")
                        } ?: apply {
                            //版本更新总pass
                            LywlSpOperator.getInstance().clear("APK", "APK_URL")
                        }
                    } else {  //数据为空
                        LywlSpOperator.getInstance().clear("APK", "APK_URL")
                    }
                }
                404 -> {
                }
                else -> {
                    LywlSpOperator.getInstance().clear("APK", "APK_URL")
                }
            }
            needCheckAd.postValue(true)
        })
    }

    /**
     * 检查广告
     */
    fun doCheckAd() {
        step.postValue(Step("检查其他信息", 75))
        needChangeActivity.addSource(model.checkAd(screenType), Observer{
            // Only code 0 with a non-empty url stores AD_ID; code 0 without one clears it, and
            // other codes keep the old value.
            when (it.code) {
                0 -> {
                    val data = it.data
                    if (data != null) {
                        data.url?.let { url ->
                            if (!TextUtils.isEmpty(url)) {
                                LywlSpOperator.getInstance().write("AD", "AD_ID", url)
                            } else {  //数据为空
                                LywlSpOperator.getInstance().clear("AD", "AD_ID")
                            }
                        } ?: apply {
                            LywlSpOperator.getInstance().clear("AD", "AD_ID")
                        }
                    } else {  //数据为空
                        LywlSpOperator.getInstance().clear("AD", "AD_ID")
                    }
                }
            }
            needChangeActivity.postValue(true)
        })
    }

    /**
     * 切换页面
     */
    fun doChange() {
        step.postValue(Step("加载完成", 100))
        changeActivity(ACTIVITIES.AD.activity, null, true)
    }

    /**
     * Progress label and percentage; the sequence posts 0, 25, 50, 75 and 100.
     */
    inner class Step(val step: String, val percent: Int)
}
