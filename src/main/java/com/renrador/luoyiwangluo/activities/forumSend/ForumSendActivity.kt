/*
 * Runs a screen for composing a forum post: text, a board label, and either up to nine images or
 * one video. initView binds UploadService, builds the media grid and the label row, and
 * initViewModel wires LiveData observers back into those views. Picked files arrive in
 * onActivityResult and are pushed through viewModel.imageGet into the grid adapter. On send,
 * pending files are queued on the service, and its callbacks go to the view model, which re-emits
 * them per path to the adapter. The adapter's onUploadFinish then triggers viewModel.send, and
 * onCompleted closes the screen. viewModel.type holds the media mode throughout: 0 none, 1 images,
 * 2 video.
 */
package com.renrador.luoyiwangluo.activities.forumSend

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lcw.library.imagepicker.ImagePicker
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.Entity3206
import com.renrador.luoyiwangluo.databinding.ActivityForumSendBinding
import com.renrador.luoyiwangluo.services.UploadService
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.GlideLoader
import com.renrador.luoyiwangluo.tools.adapter.ImageNeedUploadAdapter
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.OnAction
import com.renrador.mvvm.tools.StatusBarFormat
import com.renrador.network.uploader.UploadSourceType
import com.renrador.selfview.LabItem
import com.renrador.selfview.LabsView
import com.renrador.selfview.ViewTool
import com.xujiaji.happybubble.BubbleDialog

