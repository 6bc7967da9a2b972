/*
 * Manages an editable list of dictionary entries: it shows them in a RecyclerView, where the user
 * can drag to reorder, rename, delete or add entries. Each edit is forwarded to
 * OpenClassTypeManagerViewModel. The screen is updated through two LiveData observers: dicGet
 * replaces the adapter's items, and needRefresh triggers a fresh fetch. The methods depend on a
 * fixed order. setDataBinding must assign dataBinding before initViewModel uses it, and
 * initViewModel must assign viewModel before initView calls setOnline on it.
 */
package com.renrador.luoyiwangluo.activities.openClassTypes

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.Entity3402
import com.renrador.luoyiwangluo.databinding.ActivityOpenClassTypeManagerBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.adapter.OpenClassTypeAdapter
import com.renrador.luoyiwangluo.tools.callback.ItemDragCallback
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.OnAction
import com.renrador.mvvm.tools.StatusBarFormat

class OpenClassTypeManagerActivity : BaseActivity() {

    private lateinit var viewModel: OpenClassTypeManagerViewModel

    private lateinit var dataBinding: ActivityOpenClassTypeManagerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setBindingView(R.layout.activity_open_class_type_manager)
    }

    override fun initView() {

        // Stays false when the intent has no extras or no "isOnline" key.
        var isOnline: Boolean = false
        intent.extras?.run {
            isOnline = getBoolean("isOnline", false)
        }
        viewModel.setOnline(isOnline)

        findViewById<RecyclerView>(R.id.rc_types).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // The adapter reports edits through these callbacks. onChanged sends the adapter's current
        // ordered list to changeOrder; rename and delete each open a dialog first.
        findViewById<RecyclerView>(R.id.rc_types).adapter = OpenClassTypeAdapter(context, object : OpenClassTypeAdapter.OnItem {
            override fun onChanged() {
                viewModel.changeOrder((findViewById<RecyclerView>(R.id.rc_types).adapter as OpenClassTypeAdapter).getOrderedList())
            }

            override fun onRename(item: Entity3402.CommonDictionaryListItem) {
                showChangeName(item.id, item.showValue)
            }

            override fun onDelete(item: Entity3402.CommonDictionaryListItem) {
                viewModel.showDialog(DialogType.TWO, "删除栏目", "是否确认将\"${item.showValue}\"删除", object : OnAction {
                    override fun onAction(type: Int) {
                        // Only an action type of 1 deletes the item; any other value leaves it
                        // untouched.
                        if (type == 1) {
                            viewModel.delete(item.id)
                        }
                    }
                }, positive = "删除")
            }
        })

        // The drag callback wraps the same adapter instance that was just attached, so it must be
        // built after the adapter is set.
        val itemDrag = ItemDragCallback(findViewById<RecyclerView>(R.id.rc_types).adapter as OpenClassTypeAdapter)
        val touchHelper = ItemTouchHelper(itemDrag)
        touchHelper.attachToRecyclerView(findViewById(R.id.rc_types))

        // The fetch starts only after the adapter exists, so the dicGet observer can cast and fill
        // it.
        initList()
    }

    /**
     * Builds a one-field dialog pre-filled with the current name. The EditText sits in a
     * LinearLayout so that its LinearLayout.LayoutParams margins take effect. The entry id passes
     * through unchanged to changeName.
     */
    fun showChangeName(id: Int, name: String) {
        val layout = LinearLayout(context)
        layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val editText = EditText(context)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.marginStart = editText.resources.getDimension(R.dimen.margin_normal).toInt()
        params.marginEnd = editText.resources.getDimension(R.dimen.margin_normal).toInt()
        editText.layoutParams = params
        editText.setPadding(
            editText.resources.getDimension(R.dimen.margin_normal).toInt(),
            editText.resources.getDimension(R.dimen.margin_half).toInt(),
            editText.resources.getDimension(R.dimen.margin_normal).toInt(),
            editText.resources.getDimension(R.dimen.margin_half).toInt()
        )
        editText.setBackgroundResource(R.color.transparent)
        editText.setText(name)
        layout.removeAllViews()
        layout.addView(editText)
        val alertDialog = AlertDialog.Builder(context)
            .setView(layout)
            .setTitle("修改栏目名称")
            .setPositiveButton(
                R.string.ensure
            ) { dialogInterface, i ->
                dialogInterface.dismiss()
                // TextUtils.isEmpty checks only for zero length, so a whitespace-only name such as
                // " " is not rejected and goes to changeName.
                if (TextUtils.isEmpty(editText.text.toString())) {
                    viewModel.showToast("不可将栏目名称重命名为空")
                } else {
                    viewModel.changeName(id, editText.text.toString())
                }
            }
            .setNegativeButton(R.string.cancel) { dialogInterface, i -> dialogInterface.dismiss() }
            .create()
        // The positive button is recoloured only after show(), because the dialog's buttons exist
        // only once it has been shown.
        alertDialog.show()
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
    }

    /**
     * Works like showChangeName, but starts with an empty field and a hint, and creates a new
     * entry through createType instead of renaming one.
     */
    private fun showAdd() {
        val layout = LinearLayout(context)
        layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val editText = EditText(context)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.marginStart = editText.resources.getDimension(R.dimen.margin_normal).toInt()
        params.marginEnd = editText.resources.getDimension(R.dimen.margin_normal).toInt()
        editText.layoutParams = params
        editText.setPadding(
            editText.resources.getDimension(R.dimen.margin_normal).toInt(),
            editText.resources.getDimension(R.dimen.margin_half).toInt(),
            editText.resources.getDimension(R.dimen.margin_normal).toInt(),
            editText.resources.getDimension(R.dimen.margin_half).toInt()
        )
        editText.setBackgroundResource(R.color.transparent)
        editText.hint = "请输入栏目名"
        layout.removeAllViews()
        layout.addView(editText)
        val alertDialog = AlertDialog.Builder(context)
            .setView(layout)
            .setTitle("添加栏目")
            .setPositiveButton(
                R.string.ensure
            ) { dialogInterface, i ->
                dialogInterface.dismiss()
                // As in the rename dialog, only a zero-length name is rejected here; spaces pass.
                if (TextUtils.isEmpty(editText.text.toString())) {
                    viewModel.showToast("栏目名不可为空")
                } else {
                    viewModel.createType(editText.text.toString())
                }
            }
            .setNegativeButton(R.string.cancel) { dialogInterface, i -> dialogInterface.dismiss() }
            .create()
        alertDialog.show()
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
    }

    private fun initList() {
        // Used both on first load and whenever needRefresh emits true.
        viewModel.getDicList()
    }

    override fun initViewModel() {
        viewModel = getViewModel(OpenClassTypeManagerViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        // The layout's click handlers route through ManagerEvent.onEvent.
        dataBinding.event = ManagerEvent()

        // Clears the adapter's list before adding the new items, so each emission replaces the
        // contents instead of appending. format() is then called so the adapter can rebuild its
        // display from the new list.
        viewModel.dicGet.observe(this, Observer {
            (findViewById<RecyclerView>(R.id.rc_types).adapter as OpenClassTypeAdapter).orientationItems.clear()
            (findViewById<RecyclerView>(R.id.rc_types).adapter as OpenClassTypeAdapter).orientationItems.addAll(it)
            (findViewById<RecyclerView>(R.id.rc_types).adapter as OpenClassTypeAdapter).format()
        })

        // A false value is ignored; only true triggers another fetch of the list.
        viewModel.needRefresh.observe(this, Observer {
            if (it) {
                initList()
            }
        })
    }

    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        // The lifecycle owner lets LiveData-bound expressions in the layout update automatically.
        dataBinding.lifecycleOwner = this

        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    /**
     * Matches the clicked view against views looked up by id; clicks on any other view do nothing.
     */
    inner class ManagerEvent {
        fun onEvent(v: View) {
            when (v) {
                findViewById<AppCompatTextView>(R.id.add) -> {
                    showAdd()
                }
                findViewById<AppCompatImageView>(R.id.back) -> {
                    // RESULT_OK is returned whether or not any entry was changed.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }
}
