/*
 * Drives the homework screens end to end through AppDriver, as a teacher, as a student or as both
 * in turn, and checks what the screens show and the rows TradeServer has stored. The private
 * helpers walk the user's route to each list: the course's 作业 page, the personal 我的作业 list, or a
 * teacher's view of one handed-in work. They then read the adapters' item lists. Each test logs in
 * with mainPageAs, opens screens with click and follow, polls with waitFor until each asynchronous
 * load lands, and only then asserts. Some tests also change the server's rows in the middle of a
 * flow, adding submissions or removing a homework, so that the next refresh shows the app's
 * reaction.
 */
package com.renrador.luoyiwangluo

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.media.projection.MediaProjectionManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.renrador.luoyiwangluo.activities.comment.CommentActivity
import com.renrador.luoyiwangluo.activities.course.CourseActivity
import com.renrador.luoyiwangluo.activities.course.fragments.homework.HomeworkFragment
import com.renrador.luoyiwangluo.activities.createHomework.CreateHomeworkActivity
import com.renrador.luoyiwangluo.activities.homeworkDetail.HomeworkDetailActivity
import com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.alreadyUp.AlreadyUpFragment
import com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.choosen.ChoosenFragment
import com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.memberChosen.MemberInfoChosen
import com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.mineHomework.MineHomeWorkFragment
import com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.unDo.UndoFragment
import com.renrador.luoyiwangluo.activities.homeworkInfo.HomeworkInfoActivity
import com.renrador.luoyiwangluo.activities.mainPage.MainPageActivity
import com.renrador.luoyiwangluo.activities.mainPage.fragments.personal.PersonalFragment
import com.renrador.luoyiwangluo.activities.mainPage.fragments.teach.TeachFragment
import com.renrador.luoyiwangluo.activities.myHomework.MyHomeworkActivity
import com.renrador.luoyiwangluo.activities.submitHomework.SubmitHomeworkActivity
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheImage
import com.renrador.luoyiwangluo.dataBeans.database.cache.CacheImage_
import com.renrador.luoyiwangluo.services.ScreenRecordService
import com.renrador.luoyiwangluo.tools.DataBinding.Visible
import com.renrador.luoyiwangluo.tools.adapter.CourseListAdapter
import com.renrador.luoyiwangluo.tools.adapter.HomeworkCommentAdapter
import com.renrador.luoyiwangluo.tools.adapter.HomeworkDetailAdapter
import com.renrador.luoyiwangluo.tools.adapter.HomeworkListAdapter
import com.renrador.luoyiwangluo.tools.adapter.PagerAdapter
import com.renrador.luoyiwangluo.tools.adapter.SettingAdapter
import com.renrador.luoyiwangluo.tools.adapter.UnDoUserAdapter
import com.renrador.selfview.NineGridLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowToast
import stubserver.TradeServer
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale

/** J49-J53: homework set on a course, its lists, handing in, following one and reviewing the work. */
class HomeworkJobsTest : JobsTest() {

    /**
     * Returns the rows of one table in the "homework" area of TradeServer's state; the tests add
     * to and remove from this list, and later requests are expected to see those changes.
     */
    private fun rows(table: String) = TradeServer.state().rows("homework", table)

    /** Teach tab → course 401 "素描基础" → the 作业 tab; waits for its homework (2007). */
    private fun courseHomework(main: MainPageActivity): Pair<CourseActivity, RecyclerView> {
        driver.openTab(main, R.string.bottom_teach)
        val courses = driver.listIn(driver.fragmentOf<TeachFragment>(main))
        // Kept as a lambda so each call reads the adapter's current data; while the course list is
        // still loading it returns -1.
        val named = { (courses.adapter as CourseListAdapter).data.indexOfFirst { it.name == "素描基础" } }
        // Waits until the course is in the list, because clicking index -1 would hit no row.
        driver.waitFor("2011 courses") { named() >= 0 }
        driver.clickInItem(courses, named())
        val course = driver.follow(main, CourseActivity::class.java)
        // Index 2 of the course's tab bar is the 作业 page; the pager below must settle on it before
        // its fragment's list is looked up.
        driver.clickTab(course.findViewById(R.id.tab), 2)
        val pager = course.findViewById<ViewPager>(R.id.pager)
        // The pager slides on each frame's draw pass (computeScroll), which Robolectric does not run.
        driver.waitFor("the 作业 page shown (page ${pager.currentItem} at ${pager.scrollX})") {
            // Each poll advances the scroll animation by hand; without this call scrollX never
            // reaches its target and the wait times out.
            pager.computeScroll()
            // Settled means the page is both selected and fully scrolled in; for example, with a
            // width of 480 the offset must be 960.
            pager.currentItem == 2 && pager.scrollX == 2 * pager.width
        }
        val list = driver.listIn(driver.fragmentOf<HomeworkFragment>(course), R.id.rc_list_homework)
        // A count above zero only proves the first page arrived; callers wait for the exact count
        // they expect.
        driver.waitFor("2007 homework") { list.adapter!!.itemCount > 0 }
        return course to list
    }

