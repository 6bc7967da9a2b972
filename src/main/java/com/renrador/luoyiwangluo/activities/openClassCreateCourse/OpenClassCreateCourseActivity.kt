/*
 * Collects a course name, a square-cropped cover image and at least one teacher, then creates the
 * course. initView binds UploadService and reads the "laber" and "type" extras, finishing when
 * either is missing. The cover flows from ImagePicker into UCrop and ends in viewModel.imagePath.
 * The complete button validates the form and queues the cover upload. The service listener posts
 * the returned URL to viewModel.uploaded, whose observer sends the create request and sets
 * RESULT_OK on success. The teacher dialog posts its choices to teacherSelected, whose observer
 * redraws the teacher cards.
 */
package com.renrador.luoyiwangluo.activities.openClassCreateCourse

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lcw.library.imagepicker.ImagePicker
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity2701
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.databinding.ActivityOpenClassCreateCourseBinding
import com.renrador.luoyiwangluo.services.UploadService
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.GlideLoader
import com.renrador.luoyiwangluo.tools.adapter.ChosenItem
import com.renrador.luoyiwangluo.tools.adapter.DialogUserListAdapter
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.OnAction
import com.renrador.mvvm.tools.StatusBarFormat
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.uploader.UploadSourceType
import com.renrador.selfview.ViewTool
import com.yalantis.ucrop.UCrop
import kotlinx.android.synthetic.main.activity_open_class_create_course.*
import kotlinx.android.synthetic.main.dialog_add_teacher.view.*
import kotlinx.android.synthetic.main.item_user_card.view.*
import java.io.File

class OpenClassCreateCourseActivity : BaseActivity() {

    /**
     * initViewModel writes into this binding, so setDataBinding must have assigned it before
     * initViewModel runs.
     */
    lateinit var dataBinding: ActivityOpenClassCreateCourseBinding
    lateinit var viewModel: OpenClassCreateCourseViewModel
    /**
     * Stays null until onServiceConnected runs, so a tap on complete before binding finishes
     * queues nothing because of the safe call.
     */
    var uploader: UploadService? = null

