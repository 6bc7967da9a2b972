/*
 * Runs the login screen, where the user enters a phone number and either a password or a numeric
 * verification code. The fields are checked as the user types, and clicks and results pass through
 * LoginViewModel. initView sets up input rules and watchers, and initViewModel connects the
 * binding and reacts to the model's LiveData by reconfiguring the second field or navigating away.
 * The watchers read viewModel, and initViewModel writes to dataBinding, so setDataBinding and
 * initViewModel must run before any text changes.
 */
package com.renrador.luoyiwangluo.activities.login

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.activities.webView.WebViewReaderActivity
import com.renrador.luoyiwangluo.databinding.ActivityLoginBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.mvvm.tools.StatusBarFormat
import com.rengwuxian.materialedittext.validation.RegexpValidator

import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : BaseActivity() {

    // Assigned only in setDataBinding; reading it earlier throws
    // UninitializedPropertyAccessException.
    lateinit var dataBinding: ActivityLoginBinding
    // Assigned in initViewModel; the watchers added in initView dereference it on every text
    // change.
    lateinit var viewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_login)
    }

    override fun initView() {

        // Clearing the error and auto-validating only while focused means a field shows messages
        // only while it is being edited.
        edit_tel.onFocusChangeListener = View.OnFocusChangeListener { _v, hasFocus ->
            edit_tel.error = null
            edit_tel.setAutoValidate(hasFocus)
        }
        edit_psw.onFocusChangeListener = View.OnFocusChangeListener { _v, hasFocus ->
            edit_psw.error = null
            edit_psw.setAutoValidate(hasFocus)
        }

        // Accepts exactly 11 digits starting with 1, e.g. "13800138000" passes while "23800138000"
        // or a 10-digit number fails; the length filter stops input past 11 characters.
        edit_tel.addValidator(RegexpValidator("请输入正确的电话号码！", "^1\\d{10}$"))
        edit_tel.filters = arrayOf(InputFilter.LengthFilter(11))
        edit_psw.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Login enablement is recomputed from both fields on every edit; validate() may
                // also set errors, so the following branches clear the error on whichever field is
                // not focused.
                viewModel.checkLoginEnable(edit_psw.validate(), edit_tel.validate())
                if (edit_psw.isFocused) {
                    edit_psw.validate()
                } else {
                    edit_psw.error = null
                }
                if (edit_tel.isFocused) {
                    edit_tel.validate()
                } else {
                    edit_tel.error = null
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Mirrors the password watcher, so editing either field refreshes enablement and error
        // display the same way.
        edit_tel.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                viewModel.checkLoginEnable(edit_psw.validate(), edit_tel.validate())
                if (edit_psw.isFocused) {
                    edit_psw.validate()
                } else {
                    edit_psw.error = null
                }
                if (edit_tel.isFocused) {
                    edit_tel.validate()
                } else {
                    edit_tel.error = null
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    override fun initViewModel() {
        viewModel = getViewModel(LoginViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = LoginEvent()
        // Each mode change rebuilds the second field's rules; validators are cleared before the
        // new one is added, so only the current mode's rule applies.
        viewModel.loginType.observe(this, Observer {
            edit_psw.setShowClearButton(false)
            when (it) {
                LoginViewModel.LoginType.LOGIN_PSW -> {
                    // Password mode allows 1 to 32 letters, digits or underscores, with the text
                    // masked.
                    edit_psw.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    edit_psw.filters = arrayOf(InputFilter.LengthFilter(32))
                    edit_psw.validators?.clear()
                    edit_psw.addValidator(RegexpValidator("请输入正确的密码", "^\\w{1,32}$"))
                }
                LoginViewModel.LoginType.LOGIN_VERI -> {
                    // Code mode takes digits only, with a maximum of 6 and a minimum of 4, e.g.
                    // "12345" passes and "123" fails.
                    edit_psw.inputType = InputType.TYPE_CLASS_NUMBER
                    edit_psw.validators?.clear()
                    edit_psw.filters = arrayOf(InputFilter.LengthFilter(6))
                    edit_psw.addValidator(RegexpValidator("请输入正确的验证码", "^\\d{4,6}$"))
                }
            }
            edit_psw.setShowClearButton(true)
            // The rule just changed, so the focused field is checked again and any stale error on
            // an unfocused field is removed.
            if (edit_psw.isFocused) {
                edit_psw.validate()
            } else {
                edit_psw.error = null
            }
            if (edit_tel.isFocused) {
                edit_tel.validate()
            } else {
                edit_tel.error = null
            }
        })

        // Only a true value triggers doDisCount; false is ignored.
        viewModel.variSucc.observe(this, Observer {
            if (it)
                viewModel.doDisCount()
        })
        viewModel.loginSuc.observe(this, Observer {
            // Loading is dismissed on any result, but only true opens the main screen and finishes
            // this one.
            viewModel.dismissLoading()
            if (it) {
                viewModel.changeActivity(
                    ACTIVITIES.MAIN.activity,
                    isFinish = true
                )
            }
        })
        viewModel.needBindSchool.observe(this, Observer {
            // Navigates on every emission, whatever the emitted value.
            viewModel.changeActivity(
                ACTIVITIES.BindSchool.activity,
                isFinish = true
            )
        })

    }

    /**
     *用户事件
     */
    inner class LoginEvent {
        fun onEvent(v: View) {
            // One handler serves both the code-request text and the login button, told apart by
            // view identity.
            if (v == txv_get_vari) {
                // A code is requested only for a phone number that passes the 11-digit rule.
                if (edit_tel.validate()) {
                    viewModel.doGetVari(edit_tel.text.toString().trim())
                }

            } else if (v == btn_login) {
                // Login sends the trimmed texts without validating them here, relying on the
                // enablement state computed by the watchers.
                viewModel.showLoading()
                viewModel.login(
                    edit_tel.text.toString().trim(),
                    edit_psw.text.toString().trim()
                )
            }
        }

        /*
        切换登录方式
         */
        fun onChangeType(v: View) {
            // The loginType observer then reconfigures the input field for the new mode.
            viewModel.changeType()

        }

        fun onProtocalSecurity(v: View) {
            viewModel.changeActivity(
                ACTIVITIES.WEB.activity,
                Bundle().apply {
                    // The receiver gets the enum position rather than its name, so reordering
                    // WebViewReaderActivity.Type changes what this value means.
                    putInt("type", WebViewReaderActivity.Type.Protocol.ordinal)
                    putString("title", "隐私协议")
                    putString("url", "https://static.example/app/html/registrationStatement.html")
                }
            )
        }

        fun onProtocalUsage(v: View) {
            viewModel.changeActivity(
                ACTIVITIES.WEB.activity,
                Bundle().apply {
                    // Same extras as the other protocol page, differing only in title and url.
                    putInt("type", WebViewReaderActivity.Type.Protocol.ordinal)
                    putString("title", "使用协议")
                    putString("url", "https://static.example/app/html/legalAgreement.html")
                }
            )
        }

    }

    override fun setDataBinding(layoutResId: Int) {
        // The binding is created together with the content view; setting lifecycleOwner lets
        // LiveData-bound layout expressions update automatically.
        dataBinding = DataBindingUtil.setContentView(this, layoutResId)
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE_DARK)
    }
}
