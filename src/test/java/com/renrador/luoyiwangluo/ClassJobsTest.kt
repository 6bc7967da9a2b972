/*
 * Robolectric journeys through the class features: listing, creating and deleting classes,
 * applying to join, group chat, courses, album, timetable, members, roll call, appeals and leave
 * requests. Each test signs in as STUDENT or TEACHER through driver, taps through screens, follows
 * each started activity, and waits on adapter contents rather than fixed delays. Outcomes are
 * checked on screen and on the seeded stub server through ClassTrades; tests needing admin rights
 * call ClassTrades.classAdmin first. The helpers at the top reach a class's inner page and its
 * tabs.
 */
package com.renrador.luoyiwangluo

import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.renrador.luoyiwangluo.activities.askForLeave.AskForLeaveActivity
import com.renrador.luoyiwangluo.activities.askForLeaveModify.AskForLeaveModify
import com.renrador.luoyiwangluo.activities.classAddMember.AddMemberActivity
import com.renrador.luoyiwangluo.activities.classes.ClassesActivity
import com.renrador.luoyiwangluo.activities.classesCreate.ClassCreateActivity
import com.renrador.luoyiwangluo.activities.classesIn.ClassInActivity
import com.renrador.luoyiwangluo.activities.classesIn.fragments.Fragments
import com.renrador.luoyiwangluo.activities.classesIn.fragments.album.AlbumFragment
import com.renrador.luoyiwangluo.activities.classesIn.fragments.course.CourseFragment
import com.renrador.luoyiwangluo.activities.classesIn.fragments.leave.LeaveFragment
import com.renrador.luoyiwangluo.activities.classesIn.fragments.member.MemberFragment
import com.renrador.luoyiwangluo.activities.classesIn.fragments.rolling_call.CallRollingFragment
import com.renrador.luoyiwangluo.activities.classesIn.fragments.schedule.ScheduleFragment
import com.renrador.luoyiwangluo.activities.classesOut.ClassOutActivity
import com.renrador.luoyiwangluo.activities.chatMessage.ChatMessageActivity
import com.renrador.luoyiwangluo.activities.course.CourseActivity
import com.renrador.luoyiwangluo.activities.courseCreate.CourseCreateActivity
import com.renrador.luoyiwangluo.activities.createExplain.CreateExplainActivity
import com.renrador.luoyiwangluo.activities.explainDetail.ExplainDetailActivity
import com.renrador.luoyiwangluo.activities.mainPage.MainPageActivity
import com.renrador.luoyiwangluo.activities.mainPage.fragments.personal.PersonalFragment
import com.renrador.luoyiwangluo.activities.obtainRollCall.ObtainRollCallActivity
import com.renrador.luoyiwangluo.activities.teacherDetail.TeacherDetailActivity
import com.renrador.luoyiwangluo.dataBeans.database.DownloadUrlSource
import com.renrador.luoyiwangluo.dataBeans.database.DownloadUrlSource_
import com.renrador.luoyiwangluo.tools.adapter.AlbumAdapter
import com.renrador.luoyiwangluo.tools.adapter.CallingStudent
import com.renrador.luoyiwangluo.tools.adapter.CallingTeacher
import com.renrador.luoyiwangluo.tools.adapter.ClassesListAdapter
import com.renrador.luoyiwangluo.tools.adapter.CourseListAdapter
import com.renrador.luoyiwangluo.tools.adapter.PagerAdapter
import com.renrador.luoyiwangluo.tools.adapter.SonLeaveAdapter
import com.renrador.luoyiwangluo.tools.popup.PhotoViewFragments
import com.tencent.imsdk.ImStore
import com.tencent.imsdk.TIMConversationType.Group
import com.tencent.imsdk.TIMImageElem
import com.tencent.imsdk.TIMMessage
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import org.robolectric.shadows.ShadowDialog
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubserver.ClassTrades

/** J31-J43 against the seed: 301 素描一班 (master 李老师, 周老师, 张三, 赵同学, 孙同学 applying), 302 色彩二班. */
class ClassJobsTest : JobsTest() {

    /**
     * Taps home icon 6 and returns the ClassesActivity that driver.follow finds started from main.
     */
    private fun classesFrom(main: MainPageActivity): ClassesActivity {
        driver.clickHomeIcon(main, "6")
        return driver.follow(main, ClassesActivity::class.java)
    }

