/*
 * Collects a class name, a description, a cropped square cover image and one head teacher, then
 * creates the class. `initView` binds `UploadService`. The cover goes through ImagePicker, then
 * UCrop, and its local path is kept in `viewModel.imagePath`. `checkAndCreate` validates the
 * inputs and queues the upload. The service listener posts the resulting URL to
 * `viewModel.uploaded`, whose observer calls `doComplete` to submit the form and finish with
 * `RESULT_OK`. The teacher list comes from the view model, is shown in a dialog and written back
 * to `teacherSelected`. A global layout listener shifts the form up while the soft keyboard covers
 * it.
 */
package com.renrador.luoyiwangluo.activities.classesCreate

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lcw.library.imagepicker.ImagePicker
import com.renrador.selfview.ViewTool
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity2701
import com.renrador.luoyiwangluo.databinding.ActivityClassCreateBinding
import com.renrador.luoyiwangluo.services.UploadService
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.GlideLoader
import com.renrador.luoyiwangluo.tools.adapter.ChosenItem
import com.renrador.luoyiwangluo.tools.adapter.DialogUserListAdapter
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.OnAction
import com.renrador.mvvm.tools.StatusBarFormat
import com.renrador.network.uploader.UploadSourceType
import com.rengwuxian.materialedittext.MaterialEditText
import com.yalantis.ucrop.UCrop
import java.io.File

class ClassCreateActivity : BaseActivity() {

    /**
     * Assigned in `initViewModel`; the upload listener callbacks below dereference it, so it must
     * be set before any upload result arrives.
     */
    lateinit var viewModel: ClassCreateViewModel

    /**
     * Request code handed to `ImagePicker.start` and matched again in `onActivityResult` to tell
     * the picker result apart from the crop result.
     */
    private val requestImage = 981

    private lateinit var dataBinding: ActivityClassCreateBinding

    /**
     * Visible window height captured on the first layout pass, when no keyboard is shown; zero
     * means not yet captured, and later passes compare against it to detect the keyboard.
     */
    private var rootVisibleHeight = 0

    /**
     * Stays null until `onServiceConnected` runs; while it is null, `checkAndCreate` queues no
     * upload.
     */
    var uploader: UploadService? = null

    private val connection = object : android.content.ServiceConnection {
        override fun onServiceDisconnected(name: android.content.ComponentName?) {

        }

        override fun onServiceConnected(name: android.content.ComponentName?, service: android.os.IBinder?) {
            // The cast holds because `initView` binds explicitly to `UploadService`, so the binder
            // received here is that service's `UploaderBinder`.
            uploader = (service as UploadService.UploaderBinder).service
            uploader?.setUploadListener(object : UploadService.UploadListener {
                // A successful upload hands its URL to `uploaded`; the observer in `initViewModel`
                // then calls `doComplete`, which is the second half of the create flow.
                override fun onFinish(path: String, url: String, objectKey: String) {
                    viewModel.dismissLoading()

                    // `postValue` delivers on the main thread, so this works whichever thread the
                    // service calls back on.
                    viewModel.uploaded.postValue(url)
                }

                override fun onProgress(path: String, percent: Int) {
                }

                // On failure, only a toast is shown; tapping complete again runs `checkAndCreate`
                // and queues a fresh upload of the same image.
                override fun onFailed(path: String, message: String) {
                    viewModel.dismissLoading()

                    viewModel.showToast("图片上传失败，请重试")
                }

            })

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_class_create)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the `bindService` call in `initView`.
        unbindService(connection)
    }

    override fun initView() {

        val intent = Intent(this, UploadService::class.java)
        // `BIND_AUTO_CREATE` starts the service if it is not already running, so `uploader`
        // becomes available shortly after the screen opens.
        bindService(intent, connection, android.content.Context.BIND_AUTO_CREATE)

        // Name input is capped at 20 characters; the description on the next line is capped at
        // 200.
        findViewById<AppCompatEditText>(R.id.input_name).filters = arrayOf(InputFilter.LengthFilter(20))
        findViewById<AppCompatEditText>(R.id.input_description).filters = arrayOf(InputFilter.LengthFilter(200))
    }

