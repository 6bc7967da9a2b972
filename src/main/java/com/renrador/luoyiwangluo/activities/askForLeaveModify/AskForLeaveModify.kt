/*
 * Edits an existing leave request: it reads the saved request and class ids from the launching
 * intent, lets the user change the reason, start and end times and attached images, and then
 * submits the changes. Images picked through ImagePicker go into an ImageAdapter grid. A bound
 * UploadService reports upload progress, completion and failure to the view model, whose LiveData
 * this activity observes to redraw the grid. Submitting validates the form, uploads every image
 * not yet at 100 percent, and calls doModify only once the adapter's uploaded count equals its
 * item count. Start and end times come from a popup that pairs a date picker with quarter-hour
 * hour and minute pickers, and are committed when the popup is dismissed.
 */
package com.renrador.luoyiwangluo.activities.askForLeaveModify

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

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.tabs.TabLayout
import com.google.gson.GsonBuilder
import com.lcw.library.imagepicker.ImagePicker
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.askForLeave.AskForLeaveActivity
import com.renrador.luoyiwangluo.dataBeans.Entity2003
import com.renrador.luoyiwangluo.databinding.ActivityAskForLiveModifyBinding
import com.renrador.luoyiwangluo.services.UploadService
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.GlideLoader
import com.renrador.luoyiwangluo.tools.adapter.ImageAdapter
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.OnAction
import com.renrador.mvvm.tools.StatusBarFormat
import com.renrador.network.uploader.UploadSourceType
import com.renrador.selfview.ViewTool
import kotlinx.android.synthetic.main.activity_ask_for_live_modify.*

import java.util.Calendar

class AskForLeaveModify : BaseActivity() {

