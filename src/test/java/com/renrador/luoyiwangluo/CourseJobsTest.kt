/*
 * Robolectric tests that drive the course screens end to end: each test logs in through the
 * inherited driver, walks to a screen, waits for a list's adapter to hold the rows the stub server
 * seeds, then acts (delete, add, upload, create, reorder) and waits for the list to be fetched
 * again. The private helpers find fragments by type and read names straight from adapter data, so
 * the assertions check what the screen bound rather than what the server holds. Rights are
 * switched on through CourseTrades before the screen that reads them is opened, and the student
 * tests check that the same controls stay hidden.
 */
package com.renrador.luoyiwangluo

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.renrador.luoyiwangluo.activities.course.CourseActivity
import com.renrador.luoyiwangluo.activities.course.fragments.album.CourseAlbumFragment
import com.renrador.luoyiwangluo.activities.course.fragments.list.ListFragments
import com.renrador.luoyiwangluo.activities.courseCover.CourseCoverActivity
import com.renrador.luoyiwangluo.activities.courseCreate.CourseCreateActivity
import com.renrador.luoyiwangluo.activities.courseReader.CourseReaderActivity
import com.renrador.luoyiwangluo.activities.forumSearch.ForumSearchActivity
import com.renrador.luoyiwangluo.activities.itemAddToCourse.ItemAddToCourseActivity
import com.renrador.luoyiwangluo.activities.itemAddToCourse.fragments.SelectableDirFragment
import com.renrador.luoyiwangluo.activities.liveVideoPlayer.LiveVideoPlayerActivity
import com.renrador.luoyiwangluo.activities.mainPage.MainPageActivity
import com.renrador.luoyiwangluo.activities.mainPage.fragments.teach.TeachFragment
import com.renrador.luoyiwangluo.activities.openClass.OpenClassActivity
import com.renrador.luoyiwangluo.activities.openClass.fragments.OpenClassListFragment
import com.renrador.luoyiwangluo.activities.openClassCreateCourse.OpenClassCreateCourseActivity
import com.renrador.luoyiwangluo.activities.openClassTypes.OpenClassTypeManagerActivity
import com.renrador.luoyiwangluo.activities.resourceWeb.ResourceWebActivity
import com.renrador.luoyiwangluo.tools.adapter.CourseAlbumAdapter
import com.renrador.luoyiwangluo.tools.adapter.CourseListAdapter
import com.renrador.luoyiwangluo.tools.adapter.DetailListAdapter
import com.renrador.luoyiwangluo.tools.adapter.DirNameAdapter
import com.renrador.luoyiwangluo.tools.adapter.DirSourceSelectableAdapter
import com.renrador.luoyiwangluo.tools.adapter.OpenClassTypeAdapter
import com.renrador.luoyiwangluo.tools.adapter.OpenCourseListAdapter
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.CourseTrades
import stubserver.TradeServer

/** J44-J48, J54, J55: my courses, the course page, materials, creating courses, album, open and online classes. */
class CourseJobsTest : JobsTest() {

    /**
     * The result is a platform type; callers cast its adapter directly, so a wrong id fails at
     * that cast rather than here.
     */
    private fun list(root: View, id: Int) = root.findViewById<RecyclerView>(id)

    /**
     * single() throws unless the tab switch has attached exactly one TeachFragment, so the tab
     * must be opened before the fragment is looked up.
     */
    private fun teach(main: MainPageActivity): RecyclerView {
        driver.openTab(main, R.string.bottom_teach)
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<TeachFragment>().single()
        return list(fragment.requireView(), R.id.rc_list)
    }

    /**
     * Names come back in adapter order, which is the order the screen shows.
     */
    private fun teachNames(rc: RecyclerView) = (rc.adapter as CourseListAdapter).data.map { it.name }

