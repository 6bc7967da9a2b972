/*
 * Lets a user write a homework description, pick images and submit both for the teacherCourseJobId
 * taken from the launch extras. Picked paths come back through onActivityResult, are posted to
 * viewModel.imageGet and are appended to the ImageNeedUploadAdapter. On submit, checkAndUpload
 * either sends at once or queues each pending path on the bound UploadService. The service
 * listener forwards progress, finish and failure to the view model, and its path-keyed LiveData
 * observers push that state back into the adapter, whose onUploadFinish triggers the final send.
 * When onCompleted turns true the activity returns RESULT_OK and closes.
 */
package com.renrador.luoyiwangluo.activities.submitHomework

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lcw.library.imagepicker.ImagePicker
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.databinding.ActivitySubmitHomeworkBinding
import com.renrador.luoyiwangluo.services.UploadService
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.GlideLoader
import com.renrador.luoyiwangluo.tools.adapter.ImageNeedUploadAdapter
import com.renrador.mvvm.tools.StatusBarFormat
import com.renrador.network.uploader.UploadSourceType

class SubmitHomeworkActivity : BaseActivity() {

    private lateinit var viewModel: SubmitHomeworkViewModel
    /**
     * Request code handed to ImagePicker.start; onActivityResult accepts a result only when it
     * carries this same code.
     */
    val requestImage = 1234
    private lateinit var dataBinidng: ActivitySubmitHomeworkBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_submit_homework)
    }

    /**
     * Set on the binding as the layout's event handler; it tells clicks apart by comparing the
     * clicked view with the back and submit views found by id.
     */
    inner class SubmitEvent {
        fun onEvent(v: View) {
            when (v) {
                findViewById<AppCompatImageView>(R.id.back) -> {
                    onBackPressed()
                }
                findViewById<AppCompatTextView>(R.id.submit) -> {
                    checkAndUpload()
                }
            }
        }
    }

    /**
     * Reads viewModel, so initViewModel must have run first or the lateinit access throws; getLong
     * gives 0 when the teacherCourseJobId key is missing.
     */
    override fun initView() {
        intent.extras?.apply {
            viewModel.teacherCourseJobId = getLong("teacherCourseJobId")
        }
        // Binding is asynchronous, so uploader stays null until onServiceConnected runs; the
        // binding is released again in onDestroy.
        bindService(Intent(this, UploadService::class.java), connection, Context.BIND_AUTO_CREATE)
        val rv = findViewById<RecyclerView>(R.id.rc_pics)
        rv.layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rc_pics).apply {
            // The need value passed to onImageNeed becomes the picker's maximum selection count.
            adapter = ImageNeedUploadAdapter(this@SubmitHomeworkActivity.context, 32, object : ImageNeedUploadAdapter.OnItemClick {
                override fun onItemClicked(view: View, position: Int) {

                }

                override fun onImageNeed(need: Int, v: View) {
                    ImagePicker.getInstance()
                            .setTitle("选择图片")
                            .showImage(true)
                            .showVideo(false)
                            .showCamera(true)
                            .setMaxCount(need)
                            .setSingleType(true)
                            .setImageLoader(GlideLoader())
                            .start(this@SubmitHomeworkActivity, requestImage)
                }

                // Adapter callback that hides the loading shown by checkAndUpload and sends the
                // typed description together with the adapter's uploaded collection.
                override fun onUploadFinish() {
                    viewModel.dismissLoading()
                    viewModel.send((this@SubmitHomeworkActivity.findViewById<AppCompatEditText>(R.id.input_description).text.toString()), (findViewById<RecyclerView>(R.id.rc_pics).adapter as ImageNeedUploadAdapter).uploaded)
                }

            }).also {
                it.format()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result is used only when the code matches, the user confirmed and data is present; the
        // paths arrive as the selectItems string list and postValue hands them to the imageGet
        // observer.
        if ((requestCode == requestImage) && (resultCode == Activity.RESULT_OK) && (data != null)) {
            data.getStringArrayListExtra("selectItems")?.apply {
                viewModel.imageGet.postValue(this)
            }
        }
    }

    /**
     * dataBinidng must already be set, so setDataBinding has to run before this; each observer
     * below maps one view model LiveData onto the shared adapter.
     */
    override fun initViewModel() {
        viewModel = getViewModel(SubmitHomeworkViewModel::class.java)
        setViewModel(viewModel)
        dataBinidng.viewModel = viewModel
        dataBinidng.event = SubmitEvent()
        viewModel.imageGet.observe(this, object : Observer<ArrayList<String>> {
            override fun onChanged(it: ArrayList<String>?) {
                (findViewById<RecyclerView>(R.id.rc_pics).adapter as ImageNeedUploadAdapter).apply {
                    // Appends instead of replacing, so a second pick adds to the first, then
                    // re-applies format(); a null value throws from the !! operator.
                    items.addAll(it!!)
                    findViewById<RecyclerView>(R.id.rc_pics).adapter.apply {
                        (this as ImageNeedUploadAdapter).format()
                    }
                }
            }
        })
        viewModel.onCompleted.observe(this, object : Observer<Boolean> {
            override fun onChanged(b: Boolean?) {
                // Only a true value closes the screen, and the caller receives RESULT_OK.
                if (b!!) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        })
        // The emitted string is an image path; its percent is looked up in imagePercent, falling
        // back to 0 when that path has no entry.
        viewModel.needRefresh.observe(this, object : Observer<String> {
            override fun onChanged(t: String?) {
                (findViewById<RecyclerView>(R.id.rc_pics).adapter as ImageNeedUploadAdapter).setPercent(t!!, viewModel.imagePercent[t] ?: 0)
            }
        })
        // Same path key, looking up the uploaded URL in imageUrl, with an empty string when the
        // path is missing.
        viewModel.isFinished.observe(this, object : Observer<String> {
            override fun onChanged(t: String?) {
                (findViewById<RecyclerView>(R.id.rc_pics).adapter as ImageNeedUploadAdapter).uploaded(t!!, viewModel.imageUrl[t] ?: "")
            }
        })
        viewModel.isError.observe(this, object : Observer<String> {
            override fun onChanged(t: String?) {
                (findViewById<RecyclerView>(R.id.rc_pics).adapter as ImageNeedUploadAdapter).setError(t!!)
            }
        })
    }

    override fun setDataBinding(layoutResID: Int) {
        // The generic binding is cast to the layout's concrete binding; setting lifecycleOwner
        // lets LiveData used in layout expressions update the views.
        dataBinidng = DataBindingUtil.setContentView<ViewDataBinding>(this, layoutResID) as ActivitySubmitHomeworkBinding
        dataBinidng.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    var uploader: UploadService? = null
    val connection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {

        }

        // Takes the service instance from UploaderBinder and registers a listener that routes
        // every upload event to the view model keyed by the local file path.
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            uploader = (service as UploadService.UploaderBinder).service
            uploader?.setUploadListener(object : UploadService.UploadListener {
                // A failure hides the loading indicator and marks only that path as errored.
                override fun onFailed(path: String, message: String) {
                    viewModel.dismissLoading()
                    viewModel.setError(path)
                }

                override fun onFinish(path: String, url: String, objectKey: String) {
                    viewModel.uploaded(path, url)
                }

                override fun onProgress(path: String, percent: Int) {
                    viewModel.setPercent(path, percent)
                }

            })
        }

    }

    private fun checkAndUpload() {
        if (TextUtils.isEmpty(findViewById<AppCompatEditText>(R.id.input_description).text.toString())) {
            // An empty description is only allowed when at least one image was picked
            if ((findViewById<RecyclerView>(R.id.rc_pics).adapter as ImageNeedUploadAdapter).items.size == 0) {
                viewModel.showToast("作业不能为空！！")
                return
            }
        }
        // When needUpload is empty the send happens at once with the current uploaded collection;
        // otherwise each pending path is queued as an IMAGE task and the send waits for the
        // adapter's onUploadFinish.
        if (((findViewById<RecyclerView>(R.id.rc_pics).adapter) as ImageNeedUploadAdapter).needUpload.size == 0) {
            viewModel.send((findViewById<AppCompatEditText>(R.id.input_description).text.toString()), ((findViewById<RecyclerView>(R.id.rc_pics).adapter) as ImageNeedUploadAdapter).uploaded)
        } else {
            // The loading stays visible until onUploadFinish or a failed upload dismisses it.
            viewModel.showLoading()
            for (p in (findViewById<RecyclerView>(R.id.rc_pics).adapter as ImageNeedUploadAdapter).needUpload) {
                uploader?.addTask(
                        p,
                        UploadSourceType.IMAGE,
                        false
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding made in initView so the connection does not outlive the activity.
        unbindService(connection)
    }
}
