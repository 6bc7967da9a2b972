/*
 * Download screen that sets its content from activity_my_download through the base class's
 * setBindingView; its view, view-model and data-binding hooks and its click handler have empty
 * bodies.
 */
package com.renrador.luoyiwangluo.activities.myDowload

import android.os.Bundle
import android.view.View

import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.tools.BaseActivity

class MyDownloadActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_my_download)
    }

    override fun initView() {

    }

    override fun initViewModel() {
    }

    inner class DownloadEvent{
        fun onEvent(v: View) {

        }
    }

    override fun setDataBinding(layoutResID: Int) {
    }
}
