/*
 * Robolectric tests that start the app's main page as a seeded user, tap the home page's banners,
 * icons, curated sections and console button, and check which screen opens and with which extras,
 * then drive those screens against a stub trade server. Every test begins with driver.mainPageAs;
 * the helpers home, sections, section and icon find views inside the main page's single
 * MainFragment and wait until server-filled content is present before anything is tapped. Some
 * tests change stub state through HomeTrades after the page loads but before the tap whose request
 * must see it, and others read what the stub kept through TradeServer.state afterwards. Nothing is
 * asserted until driver.waitFor's polled condition holds, so each assertion runs against settled
 * UI state.
 */
package com.renrador.luoyiwangluo

import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.renrador.luoyiwangluo.activities.askQuestions.AskForQuestionsActivity
import com.renrador.luoyiwangluo.activities.chatMessage.ChatMessageActivity
import com.renrador.luoyiwangluo.activities.classesIn.ClassInActivity
import com.renrador.luoyiwangluo.activities.classesOut.ClassOutActivity
import com.renrador.luoyiwangluo.activities.courseCover.CourseCoverActivity
import com.renrador.luoyiwangluo.activities.coursewareCover.CoursewareCoverActivity
import com.renrador.luoyiwangluo.activities.information.InformationActivity
import com.renrador.luoyiwangluo.activities.information.fragments.InforFrament
import com.renrador.luoyiwangluo.activities.mainPage.MainPageActivity
import com.renrador.luoyiwangluo.activities.mainPage.fragments.carefullyChosen.CarefullyChosenFragment
import com.renrador.luoyiwangluo.activities.mainPage.fragments.main.MainFragment
import com.renrador.luoyiwangluo.activities.newsList.NewsListActivity
import com.renrador.luoyiwangluo.activities.showRoom.ShowRoomActivity
import com.renrador.luoyiwangluo.activities.showRoom.fragment.ShowRoomFragment
import com.renrador.luoyiwangluo.activities.signUp.SignUpActivity
import com.renrador.luoyiwangluo.activities.videoReader.VideoReaderActivity
import com.renrador.luoyiwangluo.activities.webView.WebViewReaderActivity
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheImage
import com.renrador.luoyiwangluo.tools.adapter.AskForQuestionAdapter
import com.renrador.luoyiwangluo.tools.adapter.IconAdapter
import com.renrador.luoyiwangluo.tools.adapter.InfoDetailAdapter
import com.renrador.luoyiwangluo.tools.adapter.NewsAdapter
import com.renrador.luoyiwangluo.tools.adapter.PagerAdapter
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.luoyiwangluo.tools.adapter.ShowRoomAdapter
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMTextElem
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.HomeTrades
import stubserver.TradeServer
import java.io.File

/** J11-J18: the home page's banners and icons and the screens behind them, from the program's start. */
class HomeJobsTest : JobsTest() {
    /**
     * Phone-number logins passed to driver.mainPageAs, in the same way as STUDENT and TEACHER.
     */
    companion object {
        /** Seed user 120: console administrator of school 226. */
        const val CONSOLE_ADMIN = "13800000120"
        /** Seed user 123: high role (manager rights in any class) of school 226. */
        const val HIGH_ROLE = "13800000123"
    }

    /**
     * Expected resource URLs below are this root plus a seed path, so the tests hold for whatever
     * address the stub runs on; the !! fails at once if the meta bundle lacks the key.
     */
    private val base get() = driver.meta.getString("server_base_url")!!

    /**
     * single() throws when there are zero or several MainFragments, so a test fails loudly rather
     * than reading the wrong fragment.
     */
    private fun home(main: MainPageActivity) = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()

    /**
     * Only the latest toast's exact text is compared, so a toast replaced by a later one never
     * matches; this is why j16 resets ShadowToast before waiting for the same text a second time.
     */
    private fun toast(text: String) = driver.waitFor("the toast $text") { ShadowToast.getTextOfLatestToast() == text }

    /** The curated sections' container, once 1305 filled it. */
    private fun sections(main: MainPageActivity): LinearLayout {
        // Assigned inside the wait so that the fragment seen on the successful poll is the one
        // returned; a non-empty container marks the sections as filled.
        var chosen: CarefullyChosenFragment? = null
        driver.waitFor("the curated sections") {
            chosen = home(main).childFragmentManager.fragments.filterIsInstance<CarefullyChosenFragment>().firstOrNull()
            (chosen?.view?.findViewById<LinearLayout>(R.id.container)?.childCount ?: 0) > 0
        }
        return chosen!!.requireView().findViewById(R.id.container)
    }

