/*
 * Runs the course-creation screen, which collects a course name, a square-cropped cover image and,
 * in some modes, a set of teachers. The cover is chosen through an image picker and cropped with
 * UCrop, and the cropped path is stored in the view model. The complete button checks the inputs
 * and queues that path on a bound UploadService. The service listener posts the returned URL to
 * viewModel.uploaded, whose observer sends the creation request and closes the screen with
 * RESULT_OK on success. Teachers are picked in a dialog that writes teacherSelected, and that
 * list's observer rebuilds the teacher card grid.
 */
package com.renrador.luoyiwangluo.activities.courseCreate

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.content.Intent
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
import android.widget.GridLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lcw.library.imagepicker.ImagePicker
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity2701
import com.renrador.luoyiwangluo.databinding.ActivityCourseCreateBinding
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
import com.renrador.selfview.ViewTool
import com.rengwuxian.materialedittext.MaterialEditText
import com.yalantis.ucrop.UCrop

import java.io.File

class CourseCreateActivity : BaseActivity() {
    private lateinit var dataBinding: ActivityCourseCreateBinding

    /**
     * Request code passed to the image picker and matched in onActivityResult to tell the picker's
     * result apart from UCrop's.
     */
    private val requestImage = 1722

    /**
     * Null until onServiceConnected runs, so an upload requested before the service binds is
     * skipped by the safe call.
     */
    var uploader: UploadService? = null

    private lateinit var viewModel: CourseCreateViewModel

