/*
 * Lets the user change avatar, name, sex and mobile number. For the avatar, ImagePicker selects
 * one image, UCrop crops it to a square, and the bound UploadService uploads it. The resulting url
 * is posted to uploaded and passed on to exchangeIcon. The needRefresh flags only signal a change;
 * the displayed values are re-read from AppHolder.currentUser. The service is bound in initView
 * and unbound in onDestroy. The mobile dialog shares the code countdown through veriButton.
 */
package com.renrador.luoyiwangluo.activities.userSetting

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.lcw.library.imagepicker.ImagePicker
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.databinding.ActivityUserSettingBinding
import com.renrador.luoyiwangluo.services.UploadService
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.GlideLoader
import com.renrador.mvvm.tools.StatusBarFormat
import com.renrador.network.uploader.UploadSourceType
import com.yalantis.ucrop.UCrop

import kotlinx.android.synthetic.main.activity_user_setting.*

import java.io.File

/**
 * 个人信息：头像、姓名、性别、手机号
 */
class UserSettingActivity : BaseActivity() {

    private lateinit var dataBinding: ActivityUserSettingBinding
    private lateinit var viewModel: UserSettingViewModel
    /**
     * Matched in onActivityResult for the picker result; the crop result arrives under
     * UCrop.REQUEST_CROP instead.
     */
    private val requestImage = 982
    /**
     * Null until the service connects and again after it disconnects; the crop result checks it
     * before uploading.
     */
    private var uploader: UploadService? = null
    /**
     * Points at the mobile dialog's code button only while that dialog is open, so the disCount
     * observer can update it. The dialog's dismiss listener clears it.
     */
    private var veriButton: Button? = null

    private val connection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {
            uploader = null
        }

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The cast assumes the binder is an UploaderBinder; any other binder would throw a
            // ClassCastException.
            uploader = (service as UploadService.UploaderBinder).getService()
            uploader?.setUploadListener(object : UploadService.UploadListener {
                override fun onFinish(path: String, url: String, objectKey: String) {
                    // postValue may be called from any thread, so the upload callback does not
                    // need to be on the main thread.
                    viewModel.uploaded.postValue(url)
                }

                // Progress is not shown; the loading indicator started before addTask covers the
                // whole upload.
                override fun onProgress(path: String, percent: Int) {
                }

                override fun onFailed(path: String, message: String) {
                    viewModel.dismissLoading()
                    viewModel.showToast("头像上传失败，请重试")
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_user_setting)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the bindService call in initView.
        unbindService(connection)
    }

    override fun initView() {
        bindService(Intent(this, UploadService::class.java), connection, Context.BIND_AUTO_CREATE)
        loadIcon()
    }

    private fun loadIcon() {
        Glide.with(this).load(AppHolder.currentUser?.photoUrl).into(img_icon)
    }

    override fun initViewModel() {
        viewModel = getViewModel(UserSettingViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = UserEvent()

        viewModel.uploaded.observe(this, Observer {
            viewModel.exchangeIcon(it)
        })
        viewModel.needRefresh.observe(this, Observer {
            if (it) loadIcon()
        })
        viewModel.needRefreshName.observe(this, Observer {
            // The flag only triggers a re-read; the name comes from AppHolder.currentUser, not
            // from the flag.
            if (it) viewModel.name.postValue(AppHolder.currentUser?.name)
        })
        viewModel.needRefreshSex.observe(this, Observer {
            // A null user or sex falls back to 0, which shows as "未设置".
            if (it) viewModel.sex.postValue(sexText(AppHolder.currentUser?.sex ?: 0))
        })
        viewModel.needRefreshMobile.observe(this, Observer {
            if (it) viewModel.realMobile = AppHolder.currentUser?.mobile ?: ""
        })
        viewModel.veriGet.observe(this, Observer {
            // The countdown starts only when the code request reports success.
            if (it) viewModel.startDisCount()
        })
        viewModel.disCount.observe(this, Observer {
            veriButton?.apply {
                // For example, 30 disables the button and shows "30s", while 0 or less enables it
                // again with the default text.
                isEnabled = it <= 0
                text = if (it > 0) "${it}s" else "获取验证码"
            }
        })
    }

    private fun sexText(sex: Int) = when (sex) {
        1 -> "男"
        2 -> "女"
        else -> "未设置"
    }

    private fun chooseIcon() {
        ImagePicker.getInstance()
            .setTitle("选择头像")
            .showCamera(false)
            .showImage(true)
            .showVideo(false)
            .setMaxCount(1)
            .setSingleType(true)
            .setImageLoader(GlideLoader())
            .start(this, requestImage)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestImage && resultCode == RESULT_OK) {
            // Only the first selected path is used; a missing or empty list ends here without
            // cropping.
            val path = data?.getStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES)?.firstOrNull() ?: return
            startPhotoCrop(path)
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            // The square crop is what is uploaded.
            val path = data?.let { UCrop.getOutput(it)?.path } ?: return
            val service = uploader
            // If the service is not connected, the user sees the same message as a failed upload
            // and no loading is shown.
            if (service == null) {
                viewModel.showToast("头像上传失败，请重试")
                return
            }
            // The loading indicator appears before the task is queued; onFailed dismisses it on
            // error.
            viewModel.showLoading()
            service.addTask(path, UploadSourceType.IMAGE, false)
        }
    }

