/*
 * Shows a pager holding one course list fragment, and replaces that fragment whenever the view
 * model's type id or search key changes. initView may take a title from the launching intent as
 * the search type, then posts the all-types id, and the typeList observer builds a page titled 全部.
 * A key returned from the search screen becomes searchKey, whose observer swaps in a page titled
 * 查询. An empty key hides the clear icon and returns to all types.
 */
package com.renrador.luoyiwangluo.activities.coursesList

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.renrador.generalutils.LogerUtils
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.activities.coursesList.courseListFragment.CouseListFragment
import com.renrador.luoyiwangluo.databinding.ActivityCouseListBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.PagerAdapter
import com.renrador.mvvm.tools.StatusBarFormat

class CoursewareListActivity : BaseActivity() {
    private lateinit var viewModel: CourseListViewModel
    private lateinit var dataBinding: ActivityCouseListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_couse_list)
    }

    override fun initView() {

        //处理由列表进入时带来的标题
        intent.extras?.let {
            // If the extras lack "title", the courseware string is used instead; without any
            // extras, searchType keeps its default 课件.
            it.getString("title", getString(R.string.courseware))?.let { title ->
                viewModel.searchType.postValue(title)
            }
        }
        // Posting Long.MAX_VALUE to typeList triggers the typeList observer below, which builds
        // the all-types page.
        viewModel.showAllTypes()
    }

    override fun initViewModel() {
        viewModel = getViewModel(CourseListViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.setViewModel(viewModel)
        dataBinding.event = CoursewareListEvent()
        viewModel.typeList.observe(this, object : Observer<Long> {
            // Each change installs a fresh PagerAdapter instead of reusing the old one, so the
            // pager starts from an empty adapter. The new fragment gets the posted type id, for
            // example Long.MAX_VALUE from showAllTypes.
            override fun onChanged(list: Long) {
                //数据更新后重建PagerAdapter
                findViewById<ViewPager>(R.id.container).adapter =
                    PagerAdapter(supportFragmentManager)
                (findViewById<ViewPager>(R.id.container).adapter as PagerAdapter).data.clear()
                (findViewById<ViewPager>(R.id.container).adapter as PagerAdapter).data.add(
                        CouseListFragment().apply {
                            arguments = Bundle().apply {
                                putLong("id", list)
                            }
                        }
                    )
                (findViewById<ViewPager>(R.id.container).adapter as PagerAdapter).titles.clear()
                (findViewById<ViewPager>(R.id.container).adapter as PagerAdapter).titles.add("全部")
                // The adapter was attached before its lists were filled, so the pager has to be
                // told that its content changed.
                findViewById<ViewPager>(R.id.container).adapter?.notifyDataSetChanged()
            }
        })
        viewModel.searchKey.observe(this, object : Observer<String> {
            override fun onChanged(key: String?) {
                // isEmpty covers both null, from an OK result without a key, and "" from init or
                // the clear icon. Either case hides the clear icon and goes back to the all-types
                // id.
                if (TextUtils.isEmpty(key)) {
                    viewModel.showClear.postValue(DataBinding.Visible.Gone)
                    viewModel.typeList.postValue(Long.MAX_VALUE)
                } else {
                    LogerUtils.e("当前的查询Key === $key")
                    findViewById<ViewPager>(R.id.container).adapter =
                        PagerAdapter(supportFragmentManager)
                    viewModel.showClear.postValue(DataBinding.Visible.Visible)
                    (findViewById<ViewPager>(R.id.container).adapter as PagerAdapter).data.clear()
                    (findViewById<ViewPager>(R.id.container).adapter as PagerAdapter).data.add(
                        CouseListFragment().apply {
                            arguments = Bundle().apply {
                                // In search mode the id is fixed at 0, and the key travels
                                // alongside it as a second argument.
                                putLong("id", 0L)
                                putString("searchKey", key)
                            }
                        })
                    (findViewById<ViewPager>(R.id.container).adapter as PagerAdapter).titles.clear()
                    (findViewById<ViewPager>(R.id.container).adapter as PagerAdapter).titles.add("查询")
                    findViewById<ViewPager>(R.id.container).adapter?.notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * initViewModel dereferences the lateinit dataBinding, so this assignment must run before it.
     */
    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    inner class CoursewareListEvent {
        fun onEvent(v: View) {
            when (v) {
                // when compares v by equality against each looked-up view; a view that matches no
                // branch does nothing.
                findViewById<AppCompatImageView>(R.id.back) -> onBackPressed()
                //进入搜索界面
                findViewById<ConstraintLayout>(R.id.search) -> viewModel.changeActivity(
                    ACTIVITIES.ForumSearch.getActivity(), Bundle().apply {
                        putString("searchType", "查询课件")
                    }, requestCode = 1287
                )
                // The empty key reaches the searchKey observer, which hides this icon and restores
                // the all-types page.
                findViewById<AppCompatImageView>(R.id.img_clear) -> viewModel.searchKey.postValue("")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1287 -> {
                // Non-OK results leave the current list unchanged. With no data or no "key" extra,
                // null is posted, and the observer treats null as an empty key.
                if (resultCode == Activity.RESULT_OK)
                    viewModel.searchKey.postValue(
                        data?.extras?.getString("key")
                    )
            }
        }
    }
}
