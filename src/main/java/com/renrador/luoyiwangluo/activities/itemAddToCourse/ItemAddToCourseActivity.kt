/*
 * Lets the user pick resources from category tabs and submit them to a course, keeping all picks
 * in the view model's `selected` list. Intent extras supply the ids already in the course and the
 * course id, and `getTopDirInfo` then loads categories. The `dirs` observer builds one
 * `SelectableDirFragment` page and tab per category. The selected-items popup, the confirm dialog
 * and the `alreadyText` label all read or edit that shared list. A true value on `added` ends the
 * activity with `RESULT_OK`; `initViewModel` must assign `viewModel` before `initView` touches the
 * lateinit field.
 */
package com.renrador.luoyiwangluo.activities.itemAddToCourse

import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.media.AudioManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.google.gson.GsonBuilder
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.itemAddToCourse.fragments.SelectableDirFragment
import com.renrador.luoyiwangluo.dataBeans.Entity1804
import com.renrador.luoyiwangluo.dataBeans.Entity1921
import com.renrador.luoyiwangluo.databinding.ActivityItemAddToCourseBinding
import com.renrador.luoyiwangluo.services.audio.AudioPlayerService
import com.renrador.luoyiwangluo.services.audio.common.AudioServiceConnection
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.adapter.DirSourceSelectableAdapter
import com.renrador.luoyiwangluo.tools.adapter.PagerAdapter
import com.renrador.luoyiwangluo.tools.adapter.SimpleTextAdapter
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.OnAction
import com.renrador.mvvm.tools.StatusBarFormat