    /**
     * Waits until the adapter holds exactly count classes, so the names returned are the settled
     * list in adapter order.
     */
    private fun classNames(classes: ClassesActivity, count: Int): List<String> {
        val list = classes.findViewById<RecyclerView>(R.id.rc_class_list)
        driver.waitFor("$count classes") { (list.adapter as ClassesListAdapter).datas.size == count }
        return (list.adapter as ClassesListAdapter).datas.map { it.name }
    }

    /**
     * Waits for the name first; tapping earlier would pass -1 from indexOfFirst.
     */
    private fun tapClass(classes: ClassesActivity, name: String) {
        val list = classes.findViewById<RecyclerView>(R.id.rc_class_list)
        driver.waitFor("class $name listed") { (list.adapter as ClassesListAdapter).datas.any { it.name == name } }
        driver.tapRow(list, (list.adapter as ClassesListAdapter).datas.indexOfFirst { it.name == name })
    }

    /**
     * Signs in as mobile, opens the named class and returns its inner page; the default is the
     * name of class 301.
     */
    private fun classIn(mobile: String, name: String = "素描一班"): ClassInActivity {
        val classes = classesFrom(driver.mainPageAs(mobile))
        tapClass(classes, name)
        return driver.follow(classes, ClassInActivity::class.java)
    }

    /**
     * Selecting the tab is not enough, since the pager may not have created or laid out the
     * fragment yet; the fragment is taken only once it has a view, and the unchecked cast is
     * backed by the isInstance test.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Fragment> tab(classIn: ClassInActivity, tab: Fragments, cls: Class<T>): T {
        page(classIn, tab)
        driver.waitFor("tab ${tab.title}") { classIn.supportFragmentManager.fragments.any { cls.isInstance(it) && it.view != null } }
        return classIn.supportFragmentManager.fragments.first { cls.isInstance(it) } as T
    }

    /**
     * Relies on Fragments' ordinal matching the order of the tabs in R.id.tab.
     */
    private fun page(classIn: ClassInActivity, tab: Fragments) {
        driver.clickTab(classIn.findViewById(R.id.tab), tab.ordinal)
    }

    /** Settles on [tab] as a finished swipe does, taking down pages more than one away. */
    private fun swipeTo(classIn: ClassInActivity, tab: Fragments) {
        classIn.findViewById<ViewPager>(R.id.pager).setCurrentItem(tab.ordinal, false)
        // Lets the pager finish destroying and rebuilding fragments before the test looks at them.
        driver.idle()
    }

    /**
     * The roll call list, used by the attendance, roll call and appeal tests.
     */
    private fun calls(classIn: ClassInActivity) = list(tab(classIn, Fragments.ROLL_CALL, CallRollingFragment::class.java), R.id.rc_list_call)

    private fun list(fragment: Fragment, id: Int): RecyclerView = fragment.requireView().findViewById(id)

    /**
     * The manager button's text depends on both the tab and the user's role; null means it must
     * not be visible.
     */
    private fun managerShows(classIn: ClassInActivity, text: String?) {
        val manager = classIn.findViewById<TextView>(R.id.manager)
        driver.waitFor("manager button ${text ?: "hidden"}") {
            if (text == null) manager.visibility != View.VISIBLE else manager.visibility == View.VISIBLE && manager.text.toString() == text
        }
    }


    /**
     * A student sees both classes and no manager button. A class the student is outside of opens
     * ClassOutActivity and their own opens ClassInActivity; from the personal tab, 我的班级 lists only
     * the student's class.
     */
    @Test
    fun j31BrowsesSchoolAndMyClasses() {
        val main = driver.mainPageAs(STUDENT)
        val classes = classesFrom(main)
        assertEquals(listOf("素描一班", "色彩二班"), classNames(classes, 2))
        // != VISIBLE accepts both GONE and INVISIBLE.
        assertTrue(classes.findViewById<View>(R.id.btn_manager).visibility != View.VISIBLE)
        tapClass(classes, "色彩二班")
        driver.follow(classes, ClassOutActivity::class.java)
        tapClass(classes, "素描一班")
        driver.follow(classes, ClassInActivity::class.java)

        // Bottom tab 4 holds PersonalFragment; single() fails the test if it is absent or present
        // twice.
        driver.tapBottomTab(main, 4)
        val personal = main.supportFragmentManager.fragments.filterIsInstance<PersonalFragment>().single()
        val menu = personal.requireView().findViewById<RecyclerView>(R.id.rc_list)
        driver.tapRowWithText(menu, "我的班级")
        assertEquals(listOf("素描一班"), classNames(driver.follow(main, ClassesActivity::class.java), 1))
    }

