/*
 * Handles taps on the cells of a post's nine-grid media layout for ForumDetailContentActivity.
 * Video cells open the forum video screen. Image cells turn the activity's vp_img pager into a
 * viewer with one page per picture of viewModel.current, then move to the tapped cell's index. A
 * page listener built here rebuilds a resource list from those pictures on every page selection
 * and passes it, with the position, to checkIsDownloaded. Score controls appear only for scorable
 * posts and users of role type 2, and the score list is requested for the post.
 */
package com.renrador.luoyiwangluo.activities.forumDetail

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.viewpager.widget.ViewPager
import com.google.gson.GsonBuilder
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.dataBeans.Entity1921
import com.renrador.luoyiwangluo.dataBeans.Entity3201
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.PagerAdapter
import com.renrador.luoyiwangluo.tools.popup.OnImageExit
import com.renrador.luoyiwangluo.tools.popup.PhotoViewFragments
import com.renrador.selfview.NineGridLayout
import com.renrador.selfview.fixedPager.FixedPager
import java.util.UUID

class NineGridItemClickListener(private val activity : ForumDetailContentActivity) : NineGridLayout.OnItemClicked {

    override fun onItemClicked(which: NineGridLayout.NineGridData, view: View) {
        when (which.type) {
            NineGridLayout.Type.Video -> {
                activity.viewModel.changeActivity(
                        ACTIVITIES.ForumVideo.activity,
                        Bundle().also {
                            // Anything after the first "?" in the URL is dropped, and the current
                            // post is sent as JSON under "data".
                            it.putString("url", which.url.split("?").first())
                            it.putString("data", GsonBuilder().create().toJson(activity.viewModel.current))
                        }
                )
            }
            NineGridLayout.Type.Image -> {
                activity.viewModel.orientMap.clear()
                val photos = ArrayList<Entity3201.ForumData.Content.PictureBean>()
                val adapter = PagerAdapter(activity.supportFragmentManager)

                // If current, its content or its picture list is null, no pages are added and
                // photos stays empty.
                activity.viewModel.current?.content?.picture?.also { list ->
                    // centre of the clicked view on screen
                    val location = IntArray(2)
                    view.getLocationOnScreen(location)
                    // Every page gets the same centre and size from the tapped cell: a cell at
                    // (100, 200) sized 80×60 gives a centre of (140, 230).
                    location[0] += (view.width * 0.5).toInt()
                    location[1] += (view.height * 0.5).toInt()
                    val size = IntArray(2)
                    size[0] = view.width
                    size[1] = view.height
                    list.map { item ->
                        adapter.data.add(
                                        PhotoViewFragments().also { f ->
                                            f.arguments = Bundle().also { b ->
                                                b.putString("url", item.photoUrl)
                                                b.putIntArray("location", location)
                                                b.putIntArray("size", size)
                                            }
                                            f.onExitListener = object : OnImageExit {
                                                override fun onExit() {
                                                    activity.viewModel.showImages
                                                            .postValue(DataBinding.Visible.Gone)
                                                }
                                            }
                                        }
                                )
                        adapter.titles.add(item.id.toString())
                    }
                    // photos keeps the picture list for the page listener, which builds its
                    // resource items from it in the same order as the pages.
                    photos.addAll(list)
                }
                activity.findViewById<FixedPager>(R.id.vp_img).adapter = adapter
                // Clearing older listeners before adding this one leaves a single download check
                // per page selection.
                activity.findViewById<FixedPager>(R.id.vp_img).clearOnPageChangeListeners()
                // Declared lateinit outside the block so the direct onPageSelected call at the end
                // can reach it.
                lateinit var pageListener: ViewPager.OnPageChangeListener
                activity.findViewById<FixedPager>(R.id.vp_img).also { pager ->
                    pageListener = object : ViewPager.OnPageChangeListener {
                        override fun onPageScrollStateChanged(state: Int) {

                        }

                        override fun onPageScrolled(
                                position: Int,
                                positionOffset: Float,
                                positionOffsetPixels: Int
                        ) {

                        }

                        override fun onPageSelected(position: Int) {

                            // The list is rebuilt on every selection with fresh UUID-based names,
                            // so the same picture gets a new name on each visit.
                            val entities = ArrayList<Entity1921.AppResourceListItem>()
                            photos.forEach {
                                entities.add(
                                        Entity1921.AppResourceListItem().apply {
                                            name = "论坛_" + UUID.randomUUID().toString().replace("-", "")
                                            resourceUrl = it.photoUrl
                                            coverUrl = it.photoUrl
                                            id = it.id
                                            type = 1
                                        }
                                )
                            }
                            activity.checkIsDownloaded(position, entities)
                        }
                    }
                    pager.addOnPageChangeListener(pageListener)
                }
                activity.viewModel.showImages.postValue(DataBinding.Visible.Visible)
                activity.findViewById<FixedPager>(R.id.vp_img).adapter?.notifyDataSetChanged()
                activity.findViewById<AppCompatEditText>(R.id.txv_score).movementMethod =
                        ScrollingMovementMethod.getInstance()
                // Score controls are shown only when isScore is 1 and the current user's roleType
                // is 2; a null post or null user hides them.
                if (activity.viewModel.current?.isScore == 1 && AppHolder.currentUser?.roleType == 2) {
                    activity.viewModel.showScore.postValue(DataBinding.Visible.Visible)
                } else {
                    activity.viewModel.showScore.postValue(DataBinding.Visible.Gone)
                }
                // With no current post, Long.MAX_VALUE is passed as the id.
                activity.viewModel.getScoreList(activity.viewModel.current?.id ?: Long.MAX_VALUE)
                // The tapped cell's position among the grid's items is used as the page index.
                val index = activity.findViewById<NineGridLayout>(R.id.pictures).items.indexOf(
                        which
                )
                // Setting currentItem to the page already shown fires no onPageSelected, so the
                // listener is called directly to still run the download check. For example, if the
                // pager is on page 0 and the cell at index 0 is tapped, this branch runs.
                if (activity.findViewById<FixedPager>(R.id.vp_img).currentItem == index) {
                    pageListener.onPageSelected(index)
                } else {
                    activity.findViewById<FixedPager>(R.id.vp_img).currentItem = index
                }
            }
            else -> {}
        }
    }
}
