/*
 * Shows a video list as a single-page pager whose content switches between a category listing and
 * a search result. The typeList observer builds a fresh PagerAdapter with one VideoListFragment
 * carrying the posted id. The searchKey observer either rebuilds it with a search fragment or, on
 * an empty key, posts Long.MAX_VALUE to typeList so the category page comes back. Search keys
 * arrive from the search screen through onActivityResult, and the clear icon posts an empty key.
 */
package com.renrador.luoyiwangluo.activities.videoList

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.activities.videoList.videoListFragment.VideoListFragment
import com.renrador.luoyiwangluo.databinding.ActivityVideoListBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.PagerAdapter
import com.renrador.mvvm.tools.StatusBarFormat
import kotlinx.android.synthetic.main.activity_video_list.*

class VideoListActivity : BaseActivity() {
    private lateinit var viewModel: VideoListViewModel
    private lateinit var dataBinding: ActivityVideoListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_video_list)
    }

    override fun initView() {
        // Without extras nothing is posted; with extras but no title entry, the video string
        // resource is used.
        intent.extras?.getString("title", getString(R.string.video))?.let {
            viewModel.searchType.postValue(it)
        }
        viewModel.showAllTypes()
    }

    // Uses dataBinding, so setDataBinding must have assigned it first or the lateinit access
    // throws.
    override fun initViewModel() {
        viewModel = getViewModel(VideoListViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = VideoListEvent()

        viewModel.typeList.observe(this, androidx.lifecycle.Observer {
            // Each emission replaces the adapter with a new one holding only this id's fragment
            // under the fixed tab title.
            container.adapter = PagerAdapter(supportFragmentManager)
            (container.adapter as PagerAdapter).data.clear()
            (container.adapter as PagerAdapter).data.add(VideoListFragment().apply {
                arguments = Bundle().apply { putLong("id", it) }
            })
            (container.adapter as PagerAdapter).titles.clear()
            (container.adapter as PagerAdapter).titles.add("全部")
            container.adapter?.notifyDataSetChanged()
        })

        viewModel.searchKey.observe(this, androidx.lifecycle.Observer {
            if (TextUtils.isEmpty(it)) {
                container.adapter = PagerAdapter(supportFragmentManager)
                viewModel.showClear.postValue(DataBinding.Visible.Gone)
                // Going back through typeList makes its observer rebuild the pager with id
                // Long.MAX_VALUE.
                viewModel.typeList.postValue(Long.MAX_VALUE)
            } else {
                container.adapter = PagerAdapter(supportFragmentManager)
                viewModel.showClear.postValue(DataBinding.Visible.Visible)
                (container.adapter as PagerAdapter).data.clear()
                (container.adapter as PagerAdapter).data.add(VideoListFragment().apply {
                    arguments = Bundle().apply {
                        // The search fragment gets id 0 plus the key, unlike the category page,
                        // which gets only an id.
                        putLong("id", 0)
                        putString("searchKey", it)
                    }
                })
                (container.adapter as PagerAdapter).titles.clear()
                (container.adapter as PagerAdapter).titles.add("查询视频")
                container.adapter?.notifyDataSetChanged()
            }
        })
    }

    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // result of the search screen
            1287 -> {
                // Only an OK result with a key extra changes searchKey; cancelling leaves the
                // current list in place.
                if (resultCode == Activity.RESULT_OK) {
                    data?.extras?.getString("key")?.let {
                        viewModel.searchKey.postValue(it)
                    }
                }
            }
        }
    }

    inner class VideoListEvent {
        fun onEvent(v: View) {
            when (v) {
                back -> onBackPressed()
                // Request code 1287 must match the case in onActivityResult for the returned key
                // to be read.
                search -> viewModel.changeActivity(
                    ACTIVITIES.ForumSearch.getActivity(),
                    null,
                    false,
                    1287
                )
                img_clear -> {
                    // An empty key takes the searchKey observer's reset path, which hides the
                    // clear icon and restores the category page.
                    viewModel.searchKey.postValue("")
                }
            }

        }
    }
}
