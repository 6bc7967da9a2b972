/*
 * Shows one grade entry passed as JSON in the intent extra "data": its title, publisher and date
 * go into view model LiveData, and its score list fills a vertical RecyclerView. Tapping an image
 * in a row builds a pager of photo fragments, one per URL in that row's list, shows the pager and
 * jumps to the tapped index. Leaving a photo hides the pager again. setDataBinding, initViewModel
 * and initView must run in that order, since each reads a lateinit property that the one before it
 * sets.
 */
package com.renrador.luoyiwangluo.activities.gradeDetail

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.dataBeans.Entity2108
import com.renrador.luoyiwangluo.databinding.ActivityGradeDetailBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.GradeDetailAdapter
import com.renrador.luoyiwangluo.tools.adapter.PagerAdapter
import com.renrador.luoyiwangluo.tools.popup.OnImageExit
import com.renrador.luoyiwangluo.tools.popup.PhotoViewFragments
import com.renrador.mvvm.tools.StatusBarFormat
import kotlinx.android.synthetic.main.activity_grade_detail.*

class GradeDetailActivity : BaseActivity() {
    private lateinit var dataBinding: ActivityGradeDetailBinding
    private lateinit var viewModel: GradeDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_grade_detail)
    }

    override fun initView() {
        val gson = GsonBuilder().create()
        // A missing extra falls back to "{}", which Gson parses into a ListItem whose fields stay
        // unset, so the screen opens without a parse failure.
        viewModel.data =
            gson.fromJson(intent.extras?.getString("data") ?: "{}", Entity2108.ListItem::class.java)
        viewModel.data.let {
            viewModel.title.postValue(it.examTitle)
            viewModel.teacher.postValue("发布人:" + it.sysUserName)
            viewModel.date.postValue(it.createTime)
            rc_detail.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            rc_detail.adapter = GradeDetailAdapter(
                context,
                object : GradeDetailAdapter.OnItemClicked {
                    override fun onImageClicked(
                        position: Int,
                        list: ArrayList<String>,
                        view: View
                    ) {
                        // postValue applies this on a later main-thread pass, after the pager
                        // below has been filled.
                        viewModel.showVp.postValue(
                            DataBinding.Visible.Visible
                        )
                        val adapter = PagerAdapter(supportFragmentManager)
                        // Each URL gets its own fragment, and all of them receive the tapped
                        // view's location and size; for example, left 100 and width 200 give x
                        // 200, and bottom 500 and height 100 give y 550.
                        list.forEach { string ->
                            adapter.data.add(PhotoViewFragments().apply {
                                arguments = Bundle().apply {
                                    putString("url", string)
                                    putIntArray(
                                        "location",
                                        intArrayOf(
                                            view.left + (view.width / 2),
                                            view.bottom + (view.height / 2)
                                        )
                                    )
                                    putIntArray(
                                        "size",
                                        intArrayOf(view.width, view.height)
                                    )
                                }
                                // The exit of any page hides the whole pager, not just that page.
                                onExitListener = (object : OnImageExit {
                                    override fun onExit() {
                                        viewModel.showVp.postValue(
                                            DataBinding.Visible.Gone
                                        )
                                    }
                                })
                            })
                        }
                        // Each tap installs a new adapter, so pages from an earlier tap are
                        // dropped; currentItem is set afterwards so the index exists.
                        vp.adapter = adapter
                        vp.adapter?.notifyDataSetChanged()
                        vp.currentItem = position
                    }
                }).apply { it.scoreList?.let { this.items.addAll(it) } }
            rc_detail.adapter?.notifyDataSetChanged()
        }
    }

    override fun initViewModel() {
        // Must run after setDataBinding, whose binding is used below, and before initView, which
        // reads viewModel.
        viewModel = getViewModel(GradeDetailViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.setViewModel(viewModel)
        dataBinding.setEvent(DetailEvent())
    }

    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        // Without a lifecycle owner, the layout would not observe the LiveData values and the
        // bound views would not update.
        dataBinding.setLifecycleOwner(this)
        statusBarFormat = StatusBarFormat.IMAGE
    }

    inner class DetailEvent {
        fun onEvent(v: View) {

        }

    }
}
