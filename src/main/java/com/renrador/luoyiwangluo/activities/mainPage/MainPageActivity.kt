/*
 * Runs the app's main screen, where a bottom navigation bar, built from manifest metadata, swaps
 * lazily created fragments in one container, alongside an image pager for forum pictures. Each
 * pager page is identified by a picture id parsed from the pager adapter's titles, and that id
 * drives the score text, the grading dialog, whiteboard comments and the cache check.
 * MainPageViewModel holds screen state such as visibility flags, the score map and the current
 * image, while ForumFramentListViewModel does scoring, score loading and commenting and reports
 * back through LiveData observed here. initView reads viewModel, so initViewModel must have run
 * before it. App updates go through a bound DownloadService, while picture downloads use the
 * application's download service.
 */
package com.renrador.luoyiwangluo.activities.mainPage

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renrador.generalutils.LywlSpOperator
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.activities.forum.fragment.ForumFramentListViewModel
import com.renrador.luoyiwangluo.activities.mainPage.fragments.Fragments
import com.renrador.luoyiwangluo.activities.webView.WebViewReaderActivity
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1921
import com.renrador.luoyiwangluo.dataBeans.Entity3201
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheImage
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheImage_
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheSource
import com.renrador.luoyiwangluo.databinding.ActivityMainPageBinding
import com.renrador.luoyiwangluo.services.DownloadService
import com.renrador.luoyiwangluo.services.audio.AudioPlayerService
import com.renrador.luoyiwangluo.services.audio.common.AudioServiceConnection
import com.renrador.luoyiwangluo.tools.BaseActivity
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.PermissionUtils
import com.renrador.luoyiwangluo.tools.adapter.GradeAdapter
import com.renrador.luoyiwangluo.tools.adapter.GradeAdapterBean
import com.renrador.luoyiwangluo.tools.adapter.PagerAdapter
import com.renrador.luoyiwangluo.tools.adapter.PlusBubbleAdapter
import com.renrador.luoyiwangluo.tools.popup.PhotoViewFragments
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.OnAction
import com.renrador.mvvm.tools.StatusBarFormat
import com.renrador.selfview.LinnerIndicator
import com.renrador.selfview.ScoreImageView
import com.renrador.selfview.ScoreLayoutType
import com.renrador.selfview.fixedPager.FixedPager
import com.tencent.qcloud.tim.uikit.utils.NetWorkUtils
import com.tencent.smtt.sdk.QbSdk
import com.xujiaji.happybubble.Auto
import com.xujiaji.happybubble.BubbleDialog

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

import org.json.JSONException
import org.json.JSONObject

class MainPageActivity : BaseActivity() {

    lateinit var dataBinding: ActivityMainPageBinding
    /**
     * One fragment instance per Fragments key, filled on first use by transFragment and reused
     * afterwards, so a tab keeps its state when the user switches away and back.
     */
    val fragmentMap = ConcurrentHashMap<Fragments, Fragment>()
    lateinit var viewModel: MainPageViewModel
    lateinit var forumViewModel: ForumFramentListViewModel
    /**
     * Both this and forumViewModel come from the same getViewModel call with the same class, and
     * the observers below are split between the two references.
     */
    lateinit var fragementViewmodel: ForumFramentListViewModel


    /**
     * The fragment currently shown in the container, hidden by transFragment before the next one
     * is shown; it stays null until the first switch.
     */
    var currentFragment: Fragment? = null

    /**
     * Holds the grade picked in the score dialog: a number as text, a single character, or null
     * when nothing is selected; the dialog-ensure handler submits it only when it is non-null.
     */
    var recordScore: String? = ""

    /**
     * Set only once the service connection reports in, so it is null from bindService until
     * onServiceConnected runs.
     */
    private var apkDownload: DownloadService? = null

    private val connect = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {
        }

        override fun onServiceConnected(name: ComponentName?, service: IBinder) {
            // The binder is cast straight to DownloadService.DownloadBinder, so this connection
            // only works for the DownloadService bound in initView.
            apkDownload = (service as DownloadService.DownloadBinder).service
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBindingView(R.layout.activity_main_page)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the bindService call in initView, which is what registers this connection.
        unbindService(connect)
    }

