/*
 * Lists forum posts through a ForumListFragment in the container. It adds a filter drawer, a
 * search round trip, and a full-screen picture viewer with download, orient, score and mark-down
 * actions. Drawer choices are copied from the top and bottom LabItem lists into
 * fragmentViewModel's isScore and blockId, and then needRefresh is posted. In turn,
 * fragmentViewModel posts detail, video, picture and score events that this activity observes. The
 * viewer's PagerAdapter stores each picture id as its page title, and currentPictureId reads it
 * back to key scoreMap, the score dialog and the score request. Scoring runs getIsScored, then an
 * optional re-score prompt, then showScoreDialog, doScore and finally getScoreList.
 */
package com.renrador.luoyiwangluo.activities.forum

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.gson.GsonBuilder
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.activities.forum.fragment.ForumFramentListViewModel
import com.renrador.luoyiwangluo.activities.forum.fragment.ForumListFragment
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1921
import com.renrador.luoyiwangluo.dataBeans.Entity3201
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheImage
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheImage_
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheSource
import com.renrador.luoyiwangluo.databinding.ActivityForumListBinding
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.GradeAdapter
import com.renrador.luoyiwangluo.tools.adapter.GradeAdapterBean
import com.renrador.luoyiwangluo.tools.adapter.PagerAdapter
import com.renrador.luoyiwangluo.tools.popup.OnImageExit
import com.renrador.luoyiwangluo.tools.popup.PhotoViewFragments
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.OnAction
import com.renrador.mvvm.tools.StatusBarFormat
import com.renrador.selfview.LabItem
import com.renrador.selfview.LinnerIndicator
import com.renrador.selfview.ScoreImageView
import com.renrador.selfview.ScoreLayoutType
import com.tencent.qcloud.tim.uikit.utils.NetWorkUtils
import java.util.UUID

import kotlinx.android.synthetic.main.activity_forum_list.*

/**
 * 学习圈列表：按排序和板块筛选、搜索、发帖，查看帖子图片（下载、评分、批注）
 */
