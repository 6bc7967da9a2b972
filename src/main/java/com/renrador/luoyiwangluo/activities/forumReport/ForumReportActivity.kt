/*
 * Runs the screen for reporting a post, where the user picks a violation type, writes a
 * description and attaches up to 9 images. A bound upload service reports each image's progress,
 * result or failure to the view model. The activity observes the view model's LiveData and mirrors
 * those states into the image grid adapter. When the adapter signals that all uploads are done, or
 * when there is nothing left to upload, the report is sent through the view model. A true
 * completion result closes the screen with RESULT_OK. The service connection and initView use
 * viewModel, so initViewModel must assign it before either runs.
 */
package com.renrador.luoyiwangluo.activities.forumReport

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lcw.library.imagepicker.ImagePicker
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.databinding.ActivityForumReportBinding
import com.renrador.luoyiwangluo.services.UploadService
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.GlideLoader
import com.renrador.luoyiwangluo.tools.adapter.ImageNeedUploadAdapter
import com.renrador.luoyiwangluo.tools.adapter.ReportTypeAdapter
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.OnAction
import com.renrador.mvvm.tools.StatusBarFormat
import com.renrador.network.uploader.UploadSourceType
import kotlinx.android.synthetic.main.activity_forum_report.*

class ForumReportActivity : BaseActivity() {

    lateinit var dataBinding: ActivityForumReportBinding

    // Stays null until onServiceConnected runs, so a submit made before then queues no uploads,
    // because addTask is called through a safe call.
    var uploader: UploadService? = null

    lateinit var viewModel: ForumReportViewModel