    override fun initViewModel() {
        viewModel = getViewModel(ClassCreateViewModel::class.java)
        setViewModel(viewModel)

        dataBinding.viewModel = viewModel

        dataBinding.event = CCreateEvent()

        // A null list is ignored; every non-null emission opens a new selection dialog.
        viewModel.teacherList.observe(this, Observer { list ->
            createTeacherChooseDialog(list ?: return@Observer)

        })

        // The selected value is the `ChosenItem` posted by the dialog, and its `data` holds the
        // `Entity2701.Teacher`. This observer shows the teacher's photo and name and relabels the
        // button to "exchange".
        viewModel.teacherSelected.observe(this, Observer { teacher ->
            viewModel.showMasterIcon.postValue(DataBinding.Visible.Visible)
            Glide.with(context).load((teacher.data as Entity2701.Teacher).photoUrl).placeholder(R.drawable.img).into(findViewById<AppCompatImageView>(R.id.icon_class_master))
            viewModel.changeClassMaster.postValue(getString(R.string.exchange_class_master))
            viewModel.showName.postValue(teacher.name)
        })

        // A second way to close with `RESULT_OK`, driven by the view model rather than by the
        // upload result.
        viewModel.completed.observe(this, Observer { flag ->
            if (flag) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        })

        viewModel.uploaded.observe(this, Observer { url ->
            doComplete(url)
        })
    }

    /**
     * Reads the name and description as they are when the upload finishes, not as they were when
     * complete was tapped. Each call observes a new LiveData returned by the view model.
     */
    private fun doComplete(url: String) {
        viewModel.doComplete(url, findViewById<AppCompatEditText>(R.id.input_name).text.toString(), findViewById<AppCompatEditText>(R.id.input_description).text.toString())
            .observe(this, { result ->
                viewModel.dismissLoading()

                // A result code of 0 counts as success; any other code keeps the screen open and
                // shows a toast.
                if (result.code == 0) {
                    setResult(RESULT_OK)
                    finish()
                } else {
                    viewModel.showToast("创建班级失败，请重试")
                }

            })
    }

