/*
 * Shows a forum list fragment in personal mode and reacts to events from its view model. Those
 * events open video or detail screens, expand a post's pictures into a full-screen pager and run a
 * rating flow. Opening images parses the post JSON into viewModel.data and builds one
 * PhotoViewFragments page per picture, with that picture's id as the page title. checkIsDownloaded
 * then updates the save and orient buttons from the image cache. Page titles double as keys:
 * scoreMap, getIsScored and doScore all take the current title parsed as a Long. Rating runs from
 * the score button through getIsScored, an optional confirm dialog and showScoreDialog to doScore;
 * a successful submit re-fetches the score list.
 */
package com.renrador.luoyiwangluo.activities.personnalFromList

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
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
import com.renrador.luoyiwangluo.databinding.ActivityPersonnalForumListBinding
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
import com.renrador.selfview.LinnerIndicator
import com.renrador.selfview.ScoreImageView
import com.renrador.selfview.ScoreLayoutType
import com.renrador.selfview.fixedPager.FixedPager
import com.tencent.qcloud.tim.uikit.utils.NetWorkUtils
import java.util.UUID

class PersonnalForumListActivity: BaseActivity() {
    /**
     * Assigned in setDataBinding; initViewModel writes into it, so the layout must be set before
     * initViewModel runs.
     */
    private lateinit var dataBinding: ActivityPersonnalForumListBinding
    private lateinit var viewModel: PersonnalForumListViewModel
    /**
     * Events from the list fragment (image taps, video, detail, score results) are all observed
     * through this instance.
     */
    private lateinit var fragementViewmodel: ForumFramentListViewModel
    /**
     * The choice pending in the score dialog: digits in number mode, one letter in level mode,
     * null when nothing is chosen. Null blocks submission, and both mode buttons reset it to null.
     */
    var recordScore: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_personnal_forum_list)
    }

    override fun initView() {
        // The "isP" flag is set to true on the fragment before it is attached to the container.
        supportFragmentManager.beginTransaction().replace(R.id.container, ForumListFragment().apply {
            arguments = Bundle().apply {
                putBoolean("isP",true)
            }
        }).commit()
    }

    override fun initViewModel() {
        viewModel = getViewModel(PersonnalForumListViewModel::class.java)
        fragementViewmodel = getViewModel(ForumFramentListViewModel::class.java)
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = ForumEvent()

        fragementViewmodel.needDisplayVideo.observe(this, Observer {
            viewModel.changeActivity(ACTIVITIES.ForumVideo.activity, it)
        })

        fragementViewmodel.showImages.observe(this, Observer {
            val position = it.getInt("position", 0)
            // A missing "data" entry falls back to an empty JSON object, which yields a ForumData
            // with no content and so a pager with no pages.
            val jsonData = it.getString("data") ?: "{}"
            val size = it.getIntArray("size")
            val location = it.getIntArray("location")
            viewModel.data = GsonBuilder().create().fromJson(
                jsonData,
                Entity3201.ForumData::class.java
            )

            // Holds the pictures in page order, so a pager position indexes straight into it in
            // checkIsDownloaded.
            val needDisplay = arrayListOf<Entity3201.ForumData.Content.PictureBean>()

            val vpImg = findViewById<FixedPager>(R.id.vp_img)
            // A fresh adapter is built each time a post is opened, replacing the pages of the
            // previous post.
            val adapter = PagerAdapter(supportFragmentManager)
                viewModel.data?.let { data ->
                    data.content?.let { content ->
                        content.picture?.let { list ->
                            list.forEach {
                                adapter.getData().add(
                                    PhotoViewFragments().apply {
                                        arguments = Bundle().apply {
                                            // Each page gets its own url plus the same location
                                            // and size arrays from the event bundle.
                                            putString("url", it.photoUrl)
                                            putIntArray("location", location)
                                            putIntArray("size", size)
                                        }
                                        // Closing any page hides the whole image overlay.
                                        onExitListener = object : OnImageExit {
                                            override fun onExit() {
                                                viewModel.showImages.postValue(DataBinding.Visible.Gone)
                                            }
                                        }
                                    }
                                )
                                // The title is the picture id as text; later code parses it back
                                // with toLong to key scores and rating calls.
                                adapter.getTitles().add(it.id.toString())
                            }
                            needDisplay.addAll(list)
                        }
                    }
                }

            vpImg.adapter = adapter
            viewModel.showImages.postValue(DataBinding.Visible.Visible)

            // This observer runs once per opened post, so old listeners, which capture the
            // previous needDisplay list, are dropped before a new one is added.
            findViewById<FixedPager>(R.id.vp_img).clearOnPageChangeListeners()

            findViewById<FixedPager>(R.id.vp_img).addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    if (needDisplay.isNotEmpty()) {
                        checkIsDownloaded(position, needDisplay)
                    }
                }
            })
            findViewById<FixedPager>(R.id.vp_img).adapter?.notifyDataSetChanged()
            // When the target position equals the current item, onPageSelected may not fire, so
            // the explicit call below refreshes the buttons for the first page shown.
            findViewById<FixedPager>(R.id.vp_img).currentItem = position

            if (needDisplay.isNotEmpty()) {
                checkIsDownloaded(position, needDisplay)
            }

            findViewById<AppCompatEditText>(R.id.txv_score).movementMethod = ScrollingMovementMethod.getInstance()

            // The score button shows only when the post reports isScore() == 1 and the current
            // user's roleType is 2; otherwise it is hidden.
            if (viewModel.data?.isScore() ==1 && AppHolder.currentUser?.roleType == 2) {
                viewModel.showScore.postValue(DataBinding.Visible.Visible)
            } else {
                viewModel.showScore.postValue(DataBinding.Visible.Gone)
            }

            // Loads scores for the opened post, passing Long.MAX_VALUE when the post has no id.
            fragementViewmodel.getScoreList(viewModel.data?.id?:Long.MAX_VALUE)
        })

        fragementViewmodel.scoreGet.observe(this, Observer {
            // putAll merges, so entries from earlier posts stay in the map alongside the new ones.
            viewModel.scoreMap.putAll(it)
            // The pager titles hold each picture's id as text, so the current page's title is the
            // key into scoreMap; nothing is posted if the pager has no pages yet.
            (findViewById<FixedPager>(R.id.vp_img).adapter as PagerAdapter).getTitles().getOrNull(findViewById<FixedPager>(R.id.vp_img).currentItem)?.let { title ->
                viewModel.scoreText.postValue(viewModel.scoreMap[title.toLong()])
            }
        })

        fragementViewmodel.needGoDetail.observe(this, Observer {
            viewModel.changeActivity(ACTIVITIES.ForumDetail.activity,Bundle().apply { putLong("postId", it) }, false)
        })

        // The Boolean says whether the current picture already has a score. It is passed on as
        // isNeedChange so doScore sends 1 for a re-score and 0 for a first score.
        fragementViewmodel.isScored().observe(this, Observer {
            val isNeedChange = it
            if (it) {
                viewModel.showDialog(
                    DialogType.TWO, "修改评分", "您已为当前作品评分\n是否重新评分？",
                    object: OnAction {
                        override fun onAction(type: Int) {
                            // Only action type 1, the confirm button labelled by the last
                            // argument, opens the rating dialog.
                            if (type == 1) {
                                showScoreDialog(isNeedChange)
                            }
                        }
                    }, false, false, "重新评分"
                )
            } else {
                showScoreDialog(isNeedChange)
            }
        })

        fragementViewmodel.submitScore.observe(this, Observer {
            if (it) {
                // Re-fetching after a successful submit makes scoreGet fire again, so the score
                // text shows the new value.
                fragementViewmodel.getScoreList(viewModel.data?.id?:Long.MAX_VALUE)
            }
        })

    }

    /**
     * Marks the picture at position as current and shows both buttons, then hides them again where
     * needed. Example: a picture already in the cache for this user hides save and orient. One not
     * cached but whose orient was already shown at this position hides only orient.
     */
    fun checkIsDownloaded(position: Int, data: ArrayList<Entity3201.ForumData.Content.PictureBean>) {
        viewModel.currentImage = data[position]
        viewModel.showSave.postValue(DataBinding.Visible.Visible)
        viewModel.showOrient.postValue(DataBinding.Visible.Visible)

        // The score text is looked up from the pager's current item title, not from the position
        // argument.
        viewModel.scoreText.postValue(
            viewModel.scoreMap[(findViewById<FixedPager>(R.id.vp_img).adapter as PagerAdapter).getTitles()[findViewById<FixedPager>(R.id.vp_img).currentItem].toLong()]
        )

        // Cache lookup matches both the picture url and the current user's id, with Long.MAX_VALUE
        // used when no user is logged in.
        val find =
            CacheImage.box.query().equal(
                CacheImage_.url, viewModel.currentImage?.photoUrl ?: ""
            ).and().equal(
                CacheImage_.userId, AppHolder.currentUser?.userId ?: Long.MAX_VALUE
            ).build().find()
        val isDownloaded = !(find.isNullOrEmpty())
        if (isDownloaded) {
            viewModel.showSave.postValue(DataBinding.Visible.Gone)
            viewModel.showOrient.postValue(DataBinding.Visible.Gone)
        } else {
            // orientMap entries are written by the image_voir_orient click in ForumEvent.
            if (viewModel.orientMap.get(position) == true) {
                viewModel.showOrient.postValue(DataBinding.Visible.Gone)
            }
        }
    }

    /**
     * Builds and shows the rating dialog. Two pagers, level and number, share recordScore, and
     * scoreType tracks which one is visible so doScore gets type 1 for a number and 2 for a level.
     */
    fun showScoreDialog(isNeedChange: Boolean) {
        var scoreType = ScoreLayoutType.NUMBER
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_grade, null, false)
        val dialog = AlertDialog.Builder(context).setView(dialogView).create()

        //等级评分
        val gradeContainerChar = dialogView.findViewById<ViewPager>(R.id.grade_container_char)
        gradeContainerChar.adapter = GradeAdapter(context, object : ScoreImageView.OnScoreClicked {
            override fun onScoreClicked(score: Int) {
                // Only values above 100 count here; they are shifted down and turned into a
                // character, so 165 becomes 'A'.
                if (score > 100) {
                    recordScore = (score - 100).toChar().toString()
                }
            }

            override fun onScoreRemoved() {

                recordScore = null
            }
        })
        //数字评分
        val gradeContainerNumber = dialogView.findViewById<ViewPager>(R.id.grade_container_number)
        gradeContainerNumber.adapter = GradeAdapter(context, object : ScoreImageView.OnScoreClicked {
            override fun onScoreClicked(score: Int) {
                // Only values of 100 or less count in number mode, so a level value can never be
                // recorded as a number.
                if (score <= 100) {//数字评分
                    recordScore = (score).toString()
                }
            }
            override fun onScoreRemoved() {
                recordScore = null
            }
        })
        dialogView.findViewById<ViewPager>(R.id.grade_container_number)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    // The indicator follows page changes only in number mode; level mode makes it
                    // INVISIBLE.
                    if (dialogView.findViewById<LinnerIndicator>(R.id.grade_indicator).visibility == View.VISIBLE) {
                        dialogView.findViewById<LinnerIndicator>(R.id.grade_indicator)
                            .setSelected(position)
                    }
                }
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }
                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        //等级评分和数字评分图标
        val bean0 = GradeAdapterBean(0)
        // Five number pages, matched by the indicator count of 5 below; the level pager gets a
        // single page built from GradeAdapterBean(5).
        val bean1 = GradeAdapterBean(1)
        val bean2 = GradeAdapterBean(2)
        val bean3 = GradeAdapterBean(3)
        val bean4 = GradeAdapterBean(4)


        (gradeContainerNumber.adapter as GradeAdapter).dataList.clear()
        (gradeContainerNumber.adapter as GradeAdapter).dataList.add(bean0)
        (gradeContainerNumber.adapter as GradeAdapter).dataList.add(bean1)
        (gradeContainerNumber.adapter as GradeAdapter).dataList.add(bean2)
        (gradeContainerNumber.adapter as GradeAdapter).dataList.add(bean3)
        (gradeContainerNumber.adapter as GradeAdapter).dataList.add(bean4)
        (gradeContainerNumber.adapter as GradeAdapter).notifyDataSetChanged()
        dialogView.findViewById<LinnerIndicator>(R.id.grade_indicator).count = 5
        dialogView.findViewById<LinnerIndicator>(R.id.grade_indicator).layoutParams.width = 200
        dialogView.findViewById<LinnerIndicator>(R.id.grade_indicator)
            .setDefault(
                ContextCompat.getColor(
                    context, R.color.text_color_gray
                )
            )
        dialogView.findViewById<LinnerIndicator>(R.id.grade_indicator)
            .setFill(
                ContextCompat.getColor(
                    context, R.color.colorPrimary
                )
            )

        (gradeContainerChar.adapter as GradeAdapter).dataList.apply {
            clear()
            add(GradeAdapterBean(5))
        }
        (gradeContainerChar.adapter as GradeAdapter).notifyDataSetChanged()
        //数字按钮切换功能
        dialogView.findViewById<AppCompatTextView>(R.id.grade_number).setOnClickListener {
            // Clearing the choice keeps a letter picked in level mode from being sent as a number
            // score.
            recordScore = null
            dialogView.findViewById<LinnerIndicator>(R.id.grade_indicator).visibility = View.VISIBLE
            gradeContainerNumber.visibility = View.VISIBLE
            gradeContainerChar.visibility = View.GONE

            scoreType = ScoreLayoutType.NUMBER

            dialogView.findViewById<AppCompatTextView>(R.id.grade_number).setTextColor(
                ContextCompat.getColor(context, R.color.colorPrimary)
            )
            dialogView.findViewById<AppCompatTextView>(R.id.grade_level).setTextColor(
                ContextCompat.getColor(context, R.color.text_color_gray)
            )
        }
        //等级切换功能
        dialogView.findViewById<AppCompatTextView>(R.id.grade_level).setOnClickListener {
            // Clearing the choice keeps a number picked in number mode from being sent as a level
            // score.
            recordScore = null
            scoreType = ScoreLayoutType.CHAR
            dialogView.findViewById<LinnerIndicator>(R.id.grade_indicator).visibility = View.INVISIBLE
            gradeContainerChar.visibility = View.VISIBLE
            gradeContainerNumber.visibility = View.GONE

            dialogView.findViewById<AppCompatTextView>(R.id.grade_number).setTextColor(
                ContextCompat.getColor(context, R.color.text_color_gray)
            )
            dialogView.findViewById<AppCompatTextView>(R.id.grade_level).setTextColor(
                ContextCompat.getColor(context, R.color.colorPrimary)
            )
        }

        dialogView.findViewById<AppCompatTextView>(R.id.dialog_ensure).setOnClickListener {
            // Submission requires a choice. The picture id comes from the current page title of
            // the image pager behind the dialog.
            if (recordScore != null) {
                dialog.dismiss()
                // 去提交
                fragementViewmodel.doScore(recordScore!!, (findViewById<FixedPager>(R.id.vp_img).adapter as PagerAdapter).getTitles()[findViewById<FixedPager>(R.id.vp_img).currentItem].toLong(), when (scoreType) {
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
        // Clicking the number tab after show puts the dialog in number mode with no score chosen
        // and the tab colours set, whatever recordScore held before.
        dialogView.findViewById<AppCompatTextView>(R.id.grade_number).performClick()
    }

    /**
     * Bound to the layout as its click handler; the clicked view is matched by identity against
     * views looked up by id.
     */
    inner class ForumEvent {
        fun onEvent(v: View) {
            when(v) {
                findViewById<AppCompatImageView>(R.id.back) -> onBackPressed()
                findViewById<AppCompatTextView>(R.id.mark_down) -> {
                    // Opens the whiteboard screen with the url held by the current page's
                    // PhotoViewFragments, passing false and the request code 1777.
                    viewModel.changeActivity(
                        ACTIVITIES.WHITEBORAD.activity,
                        Bundle().apply {
                            putString(
                                "url",
                                (findViewById<FixedPager>(R.id.vp_img).adapter as PagerAdapter).getData()[findViewById<FixedPager>(R.id.vp_img).currentItem].run {
                                    (this as PhotoViewFragments).url
                                }
                            )
                        }, false, 1777
                    )
                }
                findViewById<AppCompatTextView>(R.id.score) -> {
                    // Asks whether the current picture is already scored; the answer arrives
                    // through the isScored observer in initViewModel.
                    fragementViewmodel.getIsScored((findViewById<FixedPager>(R.id.vp_img).adapter as PagerAdapter).getTitles()[findViewById<FixedPager>(R.id.vp_img).currentItem].toLong())
                }
                findViewById<AppCompatTextView>(R.id.image_voir_orient) -> {
                    findViewById<FixedPager>(R.id.vp_img).let { pager ->
                        val position = pager.currentItem
                        (pager.adapter as PagerAdapter).getData()[position].run {
                            (this as PhotoViewFragments).let {
                                viewModel.showOrient.postValue(DataBinding.Visible.Gone)
                                // Recording the position keeps the orient button hidden when
                                // checkIsDownloaded runs again for this page.
                                viewModel.orientMap.put(position, true)
                                it.showOrient()
                            }
                        }
                    }
                }
                findViewById<AppCompatTextView>(R.id.download) -> {
                    viewModel.currentImage?.let {
                        // Downloads at once only when the network type string equals "Wi-Fi";
                        // otherwise the download waits for confirmation (action type 1) in a
                        // two-button dialog.
                        if (NetWorkUtils.getCurrentNetworkType(context) == "Wi-Fi") {
                            startDownload(it)
                        } else {
                            viewModel.showDialog(
                                DialogType.TWO, "网络状态", "当前未连接Wi-Fi\n是否加入缓存列表并缓存？",
                                object : OnAction {
                                    override fun onAction(type: Int) {
                                        if (type == 1) {
                                            startDownload(it)
                                        }
                                    }
                                }, false, false, "下载"
                            )
                        }
                    }
                }
            }
        }
    }

    fun startDownload(picture: Entity3201.ForumData.Content.PictureBean) {
        // Wraps the picture as a resource item whose resource and cover are both the photo url,
        // named with a fixed prefix and a 32-character dashless UUID.
        val item = Entity1921.AppResourceListItem().apply {
            resourceUrl = picture.photoUrl
            coverUrl = picture.photoUrl
            name = "论坛_${
                UUID.randomUUID().toString().replace("-", "")
            }"
            type = 1
            pageNo = 1
            collection = 1
            id = picture.id
        }
        val source = CacheSource.initCacheSource(2, item)
        // With no download service the call is skipped, yet the save and orient buttons below are
        // still hidden.
        LywlApplication.instance.downloadService?.addDownload(source, true)
        viewModel.showSave.postValue(DataBinding.Visible.Gone)
        viewModel.showOrient.postValue(DataBinding.Visible.Gone)
    }

    override fun setDataBinding(layoutResID: Int) {
        dataBinding = DataBindingUtil.setContentView(this, layoutResID)
        // Setting the lifecycle owner lets LiveData fields bound in the layout, such as the
        // visibility values posted above, update the views.
        dataBinding.lifecycleOwner = this
        setStatusBarFormat(StatusBarFormat.IMAGE)
    }
}
