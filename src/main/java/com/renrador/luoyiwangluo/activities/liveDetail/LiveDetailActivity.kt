/*
 * Shows the details of one live broadcast and lets the user share it, enter its live room (with a
 * password when needed) or delete it. initView copies isMaster and id from the launching intent
 * into LiveDetailViewModel. getInfo then observes currentLive, saves the broadcast as
 * viewModel.item and lets the view model fill the view. setDataBinding sets the content view, and
 * initViewModel uses that binding to attach the view model and the click handler, and loads the
 * cover and avatar with Glide each time their LiveData changes. The caller gets result 0 when
 * loading fails and RESULT_OK after a deletion.
 */
package com.renrador.luoyiwangluo.activities.liveDetail

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.databinding.ActivityLiveDetailBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.mvvm.tools.StatusBarFormat
import com.renrador.mvvm.tools.StatusBarUtils
import com.renrador.selfview.ViewTool
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.xujiaji.happybubble.BubbleDialog

class LiveDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_live_detail)
    }

    /**
     * Set only in setDataBinding, and initViewModel reads it, so setDataBinding must run first or
     * the lateinit read throws.
     */
    private lateinit var dataBinding: ActivityLiveDetailBinding
    lateinit var viewModel: LiveDetailViewModel
    override fun initView() {
        val extras = intent.extras
        // With no extras, nothing is loaded and the screen stays empty.
        if (extras != null) {
            viewModel.master = extras.getBoolean("isMaster")
            viewModel.id = extras.getLong("id")
            getInfo()
        }

    }

    private fun getInfo() {
        // An id equal to Long.MAX_VALUE skips the fetch.
        if (viewModel.id != Long.MAX_VALUE) {
            viewModel.currentLive.observe(this, Observer {
                // A code of 0 with no broadcast in the data does nothing. Any other code closes
                // the screen.
                if (it.code == 0) {
                    it.data?.broadcast?.let { item ->
                        viewModel.item = item
                        viewModel.initView()
                    }
                } else {
                    setResult(0)
                    finish()
                }
            })
        }
    }

    override fun initViewModel() {
        viewModel = getViewModel(LiveDetailViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = LiveDetailEvent()
        // Each emission finds the ImageView by id again and loads the new source as a bitmap.
        viewModel.coverView.observe(this, Observer {
            Glide.with(context).asBitmap().load(it).into(findViewById<AppCompatImageView>(R.id.cover))
        })
        viewModel.userIcon.observe(this, Observer {
            Glide.with(context).asBitmap().load(it).placeholder(R.drawable.default_head_icon).into(findViewById<AppCompatImageView>(R.id.img_icon))
        })
    }

    override fun setDataBinding(@LayoutRes layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        // Makes the binding the lifecycle owner so LiveData bound in the layout updates the views.
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.DARK)
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(context, R.color.black))
    }

    /**
     * The layout binds this as event. onEvent picks the action from the id of the clicked view.
     */
    inner class LiveDetailEvent {
        fun onEvent(v: View) {
            when (v.id) {
                R.id.back -> onBackPressed()
                R.id.share -> {
                    // Sharing needs a non-empty umId. Otherwise it only shows a toast.
                    if (!TextUtils.isEmpty(LywlApplication.instance.umId)) {
                        val hasWb = !TextUtils.isEmpty(LywlApplication.instance.weibo) && !TextUtils.isEmpty(LywlApplication.instance.weiboSecret)
                        val hasWx = !TextUtils.isEmpty(LywlApplication.instance.wxKey) && !TextUtils.isEmpty(LywlApplication.instance.wxSecret)
                        // A platform counts only when both its key and its secret are non-empty;
                        // if neither does, the tap is ignored with no message.
                        if (hasWb || hasWx) {
                            // Weibo only gives SINA, WeChat only gives WEIXIN and WEIXIN_CIRCLE,
                            // and both give all three.
                            val shareAction = when {
                                hasWb && !hasWx -> {
                                    ShareAction(this@LiveDetailActivity).setDisplayList(SHARE_MEDIA.SINA)
                                }
                                !hasWb && hasWx -> {
                                    ShareAction(this@LiveDetailActivity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                }
                                else -> ShareAction(this@LiveDetailActivity).setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                            }
                            val web = UMWeb("http://share-host.example/app/html/live/wait.html?id=${viewModel.item?.id}")
                            web.setTitle("${getString(R.string.app_name)}的直播")

                            // Falls back to "直播" when the item or its title is null.
                            val title = viewModel.item?.title ?: "直播"
                            web.description = title
                            // Adds a thumbnail only for a non-empty cover URL, with an
                            // image-resize query that fits it within 150 by 150.
                            viewModel.item?.coverUrl?.let {
                                if (!TextUtils.isEmpty(it)) web.setThumb(UMImage(this@LiveDetailActivity, "$it?x-oss-process=image/resize,m_lfit,h_150,w_150"))
                            }
                            shareAction.withMedia(web)
                                    .setCallback(object : UMShareListener {
                                        override fun onStart(p0: SHARE_MEDIA?) {}
                                        override fun onResult(p0: SHARE_MEDIA?) {}
                                        override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {}
                                        override fun onCancel(p0: SHARE_MEDIA?) {}

                                    }).open(LywlApplication.instance.shareBoardConfig)
                        } else return
                    } else viewModel.showToast("分享设置未配置")
                }
                // The delete menu opens only after the broadcast has loaded.
                R.id.more -> if (viewModel.item != null) showDeleteBubble()
                R.id.into_live_room -> {
                    // Managers and the broadcast's own user skip the password. For others, an
                    // empty or null password also lets them straight in.
                    if (viewModel.showManager.value == true || AppHolder.currentUser?.userId == viewModel.item?.userId) gotoLiveRoom() else {
                        if (!TextUtils.isEmpty(viewModel.item?.password)) {
                            showPassWordConfimDialog()
                        } else gotoLiveRoom()
                    }
                }
            }
        }
    }

    /**
     * Because the dialog can't be cancelled, only its two buttons close it. The input is trimmed
     * and must match exactly; a wrong entry keeps the dialog open and shows a toast.
     */
    private fun showPassWordConfimDialog() {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_psw_confirm, null, false)
        val dialog = AlertDialog.Builder(context).setView(view).setCancelable(false).create()
        view.findViewById<AppCompatTextView>(R.id.dialog_ensure).setOnClickListener {
            val pass = view.findViewById<AppCompatEditText>(R.id.txv_input_psw).text.toString().trim()
            if (pass == viewModel.item?.password) {
                dialog.dismiss()
                gotoLiveRoom()
            } else viewModel.showToast("密码错误")
        }
        view.findViewById<AppCompatTextView>(R.id.dialog_cancel).setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Passes the id from the intent, not item.id, as broadcastId.
     */
    private fun gotoLiveRoom() {
        val activity = ACTIVITIES.LiveRoom.activity
        val bundle = Bundle()
        bundle.putLong("broadcastId", viewModel.id)
        viewModel.changeActivity(activity, bundle, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Loads the broadcast again only for request code 7 returning RESULT_OK.
        if (requestCode == 7) {
            if (resultCode == Activity.RESULT_OK) getInfo()
        }
    }

    private fun showDeleteBubble() {
        val view = LayoutInflater.from(context).inflate(R.layout.bubble_live_delete, null, false)
        // Anchored below the more button and moved up by 8dp, converted to pixels.
        val dialog = BubbleDialog(this).addContentView(view).setPosition(BubbleDialog.Position.BOTTOM).setClickedView(findViewById<AppCompatImageView>(R.id.more)).setOffsetY(-ViewTool.dip2px(context, 8f)).softShowUp()
        // A tap anywhere on the bubble closes it and opens the delete confirmation.
        view.setOnClickListener {
            dialog.dismiss()
            showDialogConfirmDelete()
        }
        dialog.show()
    }

    /**
     * On confirmation it observes deleteCurrentLive. Code 0 returns RESULT_OK and closes the
     * screen; any other code shows the server's message and stays open.
     */
    private fun showDialogConfirmDelete() {
        AlertDialog.Builder(context).setCancelable(false).setTitle("确认删除").setMessage("是否确认删除\"${viewModel.item?.title}\"?").setPositiveButton(R.string.ensure) { dialogIn: DialogInterface, id: Int ->
            dialogIn.dismiss()
            viewModel.deleteCurrentLive().observe(this, Observer {
                if (it.code == 0) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else viewModel.showToast(it.message)
            })
        }.setNegativeButton(R.string.cancel) { dialogIn: DialogInterface, id: Int ->
            dialogIn.dismiss()
        }.create().show()
    }
}
