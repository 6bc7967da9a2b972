/*
 * Opens the full-screen image pager for a reply's picture. It builds a new PagerAdapter with one
 * PhotoViewFragments page. The page's arguments carry the image URL, plus the tapped view's size
 * and the screen position of its center, for the opening animation. It then looks up a local cache
 * record for the URL and the current user. If one exists, the save and orient controls are hidden.
 * Finally the pager is made visible and the new adapter is attached.
 */
package com.renrador.luoyiwangluo.activities.forumReplyDetail

import android.os.Bundle
import android.view.View

import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheImage
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheImage_
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.PagerAdapter
import com.renrador.luoyiwangluo.tools.popup.OnImageExit
import com.renrador.luoyiwangluo.tools.popup.PhotoViewFragments
import com.renrador.selfview.fixedPager.FixedPager

/**
 * 评论内图片点击后的事件
 */
internal class ImageViewClickListener(private val activity: ForumReplyDetailActivity, private val targetView: View) : View.OnClickListener {
    override fun onClick(view: View) {
        var vpImg = activity.findViewById<FixedPager>(R.id.vp_img)
        val adapter = PagerAdapter(activity.supportFragmentManager)
        // The URL comes from the view model's data.content, not from the tapped view, so every tap
        // shows the same image.
        val fullImageUrl = activity.viewModel.data.content
        adapter.data.add(PhotoViewFragments().apply {
            arguments = Bundle().apply {
                putString("url", fullImageUrl)
                val arr = IntArray(2)
                targetView.getLocationOnScreen(arr)
                // This turns the top-left corner into the center point. For example, a view at
                // (100, 200) that is 80 by 60 gives (140, 230).
                arr[0] = (arr[0] + targetView.width * 0.5).toInt()
                arr[1] = (arr[1] + targetView.height * 0.5).toInt()
                putIntArray("size", intArrayOf(targetView.width, targetView.height))
                putIntArray("location", arr)
            }
        }.also {
            // Closing the photo page hides the whole image pager again.
            it.onExitListener = (OnImageExit {
                activity.viewModel.showImages.postValue(DataBinding.Visible.Gone)
            })
        })
        adapter.titles.add(activity.viewModel.data.id.toString())
        //判断图片是否在本地存在
        var avaliable = false
        // The lookup matches both the URL and the user id. With no user signed in, Long.MAX_VALUE
        // is used as the id.
        avaliable = !CacheImage.box.query().equal(CacheImage_.url, fullImageUrl).and().equal(CacheImage_.userId, AppHolder.currentUser?.userId
                ?: Long.MAX_VALUE).build().find().isNullOrEmpty()
        if (avaliable) {
            activity.viewModel.showSave.postValue(DataBinding.Visible.Gone)
            activity.viewModel.showOrient.postValue(DataBinding.Visible.Gone)
        } else {
            activity.viewModel.showSave.postValue(DataBinding.Visible.Visible)
            activity.viewModel.showOrient.postValue(DataBinding.Visible.Visible)
        }
        activity.viewModel.showImages.postValue(DataBinding.Visible.Visible)
        // These calls act on the adapter already attached to the pager, before it is replaced by
        // the new one on the last line.
        activity.findViewById<FixedPager>(R.id.vp_img)?.adapter?.notifyDataSetChanged()
        activity.findViewById<FixedPager>(R.id.vp_img)?.setCurrentItem(0)
        vpImg.adapter = adapter
    }
}
