/*
 * Lets the user pick resources from a set of tabbed fragments and add the selection to a course in
 * one submit. initView reads the target course id and an id list from the intent into the view
 * model, then builds one tab per Fragments entry. Clicks on the back, look-already-selected and
 * submit views go through AddEvent. The current selection lives in viewModel.selected, keyed by
 * item id: the confirm dialog lists it, and the popup can also deselect items. When
 * viewModel.added turns true, the screen returns RESULT_OK and finishes.
 */
package com.renrador.luoyiwangluo.activities.courseAddContent

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.GsonBuilder
import com.renrador.generalutils.SizeUtils
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.courseAddContent.fragments.Fragments
import com.renrador.luoyiwangluo.dataBeans.Entity1804
import com.renrador.luoyiwangluo.dataBeans.Entity2706
import com.renrador.luoyiwangluo.databinding.ActivityCourseAddContentBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.adapter.FileContentAdapter
import com.renrador.luoyiwangluo.tools.adapter.PagerAdapter
import com.renrador.luoyiwangluo.tools.adapter.SimpleTextAdapter
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.OnAction
import com.renrador.mvvm.tools.StatusBarFormat

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_course_add_content.*
import kotlinx.android.synthetic.main.dialog_add_course.view.*
import kotlinx.android.synthetic.main.popup_alread.view.*

class CourseAddContentActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_course_add_content)
    }

    // Assigned in setDataBinding and must be set before initViewModel writes the event and view
    // model into it. initView also uses viewModel, so initViewModel has to run before initView.
    lateinit var dataBinding: ActivityCourseAddContentBinding
    lateinit var viewModel: CourseAddContentViewModel

    override fun initView() {
        intent.extras?.let {
            // The "ids" extra is a JSON string parsed as Entity1804. A null idList adds nothing,
            // and the ids are appended to whatever viewModel.ids already holds.
            viewModel.ids.addAll(GsonBuilder().create().fromJson(it.getString("ids"), Entity1804::class.java)
                .idList ?: arrayListOf())
            // If the extra is absent, courseId falls back to Long.MAX_VALUE.
            viewModel.courseId = it.getLong("courseId",Long.MAX_VALUE)
        }
        // A fresh adapter is created each time, and its data and titles are cleared so only the
        // Fragments entries below end up in it.
        pager.adapter = PagerAdapter(supportFragmentManager)
        (pager.adapter as PagerAdapter).data.clear()
        (pager.adapter as PagerAdapter).titles.clear()
        // Adds one new fragment and its title per Fragments value, in declaration order, so data
        // and titles stay index-aligned.
        Fragments.values().forEach {
            (pager.adapter as PagerAdapter).data.add(it.fragment.newInstance() as Fragment)
            (pager.adapter as PagerAdapter).titles.add(it.title)
        }
        // The tabs take their labels from the adapter titles. After the adapter is notified, the
        // first tab is selected explicitly.
        tab.setupWithViewPager(pager)
        pager.adapter?.notifyDataSetChanged()
        tab.selectTab(tab.getTabAt(0))
    }

    override fun initViewModel() {
        viewModel = getViewModel(CourseAddContentViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.event = AddEvent()
        dataBinding.viewModel = viewModel
        // Only a true value closes the screen; false is ignored.
        viewModel.added.observe(this, Observer {
            if (it) {
                viewModel.showToast("添加成功")
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        // Setting the lifecycle owner lets LiveData bound in the layout update the views.
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    inner class AddEvent {
        fun onEvent(v: View) {
            // Each branch compares against a specific view instance, so a click matches only that
            // exact view. The back icon is looked up with findViewById rather than a synthetic
            // property.
            when (v) {
                findViewById<AppCompatImageView>(R.id.back) -> {
                    onBackPressed()
                }
                look_already_select -> {
                    // Both the popup and the confirm dialog are skipped while nothing is selected.
                    if (viewModel.selected.keys.size > 0) showAlreadyPopup()
                }
                submit -> {
                    if (viewModel.selected.keys.size > 0) showEnsureDialog()
                }
            }
        }
    }

    private fun showEnsureDialog() {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_add_course, null, false)
        view.rc_list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        view.rc_list.adapter = SimpleTextAdapter(context)
        view.apply {
            content.text = "确定添加以下内容到课单？"
        }
        val dialog = AlertDialog.Builder(context)
            .setView(view)
            .setTitle("添加课单")
            .setPositiveButton(R.string.ensure) { dialog, _ ->
                dialog.dismiss()
                // The add request starts only after the dialog is dismissed. The result comes back
                // through viewModel.added.
                viewModel.addItems()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
        dialog.show()
        // Texts are filled after show(), one name per selected item.
        viewModel.selected.forEach {
            (view.rc_list.adapter as SimpleTextAdapter).texts.add(it.value.name)
        }
        (view.rc_list.adapter as SimpleTextAdapter).notifyDataSetChanged()
        // AlertDialog.getButton returns the button only after show(), which is why the colour is
        // set at the end.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
            ContextCompat.getColor(
                context,
                R.color.colorPrimary
            )
        )
    }

    override fun onBackPressed() {
        // The back icon also ends up here. Only action type 1 finishes the activity, and the
        // selection is discarded without being saved; any other type keeps the screen and the
        // selection.
        viewModel.showDialog(DialogType.TWO,"退出","退出将不保存已选内容\n是否确定退出？",object:OnAction{
            override fun onAction(type: Int) {
                if (type == 1) finish()
            }
        },positive = getString(R.string.exit))
    }

    private fun showAlreadyPopup() {
        val view = LayoutInflater.from(context).inflate(R.layout.popup_alread, null, false)
        val curPopupWindow =
            PopupWindow(view, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT, true)
        curPopupWindow.setBackgroundDrawable(
            ContextCompat.getDrawable(
                context,
                R.color.white
            )
        )
        view.rc_already_in.apply {
            layoutManager = LinearLayoutManager(this@CourseAddContentActivity.context, RecyclerView.VERTICAL, false)
            // Toggling a row in the popup writes straight into viewModel.selected. A deselected
            // row stays in the popup list until the popup is rebuilt.
            adapter = FileContentAdapter(this@CourseAddContentActivity.context, object : FileContentAdapter.OnClick {
                override fun onItemSelected(view: View, position: Int, isSelected: Boolean, data: Any) {
                    val item = data as Entity2706.AppResourceListItem
                    if (isSelected) {
                        viewModel.selected[item.id] = item
                    } else {
                        viewModel.selected.remove(item.id)
                    }
                    // Posting the id lets other observers refresh that item's state.
                    viewModel.idStatusChanged.postValue(item.id)
                    // With 3 items selected the label reads "查看已选(3)"; when the selection is
                    // empty, the count is dropped.
                    viewModel.alreadyText.postValue(if (viewModel.selected.keys.size > 0) "查看已选(${viewModel.selected.keys.size})" else "查看已选")
                }

                override fun onItemClicked(view: View, position: Int, data: Any) {}
            })
        }
        // The popup opens under action_view first and is filled afterwards, so the rows appear
        // after notifyDataSetChanged.
        curPopupWindow.showAsDropDown(action_view, 0, 0)
        (view.rc_already_in.adapter as FileContentAdapter).data.clear()
        val list = ArrayList<FileContentAdapter.ShowItem>()
        viewModel.selected.forEach { entry ->
            val item = entry.value
            var typeName = ""
            var timeOrSize = ""
            // Types 1 to 3 show only the formatted file size. Type 4 prefixes the courseware
            // count, so a courseware list of 12 gives "12 p|" followed by the size. Any other type
            // leaves both strings empty.
            when (item.type) {
                1 -> {
                    //image
                    timeOrSize = SizeUtils.getSize(item.fileSize)
                    typeName = "图片"
                }
                2 -> {
                    //video
                    timeOrSize = SizeUtils.getSize(item.fileSize)
                    typeName = "视频"
                }
                3 -> {
                    //book
                    timeOrSize = SizeUtils.getSize(item.fileSize)
                    typeName = "电子书"
                }
                4 -> {
                    //courseware
                    timeOrSize = "${item.courseware?.size ?: 0} p|${SizeUtils.getSize(item.fileSize)}"
                    typeName = "课件"
                }
            }
            // Every row is built from an entry of viewModel.selected, and each is passed true for
            // its final argument.
            list.add(
                FileContentAdapter.ShowItem(
                    item,
                    item.coverUrl,
                    item.name,
                    typeName,
                    timeOrSize,
                    item.id,
                    true
                )
            )
        }
        (view.rc_already_in.adapter as FileContentAdapter).data.addAll(list)
        (view.rc_already_in.adapter as FileContentAdapter).notifyDataSetChanged()
    }
}