    /** The grid under the curated section headed [title]. */
    private fun section(main: MainPageActivity, title: String): RecyclerView {
        val container = sections(main)
        // Each section is a header child carrying R.id.title, followed by its grid as the next
        // child; if the "精选课件" header were child 2, its grid would be child 3. indexOfFirst yields
        // -1 when no header matches, which the assertion turns into a named failure.
        val header = (0 until container.childCount).indexOfFirst {
            container.getChildAt(it).findViewById<TextView>(R.id.title)?.text?.toString() == title
        }
        assertTrue("section $title", header >= 0)
        return container.getChildAt(header + 1) as RecyclerView
    }

    /** Taps the home icon whose code (name) is [code] once 1305 listed it. */
    private fun icon(main: MainPageActivity, code: String) {
        // The icon list fills asynchronously, so the code is awaited in the adapter's data before
        // its index there is used as the row to tap.
        val list = home(main).requireView().findViewById<RecyclerView>(R.id.rc_icon)
        val icons = list.adapter as IconAdapter
        driver.waitFor("1305 icons") { icons.datas.any { it.name == code } }
        driver.tapRow(list, icons.datas.indexOfFirst { it.name == code })
    }

    /**
     * The reader's "type" extra holds the enum's ordinal; the -1 default equals no ordinal, so a
     * missing extra reads as false.
     */
    private fun WebViewReaderActivity.Type.of(intent: android.content.Intent) = intent.getIntExtra("type", -1) == ordinal

    @Test
    fun j11BannerCustomIconAndOfficialSiteOpenTheReader() {
        val main = driver.mainPageAs(STUDENT)
        val banners = home(main).requireView().findViewById<RecyclerView>(R.id.rc_banner)
        driver.waitFor("1305 banners") { (banners.adapter?.itemCount ?: 0) > 0 }
        // follow yields the started activity, so its view model's URL can be awaited, while opened
        // yields only the intent, whose extras are read directly.
        driver.tapRow(banners, 0)
        val banner = driver.follow(main, WebViewReaderActivity::class.java)
        assertTrue(WebViewReaderActivity.Type.Banner.of(banner.intent))
        driver.waitFor("the banner's page") { banner.viewModel.url.value == base + "oss/lywl/seed/banner_1.html" }

        // The custom icon passes its URL and title as extras, so no page load is awaited for it.
        icon(main, "99")
        val custom = driver.opened(main, WebViewReaderActivity::class.java)
        assertTrue(WebViewReaderActivity.Type.Self.of(custom))
        assertEquals(base + "oss/lywl/seed/custom.html", custom.getStringExtra("url"))
        assertEquals("自定义", custom.getStringExtra("title"))

        // 1405: the school's official site, titled as its icon.
        icon(main, "1")
        val office = driver.follow(main, WebViewReaderActivity::class.java)
        assertTrue(WebViewReaderActivity.Type.OfficeUrl.of(office.intent))
        assertEquals("官网", office.intent.getStringExtra("title"))
        driver.waitFor("the official site") { office.viewModel.url.value == base + "oss/lywl/seed/office.html" }
    }

    @Test
    fun j11SchoolWithoutOfficialSiteShowsAToast() {
        val main = driver.mainPageAs(STUDENT)
        // The stub's site address for school 226 changes after the home page has loaded, so only
        // the icon tap's lookup sees the new value; assertStaysOn then checks that no reader was
        // started.
        HomeTrades.setOfficeUrl(226, "")
        icon(main, "1")
        toast("暂无官网地址")
        driver.assertStaysOn(main)
    }

