/*
 * Drives the learning-resource screens through AppDriver: the courseware and video catalogues, the
 * internal material folders, the bookshelf, the downloads screen and the background audio player.
 * It checks the views, TradeServer's stored rows and the local cache boxes CacheSource and
 * CacheBean. Pages and fragments are created asynchronously, so the helpers locate the newest
 * matching fragment and read its adapter once a waitFor poll succeeds. Several tests change server
 * state mid-flow, such as card membership, access rights or stopping the server, to check refusals
 * and offline download states. The audio test installs shadows for the media-session classes and
 * clears AudioServiceConnection's static instance before and after.
 */
package com.renrador.luoyiwangluo

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.renrador.luoyiwangluo.activities.courseReader.CourseReaderActivity
import com.renrador.luoyiwangluo.activities.liveVideoPlayer.LiveVideoPlayerActivity
import com.renrador.luoyiwangluo.activities.mainPage.fragments.bookShelf.fragments.ShelfDirFragment
import com.renrador.luoyiwangluo.activities.mainPage.fragments.data.DataFragment
import com.renrador.luoyiwangluo.activities.resourceWeb.ResourceWebActivity
import com.renrador.luoyiwangluo.activities.sourcePackage.SourcePackageActivity
import com.renrador.luoyiwangluo.activities.sourcePackage.fragment.first.FirstDir
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.tools.adapter.DirSourceAdapter
import com.renrador.luoyiwangluo.tools.adapter.FileContentAdapter
import com.renrador.luoyiwangluo.tools.adapter.PagerAdapter
import com.renrador.luoyiwangluo.tools.DataBinding.Visible
import stubserver.ResourceTrades
import stubserver.TradeServer
import java.io.File
import com.renrador.luoyiwangluo.activities.coursesList.CoursewareListActivity
import com.renrador.luoyiwangluo.activities.coursewareCover.CoursewareCoverActivity
import com.renrador.luoyiwangluo.activities.videoList.VideoListActivity
import com.renrador.luoyiwangluo.activities.videoReader.VideoReaderActivity
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheSource
import com.renrador.luoyiwangluo.tools.adapter.CoursewareListAdapter
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import android.content.ComponentName
import android.app.Notification
import android.app.NotificationManager
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.renrador.luoyiwangluo.activities.audioPlayer.AudioMainPlayer
import com.renrador.luoyiwangluo.services.audio.AudioPlayerService
import com.renrador.luoyiwangluo.services.audio.common.AudioServiceConnection
import androidx.lifecycle.ViewModelProvider
import com.renrador.luoyiwangluo.activities.sourcePackage.SourcePackageViewModel
import org.robolectric.Shadows.shadowOf
import android.webkit.WebView
import com.renrador.luoyiwangluo.activities.download.DownloadActivity
import com.renrador.luoyiwangluo.activities.download.fragments.videos.DownloadVideoFragment
import com.renrador.luoyiwangluo.activities.download.fragments.others.DownloadOthersFragment
import com.renrador.luoyiwangluo.activities.mainPage.MainPageActivity
import com.renrador.luoyiwangluo.activities.mainPage.fragments.personal.PersonalFragment
import com.renrador.luoyiwangluo.activities.mainPage.fragments.personal.SettingMenu
import com.renrador.luoyiwangluo.tools.adapter.DownloadedAdapter
import com.renrador.luoyiwangluo.activities.download.fragments.downloaded.DownloadedFragment
import com.renrador.luoyiwangluo.activities.download.fragments.downloaded.Fragments
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import androidx.appcompat.app.AlertDialog
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheBean

/** J19-J30: learning resources, from the main page against the stand-in server. */
class ResourceJobsTest : JobsTest() {

    /** The list of the catalogue page shown last (the pager's newest fragment). */
    private fun catalogue(activity: FragmentActivity): RecyclerView =
        activity.supportFragmentManager.fragments.last().requireView().findViewById(R.id.rc_list)

    /**
     * Reads the names of the rows shown, in order, so whole pages can be compared as lists.
     */
    private fun names(list: RecyclerView): List<String> =
        (list.adapter as CoursewareListAdapter).orientList.map { it.name }

    /**
     * Polls because the toast follows a server reply; it compares only the latest toast, so an
     * earlier equal toast would also pass.
     */
    private fun toast(text: String) {
        driver.waitFor("toast $text") { ShadowToast.getTextOfLatestToast() == text }
    }

    /**
     * Logs in as [mobile], STUDENT by default, taps the home icon [icon] and requires that [cls]
     * opens.
     */
    private fun openCatalogue(icon: String, cls: Class<out FragmentActivity>, mobile: String = STUDENT): FragmentActivity {
        val main = driver.mainPageAs(mobile)
        driver.clickHomeIcon(main, icon)
        return driver.follow(main, cls)
    }

