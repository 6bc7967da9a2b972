/*
 * Shows one child's details. It copies the id and name from the intent into the view model, then
 * fills the pager with one fragment per `Fragments` entry and links the tabs to it.
 * `initViewModel` uses `dataBinding`, so `setDataBinding` must run before it. `initView` uses
 * `viewModel`, so `initViewModel` must run before that.
 */
package com.renrador.luoyiwangluo.activities.homeSchoolDetail

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.homeSchoolDetail.fragments.Fragments
import com.renrador.luoyiwangluo.databinding.ActivityHomeSchoolDetailBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.adapter.PagerAdapter
import com.renrador.mvvm.tools.StatusBarFormat
import kotlinx.android.synthetic.main.activity_home_school_detail.*

/*
孩子列表 - 孩子详情
*/

class HomeSchoolDetailActivity : BaseActivity() {

    private lateinit var viewModel: HomeSchoolDetailViewModel
    private lateinit var dataBinding: ActivityHomeSchoolDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_home_school_detail)
    }

    override fun initView() {
        // With no extras at all, the id falls back to `Long.MAX_VALUE`, the same as the view
        // model's default. If extras exist without "id", `Bundle.getLong` gives 0.
        viewModel.sonId = intent.extras?.getLong("id") ?: Long.MAX_VALUE
        viewModel.name.postValue(intent.extras?.getString("name"))

        // Fragments and titles are added in enum order, so page i and title i stay matched.
        vp.adapter = PagerAdapter(supportFragmentManager).apply {
            Fragments.values().forEach {
                data.add(it.fragment.newInstance() as Fragment)
                titles.add(it.title)
            }
        }
        vp.adapter?.notifyDataSetChanged()
        tabs.setupWithViewPager(vp)
        // Starts on the first page's tab.
        tabs.selectTab(tabs.getTabAt(0))
    }

    override fun initViewModel() {
        viewModel = getViewModel(HomeSchoolDetailViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = HomeSchoolDetailEvent()
    }

    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        // Setting the lifecycle owner lets LiveData bound in the layout update the views.
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    // Single click handler for the layout; only the back view does anything.
    inner class HomeSchoolDetailEvent {
        fun onEvent(v: View) {
            if (v == back) onBackPressed()
        }
    }
}
