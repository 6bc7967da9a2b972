/*
 * Rebuilds the full-screen image pager each time the activity's view model emits a Bundle
 * describing a forum post. The bundle's JSON "data" is parsed into Entity3201.ForumData and stored
 * on the view model. Each picture becomes a PhotoViewFragments page carrying its URL plus the
 * caller's location and size arrays. The observer then installs the adapter, shows the pager and
 * jumps to the requested position. It checks download state for that picture, sets score
 * visibility from the post and current user, and requests the post's score list.
 */
package com.renrador.luoyiwangluo.activities.mainPage

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import com.google.gson.GsonBuilder
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.dataBeans.Entity3201
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.PagerAdapter
import com.renrador.luoyiwangluo.tools.popup.PhotoViewFragments
import com.renrador.selfview.fixedPager.FixedPager

class InitViewModelObserver(val activity: MainPageActivity) : Observer<Bundle> {
    override fun onChanged(bundle: Bundle) {
        val initPosition = bundle.getInt("position", 0)
        // Emptied on every new post so it starts clean for the pages built below.
        activity.viewModel.orientMap.clear()
        // A missing "data" key falls back to an empty JSON object instead of handing null to Gson.
        val data = bundle.getString("data") ?: "{}"
        val size=bundle.getIntArray("size")
        val location=bundle.getIntArray("location")
        activity.viewModel.data = GsonBuilder().create().fromJson(data, Entity3201.ForumData::class.java)
        // Shared by every ImageExitAction and the PageChangeListener; it is still empty while the
        // pages are built and filled afterwards.
        val listArray = arrayListOf<Entity3201.ForumData.Content.PictureBean>()
        val vp = activity.findViewById<FixedPager>(R.id.vp_img)
        val adapter = PagerAdapter(activity.supportFragmentManager)
        activity.viewModel.data?.content?.picture?.forEach {
            adapter.data.add(PhotoViewFragments().apply {
                val bundle1=Bundle().apply {
                    putString("url",it.photoUrl)
                    putIntArray("location",location)
                    putIntArray("size",size)
                }
                arguments=bundle1
                onExitListener = (ImageExitAction(it,adapter,this@InitViewModelObserver,
                    location,size,listArray))
            })
            // Titles are the picture ids, kept in the same order as the pages in adapter.data.
            adapter.titles.add(it.id.toString())
        }
        // Added in the same order as the pages, so listArray index i matches page i.
        activity.viewModel.data?.content?.picture?.let { listArray.addAll(it) }
        vp.adapter = adapter
        activity.viewModel.showImages.postValue(DataBinding.Visible.Visible)
        // Old listeners are removed first so repeated emissions don't stack several
        // PageChangeListener instances on the same pager.
        activity.findViewById<FixedPager>(R.id.vp_img).clearOnPageChangeListeners()
        activity.findViewById<FixedPager>(R.id.vp_img).addOnPageChangeListener(PageChangeListener(this,listArray))
        activity.findViewById<FixedPager>(R.id.vp_img).adapter?.notifyDataSetChanged()
        // initPosition is 0 when the bundle has no "position".
        activity.findViewById<FixedPager>(R.id.vp_img).currentItem = initPosition
        // The starting page is checked here directly, with the same empty-list guard the page
        // listener uses.
        if (listArray.isNotEmpty()) activity.checkIsDownloaded(initPosition,listArray)
        activity.findViewById<AppCompatEditText>(R.id.txv_score).movementMethod=ScrollingMovementMethod.getInstance()
        // Score UI is shown only when the post's isScore is 1 and the current user's roleType is
        // 2; a null user or null data gives Gone.
        if (activity.viewModel.data?.isScore==1&& AppHolder.currentUser?.roleType==2){
            activity.viewModel.showScore.postValue(DataBinding.Visible.Visible)
        }else{
            activity.viewModel.showScore.postValue(DataBinding.Visible.Gone)
        }
        // Without a post id, Long.MAX_VALUE is passed to getScoreList in place of null.
        activity.fragementViewmodel.getScoreList(activity.viewModel.data?.id?:Long.MAX_VALUE)

    }

}
