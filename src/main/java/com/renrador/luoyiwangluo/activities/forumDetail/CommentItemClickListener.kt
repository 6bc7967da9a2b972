/*
 * Turns taps on a comment row of the forum detail screen into actions on the host
 * ForumDetailContentActivity and its viewModel. The clicked PostComment's content is used as the
 * URL for image, video and audio. Most taps navigate through viewModel.changeActivity with a
 * Bundle, while image taps reuse the activity's vp_img pager as an in-place viewer. The class
 * holds no state of its own, so every change lands on the activity or its viewModel.
 */
package com.renrador.luoyiwangluo.activities.forumDetail

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import com.google.gson.GsonBuilder
import com.renrador.generalutils.LogerUtils
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.dataBeans.Entity1921
import com.renrador.luoyiwangluo.dataBeans.Entity3203
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.CommentReplyAdapter
import com.renrador.luoyiwangluo.tools.adapter.PagerAdapter
import com.renrador.luoyiwangluo.tools.popup.OnImageExit
import com.renrador.luoyiwangluo.tools.popup.PhotoViewFragments
import com.renrador.selfview.ViewTool
import com.renrador.selfview.fixedPager.FixedPager
import java.util.UUID

class CommentItemClickListener(private val activity : ForumDetailContentActivity):CommentReplyAdapter.OnItemClicked {

    /**
     * Serialises the whole comment to JSON with a default Gson instance and passes it under "data"
     * to the reply-detail screen.
     */
    override fun onItemClicked(data: Entity3203.PostComment, view: View) {
        activity.viewModel.changeActivity(
                ACTIVITIES.ForumReplyDetail.activity,
                Bundle().apply {
                    putString("data", GsonBuilder().create().toJson(data))
                })

    }

    /**
     * from and replyPost are written before showInputDialog, so both are already set when the
     * dialog appears; a null appUserName is shown as an empty string.
     */
    override fun onReplayClick(data: Entity3203.PostComment, view: View) {
        activity.from = 2
        activity.viewModel.replyPost = data
        activity.showInputDialog(data.appUserName ?: "")
    }

    /**
     * Shows the comment's single image as one PhotoViewFragments page titled with the comment id,
     * hides the score panel and clears its text, then runs a download check on a one-item resource
     * list.
     */
    override fun onImageClicked(data: Entity3203.PostComment, view: View) {
        val adapter = PagerAdapter(activity.supportFragmentManager)
        activity.viewModel.orientMap.clear()
        val imgUrl = data.content
        adapter.data
                .add(
                        PhotoViewFragments().also { f ->
                            // centre of the clicked view on screen
                            val location = IntArray(2)
                            view.getLocationOnScreen(location)
                            // Moves the view's top-left corner to its centre: a view at (100, 200)
                            // sized 80×60 gives (140, 230), which is passed to the fragment along
                            // with the view's size.
                            location[0] += (view.width * 0.5).toInt()
                            location[1] += (view.height * 0.5).toInt()
                            val size = IntArray(2)
                            size[0] = view.width
                            size[1] = view.height
                            f.arguments = Bundle().also { b ->
                                b.putString("url", imgUrl)
                                b.putIntArray("Size", size)
                                b.putIntArray("location", location)
                            }
                            f.onExitListener = object : OnImageExit {
                                override fun onExit() {
                                    activity.viewModel.showImages.postValue(DataBinding.Visible.Gone)
                                }
                            }
                        }
                )
        adapter.titles.add(data.id.toString())
        activity.findViewById<FixedPager>(R.id.vp_img).adapter = adapter
        activity.viewModel.showImages.postValue(DataBinding.Visible.Visible)
        activity.findViewById<FixedPager>(R.id.vp_img).adapter?.notifyDataSetChanged()
        activity.findViewById<AppCompatEditText>(R.id.txv_score).movementMethod =
                ScrollingMovementMethod.getInstance()
        // Drops any page listener left by a nine-grid viewer, whose onPageSelected would otherwise
        // run checkIsDownloaded against that post's picture list while this single page is shown.
        activity.findViewById<FixedPager>(R.id.vp_img).clearOnPageChangeListeners()
        activity.viewModel.showScore.postValue(DataBinding.Visible.Gone)
        activity.viewModel.scoreText.postValue("")
        activity.findViewById<FixedPager>(R.id.vp_img).currentItem = 0
        // The name is a fixed prefix plus a UUID with its hyphens removed (32 hex digits), so each
        // tap gives a new name.
        activity.viewModel.currentImage = Entity1921.AppResourceListItem().apply {
            id = data.id
            coverUrl = data.content ?: ""
            resourceUrl = data.content ?: ""
            collection = 0
            fileSize = 0L
            pageNo = 1
            type = 1
            name = "论坛_" + UUID.randomUUID().toString().replace("-", "")
        }
        val m = ArrayList<Entity1921.AppResourceListItem>()
        m.clear()
        m.add(activity.viewModel.currentImage ?: Entity1921.AppResourceListItem())
        // Position 0 matches both the only page in the pager and the only item in m.
        activity.checkIsDownloaded(0, m)
    }

    override fun onVideoClicked(data: Entity3203.PostComment, view: View) {
        activity.viewModel.changeActivity(
                ACTIVITIES.LiveVideo.activity,
                Bundle().also {
                    // content may hold several comma-separated URLs, and only the first goes to
                    // the video screen; content without commas is passed whole.
                    it.putString("url", data.content.split(",").first())
                    LogerUtils.e(data.content.split(",").first())
                }
        )
    }

    override fun onAudioClicked(data: Entity3203.PostComment, view: View) {
        val u = data.content
        u.also {
            activity.playAudio(u, view.findViewById(R.id.audio_player))
        }.also {
            // The icon is stored under the audio URL only when no entry exists yet, so a later row
            // with the same URL keeps the first row's icon.
            if (activity.audiViewMap.get(data.content) == null) {
                activity.audiViewMap
                        .put(
                                data.content,
                                view.findViewById<AppCompatImageView>(R.id.audio_player)
                                        .let { it as ImageView }
                        )
            }
        }
    }

    override fun onMoreClicked(data: Entity3203.PostComment, view: View) {

        // Any previous dialog reference is dropped and a new dialog is built from the author's
        // bubble list and the comment, then anchored to the tapped view with a -6 dp vertical
        // offset.
        activity.viewModel.getBubbleList(data.appUserId).also {
            activity.moreBubbleDialog = null
            activity.moreBubbleDialog = activity.createBubbleMoreDialog(it, data)
        }.also {
            activity
                    .moreBubbleDialog
                    ?.setClickedView(view)
                    ?.setOffsetY(ViewTool.dip2px(activity.context, -6f))
                    ?.show()
        }

    }
}
