/*
 * Hands R.layout.activity_main to BaseActivity and installs it with data binding in
 * setDataBinding, then in initView opens Splash through the ACTIVITIES enum and closes itself.
 */
package com.renrador.luoyiwangluo.activities

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.databinding.ActivityMainBinding
import com.renrador.mvvm.BaseActivity
import com.renrador.mvvm.tools.StatusBarFormat

class StartActivity : BaseActivity() {
    private lateinit var dataBinding: ActivityMainBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_main)
    }

    override fun initView() {
        startActivity(Intent(this, ACTIVITIES.Splash.activity))
        // finish removes this activity from the back stack, so pressing back on Splash does not
        // return here.
        finish()
    }

    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        // Setting the lifecycle owner lets LiveData expressions in the layout update while this
        // activity is active.
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    override fun initViewModel() {

    }

}
