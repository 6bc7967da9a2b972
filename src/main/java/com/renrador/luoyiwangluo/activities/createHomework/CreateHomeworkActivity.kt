/*
 * Drives a screen where a homework entry is built from a description, a start date, an end date
 * and up to nine picked images, then handed to CreateHomeworkViewModel. Picked image paths return
 * through onActivityResult into the view model's imageGet, whose observer feeds them to the
 * ImageNeedUploadAdapter. On submit, pending images are queued on the bound UploadService. Its
 * listener reports progress, finish and failure per path to the view model, whose LiveData
 * observers push each state into the adapter, and the adapter's onUploadFinish triggers the final
 * send. Dates are chosen in a bottom popup whose dismissal writes the chosen day to startTime or
 * endTime.
 */
package com.renrador.luoyiwangluo.activities.createHomework

import android.annotation.SuppressLint
import android.app.ActionBar
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lcw.library.imagepicker.ImagePicker
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.databinding.ActivityCreateHomeworkBinding
import com.renrador.luoyiwangluo.services.UploadService
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.GlideLoader
import com.renrador.luoyiwangluo.tools.adapter.ImageNeedUploadAdapter
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.OnAction
import com.renrador.mvvm.tools.StatusBarFormat
import com.renrador.network.uploader.UploadSourceType
import com.renrador.selfview.ViewTool
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CreateHomeworkActivity : BaseActivity() {
    /**
     * Holds the date popup built by createPopupTimerSelect; each showTimePickerDialog call
     * replaces it.
     */
    private var mPopupWindow: PopupWindow? =null
    lateinit var dataBinding:ActivityCreateHomeworkBinding
    lateinit var viewModel:CreateHomeworkViewModel
    /**
     * Request code that onActivityResult matches to recognise results from the image picker.
     */
    val requestImage=1234
    /**
     * Null until onServiceConnected runs; checkAndUpload reaches it through a safe call.
     */
    var uploader:UploadService?=null
    /**
     * Casts the binder to UploadService.UploaderBinder and registers a listener that forwards
     * every upload callback, keyed by local file path, to the view model rather than to the views.
     */
    val connection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {
        }
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            uploader = (service as UploadService.UploaderBinder).service
            uploader?.setUploadListener(object : UploadService.UploadListener {
                override fun onProgress(path: String, percent: Int) {
                    viewModel.setPercent(path,percent)
                }
                override fun onFinish(path: String, url: String, objectKey: String) {
                    viewModel.uploaded(path,url)
                }
                override fun onFailed(path: String, message: String) {
                    // A failure clears the loading state shown by checkAndUpload and marks that
                    // path as failed through isError.
                    viewModel.dismissLoading()
                    viewModel.setError(path)
                }
            })
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding made in initView.
        unbindService(connection)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_create_homework)
    }
    override fun initView() {
        // initView reads viewModel, so initViewModel must already have run. When the intent has no
        // extras the id falls back to Long.MAX_VALUE; if extras exist without a courseId key,
        // Bundle.getLong returns 0 instead.
        viewModel.courseId=
            intent.extras?.getLong("courseId")?:Long.MAX_VALUE
        // BIND_AUTO_CREATE starts the service if needed; the connection callback later fills
        // uploader.
        bindService(Intent(this@CreateHomeworkActivity,UploadService::class.java),connection,BIND_AUTO_CREATE)
        findViewById<RecyclerView>(R.id.rc_pics).layoutManager = GridLayoutManager(context,3,GridLayoutManager.VERTICAL,false)
        // The adapter is created with a limit of 9 images; format() runs once here and again
        // whenever picked images are appended.
        findViewById<RecyclerView>(R.id.rc_pics).adapter = ImageNeedUploadAdapter(context,9,object :ImageNeedUploadAdapter.OnItemClick{
            override fun onImageNeed(need: Int, v: View) {
                // Caps the picker at need images, image-only and without camera, returning to
                // onActivityResult under requestImage.
                ImagePicker.getInstance().setTitle("选择图片").showImage(true).showVideo(false).showCamera(false).setMaxCount(need).setSingleType(true).setImageLoader(GlideLoader()).start(this@CreateHomeworkActivity, requestImage)
            }
            override fun onUploadFinish() {
                // Called by the adapter once queued images finish; the description is read again
                // here, so its current text is sent along with the adapter's uploaded list.
                viewModel.dismissLoading()
                val input_description = findViewById<AppCompatEditText>(R.id.input_description).text.toString()
                viewModel.send(input_description,(findViewById<RecyclerView>(R.id.rc_pics).adapter as ImageNeedUploadAdapter).uploaded)
            }
            override fun onItemClicked(view: View, position: Int) {
            }
        }).apply {
            format()
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful picker result carrying data is handled; the selectItems list is posted
        // so the imageGet observer appends it to the adapter.
        if (requestCode==requestImage && resultCode== RESULT_OK && data!=null){
            data.getStringArrayListExtra("selectItems")?.let {
                viewModel.imageGet.postValue(it)
            }
        }
    }
    override fun initViewModel() {
        viewModel = getViewModel(CreateHomeworkViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = CreateEvent()
        viewModel.imageGet.observe(this, Observer {
            (findViewById<RecyclerView>(R.id.rc_pics).adapter as ImageNeedUploadAdapter).items.addAll(it)
            (findViewById<RecyclerView>(R.id.rc_pics).adapter as ImageNeedUploadAdapter).format()
        })
        // Only a true completion closes the screen, reporting RESULT_OK to the caller.
        viewModel.onCompleted.observe(this, Observer {
            if (it){
                setResult(RESULT_OK)
                finish()
            }
        })

        // needRefresh carries an image path; its percent is looked up in imagePercent, defaulting
        // to 0 when missing.
        viewModel.needRefresh.observe(this, Observer {
            (findViewById<RecyclerView>(R.id.rc_pics).adapter as ImageNeedUploadAdapter).setPercent(it,viewModel.imagePercent[it]?:0)
        })
        // Same pattern for finished uploads: the path's URL comes from imageUrl, or an empty
        // string if absent.
        viewModel.isFinished.observe(this, Observer {
            (findViewById<RecyclerView>(R.id.rc_pics).adapter as ImageNeedUploadAdapter).uploaded(it, viewModel.imageUrl[it]?:"")
        })
        viewModel.isError.observe(this, Observer {
            (findViewById<RecyclerView>(R.id.rc_pics).adapter as ImageNeedUploadAdapter).setError(it)
        })
    }
    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this,layoutResID)
        // Setting lifecycleOwner lets LiveData expressions in the layout update the views.
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }
    private fun checkAndUpload(){
        // Checks description, start time and end time in that order, toasting about the first
        // empty one and stopping there.
        val input_description = findViewById<AppCompatEditText>(R.id.input_description).text.toString()
        if (TextUtils.isEmpty(input_description)){
            viewModel.showToast("请认真填写作业简介")
        }else if(TextUtils.isEmpty(viewModel.startTime.value)) {
            viewModel.showToast("请设置作业提交起始时间")
        }else  if(TextUtils.isEmpty(viewModel.endTime.value)) {
            viewModel.showToast("请设置作业截止时间")
        }else{
            viewModel.showLoading()
            // With nothing pending the homework is sent at once; otherwise each pending path is
            // queued as an image task and sending waits for onUploadFinish.
            if ((findViewById<RecyclerView>(R.id.rc_pics).adapter as ImageNeedUploadAdapter).needUpload.size==0) {
                viewModel.send(input_description,(findViewById<RecyclerView>(R.id.rc_pics).adapter as ImageNeedUploadAdapter).uploaded)
            }else{
                val items = (findViewById<RecyclerView>(R.id.rc_pics).adapter as ImageNeedUploadAdapter).needUpload
                items.forEach {
                    uploader?.addTask(it, UploadSourceType.IMAGE, false)
                }
            }
        }
    }
    inner class CreateEvent{
        /**
         * Dispatches clicks by comparing the view with each known view; a view matching none is
         * ignored.
         */
        fun onEvent(v:View){
            if (v==findViewById<AppCompatImageView>(R.id.back)) onBackPressed()
            else if (v==findViewById<AppCompatTextView>(R.id.btn_end)) showTimePickerDialog(TimeType.END)
            else if (v==findViewById<AppCompatTextView>(R.id.btn_start)) showTimePickerDialog(TimeType.START)
            else if (v==findViewById<AppCompatTextView>(R.id.submit)) checkAndUpload()
        }
    }
    enum class TimeType {
        START,
        END
    }
    private fun showTimePickerDialog(type:TimeType) {
        mPopupWindow = null
        createPopupTimerSelect(type)
        mPopupWindow?.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
        // 设置背景颜色变暗
        val lp = window.attributes
        // The window is dimmed to 0.7 alpha while the popup shows; the popup's dismiss listener
        // restores it to 1.
        lp.alpha = 0.7f
        window.attributes = lp
    }
    @SuppressLint("InflateParams")
    private fun createPopupTimerSelect(type: TimeType) {
        val main = LayoutInflater.from(context).inflate(R.layout.time_container,null,false)
        val dateView = LayoutInflater.from(context).inflate(R.layout.time_year_date,null,false)
        // 隐藏日期选择器顶部的标题部分
        (dateView.findViewById<DatePicker>(R.id.timer).getChildAt(0) as ViewGroup).getChildAt(0).visibility = View.GONE

        val ensure = main.findViewById<AppCompatTextView>(R.id.ensure)

        ensure.setOnClickListener {
            mPopupWindow?.dismiss()
        }

        // Indexed by Calendar.DAY_OF_WEEK minus one, since Calendar counts Sunday as 1 and the
        // array starts with Sunday.
        val  weekDaysName = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

        lateinit var leaveDate:String

        lateinit var calendars:Calendar

        calendars = Calendar.getInstance().apply {
            // START opens on today; END opens on the stored start day, parsed as yyyy-MM-dd, or on
            // today if none is set.
            timeInMillis = when (type) {
                TimeType.START -> {
                    System.currentTimeMillis()
                }
                TimeType.END -> {
                    viewModel.startTime.value?.let {
                        SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(it).time
                    } ?: System.currentTimeMillis()
                }
            }
        }

        main.findViewById<FrameLayout>(R.id.container).removeAllViews()
        main.findViewById<FrameLayout>(R.id.container).addView(dateView)

        // The tab title uses unpadded month and day plus the weekday, so month index 2 with day 5
        // shows as -3-5.
        main.findViewById<TabLayout>(R.id.tab).addTab(main.findViewById<TabLayout>(R.id.tab).newTab().setText(calendars.get(Calendar.YEAR).toString() +"-"+ (calendars.get(Calendar.MONTH)+1).toString()+"-"+ calendars.get(Calendar.DAY_OF_MONTH).toString()+"("+ weekDaysName[calendars.get(Calendar.DAY_OF_WEEK)-1]+")"))

        when(type){
            TimeType.END -> {
                // Keeps the end date from being picked before the start day the picker opened on.
                dateView.findViewById<DatePicker>(R.id.timer).minDate = calendars.timeInMillis
            }
            else -> {

            }
        }

        // Until the date changes, leaveDate holds the date the picker shows, so dismissing
        // without changing it stores that date.
        leaveDate =SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(calendars.timeInMillis))
        // The listener is attached through init, which works on every API level, so moving the
        // picker updates leaveDate and the tab title.
        run {
            dateView.findViewById<DatePicker>(R.id.timer).init(calendars.get(Calendar.YEAR), calendars.get(Calendar.MONTH), calendars.get(Calendar.DAY_OF_MONTH)) { view, year, month, dayOfMonth ->
                calendars.set(year, month, dayOfMonth)
                main.findViewById<TabLayout>(R.id.tab).getTabAt(0)?.setText(year.toString() +"-"+ (month+1) +"-"+ dayOfMonth+"("+ weekDaysName[calendars.get(Calendar.DAY_OF_WEEK)-1]+")")
                // Zero-padded to match the yyyy-MM-dd pattern used for parsing: month index 2 with
                // day 5 gives -03-05.
                leaveDate="$year-${String.format("%02d",month+1)}-${String.format("%02d",dayOfMonth)}"
            }
        }

        calendars.set(Calendar.SECOND, 0)



        // Full-width popup 360dp tall; passing true makes it focusable.
        mPopupWindow = PopupWindow(main,ActionBar.LayoutParams.MATCH_PARENT,(ViewTool.dip2px(context,360f)),true)

        if (mPopupWindow != null){
            mPopupWindow!!.setOnDismissListener {
                val lp = window.attributes
                lp.alpha = 1f
                window.attributes = lp
                when(type){
                    TimeType.START->{
                        // The chosen day is posted as the start, and a stored end date earlier
                        // than it is cleared; an equal end date is kept because the difference is
                        // 0.
                        viewModel.startTime.postValue(leaveDate)
                        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                        viewModel.endTime.value?.let {
                            if (sdf.parse(it).time-sdf.parse(leaveDate).time<0){
                                viewModel.endTime.postValue(null)
                            }
                        }
                    }
                    TimeType.END ->{
                        // The end day is stored as chosen; minDate already kept it from falling
                        // before the start day.
                        viewModel.endTime.postValue(leaveDate)
                    }
                }
            }
        }
    }
    override fun onBackPressed() {
        // Back always asks for confirmation; only an action type of 1 finishes the activity,
        // without saving.
        viewModel.showDialog(DialogType.TWO,"退出","退出将不保存修改，是否确认退出？",
            object : OnAction {
                override fun onAction(type: Int) {
                    if (type==1){
                        finish()
                    }
                }
            },false,false,getString(R.string.exit)
        )
    }
}
