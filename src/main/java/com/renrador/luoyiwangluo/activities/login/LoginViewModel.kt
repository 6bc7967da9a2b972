/*
 * Holds the login screen's state: password or SMS-code mode, whether login is enabled, the code
 * button's text and countdown, and the login result. Every value is set with postValue, so it
 * reaches observers later on the main thread. LoginModel returns LiveData responses, which
 * variSucc and loginSuc pick up with addSource. A successful login stores the user, starts IM
 * login, and then posts either loginSuc or needBindSchool.
 */
package com.renrador.luoyiwangluo.activities.login

import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.renrador.encryption.MD5Utils
import com.renrador.generalutils.LywlSpOperator
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1203
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.dataBeans.database.User
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils
import com.renrador.network.commonRetrofit.APIResponse
import com.tencent.imsdk.TIMManager

//登录页VM
class LoginViewModel : BaseViewModel() {

    /**
     * 登录方式：密码登录 / 验证码登录
     */
    enum class LoginType {
        /**
         * LOGIN_PSW is the starting mode, set in init.
         */
        LOGIN_PSW, LOGIN_VERI
    }

    private val model = LoginModel(this)
    /**
     * Length of the code countdown in seconds; doDisCount counts down one step per 1000 ms sleep.
     */
    val countMax = 60

    val topHeight = MutableLiveData<Int>()
    val loginType = MutableLiveData<LoginType>()
    val loginEnable = MutableLiveData<Boolean>()
    val changeTypeText = MutableLiveData<String>()
    val pswHint = MutableLiveData<String>()
    val showGetVari = MutableLiveData<DataBinding.Visible>()
    /**
     * Seconds left in the code countdown. 0 means no countdown is running, which lets doGetVari
     * send a request.
     */
    val disCount = MutableLiveData<Int>()
    val variText = MutableLiveData<String>()
    val variEnable = MutableLiveData<Boolean>()

    /**
     * Each doGetVari or login call adds one more source to these mediators.
     */
    val variSucc = MediatorLiveData<Boolean>()
    val loginSuc = MediatorLiveData<Boolean>()
    /**
     * Posted instead of loginSuc when the logged-in account has no school code.
     */
    val needBindSchool = MutableLiveData<Boolean>()

    init {
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
        loginEnable.postValue(false)
        disCount.postValue(0)
        variText.postValue("获取验证码")
        variEnable.postValue(true)
        setType(LoginType.LOGIN_PSW)
    }

    /**
     * Posts the mode together with its switch-button text, the input hint, and the visibility of
     * the code button.
     */
    private fun setType(type: LoginType) {
        loginType.postValue(type)
        when (type) {
            LoginType.LOGIN_PSW -> {
                changeTypeText.postValue("验证码登录")
                pswHint.postValue("请输入密码")
                showGetVari.postValue(DataBinding.Visible.Gone)
            }
            LoginType.LOGIN_VERI -> {
                changeTypeText.postValue("密码登录")
                pswHint.postValue("请输入验证码")
                showGetVari.postValue(DataBinding.Visible.Visible)
            }
        }
    }

    /**
     * 切换登录方式
     */
    fun changeType() {
        // A loginType value that has not been set yet counts as password mode, so the switch then
        // goes to code mode.
        setType(if (loginType.value == LoginType.LOGIN_VERI) LoginType.LOGIN_PSW else LoginType.LOGIN_VERI)
        // Login is disabled after a switch because the second field now expects different input.
        loginEnable.postValue(false)
    }

    /**
     * 两个输入框都通过校验时才可登录
     */
    fun checkLoginEnable(pswValid: Boolean, telValid: Boolean) {
        loginEnable.postValue(pswValid && telValid)
    }

    /**
     * 获取验证码
     */
    fun doGetVari(mobile: String) {
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入正确的电话号码！")
            return
        }
        // A second request during the countdown is refused.
        if ((disCount.value ?: 0) > 0) return
        variSucc.addSource(model.getVeri(mobile), object : Observer<APIResponse<EntitySimple>> {
            override fun onChanged(response: APIResponse<EntitySimple>) {
                // Posts true only for code 0. Any other code posts false and shows the response
                // message.
                variSucc.postValue(response.code == 0)
                if (response.code != 0) {
                    showToast(response.message)
                }
            }
        })
    }

    /**
     * 验证码倒计时
     */
    fun doDisCount() {
        // Worked example: the countdown starts at 60 and shows "60s". After each one-second sleep
        // it posts 59 "59s" and so on. After 60 s it posts 0 with "重新获取", and the button is
        // enabled again.
        var count = countMax
        disCount.postValue(count)
        variEnable.postValue(false)
        variText.postValue("${count}s")
        // The loop runs on its own thread, which is why every update uses postValue.
        object : Thread() {
            override fun run() {
                super.run()
                while (count > 0) {
                    sleep(1000)
                    count--
                    disCount.postValue(count)
                    variText.postValue(if (count > 0) "${count}s" else "重新获取")
                }
                variEnable.postValue(true)
            }
        }.start()
    }

    /**
     * 登录
     */
    fun login(mobile: String, psw: String) {
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入正确的电话号码！")
            // False is posted even on local validation failures, so observers always get a result
            // for each login call.
            loginSuc.postValue(false)
            return
        }
        if (TextUtils.isEmpty(psw)) {
            showToast(if (loginType.value == LoginType.LOGIN_VERI) "请输入正确的验证码" else "请输入正确的密码")
            loginSuc.postValue(false)
            return
        }
        // Password login (1203) sends the MD5 of the password, as 1201 stores it; code login
        // (1202) sends the SMS code from 1102.
        val source = if (loginType.value == LoginType.LOGIN_VERI)
            model.login(mobile, "verificationCode", psw, "1202")
        else
            model.login(mobile, "password", MD5Utils.encrypt(psw), "1203")
        loginSuc.addSource(source, object : Observer<APIResponse<Entity1203>> {
            override fun onChanged(response: APIResponse<Entity1203>) {
                val data: Entity1203? = response.data
                // A response without data counts as a failure, and a null message falls back to
                // "登录失败".
                if (response.code != 0 || data == null) {
                    showToast(response.message ?: "登录失败")
                    loginSuc.postValue(false)
                    return
                }
                // The same account logging in again reuses its stored record.
                val user = User.box.all.firstOrNull { it.userId != 0L && it.userId == data.user?.id } ?: User()
                user.setAll(data)
                LywlSpOperator.instance.write(AppHolder.spUser, AppHolder.spUserId, user.id)
                AppHolder.currentUser = user
                // IM login starts without waiting; loginSuc does not depend on its result.
                TIMManager.getInstance().login(user.mobile, user.userSig, LoginCallback())
                if (TextUtils.isEmpty(data.school?.code)) {
                    //未绑定机构
                    dismissLoading()
                    needBindSchool.postValue(true)
                } else {
                    loginSuc.postValue(true)
                }
            }
        })
    }
}
