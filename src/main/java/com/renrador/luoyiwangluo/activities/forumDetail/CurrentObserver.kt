/*
 * Turns the response for one forum post into the detail screen's display state, and posts every
 * value through ForumDetailViewModel's LiveData fields. On success it stores the post in
 * viewModel.current and fills in the author, badge, text, counts, date and action menu straight
 * away. Media that need size data go out as asynchronous requests, and their callbacks
 * (ImageInfoCallback and VideoSnapshotCallback) later post the media list through this observer's
 * viewModel. On failure it shows the server message and asks the view model to finish the screen.
 */
package com.renrador.luoyiwangluo.activities.forumDetail

import androidx.lifecycle.Observer

import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.dataBeans.Entity3201
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.ForumManagerAdapter
import com.renrador.luoyiwangluo.tools.adapter.ForumManagerItem
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.ossDownloader.RetrofitDownloadManager
import com.renrador.selfview.NineGridLayout

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * ForumDetailViewModel.loadCurrentPost registers this as currentGet's source observer, so it runs
 * for each value the post request emits.
 */
internal class CurrentObserver(val viewModel: ForumDetailViewModel) : Observer<APIResponse<Entity3201.ForumData>> {
    override fun onChanged(it: APIResponse<Entity3201.ForumData>) {
        // This is posted before any other field, so currentGet observers learn the outcome even
        // when data is null; a code of 0 counts as success throughout.
        viewModel.currentGet.postValue(it.code == 0)
        if (it.code == 0) {//success
            viewModel.current = it.data
            it.data?.apply {
                viewModel.description.postValue(this.content?.text)
                viewModel.name.postValue(this.appUserName)
                // Runs only when a cover string exists; a null cover leaves the init defaults
                // (icon hidden, letter shown) unchanged.
                appUserCover?.apply {
                    if (this.isNotEmpty()) {
                        viewModel.showIcon.postValue(DataBinding.Visible.Visible)
                        viewModel.showIconText.postValue(DataBinding.Visible.Gone)
                        viewModel.iconGet.postValue(this)
                    } else {
                        viewModel.showIcon.postValue(DataBinding.Visible.Invisible)
                        viewModel.showIconText.postValue(DataBinding.Visible.Visible)
                        // With no picture, the first character of the user name stands in for the
                        // avatar, e.g. "Alice" gives "A"; a null or empty name falls back to the
                        // fixed text on the next line.
                        if (!appUserName.isNullOrEmpty()) viewModel.nameText.postValue(appUserName?.substring(startIndex = 0, endIndex = 1))
                        else viewModel.nameText.postValue("用")
                    }
                }
                // A value of 1 selects the brilliant badge and 2 selects the topping badge; any
                // other value hides the badge.
                when (isElite()) {
                    1 -> {
                        viewModel.status.postValue(R.drawable.brilliant)
                        viewModel.showStatus.postValue(DataBinding.Visible.Visible)
                    }
                    2 -> {
                        viewModel.status.postValue(R.drawable.topping)
                        viewModel.showStatus.postValue(DataBinding.Visible.Visible)
                    }
                    else -> viewModel.showStatus.postValue(DataBinding.Visible.Gone)
                }

                viewModel.showPics.postValue(DataBinding.Visible.Gone)
                this.content?.picture?.let { pics ->
                    if (pics.isNotEmpty()) {
                        // A single picture needs its real size for layout, so its dimensions are
                        // requested via image/info on the URL with its query removed;
                        // ImageInfoCallback then builds the list.
                        if (pics.size == 1) {
                            //get info
                            RetrofitDownloadManager.getInstance().getService(Apis::class.java, pics[0].photoUrl
                                    ?: "")
                                .getImageInfo("${pics[0].photoUrl?.split("?")?.first()}?x-oss-process=image/info")
                                .enqueue(ImageInfoCallback(pics, this@CurrentObserver))
                        } else {
                            // Several pictures go into the grid with width and height 0; each URL,
                            // stripped of its query, asks for a copy resized to fit within 400 by
                            // 400.
                            val nineGrids = ArrayList<NineGridLayout.NineGridData>()
                            pics.forEach { pic ->
                                nineGrids.add(
                                    NineGridLayout.NineGridData(
                                        "${pic.photoUrl.split("?").first()}?x-oss-process=image/resize,m_mfit,h_400,w_400",
                                        0, 0, NineGridLayout.Type.Image, pic.score, pic
                                    )
                                )
                            }
                            viewModel.picList.postValue(nineGrids)
                        }
                    }
                }

                // Only the first comma-separated URL is used; its query is dropped and a snapshot
                // request is appended, and VideoSnapshotCallback reads the frame's size.
                this.content?.video?.let { video ->
                    if (!video.photoUrl.isNullOrEmpty()) {
                        //get image info
                        val url = video.photoUrl?.split(",")?.first()?.split("?")?.first() + "?x-oss-process=video/snapshot,t_5000,f_jpg,w_0,h_0,m_fast"
                        RetrofitDownloadManager.getInstance().getService(Apis::class.java, video.photoUrl
                                ?: "")
                            .getImageInfo(url)
                            .enqueue(VideoSnapshotCallback(url, video, this@CurrentObserver))
                    }
                }

                // A positive count shows as "(n)", e.g. 12 gives "(12)", and flags that replies
                // should be loaded; zero or less clears the label.
                if (replies > 0) {
                    viewModel.repliesCount.postValue("(${replies})")
                    viewModel.shouldGetReplies.postValue(true)
                } else {
                    viewModel.repliesCount.postValue("")
                    viewModel.shouldGetReplies.postValue(false)
                }
                viewModel.tips.postValue("#${blockName}")
                // The time value is passed to Date as epoch milliseconds and formatted in a fixed
                // China locale; a null createTime leaves the date at its empty default.
                createTime?.let { time ->
                    viewModel.date.postValue(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(time.time)))
                }

                //show acquire score

                if (isScore() == 1) viewModel.showAcquire.postValue(DataBinding.Visible.Visible)//show score sum text
                else viewModel.showAcquire.postValue(DataBinding.Visible.Gone)


                // A liked post (1) tints the like control with the primary color; likes above zero
                // show as "(n)", as replies do.
                if (isLike() == 1) viewModel.honorColor.postValue(R.color.colorPrimary)
                else viewModel.honorColor.postValue(R.color.color_normal_text)
                if (likes > 0) viewModel.likes.postValue("(${likes})")
                else viewModel.likes.postValue("")


                // The menu depends on whether the current user wrote the post and whether they are
                // a forum admin. Author-admins get topping, elite and delete; other authors get
                // only delete. Admins on someone else's post also get silence; everyone else gets
                // blacklist and report.
                val managerList = ArrayList<ForumManagerItem>()
                if (appUserId == AppHolder.currentUser?.userId) {
                    if (AppHolder.currentUser?.ifForumAdmin == 1) {
                        // Each toggle label switches to its other text on the current state:
                        // topping when isElite() is 2, elite when it is 1.
                        managerList.add(ForumManagerItem(R.drawable.icon_forum_add_topping, if (isElite() != 2) "置顶" else "取消置顶", ForumManagerAdapter.ForumManagerType.TOPPING))
                        managerList.add(ForumManagerItem(R.drawable.icon_forum_add_to_marvellous, if (isElite() != 1) "加精" else "取消加精", ForumManagerAdapter.ForumManagerType.MARVELLOUS))
                        managerList.add(ForumManagerItem(R.drawable.icon_forum_delete, "删除", ForumManagerAdapter.ForumManagerType.DELETE))
                    } else {
                        managerList.add(ForumManagerItem(R.drawable.icon_forum_delete, "删除", ForumManagerAdapter.ForumManagerType.DELETE))
                    }
                } else {
                    if (AppHolder.currentUser?.ifForumAdmin == 1) {
                        managerList.add(ForumManagerItem(R.drawable.icon_forum_add_topping, if (isElite() != 2) "置顶" else "取消置顶", ForumManagerAdapter.ForumManagerType.TOPPING))
                        managerList.add(ForumManagerItem(R.drawable.icon_forum_add_to_marvellous, if (isElite() != 1) "加精" else "取消加精", ForumManagerAdapter.ForumManagerType.MARVELLOUS))
                        managerList.add(ForumManagerItem(R.drawable.icon_forum_set_selince, "禁言", ForumManagerAdapter.ForumManagerType.SELENCE))
                        managerList.add(ForumManagerItem(R.drawable.icon_forum_delete, "删除", ForumManagerAdapter.ForumManagerType.DELETE))
                    } else {
                        managerList.add(ForumManagerItem(R.drawable.icon_forum_delete, "拉黑", ForumManagerAdapter.ForumManagerType.BLACKLIST))
                        managerList.add(ForumManagerItem(R.drawable.icon_forum_report, "举报", ForumManagerAdapter.ForumManagerType.REPORT))
                    }
                }
                viewModel.bubbleManagerList.postValue(managerList)
            }
        } else {//failed
            // The message comes from the failed response; finishThis is called right after, so the
            // screen does not stay on its defaults.
            viewModel.showToast(it.message)
            viewModel.finishThis()
        }

    }
}
