/*
 * Lets the user write an appeal reason, attach images and submit them. initView binds
 * UploadService and sets up an ImageAdapter grid, and picked image paths flow from
 * onActivityResult through viewModel.imageGet into the adapter. Tapping complete either sends the
 * text alone or queues each image on the service. The service's progress, finish and failure
 * callbacks go to the view model, and its LiveData is observed back into the adapter. When the
 * uploaded count matches the image count, the reason and the uploaded URLs are sent, and a true
 * onCompleted ends the activity with RESULT_OK.
 */
package com.renrador.luoyiwangluo.activities.createExplain

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lcw.library.imagepicker.ImagePicker
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.databinding.ActivityCreateExplainBinding
import com.renrador.luoyiwangluo.services.UploadService
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.GlideLoader
import com.renrador.luoyiwangluo.tools.adapter.ImageAdapter
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.OnAction
import com.renrador.mvvm.tools.StatusBarFormat
import com.renrador.network.uploader.UploadSourceType
import kotlinx.android.synthetic.main.activity_create_explain.*

class CreateExplainActivity : BaseActivity() {

    private lateinit var dataBinding: ActivityCreateExplainBinding
    private lateinit var viewModel: CreateExplainViewModel
    // Request code for the image picker; onActivityResult ignores results that carry any other
    // code.
    private val requestImage = 1234

    // Stays null until onServiceConnected runs; addTask is called through ?. so a submit before
    // binding queues no uploads.
    var uploader: UploadService? = null
    // Relays each upload event from the bound service into the view model, whose LiveData the
    // observers in initViewModel turn into adapter updates.
    private val connection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {}
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            uploader = (service as UploadService.UploaderBinder).service
            uploader?.setUploadListener(object : UploadService.UploadListener {
                override fun onProgress(path: String, percent: Int) {
                    viewModel.onProgress(path, percent)
                }

                // objectKey is dropped here; only the local path and the remote url reach the view
                // model.
                override fun onFinish(path: String, url: String, objectKey: String) {
                    viewModel.onFinish(path, url)
                }

                override fun onFailed(path: String, message: String) {
                    // a negative progress marks the image as failed
                    viewModel.onProgress(path, -1)
                }

            })
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_create_explain)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the bindService call made in initView.
        unbindService(connection)
    }

    override fun initView() {
        bindService(
            Intent(
                this,
                UploadService::class.java
            ), connection, BIND_AUTO_CREATE
        )

        intent.extras?.run {
            // Long.MAX_VALUE is used when the extras lack callNameId; with no extras at all, the
            // view model keeps its own value.
            viewModel.callNameId = getLong("callNameId", Long.MAX_VALUE)
        }

        rc_pic.layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        rc_pic.adapter =
            ImageAdapter(context, 3, object : ImageAdapter.OnImageNeed {
                // maxCount comes from the adapter and caps how many images the picker lets the
                // user choose in one go.
                override fun onImageNeed(maxCount: Int) {
                    ImagePicker.getInstance().setSingleType(true).setTitle("选择申诉图片")
                        .setImageLoader(GlideLoader())
                        .showImage(true)
                        .showCamera(false)
                        .showVideo(false)
                        .setMaxCount(maxCount)
                        .start(this@CreateExplainActivity, requestImage)

                }
            })
        (rc_pic.adapter as ImageAdapter).format()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestImage && resultCode == Activity.RESULT_OK) {
            // The picker returns the chosen file paths under "selectItems"; a null intent or list
            // is ignored.
            val selectPaths = data?.getStringArrayListExtra("selectItems")
            selectPaths?.run {
                // The imageGet observer in initViewModel adds each posted path to the adapter one
                // by one.
                viewModel.imageGet.postValue(this)
            }
        }
    }

    override fun initViewModel() {
        viewModel = getViewModel(CreateExplainViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = ExplainEvent()
        viewModel.imageGet.observe(this, Observer { list ->
            list.forEach { s ->
                (rc_pic.adapter as ImageAdapter).inputImage(s)
            }
        })
        // The emitted value is a path; its percent comes from conImageMap, defaults to 0, and is
        // -1 when onFailed reported the image.
        viewModel.onProgress.observe(this, Observer {
            (rc_pic.adapter as ImageAdapter).updata(it, viewModel.conImageMap[it] ?: 0)
        })
        // The emitted value is a path; its remote url comes from conUrlMap, or "" if none is
        // stored.
        viewModel.onFinish.observe(this, Observer {
            (rc_pic.adapter as ImageAdapter).setUrl(it, viewModel.conUrlMap[it] ?: "")
            // send the appeal once every selected image has been uploaded
            if ((rc_pic.adapter as ImageAdapter).getUploaded() == (rc_pic.adapter as ImageAdapter).getData().size) {
                viewModel.dismissLoading()
                // For example, with two images, the send fires on the onFinish where getUploaded()
                // reaches 2, passing getUpload() as the file list.
                viewModel.doSend(input_reason.text.toString(), (rc_pic.adapter as ImageAdapter).getUpload())
            }
        })
        viewModel.onCompleted.observe(this, Observer {
            // A false value leaves the user on the screen.
            if (it) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        // Setting the lifecycle owner lets LiveData used in the layout bindings refresh the views.
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    override fun onBackPressed() {
        viewModel.showDialog(
            DialogType.TWO,
            "退出",
            "退出并不保存所有操作，确认退出？",
            object : OnAction {
                override fun onAction(type: Int) {
                    // Only action type 1 closes the screen, discarding everything entered; any
                    // other choice keeps it open.
                    if (type == 1) {
                        finish()
                    }
                }

            },
            positive = getString(R.string.exit)
        )
    }

    // Click handler set as the layout's event; it picks an action by comparing the clicked view
    // with the synthetic back and complete views.
    inner class ExplainEvent {
        fun onEvent(v: View) {
            when (v) {
                back -> onBackPressed()
                complete -> {
                    // An empty reason blocks submission with a toast, whether or not images are
                    // attached.
                    if (TextUtils.isEmpty(input_reason.text.toString())) {
                        viewModel.showToast("请填写申诉原因！")
                    } else {
                        // With no images, the text is sent at once and the upload service is not
                        // used.
                        if ((rc_pic.adapter as ImageAdapter).getData().size == 0) {
                            viewModel.doSend(input_reason.text.toString())
                        } else {
                            // This loading dialog is dismissed in the onFinish observer once every
                            // image has been uploaded.
                            viewModel.showLoading()
                            (rc_pic.adapter as ImageAdapter).getData().forEach {
                                uploader?.addTask(it.uri, UploadSourceType.IMAGE, false)
                            }
                        }
                    }
                }
            }
        }
    }
}