    /** Logs in, opens the Teach tab and the course named [name]. */
    private fun openCourse(mobile: String, name: String): CourseActivity {
        val main = driver.mainPageAs(mobile)
        val rc = teach(main)
        // The list fills asynchronously; without this wait indexOf on the next line could return
        // -1 and tap a row that does not exist.
        driver.waitFor("2011 my courses") { teachNames(rc).contains(name) }
        driver.tapRow(rc, teachNames(rc).indexOf(name))
        return driver.follow(main, CourseActivity::class.java)
    }

    /**
     * Reads the content list of the course page's single ListFragments; like teach, it throws if
     * that fragment is missing.
     */
    private fun contentList(course: CourseActivity): RecyclerView {
        val fragment = course.supportFragmentManager.fragments.filterIsInstance<ListFragments>().single()
        return list(fragment.requireView(), R.id.rc_list_content)
    }

    private fun contentNames(rc: RecyclerView) = (rc.adapter as DetailListAdapter).datas.map { it.name }

    /** Taps the "more" mark of row [position], then "删除" in the bubble and in the confirmation. */
    private fun deleteRow(rc: RecyclerView, position: Int) {
        // The "more" mark must be visible first: for a user without delete rights it is GONE, and
        // this assertion stops the helper there instead of tapping a hidden view.
        val more = driver.rowAt(rc, position).findViewById<View>(R.id.more)
        assertEquals(View.VISIBLE, more.visibility)
        driver.tap(more)
        // The bubble entry and then the confirmation's positive button; the delete request is only
        // sent after both.
        driver.tapTextInDialog("删除")
        driver.pressPositive()
    }