    @Test
    fun j19CoursewareCataloguePagesSearchesAndOpensTheCover() {
        val list = openCatalogue("10", CoursewareListActivity::class.java)
        // The first page holds 10 rows.
        driver.waitFor("first page of 1901") { names(catalogue(list)).size == 10 }
        // Scrolling to the end loads the next page, which adds one more row.
        driver.scrollToEnd(catalogue(list))
        driver.waitFor("second page of 1901") { names(catalogue(list)).size == 11 }
        // Paging appends rows, so the first row is unchanged.
        assertEquals("石膏几何体", names(catalogue(list))[0])

        driver.searchThrough(list, list.findViewById(R.id.search), "石膏")
        // A search replaces the list with just the matches.
        driver.waitFor("search rows") { names(catalogue(list)) == listOf("石膏几何体", "石膏头像", "石膏五官") }
        // Row 1 of the search result is 石膏头像, whose cover then shows that title.
        driver.tapRow(catalogue(list), 1)
        val cover = driver.follow(list, CoursewareCoverActivity::class.java)
        driver.waitForText(cover, "石膏头像")
    }

    @Test
    fun j20VideoCatalogueOpensThePlayer() {
        val list = openCatalogue("11", VideoListActivity::class.java)
        driver.waitFor("1901 videos") { names(catalogue(list)) == listOf("素描步骤", "色彩调和") }
        // A search lists the matching videos only; the clear button brings the whole list back.
        driver.searchThrough(list, list.findViewById(R.id.search), "色彩")
        driver.waitFor("1901 search") { names(catalogue(list)) == listOf("色彩调和") }
        // img_clear empties the search and reloads the full list.
        driver.click(list, R.id.img_clear)
        driver.waitFor("1901 videos again") { names(catalogue(list)) == listOf("素描步骤", "色彩调和") }
        driver.tapRow(catalogue(list), 0)
        val reader = driver.follow(list, VideoReaderActivity::class.java)
        driver.waitForText(reader, "素描步骤")
    }

    @Test
    fun j21CoursewareCoverShelfDownloadAndRead() {
        val list = openCatalogue("10", CoursewareListActivity::class.java)
        driver.waitFor("1901 rows") { names(catalogue(list)).isNotEmpty() }
        driver.tapRow(catalogue(list), 0)
        var cover = driver.follow(list, CoursewareCoverActivity::class.java)
        driver.waitForText(cover, "石膏几何体")
        driver.waitForText(cover, "加入书架")
        // Toggles the shelf state; the toast and the label confirm the server accepted it.
        driver.click(cover, R.id.add_to_shelf)
        toast("加入成功")
        driver.waitForText(cover, "已加入")
        // A later read (1922 again) shows it on the shelf.
        cover.finish()
        // The cover is reopened, so the shelf state is read from the server again and shows 已加入.
        driver.tapRow(catalogue(list), 0)
        cover = driver.follow(list, CoursewareCoverActivity::class.java)
        driver.waitForText(cover, "已加入")
        // A second tap on the same control takes it off the shelf.
        driver.click(cover, R.id.add_to_shelf)
        toast("移出成功")
        driver.waitForText(cover, "加入书架")

        driver.click(cover, R.id.btn_download)
        // Downloading asks for confirmation first.
        driver.confirmDialog()
        // A CacheSource entry of type 1 appears when the courseware is queued.
        driver.waitFor("the courseware queued") { CacheSource.box.all.any { it.type == 1 } }
        driver.waitForText(cover, "下载中")

        driver.click(cover, R.id.btn_read)
        driver.follow(cover, CourseReaderActivity::class.java)
    }

    /**
     * Without a page passed in, logs in as STUDENT first; folder1002 passes its own page so that
     * it can return it.
     */
    private fun openInternal(main: MainPageActivity = driver.mainPageAs(STUDENT)): SourcePackageActivity {
        driver.clickHomeIcon(main, "16")
        return driver.follow(main, SourcePackageActivity::class.java)
    }

    private fun firstDir(pkg: FragmentActivity, rootId: Long): FirstDir {
        // Waits for a folder page with this root whose view exists, because requireView would
        // throw before that.
        driver.waitFor("folder page $rootId") {
            pkg.supportFragmentManager.fragments.any { it is FirstDir && it.rootId == rootId && it.view != null }
        }
        // Takes the newest page with that root, so a page opened later for the same root is
        // preferred.
        return pkg.supportFragmentManager.fragments.filterIsInstance<FirstDir>().last { it.rootId == rootId }
    }

    /**
     * Folders first, then resources; the tests tap rows by their index in this combined list.
     */
    private fun dirRows(dir: FirstDir): List<String> {
        val adapter = dir.requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DirSourceAdapter
        return adapter.orientDirList.map { it.name } + adapter.orientSourceList.map { it.name }
    }