    /**
     * With class admin rights the teacher sees 创建班级, deletes the second class from its row menu,
     * and only the first remains.
     */
    @Test
    fun j31ClassAdminDeletesAClass() {
        ClassTrades.classAdmin(102)
        val classes = classesFrom(driver.mainPageAs(TEACHER))
        classNames(classes, 2)
        val create = classes.findViewById<TextView>(R.id.btn_manager)
        driver.waitFor("创建班级 shown") { create.visibility == View.VISIBLE && create.text.toString() == "创建班级" }
        val list = classes.findViewById<RecyclerView>(R.id.rc_class_list)
        driver.tapInRow(list, 1, R.id.img_more)
        driver.tapInDialog("删除")
        driver.acceptAlert()
        assertEquals(listOf("素描一班"), classNames(classes, 1))
    }

    /**
     * Native graphics mode lets the cover picture be decoded and cropped. The form is filled, a
     * cover is picked and cropped through UCrop, a master is chosen from the school's teachers,
     * and the new class shows third while the server records its master under 303.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun j32CreatesAClassWithCoverAndMaster() {
        ClassTrades.classAdmin(102)
        // The picture picker needs storage permissions, granted on the shadow application.
        shadowOf(driver.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val classes = classesFrom(driver.mainPageAs(TEACHER))
        classNames(classes, 2)
        driver.click(classes, R.id.btn_manager)
        val create = driver.follow(classes, ClassCreateActivity::class.java)
        driver.type(create, R.id.input_name, "速写三班")
        driver.type(create, R.id.input_description, "速写与默写")
        driver.click(create, R.id.add)
        driver.answerImagePicker(create, listOf(driver.devicePicture("cover.png")))
        // Finishes UCrop with a result delivered back to the create screen.
        driver.returnResult(driver.follow(create, UCropActivity::class.java), create)
        driver.click(create, R.id.btn_add_master)
        var teachers: RecyclerView? = null
        // The dialog is looked up again on every poll because it may not be shown yet; at least
        // three teachers are expected.
        driver.waitFor("the teachers of 2701") {
            teachers = driver.shownDialogWith(R.id.rc_dialog_teacher)?.findViewById(R.id.rc_dialog_teacher)
            (teachers?.adapter?.itemCount ?: 0) >= 3
        }
        // The school's teachers in seed order: 143 吴老师 is the last.
        driver.tapRow(teachers!!, teachers!!.adapter!!.itemCount - 1)
        driver.tapInDialog(R.id.ensure)
        driver.click(create, R.id.complete)
        // The create screen's result goes back to the class list, which must then list three
        // classes.
        driver.returnResult(create, classes)
        assertEquals(listOf("素描一班", "色彩二班", "速写三班"), classNames(classes, 3))
        assertEquals("吴老师", ClassTrades.masterName(303))
    }

    @Test
    fun j32EmptyNameIsRefused() {
        ClassTrades.classAdmin(102)
        val classes = classesFrom(driver.mainPageAs(TEACHER))
        classNames(classes, 2)
        driver.click(classes, R.id.btn_manager)
        val create = driver.follow(classes, ClassCreateActivity::class.java)
        driver.click(create, R.id.complete)
        driver.waitForToast("请输入班级名称！！")
        assertEquals(2, ClassTrades.classCount())
    }

    @Test
    fun j33AppliesToJoinAClass() {
        val classes = classesFrom(driver.mainPageAs(STUDENT))
        tapClass(classes, "色彩二班")
        val out = driver.follow(classes, ClassOutActivity::class.java)
        val require = out.findViewById<TextView>(R.id.require)
        driver.click(out, R.id.require)
        // The reason box lives in the latest dialog's window, where editIn finds its EditText.
        driver.editIn(ShadowDialog.getLatestDialog().window!!.decorView)!!.setText("想学色彩")
        driver.acceptAlert()
        driver.waitFor("waiting for approval") { require.text.toString() == out.getString(R.string.waitting) }
        assertEquals("想学色彩", ClassTrades.applicantReason(302, 101))
    }

    @Test
    fun j33EmptyReasonIsRefused() {
        val classes = classesFrom(driver.mainPageAs(STUDENT))
        tapClass(classes, "色彩二班")
        val out = driver.follow(classes, ClassOutActivity::class.java)
        driver.click(out, R.id.require)
        driver.acceptAlert()
        driver.waitForToast("请填写加入班级原因")
        assertEquals(null, ClassTrades.applicantReason(302, 101))
    }

    @Test
    fun j34ClassHomeForTeacher() {
        val classIn = classIn(TEACHER)
        driver.waitFor("class name and master") {
            classIn.viewModel.name.value == "素描一班" && classIn.viewModel.master.value == "李老师"
        }
        managerShows(classIn, "添加课程")
        page(classIn, Fragments.SCHEDULE)
        managerShows(classIn, null)
        page(classIn, Fragments.ROLL_CALL)
        managerShows(classIn, "发起点名")
        page(classIn, Fragments.MEMBER)
        managerShows(classIn, "添加班级成员")
        driver.click(classIn, R.id.conversation)
        driver.follow(classIn, ChatMessageActivity::class.java)
    }

    @Test
    fun j35GroupChatSendsForwardsAndRevokes() {
        val classIn = classIn(TEACHER)
        driver.click(classIn, R.id.conversation)
        val chat = driver.follow(classIn, ChatMessageActivity::class.java)
        val layout = chat.findViewById<ChatLayout>(R.id.chat)
        val messages = layout.messageLayout
        val text = "今天交素描作业"
        layout.inputText.setText(text)
        driver.tap(driver.findText(layout, "发送")!!)
        driver.waitFor("the text listed") { messages.adapter!!.itemCount == 1 }
        val picture = TIMMessage()
        picture.addElement(TIMImageElem().apply { setPath(driver.devicePicture("p.png")) })
        // Injects a picture sent by STUDENT into group class301, which the chat must show as a
        // second message.
        ImStore.receive(Group, "class301", STUDENT, picture)
        driver.waitFor("the picture listed") { messages.adapter!!.itemCount == 2 }
        // Row 0 is the text sent earlier; a long press opens its message menu.
        assertTrue(driver.findText(driver.row(messages, 0), text)!!.performLongClick())
        driver.tapInDialog("转发")
        val groups = driver.shownDialogWith(R.id.rc_list)!!.findViewById<RecyclerView>(R.id.rc_list)
        driver.waitFor("2 groups") { groups.adapter!!.itemCount == 2 }
        // Row 1 of the group picker is the other class; one message must then be in class302.
        driver.tapRow(groups, 1)
        driver.acceptAlert()
        driver.waitForToast("转发成功")
        assertEquals(1, driver.groupMessageCount("class302"))
        assertTrue(driver.findText(driver.row(messages, 0), text)!!.performLongClick())
        driver.tapInDialog("撤回")
        driver.waitFor("revoked") { driver.findText(driver.row(messages, 0), "你撤回了一条消息") != null }
        // The picture's content is child 2 of its row; long-pressing it offers 查看全部, which opens
        // the viewer with its save button.
        assertTrue((driver.row(messages, 1) as android.view.ViewGroup).getChildAt(2).performLongClick())
        driver.tapInDialog("查看全部")
        driver.click(chat, R.id.save)
        driver.waitForToast("保存成功")
        val url = ((chat.findViewById<ViewPager>(R.id.vp_img).adapter as PagerAdapter).data[0] as PhotoViewFragments).url
        // The saved picture is found by its url in DownloadUrlSource; its state must be 3 and a
        // non-empty file named after its id must exist.
        val saved = DownloadUrlSource.box.query().equal(DownloadUrlSource_.url, url).build().findUnique()!!
        assertEquals(3, saved.state)
        assertTrue(java.io.File(saved.recordUrl + "/" + saved.id + ".jk").length() > 0)
    }

    @Test
    fun j36ClassCoursesOpenDeleteAndAdd() {
        ClassTrades.classAdmin(102)
        val classIn = classIn(TEACHER)
        val courses = list(tab(classIn, Fragments.Course, CourseFragment::class.java), R.id.rc_course)
        driver.waitFor("2 courses") { (courses.adapter as CourseListAdapter).data.size == 2 }
        driver.tapRow(courses, 0)
        driver.follow(classIn, CourseActivity::class.java)
        driver.tapInRow(courses, 1, R.id.more)
        driver.tapInDialog("删除")
        driver.acceptAlert()
        driver.waitFor("1 course left") { (courses.adapter as CourseListAdapter).data.map { it.name } == listOf("素描基础") }
        driver.click(classIn, R.id.manager)
        driver.follow(classIn, CourseCreateActivity::class.java)
    }

    @Test
    fun j47NonManagerFromClassPageHasNoTeacherPicker() {
        val classIn = classIn(TEACHER)
        tab(classIn, Fragments.Course, CourseFragment::class.java)
        managerShows(classIn, "添加课程")
        driver.click(classIn, R.id.manager)
        val form = driver.follow(classIn, CourseCreateActivity::class.java)
        driver.waitFor("layout_teacher hidden") { form.findViewById<View>(R.id.layout_teacher).visibility == View.GONE }
        // isShown is false under a GONE parent, so both children are expected hidden through
        // layout_teacher.
        assertTrue(listOf(R.id.btn_add_teacher, R.id.gc_teacher).none { form.findViewById<View>(it).isShown })
    }

    @Test
    fun j37ClassAlbumAddsAndDeletesPictures() {
        val classIn = classIn(TEACHER)
        var album = list(tab(classIn, Fragments.ALBUM, AlbumFragment::class.java), R.id.rc_album)
        driver.waitFor("2 pictures") { (album.adapter as AlbumAdapter).data.size == 2 }
        managerShows(classIn, "添加图片")
        driver.click(classIn, R.id.manager)
        driver.answerImagePicker(classIn, listOf(driver.devicePicture("a1.png"), driver.devicePicture("a2.png")))
        // Makes the picture uploads complete before the screen goes on, so the count can reach
        // four.
        driver.uploadsFinishBeforeTheScreenRuns()
        driver.waitFor("4 pictures after OSS and 1103", 20_000) { (album.adapter as AlbumAdapter).data.size == 4 }
        // Two pages away and back: the rebuilt page neither opens the picker nor adds a picture.
        swipeTo(classIn, Fragments.MEMBER)
        swipeTo(classIn, Fragments.ALBUM)
        // The list is fetched again because moving two pages away destroyed the old fragment and
        // its view.
        album = list(tab(classIn, Fragments.ALBUM, AlbumFragment::class.java), R.id.rc_album)
        driver.waitFor("4 pictures again") { (album.adapter as AlbumAdapter).data.size == 4 }
        // Checks that no other screen was started from classIn after the page was rebuilt.
        driver.assertStaysOn(classIn)
        assertEquals(4, ClassTrades.albumCount(301))
        // A teacher's long press on row 0 leads to a delete confirmation; the server count must
        // drop to three.
        assertTrue(driver.row(album, 0).performLongClick())
        driver.acceptAlert()
        driver.waitFor("3 pictures after 2715") { (album.adapter as AlbumAdapter).data.size == 3 }
        assertEquals(3, ClassTrades.albumCount(301))
    }

    @Test
    fun j37StudentCannotDeletePictures() {
        val classIn = classIn(STUDENT)
        val album = list(tab(classIn, Fragments.ALBUM, AlbumFragment::class.java), R.id.rc_album)
        driver.waitFor("2 pictures") { (album.adapter as AlbumAdapter).data.size == 2 }
        managerShows(classIn, null)
        assertTrue(driver.row(album, 0).performLongClick())
        driver.assertStaysOn(classIn, 300)
        assertEquals(2, ClassTrades.albumCount(301))
    }

    @Test
    fun j38TimetablePicture() {
        val classIn = classIn(STUDENT)
        val schedule = tab(classIn, Fragments.SCHEDULE, ScheduleFragment::class.java)
        val image = schedule.requireView().findViewById<android.widget.ImageView>(R.id.image)
        driver.waitFor("the timetable picture", 20_000) { image.drawable != null }
        driver.tap(image)
        driver.waitFor("the zoomable viewer") { classIn.viewModel.showImg.value?.size == 1 }
        // The user closes the viewer by tapping the picture; the timetable under it takes a tap again.
        val viewer = classIn.findViewById<ViewPager>(R.id.vp_img)
        // The viewer's first page must have a view before its image can be tapped.
        driver.waitFor("the viewer's picture") { viewer.isShown && (viewer.adapter as? PagerAdapter)?.data?.firstOrNull()?.view != null }
        driver.tap((viewer.adapter as PagerAdapter).data[0].requireView().findViewById(R.id.image))
        driver.waitFor("the viewer closed") { !viewer.isShown }
        driver.tap(image)
        driver.waitFor("the viewer open again") { viewer.isShown }
    }

    @Test
    fun j39MembersApproveMuteKickMasterAndAdd() {
        val classIn = classIn(TEACHER)
        val members = list(tab(classIn, Fragments.MEMBER, MemberFragment::class.java), R.id.rc_list_user)
        val adapter = members.adapter as com.renrador.luoyiwangluo.tools.adapter.MemberListAdapter
        driver.waitFor("2719: 3 headers, 孙同学 applying, 2 teachers, 2 students") { adapter.itemCount == 8 }
        // Row 1 is the applicant, just under the first header, which is why check_out is tapped
        // there.
        driver.tapInRow(members, 1, R.id.check_out)
        driver.tapInDialog(R.id.accept)
        driver.waitFor("孙同学 accepted") { adapter.orientData.inApplyO.isEmpty() && adapter.orientData.studentO.size == 3 }
        // The last row of type 1 sits right before the students, so +1 and +2 are the first two;
        // it is computed after the accept, which shifts the rows.
        val studentsHeader = adapter.showData.indexOfLast { it.type == 1 }
        driver.tapInRow(members, studentsHeader + 1, R.id.more)
        driver.tapInDialog("禁言")
        driver.waitFor("muted") { ClassTrades.shutUp(301, 101) == 1 }
        driver.tapInRow(members, studentsHeader + 2, R.id.more)
        driver.tapInDialog("移出班级")
        driver.waitFor("2 students left") { adapter.orientData.studentO.size == 2 }
        // Row 3 is expected to be the second teacher; the new master is checked on the server.
        driver.tapInRow(members, 3, R.id.more)
        driver.tapInDialog("设为班主任")
        driver.waitFor("周老师 the master") { ClassTrades.masterName(301) == "周老师" }
        driver.click(classIn, R.id.manager)
        driver.tapInDialog("添加学生")
        val add = driver.follow(classIn, AddMemberActivity::class.java)
        val users = add.findViewById<RecyclerView>(R.id.rc_list_member)
        driver.waitFor("users of 2720") { (users.adapter?.itemCount ?: 0) >= 1 }
        driver.tapRow(users, 0)
        driver.click(add, R.id.ensure)
        driver.waitForToast("添加成功")
        // Returning from AddMemberActivity must bring the tab back to three students.
        driver.returnResult(add, classIn)
        driver.waitFor("3 students again") { adapter.orientData.studentO.size == 3 }
    }

    @Test
    fun j39AddingNobodyIsRefused() {
        val classIn = classIn(TEACHER)
        tab(classIn, Fragments.MEMBER, MemberFragment::class.java)
        managerShows(classIn, "添加班级成员")
        driver.click(classIn, R.id.manager)
        driver.tapInDialog("添加老师")
        val add = driver.follow(classIn, AddMemberActivity::class.java)
        driver.click(add, R.id.ensure)
        driver.waitForToast("请选择要添加的成员")
    }

    @Test
    fun j40StudentSeesOwnAttendance() {
        val classIn = classIn(STUDENT)
        val calls = calls(classIn)
        driver.waitFor("2 records of 2002") { (calls.adapter as CallingStudent).data.size == 2 }
        assertEquals(listOf("我的考勤状态：旷课"), driver.rowTexts(driver.row(calls, 0), R.id.calling_status))
        assertEquals(View.VISIBLE, driver.row(calls, 0).findViewById<View>(R.id.btn_explain).visibility)
        managerShows(classIn, null)
    }

    @Test
    fun j40TeacherSeesSessionsAndOpensOne() {
        val classIn = classIn(TEACHER)
        val calls = calls(classIn)
        driver.waitFor("2 sessions of 2506") { (calls.adapter as CallingTeacher).data.size == 2 }
        assertEquals(listOf("到校：0", "迟到：1", "1个人申诉"), driver.rowTexts(driver.row(calls, 0), R.id.in_school, R.id.in_late, R.id.txv_explain))
        driver.tapRow(calls, 0)
        val detail = driver.follow(classIn, TeacherDetailActivity::class.java)
        driver.waitFor("2524 detail") { detail.viewModel.teacherName.value == "李老师" }
    }

    @Test
    fun j41TakesARollCallAndChangesOneState() {
        val classIn = classIn(TEACHER)
        val calls = calls(classIn)
        driver.waitFor("2 sessions") { (calls.adapter as CallingTeacher).data.size == 2 }
        driver.click(classIn, R.id.manager)
        val obtain = driver.follow(classIn, ObtainRollCallActivity::class.java)
        val students = obtain.findViewById<RecyclerView>(R.id.rc_user_call)
        driver.waitFor("2 students of 2517") { (students.adapter?.itemCount ?: 0) == 2 }
        // One arrive click is expected to yield two arrivals, so it applies to every listed
        // student.
        driver.click(obtain, R.id.arrive)
        driver.click(obtain, R.id.submit)
        driver.returnResult(obtain, classIn)
        driver.waitFor("3 sessions") { (calls.adapter as CallingTeacher).data.size == 3 }
        assertEquals(listOf("到校：2"), driver.rowTexts(driver.row(calls, 0), R.id.in_school))
        driver.tapRow(calls, 0)
        val detail = driver.follow(classIn, TeacherDetailActivity::class.java)
        val rows = detail.findViewById<RecyclerView>(R.id.rc_detail)
        driver.waitFor("2524 detail: 6 headers, 2 arrived") { (rows.adapter?.itemCount ?: 0) == 8 }
        driver.tapInRow(rows, 1, R.id.control)
        driver.tapInDialog(R.id.in_late)
        driver.acceptAlert()
        driver.waitFor("one late in 2524") { ClassTrades.lastSessionStates(301) == listOf(2, 1) }
    }

    @Test
    fun j41UnsetStateBlocksTheSubmit() {
        val classIn = classIn(TEACHER)
        calls(classIn)
        managerShows(classIn, "发起点名")
        driver.click(classIn, R.id.manager)
        val obtain = driver.follow(classIn, ObtainRollCallActivity::class.java)
        val students = obtain.findViewById<RecyclerView>(R.id.rc_user_call)
        driver.waitFor("2 students") { (students.adapter?.itemCount ?: 0) == 2 }
        driver.click(obtain, R.id.submit)
        driver.waitForDialogText("部分成员的点名状态未选中，请确认所有成员状态都选中后再提交")
        assertEquals(2, ClassTrades.sessionCount(301))
    }

    @Test
    fun j42StudentAppealsAndWithdraws() {
        val classIn = classIn(STUDENT)
        val calls = calls(classIn)
        driver.waitFor("2 records") { (calls.adapter as CallingStudent).data.size == 2 }
        driver.tapInRow(calls, 0, R.id.btn_explain)
        val explain = driver.follow(classIn, CreateExplainActivity::class.java)
        driver.type(explain, R.id.input_reason, "那天在医院复诊")
        driver.tapInRow(explain.findViewById(R.id.rc_pic), 0, R.id.input_img)
        driver.answerImagePicker(explain, listOf(driver.devicePicture("e.png")))
        driver.click(explain, R.id.complete)
        driver.waitFor("OSS and 2006", 20_000) { explain.isFinishing }
        assertEquals(1, ClassTrades.appealState(3303))
        // The list's parent is the refresh layout the pull is applied to.
        driver.pullToRefresh(calls.parent as View)
        driver.waitFor("申诉中 shown") { (calls.adapter as CallingStudent).data[0].explainBeforeStatus == 1 }
        assertEquals(listOf("申诉中"), driver.rowTexts(driver.row(calls, 0), R.id.txv_request_status))
        driver.tapInRow(calls, 0, R.id.txv_view_call_request)
        val detail = driver.follow(classIn, ExplainDetailActivity::class.java)
        val back = detail.findViewById<TextView>(R.id.f_back)
        driver.waitFor("2522 detail") { back.visibility == View.VISIBLE && back.text.toString() == "撤回申诉" }
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.img1).visibility)
        driver.click(detail, R.id.f_back)
        driver.waitFor("2020 withdrawn") { detail.isFinishing }
        assertEquals(0, ClassTrades.appealState(3303))
    }

    @Test
    fun j42TeacherAcceptsAnAppeal() {
        val classIn = classIn(TEACHER)
        val calls = calls(classIn)
        driver.waitFor("2 sessions") { (calls.adapter as CallingTeacher).data.size == 2 }
        driver.tapRow(calls, 0)
        val session = driver.follow(classIn, TeacherDetailActivity::class.java)
        val rows = session.findViewById<RecyclerView>(R.id.rc_detail)
        driver.waitFor("2524 detail: 6 headers, 1 absent, 1 appeal") { (rows.adapter?.itemCount ?: 0) == 8 }
        driver.tapInRow(rows, 7, R.id.control)
        val detail = driver.follow(session, ExplainDetailActivity::class.java)
        driver.waitFor("the appeal") { detail.findViewById<TextView>(R.id.explain_reason).text.toString() == "路上堵车，八点零五分到校" }
        driver.click(detail, R.id.f_accept)
        driver.waitFor("accepted") { detail.findViewById<TextView>(R.id.explained_who).text.toString() == "申诉处理人：李老师（接受说明）" }
        assertEquals(3, ClassTrades.appealState(3304))
    }

    @Test
    fun j42EmptyAppealIsRefused() {
        val classIn = classIn(STUDENT)
        val calls = calls(classIn)
        driver.waitFor("2 records") { (calls.adapter as CallingStudent).data.size == 2 }
        driver.tapInRow(calls, 0, R.id.btn_explain)
        val explain = driver.follow(classIn, CreateExplainActivity::class.java)
        driver.click(explain, R.id.complete)
        driver.waitForToast("请填写申诉原因！")
        assertEquals(0, ClassTrades.appealState(3303))
    }

    /**
     * Returns the leave adapter once it holds count requests: one for the student, two for the
     * teacher in the seed.
     */
    private fun leaves(classIn: ClassInActivity, count: Int): SonLeaveAdapter {
        val leave = list(tab(classIn, Fragments.LEAVE, LeaveFragment::class.java), R.id.rc_leave)
        driver.waitFor("$count leave requests") { (leave.adapter as SonLeaveAdapter).orientList.size == count }
        return leave.adapter as SonLeaveAdapter
    }

