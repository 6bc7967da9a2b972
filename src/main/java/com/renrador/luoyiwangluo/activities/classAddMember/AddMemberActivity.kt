/*
 * Loads the members who can still join a class, shows them in a searchable four-column grid, and
 * submits the checked ones. The adapter reports the checked count through OnItemChecked, and the
 * ViewModel turns it into the selected-count label. memberGet fills the adapter, and addSuc closes
 * the screen. initView needs initViewModel to have run first, because it writes to and calls the
 * lateinit viewModel.
 */
package com.renrador.luoyiwangluo.activities.classAddMember

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.databinding.ActivityAddMemberBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.adapter.AddMemberAdapter
import com.renrador.mvvm.tools.StatusBarFormat

import kotlinx.android.synthetic.main.activity_add_member.*

/**
 * 拉成员进入班级：参数 classId，roleType（1 学生，2 老师）；添加成功后以 RESULT_OK 返回
 */
class AddMemberActivity : BaseActivity() {

    private lateinit var dataBinding: ActivityAddMemberBinding
    private lateinit var viewModel: AddMemberViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_add_member)
    }

    override fun initView() {
        intent.extras?.let {
            // Missing keys fall back to Long.MAX_VALUE and role 1, the same values the ViewModel
            // starts with.
            viewModel.classId = it.getLong("classId", Long.MAX_VALUE)
            viewModel.roleType = it.getInt("roleType", 1)
        }
        rc_list_member.layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
        rc_list_member.adapter = AddMemberAdapter(context, object : AddMemberAdapter.OnItemChecked {
            override fun onSelected(size: Int) {
                viewModel.setSelected(size)
            }
        })
        // Filters on every edit using the trimmed text, with null text treated as an empty query.
        edt_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                (rc_list_member.adapter as AddMemberAdapter).search(s?.toString()?.trim() ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        btn_search.setOnClickListener {
            (rc_list_member.adapter as AddMemberAdapter).search(edt_search.text?.toString()?.trim() ?: "")
        }
        // Requested after the adapter is attached, so the memberGet observer finds an adapter to
        // cast.
        viewModel.getMembers()
    }

    override fun initViewModel() {
        viewModel = getViewModel(AddMemberViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = AddMemberEvent()
        viewModel.memberGet.observe(this, Observer {
            (rc_list_member.adapter as AddMemberAdapter).init(it)
            // A fresh list starts with nothing counted as checked, so the label resets to 0.
            viewModel.setSelected(0)
        })
        viewModel.addSuc.observe(this, Observer {
            if (it) {
                viewModel.showToast("添加成功")
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    inner class AddMemberEvent {
        fun onEvent(v: View) {
            when (v) {
                back -> onBackPressed()
                // Sends the ids of the checked members; the ViewModel stops an empty selection
                // with a toast.
                ensure -> viewModel.addMembers(
                    (rc_list_member.adapter as AddMemberAdapter).getSelected().map { it.item.id }
                )
                already_selected -> {
                    // 只看已选的成员
                    val adapter = rc_list_member.adapter as AddMemberAdapter
                    // showData holds indices into the adapter's full list, so refilling it with
                    // the checked positions narrows the grid to checked members without a new
                    // request.
                    adapter.showData.clear()
                    adapter.getSelected().forEach { adapter.showData.add(it.position) }
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