    private fun startPhotoCrop(path: String) {
        // The crop folder is created on first use.
        val cropDirectory = File("${LywlApplication.instance.downloadDirPath}/crop")
        if (!cropDirectory.exists()) {
            cropDirectory.mkdirs()
        }
        // The output is named "ly_" plus the source file name; for example, /a/b/p.jpg becomes
        // crop/ly_p.jpg.
        val croppedFile = File(cropDirectory, "ly_${path.split("/").last()}")
        // Forces a 1:1 crop of at most 800 by 800 pixels.
        UCrop.of(Uri.fromFile(File(path)), Uri.fromFile(croppedFile)).withAspectRatio(1F, 1F).withMaxResultSize(800, 800).start(this)
    }

    private fun showNameDialog() {
        val input = AppCompatEditText(this).apply {
            setText(AppHolder.currentUser?.name ?: "")
            // Names are capped at 20 characters, and an entry that is empty after trimming is
            // rejected.
            filters = arrayOf(InputFilter.LengthFilter(20))
            hint = "请输入姓名"
        }
        AlertDialog.Builder(this)
            .setTitle("修改姓名")
            .setView(input)
            .setPositiveButton("确定") { _, _ ->
                val name = input.text?.toString()?.trim() ?: ""
                if (TextUtils.isEmpty(name)) viewModel.showToast("请输入姓名")
                else viewModel.changeName(name)
            }
            .setNegativeButton("取消", null)
            .show()
    }

    private fun showSexDialog() {
        // Maps the stored sex (1 or 2) to a list index (0 or 1); -1 leaves nothing selected.
        val checked = when (AppHolder.currentUser?.sex) {
            1 -> 0
            2 -> 1
            else -> -1
        }
        AlertDialog.Builder(this)
            .setTitle("选择性别")
            .setSingleChoiceItems(arrayOf("男", "女"), checked) { dialog, which ->
                dialog.dismiss()
                // Converts the index back to the stored value; for example, index 1 gives 2 (女).
                viewModel.changeSex(which + 1)
            }
            .setNegativeButton("取消", null)
            .show()
    }

    private fun showMobileDialog() {
        val phone = AppCompatEditText(this).apply {
            hint = "请输入新的手机号"
            inputType = InputType.TYPE_CLASS_PHONE
            filters = arrayOf(InputFilter.LengthFilter(11))
        }
        val code = AppCompatEditText(this).apply {
            hint = "请输入验证码"
            inputType = InputType.TYPE_CLASS_NUMBER
            filters = arrayOf(InputFilter.LengthFilter(6))
        }
        val button = Button(this).apply {
            text = "获取验证码"
            // The button starts disabled if a countdown from an earlier dialog is still running.
            isEnabled = (viewModel.disCount.value ?: 0) <= 0
            setOnClickListener {
                val number = phone.text?.toString()?.trim() ?: ""
                // Accepts only an 11-digit string that starts with 1.
                if (!Regex("^1\\d{10}$").matches(number)) viewModel.showToast("请输入正确的手机号码")
                else viewModel.getVeri(number)
            }
        }
        veriButton = button
        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(phone)
            addView(code)
            addView(button)
        }
        AlertDialog.Builder(this)
            .setTitle("修改手机号")
            .setView(content)
            .setPositiveButton("确定") { _, _ ->
                val number = phone.text?.toString()?.trim() ?: ""
                val veri = code.text?.toString()?.trim() ?: ""
                when {
                    !Regex("^1\\d{10}$").matches(number) -> viewModel.showToast("请输入正确的手机号码")
                    // The code must be 4 to 6 digits; the input itself is capped at 6.
                    !Regex("^\\d{4,6}$").matches(veri) -> viewModel.showToast("请输入正确的验证码")
                    else -> viewModel.changeMobile(number, veri)
                }
            }
            .setNegativeButton("取消", null)
            .setOnDismissListener { veriButton = null }
            .show()
    }

    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    inner class UserEvent {
        fun onEvent(v: View) {
            when (v) {
                back -> onBackPressed()
                // Each settings row opens its own editor; back leaves the screen.
                group_icon -> chooseIcon()
                group_name -> showNameDialog()
                group_sex -> showSexDialog()
                group_mobile -> showMobileDialog()
            }
        }
    }
}