    /**
     * Request code passed to ImagePicker.start and matched in onActivityResult to pick out the
     * picker's result.
     */
    val requestImage = 0b1111111101
    /**
     * Rebuilt on every showTimePickerDialog call, so at most one time popup is referenced at a
     * time.
     */
    var mPopupWindow: PopupWindow? = null
    lateinit var dataBinding: ActivityAskForLiveModifyBinding
    lateinit var viewModel: AskForLeaveModifyViewModel
    /**
     * Null until onServiceConnected runs, so addTask calls made before the bind completes are
     * skipped by the safe call.
     */
    private var uploader : UploadService? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_ask_for_live_modify)
    }

    override fun onDestroy() {
        super.onDestroy()
        unbindService(connection)
    }

    private val connection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {

        }

        // Registers one listener that forwards every upload event to the view model, which turns
        // them into the onProgress and onFinish LiveData observed in initViewModel.
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            uploader = (service as UploadService.UploaderBinder).getService()
            uploader?.let {
                it.setUploadListener(object : UploadService.UploadListener {
                    override fun onProgress(path: String, percent: Int) {
                        viewModel.onUploadProgress(path, percent)
                    }

                    override fun onFinish(path: String, url: String, objectKey: String) {
                        viewModel.onUploadFinish(path, url)
                    }

                    override fun onFailed(path: String, message: String) {
                        // A failure is sent as progress -1, the same value the adapter is given
                        // for a failed item.
                        viewModel.onUploadProgress(path, -1)
                    }

                })
            }
        }

    }

    /**
     * Uses viewModel, so initViewModel must already have run before this method.
     */
    override fun initView() {
        bindService(Intent(this, UploadService::class.java), connection, Context.BIND_AUTO_CREATE)
        rc_pic.layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        // Three-column grid; the adapter asks for images through onImageNeed, passing how many
        // more it can take.
        rc_pic.adapter = ImageAdapter(context, 3, object : ImageAdapter.OnImageNeed {
            override fun onImageNeed(size: Int) {
                // size is used as the max count, so the picker can never push the grid past its
                // capacity.
                val imagePicker = ImagePicker.getInstance()
                        .setTitle("请假原因")   //设置标题
                        .showImage(true)//是否展示图片
                        .showVideo(false)   //是否展示视频
                        .showCamera(false)   //是否展示相机
                        .setMaxCount(size)  //最大选择图片数量
                        .setSingleType(true) //设置图片视频不能同时选择
                        .setImageLoader(GlideLoader())  //设置自定义图片加载器
                imagePicker.start(this@AskForLeaveModify, requestImage)
            }

        })
        val extras = intent.extras
        // The class and teacher ids are set even when no bean is passed, but the form is only
        // filled from saved data when the bean string is non-empty.
        extras?.let {
            viewModel.setClassId(it.getLong("classId"))
            viewModel.setTeacherId(it.getLong("teacherId"))
            val bean = it.getString("bean", "")
            if (!TextUtils.isEmpty(bean)) {
                // The bean is the saved leave entry serialized as JSON; it must be stored before
                // viewModel.initView reads it to fill the form.
                viewModel.setData(GsonBuilder().create().fromJson(bean, Entity2003.LeaveListBean::class.java))
                viewModel.initView()
            }
        }
    }

    override fun initViewModel() {
        viewModel = getViewModel(AskForLeaveModifyViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = ModifyEvent()

        // Adds each non-empty picked or loaded path to the grid; a path already in the saved image
        // list is given itself as its URL, so it counts as uploaded and is not sent again.
        viewModel.imageGet.observe(this, Observer<List<String>> {
            it.forEach {
                if (!TextUtils.isEmpty(it)) {
                    (rc_pic.adapter as ImageAdapter).inputImage(it)
                    if (viewModel.getImages().contains(it)) {
                        (rc_pic.adapter as ImageAdapter).setUrl(it, it)
                    }
                }
            }
        })

        viewModel.onProgress.observe(this, Observer<String> {
            // The percent is looked up by path; a path missing from the map shows as 0.
            val p = viewModel.getImageMap()[it]
            (rc_pic.adapter as ImageAdapter).updata(it, p ?: 0)
        })
        viewModel.onFail.observe(this, Observer<String> {
            (rc_pic.adapter as ImageAdapter).updata(it, -1)
        })
        // Once the uploaded count reaches the image count, the modify call is sent automatically.
        // Failed uploads report -1 and never reach this branch.
        viewModel.onFinish.observe(this, Observer<String> {
            // A missing URL is stored as an empty string rather than null.
            val url = viewModel.getImageUploadMap()[it]
            (rc_pic.adapter as ImageAdapter).setUrl(it, url ?: "")
            val adapter = (rc_pic.adapter as ImageAdapter)
            if (adapter.getUploaded() == adapter.getData().size) {
                doCheckAndModify()
            }
        })
        // Loading is hidden on both outcomes, but only success returns RESULT_OK and closes the
        // screen; on failure the user stays to retry.
        viewModel.getSendSuc().observe(this, Observer<Boolean> {
            viewModel.dismissLoading()
            if (it) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    override fun setDataBinding(layoutResID: Int) {
        // Lifecycle owner is set so the layout's LiveData bindings refresh while this activity is
        // active.
        dataBinding = (DataBindingUtil.setContentView(this, layoutResID) as ActivityAskForLiveModifyBinding).apply { setLifecycleOwner(this@AskForLeaveModify) }
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast is shown per tap.
     */
    private fun checkAndUpload() {
        if (TextUtils.isEmpty(input_reason.text.toString())) {
            viewModel.showToast("请假原因是必填项")
            return
        }
        if (TextUtils.isEmpty(ask_time.text)) {
            viewModel.showToast("请准确选择请假时间")
            return
        }

        if (TextUtils.isEmpty(end_time.text)) {
            viewModel.showToast("请准确选择销假时间")
            return
        }

        val d = viewModel.getEndTimeMills()
        val s = viewModel.getStartTimeMills()
        // Example: start 10:00 and end 10:00 give 0, which is rejected just as an end before the
        // start is.
        val ss = d - s
        if (ss <= 0) {
            viewModel.showToast("销假时间不应早于请假时间")
            return
        }
        doCheckAndModify()
    }

    /**
     * Called both from the send button and from the onFinish observer, so it either submits
     * straight away or starts the uploads that later call it again.
     */
    private fun doCheckAndModify() {
        viewModel.showLoading()
        val uploaded = (rc_pic.adapter as ImageAdapter).getUploaded()
        if (uploaded == (rc_pic.adapter as ImageAdapter).getData().size) {
            // Delete ids are derived from the current upload list, so saved images the user
            // removed are reported for deletion.
            val deleteIds = viewModel.getDeleteIds((rc_pic.adapter as ImageAdapter).getUpload())
            viewModel.doModify(input_reason.text.toString(), deleteIds, (rc_pic.adapter as ImageAdapter).getUpload())
        } else {
            // Only items below 100 percent are queued; finished ones keep their URL and are not
            // uploaded twice.
            for (i in (rc_pic.adapter as ImageAdapter).getData()) {
                if (i.process != 100) {
                    uploader?.addTask(i.uri, UploadSourceType.IMAGE, false)
                }
            }
        }
    }

    private fun showTimePickerDialog(type: AskForLeaveActivity.SetType, time: Long) {
        mPopupWindow = null
        createPopupTimerSelect(type, time)
        mPopupWindow?.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
        val attributes = window.attributes
        // Dims the activity behind the popup; the popup's dismiss listener sets alpha back to 1.
        attributes.alpha = 0.7f
        window.attributes = attributes
    }

    /**
     * Builds the popup: a tab bar whose first tab shows the date picker and whose second shows the
     * hour and minute pickers, all editing one Calendar that is validated and committed on
     * dismiss.
     */
    private fun createPopupTimerSelect(timeType: AskForLeaveActivity.SetType, startTime: Long) {
        // Root layout holding the tab bar, the swap container and the ensure button; sv and st are
        // the two pages swapped into it.
        val v = LayoutInflater.from(context).inflate(R.layout.time_container, null, false)!!
        val sv = LayoutInflater.from(context).inflate(R.layout.time_year_date, null, false)!!
        ((sv.findViewById<DatePicker>(R.id.timer).getChildAt(0) as ViewGroup).getChildAt(0)).visibility = View.GONE
        val st = LayoutInflater.from(context).inflate(R.layout.time_time, null, false)!!
        // The ensure button only dismisses; all saving happens in the dismiss listener.
        v.findViewById<AppCompatTextView>(R.id.ensure).setOnClickListener { mPopupWindow?.dismiss() }

        st.findViewById<NumberPicker>(R.id.hours).minValue = 0
        st.findViewById<NumberPicker>(R.id.hours).maxValue = 23
        st.findViewById<NumberPicker>(R.id.hours).setFormatter {
            String.format("%02d", it)
        }
        // Minutes picker values 0..3 are indexes into these labels, each meaning a 15 minute step.
        st.findViewById<NumberPicker>(R.id.minutes).displayedValues = arrayOf("00", "15", "30", "45")
        st.findViewById<NumberPicker>(R.id.minutes).minValue = 0
        st.findViewById<NumberPicker>(R.id.minutes).maxValue = 3

        val week = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

        val instance = Calendar.getInstance()
        // The default is one quarter hour after startTime, and the date picker cannot go earlier
        // than that day.
        instance.timeInMillis = startTime + 15 * 60 * 1000

        sv.findViewById<DatePicker>(R.id.timer).minDate = instance.timeInMillis
        st.findViewById<NumberPicker>(R.id.hours).value = instance.get(Calendar.HOUR_OF_DAY)
        // Example: 09:45 sets hours to 9 and minutes to index 45 / 15 = 3.
        st.findViewById<NumberPicker>(R.id.minutes).value = instance.get(Calendar.MINUTE) / 15

        v.findViewById<FrameLayout>(R.id.container).removeAllViews()
        v.findViewById<FrameLayout>(R.id.container).addView(sv)
        // Tab 0 shows the date with its weekday; DAY_OF_WEEK runs 1..7 from Sunday, hence the -1
        // index into week.
        v.findViewById<TabLayout>(R.id.tab).addTab(v.findViewById<TabLayout>(R.id.tab).newTab().setText(instance.get(Calendar.YEAR).toString() + "-" + (instance.get(Calendar.MONTH) + 1) + "-" + instance.get(Calendar.DAY_OF_MONTH) + "(" + week[instance.get(Calendar.DAY_OF_WEEK) - 1] + ")"))
        // Tab 1 shows the time with the minute rounded down to a quarter, e.g. 10:37 shows as
        // 10:30.
        v.findViewById<TabLayout>(R.id.tab).addTab(v.findViewById<TabLayout>(R.id.tab).newTab().setText(instance.get(Calendar.HOUR_OF_DAY).toString() + ":" + String.format("%02d", (instance.get(Calendar.MINUTE) / 15) * 15)))
        // Marks whether the user reached the time page; the dismiss listener treats null as
        // nothing chosen and saves nothing.
        var leaveDate: String? = null
        v.findViewById<TabLayout>(R.id.tab).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Opening the time page keeps a date already chosen, or else takes the default
                // date of instance.
                if (tab.position == 1) {
                    leaveDate?.let {

                    } ?: run {
                        leaveDate = instance.get(Calendar.YEAR).toString() + "年" + (instance.get(Calendar.MONTH) + 1) + "月" + instance.get(Calendar.DAY_OF_MONTH) + "日"
                    }
                    v.findViewById<FrameLayout>(R.id.container).removeAllViews()
                    v.findViewById<FrameLayout>(R.id.container).addView(st)
                } else {
                    // Going back to the date page clears the choice, so the user must return to
                    // the time page before dismissing.
                    leaveDate = null
                    v.findViewById<FrameLayout>(R.id.container).removeAllViews()
                    v.findViewById<FrameLayout>(R.id.container).addView(sv)
                }
            }

        })
        // On API 26 and above the listener is attached directly. Older devices attach it
        // through init with the current date of instance.
        val dateListener = DatePicker.OnDateChangedListener { _, year, monthOfYear, dayOfMonth ->
                instance.set(year, monthOfYear, dayOfMonth)
                // Picking a date updates tab 0, records the date and jumps to the time page.
                v.findViewById<TabLayout>(R.id.tab).getTabAt(0)?.text = year.toString() + "-" + (monthOfYear + 1) + "-" + dayOfMonth + "(" + week[instance.get(Calendar.DAY_OF_WEEK) - 1] + ")"
                leaveDate = year.toString() + "年" + (monthOfYear + 1) + "月" + dayOfMonth + "日"
                v.findViewById<TabLayout>(R.id.tab).selectTab(v.findViewById<TabLayout>(R.id.tab).getTabAt(1))
            }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            sv.findViewById<DatePicker>(R.id.timer).setOnDateChangedListener(dateListener)
        } else {
            sv.findViewById<DatePicker>(R.id.timer).init(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH), dateListener)
        }

        // Changing the hour keeps the current minute and rewrites the time tab text from the
        // minute labels.
        st.findViewById<NumberPicker>(R.id.hours).setOnValueChangedListener { _, _, newVal ->
            instance.set(Calendar.HOUR_OF_DAY, newVal)
            v.findViewById<TabLayout>(R.id.tab).getTabAt(1)?.text = instance.get(Calendar.HOUR_OF_DAY).toString() + ":" + st.findViewById<NumberPicker>(R.id.minutes).getDisplayedValues()[instance.get(Calendar.MINUTE) / 15]
        }

        st.findViewById<NumberPicker>(R.id.minutes).setOnValueChangedListener { _, _, newVal ->
            instance.set(Calendar.MINUTE, newVal * 15)
            v.findViewById<TabLayout>(R.id.tab).getTabAt(1)?.text = instance.get(Calendar.HOUR_OF_DAY).toString() + ":" + st.findViewById<NumberPicker>(R.id.minutes).getDisplayedValues()[instance.get(Calendar.MINUTE) / 15]
        }
        // Height is 360 dp; focusable lets the popup take touches and close when touched outside.
        mPopupWindow = PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewTool.dip2px(context, 360f)).apply {
            isFocusable = true
            setOnDismissListener {
                val a = window.attributes
                a.alpha = 1f
                window.attributes = a
                // Example: opening the popup and pressing ensure right away leaves leaveDate null,
                // so the "no time selected" toast shows and nothing is saved.
                leaveDate?.let {
                    // The picked time must be strictly after startTime: the current quarter hour
                    // for a start time, or the chosen start time for an end time.
                    if (instance.timeInMillis <= startTime) {
                        viewModel.showToast(when (timeType) {
                            AskForLeaveActivity.SetType.START -> {
                                "请假时间不能早于当前时间"
                            }
                            AskForLeaveActivity.SetType.END -> {
                                "销假时间不能早于请假时间"
                            }
                        })
                    } else {
                        val year = instance.get(Calendar.YEAR)
                        val month = String.format("%02d", instance.get(Calendar.MONTH) + 1)
                        val day = String.format("%02d", instance.get(Calendar.DAY_OF_MONTH))
                        val hour = String.format("%02d", instance.get(Calendar.HOUR_OF_DAY))
                        val min = String.format("%02d", instance.get(Calendar.MINUTE))
                        // Shown text is zero-padded, e.g. 2024年03月05日 09点30分 for year 2024, month
                        // 3, day 5, 09:30.
                        val show = String.format("%s年%s月%s日 %s点%s分", year, month, day, hour, min)
                        when (timeType) {
                            AskForLeaveActivity.SetType.START -> {
                                viewModel.askTime.postValue(show)
                                viewModel.setStartTimeMills(instance.timeInMillis)
                                // An end time earlier than the new start is cleared, so the user
                                // has to choose the end again.
                                if (viewModel.getStartTimeMills() > viewModel.getEndTimeMills()) {
                                    viewModel.setEndTimeMills(0)
                                    viewModel.getEndTime().postValue(null)
                                }
                            }
                            AskForLeaveActivity.SetType.END -> {
                                viewModel.getEndTime().postValue(show)
                                // The end millis are what checkAndUpload later compares with the
                                // start millis.
                                viewModel.setEndTimeMills(instance.timeInMillis)
                            }
                        }
                    }
                } ?: run {
                    viewModel.showToast("未选择时间")
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker returns its chosen paths under selectItems; posting them lets the imageGet
        // observer add them to the grid.
        if (requestCode == requestImage && resultCode == Activity.RESULT_OK && data != null) {
            data.getStringArrayListExtra("selectItems")?.let {
                viewModel.imageGet.postValue(it)
            }
        }
    }

    override fun onBackPressed() {
        // Confirms before leaving, since the edits are not saved; only the action type 1 closes
        // the screen.
        viewModel.showDialog(DialogType.TWO, "退出", "退出并不保存所有操作，确认退出？", object : OnAction {
            override fun onAction(type: Int) {
                if (type == 1) {
                    finish()
                }
            }
        }, false, false, getString(R.string.exit))

    }

    /**
     * Click handler bound into the layout through dataBinding.event; views are matched by identity
     * against the synthetic view references.
     */
    inner class ModifyEvent {
        fun onEvent(v: View) {
            when (v) {
                back -> {
                    onBackPressed()
                }
                btn_set_ask_time -> {
                    val now = System.currentTimeMillis()
                    // Floors now to the quarter hour, e.g. 10:07:30 becomes 10:00:00, so the
                    // picker opens at 10:15.
                    val defTime = now - now % (1000 * 60 * 15)
                    showTimePickerDialog(AskForLeaveActivity.SetType.START, defTime)
                }
                btn_set_end_time -> {
                    // The end picker starts one quarter hour after the chosen start and rejects
                    // any time that is not later than it.
                    showTimePickerDialog(AskForLeaveActivity.SetType.END, viewModel.getStartTimeMills())
                }
                send -> {
                    checkAndUpload()
                }
            }
        }
    }
}
