/*
 * Shows a bookshelf page whose content follows the search key held in the shared activity view
 * model. onCreateView inflates the binding, and onViewCreated then wires in the view models and
 * the click handler and starts observing searchKey. Each key value sets the visibility of the
 * clear icon and rebuilds the pager with a new adapter holding one ShelfDirFragment that gets the
 * key. DataEvent opens the search activity, or empties the key, which runs the observer again.
 */
package com.renrador.luoyiwangluo.activities.mainPage.fragments.data

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.renrador.generalutils.LogerUtils
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.activities.mainPage.fragments.BaseMainFragment
import com.renrador.luoyiwangluo.activities.mainPage.fragments.bookShelf.fragments.ShelfDirFragment
import com.renrador.luoyiwangluo.databinding.FragmentDataBinding
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.PagerAdapter

/**
 * 数据fragment
 */
class DataFragment : BaseMainFragment() {

    private lateinit var dataBinding: FragmentDataBinding

    private lateinit var viewModel: DataViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // 初始化databinding
        dataBinding = FragmentDataBinding.inflate(inflater)

        // Binding to the view lifecycle lets LiveData expressions in the layout update only while
        // the view exists.
        dataBinding.lifecycleOwner = viewLifecycleOwner

        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 初始化viewModel
        viewModel = getViewModel(DataViewModel::class.java)
        dataBinding.viewModel = viewModel
        dataBinding.activityViewModel = this.activityViewModel
        dataBinding.event = DataEvent()
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not pile up observers.
        activityViewModel.searchKey.observe(this.viewLifecycleOwner, Observer {
            LogerUtils.e("当前的key =  $it")
            // TextUtils.isEmpty is true for both null and "", so the clear icon is hidden in
            // either case.
            if (TextUtils.isEmpty(it)) {
                activityViewModel.showClear.postValue(DataBinding.Visible.Gone)
            } else {
                activityViewModel.showClear.postValue(DataBinding.Visible.Visible)
            }
            val pager = requireView().findViewById<ViewPager>(R.id.vp)
            // A new adapter is built for every key, so the old shelf page is replaced rather than
            // updated in place.
            val adapter = PagerAdapter(childFragmentManager)
            adapter.data.clear()
            adapter.titles.clear()
            adapter.data.add(ShelfDirFragment().apply {
                arguments = Bundle().apply {
                    putString("searchKey", it)
                    putInt("type", -1)
                }
            })
            adapter.titles.add("书架")
            pager.adapter = adapter
            pager.adapter?.notifyDataSetChanged()
        })
    }


    inner class DataEvent {
        /**
         * 点击事件
         */
        fun onEvent(v: View) {
            // The clicked view is matched by identity against views looked up by id in this
            // fragment's layout.
            if (v == requireView().findViewById<ConstraintLayout>(R.id.search)) {
                activityViewModel.changeActivity(ACTIVITIES.ForumSearch.activity, Bundle().apply { putString("searchType", "查询书架") }, false, activityViewModel.searchSelf)
            } else if (v == requireView().findViewById<AppCompatImageView>(R.id.img_clear)) {
                activityViewModel.showClear.postValue(DataBinding.Visible.Gone)
                // Posting "" runs the searchKey observer above, which hides the icon again and
                // reloads the shelf with an empty key.
                activityViewModel.searchKey.postValue("")
            }
        }
    }

}