class ForumListActivity : BaseActivity() {
    private lateinit var dataBinding: ActivityForumListBinding
    private lateinit var viewModel: ForumListViewModel
    private lateinit var fragmentViewModel: ForumFramentListViewModel
    // The score chosen in the open dialog. It is a decimal string from the number pager or a
    // single character from the letter pager, and null when nothing is chosen or the mode was
    // switched.
    private var recordScore: String? = null
    // Request code for the search screen; onActivityResult acts only on results that carry it.
    private val searchRequest = 1288

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_forum_list)
    }

    override fun initView() {
        // An empty or missing title keeps the ViewModel's own title.
        intent.extras?.getString("title")?.let {
            if (!TextUtils.isEmpty(it)) viewModel.title.postValue(it)
        }
        if (AppHolder.currentUser?.ifForumAdmin == 1) {
            viewModel.showManager.postValue(DataBinding.Visible.Visible)
        }
        // Adds the list fragment with isP false, replacing any fragment already in the container.
        supportFragmentManager.beginTransaction().replace(R.id.container, ForumListFragment().apply {
            arguments = Bundle().apply {
                putBoolean("isP", false)
            }
        }).commit()
        // 排序：全部2，最热1，最新0，优秀3
        viewModel.topArray.clear()
        viewModel.topArray.add(LabItem(2, "全部"))
        viewModel.topArray.add(LabItem(1, "最热"))
        viewModel.topArray.add(LabItem(0, "最新"))
        viewModel.topArray.add(LabItem(3, "优秀"))
        // Starts on the first entry, so the drawer shows the item with data value 2 until the user
        // picks another.
        require_score.setValue(viewModel.topArray)
        require_score.selected = 0
        txv_score.movementMethod = ScrollingMovementMethod.getInstance()
        // Requests the section list; listTypeGet rebuilds the lower label row when it arrives.
        viewModel.getForumType()
    }

    override fun initViewModel() {
        viewModel = getViewModel(ForumListViewModel::class.java)
        fragmentViewModel = getViewModel(ForumFramentListViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = ListAction()

        viewModel.listTypeGet.observe(this, Observer { list ->
            viewModel.bottomArray.clear()
            // 全部板块的 blockId 为空
            viewModel.bottomArray.add(LabItem("", "全部"))
            // Section ids are stored as strings so that ensure can read every entry's data as a
            // String, the first one included.
            list?.forEach { viewModel.bottomArray.add(LabItem(it.blockId.toString(), it.blockName)) }
            labs.setValue(viewModel.bottomArray)
            // Each reload resets the selection to the first entry.
            labs.selected = 0
        })
        fragmentViewModel.needGoDetail.observe(this, Observer {
            // Opens the detail page with the post id posted by the list.
            viewModel.changeActivity(ACTIVITIES.ForumDetail.activity, Bundle().apply { putLong("postId", it) }, false)
        })
        fragmentViewModel.needDisplayVideo.observe(this, Observer {
            viewModel.changeActivity(ACTIVITIES.ForumVideo.activity, it)
        })
        fragmentViewModel.showImages.observe(this, Observer {
            showImages(it)
        })
        fragmentViewModel.scoreGet.observe(this, Observer {
            // Scores merge into scoreMap, keyed by picture id. The label shows the current page's
            // score, or stays empty when that picture has no score or no page is open.
            viewModel.scoreMap.putAll(it)
            viewModel.scoreText.postValue(currentPictureId()?.let { id -> viewModel.scoreMap[id] } ?: "")
        })
        fragmentViewModel.isScored.observe(this, Observer {
            // Captured so the prompt's callback passes the same flag. True means the picture was
            // already scored, and doScore then gets 1 as its last argument.
            val isNeedChange = it
            if (it) {
                viewModel.showDialog(
                    DialogType.TWO, "修改评分", "您已为当前作品评分\n是否重新评分？",
                    object : OnAction {
                        override fun onAction(type: Int) {
                            // Only action type 1 opens the score dialog; any other type does
                            // nothing here.
                            if (type == 1) showScoreDialog(isNeedChange)
                        }
                    }, false, false, "重新评分"
                )
            } else {
                showScoreDialog(isNeedChange)
            }
        })
        fragmentViewModel.submitScore.observe(this, Observer {
            // After a successful submit, the post's scores are fetched again, which refreshes
            // scoreMap and the label through scoreGet.
            if (it) fragmentViewModel.getScoreList(viewModel.data?.id ?: Long.MAX_VALUE)
        })
    }

    /**
     * 显示帖子图片
     */
    private fun showImages(bundle: Bundle) {
        // position, size and location come from the bundle; missing arrays are passed on to each
        // page as null.
        val position = bundle.getInt("position", 0)
        val size = bundle.getIntArray("size")
        val location = bundle.getIntArray("location")
        // A missing data string is parsed as "{}", which gives a post with no pictures. The viewer
        // then opens empty and no page check runs.
        viewModel.data = GsonBuilder().create().fromJson(bundle.getString("data") ?: "{}", Entity3201.ForumData::class.java)
        val pictures = ArrayList<Entity3201.ForumData.Content.PictureBean>()
        // A new adapter is built on every call, so pages from the previous post are not kept.
        val adapter = PagerAdapter(supportFragmentManager)
        viewModel.data?.content?.picture?.forEach { picture ->
            adapter.data.add(PhotoViewFragments().apply {
                arguments = Bundle().apply {
                    putString("url", picture.photoUrl)
                    putIntArray("location", location)
                    putIntArray("size", size)
                }
                // A page's onExit hides the whole viewer overlay.
                onExitListener = object : OnImageExit {
                    override fun onExit() {
                        viewModel.showImages.postValue(DataBinding.Visible.Gone)
                    }
                }
            })
            // 标题即图片 id
            adapter.titles.add(picture.id.toString())
            pictures.add(picture)
        }
        vp_img.adapter = adapter
        viewModel.showImages.postValue(DataBinding.Visible.Visible)
        // Removes the listeners from an earlier opening, each of which holds that opening's
        // pictures list.
        vp_img.clearOnPageChangeListeners()
        vp_img.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                if (pictures.isNotEmpty()) checkIsDownloaded(position, pictures)
            }
        })
        // Notifying before setting currentItem lets the pager know the page count it is asked to
        // move within.
        adapter.notifyDataSetChanged()
        vp_img.currentItem = position
        // Called directly because setting the item the pager already shows, such as 0, does not
        // fire onPageSelected.
        if (pictures.isNotEmpty()) checkIsDownloaded(position, pictures)
        // 作业帖且老师可评分
        if (viewModel.data?.isScore == 1 && AppHolder.currentUser?.roleType == 2) {
            viewModel.showScore.postValue(DataBinding.Visible.Visible)
        } else {
            viewModel.showScore.postValue(DataBinding.Visible.Gone)
        }
        // Scores are requested on every opening, for the parsed post's id.
        fragmentViewModel.getScoreList(viewModel.data?.id ?: Long.MAX_VALUE)
    }

    // Reads the current page's title back as a picture id. Titles ["101", "102"] on page 1 give
    // 102; a missing adapter, an out-of-range page or a non-numeric title gives null.
    private fun currentPictureId(): Long? =
        (vp_img.adapter as? PagerAdapter)?.titles?.getOrNull(vp_img.currentItem)?.toLongOrNull()

    private fun checkIsDownloaded(position: Int, data: ArrayList<Entity3201.ForumData.Content.PictureBean>) {
        // Ignores positions outside the picture list, such as a page index left over from an
        // earlier opening.
        if (position !in data.indices) return
        viewModel.currentImage = data[position]
        // Save and orient start visible, and are hidden below when the picture is cached or was
        // already oriented.
        viewModel.showSave.postValue(DataBinding.Visible.Visible)
        viewModel.showOrient.postValue(DataBinding.Visible.Visible)
        viewModel.scoreText.postValue(currentPictureId()?.let { viewModel.scoreMap[it] } ?: "")
        // Looks for a cache record that matches both the photo URL and the current user, so
        // another account's download does not count. Missing values query with an empty URL or
        // Long.MAX_VALUE.
        val find = CacheImage.box.query().equal(
            CacheImage_.url, viewModel.currentImage?.photoUrl ?: ""
        ).and().equal(
            CacheImage_.userId, AppHolder.currentUser?.userId ?: Long.MAX_VALUE
        ).build().find()
        if (!find.isNullOrEmpty()) {
            viewModel.showSave.postValue(DataBinding.Visible.Gone)
            viewModel.showOrient.postValue(DataBinding.Visible.Gone)
        } else if (viewModel.orientMap[position] == true) {
            // orientMap is keyed by page position, so an uncached picture that was oriented once
            // keeps its orient button hidden when revisited.
            viewModel.showOrient.postValue(DataBinding.Visible.Gone)
        }
    }

    private fun startDownload(picture: Entity3201.ForumData.Content.PictureBean) {
        // The item uses the photo URL as both resource and cover. Its name is a fixed prefix plus
        // a 32-character UUID with the dashes removed, so each download gets a distinct name.
        val item = Entity1921.AppResourceListItem().apply {
            resourceUrl = picture.photoUrl ?: ""
            coverUrl = picture.photoUrl ?: ""
            name = "论坛_${UUID.randomUUID().toString().replace("-", "")}"
            type = 1
            pageNo = 1
            collection = 1
            id = picture.id
        }
        LywlApplication.instance.downloadService?.addDownload(CacheSource.initCacheSource(2, item), true)
        // Both buttons are hidden as soon as the download is queued, not when it finishes.
        viewModel.showSave.postValue(DataBinding.Visible.Gone)
        viewModel.showOrient.postValue(DataBinding.Visible.Gone)
    }

    /**
     * 评分：数字（100以内）或等级（字母）
     */
    private fun showScoreDialog(isNeedChange: Boolean) {
        // Each dialog starts in number mode; performClick on gradeNumber at the end applies that
        // mode to the views.
        var scoreType = ScoreLayoutType.NUMBER
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_grade, null, false)
        val dialog = AlertDialog.Builder(context).setView(dialogView).create()
        val indicator = dialogView.findViewById<LinnerIndicator>(R.id.grade_indicator)
        val gradeContainerChar = dialogView.findViewById<ViewPager>(R.id.grade_container_char)
        gradeContainerChar.adapter = GradeAdapter(context, object : ScoreImageView.OnScoreClicked {
            override fun onScoreClicked(score: Int) {
                // Letter scores arrive above 100 and are stored as the character whose code is the
                // score minus 100: 165 gives code 65, stored as "A".
                if (score > 100) recordScore = (score - 100).toChar().toString()
            }

            override fun onScoreRemoved() {
                recordScore = null
            }
        })
        val gradeContainerNumber = dialogView.findViewById<ViewPager>(R.id.grade_container_number)
        gradeContainerNumber.adapter = GradeAdapter(context, object : ScoreImageView.OnScoreClicked {
            override fun onScoreClicked(score: Int) {
                // Number scores up to 100 are kept as decimal text, so 85 is stored as "85".
                if (score <= 100) recordScore = score.toString()
            }

            override fun onScoreRemoved() {
                recordScore = null
            }
        })
        gradeContainerNumber.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // The indicator follows the number pages only while it is visible, which is only
                // in number mode.
                if (indicator.visibility == View.VISIBLE) indicator.selected = position
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        (gradeContainerNumber.adapter as GradeAdapter).dataList.apply {
            clear()
            // Five number pages match the indicator count of 5, while the letter pager gets a
            // single bean with value 5.
            for (i in 0..4) add(GradeAdapterBean(i))
        }
        (gradeContainerNumber.adapter as GradeAdapter).notifyDataSetChanged()
        indicator.count = 5
        // Width is set in pixels through the layout params.
        indicator.layoutParams.width = 200
        indicator.default = ContextCompat.getColor(context, R.color.text_color_gray)
        indicator.fill = ContextCompat.getColor(context, R.color.colorPrimary)
        (gradeContainerChar.adapter as GradeAdapter).dataList.apply {
            clear()
            add(GradeAdapterBean(5))
        }
        (gradeContainerChar.adapter as GradeAdapter).notifyDataSetChanged()
        val gradeNumber = dialogView.findViewById<AppCompatTextView>(R.id.grade_number)
        val gradeLevel = dialogView.findViewById<AppCompatTextView>(R.id.grade_level)
        gradeNumber.setOnClickListener {
            // Switching mode clears recordScore, so a choice made in the other mode is not
            // submitted.
            recordScore = null
            scoreType = ScoreLayoutType.NUMBER
            indicator.visibility = View.VISIBLE
            gradeContainerNumber.visibility = View.VISIBLE
            gradeContainerChar.visibility = View.GONE
            gradeNumber.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            gradeLevel.setTextColor(ContextCompat.getColor(context, R.color.text_color_gray))
        }
        gradeLevel.setOnClickListener {
            recordScore = null
            scoreType = ScoreLayoutType.CHAR
            indicator.visibility = View.INVISIBLE
            gradeContainerChar.visibility = View.VISIBLE
            gradeContainerNumber.visibility = View.GONE
            gradeNumber.setTextColor(ContextCompat.getColor(context, R.color.text_color_gray))
            gradeLevel.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        }
        dialogView.findViewById<AppCompatTextView>(R.id.dialog_ensure).setOnClickListener {
            val score = recordScore
            val pictureId = currentPictureId()
            // Both a chosen score and a readable picture id are required; otherwise a toast is
            // shown and the dialog stays open.
            if (score != null && pictureId != null) {
                dialog.dismiss()
                // Number mode sends type 1 and letter mode sends type 2. The last argument is 1
                // for a re-score and 0 for a first score.
                fragmentViewModel.doScore(score, pictureId, when (scoreType) {
                    ScoreLayoutType.NUMBER -> 1
                    ScoreLayoutType.CHAR -> 2
                }, if (isNeedChange) 1 else 0)
            } else {
                viewModel.showToast("请选择评分！！")
            }
        }
        dialogView.findViewById<AppCompatTextView>(R.id.dialog_cancel).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
        // Clicked after show so the dialog opens in number mode and any recordScore left from an
        // earlier dialog is cleared.
        gradeNumber.performClick()
    }

    /**
     * 筛选抽屉所在的一侧（抽屉为 DrawerLayout 的最后一个子 View）
     */
    private fun drawerGravity(): Int {
        // A last child with no gravity set, which reads as 0, is treated as GravityCompat.END.
        val gravity = (drawer_layout.getChildAt(drawer_layout.childCount - 1).layoutParams as DrawerLayout.LayoutParams).gravity
        return if (gravity == 0) GravityCompat.END else gravity
    }

    override fun onBackPressed() {
        // Back first closes an open drawer, then hides an open picture viewer, and only then
        // leaves the screen.
        when {
            drawer_layout.isDrawerOpen(drawerGravity()) -> drawer_layout.closeDrawer(drawerGravity())
            viewModel.showImages.value == DataBinding.Visible.Visible -> viewModel.showImages.postValue(DataBinding.Visible.Gone)
            else -> super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == searchRequest && resultCode == Activity.RESULT_OK) {
            // A result without a key searches for "", which clears the search.
            search(data?.extras?.getString("key") ?: "")
        }
    }

    private fun search(key: String) {
        // An empty key hides the clear button and sets searchText to null; the list is refreshed
        // in either case.
        viewModel.searchText.postValue(if (TextUtils.isEmpty(key)) null else key)
        viewModel.showClear.postValue(if (TextUtils.isEmpty(key)) DataBinding.Visible.Gone else DataBinding.Visible.Visible)
        fragmentViewModel.searchKey.postValue(key)
        fragmentViewModel.needRefresh.postValue(true)
    }

    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }

    inner class ListAction {
        fun onEvent(v: View) {
            when (v) {
                back -> onBackPressed()
                select -> drawer_layout.openDrawer(drawerGravity())
                search -> viewModel.changeActivity(ACTIVITIES.ForumSearch.activity, Bundle().apply {
                    putString("searchType", "搜索帖子")
                }, false, searchRequest)
                img_clear -> search("")
                send -> viewModel.changeActivity(ACTIVITIES.ForumSend.activity)
                manager -> viewModel.changeActivity(ACTIVITIES.ForumManager.activity)
                ensure -> {
                    // Reads the data values of the chosen entries. An out-of-range index or a
                    // value of another type falls back to 2 for the sort and "" for the section.
                    fragmentViewModel.isScore = viewModel.topArray.getOrNull(require_score.selected)?.data as? Int ?: 2
                    fragmentViewModel.blockId = viewModel.bottomArray.getOrNull(labs.selected)?.data as? String ?: ""
                    fragmentViewModel.needRefresh.postValue(true)
                    drawer_layout.closeDrawer(drawerGravity())
                }
                cancel -> drawer_layout.closeDrawer(drawerGravity())
                download -> viewModel.currentImage?.let {
                    // Downloads at once when the network type string equals "Wi-Fi". On any other
                    // type it asks first, and downloads only on action type 1.
                    if (NetWorkUtils.getCurrentNetworkType(context) == "Wi-Fi") {
                        startDownload(it)
                    } else {
                        viewModel.showDialog(
                            DialogType.TWO, "网络状态", "当前未连接Wi-Fi\n是否加入缓存列表并缓存？",
                            object : OnAction {
                                override fun onAction(type: Int) {
                                    if (type == 1) startDownload(it)
                                }
                            }, false, false, "下载"
                        )
                    }
                }
                image_voir_orient -> {
                    val position = vp_img.currentItem
                    ((vp_img.adapter as? PagerAdapter)?.data?.getOrNull(position) as? PhotoViewFragments)?.let {
                        viewModel.showOrient.postValue(DataBinding.Visible.Gone)
                        // Remembered so that checkIsDownloaded keeps this page's orient button
                        // hidden when the user returns to it.
                        viewModel.orientMap[position] = true
                        it.showOrient()
                    }
                }
                // Nothing happens while no picture id can be read.
                score -> currentPictureId()?.let { fragmentViewModel.getIsScored(it) }
                mark_down -> {
                    val url = ((vp_img.adapter as? PagerAdapter)?.data?.getOrNull(vp_img.currentItem) as? PhotoViewFragments)
                        ?.arguments?.getString("url")
                    // Opens WHITEBORAD with the current page's image URL, but only when a URL can
                    // be read.
                    if (url != null) {
                        viewModel.changeActivity(ACTIVITIES.WHITEBORAD.activity, Bundle().apply {
                            putString("url", url)
                        }, false, 1777)
                    }
                }
            }
        }
    }
}
