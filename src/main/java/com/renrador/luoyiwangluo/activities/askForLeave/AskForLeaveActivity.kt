/*
 * Collects a leave request (a reason, a start and end time picked in a bottom popup, and optional
 * images) and hands it to AskForLeaveViewModel. The activity binds to UploadService, whose
 * listener forwards progress, completion and failure for each image path to the view model. The
 * activity observes the view model's LiveData to refresh the image grid and, once uploads are
 * done, to create the request. Picked image paths arrive in onActivityResult, pass through
 * imageGet, and are added to the ImageAdapter in the rc_pic grid. Time choices reach the view
 * model only when the popup is dismissed. viewModel must be assigned before initView runs, because
 * that method writes classId and teacherId into it.
 */
package com.renrador.luoyiwangluo.activities.askForLeave

import android.app.Activity
import android.content.ComponentName
import android.content.Context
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
import android.widget.NumberPicker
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
import com.renrador.luoyiwangluo.databinding.ActivityAskForLeaveBinding
import com.renrador.luoyiwangluo.services.UploadService
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.GlideLoader
import com.renrador.luoyiwangluo.tools.adapter.ImageAdapter
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.OnAction
import com.renrador.mvvm.tools.StatusBarFormat
import com.renrador.network.uploader.UploadSourceType
import com.renrador.selfview.ViewTool

import java.util.Calendar

class AskForLeaveActivity : BaseActivity() {

    private lateinit var dataBinding: ActivityAskForLeaveBinding

    lateinit var viewModel: AskForLeaveViewModel

    /**
     * Set once the bound service connects; every use goes through a safe call.
     */
    var uploader: UploadService? = null