    @Test
    fun j24InternalMaterialsOpenByTypeForACardMember() {
        val pkg = openInternal()
        // Root 1001 is the first page shown.
        val dir = firstDir(pkg, 1001)
        driver.waitForText(pkg, "色彩资料")
        driver.waitFor("1921 folders") { dirRows(dir) == listOf("石膏与透视", "音视频") }
        val rc = dir.requireView().findViewById<RecyclerView>(R.id.rc_list)
        // Tapping a folder row loads its contents into the same page.
        driver.tapRow(rc, 0)
        driver.waitFor("folder 1002") { dirRows(dir) == listOf("石膏几何体", "透视讲义", "优秀作品一", "优秀作品二", "构图课件") }
        // A page with resources leaves the footer offering more.
        assertEquals("上滑加载更多", driver.textOf(driver.rowAt(rc, rc.adapter!!.itemCount - 1), R.id.txv_loading))

        // Without the membership card (1308 card 0) a tap opens nothing.
        driver.tapRow(rc, 0)
        // Without card membership, tapping 石膏几何体 opens no screen.
        driver.assertStaysOn(pkg)
        // Grants user 101 (STUDENT) membership on the server; the next tap asks again and is let
        // through.
        TradeServer.setCardMember(101, true)
        driver.tapRow(rc, 0)
        driver.follow(pkg, CourseReaderActivity::class.java)
        driver.tapRow(rc, 1)
        // The default of 0 makes a missing "type" extra fail; 透视讲义 is opened with type 9.
        assertEquals(9, driver.follow(pkg, ResourceWebActivity::class.java).intent.getIntExtra("type", 0))
        driver.tapRow(rc, 2)
        val viewer = pkg.findViewById<ViewPager>(R.id.vp_img)
        // The tapped picture opens a viewer over both pictures of the folder.
        driver.waitFor("the picture pager") { viewer.adapter?.count == 2 }
        // The user closes the viewer by tapping the picture (its exit), then goes on in the list.
        driver.tap((viewer.adapter as PagerAdapter).data[viewer.currentItem].requireView().findViewById(R.id.image))
        // ViewModelProvider on the activity returns its activity-scoped view model, whose
        // showImages state drives the viewer.
        driver.waitFor("the viewer closed") { ViewModelProvider(pkg)[SourcePackageViewModel::class.java].showImages.value == Visible.Gone }
        // Office: downloaded from the store, then handed to the X5 reader.
        driver.tapRow(rc, 4)
        val file = File(LywlApplication.instance.downloadDir, "res_slides.pptx")
        // The download is complete when the file exists with its full 234 bytes.
        driver.waitFor("the document downloaded") { file.exists() && file.length() == 234L }
        // ... and handed to the X5 file reader.
        driver.waitFor("the hand-over to the reader") {
            // The reader takes over once the view model publishes the local path of the file.
            ViewModelProvider(pkg)[SourcePackageViewModel::class.java].officeSourceDisplay.value == file.path
        }
    }

    @Test
    fun j24ItemMenuPutsOnTheShelfAndAddsToACourse() {
        val main = driver.mainPageAs(TEACHER)
        driver.clickHomeIcon(main, "16")
        val pkg = driver.follow(main, SourcePackageActivity::class.java)
        val dir = firstDir(pkg, 1001)
        val rc = dir.requireView().findViewById<RecyclerView>(R.id.rc_list)
        driver.waitFor("1921 folders") { dirRows(dir).size == 2 }
        driver.tapRow(rc, 0)
        driver.waitFor("folder 1002") { dirRows(dir).size == 5 }
        // viewId = more taps the row's menu button instead of the row itself.
        driver.tapRow(rc, 1, viewId = R.id.more)
        driver.clickInDialog("加入书架")
        // The shelf row is stored for user 102, the TEACHER account.
        driver.waitFor("2105 stored") { TradeServer.state().rows("resource", "shelf").any { it.get("userId").asLong == 102L } }
        driver.tapRow(rc, 1, viewId = R.id.more)
        // Reopened, the menu shows that the item is already on the shelf.
        assertTrue(driver.findText(ShadowDialog.getLatestDialog().window!!.decorView, "已在书架") != null)
        driver.clickInDialog(R.id.add_to_course_list)
        // Ticks the course at row 1 of the dialog, which is stored as course 402.
        chooseCourses(1)
        toast("加入课程成功")
        val added = TradeServer.state().rows("resource", "courseResources").single()
        // single() fails unless exactly one course link was stored.
        assertEquals(402L to 504L, added.get("courseId").asLong to added.get("resourceId").asLong)
    }

    @Test
    fun j24RefusedWithoutTheAccessRight() {
        // Takes away user 101's access to the internal materials before logging in.
        ResourceTrades.setInnerAuthority(101, false)
        val main = driver.mainPageAs(STUDENT)
        driver.clickHomeIcon(main, "16")
        toast("无访问权限！！")
        // The refusal leaves the user on the main page.
        driver.assertStaysOn(main)
    }

    @Test
    fun j25SearchInternalMaterials() {
        val pkg = openInternal()
        // Waits for the root page first, so the search has a screen to run in.
        firstDir(pkg, 1001)
        driver.searchThrough(pkg, pkg.findViewById(R.id.search), "作品")
        // Search results come up in a folder page with root 0.
        val found = firstDir(pkg, 0)
        driver.waitFor("1921 search rows") { dirRows(found) == listOf("优秀作品一", "优秀作品二") }
    }

