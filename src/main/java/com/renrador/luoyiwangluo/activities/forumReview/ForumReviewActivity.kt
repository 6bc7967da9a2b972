/*
 * Collects appeal text and images and submits them along with the id passed in the intent. It
 * binds UploadService, whose listener forwards per-file progress, completion and failure into
 * ForumReviewViewModel. The view model's LiveData streams are observed here and pushed into the
 * ImageNeedUploadAdapter that shows the image grid. On submit, files still pending are queued on
 * the service. The adapter's onUploadFinish callback then sends the text and the adapter's
 * uploaded value through the view model, and a true onCompleted closes the screen with RESULT_OK.
 */
package com.renrador.luoyiwangluo.activities.forumReview

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lcw.library.imagepicker.ImagePicker
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.databinding.ActivityForumReviewBinding
import com.renrador.luoyiwangluo.services.UploadService
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.GlideLoader
import com.renrador.luoyiwangluo.tools.adapter.ImageNeedUploadAdapter
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.OnAction
import com.renrador.mvvm.tools.StatusBarFormat
import com.renrador.network.uploader.UploadSourceType

class ForumReviewActivity : BaseActivity() {

    private lateinit var dataBinding: ActivityForumReviewBinding
    internal lateinit var viewModel: ForumReviewViewModel
    /**
     * Set from the binder in onServiceConnected, and every use goes through ?. because binding
     * finishes asynchronously after bindService.
     */
    var uploader: UploadService? = null
    /**
     * Bound in initView and unbound in onDestroy. On connect it installs one listener that turns
     * service callbacks into view-model updates keyed by local file path.
     */
    val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The cast expects an UploadService.UploaderBinder; any other binder throws
            // ClassCastException here.
            uploader = (service as UploadService.UploaderBinder).service
            uploader?.setUploadListener(object : UploadService.UploadListener {
                override fun onProgress(path: String, percent: Int) {
                    viewModel.setPercent(path, percent)
                }

                override fun onFinish(path: String, url: String, objectKey: String) {
                    viewModel.uploaded(path, url)
                }

                // A failure hides the loading indicator and marks only that path as errored, so
                // other files keep their state.
                override fun onFailed(path: String, message: String) {
                    viewModel.dismissLoading()
                    viewModel.setError(path)
                }
            })
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the bindService call in initView.
        unbindService(connection)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_forum_review)
    }

    override fun initView() {
        // Reads viewModel, which is lateinit, so initViewModel must already have run.
        bindService(Intent(this, UploadService::class.java), connection, Context.BIND_AUTO_CREATE)
        // Without extras the id falls back to Long.MAX_VALUE; with extras but no "id" key,
        // Bundle.getLong yields 0.
        viewModel.prohibitId = intent.extras?.getLong("id") ?: Long.MAX_VALUE
        // Three-column vertical grid; the adapter is also given 3.
        findViewById<RecyclerView>(R.id.rc_image).layoutManager =
                GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rc_image).adapter = ImageNeedUploadAdapter(
                context, 3,
                object : ImageNeedUploadAdapter.OnItemClick {
                    override fun onItemClicked(view: View, position: Int) {

                    }

                    // The adapter calls this once its pending uploads are done. It sends the
                    // current input text and the adapter's uploaded value, the same payload the
                    // no-upload branch of checkAndSubmit sends.
                    override fun onUploadFinish() {
                        viewModel.dismissLoading()
                        viewModel.send(
                                findViewById<AppCompatEditText>(R.id.input).text.toString(),
                                (findViewById<RecyclerView>(R.id.rc_image).adapter as ImageNeedUploadAdapter).uploaded
                        )
                    }

                    // need goes straight to setMaxCount, capping how many images the picker
                    // allows. Request code 3228 must match the check in onActivityResult.
                    override fun onImageNeed(need: Int, v: View) {
                        ImagePicker.getInstance()
                                .setTitle("申述佐证")
                                .showImage(true)
                                .showVideo(false)
                                .showCamera(false)
                                .setMaxCount(need)
                                .setSingleType(true)
                                .setImageLoader(GlideLoader())
                                .start(this@ForumReviewActivity, 3228)
                    }
                }
        )
        (findViewById<RecyclerView>(R.id.rc_image).adapter as ImageNeedUploadAdapter).format()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only confirmed results from the picker launched with 3228 are handled. Selected paths
        // come back under "selectItems" and are posted to imageGet.
        if (requestCode == 3228 && resultCode == Activity.RESULT_OK && data != null) {
            //获取选择器返回的数据
            val images: ArrayList<String>? = data.getStringArrayListExtra("selectItems")
            if (images != null) viewModel.imageGet.postValue(images)
        }
    }

    override fun initViewModel() {
        viewModel = getViewModel(ForumReviewViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = ReviewEvent()
        // Images are appended, not replaced, so repeated picks accumulate in items, the list that
        // checkAndSubmit tests for emptiness.
        viewModel.imageGet.observe(this, object : Observer<List<String>> {
            override fun onChanged(images: List<String>) {
                (findViewById<RecyclerView>(R.id.rc_image).adapter as ImageNeedUploadAdapter).let {
                    it.items.addAll(images)
                    it.format()
                }
            }
        })
        // A false value is ignored; only true sets RESULT_OK for the caller and closes the screen.
        viewModel.onCompleted.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                if (t) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        })
        // This observer and the next two receive a file path and look its data up in the view
        // model's maps. A missing percent falls back to 0 and a missing url falls back to an empty
        // string.
        viewModel.needRefresh.observe(this, object : Observer<String> {
            override fun onChanged(filePath: String) {
                (findViewById<RecyclerView>(R.id.rc_image).adapter as ImageNeedUploadAdapter).let {
                    it.setPercent(
                            filePath,
                            viewModel.imagePercent[filePath] ?: 0
                    )
                }
            }
        })
        viewModel.isFinished.observe(this, object : Observer<String> {
            override fun onChanged(filePath: String) {
                (findViewById<RecyclerView>(R.id.rc_image).adapter as ImageNeedUploadAdapter).let {
                    it.uploaded(
                            filePath,
                            viewModel.imageUrl[filePath] ?: ""
                    )
                }
            }
        })
        // Marks only the failed path in the adapter.
        viewModel.isError.observe(this, object : Observer<String> {
            override fun onChanged(filePath: String) {
                (findViewById<RecyclerView>(R.id.rc_image).adapter as ImageNeedUploadAdapter).let {
                    it.setError(filePath)
                }
            }
        })
    }

    override fun setDataBinding(layoutResID: Int) {
        // Stores the binding so initViewModel can attach viewModel and event. Setting
        // lifecycleOwner lets the layout observe LiveData.
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    /**
     * There are three cases. With no images a toast is shown and nothing is sent. If files are in
     * needUpload, they are queued on the service as image uploads and sending waits for
     * onUploadFinish. Otherwise the text and uploaded value are sent at once.
     */
    private fun checkAndSubmit() {
        if ((findViewById<RecyclerView>(R.id.rc_image).adapter as ImageNeedUploadAdapter).items.size == 0) {
            viewModel.showToast("请添加图片佐证")
        } else {
            if ((findViewById<RecyclerView>(R.id.rc_image).adapter as ImageNeedUploadAdapter).needUpload.size > 0) {
                for (filePath in (findViewById<RecyclerView>(R.id.rc_image).adapter as ImageNeedUploadAdapter).needUpload) {
                    uploader?.addTask(filePath, UploadSourceType.IMAGE, false)
                }
            } else {
                viewModel.send(
                        findViewById<AppCompatEditText>(R.id.input).text.toString(),
                        (findViewById<RecyclerView>(R.id.rc_image).adapter as ImageNeedUploadAdapter).uploaded
                )
            }
        }
    }

    /**
     * Bound to the layout as event. onEvent tells clicks apart by comparing the clicked view with
     * the back and submit views, and ignores any other view.
     */
    inner class ReviewEvent {
        fun onEvent(v: View) {
            when (v) {
                findViewById<AppCompatImageView>(R.id.back) -> {
                    onBackPressed()
                }
                findViewById<AppCompatTextView>(R.id.submit) -> {
                    checkAndSubmit()
                }
            }
        }
    }

    /**
     * Back never leaves directly. It shows a two-button dialog and finishes only when the action
     * type is 1.
     */
    override fun onBackPressed() {
        viewModel.showDialog(
                DialogType.TWO,
                "退出",
                "是否退出申述？",
                object : OnAction {
                    override fun onAction(type: Int) {
                        if (type == 1) finish()
                    }
                },
                positive = "退出"
        )
    }
}
