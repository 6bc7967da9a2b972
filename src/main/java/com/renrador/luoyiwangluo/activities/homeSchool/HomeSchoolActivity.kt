/*
 * Shows the signed-in user's linked accounts in a pull-to-refresh list and offers a dialog for
 * linking another one by phone number and verification code. HomeSchoolViewModel does the loading
 * and linking, and the activity reacts to its LiveData. sonsGet fills the list or marks the load
 * as failed, releated triggers a reload, and disCount drives the code button's countdown. Tapping
 * a row opens the detail screen with the row's id and name. The layout's add and back views send
 * their clicks through HomeSchoolEvent.
 */
package com.renrador.luoyiwangluo.activities.homeSchool

import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.dataBeans.Entity2802
import com.renrador.luoyiwangluo.databinding.ActivityHomeSchoolBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.adapter.AccountAdapter
import com.renrador.mvvm.tools.StatusBarFormat
import com.rengwuxian.materialedittext.MaterialEditText
import com.rengwuxian.materialedittext.validation.RegexpValidator
import kotlinx.android.synthetic.main.activity_home_school.*

class HomeSchoolActivity : BaseActivity() {
    private lateinit var dataBinding: ActivityHomeSchoolBinding
    private lateinit var viewModel: HomeSchoolViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_home_school)
    }

    /**
     * 初始化view
     */
    override fun initView() {
        rc_account.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Each row tap passes the item's id and name in a Bundle to the HomeSchoolDetail activity
        // through the view model.
        rc_account.adapter = AccountAdapter(context, object : AccountAdapter.OnItemClicked {
            override fun onClick(item: Entity2802.SonListItem, view: View) {
                viewModel.changeActivity(ACTIVITIES.HomeSchoolDetail.activity, Bundle().apply {
                    putLong("id",item.id)
                    putString("name",item.name)
                })
            }

        })
        // A pull-to-refresh runs the same load as the first display, so the two paths stay in
        // step.
        sr_refresh.setOnRefreshListener {
            initList()
        }
        initList()
    }


    /**
     * 初始化列表
     */
    private fun initList() {
        (rc_account.adapter as AccountAdapter).startLoadMore()
        // The result arrives later through the sonsGet observer, which ends the refresh and
        // load-more states started here.
        viewModel.getSonList()
    }

    /**
     * 初始化viewModel逻辑
     */
    override fun initViewModel() {
        viewModel = getViewModel(HomeSchoolViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = HomeSchoolEvent()

        viewModel.sonsGet.observe(this, Observer {
            // A null value means the load failed, so both the refresh and the load-more indicator
            // are closed with false. Otherwise the adapter's list is replaced in full rather than
            // appended to, and marked as having nothing more to load.
            if (it != null) {
                if (sr_refresh.isRefreshing) {
                    sr_refresh.finishRefresh(true)
                }
                (rc_account.adapter as AccountAdapter).orientList.clear()
                (rc_account.adapter as AccountAdapter).orientList.addAll(it)
                (rc_account.adapter as AccountAdapter).format()
                (rc_account.adapter as AccountAdapter).finishNoMore()
            } else {
                if (sr_refresh.isRefreshing) {
                    sr_refresh.finishRefresh(false)
                }
                (rc_account.adapter as AccountAdapter).finishLoadMore(false)
            }

        })

        // Only a true value reloads the list; false is ignored.
        viewModel.releated.observe(this, Observer {
            if (it) {
                initList()
            }

        })


    }

    /**
     *  事件监听
     */
    inner class HomeSchoolEvent {
        fun onEvent(v: View) {
            // Views are matched by identity against the synthetic add and back references; a click
            // from any other view does nothing.
            when (v) {
                add -> {
                    createAndShowAddDialog()
                }
                back -> {
                    onBackPressed()
                }

            }
        }
    }

    /**
     * 初始化dataBinding
     */
    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        // Setting the lifecycle owner lets LiveData bound in the layout update the views while the
        // activity is active.
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }


    fun createAndShowAddDialog() {
        // The dialog is declared before it is built because the confirm and cancel listeners below
        // must dismiss it.
        lateinit var dialog: AlertDialog
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_add_son, null, false)
        // The code field is capped at 6 characters and the phone field at 11, which matches the
        // regex length.
        view.findViewById<MaterialEditText>(R.id.input_veri).setFilters(
            arrayOf(
                InputFilter.LengthFilter(6)
            )
        )
        view.findViewById<MaterialEditText>(R.id.input_tel).setFilters(
            arrayOf(
                InputFilter.LengthFilter(11)
            )
        )
        // The pattern accepts exactly 11 digits starting with 1, for example 1 followed by ten
        // digits; 10 or 12 digits fail.
        val validator = RegexpValidator("请输入正确的电话号码！", "^1\\d{10}\$")
        view.findViewById<MaterialEditText>(R.id.input_tel).addValidator(validator)
        view.findViewById<MaterialEditText>(R.id.input_tel).autoValidate = true
        // The button starts in the countdown state unless disCount is exactly 0. A null count
        // shows countMax, so before any count has run the button reads "(countMax)s" and stays
        // disabled.
        if (null == viewModel.disCount.value || viewModel.disCount.value != 0) {
            view.findViewById<AppCompatTextView>(R.id.btn_get).text =
                "(" + (viewModel.disCount.value ?: viewModel.countMax) + ")s"
            view.findViewById<AppCompatTextView>(R.id.btn_get).isEnabled = false
            view.findViewById<AppCompatTextView>(R.id.btn_get).isClickable = false
        } else {
            view.findViewById<AppCompatTextView>(R.id.btn_get).text = "获取验证码"
            view.findViewById<AppCompatTextView>(R.id.btn_get).isEnabled = true
            view.findViewById<AppCompatTextView>(R.id.btn_get).isClickable = true
        }
        dialog =
            AlertDialog.Builder(this).setCancelable(false).setView(view).setOnDismissListener {
                // Each opening of the dialog adds new observers tied to the activity. Removing
                // them on dismiss stops later counts from updating a discarded dialog view.
                viewModel.disCount.removeObservers(this@HomeSchoolActivity)
                viewModel.veriGet.removeObservers(this@HomeSchoolActivity)
            }.create()
        viewModel.veriGet.observe(this, Observer {

        })
        // Every tick of disCount updates the label, and the button is re-enabled only when the
        // count reaches 0.
        viewModel.disCount.observe(this, Observer {
            if (it == null || it != 0) {
                view.findViewById<AppCompatTextView>(R.id.btn_get).text = "(" + it + ")s"
                view.findViewById<AppCompatTextView>(R.id.btn_get).isEnabled = false
                view.findViewById<AppCompatTextView>(R.id.btn_get).isClickable = false
            } else {
                view.findViewById<AppCompatTextView>(R.id.btn_get).text = "获取验证码"
                view.findViewById<AppCompatTextView>(R.id.btn_get).isEnabled = true
                view.findViewById<AppCompatTextView>(R.id.btn_get).isClickable = true
            }
        })
        view.findViewById<AppCompatTextView>(R.id.btn_get).setOnClickListener {
            // The countdown starts before the code request is sent, so the button is locked even
            // while the request is in flight.
            if (view.findViewById<MaterialEditText>(R.id.input_tel).validate()) {
                viewModel.startCount()
                viewModel.getVeri(view.findViewById<MaterialEditText>(R.id.input_tel).text.toString())
            } else {
                viewModel.showToast("请输入正确的手机号码")
            }
        }
        view.findViewById<AppCompatTextView>(R.id.ensure).setOnClickListener {
            // Both a non-empty code and a valid phone number are required. The dialog closes at
            // once without waiting for releteSon's result.
            if (!TextUtils.isEmpty(view.findViewById<MaterialEditText>(R.id.input_veri).text.toString()) && view.findViewById<MaterialEditText>(
                    R.id.input_tel
                ).validate()
            ) {
                viewModel.releteSon(
                    view.findViewById<MaterialEditText>(R.id.input_tel).text.toString(),
                    view.findViewById<MaterialEditText>(R.id.input_veri).text.toString()
                )
                dialog.dismiss()
            } else {
                viewModel.showToast("请认真填写内容")
            }
        }
        view.findViewById<AppCompatTextView>(R.id.cancel).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
}