    override fun onResume() {
        super.onResume()
        val rootView = window.decorView

        // Runs on every layout pass of the whole window; it registers in `onResume`, so a new
        // listener is added each time the screen resumes.
        rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val rect = Rect()
                rootView.getWindowVisibleDisplayFrame(rect)
                val displayHeight = rect.height()

                // The first measured height becomes the keyboard-free baseline.
                if (rootVisibleHeight == 0) {
                    rootVisibleHeight = displayHeight
                }

                // A shrunken visible area means the keyboard is up, and the scroll view is moved
                // by `-visibleHeight + inputBottom - 44dp`. For example, a height of 1200, an
                // input bottom of 900 and 44dp equal to 132px give a `translationY` of -432.
                if (rootVisibleHeight - displayHeight > 0) {
                    if (findViewById<AppCompatEditText>(R.id.input_name).isFocused) {
                        findViewById<NestedScrollView>(R.id.nest).translationY =
                            (-displayHeight).toFloat() + findViewById<AppCompatEditText>(R.id.input_name).bottom - ViewTool.dip2px(context, 44F)
                    } else if (findViewById<AppCompatEditText>(R.id.input_description).isFocused) {
                        findViewById<NestedScrollView>(R.id.nest).translationY =
                            (-displayHeight).toFloat() + findViewById<AppCompatEditText>(R.id.input_description).bottom - ViewTool.dip2px(context, 44F)

                    }
                } else {
                    // Visible height is back to the baseline, so the form returns to its normal
                    // position.
                    findViewById<NestedScrollView>(R.id.nest).translationY =  0F
                }
            }
        })
    }

    /**
     * Setting the lifecycle owner lets the layout's LiveData bindings update and stop with this
     * activity.
     */
    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    /**
     * Checks in a fixed order (name, description, cover, teacher) and stops at the first missing
     * one with its own toast. Whitespace-only text passes, because `isEmpty` does not trim.
     * Creation is not done here: the upload is queued, and its `onFinish` callback continues the
     * flow.
     */
    private fun checkAndCreate() {
        if (TextUtils.isEmpty(findViewById<AppCompatEditText>(R.id.input_name).text.toString())) {
            viewModel.showToast("请输入班级名称！！")
            return
        }

        if (TextUtils.isEmpty(findViewById<AppCompatEditText>(R.id.input_description).text.toString())) {
            viewModel.showToast("请输入班级简介！！")
            return
        }

        if (TextUtils.isEmpty(viewModel.imagePath)) {
            viewModel.showToast("请选择一张图片作为班级封面！！")
            return
        }

        if (viewModel.teacherSelected.value != null) {
            viewModel.showLoading()

            uploader?.let {
                it.addTask(viewModel.imagePath, UploadSourceType.IMAGE, false)
                // Returning right after queuing skips the teacher toast below.
                return
            }
        }

        // Reached when no teacher has been selected.
        viewModel.showToast("请选择一位班主任")
    }

    private fun chooseMaster() {
        viewModel.loadTeacherList()
    }

    private fun chooseAndCropImage() {
        // Only write permission is checked; when it is missing, both read and write are requested,
        // and the grant handler retries the pick.
        val permission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (permission == PackageManager.PERMISSION_GRANTED) {
            ImagePicker.getInstance()
                .setTitle("选择班级封面")//设置标题
                .showCamera(false)//设置是否显示拍照按钮
                .showImage(true)//设置是否展示图片
                .showVideo(false)//设置是否展示视频
                .setMaxCount(1)//设置最大选择图片数目
                .setSingleType(true)//设置图片视频不能同时选择
                .setImageLoader(GlideLoader())//设置自定义图片加载器
                .start(
                    this, requestImage
                )
        } else {
            // The answer arrives in `onRequestPermissionsResult`, which re-clicks the add view to
            // restart this method.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                requestPermissionCode
            )
        }
    }

    override fun onBackPressed() {
        // System back behaves exactly like tapping the on-screen back view, so it also goes
        // through the exit confirmation dialog.
        findViewById<AppCompatImageView>(R.id.back).performClick()
    }

    /**
     * Builds a three-column grid dialog that allows at most one choice, pre-marks the current head
     * teacher and filters the list as the user types in its search field.
     */
    private fun createTeacherChooseDialog(teachers: List<Entity2701.Teacher>) {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_add_teacher, null, false)


        dialogView.findViewById<AppCompatTextView>(R.id.title).text = getString(R.string.choose_master)

        dialogView.findViewById<RecyclerView>(R.id.rc_dialog_teacher).layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        dialogView.findViewById<RecyclerView>(R.id.rc_dialog_teacher).adapter = DialogUserListAdapter(context)

        // Not cancelable, so only the ensure and cancel buttons close it.
        val dialog = AlertDialog.Builder(context).setView(dialogView).setCancelable(false).create()
        dialog.show()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        (dialogView.findViewById<RecyclerView>(R.id.rc_dialog_teacher).adapter as DialogUserListAdapter).data.clear()
        (dialogView.findViewById<RecyclerView>(R.id.rc_dialog_teacher).adapter as DialogUserListAdapter).setMaxChosen(1)

        val chosenItems = mutableListOf<ChosenItem>()
        // `Long.MAX_VALUE` acts as a "none selected" sentinel, so no item is pre-marked when no
        // teacher has been chosen yet.
        var selectedId = Long.MAX_VALUE

        viewModel.teacherSelected.value?.also {
            selectedId = (it.data as Entity2701.Teacher).id
        }

        // Marks the item whose id matches the current head teacher so that reopening the dialog
        // shows the existing choice.
        for (teacher in teachers) {
            chosenItems.add(
                ChosenItem(teacher, (teacher.id == selectedId), teacher.name, teacher.photoUrl ?: "")
            )
        }
        (dialogView.findViewById<RecyclerView>(R.id.rc_dialog_teacher).adapter as DialogUserListAdapter).data.addAll(chosenItems)

        (dialogView.findViewById<RecyclerView>(R.id.rc_dialog_teacher).adapter as DialogUserListAdapter).search("")

        dialogView.findViewById<AppCompatTextView>(R.id.ensure).setOnClickListener {
            // Hides any keyboard opened by the search field before the dialog closes.
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            dialog.window?.decorView?.also {
                inputMethodManager.hideSoftInputFromWindow(
                    it.windowToken,
                    0
                )
            }

            val teacherAdapter = dialogView.findViewById<RecyclerView>(R.id.rc_dialog_teacher).adapter as DialogUserListAdapter

            val list = teacherAdapter.chosenItem
            // With the adapter limited to one choice, the first chosen item is the selection;
            // confirming with nothing chosen keeps the previous teacher.
            if (list != null && list.isNotEmpty()) {
                viewModel.teacherSelected.postValue(list[0])
            }

            dialog.dismiss()
        }

        dialogView.findViewById<AppCompatTextView>(R.id.cancel).setOnClickListener {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            dialog.window?.decorView?.also {
                inputMethodManager.hideSoftInputFromWindow(
                    it.windowToken,
                    0
                )
            }

            dialog.dismiss()
        }

        // An empty query restores the full list. Any other query filters it, and the "none" label
        // replaces the grid when the filtered `showData` is empty.
        dialogView.findViewById<MaterialEditText>(R.id.input_search).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (TextUtils.isEmpty(s.toString())) {
                    dialogView.findViewById<RecyclerView>(R.id.rc_dialog_teacher).visibility = View.VISIBLE
                    dialogView.findViewById<AppCompatTextView>(R.id.none).visibility = View.GONE

                    (dialogView.findViewById<RecyclerView>(R.id.rc_dialog_teacher).adapter as DialogUserListAdapter).search("")
                } else {
                    (dialogView.findViewById<RecyclerView>(R.id.rc_dialog_teacher).adapter as DialogUserListAdapter).search(s.toString())

                    if ((dialogView.findViewById<RecyclerView>(R.id.rc_dialog_teacher).adapter as DialogUserListAdapter).showData.size == 0) {
                        dialogView.findViewById<AppCompatTextView>(R.id.none).visibility = View.VISIBLE
                        dialogView.findViewById<RecyclerView>(R.id.rc_dialog_teacher).visibility = View.INVISIBLE
                    } else {
                        dialogView.findViewById<RecyclerView>(R.id.rc_dialog_teacher).visibility = View.VISIBLE
                        dialogView.findViewById<AppCompatTextView>(R.id.none).visibility = View.GONE
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    private fun showDeleteDialog() {
        // Confirmation before leaving; the activity closes only when the dialog reports action
        // type 1, and otherwise the entered data stays.
        viewModel.showDialog(
            DialogType.TWO,
            getString(R.string.cancel), "返回将清除所有操作",
            object : OnAction {
                override fun onAction(type: Int) {
                    if (type == 1) {
                        finish()
                    }
                }
            },
            false, false, getString(R.string.exit)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The picker is limited to one image, so only the first returned path is sent on to
        // cropping.
        if (requestCode == requestImage) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    data.getStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES)?.apply {
                        startPhotoCrop(this[0])
                    }
                }
            }

        } else if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The cropped file's path becomes the cover to upload, and the preview and
                    // button label switch to "exchange cover".
                    UCrop.getOutput(data)?.apply {
                        path?.let { viewModel.imagePath = it }
                        viewModel.addText.postValue(getString(R.string.exchange_cover))
                        findViewById<AppCompatImageView>(R.id.cover).setImageURI(this)
                    }
                }
            }
        } else if (requestCode == UCrop.RESULT_ERROR) {
            viewModel.imagePath = ""
        }
    }

    private fun startPhotoCrop(path: String) {
        // Cropped covers are written to a `crop` folder under the application's download
        // directory, which is created on first use.
        val cropDirectory = File("${LywlApplication.instance.downloadDirPath}/crop")
        if (!cropDirectory.exists()) {
            cropDirectory.mkdirs()
        }

        // The output name is `ly_` plus the source file name, so `/sdcard/DCIM/a.jpg` becomes
        // `crop/ly_a.jpg`; cropping the same source again overwrites the earlier result.
        val croppedFile = File(cropDirectory, "ly_${path.split("/").last()}")

        val source = File(path)
        // Forces a 1:1 crop and limits the result to 800×800 pixels; the result returns under
        // `UCrop.REQUEST_CROP`.
        UCrop.of(Uri.fromFile(source), Uri.fromFile(croppedFile)).withAspectRatio(1F, 1F).withMaxResultSize(800, 800).start(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // When the first requested permission is granted, clicking the add view reruns
        // `chooseAndCropImage`, which now finds the permission and opens the picker.
        if (requestCode == requestPermissionCode) {
            // an interrupted permission request delivers no results
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                findViewById<AppCompatTextView>(R.id.add).performClick()
            }
        }
    }

    /**
     * Click handler given to the layout through `dataBinding.event`. `onEvent` identifies the
     * tapped view by comparing it with each `findViewById` result, and views that match none are
     * ignored.
     */
    inner class CCreateEvent {
        fun onEvent(v: View) {

            when (v) {
                findViewById<AppCompatImageView>(R.id.back) -> {
                    showDeleteDialog()
                }
                findViewById<AppCompatTextView>(R.id.complete) -> {
                    checkAndCreate()
                }
                findViewById<AppCompatTextView>(R.id.add) -> {
                    chooseAndCropImage()
                }
                findViewById<AppCompatTextView>(R.id.btn_add_master) -> {
                    chooseMaster()
                }
            }
        }


    }
}
