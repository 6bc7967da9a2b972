/*
 * Lets a user fill in a form for a new live broadcast (title, description, optional password,
 * start time, cover image and anchor), checks it, and creates the live. Clicks arrive as LiveData
 * events from CreateLiveViewModel, which initViewModel observes and routes to image pickers, an
 * anchor dialog, a time-picker popup or checkAndSubmit. A picked image is cropped with UCrop and
 * its local path is kept in viewModel.coverPath. On submit that file is uploaded through the bound
 * UploadService, whose onFinish stores the URL and posts needSubmit, and that event calls
 * createLive. The service bound in initView is unbound in onDestroy.
 */
package com.renrador.luoyiwangluo.activities.createLive

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.NumberPicker
import android.widget.PopupWindow
import android.widget.Switch
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.lcw.library.imagepicker.ImagePicker
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity2902
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.databinding.ActivityCreateLiveBinding
import com.renrador.luoyiwangluo.services.UploadService
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.GlideLoader
import com.renrador.luoyiwangluo.tools.adapter.DialogBroadcasterListAdapter
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarFormat
import com.renrador.mvvm.tools.StatusBarUtils
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.uploader.UploadSourceType
import com.renrador.selfview.ViewTool
import com.yalantis.ucrop.UCrop
import java.io.File
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CreateLiveActivity : BaseActivity() {
    lateinit var dataBinding: ActivityCreateLiveBinding
    lateinit var viewModel: CreateLiveViewModel
    /**
     * Stays null until onServiceConnected runs. checkAndSubmit reaches it through a safe call, so
     * a submit before the connection exists queues nothing.
     */
    private var uploader: UploadService? = null
    private val connection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            uploader = (service as UploadService.UploaderBinder).service
            uploader!!.setUploadListener(object : UploadService.UploadListener {
                override fun onProgress(path: String, percent: Int) {}
                // coverUrl is written before needSubmit is posted, so the needSubmit observer can
                // read it with !! when it calls createLive.
                override fun onFinish(path: String, url: String, objectKey: String) {
                    viewModel!!.coverUrl = url
                    viewModel!!.needSubmit.postValue(true)
                }

                // A failed upload only shows the message. needSubmit is not posted, so no live is
                // created and the user can submit again.
                override fun onFailed(path: String, message: String) {
                    viewModel!!.showToast(message)
                }
            })
        }

        override fun onServiceDisconnected(name: ComponentName) {}
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the bindService call in initView so the connection is released with the
        // activity.
        unbindService(connection)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_create_live)
    }

    override fun initView() {
        // BIND_AUTO_CREATE starts the service if it is not already running. The upload listener is
        // installed only once the connection callback fires.
        bindService(Intent(this, UploadService::class.java), connection, Context.BIND_AUTO_CREATE)
        // Gives the top spacer the status bar's height, so the content below it starts under the
        // bar while setDataBinding sets the IMAGE status-bar format.
        findViewById<AppCompatTextView>(R.id.top_view)!!.layoutParams.height = StatusBarUtils.getStatusBarHeight(context)
        // The title allows 30 characters, the description 200 and the password 6. Each filters
        // array replaces any filters the views already had.
        findViewById<AppCompatEditText>(R.id.input_title)!!.filters = arrayOf(InputFilter.LengthFilter(30))
        findViewById<AppCompatEditText>(R.id.txv_description)!!.filters = arrayOf(InputFilter.LengthFilter(200))
        findViewById<AppCompatEditText>(R.id.input_psw)!!.filters = arrayOf(InputFilter.LengthFilter(6))
        // Turning the switch off also hides the password helper. Otherwise the helper could stay
        // visible from an earlier focus on the password field.
        findViewById<Switch>(R.id.psw_switch)!!.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.showPasswordInput.postValue(isChecked)
            if (!isChecked) {
                viewModel.showPasswordHelper.postValue(false)
            }
        }
        findViewById<AppCompatEditText>(R.id.input_psw)!!.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus -> viewModel.showPasswordHelper.postValue(hasFocus) }
        viewModel.createView()
        findViewById<AppCompatEditText>(R.id.input_title)!!.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus -> viewModel!!.showTitleHelper.postValue(hasFocus) }
    }

    /**
     * The first visible-frame height seen is kept as the height with no keyboard. Later layouts
     * are compared against it.
     */
    var rootVisableHeight = 0
    var keyBoardHeight: Int = 0
    override fun onResume() {
        super.onResume()
        val rootView = window.decorView
        // On every layout pass, estimates the keyboard height and shifts the nest scroll view so
        // the focused description or password field stays above the keyboard.
        rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                //获取屏幕的可见区域，进而判断软键盘高度
                val rect = Rect()
                rootView.getWindowVisibleDisplayFrame(rect)
                val visibleHeight = rect.height()
                //保存设备的原始高度，即没有软键盘的高度。
                if (rootVisableHeight == 0) {
                    rootVisableHeight = visibleHeight
                }
                //获取当前软键盘的高度
                val softHeight: Int = rootVisableHeight - visibleHeight
                // Example: with a baseline of 2000 px and a visible height of 1200 px, softHeight
                // is 800, so the keyboard counts as shown.
                if (softHeight > 0) {
                    keyBoardHeight = rootVisableHeight - visibleHeight
                    if (findViewById<AppCompatEditText>(R.id.txv_description).isFocused) {
                        val txvDescription = findViewById<AppCompatEditText>(R.id.txv_description)
                        // Example: with a visible height of 1200, a description bottom of 1400,
                        // and dip2px turning 44 into 132, realTop is 1200 - 1400 - 132 = -332. The
                        // scroll view moves up 332 px.
                        var realTop = visibleHeight - txvDescription!!.bottom - ViewTool.dip2px(context, 44F).toFloat()
                        findViewById<NestedScrollView>(R.id.nest)!!.translationY = realTop
                    } else if (findViewById<AppCompatEditText>(R.id.input_psw).isFocused) {
                        val textView: AppCompatTextView = findViewById<AppCompatTextView>(R.id.helper_psw)!!
                        var realTop = visibleHeight - textView.bottom - ViewTool.dip2px(context, 44F).toFloat()
                        // The password shift is only ever upward. If the helper text already sits
                        // above the keyboard line, realTop is positive and the offset stays 0.
                        var trans = if (realTop < 0) realTop else 0F
                        findViewById<NestedScrollView>(R.id.nest)!!.translationY = trans
                    }
                } else {
                    // With no height difference the keyboard counts as hidden, and the scroll view
                    // returns to its resting position.
                    findViewById<NestedScrollView>(R.id.nest)!!.translationY = 0F
                }
            }
        })
    }

    /**
     * Checks title, cover, anchor, start time and description in that order. The first failure
     * shows a toast and stops. Passing every check only queues the cover upload; the live itself
     * is created later by the needSubmit observer.
     */
    private fun checkAndSubmit() {
        val s = findViewById<AppCompatEditText>(R.id.input_title).text.toString()
        if (TextUtils.isEmpty(s.trim()))
            viewModel.showToast("请填写直播标题")
        else if (TextUtils.isEmpty(viewModel.coverPath)) {
            viewModel.showToast("请选择一张图片作为直播封面！")
        } else if (viewModel.userSelected.value == null) {
            viewModel.showToast("请选择一位主播")
        } else {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
            // Parsing with a ParsePosition returns null instead of throwing when the text does not
            // match "yyyy-MM-dd HH:mm". The null is then treated as the current time, so it fails
            // the future-time check below.
            val startTime = sdf.parse(findViewById<AppCompatTextView>(R.id.start_time).text.toString(), ParsePosition(0))
            if ((startTime?.time ?: System.currentTimeMillis()) <= System.currentTimeMillis()) {
                viewModel.showToast("直播时间不能早于当前时间")
            } else {
                val description = findViewById<AppCompatEditText>(R.id.txv_description).text.toString()
                if (TextUtils.isEmpty(description.trim())) {
                    viewModel.showToast("请填写直播简介")
                } else {
                    // Uploads the local, possibly cropped, cover file. The result comes back
                    // through the listener set in onServiceConnected, not through this call.
                    uploader?.addTask(viewModel.coverPath!!, UploadSourceType.IMAGE, false)
                }
            }
        }
    }

    override fun initViewModel() {
        viewModel = getViewModel(CreateLiveViewModel::class.java)
        setViewModel(viewModel as BaseViewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = viewModel.ModifyEvent()
        // Requests 1 and 2 open the same single-image picker. onActivityResult handles both codes
        // the same way.
        viewModel!!.insertCoverPressed.observe(this, Observer { isClicked ->
            ImagePicker
                .getInstance()
                .setMaxCount(1)
                .setTitle("选择直播封面")
                .setImageLoader(GlideLoader())
                .showVideo(false)
                .showCamera(false)
                .showImage(true)
                .setSingleType(true)
                .start(this@CreateLiveActivity, 1)
        })
        viewModel!!.coverPressed.observe(this, Observer { isClicked ->
            ImagePicker
                .getInstance()
                .setMaxCount(1)
                .setTitle("选择直播封面")
                .setImageLoader(GlideLoader())
                .showVideo(false)
                .showCamera(false)
                .showImage(true)
                .setSingleType(true)
                .start(this@CreateLiveActivity, 2)
        })
        viewModel!!.exchangeAnchorPressed.observe(this, Observer { isClicked ->
            if (isClicked) {
                // anchorList sends a new 2902 request on each read, so each press observes its own
                // request, which answers once and opens one dialog.
                viewModel.anchorList.observe(this, Observer {
                    // Code 0 means the request succeeded. Missing data or a null broadcaster list
                    // gives one toast, an empty list gives another, and any non-zero code is
                    // reported as a network problem.
                    if (it.code == 0) {
                        val anchorList = it.data?.broadcasters
                        if (anchorList != null) {
                            if (anchorList.isEmpty()) {
                                viewModel.showToast("主播列表为空")
                            } else {
                                createChooseOwnerDialog(anchorList)
                            }
                        } else {
                            viewModel.showToast("未发现主播列表")
                        }
                    } else {
                        viewModel.showToast("请检查网络")
                    }
                })
            }
        })
        viewModel!!.startTimePressed.observe(this, Observer { isClicked ->
            if (isClicked) {
                showTimePickerDialog()
            }
        })
        // Runs for each selected anchor. It switches the button label, shows the name and loads
        // the avatar into img_icon, with a default head icon while loading.
        viewModel!!.userSelected.observe(this, Observer {
            viewModel.showExchangeAuthor.postValue(true)
            viewModel.txvExchangeAuthor.postValue("更换主播")
            viewModel.authorName.postValue(it.name)
            Glide.with(context).load(it.photoUrl)
                .placeholder(R.drawable.default_head_icon)
                .into(findViewById(R.id.img_icon))
        })
        viewModel!!.submitIsClicked.observe(this, Observer { isClicked -> if (isClicked) checkAndSubmit() })
        viewModel!!.backSpacePressed.observe(this, Observer { isClicked -> if (isClicked) onBackPressed() })
        // Posted from the upload's onFinish. Title and description are trimmed; the password is
        // sent only while the switch is on and is null otherwise. If no anchor is selected,
        // Long.MAX_VALUE is passed as the broadcaster id.
        viewModel!!.needSubmit.observe(this, Observer { need ->
            if (need) {
                viewModel!!.createLive(
                    findViewById<AppCompatEditText>(R.id.input_title)!!.text.toString().trim(),
                    viewModel!!.coverUrl!!,
                    viewModel!!.userSelected!!.value?.broadcasterId ?: Long.MAX_VALUE,
                    findViewById<AppCompatTextView>(R.id.start_time)!!.text.toString(),
                    if(findViewById<Switch>(R.id.psw_switch).isChecked) findViewById<AppCompatEditText>(R.id.input_psw)!!.text.toString().trim() else null,
                    findViewById<AppCompatEditText>(R.id.txv_description)!!.text.toString().trim()
                ).observe(this, Observer<APIResponse<EntitySimple>> {response->
                    if (response.code==0){
                        // The RESULT_OK result tells the calling screen that a live was created
                        // before this screen closes.
                        this.setResult(Activity.RESULT_OK)
                        finish()
                    }else{
                        viewModel!!.showToast(response.message)
                    }
                })
            }
        })
    }

    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        dataBinding.setLifecycleOwner(this)
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    /**
     * Both the system back key and the backSpacePressed event go through this confirmation, so
     * leaving always asks first.
     */
    override fun onBackPressed() {
        showConfirmDialog()
    }

    private fun showConfirmDialog() {
        AlertDialog.Builder(context)
            .setTitle("提示")
            .setMessage("确定退出到上一个页面吗？\n若您有对当前页内容做出修改，如果退出，修改将不会生效")
            .setPositiveButton(R.string.ensure, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                    // Only the positive button finishes the activity. Cancel or a touch outside
                    // just closes the dialog.
                    finish()
                }
            })
            .setCancelable(true)
            .setNegativeButton(R.string.cancel, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                }
            })
            .create()
            .show()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // On every finger-down, clears focus from the three inputs and hides the keyboard, then
        // dispatches the touch as usual so it still reaches its target. The focus listeners then
        // post false and hide the helpers.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            findViewById<AppCompatEditText>(R.id.input_title).clearFocus()
            findViewById<AppCompatEditText>(R.id.input_psw).clearFocus()
            findViewById<AppCompatEditText>(R.id.txv_description).clearFocus()
            manager.hideSoftInputFromWindow(this.window.decorView.windowToken, 0)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Shows the broadcasters in a three-column grid, with a search box that filters them through
     * the adapter. The dialog cannot be cancelled by back or an outside touch, only by its own
     * buttons.
     */
    internal fun createChooseOwnerDialog(broadcasters: List<Entity2902.Broadcaster>) {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_choose_live_owner, null, false)
        dialogView.findViewById<RecyclerView>(R.id.rc_dialog_list).layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        dialogView.findViewById<RecyclerView>(R.id.rc_dialog_list).adapter = DialogBroadcasterListAdapter(context)
        val dialog = AlertDialog.Builder(context)
            .setView(dialogView)
            .setCancelable(false)
            .create()
        (dialogView.findViewById<RecyclerView>(R.id.rc_dialog_list).adapter as DialogBroadcasterListAdapter).initData(broadcasters)
        dialogView.findViewById<AppCompatTextView>(R.id.ensure).setOnClickListener {
            // After dismissing, passes the adapter's lastItem to onUserSelected. If nothing was
            // tapped, lastItem is null and the current anchor stays as it is.
            dialog.dismiss()
            (dialogView.findViewById<RecyclerView>(R.id.rc_dialog_list)?.adapter as DialogBroadcasterListAdapter).lastItem?.let {
                viewModel.onUserSelected(it)
            }
        }
        dialogView.findViewById<AppCompatTextView>(R.id.cancel).setOnClickListener {
            dialog.dismiss()
        }
        dialogView.findViewById<AppCompatEditText>(R.id.input_search).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // An empty search box passes null to search rather than an empty string.
                if (s != null && s.isNotEmpty()) {
                    (dialogView.findViewById<RecyclerView>(R.id.rc_dialog_list).adapter as DialogBroadcasterListAdapter).search(s.toString())
                } else {
                    (dialogView.findViewById<RecyclerView>(R.id.rc_dialog_list).adapter as DialogBroadcasterListAdapter).search(null)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        dialog.show()
    }

    private var mPopupWindow: PopupWindow? = null
    /**
     * Builds a new popup on every call, so the pickers start from the current time each time. The
     * window is dimmed to 0.7 alpha until the popup's dismiss listener sets it back to 1.
     */
    private fun showTimePickerDialog() {
        mPopupWindow = null
        createPopupTimerSelect()
        mPopupWindow?.let {
            it.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
        }
        val lp = window.attributes
        lp.alpha = 0.7f
        window.attributes = lp
    }

    /**
     * Two pages, a date picker and an hour/minute picker, are swapped into one container by a
     * two-tab bar. All pickers write to the shared cal. leaveDate records that a date was chosen
     * or the time tab was visited, and on dismiss cal is checked and posted as the start time.
     */
    private fun createPopupTimerSelect() {
        val view = LayoutInflater.from(context).inflate(R.layout.time_container, null, false)
        val viewDate = LayoutInflater.from(context).inflate(R.layout.time_year_date, null, false)
        (((viewDate.findViewById(R.id.timer) as DatePicker).getChildAt(0) as ViewGroup).getChildAt(0)).visibility = View.GONE
        val viewTime = LayoutInflater.from(context).inflate(R.layout.time_time, null, false)
        view.findViewById<AppCompatTextView>(R.id.ensure).setOnClickListener {
            mPopupWindow?.dismiss()
        }

        viewTime.findViewById<NumberPicker>(R.id.hours).minValue = 0
        viewTime.findViewById<NumberPicker>(R.id.hours).maxValue = 23
        // Hours are shown with two digits. The minutes picker has no formatter, so it shows plain
        // numbers.
        viewTime.findViewById<NumberPicker>(R.id.hours).setFormatter { i: Int -> String.format("%02d", i) }//小时按两位数显示
        viewTime.findViewById<NumberPicker>(R.id.minutes).minValue = 0
        viewTime.findViewById<NumberPicker>(R.id.minutes).maxValue = 59
        val tabTemp = ArrayList<String>()
        val weeks = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
        val cal = Calendar.getInstance()
        cal.timeInMillis = System.currentTimeMillis()
        (viewDate.findViewById(R.id.timer) as DatePicker).minDate = cal.timeInMillis
        viewTime.findViewById<NumberPicker>(R.id.hours).value = cal.get(Calendar.HOUR_OF_DAY)
        viewTime.findViewById<NumberPicker>(R.id.minutes).value = cal.get(Calendar.MINUTE)
        // Calendar.MONTH is zero-based, so 1 is added. DAY_OF_WEEK runs 1 to 7 starting with
        // Sunday, so subtracting 1 indexes weeks: a DAY_OF_WEEK of 2 picks weeks[1].
        tabTemp.add("${cal.get(Calendar.YEAR)}-${cal.get(Calendar.MONTH) + 1}-${cal.get(Calendar.DAY_OF_MONTH)}" + "(${weeks[cal.get(Calendar.DAY_OF_WEEK) - 1]})")
        view.findViewById<FrameLayout>(R.id.container)?.removeAllViews()
        view.findViewById<FrameLayout>(R.id.container)?.addView(viewDate)
        view.findViewById<TabLayout>(R.id.tab)?.addTab(view.findViewById<TabLayout>(R.id.tab).newTab().setText(tabTemp[0]))
        // The hour is not padded but the minute is, so 9 hours and 5 minutes shows as "9:05".
        view.findViewById<TabLayout>(R.id.tab)?.addTab(view.findViewById<TabLayout>(R.id.tab).newTab().setText("${cal.get(Calendar.HOUR_OF_DAY)}" + ":" + "%02d".format(cal.get(Calendar.MINUTE))))
        var leaveDate: String? = null
        view.findViewById<TabLayout>(R.id.tab)?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Opening the time tab counts as choosing the date already in cal, if none was
                // picked. Going back to the date tab clears leaveDate, so dismissing there reports
                // that no time was chosen.
                if (tab.position == 1) {
                    if (leaveDate == null) {
                        leaveDate = "${cal.get(Calendar.YEAR)}年${cal.get(Calendar.MONTH) + 1}月${cal.get(Calendar.DAY_OF_MONTH)}日"
                    }
                    view.findViewById<FrameLayout>(R.id.container)?.removeAllViews()
                    view.findViewById<FrameLayout>(R.id.container)?.addView(viewTime)
                } else {
                    leaveDate = null
                    view.findViewById<FrameLayout>(R.id.container)?.removeAllViews()
                    view.findViewById<FrameLayout>(R.id.container)?.addView(viewDate)
                }
            }
        })
        // The date-changed listener is attached through init, which works on every API level, so
        // a picked date updates the calendar and the tab title.
        run {
            (viewDate.findViewById(R.id.timer) as DatePicker).init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), object : DatePicker.OnDateChangedListener {
                override fun onDateChanged(picker: DatePicker, year: Int, month: Int, day: Int) {
                    // Sets only the date, so any hour and minute already set in cal are kept.
                    cal.set(year, month, day)
                    view.findViewById<TabLayout>(R.id.tab).getTabAt(0)?.setText("$year-${month + 1}-$day" + "(${weeks[cal.get(Calendar.DAY_OF_WEEK) - 1]})")
                    leaveDate = "${year}年${month + 1}月${day}日"
                    // Picking a date jumps straight to the time tab, and that tab's listener swaps
                    // in the hour/minute page.
                    view.findViewById<TabLayout>(R.id.tab).selectTab(view.findViewById<TabLayout>(R.id.tab).getTabAt(1))
                }
            })
        }
        // Zeroes the seconds once, before the hour and minute listeners start changing cal.
        cal.set(Calendar.SECOND, 0)
        viewTime.findViewById<NumberPicker>(R.id.hours).setOnValueChangedListener(object : NumberPicker.OnValueChangeListener {
            override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
                // The tab text takes the minute from the minutes picker itself, and the hour from
                // cal.
                cal.set(Calendar.HOUR_OF_DAY, newVal)
                view.findViewById<TabLayout>(R.id.tab).getTabAt(1)?.setText("${cal.get(Calendar.HOUR_OF_DAY)}:${"%02d".format(viewTime!!.findViewById<NumberPicker>(R.id.minutes)!!.value)}")
            }
        })
        viewTime.findViewById<NumberPicker>(R.id.minutes).setOnValueChangedListener(object : NumberPicker.OnValueChangeListener {
            override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
                cal.set(Calendar.MINUTE, newVal)
                view.findViewById<TabLayout>(R.id.tab).getTabAt(1)?.setText("${cal.get(Calendar.HOUR_OF_DAY)}:${"%02d".format(viewTime!!.findViewById<NumberPicker>(R.id.minutes).value)}")
            }
        })
        // The popup is full width, with a height of 360 passed through dip2px. It is focusable, so
        // it receives key events such as back.
        mPopupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewTool.dip2px(context, 360F), true)
        mPopupWindow!!.setOnDismissListener(PopupWindow.OnDismissListener {
            val lp = window.attributes
            lp.alpha = 1f
            window.attributes = lp
            // If leaveDate is null, the toast says no time was picked. Otherwise cal must be later
            // than now before it is posted, in the same "yyyy-MM-dd HH:mm" pattern that
            // checkAndSubmit parses.
            leaveDate?.apply {
                if (cal.timeInMillis <= System.currentTimeMillis()) {
                    viewModel.showToast("直播开始时间不能早于当前时间")
                } else {
                    viewModel.startTime!!.postValue(SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(cal.timeInMillis))
                }
            } ?: viewModel.showToast("未选择时间")
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Stores the first selected path at once, so a later cancelled crop still leaves a
            // cover, and then opens the cropper on it.
            1, 2 ->
                if (resultCode == RESULT_OK && data != null) {
                    data.getStringArrayListExtra("selectItems")?.apply {
                        viewModel.coverPath = this[0]
                        startPhotoCrop(this[0])
                    }
                }
            // Reads the cropped file through UCrop.getOutput, replaces coverPath with that file's
            // path, and shows it in the cover view. The upload then sends the cropped image.
            69 -> {
                if (resultCode == RESULT_OK) {
                    viewModel.showExchangeCover.postValue(true)
                    data?.let {
                        UCrop.getOutput(it)?.let {
                            it.path?.apply {
                                viewModel?.coverPath = this
                            }
                            findViewById<AppCompatImageView>(R.id.cover)?.setImageURI(it)
                        }
                    }
                }
            }
            // Request 96 clears the cover whatever its result code, so checkAndSubmit will ask for
            // a cover again.
            96 -> viewModel.coverPath = null
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Writes the crop into a "crop" folder under the app's download directory, creating the folder
     * if needed. The output is named "lc_" plus the source file name, so "/a/b/img.jpg" becomes
     * "lc_img.jpg". The crop uses a 16:9 ratio and at most 800×800 px.
     */
    private fun startPhotoCrop(path: String) {
        var cropDirPath = LywlApplication.getInstance().downloadDirPath + "/crop"
        val crop = File(cropDirPath)
        if (!crop.exists()) crop.mkdirs()
        var dstFile = File(cropDirPath, "lc_" + path.split("/").last())
        UCrop.of(Uri.fromFile(File(path)), Uri.fromFile(dstFile))
            .withAspectRatio(16f, 9f)
            .withMaxResultSize(800, 800)
            .start(this)
    }
}