    @Test
    fun j43StudentAsksForLeaveAndEditsIt() {
        val classIn = classIn(STUDENT)
        val adapter = leaves(classIn, 1)
        managerShows(classIn, "我要请假")
        driver.click(classIn, R.id.manager)
        val ask = driver.follow(classIn, AskForLeaveActivity::class.java)
        driver.type(ask, R.id.input_reason, "参加联考报名")
        driver.pickDateInPopup(ask, R.id.btn_set_ask_time, 1)
        driver.pickDateInPopup(ask, R.id.btn_set_end_time, 2)
        driver.tapInRow(ask.findViewById(R.id.rc_pic), 0, R.id.input_img)
        driver.answerImagePicker(ask, listOf(driver.devicePicture("l.png")))
        driver.click(ask, R.id.send)
        driver.waitFor("OSS and 2004", 20_000) { ask.isFinishing }
        val fragment = classIn.supportFragmentManager.fragments.filterIsInstance<LeaveFragment>().single()
        // A pull to refresh reloads the list so the new request can appear first.
        driver.pullToRefresh(fragment.requireView().findViewById(R.id.sr_refresh))
        val leave = list(fragment, R.id.rc_leave)
        driver.waitFor("2 requests") { adapter.orientList.size == 2 }
        assertEquals("参加联考报名", adapter.orientList[0].reason)
        assertEquals(1, adapter.orientList[0].userResourceList?.size)
        // Tapping the reason view of row 0 opens the edit screen for the newest request.
        driver.tapRow(leave, 0, R.id.reason)
        val modify = driver.follow(classIn, AskForLeaveModify::class.java)
        driver.waitFor("the request loaded") { modify.findViewById<EditText>(R.id.input_reason).text.toString() == "参加联考报名" }
        driver.type(modify, R.id.input_reason, "参加联考报名和体检")
        // A second picture beside the stored one: the edit is sent once it is uploaded.
        driver.tapInRow(modify.findViewById(R.id.rc_pic), 1, R.id.input_img)
        driver.answerImagePicker(modify, listOf(driver.devicePicture("l.png")))
        driver.click(modify, R.id.send)
        // The edit is checked on the server, since the list is not reloaded here.
        driver.waitFor("2022 sent") { ClassTrades.leaveReasons(301, 101).contains("参加联考报名和体检") }
        // Two pages away and back to 请假: no new leave form.
        swipeTo(classIn, Fragments.MEMBER)
        swipeTo(classIn, Fragments.LEAVE)
        // leaves finds the rebuilt fragment and still expects two requests.
        leaves(classIn, 2)
        driver.assertStaysOn(classIn)
    }

    @Test
    fun j43TeacherSeesAllRequests() {
        val classIn = classIn(TEACHER)
        val adapter = leaves(classIn, 2)
        assertEquals(listOf("家里有事", "感冒发烧"), adapter.orientList.map { it.reason })
        managerShows(classIn, null)
    }

    @Test
    fun j43EmptyReasonIsRefused() {
        val classIn = classIn(STUDENT)
        leaves(classIn, 1)
        driver.click(classIn, R.id.manager)
        val ask = driver.follow(classIn, AskForLeaveActivity::class.java)
        driver.click(ask, R.id.send)
        driver.waitForToast("请假原因是必填项")
        assertEquals(listOf("感冒发烧"), ClassTrades.leaveReasons(301, 101))
    }
}