    @Test
    fun j12CuratedSectionsOpenWhat2018And1922Say() {
        val main = driver.mainPageAs(STUDENT)
        // Classes: 2018 says the student is in 301 (ClassIn) and not in 302 (ClassOut).
        val classes = section(main, "精品班级")
        // Two seeded classes: row 0 the student has joined, row 1 not, so each row leads to a
        // different screen.
        assertEquals(2, classes.adapter!!.itemCount)
        driver.tapRow(classes, 0)
        val classIn = driver.opened(main, ClassInActivity::class.java)
        assertTrue(classIn.getStringExtra("class")!!.contains("\"isAdd\":1"))
        // The default is the opposite of the expected value, so a missing extra fails too; the
        // same holds for the other boolean extras checked below.
        assertFalse(classIn.getBooleanExtra("isManager", true))
        driver.tapRow(classes, 1)
        val classOut = driver.opened(main, ClassOutActivity::class.java)
        assertTrue(classOut.getStringExtra("class")!!.contains("色彩二班"))
        // ClassOut's consult button opens the consultants (J18).
        val out = driver.launch(ClassOutActivity::class.java, classOut)
        driver.click(out, R.id.ask_master)
        driver.opened(out, AskForQuestionsActivity::class.java)

        // Courseware and video: 1922 picks the screen by the resource's type.
        driver.tapRow(section(main, "精选课件"), 0)
        assertTrue(driver.opened(main, CoursewareCoverActivity::class.java).getStringExtra("item")!!.contains("石膏几何体"))
        driver.tapRow(section(main, "精选视频"), 1)
        assertTrue(driver.opened(main, VideoReaderActivity::class.java).getStringExtra("item")!!.contains("色彩调和"))

        // Open classes: CourseCover, as manager only for an online-course administrator (1307 type 2).
        val online = section(main, "在线课程")
        driver.tapRow(online, 0)
        var cover = driver.opened(main, CourseCoverActivity::class.java)
        // The default of 0 matches no seeded course, so a missing courseId fails.
        assertEquals(401L, cover.getLongExtra("courseId", 0))
        assertFalse(cover.getBooleanExtra("isManager", true))
        // The admin right is granted between the two taps: course 401 opened before it as
        // non-manager, and course 402 opened after it must come up as manager.
        HomeTrades.setAdmin(101, 2, true)
        driver.tapRow(online, 1)
        cover = driver.opened(main, CourseCoverActivity::class.java)
        assertEquals(402L, cover.getLongExtra("courseId", 0))
        assertTrue(cover.getBooleanExtra("isManager", false))

        // News: the first article opens in the reader.
        driver.tap(sections(main).findViewById<View>(R.id.first))
        val news = driver.opened(main, WebViewReaderActivity::class.java)
        assertTrue(WebViewReaderActivity.Type.News.of(news))
        assertEquals(base + "oss/lywl/seed/news_212.html", news.getStringExtra("url"))
    }

    @Test
    fun j12ClassMasterOpensClassInAsManager() {
        val main = driver.mainPageAs(TEACHER)
        driver.tapRow(section(main, "精品班级"), 1)
        val classIn = driver.opened(main, ClassInActivity::class.java)
        // A class master gets manager rights through the class JSON's ifMaster flag.
        assertTrue(classIn.getStringExtra("class")!!.contains("\"ifMaster\":true"))
        assertTrue(classIn.getBooleanExtra("isManager", false))
    }

    @Test
    fun j12HighRoleOpensAnyClassAsManager() {
        val main = driver.mainPageAs(HIGH_ROLE)
        driver.tapRow(section(main, "精品班级"), 1)
        val classIn = driver.opened(main, ClassInActivity::class.java)
        // isAdd 0 shows the high role is not in this class, yet it still opens as manager.
        assertTrue(classIn.getStringExtra("class")!!.contains("\"isAdd\":0"))
        assertTrue(classIn.getBooleanExtra("isManager", false))
    }

    @Test
    fun j13ConsoleButtonOpensTheConsoleForAConsoleAdmin() {
        val main = driver.mainPageAs(CONSOLE_ADMIN)
        val button = home(main).requireView().findViewById<TextView>(R.id.btn_manager)
        // The button becomes visible only after home content loads, so it is awaited before its
        // text is checked.
        driver.waitFor("the console button") { button.visibility == View.VISIBLE }
        assertEquals("控制台管理", button.text.toString())
        driver.tap(button)
        val console = driver.opened(main, WebViewReaderActivity::class.java)
        // The console URL is a fixed host with the admin's user id 120 and school 226 as query
        // values, not built from the stub's root.
        assertEquals("https://www.app.example/appServer/static/dist/index.html?userId=120&schoolId=226", console.getStringExtra("url"))
        assertEquals("管理控制台", console.getStringExtra("title"))
    }

