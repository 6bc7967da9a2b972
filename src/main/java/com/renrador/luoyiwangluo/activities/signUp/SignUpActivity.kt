/*
 * Builds a sign-up form from a template the view model loads, then sends the filled form back
 * through the same view model. initViewModel wires the binding and two observers: the modelGet
 * observer turns the template's groups into a class spinner, a course list, dorm and fee-type
 * radio groups and an extra-items list, and stores each choice in view-model fields. The
 * arrival-date popup writes startTime only when it is dismissed. checkAndSubmit reads those fields
 * and the text inputs, and a true submitGet closes the screen. Back navigation always goes through
 * a confirm dialog.
 */
package com.renrador.luoyiwangluo.activities.signUp

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.databinding.ActivitySignUpBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.SimpleSelectedAdapter
import com.renrador.luoyiwangluo.tools.adapter.SimpleTextAdapter
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.OnAction
import com.renrador.mvvm.tools.StatusBarFormat
import com.renrador.selfview.ViewTool

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SignUpActivity : BaseActivity() {

    /**
     * Assigned in initViewModel; initView, the observers and checkAndSubmit all read it, so
     * initViewModel must run before any of them.
     */
    private lateinit var viewModel: SignUpViewModel;

    /**
     * Set in setDataBinding; initViewModel assigns its viewModel and event, so setDataBinding has
     * to run first.
     */
    private lateinit var dataBinding: ActivitySignUpBinding

    /**
     * Replaced with a freshly built popup each time the date picker is opened.
     */
    private var mPopupWindow: PopupWindow? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_sign_up)
    }

    override fun initView() {
        // Falls back to the default title when the starting intent carries no "title" extra.
        viewModel.title.postValue(intent.extras?.getString("title") ?: "报名")
        // Requests the template; the form is built later, when modelGet emits, not here.
        viewModel.getModel()

        // Each label is the txv_in_name string formatted with the field name and parsed as
        // legacy-mode HTML.
        findViewById<AppCompatTextView>(R.id.txv_name)
                .text = HtmlCompat.fromHtml(LywlApplication.appContext.getString(R.string.txv_in_name, "姓名"), HtmlCompat.FROM_HTML_MODE_LEGACY)
        findViewById<AppCompatTextView>(R.id.txv_tel)
                .text = HtmlCompat.fromHtml(LywlApplication.appContext.getString(R.string.txv_in_name, "联系电话"), HtmlCompat.FROM_HTML_MODE_LEGACY)
        findViewById<AppCompatTextView>(R.id.txv_class)
                .text = HtmlCompat.fromHtml(LywlApplication.appContext.getString(R.string.txv_in_name, "班级"), HtmlCompat.FROM_HTML_MODE_LEGACY)
        findViewById<AppCompatTextView>(R.id.txv_date)
                .text = HtmlCompat.fromHtml(LywlApplication.appContext.getString(R.string.txv_in_name, "到校时间"), HtmlCompat.FROM_HTML_MODE_LEGACY)
        findViewById<AppCompatTextView>(R.id.txv_fee_type)
                .text = HtmlCompat.fromHtml(LywlApplication.appContext.getString(R.string.txv_in_name, "缴费类型"), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    override fun initViewModel() {
        // Order matters: dataBinding must already hold the layout, and the bound event handler is
        // an inner SignUpEvent so it can reach this activity's views.
        viewModel = getViewModel(SignUpViewModel::class.java);
        setViewModel(viewModel);
        dataBinding.viewModel = viewModel
        dataBinding.event = SignUpEvent()

        // A null template closes the screen silently and an empty one closes it with a toast;
        // otherwise each group is dispatched on its groupType, and types not matched below are
        // ignored.
        viewModel.modelGet.observe(this, Observer {
            if (it != null) {
                if (it.isEmpty()) {

                    viewModel.showToast("模板信息获取为空！")
                    finish()
                } else {
                    for (content in it) {
                        // The class group fills the spinner; a null group or a missing option list
                        // closes the screen, because a class choice is required to submit.
                        if (content.groupType == "class") {
                            val group = content.group
                            if (group != null) {
                                if (group.isNotEmpty()) {
                                    val classList = ArrayList<String>()
                                    // Only the first entry of the class group supplies options.
                                    val option = group[0].attributes?.option
                                    if (option != null) {
                                        for (item in option) {
                                            // Label is name(value + unit), where priceType "1"
                                            // appends 元/月, "2" appends 元/期 and anything else 元;
                                            // name "A", value "100", type "1" gives "A(100元/月)".
                                            val temp = item.name + "(" + item.value + when (item.priceType) {
                                                "1" -> "元/月"
                                                "2" -> "元/期"
                                                else -> "元"
                                            } + ")"
                                            classList.add(temp)
                                        }

                                        // An empty option list leaves classList empty, which takes
                                        // this branch.
                                        if (classList.size == 0 || TextUtils.isEmpty(classList[0])) {
                                            viewModel.showToast("没有开通报名通道的班级！")
                                            finish()
                                        } else {
                                            // The spinner items are classList, built one per
                                            // option in the same order.
                                            val arrayAdapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, classList)
                                            // 设置Adapter中的下拉样式
                                            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                                            // 给Spinner添加Adapter
                                            findViewById<AppCompatSpinner>(R.id.input_class).adapter = arrayAdapter; // spinner控件
                                            // 给Spinner添加事件监听器
                                            findViewById<AppCompatSpinner>(R.id.input_class).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                                                override fun onNothingSelected(parent: AdapterView<*>?) {
                                                    viewModel.selectedItem = null
                                                }

                                                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                                                    // Because classList and option share order, the
                                                    // spinner position indexes option directly.
                                                    viewModel.selectedItem = option[position]
                                                }

                                            }
                                        }
                                    } else {
                                        viewModel.showToast("没有开通报名通道的班级！")
                                        finish()
                                    }
                                }
                            } else {
                                viewModel.showToast("没有开通报名通道的班级！")
                                finish()
                            }
                        } else if (content.groupType == "course") {
                            // Courses are shown only when the group has entries; otherwise
                            // rc_course keeps its adapter unset and checkAndSubmit falls back to a
                            // new adapter.
                            if (content.group?.isNotEmpty() == true) {
                                val course = content.group!!
                                findViewById<RecyclerView>(R.id.rc_course).run {
                                    layoutManager = LinearLayoutManager(this@SignUpActivity.context, LinearLayoutManager.VERTICAL, false)
                                    // The adapter receives the whole course group before format
                                    // runs on it.
                                    adapter = SimpleSelectedAdapter(this@SignUpActivity.context).apply {
                                        orientList.clear()
                                        orientList.addAll(course)
                                    }
                                    (adapter as SimpleSelectedAdapter).run {
                                        format()
                                    }
                                    visibility = View.VISIBLE
                                }
                            }
                        } else if (content.groupType == "dorm") {
                            if (content.group?.isNotEmpty() == true) {
                                val dorm = content.group!!
                                for (item in dorm) {
                                    // One radio button per dorm entry, labelled with the same
                                    // name(value unit) pattern as the class spinner.
                                    val temp = RadioButton(this@SignUpActivity)
                                    temp.text = (item.value?.name ?: "") + "(" + (item.value?.value
                                            ?: "") + when (item.value?.priceType) {
                                                "1" -> "元/月"
                                                "2" -> "元/期"
                                                else -> "元"
                                            } + ")"
                                    findViewById<RadioGroup>(R.id.rg_dorm).addView(temp)
                                    // Put after addView: RadioGroup gives an id-less child a
                                    // generated id when it is added, so temp.id is the id the
                                    // checked-change listener later reports.
                                    viewModel.dormType.put(temp.id, item)
                                }
                                viewModel.showDorm.postValue(DataBinding.Visible.Visible)
                                // The checked id maps back to the dorm entry; an unknown id stores
                                // null.
                                findViewById<RadioGroup>(R.id.rg_dorm).setOnCheckedChangeListener { group, checkedId ->
                                    viewModel.selectedDormType = viewModel.dormType[checkedId]
                                }
                            }
                        } else if (content.groupType == "others") {
                            if (content.group?.isNotEmpty() == true) {
                                val dorm = content.group!!
                                // Extra items are only listed for display; no selection from them
                                // is stored.
                                findViewById<RecyclerView>(R.id.rc_other).run {
                                    layoutManager = LinearLayoutManager(this@SignUpActivity.context, LinearLayoutManager.VERTICAL, false)
                                    adapter = SimpleTextAdapter(this@SignUpActivity.context).apply {
                                        for (item in dorm) {
                                            texts.add((item.value?.name ?: "") + "(" + (item.value?.value
                                            ?: "") + when (item.value?.priceType) {
                                                        "1" -> "元/月"
                                                        "2" -> "元/期"
                                                        else -> "元"
                                                    } + ")")
                                        }
                                    }
                                    (adapter as SimpleTextAdapter).run {
                                        notifyDataSetChanged()
                                    }
                                }
                                viewModel.showOther.postValue(DataBinding.Visible.Visible)
                            }
                        } else if (content.groupType == "feeType") {
                            if (content.group?.isNotEmpty() == true) {
                                val feeType = content.group!!
                                for (item in feeType) {
                                    val temp = RadioButton(this@SignUpActivity)
                                    // Fee-type label is the name, then "(value)" only when value
                                    // is non-empty, then "说明：" plus the description only when it
                                    // is non-empty; name "X" with empty value and description "Y"
                                    // gives "X说明：Y".
                                    temp.text = (item.value?.name ?: "") +
                                            (if (TextUtils.isEmpty(item.value?.value)) "" else ("(" + item.value?.value
                                                    + ")")) +
                                                    (if (TextUtils.isEmpty(item.description)) "" else ("说明：" + item.description))
                                    findViewById<RadioGroup>(R.id.rg_fee_type).addView(temp)
                                    // Same id mapping as dorm: the lookup key is the id the
                                    // RadioGroup assigned on addView.
                                    viewModel.feeType.put(temp.id, item)
                                }
                                viewModel.shoFeeType.postValue(DataBinding.Visible.Visible)
                                findViewById<RadioGroup>(R.id.rg_fee_type).setOnCheckedChangeListener { group, checkedId ->
                                    viewModel.selectedFeeType = viewModel.feeType[checkedId]
                                }
                            }
                        }
                    }
                }
            } else {
                // A null template closes the screen without a message.
                finish()
            }
        })

        // Only a true result is acted on; false leaves the form open for another attempt.
        viewModel.submitGet.observe(this, Observer {
            if (it) {
                viewModel.showToast("报名成功")
                finish()
            }
        })
    }


    /**
     * Builds a new popup on every open, shows it at the bottom of the window, then dims the
     * activity; the dismiss listener set in createPopupTimerSelect restores the brightness.
     */
    private fun showTimePickerDialog() {
        mPopupWindow = null
        createPopupTimerSelect()
        mPopupWindow?.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
        val lp = getWindow().getAttributes()
        lp.alpha = 0.7f
        getWindow().setAttributes(lp)
    }

    private fun createPopupTimerSelect() {
        val layout = LayoutInflater.from(context).inflate(R.layout.time_container, null, false)
        val yearDate = LayoutInflater.from(context).inflate(R.layout.time_year_date, null, false)
        // Hides the first child of the picker's first child view, which relies on the platform
        // DatePicker's internal view layout.
        val dayPick = yearDate.findViewById<DatePicker>(R.id.timer).apply {
            (this.getChildAt(0) as ViewGroup).getChildAt(0).visibility = View.GONE
        }
        // Inflates a fresh container and picker each time, so state from an earlier popup is not
        // carried over.
        with(layout) {
            // Dismissing here fires the dismiss listener below, which publishes the chosen date.
            findViewById<AppCompatTextView>(R.id.ensure).setOnClickListener {
                mPopupWindow?.dismiss()
            }
            // Indexed by Calendar.DAY_OF_WEEK minus one, since that field runs from 1 for Sunday
            // to 7 for Saturday.
            val week = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
            val mCalendar = Calendar.getInstance()
            mCalendar.timeInMillis = System.currentTimeMillis()
            findViewById<FrameLayout>(R.id.container).apply {
                removeAllViews()
                addView(yearDate)
            }
            // The single tab shows the picked date with an unpadded month and day plus the
            // weekday.
            findViewById<TabLayout>(R.id.tab).apply {
                addTab(
                        newTab().setText(
                                mCalendar.get(Calendar.YEAR).toString() +
                                        "-" +
                                        (mCalendar.get(Calendar.MONTH) + 1) +
                                        "-" + (mCalendar.get(Calendar.DAY_OF_MONTH)) +
                                        "(" +
                                        week[mCalendar.get(Calendar.DAY_OF_WEEK) - 1] +
                                        ")"
                        )
                )
            }

            // Starts at today in yyyy-MM-dd, so closing the popup without touching the picker
            // still yields today.
            var leaveDate = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(System.currentTimeMillis()))

            // The date-changed listener is attached through init, which works on every API level.
            dayPick.findViewById<DatePicker>(R.id.timer).init(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH)) { view, year, monthOfYear, dayOfMonth ->
                    mCalendar.set(year, monthOfYear, dayOfMonth)
                    // Calendar is updated first so the weekday lookup reflects the newly picked
                    // day.
                    findViewById<TabLayout>(R.id.tab).getTabAt(0)?.text =
                            year.toString() + "-" + ((monthOfYear + 1)).toString() + "-" + dayOfMonth.toString() + "(" + week[mCalendar.get(Calendar.DAY_OF_WEEK) - 1] + ")"
                    // Month is zero-based in the callback and padded to two digits to match the
                    // initial format; monthOfYear 2 with day 5 gives "-03-05".
                    leaveDate = year.toString() + "-" + String.format("%02d", monthOfYear + 1) + "-" + String.format("%02d", dayOfMonth)
                }



            mCalendar.set(Calendar.SECOND, 0)
            // Passing true makes the popup focusable; its height is 360 passed through
            // ViewTool.dip2px.
            mPopupWindow = PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewTool.dip2px(this@SignUpActivity.context, 360f), true)
            // Every dismissal restores full window opacity and posts leaveDate into startTime,
            // which is what checkAndSubmit tests for a chosen arrival date.
            mPopupWindow?.setOnDismissListener {
                val lp = window.attributes
                lp.alpha = 1f
                window.attributes = lp
                viewModel.startTime.postValue(leaveDate)
            }
        }
    }

    /**
     * Supplies the binding that initViewModel later fills, and binds LiveData to this activity's
     * lifecycle.
     */
    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        dataBinding.lifecycleOwner = this
        statusBarFormat = StatusBarFormat.IMAGE
    }

    /**
     * Checks run in order and only the first missing field is reported: name, phone, class,
     * arrival date, fee type; QQ, WeChat, remark and dorm are optional and are sent as typed.
     */
    private fun checkAndSubmit() {
        if (TextUtils.isEmpty(findViewById<AppCompatEditText>(R.id.input_name).text.toString())) {
            viewModel.showToast("请输入姓名")
        } else if (TextUtils.isEmpty(findViewById<AppCompatEditText>(R.id.input_tel).text.toString())) {
            viewModel.showToast("请输入联系方式")
        } else if (viewModel.selectedItem == null) {
            viewModel.showToast("请选择课程")
        } else if (viewModel.selectedItem == null) {
            viewModel.showToast("请选择课程")
        } else if (viewModel.startTime.value == null) {
            viewModel.showToast("请设置到校时间")
        } else if (viewModel.selectedFeeType == null) {
            viewModel.showToast("请选择缴费类型")
        } else {
            // startTime is posted asynchronously from the popup, so its value is read here rather
            // than kept locally; course choices come from the course adapter, or from a new empty
            // adapter when no course group was shown.
            viewModel.submit(((findViewById<AppCompatEditText>(R.id.input_name).text).toString()),
                    ((findViewById<AppCompatEditText>(R.id.input_tel).text).toString()),
                    viewModel.data?.modelId ?: Long.MAX_VALUE,
                    viewModel.startTime.value ?: "",
                    ((findViewById<AppCompatEditText>(R.id.input_qq).text).toString()),
                    ((findViewById<AppCompatEditText>(R.id.input_wx).text).toString()),
                    ((findViewById<AppCompatEditText>(R.id.input_mark).text).toString()),
                    ((findViewById<RecyclerView>(R.id.rc_course).adapter as? SimpleSelectedAdapter ?: SimpleSelectedAdapter(context)).check)
            )
        }
    }

    /**
     * Instance bound to the layout's event variable; views are told apart by comparing them with
     * the views found by id.
     */
    inner class SignUpEvent {
        fun onEvent(v: View) {
            if (v == findViewById<AppCompatTextView>(R.id.input_texDate)) {
                showTimePickerDialog()
            } else if (v == findViewById<AppCompatImageView>(R.id.back)) {
                // Routes the in-layout back button through the same confirm dialog as the system
                // back action.
                onBackPressed()
            }
        }

        fun onSubmit(v: View) {
            checkAndSubmit()
        }
    }

    /**
     * Replaces the default back behaviour: the activity only closes after the dialog reports the
     * confirm action, and super is never called.
     */
    override fun onBackPressed() {
        viewModel.showDialog(DialogType.TWO, "退出", "退出将不保存所有修改\n是否确认退出？", object : OnAction {
            override fun onAction(actionType: Int) {
                // 1 is the confirm action
                if (actionType == 1){
                    finish()
                }
            }
        }, positive = "退出")
    }
}