    val connection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {
        }

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // Assumes the service returns an UploadService.UploaderBinder; any other binder type
            // throws ClassCastException here.
            uploader = (service as UploadService.UploaderBinder).service
            uploader?.setUploadListener(object : UploadService.UploadListener {
                override fun onProgress(path: String, percent: Int) {
                    viewModel.setPercent(path, percent)
                }

                // Only the local path and the remote url are passed on; objectKey is not used.
                override fun onFinish(path: String, url: String, objectKey: String) {
                    viewModel.uploaded(path, url)
                }

                // Closes the loading dialog so the user is not blocked, then marks just that path
                // as failed.
                override fun onFailed(path: String, message: String) {
                    viewModel.dismissLoading()
                    viewModel.setError(path)
                }

            })
        }

    }

    // Wired to the layout through dataBinding.event; it compares the clicked view with the
    // synthetic back and submit views, and ignores any other view.
    inner class ReportEvent {
        fun onEvent(v: View) {
            when (v) {
                back -> onBackPressed()
                submit -> checkAndSubmit()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the bindService call in initView.
        unbindService(connection)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_forum_report)
    }

    override fun initView() {
        bindService(
            Intent(this, UploadService::class.java),
            connection,
            Context.BIND_AUTO_CREATE
        )
        // If there are no extras at all, the post id becomes Long.MAX_VALUE. If extras exist but
        // hold no "postId", Bundle.getLong returns 0.
        intent.extras?.let {
            viewModel.setPostId(it.getLong("postId"))
        } ?: {
            viewModel.setPostId(Long.MAX_VALUE)
        }.invoke()
        rc_type.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rc_type.adapter = ReportTypeAdapter(context)
        // Three columns, so the nine image slots set below fill at most three rows.
        rc_pic.layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        rc_pic.adapter =
            ImageNeedUploadAdapter(
                context,
                9,
                object : ImageNeedUploadAdapter.OnItemClick {
                    // need is the count of free slots, so the picker cannot exceed 9 images in
                    // total; the chosen paths come back through onActivityResult with request code
                    // 3228.
                    override fun onImageNeed(need: Int, v: View) {
                        ImagePicker.getInstance()
                            .setTitle("举报描述")
                            .showImage(true)
                            .showVideo(false)
                            .showCamera(false)
                            .setMaxCount(need)
                            .setSingleType(true)
                            .setImageLoader(GlideLoader())
                            .start(this@ForumReportActivity, 3228)
                    }

                    // Called by the adapter once its pending images have uploaded; it sends the
                    // same data as the direct branch of checkAndSubmit. With no selected type, the
                    // code falls back to 0L and the type to 0.
                    override fun onUploadFinish() {
                        viewModel.dismissLoading()
                        val content = input_content.text.toString()
                        val code =
                            (rc_type.adapter as ReportTypeAdapter).selected?.id ?: 0L
                        val type =
                            (rc_type.adapter as ReportTypeAdapter).selected?.value ?: 0
                        viewModel.send(
                            content, code, type, (rc_pic.adapter as ImageNeedUploadAdapter).uploaded
                        )
                    }

                    override fun onItemClicked(view: View, position: Int) {

                    }
                }
            )
        (rc_pic.adapter as ImageNeedUploadAdapter).format()
        viewModel.getTypeList()
    }

    override fun initViewModel() {
        viewModel = getViewModel(ForumReportViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = ReportEvent()
        // A null list means loading failed, so a retry dialog opens: action 1 reloads and any
        // other action closes the screen.
        viewModel.typeGet.observe(this, Observer {
            it?.let { list ->
                (rc_type.adapter as ReportTypeAdapter).items.clear()
                (rc_type.adapter as ReportTypeAdapter).items.addAll(list)
                (rc_type.adapter as ReportTypeAdapter).notifyDataSetChanged()
            } ?: let {
                viewModel.showDialog(
                    DialogType.TWO,
                    "获取失败",
                    "获取违规类型失败，是否确认重试？",
                    object : OnAction {
                        override fun onAction(type: Int) {
                            when (type) {
                                1 -> viewModel.getTypeList()
                                else -> finish()
                            }
                        }
                    },
                    positive = "重试", negative = "退出"
                )
            }
        })
        // Appends the picked paths with nulls dropped, then lets format() rebuild the grid.
        viewModel.imageGet.observe(this, Observer {
            (rc_pic.adapter as ImageNeedUploadAdapter).items.addAll(it?.filterNotNull() ?: listOf())
            (rc_pic.adapter as ImageNeedUploadAdapter).format()
        })
        // A false value is ignored, so a failed send keeps the user on the form.
        viewModel.onCompleted.observe(this, Observer {
            if (it) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
        // needRefresh carries an image path; the percent is read from imagePercent and shown as 0
        // if that path has no entry.
        viewModel.needRefresh.observe(this, Observer {
            (rc_pic.adapter as ImageNeedUploadAdapter).setPercent(
                it,
                viewModel.imagePercent[it] ?: 0
            )
        })
        // An image with no stored url is marked uploaded with an empty string.
        viewModel.isFinished.observe(this, Observer {
            (rc_pic.adapter as ImageNeedUploadAdapter).uploaded(it, viewModel.imageUrl[it] ?: "")
        })
        viewModel.isError.observe(this, Observer {
            (rc_pic.adapter as ImageNeedUploadAdapter).setError(it)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 3228 && resultCode == RESULT_OK) {
            data?.let {
                // Uses the "selectItems" extra; a missing list leaves the grid unchanged.
                val image = data.getStringArrayListExtra("selectItems")
                image?.let {
                    // Routed through imageGet so the observer in initViewModel is the single place
                    // that adds images to the adapter.
                    viewModel.imageGet.postValue(it)
                }
            }
        }
    }

    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        // Needed so LiveData bound in the layout refreshes with this activity's lifecycle.
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    // Checks run in this order: type selected, then description not empty, then at least one
    // image. A missing type returns silently with no toast.
    private fun checkAndSubmit() {
        if ((rc_type.adapter as ReportTypeAdapter).selected == null) {
            return
        }
        if (TextUtils.isEmpty(input_content.text.toString())) {
            viewModel.showToast("请认真填写举报描述！！")
            return
        }
        if ((rc_pic.adapter as ImageNeedUploadAdapter).items.size == 0) {
            viewModel.showToast("请添加图片佐证")
            return
        }
        // While images are still waiting to upload, the send is deferred to onUploadFinish. Each
        // queued upload then flows back through the connection's listener.
        if ((rc_pic.adapter as ImageNeedUploadAdapter).needUpload.size > 0) {
            (rc_pic.adapter as ImageNeedUploadAdapter).needUpload.forEach {
                uploader?.addTask(it, UploadSourceType.IMAGE, false)
            }
        } else {
            //submit
            val content = input_content.text.toString()
            val code =
                (rc_type.adapter as ReportTypeAdapter).selected?.id ?: 0L
            val type =
                (rc_type.adapter as ReportTypeAdapter).selected?.value ?: 0
            viewModel.send(
                content, code, type, (rc_pic.adapter as ImageNeedUploadAdapter).uploaded
            )
        }
    }

    // Replaces the default back behaviour, so back only closes the screen when the dialog returns
    // action 1.
    override fun onBackPressed() {
        viewModel.showDialog(
            DialogType.TWO,
            "退出",
            "是否退出举报？\n退出将不保存内容！",
            object : OnAction {
                override fun onAction(type: Int) {
                    when (type) {
                        1 -> finish()
                    }
                }

            },
            positive = "退出"
        )
    }
}