    /**
     * The upload flow depends on this listener: only onFinish moves the flow on, by posting the
     * URL that starts course creation.
     */
    private val connection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The cast assumes UploadService returns an UploaderBinder from onBind, so the service
            // has to be in this process.
            uploader = (service as UploadService.UploaderBinder).service
            uploader?.setUploadListener(object : UploadService.UploadListener {
                override fun onFailed(path: String, message: String) {
                    viewModel.dismissLoading()
                    viewModel.showToast("图片上传失败，请重试")
                }

                override fun onFinish(path: String, url: String, objectKey: String) {
                    viewModel.dismissLoading()
                    // postValue hands the URL to the main thread, where the uploaded observer
                    // calls doComplete; the listener may be called off the main thread.
                    viewModel.uploaded.postValue(url)
                }

                override fun onProgress(path: String, percent: Int) {

                }
            })
        }

        override fun onServiceDisconnected(name: ComponentName?) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_course_create)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the bindService call in initView; connection is the same object in both
        // calls.
        unbindService(connection)
    }

    override fun initView() {
        // Binding is asynchronous, so uploader stays null for a short time after this call.
        bindService(Intent(this, UploadService::class.java), connection, Context.BIND_AUTO_CREATE)
        // Missing extras fall back to false, false, 0, true and 0L; a missing isManager therefore
        // counts as manager mode, which shows the add-teacher control and requires teachers.
        viewModel.isOpen = intent.extras?.getBoolean("isOpen") ?: false
        viewModel.isOnline = intent.extras?.getBoolean("isOnline") ?: false
        viewModel.type = intent.extras?.getInt("type") ?: 0
        viewModel.isManager = intent.extras?.getBoolean("isManager") ?: true
        viewModel.classId = intent.extras?.getLong("classId") ?: 0L
        // The add-teacher row is shown if any one of the three flags is true; for example
        // isManager=false, isOpen=false, isOnline=true still shows it.
        if (viewModel.isManager || viewModel.isOpen || viewModel.isOnline) {
            viewModel.showAddTeacher.postValue(DataBinding.Visible.Visible)
        } else {
            viewModel.showAddTeacher.postValue(DataBinding.Visible.Gone)
        }
    }

    override fun initViewModel() {
        viewModel = getViewModel(CourseCreateViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = CreateEvent()
        // Each teacher-list load opens a fresh chooser dialog; an empty or null result only clears
        // the loading indicator.
        with(viewModel.teacherList) {
            observe(this@CourseCreateActivity, androidx.lifecycle.Observer {
                viewModel.dismissLoading()
                if (!it.isNullOrEmpty()) {
                    createTeacherChooseDialog(it)
                }
            })
        }

        // Every change clears and refills the grid from the full list, so the cards always match
        // teacherSelected.
        with(viewModel.teacherSelected) {
            observe(this@CourseCreateActivity, androidx.lifecycle.Observer { teacherList ->
                findViewById<GridLayout>(R.id.gc_teacher).removeAllViews()
                // A copy is used so the remove buttons below change this copy, not the list held
                // by the LiveData.
                val list = ArrayList(teacherList)
                list.forEach { teacher ->
                    val itemView = LayoutInflater.from(context).inflate(R.layout.item_user_card, findViewById(R.id.gc_teacher), false)
                    // Card width is a third of the container's measured width minus its padding.
                    // Example: 1080 px width, with 24dp and 16dp converting to 72 px and 48 px,
                    // gives (1080 − 72) / 3 − 48 = 288 px. A container not yet measured reports 0.
                    val width = findViewById<ConstraintLayout>(R.id.layout_teacher).measuredWidth - ViewTool.dip2px(context, 24F)
                    val lp = itemView.layoutParams
                    lp.width = width / 3 - ViewTool.dip2px(context, 16F)
                    itemView.layoutParams = lp
                    itemView.findViewById<AppCompatImageView>(R.id.check).setImageResource(R.drawable.video_small_close)
                    itemView.findViewById<AppCompatImageView>(R.id.check).setColorFilter(ContextCompat.getColor(context, R.color.white))
                    // Taps remove the teacher from the copy and post it again, which runs this
                    // observer and rebuilds the grid without that card.
                    itemView.findViewById<AppCompatImageView>(R.id.check).setOnClickListener {
                        findViewById<GridLayout>(R.id.gc_teacher).removeView(it)
                        list.remove(teacher)
                        viewModel.teacherSelected.postValue(list)
                    }
                    // Requires a non-null name; an empty name gives empty avatar text.
                    itemView.findViewById<AppCompatTextView>(R.id.icon_name).text = teacher.name!!.take(1)
                    // With a photo URL the initial letter is hidden and Glide loads the image;
                    // without one the letter shows over a primary-colour background.
                    if (!TextUtils.isEmpty(teacher.url)) {
                        itemView.findViewById<AppCompatTextView>(R.id.icon_name).visibility = View.GONE
                        Glide.with(context).load(teacher.url).into(itemView.findViewById(R.id.img_icon))
                    } else {
                        itemView.findViewById<AppCompatTextView>(R.id.icon_name).visibility = View.VISIBLE
                        itemView.findViewById<AppCompatImageView>(R.id.img_icon).setImageDrawable(null)
                        itemView.findViewById<AppCompatImageView>(R.id.img_icon).setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    }
                    itemView.findViewById<AppCompatTextView>(R.id.txv_name).text = teacher.name
                    findViewById<GridLayout>(R.id.gc_teacher).addView(itemView)
                }
            })
        }

        with(viewModel.uploaded) {
            observe(this@CourseCreateActivity, androidx.lifecycle.Observer {
                // The URL comes from the upload listener's onFinish, so each finished cover upload
                // sends one creation request.
                doComplete(it!!)
            })
        }
    }

    //封面上传完成后提交创建课程，并处理结果
    private fun doComplete(url: String) {
        // The course name is read again when the upload finishes, not when the button was pressed,
        // so later edits are included.
        viewModel.doComplete(url, findViewById<AppCompatEditText>(R.id.input_name).text.toString()).observe(this, androidx.lifecycle.Observer {
            viewModel.dismissLoading()
            // A code of 0 counts as success; any other code keeps the screen open and shows the
            // server message in a toast.
            if (it!!.code == 0) {
                setResult(RESULT_OK)
                finish()
            } else {
                viewModel.showToast("创建失败:${it.message}")
            }
        })
    }

    /**
     * Called through setBindingView in onCreate; the lifecycle owner lets layout bindings observe
     * the view model's LiveData.
     */
    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    /**
     * Checks run in order and stop at the first failure, each with a toast: name, then cropped
     * cover path, then teachers in manager mode only. When all pass, the cover path is queued as
     * an image upload, and the upload listener takes over.
     */
    private fun checkAndroidComplete() {
        //1/检查是否填写名称
        if (TextUtils.isEmpty(findViewById<AppCompatEditText>(R.id.input_name).text.toString())) {
            viewModel.showToast("请填写课程名称")
            return
        }
        //2/检查是否选择了图片
        if (TextUtils.isEmpty(viewModel.imagePath)) {
            viewModel.showToast("请选择一张图片作为封面")
            return
        }
        // Outside manager mode an empty teacher list is allowed.
        if (viewModel.isManager) {
            //3/检查是否选择了老师
            if (viewModel.teacherSelected.value.isNullOrEmpty()) {
                viewModel.showToast("请至少选择一位任课老师")
                return
            }
        }

        //保证以上条件全部满足 开始处理上传图片-->回传URL-->服务器创建课程
        uploader?.addTask(viewModel.imagePath, UploadSourceType.IMAGE, false)
    }

    /**
     * Builds a non-cancelable dialog listing every loaded teacher in three columns. Teachers
     * already chosen start checked, there is no limit on how many can be chosen, and only the
     * ensure button writes the selection back.
     */
    private fun createTeacherChooseDialog(list: List<Entity2701.Teacher>) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_add_teacher, null, false)
        view.findViewById<AppCompatTextView>(R.id.title).text = getString(R.string.add_course_teacher)
        view.findViewById<RecyclerView>(R.id.rc_dialog_teacher).layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        view.findViewById<RecyclerView>(R.id.rc_dialog_teacher).adapter = DialogUserListAdapter(context)
        val dialog = AlertDialog.Builder(context).setView(view).setCancelable(false).create()
        dialog.show()
        (view.findViewById<RecyclerView>(R.id.rc_dialog_teacher).adapter as DialogUserListAdapter).data.clear()
        (view.findViewById<RecyclerView>(R.id.rc_dialog_teacher).adapter as DialogUserListAdapter).setMaxChosen(-1)// 不限人数
        // Each teacher becomes a ChosenItem whose checked flag is true when its id matches the
        // data id of an item in teacherSelected, so reopening the dialog keeps earlier choices.
        val itemList = mutableListOf<ChosenItem>()
        list.forEach { item ->
            val id = item.id
                // An empty or missing selection leaves every item unchecked; a missing photo URL
                // becomes an empty string.
                itemList.add(ChosenItem(item,
                        viewModel.teacherSelected.value?.isNotEmpty() ?: false && viewModel.teacherSelected.value!!.map { item2 ->
                            (item2.data as Entity2701.Teacher).id
                        }.contains(id), item.name, item.photoUrl ?: ""))
        }
        (view.findViewById<RecyclerView>(R.id.rc_dialog_teacher).adapter as DialogUserListAdapter).data.addAll(itemList)
        (view.findViewById<RecyclerView>(R.id.rc_dialog_teacher).adapter as DialogUserListAdapter).search("")
        // The soft keyboard is hidden before dismissing, since the search field may still hold
        // focus.
        view.findViewById<AppCompatTextView>(R.id.ensure).setOnClickListener {
            val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            dialog.window?.decorView?.let { v -> manager.hideSoftInputFromWindow(v.windowToken, 0) }
            // Replaces the whole selection with the adapter's checked items, which runs the grid
            // observer.
            viewModel.teacherSelected.postValue((view.findViewById<RecyclerView>(R.id.rc_dialog_teacher).adapter as DialogUserListAdapter).getChosenItem())
            dialog.dismiss()
        }
        view.findViewById<AppCompatTextView>(R.id.cancel).setOnClickListener {
            val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            dialog.window?.decorView?.let { v -> manager.hideSoftInputFromWindow(v.windowToken, 0) }
            dialog.dismiss()
        }
        // Only afterTextChanged is used: clearing the query shows all teachers again; otherwise
        // the list is filtered and the empty-result label replaces it when nothing matches.
        view.findViewById<MaterialEditText>(R.id.input_search).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (TextUtils.isEmpty(s.toString())) {
                    view.findViewById<RecyclerView>(R.id.rc_dialog_teacher).visibility = View.VISIBLE
                    view.findViewById<AppCompatTextView>(R.id.none).visibility = View.GONE
                    (view.findViewById<RecyclerView>(R.id.rc_dialog_teacher).adapter as DialogUserListAdapter).search("")
                } else {
                    (view.findViewById<RecyclerView>(R.id.rc_dialog_teacher).adapter as DialogUserListAdapter).search(s.toString())
                    if ((view.findViewById<RecyclerView>(R.id.rc_dialog_teacher).adapter as DialogUserListAdapter).showData.size == 0) {
                        view.findViewById<AppCompatTextView>(R.id.none).visibility = View.VISIBLE
                        // INVISIBLE keeps the list's space in the layout while the empty-result
                        // label shows.
                        view.findViewById<RecyclerView>(R.id.rc_dialog_teacher).visibility = View.INVISIBLE
                    } else {
                        view.findViewById<RecyclerView>(R.id.rc_dialog_teacher).visibility = View.VISIBLE
                        view.findViewById<AppCompatTextView>(R.id.none).visibility = View.GONE
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
    }

    /**
     * Handles the picker result, then the crop result; only a successful crop sets imagePath, the
     * value that the complete check requires.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            requestImage -> {
                if (resultCode == RESULT_OK && data != null) {
                    // The picker is limited to one image, so only the first path is passed on to
                    // cropping.
                    val images = data.getStringArrayListExtra("selectItems")
                    if (images != null) {
                        //剪切图片
                        startPhotoCrop(images[0])
                    }
                }
            }
            UCrop.REQUEST_CROP -> {
                if (resultCode == RESULT_OK && data != null) {
                    val resultUri = UCrop.getOutput(data)
                    if (resultUri != null) {
                        // A URI with no path leaves imagePath unchanged, while the label and
                        // preview are still updated.
                        resultUri.path?.run {
                            viewModel.imagePath = this
                        }
                        viewModel.exChangeCover.postValue(getString(R.string.exchange_cover))
                        findViewById<AppCompatImageView>(R.id.img_cover).setImageURI(resultUri)
                    }
                }
            }
            // Clears the stored cover so that completing asks for an image again.
            UCrop.RESULT_ERROR -> {
                viewModel.imagePath = ""
            }
        }
    }

    /**
     * Writes the crop result to a crop folder under the app's download directory, named after the
     * source file. Example: /sdcard/DCIM/a.jpg becomes .../crop/ly_a.jpg, so cropping the same
     * file again replaces the earlier output.
     */
    private fun startPhotoCrop(avatorPath: String) {
        val downloadDir = File(LywlApplication.getInstance().downloadDirPath + "/crop")
        if (!downloadDir.exists()) {
            downloadDir.mkdirs()
        }
        val destinationUri =
                File(downloadDir, "ly_" + avatorPath.split("/").last())
        val source = File(avatorPath)
        // The 1:1 ratio with an 800 px cap limits the cover to at most 800×800.
        UCrop.of(Uri.fromFile(source), Uri.fromFile(destinationUri)).withAspectRatio(1F, 1F).withMaxResultSize(800, 800)
                .start(this)
    }

    /**
     * Back navigation, including the toolbar back icon, asks for confirmation and finishes only
     * when the callback reports type 1; edits are not saved.
     */
    override fun onBackPressed() {
        viewModel.showDialog(DialogType.TWO, getString(R.string.cancel), "退出将不保存所有修改，是否确认退出？", object : OnAction {
            override fun onAction(type: Int) {
                if (type == 1) {
                    finish()
                }
            }
        }, false, positive = getString(R.string.exit))
    }

    inner class CreateEvent {
        /**
         * Compares the clicked view with each layout view by lookup, so a view with none of these
         * ids does nothing.
         */
        fun onEvent(v: View) {
            when (v) {
                findViewById<AppCompatImageView>(R.id.back) -> {
                    onBackPressed()
                }
                findViewById<AppCompatImageView>(R.id.img_cover) -> {
                    // Without storage permission the click only requests it, and the user must tap
                    // again after granting to open the picker.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        ImagePicker.getInstance().setTitle("选择课程封面")
                                .showImage(true).showVideo(false)
                                .showCamera(false).setMaxCount(1)
                                .setSingleType(true).setImageLoader(GlideLoader())
                                .start(this@CourseCreateActivity, requestImage)
                    } else {
                        ActivityCompat.requestPermissions(this@CourseCreateActivity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), requestPermissionCode)
                    }
                }
                findViewById<AppCompatTextView>(R.id.btn_complete) -> checkAndroidComplete()
                // The dialog opens from the teacherList observer once loading finishes, not from
                // this call.
                findViewById<AppCompatTextView>(R.id.btn_add_teacher) -> viewModel.loadTeacherList()
            }
        }
    }
}
