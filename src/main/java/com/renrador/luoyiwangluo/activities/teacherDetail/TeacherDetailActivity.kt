/*
 * Shows a searchable detail list for the ids passed in the launching intent and lets the user
 * change an entry's status through a five-option dialog. initView copies the intent extras into
 * TeacherDetailViewModel, installs a TeacherDetailAdapter and a search box on the RecyclerView,
 * then calls getDetailInfo. The result comes back through the refresh LiveData, which fills the
 * header fields and reloads the adapter. Confirming the dialog calls viewModel.exchange, and the
 * exchanged LiveData then triggers another getDetailInfo so the list is redrawn. dataBinding and
 * viewModel are lateinit, so setDataBinding and initViewModel must run before initView uses them.
 */
package com.renrador.luoyiwangluo.activities.teacherDetail

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.databinding.ActivityTeacherDetailBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.TeacherDetailAdapter
import com.renrador.mvvm.tools.StatusBarFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Screen holding the detail list. Layout events go to the inner DetailEvent, and all list data
 * goes through viewModel's LiveData.
 */
class TeacherDetailActivity : BaseActivity() {
    /**
     * Assigned in setDataBinding. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var dataBinding: ActivityTeacherDetailBinding
    /**
     * Assigned in initViewModel. initView and every adapter callback read it, so that method has
     * to run first.
     */
    lateinit var viewModel: TeacherDetailViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_teacher_detail)
    }

    override fun initView() {
        intent.extras?.let {
            // A missing extra falls back to Long.MAX_VALUE rather than 0, so an absent id cannot
            // match a real id or the current user's id.
            viewModel.classId = it.getLong("classId", Long.MAX_VALUE)
            viewModel.callNameTotalId = it.getLong("callNameTotalId", Long.MAX_VALUE)
            viewModel.teacherId = it.getLong("teacherId", Long.MAX_VALUE)
            if (viewModel.teacherId == AppHolder.currentUser?.userId) {
                viewModel.showDelete.postValue(DataBinding.Visible.Gone)
            } else {
                viewModel.showDelete.postValue(DataBinding.Visible.Gone)
            }
        }
        // The adapter is attached here, before getDetailInfo is called at the end of this method.
        // That order guarantees the refresh observer's cast in initViewModel finds a
        // TeacherDetailAdapter.
        findViewById<RecyclerView>(R.id.rc_detail).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rc_detail).adapter = TeacherDetailAdapter(
            context,
            viewModel.teacherId == AppHolder.currentUser?.userId,
            object : TeacherDetailAdapter.OnClick {
                override fun onExchange(data: TeacherDetailAdapter.ListData) {
                    showExchangeDialog(data)
                }

                override fun goExplainDetail(data: TeacherDetailAdapter.ListData) {
                    // Passes the row's callNameTotalId and its own id as callNameId to the next
                    // screen. The last argument is false.
                    viewModel.changeActivity(ACTIVITIES.ExplainDetail.getActivity(), Bundle().apply {
                        putLong("callNameTotalId", data.item.callNameTotalId)
                        putLong("callNameId", data.item.id)
                    }, false)
                }
            })
        findViewById<AppCompatEditText>(R.id.input_search).addTextChangedListener(object : TextWatcher {
            // Re-filters on every edit with the full current text, so deleting characters widens
            // the results again without a separate reset.
            override fun afterTextChanged(s: Editable?) {
                findViewById<RecyclerView>(R.id.rc_detail).let {
                    (it.adapter as TeacherDetailAdapter).search(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Returns nothing directly. The data comes back asynchronously through viewModel.refresh,
        // which is observed in initViewModel.
        viewModel.getDetailInfo()
    }

    /**
     * Builds the status-change dialog for one row. Codes map to options as 1 in_school, 2 in_late,
     * 3 in_none, 4 in_early, 5 in_leave. The row's current code disables its own option, so it
     * cannot be re-chosen, and a code outside 1..5 leaves all five options selectable.
     */
    private fun showExchangeDialog(data: TeacherDetailAdapter.ListData) {
        val dialog: AlertDialog?
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_accept, null, false)
        // Stays -1 until an option is tapped. Confirming with nothing selected therefore sends -1
        // to exchange.
        var selectedStatus: Int = -1
        // The option matching the current status is greyed out and cannot be chosen
        when (data.item.status) {
            1 -> {
                dialogView.findViewById<AppCompatTextView>(R.id.in_school).apply {
                    isEnabled = false
                    isClickable = false
                }
                dialogView.findViewById<AppCompatTextView>(R.id.in_school)
                    .setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
                dialogView.findViewById<AppCompatTextView>(R.id.in_school)
                    .setTextColor(ContextCompat.getColor(context, R.color.color_little_text))
            }
            2 -> {
                dialogView.findViewById<AppCompatTextView>(R.id.in_late).apply {
                    isEnabled = false
                    isClickable = false
                }
                dialogView.findViewById<AppCompatTextView>(R.id.in_late)
                    .setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
                dialogView.findViewById<AppCompatTextView>(R.id.in_late)
                    .setTextColor(ContextCompat.getColor(context, R.color.color_little_text))
            }

            3 -> {
                dialogView.findViewById<AppCompatTextView>(R.id.in_none).apply {
                    isEnabled = false
                    isClickable = false
                }
                dialogView.findViewById<AppCompatTextView>(R.id.in_none)
                    .setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
                dialogView.findViewById<AppCompatTextView>(R.id.in_none)
                    .setTextColor(ContextCompat.getColor(context, R.color.color_little_text))
            }

            4 -> {
                dialogView.findViewById<AppCompatTextView>(R.id.in_early).apply {
                    isEnabled = false
                    isClickable = false
                }
                dialogView.findViewById<AppCompatTextView>(R.id.in_early)
                    .setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
                dialogView.findViewById<AppCompatTextView>(R.id.in_early)
                    .setTextColor(ContextCompat.getColor(context, R.color.color_little_text))
            }

            5 -> {
                dialogView.findViewById<AppCompatTextView>(R.id.in_leave).apply {
                    isEnabled = false
                    isClickable = false
                }
                dialogView.findViewById<AppCompatTextView>(R.id.in_leave)
                    .setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
                dialogView.findViewById<AppCompatTextView>(R.id.in_leave)
                    .setTextColor(ContextCompat.getColor(context, R.color.color_little_text))
            }
        }
        // setOnClickListener makes the view clickable again, which undoes the isClickable = false
        // set above. This isEnabled check is what keeps the disabled current-status option from
        // being selected.
        dialogView.findViewById<AppCompatTextView>(R.id.in_school).setOnClickListener {
            if (dialogView.findViewById<AppCompatTextView>(R.id.in_school).isEnabled) {
                // Clears the previous highlight before marking this option. Example: for a row
                // with status 2, tapping in_school resets in_school, in_leave, in_early and
                // in_none to the bordered gray style, skips the disabled in_late, then fills
                // in_school with the primary background and sets selectedStatus to 1.
                setAllBlack(dialogView)
                dialogView.findViewById<AppCompatTextView>(R.id.in_school)
                    .setBackgroundResource(R.drawable.button_round_color_primary)
                dialogView.findViewById<AppCompatTextView>(R.id.in_school)
                    .setTextColor(ContextCompat.getColor(context, R.color.white))
                selectedStatus = 1
            }
        }

        dialogView.findViewById<AppCompatTextView>(R.id.in_leave).setOnClickListener {
            if (dialogView.findViewById<AppCompatTextView>(R.id.in_leave).isEnabled) {
                setAllBlack(dialogView)
                dialogView.findViewById<AppCompatTextView>(R.id.in_leave)
                    .setBackgroundResource(R.drawable.button_round_color_primary)
                dialogView.findViewById<AppCompatTextView>(R.id.in_leave)
                    .setTextColor(ContextCompat.getColor(context, R.color.white))
                selectedStatus = 5
            }
        }

        dialogView.findViewById<AppCompatTextView>(R.id.in_late).setOnClickListener {
            if (dialogView.findViewById<AppCompatTextView>(R.id.in_late).isEnabled) {
                setAllBlack(dialogView)
                dialogView.findViewById<AppCompatTextView>(R.id.in_late)
                    .setBackgroundResource(R.drawable.button_round_color_primary)
                dialogView.findViewById<AppCompatTextView>(R.id.in_late)
                    .setTextColor(ContextCompat.getColor(context, R.color.white))
                selectedStatus = 2
            }
        }

        dialogView.findViewById<AppCompatTextView>(R.id.in_early).setOnClickListener {
            if (dialogView.findViewById<AppCompatTextView>(R.id.in_early).isEnabled) {
                setAllBlack(dialogView)
                dialogView.findViewById<AppCompatTextView>(R.id.in_early)
                    .setBackgroundResource(R.drawable.button_round_color_primary)
                dialogView.findViewById<AppCompatTextView>(R.id.in_early)
                    .setTextColor(ContextCompat.getColor(context, R.color.white))
                selectedStatus = 4
            }
        }

        dialogView.findViewById<AppCompatTextView>(R.id.in_none).setOnClickListener {
            if (dialogView.findViewById<AppCompatTextView>(R.id.in_none).isEnabled) {
                setAllBlack(dialogView)
                dialogView.findViewById<AppCompatTextView>(R.id.in_none)
                    .setBackgroundResource(R.drawable.button_round_color_primary)
                dialogView.findViewById<AppCompatTextView>(R.id.in_none)
                    .setTextColor(ContextCompat.getColor(context, R.color.white))
                selectedStatus = 3
            }
        }
        // The lambdas capture the local var selectedStatus by reference. The confirm button
        // therefore reads the last option tapped, not the -1 it held when the dialog was built.
        dialog = AlertDialog.Builder(context)
            .setTitle("修改状态")
            .setView(dialogView)
            .setCancelable(true)
            .setPositiveButton("确定") { dialogInterface, i ->
                dialogInterface.dismiss()
                // Sends the row id, its callNameTotalId, a fixed 0, the chosen status and the
                // row's callUserId. The list is not changed locally; it updates only after
                // exchanged fires and the detail is fetched again.
                viewModel.exchange(
                    data.item.id,
                    data.item.callNameTotalId,
                    0,
                    selectedStatus,
                    data.item.callUserId
                )
            }
            .setNegativeButton("取消") { dialogInterface, i ->
                dialogInterface.dismiss()
            }.create()
        // getButton only returns the button once the dialog has been shown, so the color change
        // has to come after show().
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
    }

    /**
     * Returns every still-enabled option to the unselected style, with a black border and gray
     * text. Disabled options are skipped so the greyed-out current status keeps its look. The safe
     * calls make a null view do nothing.
     */
    private fun setAllBlack(view: View?) {
        if (view?.findViewById<AppCompatTextView>(R.id.in_school)?.isEnabled == true) {
            view.findViewById<AppCompatTextView>(R.id.in_school)
                .setBackgroundResource(R.drawable.button_board_black)
            view.findViewById<AppCompatTextView>(R.id.in_school)
                .setTextColor(ContextCompat.getColor(context, R.color.text_color_gray))
        }
        if (view?.findViewById<AppCompatTextView>(R.id.in_leave)?.isEnabled == true) {
            view.findViewById<AppCompatTextView>(R.id.in_leave)
                .setBackgroundResource(R.drawable.button_board_black)
            view.findViewById<AppCompatTextView>(R.id.in_leave)
                .setTextColor(ContextCompat.getColor(context, R.color.text_color_gray))
        }
        if (view?.findViewById<AppCompatTextView>(R.id.in_late)?.isEnabled == true) {
            view.findViewById<AppCompatTextView>(R.id.in_late)
                .setBackgroundResource(R.drawable.button_board_black)
            view.findViewById<AppCompatTextView>(R.id.in_late)
                .setTextColor(ContextCompat.getColor(context, R.color.text_color_gray))
        }
        if (view?.findViewById<AppCompatTextView>(R.id.in_early)?.isEnabled == true) {
            view.findViewById<AppCompatTextView>(R.id.in_early)
                .setBackgroundResource(R.drawable.button_board_black)
            view.findViewById<AppCompatTextView>(R.id.in_early)
                .setTextColor(ContextCompat.getColor(context, R.color.text_color_gray))
        }
        if (view?.findViewById<AppCompatTextView>(R.id.in_none)?.isEnabled == true) {
            view.findViewById<AppCompatTextView>(R.id.in_none)
                .setBackgroundResource(R.drawable.button_board_black)
            view.findViewById<AppCompatTextView>(R.id.in_none)
                .setTextColor(ContextCompat.getColor(context, R.color.text_color_gray))
        }
    }

    /**
     * Sets up the view model and the layout variables, then registers the observers. LiveData
     * delivers to these observers only once the activity has started, which is after onCreate and
     * so after the adapter exists.
     */
    override fun initViewModel() {
        viewModel = getViewModel(TeacherDetailViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = DetailEvent()
        viewModel.refresh.observe(this, Observer {
            // Copies the fetched name and date into their own LiveData fields so the layout's
            // bindings update the header.
            viewModel.teacherName.postValue(it.teacherName)
            // The date is formatted as year-month-day hour:minute:second, using the CHINA locale
            // so the output does not depend on the device's language.
            viewModel.callDate.postValue(
                SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss",
                    Locale.CHINA
                ).format(it.callDate?.time)
            )
            (findViewById<RecyclerView>(R.id.rc_detail).adapter as TeacherDetailAdapter).init(it)
        })
        // Each successful status change reloads the full detail instead of patching the one
        // changed row.
        viewModel.exchanged.observe(this, Observer {
            viewModel.getDetailInfo()
        })
    }

    /**
     * Click handler exposed to the layout through dataBinding.event. It tells which view was
     * clicked by comparing it against the back and delete views by identity.
     */
    inner class DetailEvent {
        /**
         * Any view other than back or delete is ignored.
         */
        fun onEvent(v: View) {
            if (v == findViewById<AppCompatImageView>(R.id.back)) {
                onBackPressed()
            } else if (v == findViewById<AppCompatTextView>(R.id.delete)) {
                viewModel.delete()
            }
        }
    }

    /**
     * Binding replaces setContentView here. Setting lifecycleOwner lets LiveData bound in the
     * layout, such as teacherName and callDate, push updates while the activity is active.
     */
    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }
}
