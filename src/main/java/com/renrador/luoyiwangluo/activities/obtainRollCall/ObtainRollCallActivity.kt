/*
 * Roll-call screen for one class: it loads the member list, lets the user set each member's status
 * or set every member at once, and submits only when every member has a status. The adapter's
 * statusMap holds the status chosen for each member and is read at submit time. Codes 1 to 5 match
 * the arrive, late, escape, early and leave buttons, and 0 means no status. initViewModel must run
 * before initView, which uses the lateinit viewModel, and setDataBinding must run before
 * initViewModel, which writes to dataBinding.
 */
package com.renrador.luoyiwangluo.activities.obtainRollCall

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.databinding.ActivityObtainRollCallBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.adapter.UserCallAdapter
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.OnAction
import com.renrador.mvvm.tools.StatusBarFormat

class ObtainRollCallActivity : BaseActivity() {
    private lateinit var viewModel: ObtainRollCallViewModel
    private lateinit var dataBinding: ActivityObtainRollCallBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_obtain_roll_call)
    }

    override fun initView() {
        // Long.MAX_VALUE is used when the extra is missing or the intent has no extras at all.
        viewModel.classId = intent.extras?.getLong("classId", Long.MAX_VALUE) ?: Long.MAX_VALUE
        findViewById<RecyclerView>(R.id.rc_user_call).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The adapter reports whether all members share one status; if they do, that button is
        // highlighted, otherwise status 0 clears every highlight.
        findViewById<RecyclerView>(R.id.rc_user_call).adapter = UserCallAdapter(context, object : UserCallAdapter.OnClick {
            override fun checkOutSame(status: Int, isSame: Boolean) {
                if (isSame) setStatus(status) else setStatus(0)
            }
        })
        // The load starts only after the adapter is attached, so the refresh observer can cast the
        // RecyclerView's adapter to UserCallAdapter.
        viewModel.getUserList()
    }

    override fun initViewModel() {
        viewModel = getViewModel(ObtainRollCallViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = ObtainEvent()

        // Each refresh replaces the adapter's data wholesale, then calls init on the adapter
        // before redrawing the whole list.
        viewModel.refresh.observe(this, Observer {
            (findViewById<RecyclerView>(R.id.rc_user_call).adapter as UserCallAdapter).data.clear()
            (findViewById<RecyclerView>(R.id.rc_user_call).adapter as UserCallAdapter).data.addAll(it)
            (findViewById<RecyclerView>(R.id.rc_user_call).adapter as UserCallAdapter).init()
            (findViewById<RecyclerView>(R.id.rc_user_call).adapter as UserCallAdapter).notifyDataSetChanged()
        })

        // Only a true result closes the screen and returns RESULT_OK to the caller; false leaves
        // the screen open.
        viewModel.submit.observe(this, Observer {
            if (it) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }


    /**
     * Single click handler bound through dataBinding.event; it finds the tapped view by comparing
     * it with each button. Each status button highlights itself and applies the same status to
     * every member.
     */
    inner class ObtainEvent {
        fun onEvent(v: View) {
            when (v) {
                findViewById<AppCompatImageView>(R.id.back) -> onBackPressed()
                findViewById<AppCompatTextView>(R.id.arrive) -> {
                    setStatus(1)
                    (findViewById<RecyclerView>(R.id.rc_user_call).adapter as UserCallAdapter).setAllStatus(1)
                }
                findViewById<AppCompatTextView>(R.id.late) -> {
                    setStatus(2)
                    (findViewById<RecyclerView>(R.id.rc_user_call).adapter as UserCallAdapter).setAllStatus(2)
                }
                findViewById<AppCompatTextView>(R.id.escape) -> {
                    setStatus(3)
                    (findViewById<RecyclerView>(R.id.rc_user_call).adapter as UserCallAdapter).setAllStatus(3)
                }
                findViewById<AppCompatTextView>(R.id.early) -> {
                    setStatus(4)
                    (findViewById<RecyclerView>(R.id.rc_user_call).adapter as UserCallAdapter).setAllStatus(4)
                }
                findViewById<AppCompatTextView>(R.id.leave) -> {
                    setStatus(5)
                    (findViewById<RecyclerView>(R.id.rc_user_call).adapter as UserCallAdapter).setAllStatus(5)
                }
                findViewById<AppCompatTextView>(R.id.submit) -> {
                    // Warn for every member without a status; submit only when all are set
                    var ok = true
                    (findViewById<RecyclerView>(R.id.rc_user_call).adapter as UserCallAdapter).statusMap.forEach { (_, value) ->
                        if (value == 0) {
                            viewModel.showDialog(
                                    DialogType.ONE, "提示", "部分成员的点名状态未选中，请确认所有成员状态都选中后再提交", object : OnAction {
                                override fun onAction(type: Int) {
                                }
                            }, positive = "确定"
                            )
                        }
                        if (ok && value == 0)
                            ok = false
                    }
                    // An empty statusMap leaves ok true, so doSubmit is then called with no
                    // entries.
                    if (ok)
                        viewModel.doSubmit((findViewById<RecyclerView>(R.id.rc_user_call).adapter as UserCallAdapter).statusMap)
                }
            }
        }
    }

    /**
     * dataBinding is assigned here; the lifecycle owner lets LiveData bound in the layout update
     * the views.
     */
    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    /**
     * Turns all five buttons grey first, then highlights only the one matching status, so
     * setStatus(3) leaves just escape highlighted; 0 or any value outside 1 to 5 leaves all five
     * grey.
     */
    fun setStatus(status: Int) {
        findViewById<AppCompatTextView>(R.id.arrive).setBackgroundResource(R.drawable.button_board_black)
        findViewById<AppCompatTextView>(R.id.arrive).setTextColor(ContextCompat.getColor(context, R.color.text_color_gray))
        findViewById<AppCompatTextView>(R.id.leave).setBackgroundResource(R.drawable.button_board_black)
        findViewById<AppCompatTextView>(R.id.leave).setTextColor(ContextCompat.getColor(context, R.color.text_color_gray))
        findViewById<AppCompatTextView>(R.id.late).setBackgroundResource(R.drawable.button_board_black)
        findViewById<AppCompatTextView>(R.id.late).setTextColor(ContextCompat.getColor(context, R.color.text_color_gray))
        findViewById<AppCompatTextView>(R.id.escape).setBackgroundResource(R.drawable.button_board_black)
        findViewById<AppCompatTextView>(R.id.escape).setTextColor(ContextCompat.getColor(context, R.color.text_color_gray))
        findViewById<AppCompatTextView>(R.id.early).setBackgroundResource(R.drawable.button_board_black)
        findViewById<AppCompatTextView>(R.id.early).setTextColor(ContextCompat.getColor(context, R.color.text_color_gray))

        when (status) {
            1 -> {
                findViewById<AppCompatTextView>(R.id.arrive).setBackgroundResource(R.drawable.button_round_color_primary)
                findViewById<AppCompatTextView>(R.id.arrive).setTextColor(ContextCompat.getColor(context, R.color.white))
            }
            2 -> {
                findViewById<AppCompatTextView>(R.id.late).setBackgroundResource(R.drawable.button_round_color_primary)
                findViewById<AppCompatTextView>(R.id.late).setTextColor(ContextCompat.getColor(context, R.color.white))
            }
            3 -> {
                findViewById<AppCompatTextView>(R.id.escape).setBackgroundResource(R.drawable.button_round_color_primary)
                findViewById<AppCompatTextView>(R.id.escape).setTextColor(ContextCompat.getColor(context, R.color.white))
            }
            4 -> {
                findViewById<AppCompatTextView>(R.id.early).setBackgroundResource(R.drawable.button_round_color_primary)
                findViewById<AppCompatTextView>(R.id.early).setTextColor(ContextCompat.getColor(context, R.color.white))
            }
            5 -> {
                findViewById<AppCompatTextView>(R.id.leave).setBackgroundResource(R.drawable.button_round_color_primary)
                findViewById<AppCompatTextView>(R.id.leave).setTextColor(ContextCompat.getColor(context, R.color.white))
            }
        }
    }

    /**
     * The back button in ObtainEvent also lands here; the screen closes only when the dialog
     * reports action type 1, and any other type keeps it open with statuses unsaved.
     */
    override fun onBackPressed() {
        viewModel.showDialog(DialogType.TWO, "退出", "退出将不保存点名状态！\n是否确认退出？", object : OnAction {
            override fun onAction(type: Int) {
                if (type == 1)
                    finish()
            }
        })
    }
}