    /**
     * Wires the service's callbacks into the view model as soon as the binder arrives; the binder
     * is cast to UploadService.UploaderBinder, so the service must return that type.
     */
    private val connection = object : ServiceConnection{
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            uploader = (service as UploadService.UploaderBinder).getService()
            uploader?.setUploadListener(object : UploadService.UploadListener {
                override fun onProgress(path: String, percent: Int) {
                    viewModel.onUploadProgress(path, percent)
                }

                // A finished upload is reported with its URL and the grid's current image count.
                override fun onFinish(path: String, url: String, objectKey: String) {
                    viewModel.onUploadFinish(path, url, findViewById<RecyclerView>(R.id.rc_pic).adapter.let { it as ImageAdapter }.data.size)
                }

                // A failure is reported as progress -1 for that path rather than through a
                // separate call.
                override fun onFailed(path: String, message: String) {
                    viewModel.onUploadProgress(path, -1)
                }
            })
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_ask_for_leave)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding made in initView.
        unbindService(connection)
    }

    override fun initView() {
        // Missing extras leave the view model's ids untouched; a missing key inside present extras
        // yields Long.MAX_VALUE.
        intent.extras?.let {
            viewModel.classId = it.getLong("id", Long.MAX_VALUE)
            viewModel.teacherId = it.getLong("teacher", Long.MAX_VALUE)
        }
        val uploadServiceIntent = Intent(this, UploadService::class.java)
        bindService(uploadServiceIntent, connection, Context.BIND_AUTO_CREATE)
        findViewById<RecyclerView>(R.id.rc_pic).layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        // The adapter asks for images through onImageNeed, passing how many are needed; that
        // number becomes the picker's maximum selection, and the result returns in
        // onActivityResult under requestImage.
        findViewById<RecyclerView>(R.id.rc_pic).adapter = ImageAdapter(context, 3, object : ImageAdapter.OnImageNeed {
            override fun onImageNeed(need: Int) {
                val picker = ImagePicker.getInstance()
                        .setTitle("请假原因")
                        .showImage(true)
                        .showVideo(false)
                        .showCamera(false)
                        .setMaxCount(need)
                        .setSingleType(true)
                        .setImageLoader(GlideLoader())
                picker.start(this@AskForLeaveActivity, requestImage)
            }
        }).apply {
            format()
        }
    }

    override fun initViewModel() {
        viewModel = getViewModel(AskForLeaveViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.apply {
            this.viewModel = this@AskForLeaveActivity.viewModel
            this.event = AskForLeaveEvent()
        }
        // Each path from the picker is appended to the grid, skipping empty entries.
        viewModel.imageGet.observe(this, Observer {
            it.forEach {url ->
                if(!TextUtils.isEmpty(url))findViewById<RecyclerView>(R.id.rc_pic).adapter.let { adap -> adap as ImageAdapter }.inputImage(url)
            }
        })
        // A successful submission returns RESULT_OK to the caller and closes the screen.
        viewModel.sendSuc.observe(this, Observer {
            if(it){
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
        // Progress events carry an image path; the percentage is looked up in imageMap, falling
        // back to 0 when the path has no entry.
        viewModel.onProgress.observe(this, Observer {
            val adapter = findViewById<RecyclerView>(R.id.rc_pic).adapter.let { adap -> adap as ImageAdapter }
            adapter.updata(it, viewModel.imageMap[it]?:0)
        })
        // true creates the request with the current reason text; false shows an upload-failure
        // toast instead.
        viewModel.onFinish.observe(this, Observer {
            if(it){
                viewModel.doCreateAsk(findViewById<AppCompatEditText>(R.id.input_reason).text.toString())
            }else{
                viewModel.showToast("图片上传失败，请检查")
            }
        })
    }

    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        dataBinding.apply {
            // Setting the lifecycle owner lets LiveData bound in the layout update with this
            // activity's lifecycle.
            lifecycleOwner = this@AskForLeaveActivity
        }
        statusBarFormat = StatusBarFormat.IMAGE
    }

    inner class AskForLeaveEvent{
        /**
         * Single click handler bound to the layout; it tells views apart by comparing them with
         * the views found by id.
         */
        fun onEvent(v: View){
            if(v == findViewById<AppCompatImageView>(R.id.back)){
                onBackPressed()
            }else if(v == findViewById<AppCompatTextView>(R.id.send)){
                checkAndUpload()
            }else if(v == findViewById<AppCompatTextView>(R.id.btn_set_ask_time)){
                val now = System.currentTimeMillis()
                // The start picker is seeded with now rounded down to a 15-minute step of epoch
                // time, so 10:07:30 becomes 10:00:00. The popup then adds 15 minutes and shows
                // 10:15.
                showTimePickerDialog(SetType.START, now - now.rem(15 * 60 * 1000))
            }else if(v == findViewById<AppCompatTextView>(R.id.btn_set_end_time)){
                // The end picker starts from the chosen start time, so its first offered value is
                // the start plus 15 minutes.
                showTimePickerDialog(SetType.END, viewModel.startTimeMills)
            }
        }
    }

    var mPopupWindow: PopupWindow? = null

    private fun showTimePickerDialog(type: SetType, time: Long){
        // The popup is rebuilt on every open, so each open starts from fresh views and a fresh
        // calendar.
        mPopupWindow = null
        createPopupTimerSelect(type, time)
        mPopupWindow?.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
        // Dims the screen behind the popup; the dismiss listener restores full opacity.
        window.attributes = window.attributes.apply {
            alpha = 0.7f
        }
    }

    /**
     * Builds a two-tab popup, date and time, where both tabs share one Calendar, instance.
     * startTime serves as the seed (plus 15 minutes) and as the lower bound checked on dismiss.
     */
    private fun createPopupTimerSelect(timeType: SetType, startTime: Long) {
        val body = LayoutInflater.from(context).inflate(R.layout.time_container, null, false)
        val viewDate = LayoutInflater.from(context).inflate(R.layout.time_year_date, null, false)
        val dataPicker = viewDate.findViewById<DatePicker>(R.id.timer).let {
            it
        }
        //隐藏日期控件内部布局的第一个子视图
        dataPicker.getChildAt(0).let {
            (it as ViewGroup)
        }.apply {
            getChildAt(0).visibility = View.GONE
        }

        val viewTime = LayoutInflater.from(context).inflate(R.layout.time_time, null, false)
        // Confirm only dismisses the popup; the choice is applied in the dismiss listener, so any
        // other way of dismissing applies it too.
        body.findViewById<AppCompatTextView>(R.id.ensure)
                .setOnClickListener {
                    mPopupWindow?.dismiss()
                }
        viewTime.findViewById<NumberPicker>(R.id.hours).apply {
            minValue = 0
        }.apply {
            maxValue = 23
        }.apply {
            //设置显示格式
            setFormatter { value -> String.format("%02d", value) }
        }
        // Minutes are chosen by index 0 to 3, and index i stands for minute i * 15.
        viewTime.findViewById<NumberPicker>(R.id.minutes).apply {
            displayedValues = arrayOf("00","15","30","45")
        }.apply {
            minValue = 0
        }.apply {
            maxValue = 3
        }

        val weeks = arrayOf("周日","周一","周二","周三","周四","周五","周六")
        // leaveDate doubles as a flag: it is non-null once the user reaches the time tab or picks
        // a date, and dismissing while it is null counts as no selection.
        var leaveDate: String? = null
        val instance = Calendar.getInstance().apply {
            // The seed is startTime + 900000 ms, which is 15 minutes later; that same moment
            // becomes the DatePicker's minimum date.
            timeInMillis = startTime + 900000
        }.apply {
            dataPicker.minDate = timeInMillis
        }.apply {
            viewTime.findViewById<NumberPicker>(R.id.hours).apply {
                value = get(Calendar.HOUR_OF_DAY)
            }.apply {
                // For example, minute 45 gives index 3, which displays 45.
                viewTime.findViewById<NumberPicker>(R.id.minutes).value = get(Calendar.MINUTE) / 15
            }
        }

        body.findViewById<FrameLayout>(R.id.container).apply {
            removeAllViews()
        }.addView(viewDate)

        // Tab 0 shows year-month-day with the weekday. Tab 1 shows the time with minutes floored
        // to a quarter, such as 9:30, and the hour is not zero padded.
        body.findViewById<TabLayout>(R.id.tab).apply {
            addTab(newTab().setText("${instance.get(Calendar.YEAR)}-${instance.get(Calendar.MONTH) + 1}-${instance.get(Calendar.DAY_OF_MONTH)}(${weeks[instance.get(Calendar.DAY_OF_WEEK) - 1]})"))
        }.addTab(body.findViewById<TabLayout>(R.id.tab).newTab().setText("${instance.get(Calendar.HOUR_OF_DAY)}:${String.format("%02d", instance.get(Calendar.MINUTE)/15 * 15)}"))
        body.findViewById<TabLayout>(R.id.tab).addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Moving to the time tab marks the date as accepted; returning to the date tab
                // clears it, so dismissing from there shows the no-time toast.
                if(tab.position == 1){
                    if(leaveDate == null) leaveDate = "${instance.get(Calendar.YEAR)}年${instance.get(Calendar.MONTH) + 1}月${instance.get(Calendar.DAY_OF_MONTH)}日"
                    body.findViewById<FrameLayout>(R.id.container).apply {
                        removeAllViews()
                    }.addView(viewTime)
                }else{
                    leaveDate = null
                    body.findViewById<FrameLayout>(R.id.container).apply {
                        removeAllViews()
                    }.addView(viewDate)
                }
            }
        })

        // The listener is attached through init, which works on every API level, so changing the
        // date updates instance and the tab title and moves to the time tab.
        run {
            viewDate.findViewById<DatePicker>(R.id.timer)
                    .apply {
                        // DatePicker months are zero-based, hence month + 1 in the labels;
                        // Calendar.set keeps the hour and minute already stored in instance.
                        init(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH)) { _, year, month, dayOfMonth ->
                            instance.set(year, month, dayOfMonth)
                            body.findViewById<TabLayout>(R.id.tab).getTabAt(0)?.apply {
                                text = "$year-${month + 1}-$dayOfMonth(${weeks[instance.get(Calendar.DAY_OF_WEEK) - 1]})"
                            }
                            leaveDate = "${year}年${month + 1}月${dayOfMonth}日"
                            body.findViewById<TabLayout>(R.id.tab).apply {
                                // selectTab fires onTabSelected for position 1, which swaps in the
                                // time view; leaveDate is already set, so it is kept.
                                selectTab(getTabAt(1))
                            }
                        }
                    }
        }
        viewTime.findViewById<NumberPicker>(R.id.hours).apply {
            // Hour changes update instance and rebuild the time label from the minutes picker's
            // displayed values, indexed by minute / 15.
            setOnValueChangedListener { picker, oldVal, newval ->
                instance.set(Calendar.HOUR_OF_DAY, newval)
                body.findViewById<TabLayout>(R.id.tab).getTabAt(1)?.apply {
                    text = "${instance.get(Calendar.HOUR_OF_DAY)}:${viewTime.findViewById<NumberPicker>(R.id.minutes).displayedValues[instance.get(Calendar.MINUTE) / 15]}"
                }
            }
        }
        viewTime.findViewById<NumberPicker>(R.id.minutes).apply {
            // Storing newval * 15 keeps the minute on a quarter hour; for example, index 2 becomes
            // minute 30.
            setOnValueChangedListener { picker, oldVal, newval ->
                instance.set(Calendar.MINUTE, newval * 15)
                body.findViewById<TabLayout>(R.id.tab).getTabAt(1)?.apply {
                    text = "${instance.get(Calendar.HOUR_OF_DAY)}:${viewTime.findViewById<NumberPicker>(R.id.minutes).displayedValues[instance.get(Calendar.MINUTE) / 15]}"
                }
            }
        }

        // The height is 360 dp converted to pixels, and the last argument makes the popup
        // focusable.
        mPopupWindow = PopupWindow(body, ViewGroup.LayoutParams.MATCH_PARENT, ViewTool.dip2px(context, 360f), true).apply {
            setOnDismissListener {
                window.attributes = window.attributes.apply {
                    alpha = 1.0f
                }
                if(leaveDate != null){
                    // The chosen time must be strictly after startTime, which is the rounded
                    // current time for START and the chosen start for END. An equal time is
                    // rejected with the matching toast.
                    if(instance.timeInMillis <= startTime) {
                        viewModel.showToast(when(timeType){
                            SetType.START -> "请假时间不能早于当前时间"
                            SetType.END -> "销假时间不能早于请假时间"
                        })
                    }else{
                        val year = instance.get(Calendar.YEAR)
                        val month = String.format("%02d", instance.get(Calendar.MONTH) + 1)
                        val day = String.format("%02d", instance.get(Calendar.DAY_OF_MONTH))
                        val hour = String.format("%02d", instance.get(Calendar.HOUR_OF_DAY))
                        val min = String.format("%02d", instance.get(Calendar.MINUTE))
                        // Every field except the year is zero padded to two digits before being
                        // posted to the bound text.
                        val dateTime = "${year}年${month}月${day}日 ${hour}点${min}分"
                        when(timeType){
                            SetType.START -> {
                                viewModel.askTime.postValue(dateTime)
                                viewModel.startTimeMills = instance.timeInMillis
                                // A new start later than the stored end clears the end, so the
                                // user must pick the end again.
                                if(viewModel.startTimeMills > viewModel.endTimeMills) {
                                    viewModel.endTimeMills = 0L
                                    viewModel.endTime.postValue(null)
                                }
                            }
                            SetType.END -> {
                                viewModel.endTime.postValue(dateTime)
                                viewModel.endTimeMills = instance.timeInMillis
                            }
                        }
                    }
                }else{
                    viewModel.showToast("未选择时间")
                }
            }
        }
    }

    enum class SetType{
        START, END
    }

    override fun onBackPressed() {
        // Asks for confirmation before leaving; only action type 1 finishes the activity.
        viewModel.showDialog(DialogType.TWO, "退出", "退出并不保存所有操作，确认退出？", object : OnAction{
            override fun onAction(type: Int) {
                if (type == 1) this@AskForLeaveActivity.finish()
            }
        },
                false,
                false,
                getString(R.string.exit))
    }

    /**
     * Checks run in order and stop at the first failure: reason, start text, end text, then end
     * strictly after start. With no images, the request is sent at once. Otherwise the view
     * model's counters and image list are reset, each image uri is queued for upload, and creation
     * waits for onFinish.
     */
    private fun checkAndUpload() {
        if(TextUtils.isEmpty(findViewById<AppCompatEditText>(R.id.input_reason).text.toString())){
            viewModel.showToast("请假原因是必填项")
        }else if(TextUtils.isEmpty(findViewById<AppCompatTextView>(R.id.ask_time).text)){
            viewModel.showToast("请准确选择请假时间")
        }else if(TextUtils.isEmpty(findViewById<AppCompatTextView>(R.id.end_time).text)){
            viewModel.showToast("请准确选择销假时间")
        }else if(viewModel.endTimeMills - viewModel.startTimeMills <= 0){
            viewModel.showToast("销假时间不应早于请假时间")
        }else if(findViewById<RecyclerView>(R.id.rc_pic).adapter.let { it as ImageAdapter }.data.size == 0){
            viewModel.doCreateAsk(findViewById<AppCompatEditText>(R.id.input_reason).text.toString())
        }else{
            viewModel.showLoading()
            viewModel.uploaded = 0
            viewModel.error = 0
            viewModel.images.clear()
            findViewById<RecyclerView>(R.id.rc_pic).adapter.let { it as ImageAdapter }.data.forEach {
                uploader?.addTask(it.uri, UploadSourceType.IMAGE, false)
            }
        }
    }

    private val requestImage = 123

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for this screen's picker request with RESULT_OK are handled; the selected
        // paths come in the selectItems extra and are posted to imageGet.
        if(requestCode == requestImage && resultCode == Activity.RESULT_OK){
            data?.let {
                it.getStringArrayListExtra("selectItems")?.let {
                    viewModel.imageGet.postValue(it)
                }
            }
        }
    }
}