    @Test
    fun j13NoConsoleButtonForOtherUsers() {
        val main = driver.mainPageAs(STUDENT)
        // Waiting for the icon data ensures GONE is checked after content arrived, not merely as
        // the view's state before loading.
        driver.waitFor("1305 home content") { home(main).viewModel.iconData.value != null }
        assertEquals(View.GONE, home(main).requireView().findViewById<View>(R.id.btn_manager).visibility)
    }

    @Test
    fun j14ShowroomTabsGridPagerAndSave() {
        val main = driver.mainPageAs(STUDENT)
        icon(main, "2")
        val room = driver.follow(main, ShowRoomActivity::class.java)
        val tabs = room.findViewById<TabLayout>(R.id.tabs)
        driver.waitFor("1502 tabs") { tabs.tabCount == 3 }
        assertEquals(listOf("素描", "色彩", "速写"), (0 until 3).map { tabs.getTabAt(it)!!.text.toString() })
        val pages = room.findViewById<ViewPager>(R.id.vp).adapter as PagerAdapter
        // Returns null until that tab's fragment has a view, which is why the waits use safe
        // calls.
        fun grid(tab: Int) = (pages.data[tab] as ShowRoomFragment).view?.findViewById<RecyclerView>(R.id.rc_list)
        driver.waitFor("1501 pictures of 素描") { grid(0)?.adapter?.itemCount == 3 }
        val pager = room.findViewById<ViewPager>(R.id.vp_img)
        // The last picture of the tab opens the pager on it.
        driver.tapRow(grid(0)!!, 2)
        // The pager holds the whole tab's pictures (3) and opens on the tapped index (2).
        driver.waitFor("the pager on the last 素描") { pager.adapter?.count == 3 && pager.currentItem == 2 }
        assertEquals("静物素描", room.viewModel.currentImage!!.name)
        // The user closes the viewer (a tap on the picture), then taps the 色彩 tab.
        driver.tap((pager.adapter as PagerAdapter).data[2].requireView().findViewById(R.id.image))
        driver.waitFor("the viewer closed") { room.viewModel.showImages.value == DataBinding.Visible.Gone }
        driver.clickTab(tabs, 1)
        driver.waitFor("1501 pictures of 色彩") { grid(1)?.adapter?.itemCount == 2 }
        val colours = grid(1)!!
        assertEquals(base + "oss/lywl/seed/show_2.png", (colours.adapter as ShowRoomAdapter).items[1].url)

        // A tap opens the full-screen pager on that picture.
        driver.tapRow(colours, 1)
        driver.waitFor("the picture pager") { pager.adapter?.count == 2 && pager.currentItem == 1 }
        assertEquals("风景写生", room.viewModel.currentImage!!.name)

        // Save: not on Wi-Fi, so asked first; the picture is then cached and copied to the gallery.
        driver.click(room, R.id.btn_download)
        // Off Wi-Fi a confirmation dialog appears first; its positive button lets the download
        // proceed.
        driver.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        // The bytes the stub serves for show_2.png, used to check both the cached file and the
        // gallery copy by content.
        val expected = javaClass.getResourceAsStream("/stubserver/files/show_2.png")!!.readBytes()
        fun File.holdsIt() = isFile && readBytes().contentEquals(expected)
        driver.waitFor("the picture cached", 20_000) {
            // A cache record counts only when its resource points at this URL and its recorded
            // file holds the exact bytes.
            CacheImage.box.all.any { it.resourceUrl.target?.url == base + "oss/lywl/seed/show_2.png" && File(it.resourceUrl.target.recordUri).holdsIt() }
        }
        val pictures = driver.app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        driver.waitFor("the copy for the gallery", 20_000) { pictures.listFiles()?.any { it.holdsIt() } == true }
        driver.waitFor("the gallery entry") {
            // The gallery entry is detected through the shadow content resolver's recorded inserts
            // into external images.
            shadowOf(driver.app.contentResolver).insertStatements.any { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }
        }
        assertEquals(View.GONE, room.findViewById<View>(R.id.btn_download).visibility)
    }

