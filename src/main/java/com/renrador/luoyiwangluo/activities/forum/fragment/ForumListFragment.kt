/*
 * Shows a paged list of forum posts in a RecyclerView inside a SmartRefreshLayout, backed by
 * ForumFramentListViewModel. onViewCreated connects adapter callbacks that post events into the
 * view model's LiveData, observes forumList to replace or append pages, and then starts the first
 * load. The page number lives in viewModel.currentPage. initData sets it to 1, loadMore raises it
 * by one, and the forumList observer lowers it again after an empty or failed result, so the next
 * load-more asks for the same page again. Sharing builds a web card from the post and opens the
 * share board held by LywlApplication.
 */
package com.renrador.luoyiwangluo.activities.forum.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.renrador.generalutils.LogerUtils
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity3201
import com.renrador.luoyiwangluo.databinding.FragmentForumListBinding
import com.renrador.luoyiwangluo.tools.adapter.ForumListAdapter
import com.renrador.mvvm.BaseFragment
import com.renrador.selfview.NineGridLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

class ForumListFragment : BaseFragment() {
    private lateinit var dataBinding: FragmentForumListBinding
    private lateinit var viewModel: ForumFramentListViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding's lifecycle owner is the view lifecycle, so data-bound LiveData stops
        // updating the layout once the view is destroyed, even if the fragment itself lives on.
        dataBinding = FragmentForumListBinding.inflate(inflater)
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogerUtils.e("是这里刷新了！！！")
        viewModel = getViewModel(ForumFramentListViewModel::class.java)
        dataBinding.viewModel = viewModel
        // isPerson comes from the "isP" argument and is false when there are no arguments or the
        // key is absent. It must be set before the adapter below is built, because the adapter
        // receives its value once, at construction.
        viewModel.isPerson = this.arguments?.getBoolean("isP") ?: false
        requireView().findViewById<RecyclerView>(R.id.rc_forum).let {
            val layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            it.layoutManager = layoutManager
            it.adapter = ForumListAdapter(
                requireContext(),
                viewModel.isPerson,
                object : ForumListAdapter.OnForumInfoClicked {
                    // Only posts the id to needGoDetail. This fragment does not observe that
                    // LiveData.
                    override fun onItemClicked(postId: Long) {
                        viewModel.needGoDetail.postValue(postId)
                    }

                    override fun onTransClicked(forumData: Entity3201.ForumData) {
                        // Sharing needs a non-empty umId. Without one, the else branch posts a
                        // message to errorMsg, which the observer further down shows as a toast.
                        if (!TextUtils.isEmpty(LywlApplication.getInstance().umId)) {
                            // The description reads "分类：#block#" and then a newline and the post
                            // text. If content is null, the template inserts the text "null".
                            val context = "分类：#${forumData.blockName}#\n${forumData.content?.text}"
                            // A platform counts as configured only when both its key and its
                            // secret are non-empty.
                            var hasWeibo = false
                            var hasWeixin = false
                            if (!TextUtils.isEmpty(LywlApplication.getInstance().weibo) && !TextUtils.isEmpty(LywlApplication.getInstance().weiboSecret)
                            ) {
                                hasWeibo = true
                            }
                            if (!TextUtils.isEmpty(LywlApplication.getInstance().wxKey) && !TextUtils.isEmpty(LywlApplication.getInstance().wxSecret)
                            ) {
                                hasWeixin = true
                            }
                            if (!hasWeibo && !hasWeixin) {

                            } else {
                                // let returns the builder that setDisplayList hands back, which is
                                // why the result can be chained into withMedia below. Weibo only
                                // gives SINA, WeChat only gives WEIXIN and WEIXIN_CIRCLE, and both
                                // give all three.
                                val listener = ShareAction(
                                    activity
                                ).let { shareAction ->
                                    if (hasWeibo && !hasWeixin) {
                                        shareAction.setDisplayList(SHARE_MEDIA.SINA)
                                    } else if (!hasWeibo && hasWeixin) {
                                        shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                    } else {
                                        shareAction.setDisplayList(
                                            SHARE_MEDIA.SINA,
                                            SHARE_MEDIA.WEIXIN,
                                            SHARE_MEDIA.WEIXIN_CIRCLE
                                        )
                                    }
                                }
                                val web = UMWeb(forumData.url)
                                web.title = getString(R.string.app_name) + "的学习圈"
                                web.description = context
                                forumData.content?.picture?.let {
                                    if (it.isNotEmpty() && !TextUtils.isEmpty(
                                            it[0].photoUrl
                                        )
                                    ) {
                                        // The first picture's URL loses its query part and gains
                                        // OSS resize parameters that fit it into a 150 by 150 box.
                                        // For example, "a.jpg?v=1" becomes
                                        // "a.jpg?x-oss-process=image/resize,m_lfit,h_150,w_150".
                                        web.thumb =
                                            UMImage(
                                                activity,
                                                it[0].photoUrl.split("?").first() + "?x-oss-process=image/resize,m_lfit,h_150,w_150"
                                            )
                                    }
                                }
                                // This runs after the picture check. When a post has both pictures
                                // and a video, the video snapshot replaces the picture thumbnail.
                                forumData.content?.video?.let {
                                    if (!TextUtils.isEmpty(it.photoUrl)) {
                                        web.thumb = UMImage(
                                            activity, it.photoUrl?.split("?")?.first() + "?x-oss-process=video/snapshot,t_2000,f_jpg,w_0,h_0,m_fast"
                                        )
                                    }
                                }
                                // Every share callback is empty, so a share's outcome is not
                                // reported to the user.
                                listener.withMedia(web).setCallback(object : UMShareListener {
                                    override fun onStart(share_media: SHARE_MEDIA) {}
                                    override fun onResult(share_media: SHARE_MEDIA) {}
                                    override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {}
                                    override fun onCancel(share_media: SHARE_MEDIA) {}
                                }).open(LywlApplication.getInstance().shareBoardConfig)
                            }
                        } else {
                            viewModel.errorMsg.postValue("分享设置未配置")
                        }
                    }

                    override fun onHonorClicked(
                        status: Int,
                        position: Int,
                        forumData: Entity3201.ForumData
                    ) {
                        // Each click adds another observer, tied to the view lifecycle, to the
                        // LiveData that sendHornor returns.
                        viewModel.sendHornor(status, forumData).observe(viewLifecycleOwner, Observer {
                            it.code
                        })
                    }

                    override fun onImageClicked(
                        data: NineGridLayout.NineGridData,
                        position: Int,
                        view: View,
                        forum: Entity3201.ForumData
                    ) {
                        when (data.type) {
                            NineGridLayout.Type.Image -> {
                                // Finds the screen centre of the tapped cell. For a cell at (100,
                                // 400) that is 200 by 100, the centre is (200, 450). The centre,
                                // the cell size, the post as JSON and the tapped index go into the
                                // bundle posted to showImages.
                                val location = intArrayOf(0, 0)
                                view.getLocationOnScreen(location)
                                location[0] = (location[0] + view.width * 0.5).toInt()
                                location[1] = (location[1] + view.height * 0.5).toInt()
                                viewModel.showImages.postValue(Bundle().apply {
                                    putString("data", GsonBuilder().create().toJson(forum))
                                    putInt("position", position)
                                    putIntArray("size", intArrayOf(view.width, view.height))
                                    putIntArray("location", location)
                                })

                            }
                            NineGridLayout.Type.Video -> {
                                viewModel.needDisplayVideo.postValue(
                                    Bundle().apply {
                                        // The video URL is passed without its query string,
                                        // together with the whole post serialized as JSON.
                                        putString("url",data.url.split("?").first())
                                        putString("data", GsonBuilder().create().toJson(forum))
                                    })
                            }
                            else -> {}
                        }
                    }

                })
        }
        viewModel.errorMsg.observe(viewLifecycleOwner, { error ->
            Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
        })
        // A non-null list means the request succeeded, and null means it failed. Either way,
        // whichever SmartRefreshLayout animation is running is finished with that result before
        // the adapter is updated.
        viewModel.forumList.observe(viewLifecycleOwner, Observer { forumDatas ->
            LogerUtils.e("收到刷新请求")
            if (forumDatas != null) {
                if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh)
                        .isRefreshing
                ) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishRefresh(true)
                } else if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isLoading) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishLoadMore(true)
                }
                // An empty list ends paging with finishNoMore. On page 1 it also clears the old
                // rows, so an empty first page shows no stale posts.
                if (forumDatas.isEmpty()) {
                    if (viewModel.currentPage == 1) {
                        (requireView().findViewById<RecyclerView>(R.id.rc_forum).adapter as ForumListAdapter).data.clear()
                        (requireView().findViewById<RecyclerView>(R.id.rc_forum).adapter as ForumListAdapter).formatData()
                    }
                    (requireView().findViewById<RecyclerView>(R.id.rc_forum).adapter as ForumListAdapter)
                        .finishNoMore()
                    // Steps back so the next load-more asks for the same page again. For example,
                    // if page 3 comes back empty, currentPage returns to 2, and the next loadMore
                    // requests 3 again.
                    viewModel.currentPage--
                } else {
                    // A non-empty page 1 replaces the data, and later pages are appended.
                    // formatData runs after each change to the adapter's data list.
                    if (viewModel.currentPage == 1) {
                        (requireView().findViewById<RecyclerView>(R.id.rc_forum).adapter as ForumListAdapter).data.clear()
                    }
                    (requireView().findViewById<RecyclerView>(R.id.rc_forum).adapter as ForumListAdapter)
                        .finishLoadMore(true)
                    (requireView().findViewById<RecyclerView>(R.id.rc_forum).adapter as ForumListAdapter).data.addAll(
                        forumDatas
                    )
                    (requireView().findViewById<RecyclerView>(R.id.rc_forum).adapter as ForumListAdapter).formatData()
                }
            } else {
                // On failure, both the refresh layout and the adapter's own load-more state are
                // closed with false. The page count also steps back.
                if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh)
                        .isRefreshing
                ) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh)
                        .finishRefresh(false)
                } else if (requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).isLoading) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).finishLoadMore(false)
                }
                if ((requireView().findViewById<RecyclerView>(R.id.rc_forum).adapter as ForumListAdapter).isLoadingMore) {
                    (requireView().findViewById<RecyclerView>(R.id.rc_forum).adapter as ForumListAdapter).finishLoadMore(
                        false
                    )
                }
                // If initData fails, currentPage drops from 1 to 0, so a following loadMore
                // requests page 1 again.
                viewModel.currentPage--
            }
        })
        // Only a true value reloads from page 1. A false value is logged and otherwise ignored.
        viewModel.needRefresh.observe(viewLifecycleOwner) {
            LogerUtils.e("收到needRefresh")
            if (it) {
               initData()
            }
        }
        // Pull-to-refresh restarts from page 1, and pulling up loads the next page.
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setEnableLoadMore(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setOnRefreshListener {
            LogerUtils.e("sr_refresh被调用？")
            initData()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh).setOnLoadMoreListener {
            loadMore()
        }
        // Only a true value shows the comment-success toast.
        viewModel.commentReply.observe(viewLifecycleOwner, Observer {
            if(it){
                Toast
                    .makeText(requireContext(), "评论发表成功", Toast.LENGTH_SHORT).show()
            }
       })

        // Loads the first page each time the view is created, including when returning from the
        // back stack.
        initData()
    }

    /**
     * 初始获取数据
     */
    fun initData() {
        LogerUtils.e("要获取数据！！！")
        // currentPage must be reset before the fetch, because the forumList observer treats a
        // result on page 1 as a replacement that clears existing rows.
        viewModel.currentPage = 1
        viewModel.getForumDatas()
    }

    /**
     * 加载更多数据
     */
    fun loadMore() {
        LogerUtils.e("加载更多？")
        (requireView().findViewById<RecyclerView>(R.id.rc_forum).adapter as ForumListAdapter).startLoadMore()
        viewModel.currentPage++
        viewModel.getForumDatas()
    }
}