    private fun shelf(main: FragmentActivity): ShelfDirFragment {
        driver.waitFor("the shelf page") {
            // singleOrNull gives null while there is no DataFragment or more than one, so the wait
            // keeps polling.
            main.supportFragmentManager.fragments.filterIsInstance<DataFragment>().singleOrNull()
                ?.childFragmentManager?.fragments?.any { it is ShelfDirFragment && it.view != null } == true
        }
        // The last shelf page is the one opened most recently.
        return main.supportFragmentManager.fragments.filterIsInstance<DataFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<ShelfDirFragment>().last()
    }

    private fun shelfRows(main: FragmentActivity): List<String> =
        (shelf(main).requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as FileContentAdapter).data.map { it.name }

    @Test
    fun j27BookshelfListsOpensSearchesAndRemoves() {
        val main = driver.mainPageAs(STUDENT)
        driver.openTab(main, R.string.bottom_data)
        // The shelf lists three items in the server's order.
        driver.waitFor("2109 rows") { shelfRows(main) == listOf("素描步骤", "透视讲义", "色彩调和") }
        val rc = shelf(main).requireView().findViewById<RecyclerView>(R.id.rc_list)
        // A video item opens the live player with its name as the title.
        driver.tapRow(rc, 0)
        assertEquals("素描步骤", driver.follow(main, LiveVideoPlayerActivity::class.java).intent.getStringExtra("title"))
        driver.tapRow(rc, 1)
        assertEquals(9, driver.follow(main, ResourceWebActivity::class.java).intent.getIntExtra("type", 0))

        // The search field is in the shelf page's parent fragment.
        driver.searchThrough(main, shelf(main).requireParentFragment().requireView().findViewById(R.id.search), "透视")
        driver.waitFor("2109 search") { shelfRows(main) == listOf("透视讲义") }
        driver.tapRow(shelf(main).requireView().findViewById(R.id.rc_list), 0, viewId = R.id.more)
        // Deleting from the item menu asks for confirmation, which the next line gives.
        driver.clickInDialog("删除")
        driver.confirmDialog()
        // The filtered list is empty once its only item is gone.
        driver.waitFor("2107 removed") { shelfRows(main).isEmpty() }
        driver.tap(shelf(main).requireParentFragment().requireView().findViewById<android.view.View>(R.id.img_clear))
        // Clearing the search reloads the shelf without the removed item.
        driver.waitFor("2109 after the removal") { shelfRows(main) == listOf("素描步骤", "色彩调和") }
    }

    @Test
    fun j27PaidItemNotBoughtIsRefused() {
        val main = driver.mainPageAs(STUDENT)
        driver.openTab(main, R.string.bottom_data)
        driver.waitFor("2109 rows") { shelfRows(main).size == 3 }
        // Row 2 is a paid item not bought, so it is refused with a toast.
        driver.tapRow(shelf(main).requireView().findViewById(R.id.rc_list), 2)
        toast("未购买该商品！")
        driver.assertStaysOn(main)
    }

    /**
     * Opens the reader on 石膏几何体 in folder 1002; callers grant card membership first, because
     * without it the tap opens nothing.
     */
    private fun readerFromFolder(mobile: String): CourseReaderActivity {
        val main = driver.mainPageAs(mobile)
        driver.clickHomeIcon(main, "16")
        val pkg = driver.follow(main, SourcePackageActivity::class.java)
        val dir = firstDir(pkg, 1001)
        val rc = dir.requireView().findViewById<RecyclerView>(R.id.rc_list)
        driver.waitFor("1921 folders") { dirRows(dir).size == 2 }
        driver.tapRow(rc, 0)
        driver.waitFor("folder 1002") { dirRows(dir).firstOrNull() == "石膏几何体" }
        driver.tapRow(rc, 0)
        return driver.follow(pkg, CourseReaderActivity::class.java)
    }

    /** In the course dialog (2520) ticks the rows [positions], then confirms. */
    private fun chooseCourses(vararg positions: Int) {
        // Throws if the latest dialog is not an AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val rc = dialog.findViewById<RecyclerView>(R.id.rc_list)!!
        // At least two courses must be listed before rows are ticked.
        driver.waitFor("2520 courses") { rc.adapter!!.itemCount >= 2 }
        // Each position is tapped once, toggling that course; with no positions the dialog is
        // confirmed with nothing ticked.
        for (p in positions) driver.tapRow(rc, p)
        driver.confirmDialog()
    }

