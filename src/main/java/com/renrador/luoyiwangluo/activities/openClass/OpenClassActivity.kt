/*
 * Shows courses split into one tab per column, using the column list that the view model fetches.
 * initViewModel observes dicGet and rebuilds the pages whenever the list arrives. initView reads
 * the extras and starts the first fetch, so it depends on initViewModel having set viewModel.
 * Search, column management and course creation are started for a result. When they return OK,
 * onActivityResult either rebuilds the pages with a new key, fetches the columns again, or just
 * rebuilds the pages.
 */
package com.renrador.luoyiwangluo.activities.openClass

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.activities.openClass.fragments.OpenClassListFragment
import com.renrador.luoyiwangluo.activities.openClassCreateCourse.OpenClassCreateCourseActivity
import com.renrador.luoyiwangluo.dataBeans.Entity3402.CommonDictionaryListItem
import com.renrador.luoyiwangluo.databinding.ActivityOpenClassBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.PagerAdapter
import com.renrador.mvvm.tools.StatusBarFormat

import kotlinx.android.synthetic.main.activity_open_class.*

/**
 * 公开课 / 在线课程：每个栏目一个课程列表，管理员可管理栏目
 * 参数：title，isManager（1 为管理员），isOnline
 */
class OpenClassActivity : BaseActivity() {

    private lateinit var dataBinding: ActivityOpenClassBinding
    private lateinit var viewModel: OpenClassViewModel
    // Null means no search filter; search() stores an empty key as null.
    private var searchKey: String? = null
    private var dicList: ArrayList<CommonDictionaryListItem> = ArrayList()
    // These request codes tell the three result screens apart in onActivityResult; they only need
    // to differ from each other.
    private val searchRequest = 1289
    private val typeRequest = 1290
    private val createRequest = 1291

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_open_class)
    }

    override fun initView() {
        intent.extras?.let {
            // Without extras, the view model keeps its own defaults. isManager becomes true only
            // for the int 1, so 0, 2 or a missing key all hide the manager button.
            viewModel.isOnLine = it.getBoolean("isOnline", false)
            viewModel.isManager = it.getInt("isManager", 0) == 1
        }
        viewModel.showManager.postValue(if (viewModel.isManager) DataBinding.Visible.Visible else DataBinding.Visible.Gone)
        // Starts with an empty pager until the column list arrives and showPages replaces it.
        vp.adapter = PagerAdapter(supportFragmentManager)
        tabs.setupWithViewPager(vp)
        viewModel.getDicList()
    }

    override fun initViewModel() {
        viewModel = getViewModel(OpenClassViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = OpenClassEvent()
        viewModel.dicGet.observe(this, Observer {
            // A null result counts as no columns, which leads showPages to show the "none" view
            // and hide the tabs.
            dicList = it ?: ArrayList()
            showPages()
        })
    }

    /**
     * 按栏目（及搜索词）重建课程列表页
     */
    private fun showPages() {
        // Builds a new adapter instead of editing the old one, so every page fragment gets the
        // current search key and online flag as arguments.
        val adapter = PagerAdapter(supportFragmentManager)
        dicList.forEach { item ->
            adapter.data.add(OpenClassListFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", item.id)
                    putString("key", this@OpenClassActivity.searchKey)
                    putBoolean("isOnline", viewModel.isOnLine)
                }
            })
            adapter.titles.add(item.showValue)
        }
        vp.adapter = adapter
        tabs.setupWithViewPager(vp)
        // For example, zero columns gives showNone Visible and showTabs Gone; one or more columns
        // reverses both.
        viewModel.showNone.postValue(if (dicList.isEmpty()) DataBinding.Visible.Visible else DataBinding.Visible.Gone)
        viewModel.showTabs.postValue(if (dicList.isEmpty()) DataBinding.Visible.Gone else DataBinding.Visible.Visible)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled return changes nothing, whichever screen it came from.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            searchRequest -> search(data?.extras?.getString("key"))
            typeRequest -> viewModel.getDicList()
            // Rebuilding recreates the list fragments, so they load again and can show the new
            // course.
            createRequest -> showPages()
        }
    }

    private fun search(key: String?) {
        // An empty or null key becomes null, so the search text is set to "" and the clear icon is
        // hidden.
        searchKey = if (TextUtils.isEmpty(key)) null else key
        viewModel.searchText.postValue(searchKey ?: "")
        viewModel.showClear.postValue(if (searchKey == null) DataBinding.Visible.Gone else DataBinding.Visible.Visible)
        showPages()
    }

    /**
     * 在当前栏目下创建课程：公开课 3308，在线课程 2702
     */
    private fun createCourse() {
        // Without a column there is no type id to create the course under.
        if (dicList.isEmpty()) {
            viewModel.showToast("请先添加栏目")
            return
        }
        // Tab positions match dicList indexes because showPages adds pages in list order; for
        // example, the third tab uses dicList[2].
        val item = dicList[vp.currentItem]
        // The online branch opens the ACTIVITIES entry with online and manager flags. The other
        // branch opens OpenClassCreateCourseActivity with the column label. Both pass the column
        // id and wait on createRequest.
        if (viewModel.isOnLine) viewModel.changeActivity(ACTIVITIES.OpenClassCreateCourse.activity, Bundle().apply {
            putBoolean("isOnline", true)
            putBoolean("isManager", true)
            putInt("type", item.id)
        }, false, createRequest)
        else viewModel.changeActivity(OpenClassCreateCourseActivity::class.java, Bundle().apply {
            putString("laber", item.showValue)
            putInt("type", item.id)
        }, false, createRequest)
    }

    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    inner class OpenClassEvent {
        fun onEvent(v: View) {
            when (v) {
                back -> onBackPressed()
                search -> viewModel.changeActivity(ACTIVITIES.ForumSearch.activity, Bundle().apply {
                    putString("searchType", "搜索课程")
                }, false, searchRequest)
                // Clearing goes through search(null), which resets the key and rebuilds every
                // page.
                img_clear -> search(null)
                // Item 0 opens column management for the current mode; item 1 creates a course in
                // the selected column.
                btn_manager -> AlertDialog.Builder(context).setItems(arrayOf("栏目管理", "创建课程")) { dialog, which ->
                    dialog.dismiss()
                    if (which == 0) viewModel.changeActivity(ACTIVITIES.OpenClassTypeManager.activity, Bundle().apply {
                        putBoolean("isOnline", viewModel.isOnLine)
                    }, false, typeRequest)
                    else createCourse()
                }.show()
            }
        }
    }
}