class ForumSendActivity : BaseActivity(){
    lateinit var viewModel: ForumSendViewModel
    lateinit var dataBinding: ActivityForumSendBinding
    /**
     * Stays null until the asynchronous service connection arrives; every addTask call goes
     * through ?., so a send tapped before binding queues nothing.
     */
    private var uploader: UploadService? = null
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
            // The cast requires the binder returned by UploadService to be its UploaderBinder.
            uploader = (iBinder as UploadService.UploaderBinder).getService()
            // Each callback is keyed by local file path, so the view model can update the matching
            // grid cell.
            uploader?.setUploadListener(object : UploadService.UploadListener {
                override fun onProgress(path: String, percent: Int) {
                    viewModel.setPercent(path, percent)
                }

                // Only path and url are forwarded; objectKey is not used by this screen.
                override fun onFinish(path: String,url: String,objectKey: String) {
                    viewModel.uploaded(path, url)
                }

                // Loading is hidden on any single failure so the user regains control, and that
                // path is flagged as an error cell.
                override fun onFailed(path: String,message: String) {
                    viewModel.dismissLoading()
                    viewModel.setError(path)
                }

            })
        }

        override fun onServiceDisconnected(componentName: ComponentName?) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_forum_send)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the bindService call in initView; both must stay matched or the connection
        // leaks or unbinding throws.
        unbindService(connection)
    }

    override fun initView() {
        // BIND_AUTO_CREATE starts the service if needed; uploader is filled later in
        // onServiceConnected, not on return from this call.
        bindService(Intent(this, UploadService::class.java), connection, Context.BIND_AUTO_CREATE)
        val manager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rc_more).layoutManager = manager
        // The cap of 9 is a starting value; the mode chooser later resets it to 9 for images or 1
        // for video.
        val adapter = ImageNeedUploadAdapter(context, 9, object : ImageNeedUploadAdapter.OnItemClick {
            override fun onItemClicked(view: View,position: Int) {}

            // With an empty grid the user must first choose images or video through the bubble
            // dialog; once items exist the mode is fixed and the picker opens limited to the count
            // the adapter passes as need.
            override fun onImageNeed(need: Int,v: View) {
                val imgAdapter = findViewById<RecyclerView>(R.id.rc_more).adapter as ImageNeedUploadAdapter
                if (imgAdapter.items.size == 0) {
                    showBubbleChoseDialog(v)
                } else {
                    pickImage(need)
                }
            }

            // Called when the adapter sees all queued uploads done; the text is read at this
            // moment, so edits made during upload are included.
            override fun onUploadFinish() {
                viewModel.dismissLoading()
                val content = findViewById<AppCompatEditText>(R.id.input_content).text.toString()
                val upload = findViewById<RecyclerView>(R.id.rc_more).adapter as ImageNeedUploadAdapter
                viewModel.send(content,upload.getUploaded())
            }
        })
        adapter.inputText = "请选择图片或视频"
        adapter.setRemovedListener(object : ImageNeedUploadAdapter.Removed {
            // Removing the last item resets the mode to 0 and hides the score switch, so the next
            // add reopens the mode chooser.
            override fun onRemovedAll() {
                viewModel.type = 0
                viewModel.showAcquire.postValue(DataBinding.Visible.Gone)
                adapter.inputText = "请选择图片或视频"
            }
        })
        findViewById<RecyclerView>(R.id.rc_more).adapter = adapter
        (findViewById<RecyclerView>(R.id.rc_more).adapter as ImageNeedUploadAdapter).format()
        // Stores 1 when checked and 0 otherwise; the showAcquire observer forces 0 whenever the
        // switch is hidden.
        findViewById<SwitchCompat>(R.id.sw_acquire_score).setOnCheckedChangeListener { buttonView, isChecked -> viewModel.score = if (isChecked) 1 else 0 }
        findViewById<LabsView>(R.id.labs).onItem = (object : LabsView.OnItemClick {
            override fun onItemClicked(data: Any) {
                val item = data as Entity3206.ListItem
                // The chosen board id is what send validation checks.
                viewModel.blockId = item.blockId
                viewModel.blockName = item.blockName
            }
        })
        // Requires viewModel to be assigned already; the label list comes back through the
        // typesGet observer.
        viewModel.getLabs()
    }

    /**
     * Results return to onActivityResult under request code viewModel.needUpload, the same code
     * pickVideo uses.
     */
    private fun pickImage(need: Int){
        ImagePicker.getInstance()
                .setTitle("选择图片")//设置标题
                .showImage(true)//是否展示图片
                .showCamera(true)//是否展示相机
                .setMaxCount(need)//最大选择图片数量
                .showVideo(false)//是否展示视频
                .setSingleType(true)//图片视频不能同时选择
                .setImageLoader(GlideLoader())//设置图片加载器
                .start(this, viewModel.needUpload)
    }

    private fun pickVideo(){
        ImagePicker.getInstance()
                .setTitle("选择视频")//设置标题
                .showImage(false)//是否展示图片
                .showCamera(true)//是否展示相机
                .setMaxCount(1)//最大选择图片数量
                .showVideo(true)//是否展示视频
                .setSingleType(true)//图片视频不能同时选择
                .setImageLoader(GlideLoader())//设置图片加载器
                .start(this, viewModel.needUpload)
    }

    private fun showBubbleChoseDialog(v: View) {
        val view = LayoutInflater.from(context).inflate(R.layout.choose_two,null,false)
        // The dialog is anchored below the tapped view and shifted up by 16dp converted to pixels.
        val dialog = BubbleDialog(this@ForumSendActivity).addContentView(view).setPosition(BubbleDialog.Position.BOTTOM)
                .setClickedView(v).setOffsetY(-ViewTool.dip2px(context,16f)).softShowUp().setTransParentBackground()
        view.findViewById<AppCompatTextView>(R.id.txv_first).setOnClickListener {
            val imgAdapter = findViewById<RecyclerView>(R.id.rc_more).adapter as ImageNeedUploadAdapter
            // Image mode: grid cap 9 and type 1, set before the picker opens so later results are
            // handled as images.
            imgAdapter.setMax(9)
            viewModel.type = 1
            dialog.dismiss()
            pickImage(9)
        }

        view.findViewById<AppCompatTextView>(R.id.txv_second).setOnClickListener {
            val imgAdapter = findViewById<RecyclerView>(R.id.rc_more).adapter as ImageNeedUploadAdapter
            // Video mode: grid cap 1 and type 2.
            imgAdapter.setMax(1)
            viewModel.type = 2
            dialog.dismiss()
            pickVideo()
        }
        dialog.show()
    }

    override fun initViewModel() {
        viewModel = getViewModel(ForumSendViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = SendEvent()
        // Rebuilds the label row from scratch and preselects the first entry, so blockId is valid
        // by default; an empty list leaves blockId unchanged and send validation decides.
        viewModel.typesGet.observe(this, Observer { list ->
            if (list == null) return@Observer
            viewModel.bottomArray.clear()
            for (item in list) viewModel.bottomArray.add(LabItem(item,item.blockName))
            findViewById<LabsView>(R.id.labs).setValue(viewModel.bottomArray)
            if (list.isNotEmpty()) {
                viewModel.blockId = list[0].blockId
                viewModel.blockName = list[0].blockName
                findViewById<LabsView>(R.id.labs).selected = 0
            }
        })
        // Picked paths are appended rather than replacing the grid, then the score switch is shown
        // because media now exists.
        viewModel.imageGet.observe(this, Observer { list ->
            if (viewModel.type == 1) (findViewById<RecyclerView>(R.id.rc_more).adapter as ImageNeedUploadAdapter).inputText = "请选择图片"
            (findViewById<RecyclerView>(R.id.rc_more).adapter as ImageNeedUploadAdapter).items.addAll(list)
            (findViewById<RecyclerView>(R.id.rc_more).adapter as ImageNeedUploadAdapter).format()
            viewModel.showAcquire.postValue(DataBinding.Visible.Visible)
        })
        viewModel.showAcquire.observe(this,Observer {
            // Keeps score matching what the user sees, e.g. a hidden switch gives 0 even if it was
            // left checked.
            visible -> if(visible == DataBinding.Visible.Gone) viewModel.score = 0 else viewModel.score = if(findViewById<SwitchCompat>(R.id.sw_acquire_score).isChecked) 1 else 0
        })
        viewModel.needRefresh.observe(this, Observer {
            // needRefresh carries a path; its percent is read from imagePercent, defaulting to 0
            // if absent.
            path -> (findViewById<RecyclerView>(R.id.rc_more).adapter as ImageNeedUploadAdapter).setPercent(path, viewModel.imagePercent[path] ?:0)
        })
        viewModel.isFinished.observe(this, Observer {
            // The uploaded URL comes from imageUrl, or an empty string if none was stored for that
            // path.
            path -> (findViewById<RecyclerView>(R.id.rc_more).adapter as ImageNeedUploadAdapter).uploaded(path, viewModel.imageUrl[path]?:"")
        })
        viewModel.isError.observe(this, Observer {
            path -> (findViewById<RecyclerView>(R.id.rc_more).adapter as ImageNeedUploadAdapter).setError(path)
        })
        // Only a true value closes the screen, returning RESULT_OK to the caller.
        viewModel.onCompleted.observe(this, Observer {
            if(it){
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    override fun setDataBinding(layoutResID: Int) {
        // Replaces the content view with the bound layout; setting lifecycleOwner lets LiveData
        // expressions in the layout update on their own.
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        dataBinding.lifecycleOwner = this
        statusBarFormat = StatusBarFormat.IMAGE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores other request codes and cancelled picks; a result without the "selectItems"
        // extra is also dropped.
        if(requestCode == viewModel.needUpload && resultCode == Activity.RESULT_OK){
            if(data != null){
                val list = data.getStringArrayListExtra("selectItems")?:return
                // postValue hands the paths to the imageGet observer on the main thread.
                viewModel.imageGet.postValue(list)
            }
        }
    }

    override fun onBackPressed() {
        // Back always asks first; only action type 1 finishes, with RESULT_CANCELED.
        viewModel.showDialog(DialogType.TWO, "退出", "退出编辑将不保存所有修改\n是否确认退出？", object : OnAction {
            override fun onAction(type: Int) {
                if(type == 1) {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
        }, false, false, getString(R.string.exit))
    }

    /**
     * Bound into the layout as event; onEvent dispatches by comparing the clicked view with the
     * back and send views.
     */
    inner class SendEvent{
        fun onEvent(v: View){
            if(v == findViewById<AppCompatImageView>(R.id.back)) onBackPressed()
            else if(v == findViewById<AppCompatTextView>(R.id.send)){
                // Text is required only when no media is attached; a post with images or a video
                // may have empty text.
                if(viewModel.type == 0){
                    val content = findViewById<AppCompatEditText>(R.id.input_content).text.toString()
                    if (TextUtils.isEmpty(content)) {
                        viewModel.showToast("帖子内容不可以为空")
                        return
                    }
                }
                // A blockId of Long.MAX_VALUE or below zero is treated as no label chosen, e.g. -1
                // is rejected and 0 passes.
                if(viewModel.blockId == Long.MAX_VALUE || viewModel.blockId < 0){
                    viewModel.showToast("请选择帖子标签")
                    return
                }
                // If images are still pending, loading is shown and each one is queued, and
                // sending resumes in onUploadFinish; otherwise the post goes out at once with the
                // URLs already uploaded.
                if(viewModel.type == 1){
                    val upload = findViewById<RecyclerView>(R.id.rc_more).adapter as ImageNeedUploadAdapter
                    if(upload.getNeedUpload().size > 0){
                        viewModel.showLoading()
                        for(path in (findViewById<RecyclerView>(R.id.rc_more).adapter as ImageNeedUploadAdapter).getNeedUpload()){
                            uploader?.addTask(path, UploadSourceType.IMAGE, false)
                        }
                    }else{
                        val content = findViewById<AppCompatEditText>(R.id.input_content).text.toString()
                        viewModel.send(content,(findViewById<RecyclerView>(R.id.rc_more).adapter as ImageNeedUploadAdapter).getUploaded())
                    }
                }else if(viewModel.type == 2){
                    val upload = findViewById<RecyclerView>(R.id.rc_more).adapter as ImageNeedUploadAdapter
                    // Same split as image mode: queue pending work and wait for onUploadFinish, or
                    // send directly when nothing is left to upload.
                    if(upload.getNeedUpload().size > 0){
                        viewModel.showLoading()
                        for(path in (findViewById<RecyclerView>(R.id.rc_more).adapter as ImageNeedUploadAdapter).items){
                            uploader?.addTask(path, UploadSourceType.IMAGE, false)
                        }
                    }else{
                        val content = findViewById<AppCompatEditText>(R.id.input_content).text.toString()
                        viewModel.send(content,(findViewById<RecyclerView>(R.id.rc_more).adapter as ImageNeedUploadAdapter).getUploaded())
                    }
                }else{
                    // Mode 0 posts the text with an empty media list.
                    val content = findViewById<AppCompatEditText>(R.id.input_content).text.toString()
                    viewModel.send(content, ArrayList())
                }
            }
        }
    }
}