    @Test
    fun j22ReadCoursewareAddToCourseAndAlbumAndDownload() {
        // The reader screen opens only for a card member; user 102 is TEACHER.
        TradeServer.setCardMember(102, true)
        val reader = readerFromFolder(TEACHER)
        val pager = reader.findViewById<ViewPager>(R.id.pager)
        driver.waitFor("1922 pages") { pager.adapter?.count == 3 }
        driver.click(reader, R.id.catalog)
        // The catalogue lists the same three pages as the pager.
        driver.waitFor("the catalogue") { reader.findViewById<RecyclerView>(R.id.rc_catalog).adapter?.itemCount == 3 }
        driver.click(reader, R.id.black_white)

        driver.click(reader, R.id.more)
        driver.clickInDialog(R.id.add_pic_to_album)
        // Ticks row 0, course 401; the picture stored is the current page, res_page_1.png.
        chooseCourses(0)
        toast("图片加入课程成功")
        val album = TradeServer.state().rows("resource", "courseAlbum")
        assertEquals(listOf(401L), album.map { it.get("courseId").asLong })
        assertTrue(album[0].get("photoUrl").asString.endsWith("res_page_1.png"))

        driver.click(reader, R.id.more)
        driver.clickInDialog(R.id.add_to_course)
        // Ticking rows 0 and 1 links the courseware to both courses, 401 and 402.
        chooseCourses(0, 1)
        toast("课件加入课程成功")
        assertEquals(listOf(401L, 402L), TradeServer.state().rows("resource", "courseResources").map { it.get("courseId").asLong })

        driver.click(reader, R.id.more)
        driver.clickInDialog(R.id.download)
        // Queued from the reader's menu, with the same type 1 entry as from the cover.
        driver.waitFor("the courseware queued") { CacheSource.box.all.any { it.type == 1 } }
    }

    @Test
    fun j22AddToCourseWithNoCourseChosenIsRefused() {
        TradeServer.setCardMember(102, true)
        val reader = readerFromFolder(TEACHER)
        driver.waitFor("1922 pages") { reader.findViewById<ViewPager>(R.id.pager).adapter?.count == 3 }
        driver.click(reader, R.id.more)
        driver.clickInDialog(R.id.add_to_course)
        // Confirms with no course ticked.
        chooseCourses()
        toast("请选择课程")
    }