    /** Personal tab → 我的作业; waits for the list (2014 or 2511). */
    private fun myHomework(main: MainPageActivity): Pair<MyHomeworkActivity, RecyclerView> {
        driver.openTab(main, R.string.bottom_personal)
        val menu = driver.listIn(driver.fragmentOf<PersonalFragment>(main))
        // Finds the menu row by its name 我的作业 rather than by a fixed position.
        driver.clickInItem(menu, (menu.adapter as SettingAdapter).items.indexOfFirst { it.name == "我的作业" })
        val mine = driver.follow(main, MyHomeworkActivity::class.java)
        val list = mine.findViewById<RecyclerView>(R.id.rc_list_homework)
        driver.waitFor("my homework") { list.adapter!!.itemCount > 0 }
        return mine to list
    }

    /**
     * Tab labels in order; getTabAt returns null only outside 0 until tabCount, so the !! cannot
     * trigger here.
     */
    private fun titles(tabs: TabLayout) = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }

    /**
     * Throws ClassCastException if the list is not backed by a HomeworkListAdapter.
     */
    private fun jobs(list: RecyclerView) = (list.adapter as HomeworkListAdapter).items

    /**
     * Reads the submitted works of any list backed by HomeworkDetailAdapter (handed in, mine,
     * featured or filtered).
     */
    private fun works(list: RecyclerView) = (list.adapter as HomeworkDetailAdapter).items

    /** Opens the date popup of [button], sets the day (or keeps today) and confirms. */
    private fun pickDate(activity: CreateHomeworkActivity, button: Int, day: Calendar?) {
        driver.click(activity, button)
        // latestPopupWindow is the popup that the click just opened, so the click must come first.
        val popup = shadowOf(driver.app).latestPopupWindow
        // A null day leaves the picker on the date it opened with. Calendar.MONTH is zero-based
        // like DatePicker's month argument, so it is passed through unchanged.
        day?.let { popup.contentView.findViewById<DatePicker>(R.id.timer).updateDate(it.get(Calendar.YEAR), it.get(Calendar.MONTH), it.get(Calendar.DAY_OF_MONTH)) }
        driver.tap(popup.contentView.findViewById<View>(R.id.ensure))
        // Lets the work posted by the confirm tap run before the caller reads or clicks anything
        // further.
        driver.idle()
    }

    /**
     * Calendar.add carries into the month and year; for example, adding 14 days to the 25th of a
     * 31-day month gives the 8th of the next month.
     */
    private fun daysFromNow(days: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, days) }

    /**
     * Produces the yyyy-MM-dd prefix that the server's startDate and endDate strings are compared
     * against.
     */
    private fun day(c: Calendar) = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.time)

    @Test
    fun j49TeacherAssignsHomeworkWithAPictureAndTheCourseListShowsIt() {
        val (course, list) = courseHomework(driver.mainPageAs(TEACHER))
        // Starts from exactly two homeworks, so a count of three later proves that exactly one was
        // added.
        driver.waitFor("2007: 601, 602") { list.adapter!!.itemCount == 2 }
        assertEquals("发布作业", driver.textOf(course, R.id.manager))
        driver.click(course, R.id.manager)
        val create = driver.follow(course, CreateHomeworkActivity::class.java)
        driver.type(create, R.id.input_description, "明暗五调子练习")
        // A null day keeps the picker's own date for the start, which is today according to the
        // check on startDate below.
        pickDate(create, R.id.btn_start, null)
        val end = daysFromNow(14)
        pickDate(create, R.id.btn_end, end)
        // Tapping input_img in row 0 of the picture grid opens the image picker, which the next
        // line answers.
        driver.clickInItem(create.findViewById(R.id.rc_pics), 0, R.id.input_img)
        driver.answerImagePicker(create, listOf(driver.devicePicture("task.png"), driver.devicePicture("task2.png")))
        driver.click(create, R.id.submit)
        driver.uploadsFinishBeforeTheScreenRuns()
        // Hands the create screen's result back to the course screen, which then reloads its
        // homework list.
        driver.returnResult(create, course)

        driver.waitFor("the new homework") { list.adapter!!.itemCount == 3 }
        // The new homework is expected at index 0, so the list shows the newest first.
        val job = jobs(list)[0]
        assertEquals("明暗五调子练习", job.content)
        // The start keeps only the chosen day with 00:00:00, and the end uses 23:59:59, so the end
        // day counts in full.
        assertEquals(day(Calendar.getInstance()) + " 00:00:00", job.startDate)
        assertEquals(day(end) + " 23:59:59", job.endDate)
        assertEquals(2, job.userResourceList!!.size)
        // Passing the URL as the message prints it if the check fails; the second picture must
        // point into the /oss/lywl/ store path.
        assertTrue(job.userResourceList!![1].photoUrl, job.userResourceList!![1].photoUrl.contains("/oss/lywl/"))
        // A fresh homework has no submissions, so all five students of the course count as not
        // handed in.
        assertEquals("0已交、5未交", driver.textOf(driver.rowAt(list, 0), R.id.status))
        // 课单, then 作业 again: the rebuilt page opens no second form.
        driver.clickTab(course.findViewById(R.id.tab), 0)
        driver.clickTab(course.findViewById(R.id.tab), 2)
        // Going to tab 0 and back to tab 2 rebuilds the 作业 page; assertStaysOn checks that no
        // second create form was started.
        driver.assertStaysOn(course)
    }

    @Test
    fun j49FormChecksStopAnEmptyTextAndAnEndBeforeTheStart() {
        val (course, _) = courseHomework(driver.mainPageAs(TEACHER))
        driver.click(course, R.id.manager)
        val create = driver.follow(course, CreateHomeworkActivity::class.java)
        // Submitting with no description is refused with a toast before any date is checked.
        driver.click(create, R.id.submit)
        assertEquals("请认真填写作业简介", ShadowToast.getTextOfLatestToast())
        driver.type(create, R.id.input_description, "速写人物动态")
        pickDate(create, R.id.btn_start, daysFromNow(1))
        pickDate(create, R.id.btn_end, daysFromNow(3))
        // A later start drops the end.
        pickDate(create, R.id.btn_start, daysFromNow(5))
        driver.click(create, R.id.submit)
        assertEquals("请设置作业截止时间", ShadowToast.getTextOfLatestToast())
        // The form stays open after a refusal.
        assertTrue(!create.isFinishing)
        // The jobs table still holds only its two seeded rows, so neither refused submit reached
        // the server.
        assertEquals(2, rows("jobs").size)
    }

    @Test
    fun j50StudentSeesMyHomeworkAndOpensOne() {
        val (mine, list) = myHomework(driver.mainPageAs(STUDENT))
        driver.waitFor("2014: 602, 601") { list.adapter!!.itemCount == 2 }
        // The two homeworks are listed newest first, matching the 602 then 601 order in the wait
        // label.
        assertEquals(listOf("静物写生：陶罐与水果", "石膏几何体素描：正方体与球体各一张"), jobs(list).map { it.content })
        val row = driver.rowAt(list, 1)
        // Row 1 is homework 601, which this student has not handed in, so its button offers 交作业.
        assertEquals("未交", driver.textOf(row, R.id.status))
        assertEquals("交作业", driver.textOf(row, R.id.submit_btn))
        // The task picture opens in the viewer, and tapping it closes the viewer.
        val grid = { driver.rowAt(list, 1).findViewById<NineGridLayout>(R.id.others) }
        driver.waitFor("the task picture") { grid().childCount == 1 }
        driver.tap(grid().getChildAt(0))
        val viewer = mine.findViewById<ViewPager>(R.id.vp_img)
        driver.waitFor("picture pager") { viewer.adapter?.count == 1 }
        // PagerAdapter.data holds fragments; requireView throws if the page's view is not created
        // yet, which the count wait above guards.
        driver.tap((viewer.adapter as PagerAdapter).data[0].requireView().findViewById(R.id.image))
        // isShown turns false once the viewer, or any view above it, is hidden.
        driver.waitFor("the viewer closed") { !viewer.isShown }
        // Clicking the content text, not the button, opens the detail screen.
        driver.clickInItem(list, 1, R.id.content)
        val detail = driver.follow(mine, HomeworkDetailActivity::class.java)
        driver.waitFor("the homework shown") { driver.textOf(detail, R.id.content) == "石膏几何体素描：正方体与球体各一张" }
        assertEquals("李老师", driver.textOf(detail, R.id.name_create))
    }

    @Test
    fun j50TeacherSeesTheCourseListAndMyHomework() {
        val main = driver.mainPageAs(TEACHER)
        val (_, list) = courseHomework(main)
        driver.waitFor("2007: 602, 601") { list.adapter!!.itemCount == 2 }
        // Row 1 is homework 601: three of its five students have handed in.
        assertEquals("3已交、2未交", driver.textOf(driver.rowAt(list, 1), R.id.status))
        // Reuses the same main page; myHomework switches it to the personal tab.
        val (mine, my) = myHomework(main)
        driver.waitFor("2511: 602, 601") { my.adapter!!.itemCount == 2 }
        // For the teacher, 我的作业 lists the same two homeworks by id, newest first.
        assertEquals(listOf(602L, 601L), jobs(my).map { it.id })
        driver.clickInItem(my, 0, R.id.content)
        // follow fails unless the detail screen is opened.
        driver.follow(mine, HomeworkDetailActivity::class.java)
    }

    @Test
    fun j51StudentHandsInWorkThatTheDetailAndTheTeacherThenShow() {
        val main = driver.mainPageAs(STUDENT)
        val (mine, list) = myHomework(main)
        // Row 1 is homework 601, which this student has not yet handed in.
        driver.clickInItem(list, 1, R.id.content)
        val detail = driver.follow(mine, HomeworkDetailActivity::class.java)
        driver.waitFor("未交") { driver.textOf(detail, R.id.status) == "未交" }
        driver.click(detail, R.id.submit_btn)
        val submit = driver.follow(detail, SubmitHomeworkActivity::class.java)
        driver.type(submit, R.id.input_description, "交一张正方体")
        driver.clickInItem(submit.findViewById(R.id.rc_pics), 0, R.id.input_img)
        driver.answerImagePicker(submit, listOf(driver.devicePicture("cube.png")))
        driver.click(submit, R.id.submit)
        // The submit screen closing is the sign that the hand-in finished.
        driver.waitFor("2012 and the screen closed") { submit.isFinishing }

        // Opened again: handed in, listed by 2008.
        val (mine2, list2) = myHomework(main)
        // The list was opened again, so it reloads, and row 1 now shows the work as handed in.
        assertEquals("已交", driver.textOf(driver.rowAt(list2, 1), R.id.status))
        driver.clickInItem(list2, 1, R.id.content)
        val detail2 = driver.follow(mine2, HomeworkDetailActivity::class.java)
        driver.waitFor("已交") { driver.textOf(detail2, R.id.status) == "已交" }
        // Once a work exists, the button asks to hand in more instead of offering a first hand-in.
        assertEquals("继续交作业", driver.textOf(detail2, R.id.submit_btn))
        val myWork = driver.listIn(driver.fragmentOf<MineHomeWorkFragment>(detail2))
        driver.waitFor("2008") { myWork.adapter!!.itemCount == 1 }
        assertEquals("交一张正方体", works(myWork)[0].content)
        // The single picture picked above is stored with the work.
        assertEquals(1, works(myWork)[0].userResourceList!!.size)

        // The teacher's 已交 (2501) lists it first.
        val (course, homework) = courseHomework(driver.switchUser(TEACHER))
        // The teacher's row 1 is the same homework 601.
        driver.clickInItem(homework, 1, R.id.content)
        val teacherDetail = driver.follow(course, HomeworkDetailActivity::class.java)
        val handedIn = driver.listIn(driver.fragmentOf<AlreadyUpFragment>(teacherDetail))
        // Four handed-in works now: the three seeded ones plus this student's.
        driver.waitFor("2501") { handedIn.adapter!!.itemCount == 4 }
        // The new work is first, and it carries the name 张三 for the STUDENT account.
        assertEquals("张三", works(handedIn)[0].name)
    }

    @Test
    fun j51EmptyWorkIsNotSent() {
        val (mine, list) = myHomework(driver.mainPageAs(STUDENT))
        // Tapping the row's own submit button opens the submit screen without going through the
        // detail screen.
        driver.clickInItem(list, 1, R.id.submit_btn)
        val submit = driver.follow(mine, SubmitHomeworkActivity::class.java)
        driver.click(submit, R.id.submit)
        // Submitting with no text and no picture is refused with this toast.
        assertEquals("作业不能为空！！", ShadowToast.getTextOfLatestToast())
        assertTrue(!submit.isFinishing)
        // Only the three seeded submissions exist, so nothing was sent.
        assertEquals(3, rows("submissions").size)
    }

    @Test
    fun j52TeacherFollowsHandedInAndMissingWorkLikesRemindsAndFilters() {
        val (course, list) = courseHomework(driver.mainPageAs(TEACHER))
        driver.clickInItem(list, 1, R.id.content)
        val detail = driver.follow(course, HomeworkDetailActivity::class.java)
        // The whole window is searched for time_left rather than only the content view.
        val root = detail.window.decorView
        // 剩余: appears only after the homework's deadline has loaded.
        driver.waitFor("deadline and counts") { driver.textOf(root, R.id.time_left).startsWith("剩余:") }
        val tabs = detail.findViewById<TabLayout>(R.id.tabs)
        // A teacher sees 已交 and 未交; a student sees 我的作业 and 精选 instead, as the student test below
        // checks.
        assertEquals(listOf("已交", "未交"), titles(tabs))

        val handedIn = driver.listIn(driver.fragmentOf<AlreadyUpFragment>(detail))
        driver.waitFor("2501") { handedIn.adapter!!.itemCount == 3 }
        // Works are listed newest first, 613 to 611, so row 1 is work 612.
        assertEquals(listOf("周八", "孙七", "赵六"), works(handedIn).map { it.name })
        driver.clickInItem(handedIn, 1, R.id.v3)
        // Tapping v3 on row 1 likes work 612; the server records one liker on that row.
        driver.waitFor("3339 like stored") { rows("submissions").first { it["id"].asLong == 612L }["likedBy"].asJsonArray.size() == 1 }

        driver.clickTab(tabs, 1)
        val missing = driver.listIn(driver.fragmentOf<UndoFragment>(detail))
        driver.waitFor("2528") { missing.adapter!!.itemCount == 2 }
        val names = (missing.adapter as UnDoUserAdapter).items.map { it.name }
        // Compared as a set, because the order of the missing students is not asserted.
        assertEquals(setOf("张三", "吴九"), names.toSet())
        // Clicking a missing student sends a reminder, confirmed by the toast awaited next.
        driver.clickInItem(missing, names.indexOf("张三"))
        driver.waitFor("2529") { ShadowToast.getTextOfLatestToast() == "催交成功" }
        // single() throws unless exactly one reminder was stored; user 101 is 张三.
        assertEquals(101L, rows("reminders").single()["userId"].asLong)

        // The student filter (2527): one student's work (2501), liked.
        driver.click(detail, R.id.chosen)
        // The filter dialog opened by the chosen button lists the students of the course.
        val dialog = driver.latestDialog()
        val students = dialog.findViewById<RecyclerView>(R.id.rc_dialog_teacher)
        driver.waitFor("2527") { students.adapter?.itemCount == 5 }
        // Row 2 picks the student whose single work is checked below.
        driver.clickInItem(students, 2)
        driver.tap(dialog.findViewById<View>(R.id.ensure))
        driver.idle()
        // Confirming the filter adds a third tab that holds that one student's work.
        driver.waitFor("the student's tab") { tabs.tabCount == 3 }
        val one = driver.listIn(driver.fragmentOf<MemberInfoChosen>(detail))
        driver.waitFor("2501 for one student") { one.adapter?.itemCount == 1 }
        val work = works(one)[0]
        assertEquals("请老师看看明暗", work.content)
        // isLike is 1 because work 612 was liked earlier in this test.
        assertEquals(1, work.isLike)
        // Load-more finds no second page: the work stays listed.
        val filtered = driver.fragmentOf<MemberInfoChosen>(detail).requireView().findViewById<SmartRefreshLayout>(R.id.sr_refresh)
        driver.pullUp(filtered)
        // The load-more request is over once isLoading turns false; the list must still hold the
        // one work.
        driver.waitFor("2501 page 2") { !filtered.isLoading }
        assertEquals(listOf("请老师看看明暗"), works(one).map { it.content })
        // The others hand in meanwhile: 未交 refreshed empties its list.
        val done = rows("submissions")
        (missing.adapter as UnDoUserAdapter).items.forEach { done.add(done[0].deepCopy().apply { addProperty("id", 700 + it.id); addProperty("studentId", it.id) }) }
        val undo = driver.fragmentOf<UndoFragment>(detail).requireView()
        // Before this refresh, a copy of the first submission row was added for each missing
        // student, with id 700 plus the student's id (student 101 gets 801). The refresh therefore
        // finds nobody missing.
        driver.pullToRefresh(undo.findViewById(R.id.sr_refresh))
        driver.waitFor("2528: 全部已交") { driver.findText(undo, "全部已交") != null }
        assertEquals(0, missing.adapter!!.itemCount)
        // The homework is taken down meanwhile: a refresh shows the refusal and keeps the work.
        rows("jobs").removeIf { it["id"].asLong == 601L }
        // With homework 601 removed from the jobs table, the filtered tab's refresh is answered
        // with a refusal.
        driver.pullToRefresh(filtered)
        driver.waitForToast("作业不存在")
        // After the refusal, the work already shown stays in the list.
        assertEquals(listOf("请老师看看明暗"), works(one).map { it.content })
    }

    @Test
    fun j52StudentSeesOwnAndFeaturedWork() {
        val (mine, list) = myHomework(driver.mainPageAs(STUDENT))
        driver.clickInItem(list, 1, R.id.content)
        val detail = driver.follow(mine, HomeworkDetailActivity::class.java)
        val tabs = detail.findViewById<TabLayout>(R.id.tabs)
        // A student's detail screen shows 我的作业 and 精选 rather than the teacher's tabs.
        assertEquals(listOf("我的作业", "精选"), titles(tabs))
        // Read without a wait: the deadline is expected to be shown by the time this assert runs.
        assertTrue(driver.textOf(detail, R.id.time_left).startsWith("剩余:"))
        driver.clickTab(tabs, 1)
        val featured = driver.listIn(driver.fragmentOf<ChoosenFragment>(detail))
        driver.waitFor("2010") { featured.adapter!!.itemCount == 2 }
        // Only the works marked as featured are listed in 精选.
        assertEquals(listOf("周八", "赵六"), works(featured).map { it.name })
        // This student has no work for 601, so the 我的作业 tab is empty.
        assertEquals(0, driver.listIn(driver.fragmentOf<MineHomeWorkFragment>(detail)).adapter!!.itemCount)
    }

    /** Teacher → course → homework 601 → 已交 → the work of [position] (613, 612, 611). */
    private fun workAsTeacher(position: Int): HomeworkInfoActivity {
        // Every call logs in afresh as TEACHER and goes to homework 601's 已交 list.
        val (course, list) = courseHomework(driver.mainPageAs(TEACHER))
        driver.clickInItem(list, 1, R.id.content)
        val detail = driver.follow(course, HomeworkDetailActivity::class.java)
        val handedIn = driver.listIn(driver.fragmentOf<AlreadyUpFragment>(detail))
        // All three seeded works must be listed before a position is clicked.
        driver.waitFor("2501") { handedIn.adapter!!.itemCount == 3 }
        driver.clickInItem(handedIn, position)
        return driver.follow(detail, HomeworkInfoActivity::class.java)
    }

    /**
     * The comment list of HomeworkInfoActivity, oldest first, as the index checks in the tests
     * below show.
     */
    private fun comments(info: HomeworkInfoActivity) =
        (info.findViewById<RecyclerView>(R.id.rc_list).adapter as HomeworkCommentAdapter).orientList

    @Test
    fun j53TeacherRepliesWithTextAndAPicture() {
        // Position 2 is work 611, which starts with two comments.
        val info = workAsTeacher(2)
        driver.waitFor("3337") { comments(info).size == 2 }
        driver.click(info, R.id.input)
        // The input popup that the click just opened.
        val popup = shadowOf(driver.app).latestPopupWindow.contentView
        popup.findViewById<TextView>(R.id.input).text = "高光处理得不错"
        // Lets the work posted by the text change run before send is tapped.
        driver.idle()
        driver.tap(popup.findViewById<View>(R.id.btn_send_msg))
        driver.waitFor("3340, 3337") { comments(info).size == 3 }
        // The reply is appended after the two existing comments.
        assertEquals("高光处理得不错", comments(info)[2].content)

        // The media button opens the picture and video choices, from which get_img starts the
        // picker.
        driver.tap(popup.findViewById<View>(R.id.btn_get_media))
        driver.tap(popup.findViewById<View>(R.id.get_img))
        driver.answerImagePicker(info, listOf(driver.devicePicture("mark.png")))
        // The longer wait covers the picture's upload before its comment is sent.
        driver.waitFor("picture: OSS, 3340, 3337", 20_000) { comments(info).size == 4 }
        // A picture comment has type 1, and its content is the uploaded URL.
        assertEquals(1, comments(info)[3].type)
        assertTrue(comments(info)[3].content.contains("/oss/lywl/"))
        // The counter shows the total: two seeded comments, the text and the picture.
        assertEquals("(4)", driver.textOf(info, R.id.discuss_count))
    }

    @Test
    fun j53TeacherGradesAPictureAndFeaturesTheWork() {
        // Position 1 is work 612, which has two pictures.
        val info = workAsTeacher(1)
        val images = info.findViewById<ViewGroup>(R.id.linear_img)
        driver.waitFor("two pictures") { images.childCount == 2 }
        // txv_score under picture 0 opens the grading dialog.
        driver.tap(images.getChildAt(0).findViewById<View>(R.id.txv_score))
        val grade = driver.latestDialog()
        // Lets the dialog lay out before its score pager is read.
        driver.idle()
        val pager = grade.findViewById<ViewPager>(R.id.grade_container_number)
        // A page that is not yet built counts as 0 tiles through the elvis operator, which binds
        // before the comparison.
        driver.waitFor("score tiles") { (pager.getChildAt(0) as? ViewGroup)?.childCount ?: 0 > 1 }
        // Confirming with no tile selected is refused.
        driver.tap(grade.findViewById<View>(R.id.dialog_ensure))
        driver.waitFor("请选择评分") { ShadowToast.getTextOfLatestToast() == "请选择评分！！" }
        // Selects tile 1 on the first page; the server then stores the score "100" on picture 0 of
        // work 612.
        driver.tap((pager.getChildAt(0) as ViewGroup).getChildAt(1))
        driver.tap(grade.findViewById<View>(R.id.dialog_ensure))
        val work = { rows("submissions").first { it["id"].asLong == 612L } }
        driver.waitFor("3342") { work()["userResourceList"].asJsonArray[0].asJsonObject["score"].asString == "100" }

        // 保存 in the gallery queues the picture and hides the button.
        driver.tap(images.getChildAt(1))
        // The gallery's current picture URL is read before saving, so the cache lookup below can
        // match it.
        val url = info.viewModel.currentImage!!.photoUrl
        driver.click(info, R.id.btn_download)
        // If the latest dialog is showing after the tap, its button is pressed so the save can go
        // on.
        if (driver.latestDialog().isShowing) driver.pressDialogButton()
        // Queries the local image cache by that URL until an entry exists.
        driver.waitFor("saved") { CacheImage.box.query().equal(CacheImage_.url, url).build().find().isNotEmpty() }
        // After saving, the download button is hidden.
        assertEquals(View.GONE, info.findViewById<View>(R.id.btn_download).visibility)

        // The user closes the viewer by tapping the picture (its exit), then opens the menu.
        val viewer = info.findViewById<ViewPager>(R.id.vp_img)
        // Tapping the current page's picture is the viewer's way out.
        driver.tap((viewer.adapter as PagerAdapter).data[viewer.currentItem].requireView().findViewById(R.id.image))
        driver.waitFor("the viewer closed") { info.viewModel.showImages.value == Visible.Gone }
        driver.click(info, R.id.more)
        val bubble = driver.latestDialog()
        driver.idle()
        // The !! fails at once if the menu offers no 设为精选.
        driver.tap(driver.findText(bubble.window!!.decorView, "设为精选")!!)
        driver.pressDialogButton()
        driver.waitFor("2513") { ShadowToast.getTextOfLatestToast() == "精选状态改变" }
        // The server marks work 612 as chosen, which is what 精选 lists.
        assertEquals(1, work()["chosen"].asInt)
    }

    @Test
    fun j53TeacherRepliesWithAVoiceNoteAndAVideo() {
        // Position 0 is work 613, which has no comments yet.
        val info = workAsTeacher(0)
        // commentGet turns non-null once the comments are loaded, even when there are none.
        driver.waitFor("3337, none yet") { info.viewModel.commentGet.value != null }
        driver.click(info, R.id.input)
        val popup = shadowOf(driver.app).latestPopupWindow.contentView
        // Voice: the microphone allowed, the button held for 2 s.
        driver.tap(popup.findViewById<View>(R.id.btn_select_type))
        // The first tap asks only for RECORD_AUDIO; grantAskedPermissions returns the asked list
        // and grants it.
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), driver.grantAskedPermissions(info))
        // After the grant, a second tap switches the input to voice and shows the hold-to-record
        // button.
        driver.tap(popup.findViewById<View>(R.id.btn_select_type))
        val button = popup.findViewById<View>(R.id.record_audio)
        assertEquals(View.VISIBLE, button.visibility)
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // Advances the main looper by 2 s between press and release, so the recording spans that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The release's event time of 2000 ms matches the 2 s advanced above.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 10f, 10f, 0))
        driver.waitFor("voice: OSS, 3340, 3337", 20_000) { comments(info).size == 1 }
        // A voice comment has type 3.
        assertEquals(3, comments(info)[0].type)

        // The voice panel hides the picture and video buttons: the user opens them with +.
        driver.tap(popup.findViewById<View>(R.id.btn_get_media))
        // The video choice uses the same picker answer as pictures, with a file path.
        driver.tap(popup.findViewById<View>(R.id.get_video))
        // Writes 2048 bytes so the file is not empty; toByte wraps each index, so 128 becomes
        // -128.
        val clip = File(driver.app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        driver.answerImagePicker(info, listOf(clip.absolutePath))
        driver.waitFor("video: OSS, 3340, 3337", 20_000) { comments(info).size == 2 }
        // A video comment has type 2 and keeps the file's .mp4 ending.
        assertEquals(2, comments(info)[1].type)
        assertTrue(comments(info)[1].content.endsWith(".mp4"))
        // The server holds 613's comments in order: voice (3), then video (2).
        assertEquals(listOf(3L, 2L), rows("comments").filter { it["studentCourseJobId"].asLong == 613L }.map { it["type"].asLong })
    }

    @Test
    fun j53TeacherAnnotatesAPictureAndTheRecordingComesBackAsAComment() {
        // Position 1 is work 612, whose first picture gets the annotation.
        val info = workAsTeacher(1)
        val images = info.findViewById<ViewGroup>(R.id.linear_img)
        driver.waitFor("two pictures and 3337") { images.childCount == 2 && info.viewModel.commentGet.value != null }
        // The system's capture consent screen.
        val capture = (driver.app.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager).createScreenCaptureIntent()
        // Registers an activity for the capture consent intent, so the package manager resolves it
        // when the board screen starts it.
        shadowOf(driver.app.packageManager).addResolveInfoForIntent(capture, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = capture.component!!.packageName; name = capture.component!!.className }
        })
        // txv_suggest under picture 0 opens the drawing board in CommentActivity.
        driver.tap(images.getChildAt(0).findViewById<View>(R.id.txv_suggest))
        val board = driver.follow(info, CommentActivity::class.java)
        // The board asks for at least RECORD_AUDIO, and the asked permissions are granted.
        assertTrue(driver.grantAskedPermissions(board).contains(Manifest.permission.RECORD_AUDIO))
        var consent: Intent? = null
        // Each poll takes the next started activity off the queue until one appears.
        driver.waitFor("capture consent") { consent = shadowOf(board).nextStartedActivity; consent != null }
        assertEquals(capture.component, consent!!.component)
        // Granting consent with RESULT_OK starts the recording through ScreenRecordService.
        shadowOf(board).receiveResult(consent, Activity.RESULT_OK, Intent())
        // Read anew on each call, because the service creates its recorder only after consent.
        val recorder = { ScreenRecordService.instance.mMediaRecorder }
        driver.waitFor("recording") { recorder()?.let { shadowOf(it).state } == ShadowMediaRecorder.STATE_RECORDING }

        // A stroke; the capture lands in the recorder's file.
        val doodle = board.findViewById<ViewGroup>(R.id.comment_doodle_container).getChildAt(0)
        // Three events 50 ms apart; for t = 0, 1, 2 the points are (20,20), (60,50) and (100,80),
        // one stroke.
        for ((t, action) in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).withIndex()) {
            doodle.dispatchTouchEvent(MotionEvent.obtain(0, t * 50L, action, 20f + t * 40, 20f + t * 30, 0))
        }
        // Fills the recorder's output file with 4096 bytes, so the upload after stopping finds
        // data.
        File(shadowOf(recorder()!!).outputPath).writeBytes(ByteArray(4096) { it.toByte() })
        val icon = board.findViewById<View>(R.id.comment_icon_record)
        // A press of 80 ms on the record icon stops the recording and opens the send dialog.
        icon.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        icon.dispatchTouchEvent(MotionEvent.obtain(0, 80, MotionEvent.ACTION_UP, 5f, 5f, 0))
        driver.idle()
        driver.tap(driver.latestDialog().findViewById<View>(R.id.send))
        // The board's result goes back to the info screen, which uploads the recording and posts
        // it.
        driver.returnResult(board, info)
        driver.waitFor("recording: OSS, 3340, 3337", 20_000) { comments(info).size == 1 }
        // The screen recording is sent as type 2, like a video.
        assertEquals(2, comments(info)[0].type)
        assertTrue(comments(info)[0].content.contains("/oss/lywl/"))
    }

    @Test
    fun j53StudentDeletesOwnWork() {
        // Logs in as a student who has handed in a work for homework 601.
        val (mine, list) = myHomework(driver.mainPageAs("13800000160"))
        driver.clickInItem(list, 1, R.id.content)
        val detail = driver.follow(mine, HomeworkDetailActivity::class.java)
        val myWork = driver.listIn(driver.fragmentOf<MineHomeWorkFragment>(detail))
        driver.waitFor("2008") { myWork.adapter!!.itemCount == 1 }
        driver.clickInItem(myWork, 0)
        val info = driver.follow(detail, HomeworkInfoActivity::class.java)
        driver.waitFor("3337") { comments(info).size == 2 }
        driver.click(info, R.id.more)
        // The !! fails if the menu offers no 删除.
        driver.tap(driver.findText(driver.latestDialog().window!!.decorView, "删除")!!)
        driver.pressDialogButton()
        driver.waitFor("2009") { ShadowToast.getTextOfLatestToast() == "作业删除成功" }
        // After a successful delete, the info screen closes.
        assertTrue(info.isFinishing)
        // Only 612 and 613 remain, so the deleted work was 611.
        assertEquals(listOf(612L, 613L), rows("submissions").map { it["id"].asLong })
        // No comment rows remain after the delete.
        assertTrue(rows("comments").isEmpty())
    }
}
