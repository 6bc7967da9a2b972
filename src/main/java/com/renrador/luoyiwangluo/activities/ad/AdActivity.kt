/*
 * Shows a launch ad before sending the user on to the main screen or the login screen. initView
 * looks up a stored ad id. With none it moves on at once; otherwise it shows the ad image from a
 * cached file or its URL and starts the view model's countdown. The countdown's end and a tap on
 * the skip view both post true to goNext, and goNext's observer calls goToNext. setDataBinding
 * must run before initViewModel, and initViewModel before initView, because each reads a lateinit
 * field that the one before it assigns.
 */
package com.renrador.luoyiwangluo.activities.ad

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.renrador.generalutils.LywlSpOperator
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.database.Ad
import com.renrador.luoyiwangluo.databinding.ActivityAdBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.mvvm.tools.StatusBarFormat
import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMManager

import java.io.File

class AdActivity : BaseActivity(){

    lateinit var dataBinding: ActivityAdBinding
    lateinit var viewModel: AdViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_ad)
    }

    override fun initView() {
        // Reads the preference stored under "AD"/"AD_ID". The safe cast gives null for a
        // non-String value, and null or empty both go straight to goToNext.
        var t = LywlSpOperator.instance.getData(String::class.java,"AD","AD_ID") as? String?
        if (TextUtils.isEmpty(t)){
            goToNext()
        }else{
            // t is non-null here, since TextUtils.isEmpty returns true for null.
            var ad = Ad.getAd(t!!)

            // use the cached image if it was downloaded before, otherwise load it remotely and cache it
            if (TextUtils.isEmpty(ad.recordUri) || !File(ad.recordUri).exists()){
                Glide.with(context).load(ad.url).into(this@AdActivity.findViewById<AppCompatImageView>(R.id.ad_img))
                // With no download service the call is skipped, so the next launch loads the image
                // remotely again.
                LywlApplication.getInstance().downloadService?.downloadAd(ad)
            }else{
                Glide.with(context).load(ad.recordUri).into(this@AdActivity.findViewById<AppCompatImageView>(R.id.ad_img))
            }

            viewModel.startDisCount()
        }
    }

    override fun initViewModel() {
        viewModel = getViewModel(AdViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.setViewModel(viewModel)
        dataBinding.setEvent(AdEvent())
        viewModel.goNext.observe(this,object :Observer<Boolean>{
            override fun onChanged(t: Boolean) {
                if (t)
                    goToNext()
            }
        })
    }

    fun goToNext(){
        var user = AppHolder.currentUser
        if (user!=null){
            // The IM login runs asynchronously with empty callbacks, and the screen change below
            // does not wait for its result.
            TIMManager.getInstance().login(user.mobile,user.userSig,object :TIMCallBack{
                override fun onSuccess() {
                }
                override fun onError(code: Int, desc: String?) {
                }
            })
            viewModel.changeActivity(ACTIVITIES.MAIN.getActivity(),isFinish = true)
        }else{
            viewModel.changeActivity(ACTIVITIES.Login.getActivity(),isFinish = true)
        }
    }

    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this,layoutResID)
        dataBinding.setLifecycleOwner(this)
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    inner class AdEvent{
        fun onEvent(v: View){
            // The match is by view identity, so any other view wired to onEvent does nothing.
            if (v == this@AdActivity.findViewById<AppCompatTextView>(R.id.skip)){
                viewModel.goNext.postValue(true)
            }
        }
    }

}