    @Test
    fun j15EnrolmentFormChecksAndSubmits() {
        val main = driver.mainPageAs(STUDENT)
        icon(main, "4")
        val form = driver.follow(main, SignUpActivity::class.java)
        val classes = form.findViewById<AppCompatSpinner>(R.id.input_class)
        driver.waitFor("3001 form") { classes.adapter?.count == 2 }
        assertEquals("色彩二班(12000元/期)", classes.adapter.getItem(1))
        // The submit view has no id lookup here: it is the root layout's fourth child, so
        // reordering that layout changes which view is tapped.
        val submit = (form.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(3)

        // The form's own checks: name, then mobile.
        driver.tap(submit)
        toast("请输入姓名")
        driver.type(form, R.id.input_name, "王小明")
        driver.tap(submit)
        toast("请输入联系方式")
        driver.type(form, R.id.input_tel, "13912345678")

        // idle lets the selection listener run before the date picker and course list are used.
        classes.setSelection(1)
        driver.idle()
        driver.click(form, R.id.input_texDate)
        // The date popup's ensure button accepts its preset date, which must come back as
        // yyyy-MM-dd.
        driver.tap(shadowOf(driver.app).latestPopupWindow.contentView.findViewById<View>(R.id.ensure))
        val courses = form.findViewById<RecyclerView>(R.id.rc_course)
        // The tap lands on row 0's checkbox, not on the row itself, to select that course.
        driver.tapRow(courses, 0, R.id.ck)
        // First dorm option, then the second fee type, whose label is expected as 分期 in the saved
        // content.
        driver.tap(form.findViewById<RadioGroup>(R.id.rg_dorm).getChildAt(0))
        driver.tap(form.findViewById<RadioGroup>(R.id.rg_fee_type).getChildAt(1))
        driver.type(form, R.id.input_qq, "123456789")
        driver.idle()
        driver.tap(submit)
        toast("报名成功")
        assertTrue(form.isFinishing)

        // 3003 kept the enrolment with the choices made.
        val kept = TradeServer.state().rows("home", "signUps").single()
        assertEquals("王小明", kept["signName"].asString)
        assertEquals("13912345678", kept["signMobile"].asString)
        assertEquals(201L, kept["signModelId"].asLong)
        assertTrue(kept["arriveSchoolTime"].asString.matches(Regex("\\d{4}-\\d{2}-\\d{2}")))
        val content = kept["content"].toString()
        // The kept content must name the chosen class, course and fee type and must not name the
        // unchosen course or fee type.
        assertTrue(content, content.contains("色彩二班") && content.contains("素描基础") && content.contains("分期"))
        assertFalse(content, content.contains("色彩入门") || content.contains("全款"))
    }

    @Test
    fun j15FailedFormModelClosesTheScreen() {
        val main = driver.mainPageAs(STUDENT)
        HomeTrades.setSignUpOpen(226, false)
        icon(main, "4")
        val form = driver.follow(main, SignUpActivity::class.java)
        // The failure's toast and the close are posted together; the close is what arrives.
        driver.waitFor("the form to close") { form.isFinishing }
        // The failed form sent no enrolment to the stub.
        assertTrue(TradeServer.state().rows("home", "signUps").isEmpty())
    }

    @Test
    fun j16NewsListPagesAndOpensAnArticle() {
        val main = driver.mainPageAs(STUDENT)
        // The news section's header opens the list too.
        val container = sections(main)
        // The tap goes to the header view titled "新闻动态" itself, not to a grid below it.
        driver.tap((0 until container.childCount).map { container.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.title)?.text?.toString() == "新闻动态" })
        driver.opened(main, NewsListActivity::class.java)

        icon(main, "8")
        val news = driver.follow(main, NewsListActivity::class.java)
        val list = news.findViewById<RecyclerView>(R.id.rc_news)
        // Page 1 holds 10 articles; page 2 adds 2 more to reach 12, and a third pull brings
        // nothing and shows the no-more toast.
        driver.waitFor("2301 page 1") { list.adapter?.itemCount == 10 }
        val adapter = list.adapter as NewsAdapter
        assertEquals("秋季班开学典礼圆满举行", adapter.beans[0].title)
        driver.pullUp(news.findViewById(R.id.sr_refresh))
        driver.waitFor("2301 page 2") { adapter.itemCount == 12 }
        assertEquals("画室暑期写生活动回顾", adapter.beans[11].title)
        driver.pullUp(news.findViewById(R.id.sr_refresh))
        toast("没有更多内容了。。。")
        assertEquals(12, adapter.itemCount)
        // Pulling up again asks for page 3 again, not page 2 once more.
        val refresh = news.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.sr_refresh)
        // Loading must finish and the toast be cleared before the next pull, so the repeated toast
        // can only come from a new request.
        driver.waitFor("the load-more to end") { !refresh.isLoading }
        ShadowToast.reset()
        driver.pullUp(refresh)
        toast("没有更多内容了。。。")
        assertEquals(12, adapter.itemCount)