    /**
     * onActivityResult matches this code to send the picker's result into cropping.
     */
    private val requestImage = 1722

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_open_class_create_course)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the bindService call in initView.
        unbindService(connection)
    }

    override fun initView() {
        // Binding happens before the extras check, so onDestroy still has a connection to unbind
        // when the activity finishes early.
        bindService(Intent(this, UploadService::class.java), connection, Context.BIND_AUTO_CREATE)
        viewModel.laber = intent.extras?.getString("laber") ?: ""
        // An absent key yields 0, and the check below treats 0 as a missing type.
        viewModel.type = intent.extras?.getInt("type") ?: 0
        if (TextUtils.isEmpty(viewModel.laber) || viewModel.type == 0) {
            finish()
            return
        }
    }

    override fun initViewModel() {
        viewModel = getViewModel(OpenClassCreateCourseViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = CreateEvent()

        // Loading is dismissed even for a null or empty result, but then no dialog is shown.
        viewModel.teacherList.observe(this, Observer { list: List<Entity2701.Teacher>? ->
            viewModel.dismissLoading()
            if (list.isNullOrEmpty()) return@Observer
            createTeacherChooseDialog(list)
        })
        // Every post of the selection clears the container and rebuilds every card from the posted
        // list.
        viewModel.teacherSelected.observe(this, Observer { list ->
            gc_teacher.removeAllViews()
            // Card removal edits this copy and posts it back, which triggers a full rebuild.
            val items: MutableList<ChosenItem> = ArrayList(list)
            for (item in items) {
                val root: View = LayoutInflater.from(context)
                    .inflate(R.layout.item_user_card, gc_teacher, false)
                // three cards per row
                val width =
                    (layout_teacher.measuredWidth - ViewTool.dip2px(
                        context,
                        24f
                    )) / 3 - ViewTool.dip2px(context, (2 * 8).toFloat())
                val p = root.layoutParams
                p.width = width
                root.layoutParams = p
                root.check.setImageResource(R.drawable.video_small_close)
                root.check.setColorFilter(ContextCompat.getColor(context, R.color.white))
                // The close icon removes the card and posts the reduced list, so the selection
                // shrinks without reopening the dialog.
                root.check.setOnClickListener {
                    gc_teacher.removeView(root)
                    items.remove(item)
                    viewModel.teacherSelected.postValue(items)
                }
                // take(1) gives an empty string when name is empty.
                root.icon_name.text = item.name.take(1)
                // A photo URL is loaded with Glide; otherwise the name's first character is shown
                // over the primary colour.
                if (!TextUtils.isEmpty(item.url)) {
                    root.icon_name.visibility = View.GONE
                    Glide.with(context).load(item.url).into(root.img_icon)
                } else {
                    root.icon_name.visibility = View.VISIBLE
                    root.img_icon.setImageDrawable(null)
                    root.img_icon.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
                }
                root.txv_name.text = item.name
                gc_teacher.addView(root)
            }
        })
        viewModel.uploaded.observe(this, Observer {
            doComplete(it)
        })
    }

    /**
     * Runs only after the cover upload succeeds. It sends the uploaded URL with the current name
     * text. Code 0 closes with RESULT_OK; any other code shows a toast with the server message.
     */
    private fun doComplete(url: String) {
        viewModel.doComplete(url, input_name.text.toString())
            .observe(this, Observer<APIResponse<EntitySimple>> {
                viewModel.dismissLoading()
                if (it.code == 0) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    viewModel.showToast("创建失败:" + it.message)
                }
            })

    }

    /**
     * Inflates through DataBinding and sets the lifecycle owner so that LiveData bound in the
     * layout updates the views.
     */
    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    /**
     * Bound to the layout as the click handler. onEvent identifies the tapped view by comparing it
     * against the synthetic view references.
     */
    inner class CreateEvent {
        fun onEvent(v: View) {
            when (v) {
                back -> onBackPressed()
                img_cover -> {
                    // The picker opens only with write permission, limited to one image with no
                    // video or camera. Otherwise both storage permissions are requested, and
                    // nothing here reopens the picker afterwards, so the user must tap again.
                    if (ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        val picker = ImagePicker.getInstance().setTitle("选择课程封面")
                            .showImage(true).showVideo(false).showCamera(false)
                            .setMaxCount(1).setSingleType(true).setImageLoader(GlideLoader())
                        picker.start(this@OpenClassCreateCourseActivity, requestImage)
                    } else {
                        ActivityCompat.requestPermissions(
                            this@OpenClassCreateCourseActivity,
                            arrayOf(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            ),
                            requestPermissionCode
                        )
                    }
                }
                btn_complete -> checkAndroidComplete()
                btn_add_teacher -> viewModel.loadTeacherList()
                else -> {
                }
            }
        }
    }

    /**
     * Checks the name, then the cover, then at least one teacher. The first failure shows a toast
     * and stops. Course creation waits for the upload URL from the service listener.
     */
    private fun checkAndroidComplete() {
        if (TextUtils.isEmpty(input_name.text.toString())) {
            viewModel.showToast("请填写课程名称")
            return
        }
        if (TextUtils.isEmpty(viewModel.imagePath)) {
            viewModel.showToast("请选择一张图片作为封面")
            return
        }
        val teachers = viewModel.teacherSelected.value
        if (teachers.isNullOrEmpty()) {
            viewModel.showToast("请至少选择一位任课老师")
            return
        }
        uploader?.addTask(viewModel.imagePath, UploadSourceType.IMAGE, false)
    }

    /**
     * Connects the upload service to the create flow through the listener installed once the
     * service is bound.
     */
    private val connection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {
        }

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The cast assumes the bound binder is an UploaderBinder.
            uploader = (service as UploadService.UploaderBinder).service
            uploader?.setUploadListener(object : UploadService.UploadListener {
                // Posting the URL triggers the uploaded observer in initViewModel, which calls
                // doComplete.
                override fun onFinish(path: String, url: String, objectKey: String) {
                    viewModel.dismissLoading()
                    viewModel.uploaded.postValue(url)
                }

                // imagePath is kept after a failure, so tapping complete again retries the same
                // file.
                override fun onFailed(path: String, message: String) {
                    viewModel.dismissLoading()
                    viewModel.showToast("图片上传失败，请重试")
                }

                override fun onProgress(path: String, percent: Int) {
                }
            })
        }

    }


    /**
     * Shows a three-column teacher grid in a non-cancelable dialog, so only the ensure and cancel
     * buttons close it.
     */
    private fun createTeacherChooseDialog(list: List<Entity2701.Teacher>) {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_add_teacher, null, false)
        dialogView.title.text = getString(R.string.add_course_teacher)
        dialogView.rc_dialog_teacher.layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        dialogView.rc_dialog_teacher.adapter = DialogUserListAdapter(context)
        val dialog = AlertDialog
                .Builder(context)
                .setView(dialogView)
                .setCancelable(false)
                .create()
        dialog.show()
        (dialogView.rc_dialog_teacher.adapter as DialogUserListAdapter).data.clear()
        (dialogView.rc_dialog_teacher.adapter as DialogUserListAdapter).maxChosen = -1
        val datas = mutableListOf<ChosenItem>()
        // A teacher is marked checked when its id matches an already selected item. For example,
        // if id 5 is selected, teacher 5 opens checked. The cast holds because teacherSelected is
        // only posted from this dialog or from card removal.
        for (teacher in list) {
            val id = teacher.id
            var checked = false
            viewModel.teacherSelected.value?.forEach {
                if (((it.data as Entity2701.Teacher).id == id)) {
                    checked = true
                }
            }
            // A null photo URL becomes an empty string, so the card falls back to the initial.
            datas.add(ChosenItem(teacher, checked, teacher.name, teacher.photoUrl ?: ""))
        }
        (dialogView.rc_dialog_teacher.adapter as DialogUserListAdapter).data.addAll(datas)
        (dialogView.rc_dialog_teacher.adapter as DialogUserListAdapter).search("")
        // Hides the keyboard and posts the adapter's chosen items, which fully replace the
        // previous selection.
        dialogView.ensure.setOnClickListener {
            val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(dialog.window?.decorView?.windowToken, 0)
            viewModel.teacherSelected.postValue(
                (dialogView.rc_dialog_teacher.adapter as DialogUserListAdapter).getChosenItem()
            )
            dialog.dismiss()
        }
        // Closes without posting, so the earlier selection stays unchanged.
        dialogView.cancel.setOnClickListener {
            val imm2 = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm2.hideSoftInputFromWindow(dialog.window?.decorView?.windowToken, 0)
            dialog.dismiss()
        }
        dialogView.input_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // An empty query resets the list. A query with no matches shows the "none" view and
            // makes the list INVISIBLE, which keeps its layout space.
            override fun afterTextChanged(s: Editable) {
                if (TextUtils.isEmpty(s.toString())) {
                    dialogView.rc_dialog_teacher.visibility = View.VISIBLE
                    dialogView.none.visibility = View.GONE
                    (dialogView.rc_dialog_teacher.adapter as DialogUserListAdapter).search("")
                } else {
                    (dialogView.rc_dialog_teacher.adapter as DialogUserListAdapter).search(s.toString())
                    if ((dialogView.rc_dialog_teacher.adapter as DialogUserListAdapter).showData.size == 0) {
                        dialogView.none.visibility = View.VISIBLE
                        dialogView.rc_dialog_teacher.visibility = View.INVISIBLE
                    } else {
                        dialogView.rc_dialog_teacher.visibility = View.VISIBLE
                        dialogView.none.visibility = View.GONE
                    }
                }
            }
        })
    }

    /**
     * Dispatches on the request code: picker results go to cropping and crop results set the
     * cover.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            requestImage -> {
                if (resultCode == RESULT_OK && data != null) {
                    // Only the first path is used, which matches the picker's maximum of one. A
                    // missing extra ends handling silently.
                    val paths: ArrayList<String> = data.getStringArrayListExtra("selectItems") ?: return
                    startPhotoCrop(paths[0])
                }
            }
            UCrop.REQUEST_CROP -> {
                if (resultCode == RESULT_OK && data != null) {
                    val uri = UCrop.getOutput(data)
                    if (uri != null) {
                        // If the crop URI has no path, imagePath keeps its earlier value although
                        // the preview still updates.
                        uri.path?.let {
                            viewModel.imagePath = it
                        }
                        viewModel.exChangeCover.postValue(getString(R.string.exchange_cover))
                        img_cover.setImageURI(uri)
                    }
                }
            }
            UCrop.RESULT_ERROR -> {
                viewModel.imagePath = ""
            }
        }
    }

    /**
     * Writes the crop to a "crop" folder under the download directory as "ly_" plus the source
     * file name. For example, /x/IMG_1.jpg becomes crop/ly_IMG_1.jpg, so re-cropping the same
     * source overwrites the earlier crop. The output is square and at most 800x800.
     */
    private fun startPhotoCrop(path: String) {
        val dir = File(LywlApplication.instance.downloadDirPath + "/crop")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val file = File(dir, "ly_" + path.split("/").last())
        UCrop.of(Uri.fromFile(File(path)), Uri.fromFile(file))
                .withAspectRatio(1f, 1f)
                .withMaxResultSize(800, 800).start(this)
    }

    /**
     * Both the system back key and the layout's back view end here. The activity closes only when
     * the dialog reports action type 1.
     */
    override fun onBackPressed() {
        viewModel.showDialog(
            DialogType.TWO, getString(R.string.cancel), "退出将不保存所有修改，是否确认退出？", object : OnAction {
                override fun onAction(type: Int) {
                    if (type == 1) {
                        finish()
                    }
                }
            }, false, positive = getString(R.string.exit)
        )
    }

}