class ItemAddToCourseActivity : BaseActivity() {
    /**
     * Assigned in `setDataBinding`; reading it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var dataBinding: ActivityItemAddToCourseBinding
    lateinit var viewModel: ItemAddToCourseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_item_add_to_course)
    }

    override fun initView() {
        intent.extras?.let {
            // The "ids" extra is JSON parsed into `Entity1804`; a null `idList` adds nothing.
            // These ids later fill the popup adapter's `alreadIn`.
            viewModel.ids.addAll(GsonBuilder().create().fromJson(it.getString("ids"), Entity1804::class.java).idList.orEmpty())
            // With no "courseId" key, `Long.MAX_VALUE` is stored.
            viewModel.courseId = it.getLong("courseId", Long.MAX_VALUE)
        }
        // Runs even when the intent has no extras.
        viewModel.getTopDirInfo()
    }

    override fun initViewModel() {
        viewModel = getViewModel(ItemAddToCourseViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = AddEvent()
        // Makes the hardware volume keys adjust the music stream while this screen is in front.
        volumeControlStream = AudioManager.STREAM_MUSIC
        viewModel.audioServiceConnection = AudioServiceConnection.getInstance(context, ComponentName(context, AudioPlayerService::class.java))
        // When the label equals the bare fixed text with no count, both buttons are dimmed to 0.5.
        // A counted label such as the same text plus "(3)" restores full opacity.
        viewModel.alreadyText.observe(this, Observer {
            if (it == "\u67e5\u770b\u5df2\u9009") {
                findViewById<AppCompatTextView>(R.id.voir_review).alpha = 0.5f
                findViewById<AppCompatTextView>(R.id.submit).alpha = 0.5f
            } else {
                findViewById<AppCompatTextView>(R.id.voir_review).alpha = 1f
                findViewById<AppCompatTextView>(R.id.submit).alpha = 1f
            }
        })
        viewModel.dirs.observe(this, Observer {
            val categoryList = it?.appResourceCategoryList
            // Covers both a null `dirs` value and a missing category list: a toast is shown and
            // the activity finishes.
            if (categoryList == null) {
                with(this) {
                    viewModel.showToast("\u672a\u83b7\u53d6\u5230\u5206\u7c7b\u4fe1\u606f")
                    finish()
                }
            } else
                with(findViewById<ViewPager>(R.id.pager)) {
                    // A new adapter is built on every emission, so earlier pages are replaced.
                    // Each category page receives its id and name as arguments.
                    val adapter = PagerAdapter(supportFragmentManager)
                    adapter.data.clear()
                    adapter.titles.clear()
                    categoryList.forEach { item ->
                        adapter.data.add(SelectableDirFragment().apply {
                            arguments = Bundle().apply {
                                putLong("id", item.id)
                                putString("name", item.name)
                            }
                        })
                        adapter.titles.add(item.name)
                    }
                    this.adapter = adapter
                    this.adapter?.notifyDataSetChanged()
                    // the tab layout lives in the activity, not inside the pager
                    val tab = this@ItemAddToCourseActivity.findViewById<TabLayout>(R.id.tab)
                    // Rebuilds the tabs from the pager's titles; the first tab is selected only
                    // when at least one exists.
                    tab.setupWithViewPager(
                        this@ItemAddToCourseActivity.findViewById(R.id.pager)
                    )
                    if (tab.tabCount > 0) tab.selectTab(
                        tab.getTabAt(0)
                    )
                }
        })
        viewModel.needDisplay.observe(this, Observer {
            // Only a non-empty media id is passed to playback.
            if (!TextUtils.isEmpty(it)) viewModel.playMediaId(it)
        })
        viewModel.added.observe(this, Observer {
            // Loading is dismissed for both outcomes. A false result leaves the screen open, and
            // only true shows the toast, sets `RESULT_OK` and finishes.
            viewModel.dismissLoading()
            if (it) {
                viewModel.showToast("\u6dfb\u52a0\u8bfe\u5355\u5185\u5bb9\u6210\u529f")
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

    /**
     * Shows each selected item's name in a confirmation dialog. Confirming calls `addItems` then
     * `showLoading`, and the outcome arrives later through the `added` observer.
     */
    private fun shoEnsureDialog() {
        val layout = LayoutInflater.from(context).inflate(R.layout.dialog_add_course, null, false)
        layout.findViewById<RecyclerView>(R.id.rc_list).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        layout.findViewById<RecyclerView>(R.id.rc_list).adapter = SimpleTextAdapter(context)
        layout.findViewById<AppCompatTextView>(R.id.content).text = "\u786e\u5b9a\u6dfb\u52a0\u4ee5\u4e0b\u5185\u5bb9\u5230\u8bfe\u5355\uff1f"
        val dialog = AlertDialog.Builder(context)
                .setView(layout)
                .setTitle("\u6dfb\u52a0\u8bfe\u5355")
                .setPositiveButton(R.string.ensure) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    viewModel.addItems()
                    viewModel.showLoading()
                }.setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }.create()
        dialog.show()
        // Names are added after the dialog is shown and then refreshed with
        // `notifyDataSetChanged`; a null name appears as an empty row.
        viewModel.selected.forEach { item ->
            (layout.findViewById<RecyclerView>(R.id.rc_list).adapter as SimpleTextAdapter).texts.add(item.name ?: "")
        }
        (layout.findViewById<RecyclerView>(R.id.rc_list).adapter as SimpleTextAdapter).notifyDataSetChanged()
        // `AlertDialog.getButton` returns a button only after `show`, so recoloring must follow
        // it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
    }

    private fun showAlreadyPopup() {
        val layout = LayoutInflater.from(context).inflate(R.layout.popup_alread, null, false)
        // The final `true` makes the popup focusable, so it takes touches and can be dismissed by
        // tapping outside.
        val window = PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        window.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.white))
        layout.findViewById<RecyclerView>(R.id.rc_already_in).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        window.showAsDropDown(findViewById(R.id.action_view), 0, 0)
        val adapter = DirSourceSelectableAdapter(context, object : DirSourceSelectableAdapter.OnClick {
            override fun onDirClick(dir: Entity1921.AppResourceCategoryListItem) {

            }

            override fun onResourceClick(resource: Entity1921.AppResourceListItem) {

            }

            // On deselect, the id is posted to `unSelected` and its index in `selected` is found
            // by id. If it is not found, `loc` stays -1 and nothing is removed. Example: ids
            // [5,8,9], deselect 8, `loc` 1, leaving [5,9] and a label counting 2.
            override fun onSelectClicked(resource: Entity1921.AppResourceListItem, isSelected: Boolean) {
                if (!isSelected) {
                    viewModel.unSelected.postValue(resource.id)
                    var loc = -1
                    viewModel.selected.forEach { item ->
                        if (item.id == resource.id) loc = viewModel.selected.indexOf(item)
                    }
                    if (viewModel.selected.size > loc && loc >= 0) {
                        viewModel.selected.removeAt(loc)
                    }
                }
                // While picks remain, the label shows the count and the popup list is reloaded
                // from `selected`. Once empty, the label reverts to the bare text (which dims the
                // buttons) and the popup closes.
                if (viewModel.selected.size > 0) {
                    viewModel.alreadyText.postValue("\u67e5\u770b\u5df2\u9009(${viewModel.selected.size})")

                    layout.findViewById<RecyclerView>(R.id.rc_already_in).adapter.run {
                        this as DirSourceSelectableAdapter
                        this.orientDirList.clear()
                        this.orientSourceList.clear()
                        this.orientSourceList.addAll(viewModel.selected)
                        // `format` receives the ids of the remaining selected items.
                        this.format(ArrayList<Long>().apply {
                            viewModel.selected.forEach { item ->
                                this.add(item.id)
                            }
                        })
                    }
                } else {
                    viewModel.alreadyText.postValue("\u67e5\u770b\u5df2\u9009")
                    window.dismiss()
                }
            }

        })
        //已添加
        adapter.alreadIn.addAll(viewModel.ids)
        //已选
        adapter.format(ArrayList<Long>().apply {
            // Collects the ids of the current selection for `format`.
            viewModel.selected.forEach { item ->
                this.add(item.id)
            }
        })
        // After attaching, the adapter's source list is loaded with the selected items and
        // formatted again with their ids.
        layout.findViewById<RecyclerView>(R.id.rc_already_in).adapter = adapter
        (layout.findViewById<RecyclerView>(R.id.rc_already_in).adapter as DirSourceSelectableAdapter).run {
            orientSourceList.clear()
            orientSourceList.addAll(viewModel.selected)
            format(ArrayList<Long>().apply {
                viewModel.selected.forEach { item ->
                    this.add(item.id)
                }
            })
        }
    }

    /**
     * Set as the binding's `event`. It dispatches a click by comparing the clicked view with views
     * looked up by id. The popup and dialog open only when at least one item is selected; any
     * other view is ignored.
     */
    inner class AddEvent {
        fun onEvent(v: View) {
            when (v) {

                findViewById<AppCompatTextView>(R.id.voir_review) -> {
                    if (viewModel.selected.size > 0) showAlreadyPopup()
                }

                findViewById<AppCompatTextView>(R.id.submit) -> {
                    if (viewModel.selected.size > 0) shoEnsureDialog()
                }

                findViewById<AppCompatImageView>(R.id.back) -> {
                    onBackPressed()
                }

                else -> {
                }

            }
        }
    }

    /**
     * Replaces the default back behaviour with a two-button confirm dialog. Only an action of type
     * 1 finishes the activity, and no result is set.
     */
    override fun onBackPressed() {
        viewModel.showDialog(DialogType.TWO, "\u9000\u51fa", "\u9000\u51fa\u5c06\u4e0d\u4fdd\u5b58\u6240\u6709\u4fee\u6539\n\u662f\u5426\u786e\u5b9a\u9000\u51fa\uff1f",
                object : OnAction {
                    override fun onAction(type: Int) {
                        if (type == 1) {
                            finish()
                        }
                    }
                }, true, false, "\u9000\u51fa")
    }
}