        // Row 1 is the second article, so its reader opens news_211 with that article's title.
        driver.tapRow(list, 1)
        val web = driver.opened(news, WebViewReaderActivity::class.java)
        assertTrue(WebViewReaderActivity.Type.News.of(web))
        assertEquals(base + "oss/lywl/seed/news_211.html", web.getStringExtra("url"))
        assertEquals("2027届美术联考动员大会", web.getStringExtra("title"))
    }

    @Test
    fun j17ExamInformationTabsItemsAndReader() {
        val main = driver.mainPageAs(STUDENT)
        icon(main, "12")
        val info = driver.follow(main, InformationActivity::class.java)
        val tabs = info.findViewById<TabLayout>(R.id.tab)
        driver.waitFor("2401 tabs") { tabs.tabCount == 2 }
        assertEquals(listOf("美术联考", "院校校考"), (0 until 2).map { tabs.getTabAt(it)!!.text.toString() })
        // The pager's first fragment is cast to InforFrament, whose view exists only after the
        // pager creates it.
        val first = (info.findViewById<ViewPager>(R.id.pager).adapter as PagerAdapter).data[0] as InforFrament
        driver.waitFor("the first tab") { first.view != null }
        val names = first.requireView().findViewById<RecyclerView>(R.id.list_name)
        val items = first.requireView().findViewById<RecyclerView>(R.id.list_info)
        // The first name is selected by default and lists 3 items; tapping name row 1 swaps the
        // list to that name's 2 items.
        driver.waitFor("2402 items of 考试动态") { items.adapter?.itemCount == 3 }
        assertEquals(2, names.adapter!!.itemCount)
        driver.tapRow(names, 1)
        driver.waitFor("2402 items of 招生简章") { items.adapter?.itemCount == 2 }
        // The field is read as the adapter's data names it, titile.
        assertEquals("美术学院招生简章", (items.adapter as InfoDetailAdapter).datas[0].titile)

        driver.tapRow(items, 0)
        val web = driver.opened(info, WebViewReaderActivity::class.java)
        assertTrue(WebViewReaderActivity.Type.Information.of(web))
        assertEquals(base + "oss/lywl/seed/exam_204.html", web.getStringExtra("url"))
    }

    @Test
    fun j18ConsultantChatListsTheMessageSent() {
        val main = driver.mainPageAs(STUDENT)
        icon(main, "3")
        val ask = driver.follow(main, AskForQuestionsActivity::class.java)
        val list = ask.findViewById<RecyclerView>(R.id.rc_list)
        driver.waitFor("2911 consultants") { list.adapter?.itemCount == 2 }
        assertEquals(listOf("钱顾问", "孙顾问"), (list.adapter as AskForQuestionAdapter).showData.map { it.name })
        driver.tapRow(list, 1)
        val chat = driver.follow(ask, ChatMessageActivity::class.java)
        val layout = chat.findViewById<ChatLayout>(R.id.chat)
        // The chat opens as a one-to-one conversation whose id is the chosen consultant's login.
        assertEquals("13800000122", layout.chatInfo.id)
        assertEquals(TIMConversationType.C2C, layout.chatInfo.type)

        layout.inputText.setText("请问秋季班还有名额吗？")
        // The send button is found by position, as the second child of the chat layout's third
        // child.
        driver.tap((layout.getChildAt(2) as ViewGroup).getChildAt(1))
        val messages = layout.messageLayout.adapter as MessageListAdapter
        driver.waitFor("the message listed") { messages.itemCount == 1 }
        // The listed message's first element must be the text typed, so the message went through
        // the chat's own send path.
        assertEquals("请问秋季班还有名额吗？", (messages.getItem(0).timMessage.getElement(0) as TIMTextElem).text)
    }
}