    /** Waits for [done]; a timeout also tells [state] and the latest toast. */
    private fun await(what: String, state: () -> Any?, timeoutMs: Long = 10_000, done: () -> Boolean) {
        // Any AssertionError from the wait is rethrown with the caller's state and the latest
        // toast; state() is evaluated only on a timeout.
        try {
            driver.waitFor(what, timeoutMs, done)
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}; now ${state()}; toast ${ShadowToast.getTextOfLatestToast()}")
        }
    }

    /**
     * Passes only once the latest toast's text matches exactly, so an earlier toast with the same
     * text would also satisfy it.
     */
    private fun toast(text: String) = driver.waitFor("toast $text") { ShadowToast.getTextOfLatestToast() == text }

    /**
     * Takes the last dialog still showing and searches its window depth-first for the first
     * EditText; the !! throws when that dialog has no edit field.
     */
    private fun dialogEdit(): EditText = ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView.let { root ->
        fun find(v: View): EditText? = v as? EditText ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(root)!!
    }

    @Test
    fun j44TeachTabListsMyCoursesAndAnAdminDeletesOne() {
        val main = driver.mainPageAs(TEACHER)
        // The admin switch is set before the Teach tab loads, so the list it fetches reports the
        // user as manager.
        CourseTrades.setCourseAdmin(102, true)
        val rc = teach(main)
        val all = listOf("素描基础", "色彩入门", "素描静物公开课", "云课堂：结构素描")
        // Names and the manager flag are waited for together: the names can arrive before the
        // admin answer, and the delete below needs the mark the flag shows.
        await("2011 and 1307 admin", { teachNames(rc) }) { teachNames(rc) == all && (rc.adapter as CourseListAdapter).isManager }
        // The expected text keeps its trailing space, since equality is exact.
        assertEquals("来自:素描一班 ", driver.rowAt(rc, 0).findViewById<android.widget.TextView>(R.id.from).text.toString())
        deleteRow(rc, 1)
        // all minus one name keeps the order of the rest, so the reloaded list must also keep the
        // server's order.
        driver.waitFor("2710, then 2011 again") { teachNames(rc) == all - "色彩入门" }
        driver.tapRow(rc, 0)
        val course = driver.follow(main, CourseActivity::class.java)
        // The course page receives the tapped course as a "bean" string extra, checked here only
        // for containing the name.
        assertTrue(course.intent.getStringExtra("bean")!!.contains("素描基础"))
    }

    @Test
    fun j44AStudentSeesHisCoursesWithoutTheDeleteMark() {
        val rc = teach(driver.mainPageAs(STUDENT))
        driver.waitFor("2011") { teachNames(rc) == listOf("素描基础", "色彩入门") }
        // Both rows of the student's list hide the delete mark.
        for (i in 0..1) assertEquals(View.GONE, driver.rowAt(rc, i).findViewById<View>(R.id.more).visibility)
    }

    @Test
    fun j45CoursePageOpensItsEntriesDeletesOneAndAddsMaterials() {
        val course = openCourse(TEACHER, "素描基础")
        val rc = contentList(course)
        // The page's three entries are each a different kind of resource, opened below by
        // position.
        driver.waitFor("1801 content") { contentNames(rc) == listOf("石膏几何体", "素描步骤", "透视讲义") }
        // Each startedIntent check reads the intent started by the tap just before it, so taps and
        // checks must stay paired in this order.
        driver.tapRow(rc, 1)
        val video = driver.startedIntent(course)
        assertEquals(LiveVideoPlayerActivity::class.java.name, video.component!!.className)
        // The video URL must end with the seeded object's path under the lywl bucket.
        assertTrue(video.getStringExtra("url")!!.endsWith("oss/lywl/seed/res_video.mp4"))
        driver.tapRow(rc, 2)
        assertEquals(ResourceWebActivity::class.java.name, driver.startedIntent(course).component!!.className)
        driver.tapRow(rc, 0)
        val reader = driver.startedIntent(course)
        assertEquals(CourseReaderActivity::class.java.name, reader.component!!.className)
        assertTrue(reader.getStringExtra("item")!!.contains("res_page_3.png"))

        // Deletes the third entry; the list must be fetched again without it.
        deleteRow(rc, 2)
        driver.waitFor("2703, then 1801 again") { contentNames(rc) == listOf("石膏几何体", "素描步骤") }
        // For a manager the page's manager button reads "添加课单" and leads to the add screen.
        assertEquals("添加课单", course.findViewById<android.widget.TextView>(R.id.manager).text.toString())
        driver.click(course, R.id.manager)
        val add = driver.follow(course, ItemAddToCourseActivity::class.java)
        // After the delete the add screen's id list has two entries, matching the two rows left on
        // the course page.
        assertEquals(listOf(501L, 502L), add.viewModel.ids)
    }

    @Test
    fun j45AStudentGetsNeitherDeleteNorAdd() {
        val course = openCourse(STUDENT, "素描基础")
        val rc = contentList(course)
        // Waiting for all three rows makes sure the page has bound before visibility is checked.
        driver.waitFor("1801 content") { contentNames(rc).size == 3 }
        assertEquals(View.GONE, driver.rowAt(rc, 0).findViewById<View>(R.id.more).visibility)
        assertEquals(View.GONE, course.findViewById<View>(R.id.manager).visibility)
    }

    /**
     * Waits for the content first so the manager button has been set up before it is clicked.
     */
    private fun addMaterials(): Pair<CourseActivity, ItemAddToCourseActivity> {
        val course = openCourse(TEACHER, "素描基础")
        driver.waitFor("1801 content") { contentNames(contentList(course)).size == 3 }
        driver.click(course, R.id.manager)
        return course to driver.follow(course, ItemAddToCourseActivity::class.java)
    }

    private fun folder(add: ItemAddToCourseActivity): Pair<SelectableDirFragment, RecyclerView> {
        // The add screen shows two tabs; the fragment for root 1001 is used, and first() throws if
        // none has that root.
        driver.waitFor("1920 tabs") { add.findViewById<TabLayout>(R.id.tab).tabCount == 2 }
        val fragment = add.supportFragmentManager.fragments.filterIsInstance<SelectableDirFragment>().first { it.rootId == 1001L }
        val rc = list(fragment.requireView(), R.id.rc_list)
        val adapter = rc.adapter as DirSourceSelectableAdapter
        // The top level holds two folders; opening the first must bring up its five resources.
        driver.waitFor("1921 folders") { adapter.orientDirList.map { it.name } == listOf("石膏与透视", "音视频") }
        driver.tapRow(rc, 0)
        driver.waitFor("1921 of 石膏与透视") { adapter.orientSourceList.size == 5 }
        return fragment to rc
    }

    /**
     * Folder rows come before resource rows, so a resource's row is the folder count plus its
     * index: with two folders the resource at index 3 is row 5, with none it is row 3. A missing
     * name makes indexOfFirst -1 and yields the last folder's row.
     */
    private fun resourceRow(rc: RecyclerView, name: String): Int {
        val adapter = rc.adapter as DirSourceSelectableAdapter
        return adapter.orientDirList.size + adapter.orientSourceList.indexOfFirst { it.name == name }
    }

    @Test
    fun j46AddsMaterialsWithAlreadyAddedOnesMarkedAndPreviewsForMembers() {
        val (course, add) = addMaterials()
        val (_, rc) = folder(add)
        val adapter = rc.adapter as DirSourceSelectableAdapter
        // A page with resources leaves the footer offering more.
        assertEquals("上滑加载更多", driver.textOf(driver.rowAt(rc, adapter.itemCount - 1), R.id.txv_loading))
        // Entries already in the course are shown selected.
        assertTrue(adapter.items.filter { it.id == 501L || it.id == 504L }.all { it.isSelected })
        // The preview below only opens for a member card holder, so the card is granted before the
        // tap.
        TradeServer.setCardMember(102, true)
        driver.tapRow(rc, resourceRow(rc, "构图课件"))
        val web = driver.startedIntent(add)
        assertEquals(ResourceWebActivity::class.java.name, web.component!!.className)
        // The preview screen is told the resource kind through the "type" extra, here 6.
        assertEquals(6, web.getIntExtra("type", 0))
        // Tapping the cover toggles a resource's selection; idle() lets the choice settle before
        // the next tap.
        for (name in listOf("优秀作品一", "构图课件")) {
            driver.tap(driver.rowAt(rc, resourceRow(rc, name)).findViewById<View>(R.id.cover_f))
            driver.idle()
        }
        // The counter text is derived from the number chosen, here two.
        driver.waitFor("two chosen") { add.viewModel.alreadyText.value == "查看已选(2)" }
        driver.click(add, R.id.submit)
        driver.pressPositive()
        toast("添加课单内容成功")
        // Returning the add screen's result to the course page makes it fetch the content again,
        // with the two chosen entries appended after the three existing ones.
        driver.returnResult(add, course)
        driver.waitFor("1801 after 2727") {
            contentNames(contentList(course)) == listOf("石膏几何体", "素描步骤", "透视讲义", "优秀作品一", "构图课件")
        }
    }

    @Test
    fun j46PreviewNeedsTheMembershipCardAndNothingChosenAddsNothing() {
        val (_, add) = addMaterials()
        val (_, rc) = folder(add)
        // Without the card the tap starts nothing and the add screen stays.
        driver.tapRow(rc, resourceRow(rc, "构图课件"))
        driver.assertStaysOn(add)
        driver.click(add, R.id.submit)
        // With nothing chosen, submit shows no confirmation with a positive button.
        assertFalse(alertShowing())
    }

    @Test
    fun j46BackAtTheTopAnotherFolderStartsAFreshPath() {
        val (_, add) = addMaterials()
        val (fragment, rc) = folder(add)
        val adapter = rc.adapter as DirSourceSelectableAdapter
        // Pulling down returns to the top level of folders.
        driver.pullDown(fragment.requireView().findViewById(R.id.sr_refresh))
        driver.waitFor("the top folder again") { adapter.orientDirList.map { it.name } == listOf("石膏与透视", "音视频") }
        driver.tapRow(rc, 1)
        // The second folder has no subfolders, only resources.
        driver.waitFor("音视频 opened") { adapter.orientDirList.isEmpty() && adapter.orientSourceList.isNotEmpty() }
        val path = list(fragment.requireView(), R.id.dirs).adapter as DirNameAdapter
        // The path's first entry is dropped before comparing; what is left must be only the folder
        // just opened, not the one opened earlier.
        assertEquals(listOf("音视频"), path.orientList.drop(1).map { it.name })
    }

    /**
     * Fills a course form: the name, a cover (picker, then crop) and the teacher 李老师 (2701). The form
     * shows the cropped cover with ImageView.setImageURI, which decodes it: native graphics, and
     * Robolectric's ParcelFileDescriptor needs surefire's --add-opens java.base/java.io=ALL-UNNAMED.
     */
    private fun fillCourseForm(form: Activity, name: String) {
        // Both storage permissions are granted before the picker and crop steps touch device
        // pictures.
        shadowOf(driver.app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        driver.type(form, R.id.input_name, name)
        driver.click(form, R.id.img_cover)
        driver.answerImagePicker(form, listOf(driver.devicePicture("cover.png")))
        val crop = driver.follow(form, UCropActivity::class.java)
        // The assertion message carries the crop screen's error extra, so a failed crop tells why.
        assertEquals("crop: ${shadowOf(crop).resultIntent?.extras?.get("com.yalantis.ucrop.Error")}", Activity.RESULT_OK, shadowOf(crop).resultCode)
        driver.returnResult(crop, form)
        driver.click(form, R.id.btn_add_teacher)
        var teachers: RecyclerView? = null
        // The teacher dialog is found again on each poll; more than one row means its teacher list
        // has arrived.
        driver.waitFor("2701 teachers") {
            teachers = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.findViewById(R.id.rc_dialog_teacher)
            (teachers?.adapter?.itemCount ?: 0) > 1
        }
        // Row texts are read through bound rows; indexOf gives -1 if the expected teacher is
        // absent.
        val texts = (0 until teachers!!.adapter!!.itemCount).map { i ->
            driver.rowAt(teachers!!, i).findViewById<android.widget.TextView>(R.id.txv_name).text.toString()
        }
        driver.tapRow(teachers!!, texts.indexOf("李老师"))
        // The confirm button belongs to the same teacher dialog, still the last one showing.
        driver.tap(ShadowDialog.getShownDialogs().last { it.isShowing }.findViewById<View>(R.id.ensure))
        driver.idle()
    }

    private fun openClasses(main: MainPageActivity, icon: String): OpenClassActivity {
        driver.clickHomeIcon(main, icon)
        return driver.follow(main, OpenClassActivity::class.java)
    }

    private fun openClasses(mobile: String, icon: String) = openClasses(driver.mainPageAs(mobile), icon)

    /**
     * Only AlertDialogs with a visible positive button count, so a bubble menu or a dialog without
     * one does not.
     */
    private fun alertShowing() = ShadowDialog.getShownDialogs().any {
        it.isShowing && (it as? androidx.appcompat.app.AlertDialog)?.getButton(android.content.DialogInterface.BUTTON_POSITIVE)?.visibility == View.VISIBLE
    }

    /**
     * The fragment is looked up again on each poll because the list may be rebuilt; it must have a
     * view and a non-empty list. The list returned belongs to the fragment found last, so a later
     * rebuild needs a fresh call.
     */
    private fun courses(open: OpenClassActivity, type: Int): RecyclerView {
        var rc: RecyclerView? = null
        driver.waitFor("1605 of category $type") {
            rc = open.supportFragmentManager.fragments.filterIsInstance<OpenClassListFragment>()
                .firstOrNull { it.type == type && it.view != null }?.let { list(it.requireView(), R.id.rc_list) }
            rc != null && (rc!!.adapter as OpenCourseListAdapter).orientList.isNotEmpty()
        }
        return rc!!
    }

    private fun courseNames(rc: RecyclerView) = (rc.adapter as OpenCourseListAdapter).orientList.map { it.name }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun j47CreatesACourseThatTeachThenLists() {
        // The online admin right is set before login so the manager button offers course creation.
        CourseTrades.setOnlineAdmin(102, true)
        val main = driver.mainPageAs(TEACHER)
        val open = openClasses(main, "5")
        driver.waitFor("3301 categories") { open.findViewById<TabLayout>(R.id.tabs).tabCount == 2 }
        driver.click(open, R.id.btn_manager)
        driver.tapTextInDialog("创建课程")
        val form = driver.follow(open, CourseCreateActivity::class.java)
        // An empty form is refused with a toast before anything is filled.
        driver.click(form, R.id.btn_complete)
        toast("请填写课程名称")
        fillCourseForm(form, "云课堂：速写入门")
        driver.click(form, R.id.btn_complete)
        // The form finishes only after the create call succeeds, so finishing is the signal to
        // wait for.
        await("2702", { form.isFinishing }) { form.isFinishing }
        driver.returnResult(form, open)
        // The new course is listed last in category 421, and the Teach tab lists it too.
        driver.waitFor("1605 after 2702") { courseNames(courses(open, 421)).last() == "云课堂：速写入门" }
        val rc = teach(main)
        driver.waitFor("2011 lists it") { teachNames(rc).last() == "云课堂：速写入门" }
    }

    @Test
    fun j48CourseAlbumUploadsAndDeletesPictures() {
        val course = openCourse(TEACHER, "素描基础")
        // Tab 1 holds the album.
        driver.clickTab(course.findViewById(R.id.tab), 1)
        val fragment = course.supportFragmentManager.fragments.filterIsInstance<CourseAlbumFragment>().single()
        val rc = list(fragment.requireView(), R.id.rc_album)
        val adapter = rc.adapter as CourseAlbumAdapter
        // The seeded pictures come newest id first.
        driver.waitFor("2708 album") { adapter.data.map { it.id } == listOf(4302L, 4301L) }
        assertEquals("添加图片", course.findViewById<android.widget.TextView>(R.id.manager).text.toString())
        driver.click(course, R.id.manager)
        driver.answerImagePicker(course, listOf(driver.devicePicture("album.png"), driver.devicePicture("album2.png")))
        driver.uploadsFinishBeforeTheScreenRuns()
        val vm = androidx.lifecycle.ViewModelProvider(course).get(com.renrador.luoyiwangluo.activities.course.CourseViewModel::class.java)
        // The state string shows each upload's progress and the album ids, so a stuck upload can
        // be told from a missing reload.
        await("OSS, 1103 twice, then 2708 again", { "progress ${vm.imageUpdata.mapValues { it.value.value }} album ${adapter.data.map { it.id }}" }) {
            // Two new pictures must stand in front of the two seeded ones.
            adapter.data.size == 4 && adapter.data.take(2).none { it.id in listOf(4301L, 4302L) }
        }
        // Row 0 is deleted by long press and confirmation; the second new picture stays.
        val kept = adapter.data[1].id
        assertTrue(driver.rowAt(rc, 0).performLongClick())
        driver.pressPositive()
        driver.waitFor("2709") { adapter.data.map { it.id } == listOf(kept, 4302L, 4301L) }
        // Clearing the adapter locally and pulling to refresh proves the server returns the same
        // three, not that the row was only removed on screen.
        adapter.data.clear()
        driver.pullToRefresh(fragment.requireView().findViewById(R.id.sr_refresh))
        driver.waitFor("2708 after 2709") { adapter.data.map { it.id } == listOf(kept, 4302L, 4301L) }
    }

    @Test
    fun j48AStudentCanNeitherAddNorDeletePictures() {
        val course = openCourse(STUDENT, "素描基础")
        driver.clickTab(course.findViewById(R.id.tab), 1)
        val fragment = course.supportFragmentManager.fragments.filterIsInstance<CourseAlbumFragment>().single()
        val rc = list(fragment.requireView(), R.id.rc_album)
        driver.waitFor("2708 album") { (rc.adapter as CourseAlbumAdapter).data.size == 2 }
        assertEquals(View.GONE, course.findViewById<View>(R.id.manager).visibility)
        // A student's long press opens no confirmation.
        driver.rowAt(rc, 0).performLongClick()
        driver.idle()
        assertFalse(alertShowing())
    }

    @Test
    fun j54JoinsAnOpenCourseFromTheList() {
        val main = driver.mainPageAs(STUDENT)
        val open = openClasses(main, "15")
        driver.waitFor("3402 categories") { open.findViewById<TabLayout>(R.id.tabs).tabCount == 2 }
        // The open-class list of category 411, in server order.
        val rc = courses(open, 411)
        assertEquals(listOf("速写公开课", "素描静物公开课"), courseNames(rc))
        // Tapping a course joins it; the Teach tab then lists it.
        driver.tapRow(rc, 0)
        driver.follow(open, CourseActivity::class.java)
        val teachList = teach(main)
        driver.waitFor("2011 lists the joined course") { teachNames(teachList).contains("速写公开课") }
    }

    @Test
    fun j54SearchesAnOnlineCourseAndJoinsFromItsCover() {
        val main = driver.mainPageAs(STUDENT)
        val online = openClasses(main, "5")
        driver.waitFor("3301 categories") { online.findViewById<TabLayout>(R.id.tabs).tabCount == 2 }
        assertEquals(listOf("云课堂：结构素描", "云课堂：色彩理论"), courseNames(courses(online, 421)))
        driver.click(online, R.id.search)
        val search = driver.startedIntent(online)
        assertEquals(ForumSearchActivity::class.java.name, search.component!!.className)
        // The search screen's answer is faked with a "key" extra, as if the user had searched for
        // it.
        shadowOf(online).receiveResult(search, Activity.RESULT_OK, Intent().putExtra("key", "结构"))
        // The state lists the fragments' arguments and the clear icon's visibility, to show
        // whether the key reached the list.
        await("1605 searchKey", { courseNames(courses(online, 421)) + online.supportFragmentManager.fragments.map { "${it.javaClass.simpleName} ${it.arguments}" } + online.findViewById<View>(R.id.img_clear).visibility }) {
            courseNames(courses(online, 421)) == listOf("云课堂：结构素描")
        }
        driver.tapRow(courses(online, 421), 0)
        val cover = driver.follow(online, CourseCoverActivity::class.java)
        // The cover page's button must offer joining and its title match before the tap.
        driver.waitFor("3319 detail") { cover.viewModel.btnText.value == "加入学习" && cover.viewModel.title.value == "云课堂：结构素描" }
        driver.click(cover, R.id.btn_add)
        driver.follow(cover, CourseActivity::class.java)
        val teachList = teach(main)
        driver.waitFor("2011 lists the joined course") { teachNames(teachList).contains("云课堂：结构素描") }
    }

    @Test
    fun j54AUserWithoutTheRightIsKeptOut() {
        // This user lacks the right: a toast, and the main page stays.
        val main = driver.mainPageAs("13800000150")
        driver.clickHomeIcon(main, "15")
        toast("无访问权限！！")
        driver.assertStaysOn(main)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun j55ManagesCategoriesAndCreatesAndDeletesAnOpenCourse() {
        // Both open-class rights are set before the screen loads, so the manager button offers
        // category management and course creation.
        CourseTrades.setOpenClassRights(102, true, true)
        val open = openClasses(TEACHER, "15")
        driver.waitFor("3402 categories") { open.findViewById<TabLayout>(R.id.tabs).tabCount == 2 }
        driver.click(open, R.id.btn_manager)
        driver.tapTextInDialog("栏目管理")
        val manager = driver.follow(open, OpenClassTypeManagerActivity::class.java)
        val rc = manager.findViewById<RecyclerView>(R.id.rc_types)
        val adapter = rc.adapter as OpenClassTypeAdapter
        fun names() = adapter.getOrderedList().map { it.showValue }
        driver.waitFor("3402") { names() == listOf("素描", "色彩") }
        driver.click(manager, R.id.add)
        // The add dialog's field is filled, then confirmed; the new category is appended last.
        dialogEdit().setText("速写")
        driver.pressPositive()
        driver.waitFor("3404, then 3402") { names() == listOf("素描", "色彩", "速写") }
        // Renaming the second row keeps its position.
        driver.tap(driver.rowAt(rc, 1).findViewById<View>(R.id.rename))
        dialogEdit().setText("水彩")
        driver.pressPositive()
        driver.waitFor("3406") { names() == listOf("素描", "水彩", "速写") }
        // Its result is not used; the view holder lookups below need rows at positions 0 and 2
        // bound.
        driver.rowAt(rc, 0)
        // The ItemTouchHelper sits among the list's item decorations; its private callback is read
        // by reflection so a drag can be driven without touch events.
        val helper = (0 until rc.itemDecorationCount).map { rc.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        val dragged = rc.findViewHolderForAdapterPosition(2)!!
        // Moving the third row onto the first and ending the drag with clearView saves the new
        // order; both the ordered list and the backing items must then start with the moved
        // category.
        callback.onMove(rc, dragged, rc.findViewHolderForAdapterPosition(0)!!)
        callback.clearView(rc, dragged)
        driver.waitFor("3305, then 3402") { names() == listOf("速写", "素描", "水彩") && adapter.orientationItems[0].showValue == "速写" }
        // Deletes the last row, leaving two categories.
        driver.tap(driver.rowAt(rc, 2).findViewById<View>(R.id.delete))
        driver.pressPositive()
        driver.waitFor("3405") { names() == listOf("速写", "素描") }
        driver.click(manager, R.id.back)
        driver.returnResult(manager, open)
        // The open-class screen rebuilds its tabs from the result, with the moved category first.
        driver.waitFor("tabs after the changes") {
            val tabs = open.findViewById<TabLayout>(R.id.tabs)
            tabs.tabCount == 2 && tabs.getTabAt(0)!!.text == "速写"
        }

        // The course is created in the second tab's category.
        driver.clickTab(open.findViewById(R.id.tabs), 1)
        driver.click(open, R.id.btn_manager)
        driver.tapTextInDialog("创建课程")
        val form = driver.follow(open, OpenClassCreateCourseActivity::class.java)
        fillCourseForm(form, "素描头像公开课")
        driver.click(form, R.id.btn_complete)
        await("3308", { form.isFinishing }) { form.isFinishing }
        driver.returnResult(form, open)
        val list = courses(open, 411)
        driver.waitFor("1605 after 3308") { courseNames(list).last() == "素描头像公开课" }
        // The list is built again on the way back: its tab is selected once more.
        driver.clickTab(open.findViewById(R.id.tabs), 1)
        // The new course is the third row; deleting it must leave the two seeded ones.
        deleteRow(list, 2)
        driver.waitFor("2710, then 1605") { courseNames(list) == listOf("速写公开课", "素描静物公开课") }
    }

    @Test
    fun j55EmptyNamesAreRefused() {
        CourseTrades.setOpenClassRights(102, true, true)
        val open = openClasses(TEACHER, "15")
        driver.waitFor("3402 categories") { open.findViewById<TabLayout>(R.id.tabs).tabCount == 2 }
        driver.click(open, R.id.btn_manager)
        driver.tapTextInDialog("栏目管理")
        val manager = driver.follow(open, OpenClassTypeManagerActivity::class.java)
        driver.click(manager, R.id.add)
        // Confirming with an empty name is refused with a toast.
        driver.pressPositive()
        toast("栏目名不可为空")
        driver.click(manager, R.id.back)
        driver.returnResult(manager, open)
        driver.click(open, R.id.btn_manager)
        driver.tapTextInDialog("创建课程")
        val form = driver.follow(open, OpenClassCreateCourseActivity::class.java)
        // The create form refuses an empty name as well.
        driver.click(form, R.id.btn_complete)
        toast("请填写课程名称")
    }
}