    override fun initView() {
        // The bind is asynchronous, so apkDownload is only set later, in onServiceConnected; an
        // update accepted before then reaches apkDownload while it is still null.
        bindService(Intent(this, DownloadService::class.java), connect, Context.BIND_AUTO_CREATE)

        val gotText = LywlSpOperator.instance.getData(Boolean::class.java, "SP_TEXT", "SP_TEXT")
        // Both a missing value (null) and false show the agreement dialog, so it appears on every
        // start until something stores true under that key.
        if (gotText != true) {
            showTextDialog()
        }

        val apkUrl = LywlSpOperator.instance.getData(String::class.java, "APK", "APK_URL")
        // A non-empty stored update URL is the only trigger for the update prompt; the version
        // text is shown as stored, and prints as "null" in the message if it is absent.
        if (!TextUtils.isEmpty(apkUrl)) {
            val version = LywlSpOperator.instance.getData(String::class.java, "APK", "APK_VERSION")
            viewModel.showDialog(DialogType.TWO, "更新", "最新版本号为：$version，是否下载并更新？", object : OnAction {
                override fun onAction(type: Int) {
                    // Type 1 is the positive button; the download notification is built before the
                    // task is queued, and needDownloaded is posted even when apkDownload is still
                    // null and no task was added.
                    if (type == 1) {
                        LywlApplication.getInstance().notificationBuilder = LywlApplication.getInstance().initDownloadNotification("下载更新")
                        LywlApplication.getInstance().notification = LywlApplication.getInstance().notificationBuilder?.build()

                        apkDownload?.addDownloadTask(apkUrl ?: "")
                        appViewModel.needDownloaded.postValue(apkUrl)
                    }
                }

            }, false, false, "下载并安装", "取消")
        }

        // Main and Teach are always the first two tabs and Personal is always the last; only the
        // middle tabs depend on bottomType.
        findViewById<BottomNavigationView>(R.id.bottom_menu).menu.add(R.string.bottom_main).setIcon(R.mipmap.h)
        findViewById<BottomNavigationView>(R.id.bottom_menu).menu.add(R.string.bottom_teach).setIcon(R.mipmap.t)

        // Bundle.getInt returns 0 for a missing key, which falls into the else branch. For
        // example, bottomType 3 gives Main, Teach, Message, Personal, and 1 gives Main, Teach, a
        // blank item, Data, Personal.
        when (packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData.getInt("bottomType")) {
            4 -> {
                findViewById<BottomNavigationView>(R.id.bottom_menu).menu.add(R.string.bottom_message).setIcon(R.mipmap.chat)
                findViewById<BottomNavigationView>(R.id.bottom_menu).menu.add(R.string.bottom_data).setIcon(R.mipmap.d)
                viewModel.showAdd.postValue(DataBinding.Visible.Gone)
            }
            3 -> {
                findViewById<BottomNavigationView>(R.id.bottom_menu).menu.add(R.string.bottom_message).setIcon(R.mipmap.chat)
                viewModel.showAdd.postValue(DataBinding.Visible.Gone)
            }
            2 -> {
                findViewById<BottomNavigationView>(R.id.bottom_menu).menu.add(R.string.bottom_data).setIcon(R.mipmap.d)
                viewModel.showAdd.postValue(DataBinding.Visible.Gone)
            }
            1 -> {
                // This item has an empty title, so the title-based listener below matches no
                // branch and tapping it switches nothing; unlike the cases 2 to 4, this case
                // leaves showAdd untouched.
                findViewById<BottomNavigationView>(R.id.bottom_menu).menu.add("").setIcon(null)
                findViewById<BottomNavigationView>(R.id.bottom_menu).menu.add(R.string.bottom_data).setIcon(R.mipmap.d)

            }
            else -> {
            }
        }

        findViewById<BottomNavigationView>(R.id.bottom_menu).menu.add(R.string.bottom_personal).setIcon(R.mipmap.p)

        // Shows the Main tab's fragment at start-up, before any tab has been tapped.
        transFragment(Fragments.Main)

        findViewById<BottomNavigationView>(R.id.bottom_menu).setOnNavigationItemSelectedListener(object : BottomNavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                // Tabs are matched by their displayed title rather than by item id, because the
                // items are added without ids; returning true always marks the tapped item as
                // selected.
                val get = item.title.toString()
                when {
                    get == getString(R.string.bottom_main) -> transFragment(Fragments.Main)
                    get == getString(R.string.bottom_teach) -> transFragment(Fragments.Teach)
                    get == getString(R.string.bottom_message) -> transFragment(Fragments.Message)
                    get == getString(R.string.bottom_data) -> transFragment(Fragments.Data)
                    get == getString(R.string.bottom_personal) -> transFragment(Fragments.Personal)
                }
                return true
            }
        })

        findViewById<FixedPager>(R.id.vp_img).setAdapter(PagerAdapter(supportFragmentManager))


        findViewById<FixedPager>(R.id.vp_img).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The adapter's title at each position holds a picture id as text; toLong throws
                // if a title is not numeric, and a picture with no entry in scoreMap posts null.
                viewModel.scoreText.postValue(viewModel.scoreMap[(findViewById<FixedPager>(R.id.vp_img).adapter as PagerAdapter).titles[position].toLong()])
            }

        })


    }

    private fun showTextDialog() {
        // The cancelable(false) dialog leaves only the two buttons to close it: accept goes
        // through TextDialogConfirmListener, and refuse dismisses the dialog and finishes the
        // activity.
        val dialogContent = LayoutInflater.from(context).inflate(R.layout.dialog_clear, null, false)
        val dialog = AlertDialog.Builder(context).setCancelable(false).setView(dialogContent).create()

        dialogContent.findViewById<AppCompatTextView>(R.id.security).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                val bundle = Bundle().apply {
                    // Both agreement links open the same web reader type and differ only in title
                    // and URL; the dialog stays open underneath.
                    putInt("type", WebViewReaderActivity.Type.HomeProtocol.ordinal)
                    putString("title", "隐私协议")
                    putString("url", "https://cdn.example/app/html/registrationStatement.html")
                }
                viewModel.changeActivity(ACTIVITIES.WEB.getActivity(), bundle)
            }

        })

        dialogContent.findViewById<AppCompatTextView>(R.id.user).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                val bundle = Bundle().apply {
                    putInt("type", WebViewReaderActivity.Type.HomeProtocol.ordinal)
                    putString("title", "使用协议")
                    putString("url", "https://cdn.example/app/html/legalAgreement.html")
                }
                viewModel.changeActivity(ACTIVITIES.WEB.getActivity(), bundle)
            }

        })

        dialogContent.findViewById<AppCompatTextView>(R.id.accept).setOnClickListener(TextDialogConfirmListener(dialog))

        dialogContent.findViewById<AppCompatTextView>(R.id.refuse).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                dialog.dismiss()
                finish()
            }

        })

        dialog.show()
    }

    fun transFragment(which: Fragments) {
        // A new transaction is started on every call, and each branch commits it exactly once.
        val transaction = supportFragmentManager.beginTransaction()

        // The first call for a key creates its fragment through which.fragment.newInstance();
        // later calls reuse the stored instance.
        if (fragmentMap[which] == null) {
            fragmentMap.put(which, which.fragment.newInstance())
        }

        fragmentMap[which]?.let {
            // A fragment not yet attached is added to the container, while one added earlier is
            // only shown again; in both cases the previous fragment is hidden, not removed, so its
            // view state is kept.
            if (!it.isAdded) {
                currentFragment?.let { current -> transaction.hide(current) }
                transaction.add(R.id.container, it).show(it).commit()
            } else {
                currentFragment?.let { current -> transaction.hide(current) }
                transaction.show(it).commit()
            }
            // This is updated even when the same tab is picked twice, in which case the
            // transaction hides and shows the same fragment.
            currentFragment = it
        }

    }

    override fun initViewModel() {
        viewModel = getViewModel(MainPageViewModel::class.java)
        fragementViewmodel = getViewModel(ForumFramentListViewModel::class.java)
        // setViewModel and the binding variables are assigned before any observer is registered,
        // so the layout and the base class see this viewModel from the start.
        setViewModel(viewModel)
        dataBinding.viewModel = viewModel
        dataBinding.event = MainEvent()

        appViewModel.newMessageGet

        forumViewModel = getViewModel(ForumFramentListViewModel::class.java)


        forumViewModel.needDisplayVideo.observe(this, object : Observer<Bundle> {
            override fun onChanged(t: Bundle?) {
                // Every bundle emitted by needDisplayVideo opens the live video screen, including
                // a null one.
                viewModel.changeActivity(ACTIVITIES.LiveVideo.getActivity(), t)
            }

        })

        fragementViewmodel.showImages.observe(this, Observer {
            // Any emission makes the image layer visible, whatever value it carries; the
            // viewModel.showImages observer below then hides the bottom bar.
            viewModel.showImages.postValue(DataBinding.Visible.Visible)
        })


        fragementViewmodel.scoreGet.observe(this, object : Observer<ConcurrentHashMap<Long, String>> {
            override fun onChanged(t: ConcurrentHashMap<Long, String>?) {
                // The map is merged, not replaced, so scores for pictures missing from this batch
                // are kept; a null emission throws here. After the merge, the score text is
                // refreshed for the page that is currently shown.
                viewModel.scoreMap.putAll(t!!)
                viewModel.scoreText.postValue(viewModel.scoreMap[(findViewById<FixedPager>(R.id.vp_img).adapter as PagerAdapter).titles[findViewById<FixedPager>(R.id.vp_img).currentItem].toLong()])

            }

        })


        // Already scored means the score dialog changes the existing score
        fragementViewmodel.isScored().observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                // A null value counts as not yet scored, so the dialog then opens in create mode.
                showScoreDialog(t == true)
            }

        })

        fragementViewmodel.submitScore.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                if (t == true) {
                    // After a successful submit the score list is reloaded for the current data's
                    // id, or Long.MAX_VALUE when no data is set, which in turn updates scoreGet
                    // above.
                    fragementViewmodel.getScoreList(viewModel.data?.id ?: Long.MAX_VALUE)
                }
            }

        })

        viewModel.showImages.observe(this, object : Observer<DataBinding.Visible> {
            override fun onChanged(t: DataBinding.Visible?) {
                // Showing images hides the bottom bar, and hiding them brings the bottom bar back
                // and also hides the add button.
                if (t == DataBinding.Visible.Visible) {
                    viewModel.showBottom.postValue(DataBinding.Visible.Gone)
                } else {
                    viewModel.showBottom.postValue(DataBinding.Visible.Visible)
                    viewModel.showAdd.postValue(DataBinding.Visible.Gone)
                }
            }

        })

        fragementViewmodel.needGoDetail.observe(this, object : Observer<Long> {
            override fun onChanged(t: Long?) {
                val bundle = Bundle().apply {
                    // A null id throws here, so needGoDetail is expected to carry a post id on
                    // every emission.
                    putLong("postId", t!!)
                }
                viewModel.changeActivity(ACTIVITIES.ForumDetail.getActivity(), bundle, false)
            }

        })

        viewModel.moreClicked.observe(this, object : Observer<View?> {
            override fun onChanged(t: View?) {
                showPlusBubble(t)
            }

        })

        // Assigned before the needDisplay observer is registered, because that observer calls
        // playMediaId, which goes through the view model.
        viewModel.audioServiceConnection = AudioServiceConnection.getInstance(context, ComponentName(context, AudioPlayerService::class.java))
        viewModel.needDisplay.observe(this, object :Observer<String>{
            override fun onChanged(t: String?) {
                // Empty or null ids are ignored, so only a real media id starts playback.
                if (!TextUtils.isEmpty(t)){
                    viewModel.playMediaId(t!!)
                }
            }

        })

        viewModel.officeSourceDisplay.observe(this, object : Observer<String?> {
            override fun onChanged(t: String?) {
                // Builds the option map that the QbSdk file reader takes, then opens the path
                // emitted by officeSourceDisplay; the reader's result callback ignores its value.
                val params = HashMap<String, String>()
                params.put("local", "true") //加载本地文件

                params.put("style", "1")

                val toolbarObjt = JSONObject()

                //自定义顶部栏
                try {
                    // Only the package name goes into the top-bar JSON; if put fails, the
                    // exception is printed and an empty object is passed on.
                    toolbarObjt.put("pkgName", context.applicationContext.packageName)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                params.put("menuData", toolbarObjt.toString()) // String ,设置顶部栏内容，左侧图标以及标题等
                QbSdk.getMiniQBVersion(context)
                QbSdk.openFileReader(context, t, params) { p0 -> }
            }

        })

    }

    internal fun checkIsDownloaded(position: Int, data: ArrayList<Entity3201.ForumData.Content.PictureBean>) {
        // Called with the pager's picture list and a position; an out-of-range position throws
        // when indexing data.
        viewModel.currentImage = data[position]
        // Both buttons are first marked visible, then may be hidden below. Because postValue only
        // delivers the last value posted before the main thread runs, a later Gone wins over this
        // Visible.
        viewModel.showSave.postValue(DataBinding.Visible.Visible)
        viewModel.showOrient.postValue(DataBinding.Visible.Visible)

        viewModel.scoreText.postValue(viewModel.scoreMap[(findViewById<FixedPager>(R.id.vp_img).adapter as PagerAdapter).titles[findViewById<FixedPager>(R.id.vp_img).currentItem].toLong()])

        // Looks up cached images that match both the current photo URL and the current user. With
        // no photo URL the empty string is matched, and with no logged-in user Long.MAX_VALUE is
        // used as the user id.
        var collection = CacheImage.box.query().equal(CacheImage_.url, viewModel.currentImage?.photoUrl
                ?: "").and().equal(CacheImage_.userId, AppHolder.currentUser?.userId ?: Long.MAX_VALUE).build().find()

        // An image already in the cache hides both save and orient. Otherwise orient stays hidden
        // only for positions recorded in orientMap by the orient button in MainEvent.
        if (collection?.isNotEmpty() == true) {
            viewModel.showSave.postValue(DataBinding.Visible.Gone)
            viewModel.showOrient.postValue(DataBinding.Visible.Gone)
        } else {
            if (viewModel.orientMap[position] == true) {
                viewModel.showOrient.postValue(DataBinding.Visible.Gone)
            }
        }
    }

    private fun showPlusBubble(clickedView: View?) {
        // A null clicked view means no bubble is shown.
        clickedView?.let {
            val contentView = LayoutInflater.from(context).inflate(R.layout.bubble_content, null, false)
            val typeList = ArrayList<PlusBubbleAdapter.PlusBubbleType>()
            // Only a minTopType of 2 in the manifest metadata fills the menu with Send and
            // WhiteBord; any other value leaves typeList empty, so the bubble opens with no
            // entries.
            if (packageManager.getApplicationInfo(PermissionUtils.packageName, PackageManager.GET_META_DATA).metaData.getInt("minTopType") == 2) {
                typeList.add(PlusBubbleAdapter.PlusBubbleType.Send)
                typeList.add(PlusBubbleAdapter.PlusBubbleType.WhiteBord)
            }

            // The bubble is anchored to the clicked view and placed automatically around it;
            // PlusBubbleListener gets the dialog and this activity so an item tap can act on both.
            val bubbleDialog = BubbleDialog(context)
                    .softShowUp()
                    .addContentView(contentView)
                    .setTransParentBackground()
                    .autoPosition(Auto.AROUND)
                    .setOffsetY(0)
                    .setClickedView(it)

            contentView.findViewById<RecyclerView>(R.id.rc_add_list).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The adapter is created first and filled afterwards, then format() is called once the
            // list has been replaced.
            contentView.findViewById<RecyclerView>(R.id.rc_add_list).adapter = PlusBubbleAdapter(context, PlusBubbleListener(bubbleDialog, this@MainPageActivity))

            (contentView.findViewById<RecyclerView>(R.id.rc_add_list).adapter as PlusBubbleAdapter).orientList.clear()
            (contentView.findViewById<RecyclerView>(R.id.rc_add_list).adapter as PlusBubbleAdapter).orientList.addAll(typeList)
            (contentView.findViewById<RecyclerView>(R.id.rc_add_list).adapter as PlusBubbleAdapter).format()

            bubbleDialog.show()
        }
    }

    internal fun showScoreDialog(isNeedChange: Boolean) {
        // Builds the grading dialog with two pagers, numeric pages and a character page, and only
        // one pager is visible at a time. The final performClick puts the dialog in numeric mode
        // and clears recordScore.
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_grade, null, false)
        val dialog = AlertDialog.Builder(context).setView(dialogView).create()
        // Captured and changed by the two mode buttons, and read by the confirm button to choose
        // the score type sent to doScore.
        var scoreType = ScoreLayoutType.NUMBER

        dialogView.findViewById<ViewPager>(R.id.grade_container_char).adapter = GradeAdapter(context, object : ScoreImageView.OnScoreClicked {
            override fun onScoreClicked(score: Int) {
                // Values above 100 encode a character as 100 plus its char code; for example 165
                // gives code 65, so recordScore becomes "A". Values of 100 or less are ignored on
                // this pager.
                if (score > 100) {
                    recordScore = (score - 100).toChar().toString()
                }
            }

            override fun onScoreRemoved() {
                recordScore = null
            }

        })

        dialogView.findViewById<ViewPager>(R.id.grade_container_number).adapter = GradeAdapter(context, object : ScoreImageView.OnScoreClicked {
            override fun onScoreClicked(score: Int) {
                // On the numeric pager only values of 100 or less are kept, as their decimal text;
                // for example 85 becomes "85".
                if (score <= 100) {
                    recordScore = score.toString()
                }
            }

            override fun onScoreRemoved() {
                recordScore = null
            }

        })

        dialogView.findViewById<ViewPager>(R.id.grade_container_number).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

        })

        // Five numeric pages, indexed 0 to 4, which matches the indicator count of 5 set below.
        val gradeAdapterBean0_2 = GradeAdapterBean(0)

        val gradeAdapterBean2_4 = GradeAdapterBean(1)

        val gradeAdapterBean4_6 = GradeAdapterBean(2)

        val gradeAdapterBean6_8 = GradeAdapterBean(3)

        val gradeAdapterBean8_10 = GradeAdapterBean(4)


        (dialogView.findViewById<ViewPager>(R.id.grade_container_number).adapter as GradeAdapter).dataList.clear()

        (dialogView.findViewById<ViewPager>(R.id.grade_container_number).adapter as GradeAdapter).dataList.add(gradeAdapterBean0_2)
        (dialogView.findViewById<ViewPager>(R.id.grade_container_number).adapter as GradeAdapter).dataList.add(gradeAdapterBean2_4)
        (dialogView.findViewById<ViewPager>(R.id.grade_container_number).adapter as GradeAdapter).dataList.add(gradeAdapterBean4_6)
        (dialogView.findViewById<ViewPager>(R.id.grade_container_number).adapter as GradeAdapter).dataList.add(gradeAdapterBean6_8)
        (dialogView.findViewById<ViewPager>(R.id.grade_container_number).adapter as GradeAdapter).dataList.add(gradeAdapterBean8_10)
        dialogView.findViewById<ViewPager>(R.id.grade_container_number).adapter!!.notifyDataSetChanged()

        dialogView.findViewById<LinnerIndicator>(R.id.grade_indicator).setCount(5)
        // The width is set directly in pixels, with no density conversion.
        dialogView.findViewById<LinnerIndicator>(R.id.grade_indicator).layoutParams.width = 200
        dialogView.findViewById<LinnerIndicator>(R.id.grade_indicator).setDefault(ContextCompat.getColor(context, R.color.text_color_gray))
        dialogView.findViewById<LinnerIndicator>(R.id.grade_indicator).setFill(ContextCompat.getColor(context, R.color.colorPrimary))

        // The character mode has a single page, so the indicator is made invisible for that mode.
        val gradeAdapterBean_A_D = GradeAdapterBean(5)
        (dialogView.findViewById<ViewPager>(R.id.grade_container_char).adapter as GradeAdapter).dataList.clear()
        (dialogView.findViewById<ViewPager>(R.id.grade_container_char).adapter as GradeAdapter).dataList.add(gradeAdapterBean_A_D)
        (dialogView.findViewById<ViewPager>(R.id.grade_container_char).adapter as GradeAdapter).notifyDataSetChanged()

        dialogView.findViewById<AppCompatTextView>(R.id.grade_number).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Switching modes drops any grade picked in the other mode, so a number cannot be
                // submitted as a character score, or the other way round.
                recordScore = null
                dialogView.findViewById<LinnerIndicator>(R.id.grade_indicator).visibility = View.VISIBLE
                dialogView.findViewById<ViewPager>(R.id.grade_container_number).visibility = View.VISIBLE
                dialogView.findViewById<ViewPager>(R.id.grade_container_char).visibility = View.GONE
                scoreType = ScoreLayoutType.NUMBER
                dialogView.findViewById<AppCompatTextView>(R.id.grade_number).setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                dialogView.findViewById<AppCompatTextView>(R.id.grade_level).setTextColor(ContextCompat.getColor(context, R.color.text_color_gray))
            }

        })

        dialogView.findViewById<AppCompatTextView>(R.id.grade_level).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                recordScore = null
                scoreType = ScoreLayoutType.CHAR
                dialogView.findViewById<LinnerIndicator>(R.id.grade_indicator).visibility = View.INVISIBLE
                dialogView.findViewById<ViewPager>(R.id.grade_container_char).visibility = View.VISIBLE
                dialogView.findViewById<ViewPager>(R.id.grade_container_number).visibility = View.GONE
                dialogView.findViewById<AppCompatTextView>(R.id.grade_number).setTextColor(ContextCompat.getColor(context, R.color.text_color_gray))
                dialogView.findViewById<AppCompatTextView>(R.id.grade_level).setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            }

        })

        dialogView.findViewById<AppCompatTextView>(R.id.dialog_ensure).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // With no grade picked, the dialog stays open and a toast asks for a score.
                // Otherwise the score is sent for the current page's picture id, with type 1 for a
                // number or 2 for a character, and 1 to change an existing score or 0 for a new
                // one.
                recordScore?.let {
                    dialog.dismiss()
                    fragementViewmodel.doScore(it, (findViewById<FixedPager>(R.id.vp_img).adapter as PagerAdapter).titles[findViewById<FixedPager>(R.id.vp_img).currentItem].toLong(), when (scoreType) {
                        ScoreLayoutType.NUMBER -> 1
                        ScoreLayoutType.CHAR -> 2
                    }, if (isNeedChange) 1 else 0)
                } ?: run {
                    viewModel.showToast("请选择评分！！")
                }
            }

        })

        dialogView.findViewById<AppCompatTextView>(R.id.dialog_cancel).setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })

        // The click is performed after show(), so it runs on the inflated views and resets the
        // state, including any stale recordScore left by an earlier dialog.
        dialog.show()

        dialogView.findViewById<AppCompatTextView>(R.id.grade_number).performClick()
    }

    override fun setDataBinding(layoutResID: Int) {
        // Setting the lifecycle owner lets the layout's LiveData bindings update on their own
        // while the activity is active.
        dataBinding = DataBindingUtil.setContentView<ViewDataBinding>(this, layoutResID) as ActivityMainPageBinding
        dataBinding.lifecycleOwner = this

        var f: StatusBarFormat

        // A mainPageType of 2 selects the dark image status bar, and any other value, including a
        // missing key (read as 0), selects the plain image style.
        when (packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData.getInt("mainPageType")) {
            2 -> f = StatusBarFormat.IMAGE_DARK
            else -> f = StatusBarFormat.IMAGE

        }

        setStatusBarFormat(f)
    }

    fun startDownload(picture: Entity3201.ForumData.Content.PictureBean) {
        // Builds a cache entry for the picture, using its photo URL as both resource and cover.
        // The name is a fixed prefix plus a dash-free UUID (32 hex characters), so repeated
        // downloads of one picture get different names.
        val item = CacheSource.Companion.initCacheSource(2, Entity1921.AppResourceListItem().apply {
            resourceUrl = picture.photoUrl
            coverUrl = picture.photoUrl
            name = "论坛_" + UUID.randomUUID().toString().replace("-", "")
            type = 1
            pageNo = 1
            collection = 1
            id = picture.id
        })

        // The item is handed to the application's download service. If that service is null,
        // nothing is queued, but the save and orient buttons are still hidden.
        LywlApplication.getInstance().downloadService?.addDownload(item, true)
        viewModel.showSave.postValue(DataBinding.Visible.Gone)
        viewModel.showOrient.postValue(DataBinding.Visible.Gone)
    }

    /**
     * Set as the layout's event handler in initViewModel. onEvent tells the clicked view apart by
     * comparing it with each view found by id.
     */
    inner class MainEvent {
        val activity = this@MainPageActivity
        fun onEvent(v: View) {
            when {
                v == findViewById<AppCompatTextView>(R.id.mark_down) -> {
                    val bundle = Bundle().apply {
                        // The URL comes from the current page's PhotoViewFragments, and the cast
                        // throws if that page holds another fragment type.
                        putString("url", ((findViewById<FixedPager>(R.id.vp_img).adapter as PagerAdapter).data[findViewById<FixedPager>(R.id.vp_img).currentItem] as PhotoViewFragments).url)
                    }
                    // Request code 1777 is matched in onActivityResult, which turns the returned
                    // URL into a comment.
                    viewModel.changeActivity(ACTIVITIES.WHITEBORAD.getActivity(), bundle, requestCode = 1777)
                }
                v == findViewById<AppCompatTextView>(R.id.score) -> {
                    // This only asks whether the current picture is already scored; the answer
                    // arrives through isScored, whose observer opens the grading dialog.
                    fragementViewmodel.getIsScored((findViewById<FixedPager>(R.id.vp_img).adapter as PagerAdapter).titles[findViewById<FixedPager>(R.id.vp_img).currentItem].toLong())
                }
                v == findViewById<AppCompatTextView>(R.id.download) -> {
                    viewModel?.currentImage?.let {
                        // Only the exact type string "Wi-Fi" downloads at once; any other network
                        // first asks for confirmation, and the download starts only on the
                        // positive button (type 1).
                        if (NetWorkUtils.getCurrentNetworkType(context) == "Wi-Fi") {
                            startDownload(it)
                        } else {
                            viewModel.showDialog(DialogType.TWO, "网络状态", "当前未连接Wi-Fi\n是否加入缓存列表并缓存？", object : OnAction {
                                override fun onAction(type: Int) {
                                    if (type == 1) {
                                        startDownload(it)
                                    }
                                }

                            }, false, false, "下载")
                        }
                    }
                }
                v == findViewById<AppCompatTextView>(R.id.image_voir_orient) -> {
                    (findViewById<FixedPager>(R.id.vp_img).adapter as PagerAdapter)?.data?.let {
                        val currentPosition = findViewById<FixedPager>(R.id.vp_img).currentItem
                        (it[currentPosition] as PhotoViewFragments).apply {
                            this@MainPageActivity.viewModel.showOrient.postValue(DataBinding.Visible.Gone)
                            // Recording the position keeps the orient button hidden when
                            // checkIsDownloaded runs again for this page.
                            this@MainPageActivity.viewModel.orientMap[currentPosition] = true
                            showOrient()
                        }
                    }
                }
            }
        }

        fun onAddEvent(v: View) {

        }

        fun onDismissEvent(v: View) {

        }
    }

    override fun onBackPressed() {
        // The default back action is not called, so the activity closes only after the user
        // confirms with the positive button (type 1).
        viewModel.showDialog(DialogType.TWO, "退出", "是否确认退出${getString(R.string.app_name)}？", object : OnAction {
            override fun onAction(type: Int) {
                if (type == 1) {
                    finish()
                }
            }

        }, false, false, "退出")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1777) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing URL extra becomes an empty string, and the comment is posted with type
                // 2 for the current data's id, or Long.MAX_VALUE when no data is set.
                var url = data?.getStringExtra("url") ?: ""
                fragementViewmodel.postComment(url, viewModel.data?.id
                        ?: Long.MAX_VALUE, 2)
            }
        } else if (requestCode == viewModel.searchSelf && resultCode == Activity.RESULT_OK) {
            // A successful return from the search screen posts its "key" extra, which may be null,
            // to searchKey.
            viewModel.searchKey.postValue(data?.extras?.getString("key"))
        }
    }
}