    private fun playerUrl(reader: Activity): String {
        val player = reader.findViewById<StandardGSYVideoPlayer>(R.id.player)
        // getDeclaredField finds only fields declared in StandardGSYVideoPlayer itself;
        // isAccessible allows reading the private field.
        val field = StandardGSYVideoPlayer::class.java.getDeclaredField("url").apply { isAccessible = true }
        // Requires the player to be playing, so an idle player fails here instead of returning its
        // URL.
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player.currentState)
        return field.get(player) as String
    }

    @Test
    fun j23VideoPlaysShelvesDownloadsAndPlaysTheLocalFile() {
        val list = openCatalogue("11", VideoListActivity::class.java)
        driver.waitFor("1901 videos") { names(catalogue(list)).size == 2 }
        driver.tapRow(catalogue(list), 0)
        var reader = driver.follow(list, VideoReaderActivity::class.java)
        // This video starts already on the shelf.
        driver.waitForText(reader, "已加入")
        // Before the download, the player streams the file from the server's store path.
        assertTrue(playerUrl(reader).endsWith("oss/lywl/seed/res_video.mp4"))
        driver.click(reader, R.id.add_to_shelf)
        toast("移出成功")
        driver.waitForText(reader, "加入书架")

        driver.click(reader, R.id.btn_download)
        driver.confirmDialog()
        // The longer wait covers the download; a CacheBean in state 2 with the file's full 632
        // bytes counts as done.
        driver.waitFor("the video downloaded", 20_000) {
            CacheBean.box.all.any { it.url.endsWith(".mp4") && it.state == 2 && File(it.recordUri).length() == 632L }
        }
        reader.finish()
        driver.tapRow(catalogue(list), 0)
        reader = driver.follow(list, VideoReaderActivity::class.java)
        // Reopened, the reader still shows the video off the shelf, as set above.
        driver.waitForText(reader, "加入书架")
        // After the download, the player uses the local file path in place of the server URL.
        assertEquals(CacheBean.box.all.single { it.url.endsWith(".mp4") }.recordUri, playerUrl(reader))
    }

    private fun folder1002(): Triple<SourcePackageActivity, RecyclerView, MainPageActivity> {
        // Grants user 101 membership so rows in folder 1002 open; the main page is returned for
        // tests that go on to the personal tab.
        TradeServer.setCardMember(101, true)
        val main = driver.mainPageAs(STUDENT)
        val pkg = openInternal(main)
        val dir = firstDir(pkg, 1001)
        val rc = dir.requireView().findViewById<RecyclerView>(R.id.rc_list)
        driver.waitFor("1921 folders") { dirRows(dir).size == 2 }
        driver.tapRow(rc, 0)
        driver.waitFor("folder 1002") { dirRows(dir).size == 5 }
        return Triple(pkg, rc, main)
    }

    @Test
    fun j28PdfAndWebPagesOpenInResourceWeb() {
        val (pkg, rc) = folder1002()
        // Read after pointAtStubPort has rewritten the port, so it matches the URLs the app
        // builds.
        val base = driver.meta.getString("server_base_url")!!
        driver.tapRow(rc, 1)
        val pdf = driver.follow(pkg, ResourceWebActivity::class.java)
        // The PDF is loaded into the bundled pdf.js viewer, with the file's full URL as its file
        // parameter; base ends with a slash.
        driver.waitFor("the PDF viewer") {
            shadowOf(pdf.findViewById<WebView>(R.id.web_content)).lastLoadedUrl ==
                "file:///android_asset/pdf_js/web/viewer.html?file=${base}oss/lywl/seed/res_doc.pdf"
        }
        // The viewer ships in the assets.
        assertTrue(pdf.assets.list("pdf_js/web")!!.contains("viewer.html"))
        // Waits for the page of folder 1004, then switches to tab 1, where it is shown.
        val colour = firstDir(pkg, 1004)
        driver.clickTab(pkg.findViewById(R.id.tab), 1)
        driver.waitFor("1921 web row") { dirRows(colour) == listOf("色彩常识") }
        driver.tapRow(colour.requireView().findViewById(R.id.rc_list), 0)
        val page = driver.follow(pkg, ResourceWebActivity::class.java)
        driver.waitFor("the web page") {
            // A web-page resource is loaded straight from its URL.
            shadowOf(page.findViewById<WebView>(R.id.web_content)).lastLoadedUrl == "${base}oss/lywl/seed/res_page.html"
        }
    }

    @Test
    fun j29PicturesFullScreenOriginalAndSave() {
        val (pkg, rc) = folder1002()
        // Row 3 is 优秀作品二, the second of the folder's two pictures.
        driver.tapRow(rc, 3)
        val pager = pkg.findViewById<ViewPager>(R.id.vp_img)
        // The viewer opens on the tapped picture, so its current item is 1.
        driver.waitFor("the picture pager") { pager.adapter?.count == 2 && pager.currentItem == 1 }
        driver.click(pkg, R.id.image_voir_orient)
        // image_voir_orient hides once the original picture is shown.
        driver.waitFor("the original shown") { pkg.findViewById<android.view.View>(R.id.image_voir_orient).visibility != android.view.View.VISIBLE }
        driver.click(pkg, R.id.btn_download)
        driver.confirmDialog()
        driver.waitFor("the picture saved", 20_000) {
            // The saved picture is the second one, with its full 72 bytes.
            CacheBean.box.all.any { it.url.endsWith("res_image_2.png") && it.state == 2 && File(it.recordUri).length() == 72L }
        }
        // After saving, the save button hides.
        driver.waitFor("save hidden") { pkg.findViewById<android.view.View>(R.id.btn_download).visibility != android.view.View.VISIBLE }
    }

    /** Opens Personal → 我的下载. */
    private fun openDownloads(main: MainPageActivity): DownloadActivity {
        driver.openTab(main, R.string.bottom_personal)
        val personal = main.supportFragmentManager.fragments.filterIsInstance<PersonalFragment>().single()
        // Finds the downloads row by SettingMenu.Cache's index in the enum, so the menu rows are
        // expected in enum order.
        driver.tapRow(personal.requireView().findViewById(R.id.rc_list), SettingMenu.values().indexOf(SettingMenu.Cache))
        return driver.follow(main, DownloadActivity::class.java)
    }

    /** The fragments of [fm] and of all their children. */
    private fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
        fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** Downloads the first catalogue video, then opens Personal → 我的下载 and its video tab. */
    private fun downloadedVideos(): Pair<DownloadActivity, DownloadVideoFragment> {
        val main = driver.mainPageAs(STUDENT)
        driver.clickHomeIcon(main, "11")
        val list = driver.follow(main, VideoListActivity::class.java)
        driver.waitFor("1901 videos") { names(catalogue(list)).size == 2 }
        driver.tapRow(catalogue(list), 0)
        val reader = driver.follow(list, VideoReaderActivity::class.java)
        driver.click(reader, R.id.btn_download)
        driver.confirmDialog()
        // Waits for CacheSource state 3 for the type 3 video; CacheSource uses 3 for finished
        // where CacheBean uses 2.
        driver.waitFor("the video downloaded", 20_000) { CacheSource.box.all.any { it.type == 3 && it.state == 3 } }

        val downloads = openDownloads(main)
        // Tabs: downloaded (its own tabs: courseware, videos, ...), downloading.
        driver.waitFor("the video tab") { all(downloads.supportFragmentManager).any { it is DownloadVideoFragment && it.view != null } }
        val videos = all(downloads.supportFragmentManager).filterIsInstance<DownloadVideoFragment>().single()
        // The user picks the 视频 tab of the downloaded page.
        driver.clickTab(all(downloads.supportFragmentManager).filterIsInstance<DownloadedFragment>().single()
            .requireView().findViewById(R.id.tab), Fragments.Video.ordinal)
        // Exactly one video is expected: the one downloaded above.
        driver.waitFor("one downloaded video") { rows(videos).size == 1 }
        return downloads to videos
    }

    /**
     * Same name as the server rows helper elsewhere, but this one reads the downloaded-videos
     * adapter's list.
     */
    private fun rows(videos: DownloadVideoFragment) =
        (videos.requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedAdapter).orientList

    @Test
    fun j30DownloadsListOpenAndAFileDeletedResetsItsItem() {
        val (downloads, videos) = downloadedVideos()
        driver.tapRow(videos.requireView().findViewById(R.id.rc_list), 0)
        // A downloaded video opens the live player with its name as the title.
        assertEquals("素描步骤", driver.follow(downloads, LiveVideoPlayerActivity::class.java).intent.getStringExtra("title"))

        // The file goes behind the app's back: the item is reset and leaves the list.
        assertTrue(File(CacheBean.box.all.single { it.url.endsWith(".mp4") }.recordUri).delete())
        // Pulling down rechecks the files; the missing one resets the entry, which then leaves the
        // downloaded list.
        driver.pullDown(videos.requireView().findViewById(R.id.sr_refresh))
        driver.waitFor("the item reset") { rows(videos).isEmpty() }
        // Re-read on each call from the cache, so every check sees the current state.
        fun state() = CacheSource.box.all.single { it.type == 3 }.state
        // State 2 is where the reset entry waits in 下载中.
        assertEquals(2, state())

        // It waits in 下载中. Offline, 全部开始 starts it (its fetches fail, it stays downloading)
        // and 全部暂停 pauses it.
        driver.clickTab(downloads.findViewById(R.id.tab), 1)
        driver.waitForText(downloads, "全部开始")
        // With the server stopped, every fetch fails.
        TradeServer.stop()
        driver.click(downloads, R.id.btn_all_control)
        // The CacheBean gives up its fetch with state -1.
        driver.waitFor("the fetch given up") { CacheBean.box.all.single { it.url.endsWith(".mp4") }.state == -1 }
        // The CacheSource stays in state 1, downloading, while its fetch has failed.
        assertEquals(1, state())
        driver.waitForText(downloads, "全部暂停")
        // The same button now pauses all, returning the entry to state 2.
        driver.click(downloads, R.id.btn_all_control)
        assertEquals(2, state())
        driver.waitForText(downloads, "全部开始")
    }

    @Test
    fun j30OtherFilesListsOnlyFinishedDownloads() {
        val (_, rc, main) = folder1002()
        // 构图课件 downloads in full; 透视讲义 is asked for offline and stays unfinished.
        driver.tapRow(rc, 4, viewId = R.id.more)
        // The row menu's 下载 on 构图课件 also asks for confirmation.
        driver.clickInDialog("下载")
        driver.confirmDialog()
        // Type 5 in state 3 means 构图课件 downloaded in full.
        driver.waitFor("构图课件 downloaded", 20_000) { CacheSource.box.all.any { it.type == 5 && it.state == 3 } }
        TradeServer.stop()
        // Row 1 is 透视讲义, asked for while the server is stopped.
        driver.tapRow(rc, 1, viewId = R.id.more)
        driver.clickInDialog("下载")
        driver.confirmDialog()
        // Offline, the type 8 entry ends in state -2.
        driver.waitFor("透视讲义 not fetched") { CacheSource.box.all.any { it.type == 8 && it.state == -2 } }

        val downloads = openDownloads(main)
        driver.clickTab(all(downloads.supportFragmentManager).filterIsInstance<DownloadedFragment>().single()
            .requireView().findViewById(R.id.tab), Fragments.Others.ordinal)
        driver.waitFor("the other files tab") { all(downloads.supportFragmentManager).any { it is DownloadOthersFragment && it.view != null } }
        val others = all(downloads.supportFragmentManager).filterIsInstance<DownloadOthersFragment>().single()
        val list = others.requireView().findViewById<RecyclerView>(R.id.rc_list).adapter as DownloadedAdapter
        // Only the type 5 entry is listed; the one in state -2 is left out.
        driver.waitFor("only the finished download") { list.orientList.map { it.type } == listOf(5) }
    }

    @Test
    fun j30DeleteADownload() {
        val (_, videos) = downloadedVideos()
        // The file path is captured before the delete removes its cache entry.
        val file = File(CacheBean.box.all.single { it.url.endsWith(".mp4") }.recordUri)
        // Edit mode, select all, then delete, idling after each tap so the next button is ready.
        for (id in listOf(R.id.btn_edit, R.id.btn_all_chosen, R.id.delete)) {
            driver.tap(videos.requireView().findViewById<android.view.View>(id))
            driver.idle()
        }
        // Both the list row and the CacheSource entry must go, and then the file is checked.
        driver.waitFor("the download removed") { rows(videos).isEmpty() && CacheSource.box.all.none { it.type == 3 } }
        assertTrue(!file.exists())
    }

    /**
     * Runs with shadows for the media session, media controller and transport controls, and resets
     * AudioServiceConnection's static instance on both sides.
     */
    @Test
    @Config(shadows = [ShadowListedMediaSession::class, ShadowListedMediaController::class, ShadowRoutedTransportControls::class])
    fun j26AudioPlaysInTheBackgroundPlayer() {
        // The app's connection to the player service starts as in a new process (like AppHolder's user).
        val connection = AudioServiceConnection::class.java.getDeclaredField("instance").apply { isAccessible = true }
        // A static field, so set is given a null receiver; the next getInstance builds a fresh
        // connection.
        connection.set(null, null)
        // Clears the media sessions kept by the shadow from earlier tests.
        ShadowListedMediaSession.sessions.clear()
        try {
            TradeServer.setCardMember(101, true)
            val pkg = openInternal()
            val dir = firstDir(pkg, 1001)
            val rc = dir.requireView().findViewById<RecyclerView>(R.id.rc_list)
            driver.waitFor("1921 folders") { dirRows(dir).size == 2 }
            // Row 1 of the root is the 音视频 folder, 1003.
            driver.tapRow(rc, 1)
            driver.waitFor("folder 1003") { dirRows(dir) == listOf("素描步骤", "名画赏析", "速写要点") }
            // Connects to AudioPlayerService through the app's own connection class.
            val audio = AudioServiceConnection.getInstance(pkg, ComponentName(pkg, AudioPlayerService::class.java))
            driver.waitFor("the audio service connected") { audio.isConnected.value == true }
            // Before any list is sent, another browser (the system's media controls) lists the root: it is empty.
            var rootItems: List<MediaBrowserCompat.MediaItem>? = null
            // A second, independent browser of the same service.
            val browser = MediaBrowserCompat(pkg, ComponentName(pkg, AudioPlayerService::class.java), MediaBrowserCompat.ConnectionCallback(), null).apply { connect() }
            driver.waitFor("a second browser connected") { browser.isConnected }
            browser.subscribe("/", object : MediaBrowserCompat.SubscriptionCallback() {
                override fun onChildrenLoaded(parentId: String, children: List<MediaBrowserCompat.MediaItem>) { rootItems = children }
            })
            // Before the app sends any play list, the root has no children.
            driver.waitFor("the root listed") { rootItems?.isEmpty() == true }
            // Disconnected, so it does not receive the later play list.
            browser.disconnect()
            // The media id of the track now playing, from the app's connection.
            fun now() = audio.nowPlaying.value?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
            // Row 1 of folder 1003 is 名画赏析.
            driver.tapRow(rc, 1)
            driver.waitFor("名画赏析 playing", 30_000) {
                now() == "名画赏析" && audio.playbackState.value?.state == PlaybackStateCompat.STATE_PLAYING
            }
            // The app asks for the floating window's right (the system's overlay screen); the user allows it.
            var overlay: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
            // Each poll takes the next started-for-result activity off the queue until the
            // overlay-permission request shows up.
            driver.waitFor("the overlay permission screen") {
                overlay = shadowOf(pkg).nextStartedActivityForResult?.takeIf { it.intent.action == android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION }
                overlay != null
            }
            // If the same intent is also queued as a plain start, it is taken off so it is not
            // left at the head of that queue.
            if (shadowOf(pkg).peekNextStartedActivity()?.action == android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION) shadowOf(pkg).nextStartedActivity
            // Overlays are allowed before the result comes back, so the app finds the right
            // granted.
            org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true)
            shadowOf(pkg).receiveResult(overlay!!.intent, Activity.RESULT_OK, null)
            // The service's notification names the track; its pause pauses.
            val notices = shadowOf(driver.app.getSystemService(NotificationManager::class.java))
            // Waits for a notification titled with the track.
            driver.waitFor("the playing notification") { notices.allNotifications.any { it.extras.getCharSequence(Notification.EXTRA_TITLE) == "名画赏析" } }
            // single() requires exactly one notification with exactly one 暂停 action; sending its
            // PendingIntent pauses playback.
            notices.allNotifications.single().actions.single { it.title == "暂停" }.actionIntent.send()
            driver.waitFor("paused") { audio.playbackState.value?.state == PlaybackStateCompat.STATE_PAUSED }
            // The floating window's cover opens the player.
            driver.tap(LywlApplication.instance.windowView!!.findViewById<android.view.View>(R.id.cover))
            // The floating window's cover opens the full player.
            val player = driver.follow(pkg, AudioMainPlayer::class.java)
            driver.click(player, R.id.play)
            driver.waitFor("playing again") { audio.playbackState.value?.state == PlaybackStateCompat.STATE_PLAYING }
            driver.click(player, R.id.next)
            // next moves to 速写要点, the following track in the folder's queue.
            driver.waitFor("the next in the queue") { now() == "速写要点" }
            // Its shelf control adds it (2105) and takes it off again (2107); its download is queued.
            fun shelved() = TradeServer.state().rows("resource", "shelf").any { it.get("resourceId").asLong == 520L }
            // The player's shelf label starts at 加入书架, so the track is not on the shelf yet.
            driver.waitForText(player, "加入书架")
            driver.click(player, R.id.img_add_to_shelf)
            // Resource 520 is stored on the shelf.
            driver.waitFor("2105") { shelved() }
            driver.waitForText(player, "已加入书架")
            driver.click(player, R.id.img_add_to_shelf)
            driver.waitFor("2107") { !shelved() }
            driver.waitForText(player, "加入书架")
            driver.click(player, R.id.add_to_download)
            // The queued entry is type 4, and its related audio carries the track's name.
            driver.waitFor("the audio queued") { CacheSource.box.all.any { it.type == 4 && it.audio.target.name == "速写要点" } }
        } finally {
            // The test process goes on: the next test starts without this player.
            connection.set(null, null)
        }
    }
}
