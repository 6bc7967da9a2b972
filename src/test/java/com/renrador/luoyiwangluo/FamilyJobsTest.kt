/*
 * Robolectric tests for the parent and student screens: linking a child by SMS code and viewing
 * its tabs, the student's grades and growth track, the whiteboard's saving and screen recording,
 * sharing, and IM conversations and contacts. Server-side effects are checked by reading
 * TradeServer state, while GalleryProvider is registered as the media provider so gallery inserts
 * can be inspected. ImStore is fed a message directly, and Robolectric shadows stand in for the
 * recorder, player, permissions and the capture consent screen.
 */
package com.renrador.luoyiwangluo

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.media.projection.MediaProjectionManager
import android.os.Environment
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager
import com.renrador.luoyiwangluo.activities.homeSchool.HomeSchoolActivity
import com.renrador.luoyiwangluo.activities.homeSchoolDetail.HomeSchoolDetailActivity
import com.renrador.luoyiwangluo.activities.homeSchoolDetail.fragments.sonGrade.SonGradeFragment
import com.renrador.luoyiwangluo.activities.homeSchoolDetail.fragments.attendance.SonAttendanceFragment
import com.renrador.luoyiwangluo.activities.homeSchoolDetail.fragments.askForLeave.AskForLeaveFragment
import com.renrador.luoyiwangluo.tools.adapter.AttendanceAdapter
import com.renrador.luoyiwangluo.tools.adapter.SonLeaveAdapter
import com.renrador.luoyiwangluo.tools.adapter.SonHomeworkAdapter
import com.renrador.luoyiwangluo.activities.homeSchoolDetail.fragments.sonHomework.SonHomeworkFragment
import com.renrador.luoyiwangluo.activities.homeworkDetail.HomeworkDetailActivity
import com.renrador.luoyiwangluo.tools.adapter.AccountAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renrador.luoyiwangluo.activities.gradeDetail.GradeDetailActivity
import com.renrador.luoyiwangluo.activities.growthTrack.MyGrowthTrackActivity
import com.renrador.luoyiwangluo.activities.myGrade.MyGradeActivity
import com.renrador.luoyiwangluo.activities.chatMessage.ChatMessageActivity
import com.renrador.luoyiwangluo.activities.chatPage.ChatActivity
import com.renrador.luoyiwangluo.activities.chatPage.fragments.relationship.RelationshipFragment
import com.renrador.luoyiwangluo.activities.chatPage.fragments.unRead.ConversationAdapter
import com.renrador.luoyiwangluo.activities.chatPage.fragments.unRead.UnreadFragment
import com.renrador.luoyiwangluo.tools.adapter.RelationShipAdapter
import com.tencent.imsdk.ImStore
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMTextElem
import android.widget.TextView
import com.renrador.luoyiwangluo.activities.webView.WebViewReaderActivity
import com.renrador.luoyiwangluo.application.LywlApplication
import com.umeng.socialize.bean.SHARE_MEDIA
import com.renrador.luoyiwangluo.activities.mainPage.fragments.main.MainFragment
import com.renrador.luoyiwangluo.activities.minBorad.MainBoradActivity
import com.renrador.luoyiwangluo.tools.adapter.GradeDetailAdapter
import com.renrador.luoyiwangluo.tools.adapter.GradeListAdapter
import com.renrador.luoyiwangluo.tools.adapter.GrowthAdapter
import com.google.gson.JsonParser
import com.renrador.selfview.LabsView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.Robolectric
import com.renrador.luoyiwangluo.services.ScreenRecordService
import java.io.File
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.TradeServer

/** J70-J75: home-school link, whiteboard, grades, growth track, messages and contacts, sharing. */
class FamilyJobsTest : JobsTest() {
    companion object {
        /**
         * The mobile the parent logs in with.
         */
        const val PARENT = "13800000190"
    }

    /** The home-school screen of the parent, with its children listed (2802). */
    private fun homeSchool(children: Int): HomeSchoolActivity {
        // The children list loads asynchronously; callers pass the count the seed gives at that
        // point, 1 before linking.
        val main = driver.mainPageAs(PARENT)
        driver.clickHomeIcon(main, "13")
        val home = driver.follow(main, HomeSchoolActivity::class.java)
        val adapter = home.findViewById<RecyclerView>(R.id.rc_account).adapter as AccountAdapter
        driver.waitFor("2802 children") { adapter.orientList.size == children }
        return home
    }

    /** Opens the add-child dialog, asks for the child's code (1102 type 5) and sends [code] or the code sent. */
    private fun linkChild(home: HomeSchoolActivity, mobile: String, code: String? = null) {
        driver.click(home, R.id.add)
        // The latest dialog is taken to be the add-child dialog opened by the click just before.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.input_tel)!!.setText(mobile)
        // The code button is enabled only after the mobile is typed, so the helper waits for it.
        driver.waitFor("the code button") { dialog.findViewById<View>(R.id.btn_get)!!.isEnabled }
        driver.tap(dialog.findViewById<View>(R.id.btn_get)!!)
        driver.waitFor("1102 type 5") { TradeServer.lastSmsCode(mobile) != null }
        // A null code sends the one the stub server issued; tests pass a wrong code to check the
        // refusal.
        dialog.findViewById<EditText>(R.id.input_veri)!!.setText(code ?: TradeServer.lastSmsCode(mobile))
        driver.tap(dialog.findViewById<View>(R.id.ensure)!!)
        driver.idle()
        // The dialog closes after confirming whether or not the code was right.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun j70LinksAChildAndFollowsItsGrades() {
        val home = homeSchool(1)
        linkChild(home, STUDENT)
        val adapter = home.findViewById<RecyclerView>(R.id.rc_account).adapter as AccountAdapter
        driver.waitFor("2802 after 2801") { adapter.orientList.size == 2 }
        assertEquals(listOf("张三", "赵六"), adapter.orientList.map { it.name }.sorted())
        // Linking is recorded on the server: the student's row now names parent 190.
        assertEquals(190L, TradeServer.state().userByMobile(STUDENT).get("parentId").asLong)

        // The child's page: attendance (2803) and leave (2804) from the class, grades (2108 with sonId).
        driver.tapRow(home.findViewById(R.id.rc_account), adapter.orientList.indexOfFirst { it.name == "张三" })
        val detail = driver.follow(home, HomeSchoolDetailActivity::class.java)
        val attendance = detail.supportFragmentManager.fragments.filterIsInstance<SonAttendanceFragment>().single()
        val calls = attendance.requireView().findViewById<RecyclerView>(R.id.rc_attendance).adapter as AttendanceAdapter
        driver.waitFor("the child's roll calls") { calls.orientList.size == 2 }
        // Roll calls come newest first.
        assertEquals(listOf("2026-12-08 08:00:00", "2026-12-01 08:00:00"), calls.orientList.map { it.callDate })
        val tabs = detail.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs)
        driver.clickTab(tabs, 1)
        val leave = detail.supportFragmentManager.fragments.filterIsInstance<AskForLeaveFragment>().single()
        val leaves = leave.requireView().findViewById<RecyclerView>(R.id.rc_leave).adapter as SonLeaveAdapter
        driver.waitFor("the child's leave requests") { leaves.orientList.size == 1 }
        // Tab 1 lists the child's single leave request.
        assertEquals("感冒发烧", leaves.orientList[0].reason)

        // Homework (2805): the child's courses' homework; a tap opens it for that child.
        driver.clickTab(tabs, 2)
        val homework = detail.supportFragmentManager.fragments.filterIsInstance<SonHomeworkFragment>().single()
        val jobs = homework.requireView().findViewById<RecyclerView>(R.id.rc_homework)
        val jobRows = jobs.adapter as SonHomeworkAdapter
        driver.waitFor("the child's homework") { jobRows.orientList.size == 2 }
        // The row's picture lies at its centre: a user taps its text.
        driver.tapRow(jobs, 0, R.id.content)
        val job = driver.follow(detail, HomeworkDetailActivity::class.java)
        // The homework screen is opened for the linked child, passed as the "sonId" extra.
        assertEquals(101L, job.intent.getLongExtra("sonId", 0))

        driver.clickTab(tabs, 3)
        val grades = detail.supportFragmentManager.fragments.filterIsInstance<SonGradeFragment>().single()
        val list = grades.requireView().findViewById<RecyclerView>(R.id.rc_grade).adapter as GradeListAdapter
        driver.waitFor("the child's grades") { list.orientList.size == 3 }
        // Tab 3 lists the child's three grades, newest exam first.
        assertEquals("十二月素描月考", list.orientList[0].examTitle)
    }

    @Test
    fun j70RefusesAWrongCode() {
        val home = homeSchool(1)
        linkChild(home, STUDENT, "000000")
        driver.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "绑定失败:验证码错误或已过期" }
        // A wrong code leaves the student unlinked, with parentId still 0.
        assertEquals(0L, TradeServer.state().userByMobile(STUDENT).get("parentId").asLong)
    }

    @Test
    fun j72ListsSearchesAndOpensMyGrades() {
        val main = driver.mainPageAs(STUDENT)
        driver.clickPersonalItem(main, "我的成绩")
        val grades = driver.follow(main, MyGradeActivity::class.java)
        val list = grades.findViewById<RecyclerView>(R.id.rc_grade)
        val adapter = list.adapter as GradeListAdapter
        driver.waitFor("2108 grades") { adapter.orientList.size == 3 }
        // Grades come newest exam first.
        assertEquals(listOf("十二月素描月考", "十一月色彩月考", "十月素描月考"), adapter.orientList.map { it.examTitle })

        // Search through the search screen: only the sketch exams stay.
        driver.search(grades, R.id.input_search, "素描")
        // The key narrows the server's answer, keeping the order.
        driver.waitFor("2108 with the key") { adapter.orientList.map { it.examTitle } == listOf("十二月素描月考", "十月素描月考") }

        driver.tapRow(list, 0)
        val detail = driver.follow(grades, GradeDetailActivity::class.java)
        val scores = detail.findViewById<RecyclerView>(R.id.rc_detail).adapter as GradeDetailAdapter
        // Scores are bound at once from what the tapped row carried, while the title is waited for
        // below.
        assertEquals(listOf("素描" to "86", "速写" to "78"), scores.items.map { it.name to it.score })
        driver.waitFor("the exam's title") { detail.findViewById<AppCompatTextView>(R.id.title)?.text == "十二月素描月考" }

        // An exam not scored yet shows no scores, not those of the row shown there before.
        driver.back(detail, grades)
        // The JSON uses unquoted keys and single quotes, which Gson's lenient parser accepts;
        // number 0 marks an exam without scores.
        TradeServer.state().rows("family", "grades").add(JsonParser.parseString(
            "{id:905,userId:101,examTitle:'十月色彩月考',sysUserName:'李老师',createTime:'2026-10-20',examType:1,number:0}").asJsonObject)
        driver.search(grades, R.id.input_search, "色彩")
        driver.waitFor("2108 色彩") { adapter.orientList.map { it.examTitle } == listOf("十一月色彩月考", "十月色彩月考") }
        // The unscored exam is the second row, and its score view holds no children.
        assertEquals(0, driver.rowAt(list, 1).findViewById<LabsView>(R.id.grades).childCount)
    }

    @Test
    fun j73ShowsTheGrowthTrackWithWhatTheUserDid() {
        val main = driver.mainPageAs(STUDENT)
        driver.clickPersonalItem(main, "成长轨迹")
        val track = driver.follow(main, MyGrowthTrackActivity::class.java)
        val adapter = track.findViewById<RecyclerView>(R.id.rc_growth).adapter as GrowthAdapter
        // The login just made is recorded first, then the seed's history.
        driver.waitFor("2201 operations") { adapter.items.size == 4 }
        assertEquals(listOf("登录了应用", "提交了作业", "加入了班级素描一班", "注册了账号"), adapter.items.map { it.context })
        assertEquals("2026-12-03", adapter.items[1].date)
        // The first and last items carry the flags that mark the ends of the track.
        assertTrue(adapter.items.first().isFirst)
        assertTrue(adapter.items.last().isLast)
    }

    /** A one-finger stroke across [view]. */
    private fun stroke(view: View, x0: Float, y0: Float, x1: Float, y1: Float) {
        // All events share one down time; five moves split the line evenly, so from (100,100) to
        // (500,600) the first move lands at (180,200), the up comes at 120 ms.
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0))
        for (i in 1..5) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20L * i, MotionEvent.ACTION_MOVE,
                x0 + (x1 - x0) * i / 5, y0 + (y1 - y0) * i / 5, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x1, y1, 0))
        driver.idle()
    }

    @Test
    fun j71DrawsSavesThePictureAndRecordsTheScreen() {
        // Registers GalleryProvider under the media authority, so the board's gallery inserts land
        // in its rows.
        val gallery = Robolectric.setupContentProvider(GalleryProvider::class.java, MediaStore.AUTHORITY)
        val main = driver.mainPageAs(STUDENT)
        val home = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        driver.tap(home.requireView().findViewById<View>(R.id.more))
        driver.idle()
        val bubble = ShadowDialog.getLatestDialog()
        val choices = bubble.findViewById<RecyclerView>(R.id.rc_add_list)
        // Row 1 of the bubble opens the whiteboard.
        driver.tapRow(choices, 1)
        val board = driver.follow(main, MainBoradActivity::class.java)
        driver.grantAskedPermissions(board)
        driver.waitFor("the drawing surface") { board.doodleView != null }
        val doodle = board.doodleView!!
        // The board is measured and laid out at 1080 by 1920 so the stroke's coordinates fall
        // inside it.
        doodle.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        doodle.layout(0, 0, 1080, 1920)
        stroke(doodle, 100f, 100f, 500f, 600f)
        // One stroke makes one drawn item.
        assertEquals(1, doodle.itemCount)

        // Save the picture: a JPEG in the app's pictures folder, handed to the gallery.
        driver.tap(board.findViewById<View>(R.id.snapshot))
        driver.idle()
        driver.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.save_image))
        // The picture must be a non-empty JPEG in the app's pictures folder and also be inserted
        // into the images table.
        val dir = board.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        driver.waitFor("the picture file") { dir.listFiles { f -> f.name.endsWith(".jpg") && f.length() > 0 }?.isNotEmpty() == true }
        driver.waitFor("the gallery entry") { gallery.rows.any { it.first == MediaStore.Images.Media.EXTERNAL_CONTENT_URI } }

        // Record the screen with voice: the system's capture consent, then ScreenRecordService records.
        val capture = (driver.app.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager).createScreenCaptureIntent()
        shadowOf(driver.app.packageManager).addResolveInfoForIntent(capture, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = capture.component!!.packageName; name = capture.component!!.className }
        })
        driver.tap(board.findViewById<View>(R.id.comment_icon_record))
        var consent: Intent? = null
        // The started consent intent is answered with RESULT_OK, as if the user had agreed.
        driver.waitFor("capture consent") { consent = shadowOf(board).nextStartedActivity; consent != null }
        shadowOf(board).receiveResult(consent, Activity.RESULT_OK, Intent())
        // Read through a lambda so each poll sees the service's current recorder, which appears
        // only once recording starts.
        val recorder = { ScreenRecordService.instance.mMediaRecorder }
        driver.waitFor("recording") { recorder()?.let { shadowOf(it).state } == ShadowMediaRecorder.STATE_RECORDING }
        val video = shadowOf(recorder()!!).outputPath
        // Robolectric's recorder writes nothing: the capture is put where it records.
        File(video).writeBytes(ByteArray(4096) { it.toByte() })
        // Tells the shadow player the file lasts 3000 ms, with no preparation delay, so reading
        // its length works.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), ShadowMediaPlayer.MediaInfo(3000, 0))

        // Saved as a video: the recording stops and goes to the gallery; the board stays.
        driver.tap(board.findViewById<View>(R.id.snapshot))
        driver.idle()
        driver.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.save_video))
        // The success toast, then a video row whose DATA column is the recorded path.
        driver.waitFor("the video in the gallery") { ShadowToast.getTextOfLatestToast() == "保存截屏成功，请在系统相册中查看" }
        assertTrue(gallery.rows.any {
            it.first == MediaStore.Video.Media.EXTERNAL_CONTENT_URI && it.second.getAsString(MediaStore.Video.VideoColumns.DATA) == video
        })
        // Saving the video leaves the board open.
        assertFalse(board.isFinishing)
    }

    @Test
    fun j75SharesFromAPageThroughTheShareBoard() {
        // The manifest's share settings set the platforms up (Weibo's key loses its last character).
        assertEquals("weibo-local", LywlApplication.instance.weibo)
        // The home icon opens a web page whose more button shows the share board.
        val main = driver.mainPageAs(STUDENT)
        driver.clickHomeIcon(main, "99")
        val page = driver.follow(main, WebViewReaderActivity::class.java)
        driver.click(page, R.id.btn_more)
        val board = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(board.isShowing)
        val adapter = board.listView.adapter
        // The board lists the three platforms in this order.
        assertEquals(listOf(SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).map { it.toString() },
            (0 until adapter.count).map { adapter.getItem(it).toString() })
        // WeChat picked: no client is installed here, the share ends and the board closes.
        shadowOf(board).clickOnItem(1)
        // The share ends and the board closes; the page stays.
        driver.idle()
        assertFalse(board.isShowing)
        assertFalse(page.isFinishing)
    }

    @Test
    fun j74ShowsUnreadConversationsAndContacts() {
        val main = driver.mainPageAs(STUDENT)
        // The teacher writes to the student, as the IM server would push it.
        ImStore.receive(TIMConversationType.C2C, STUDENT, TEACHER, TIMMessage().apply { addElement(TIMTextElem().apply { text = "明天交素描作业" }) })
        val home = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        driver.tap(home.requireView().findViewById<View>(R.id.chat))
        driver.idle()
        val chat = driver.follow(main, ChatActivity::class.java)
        val list = chat.supportFragmentManager.fragments.filterIsInstance<UnreadFragment>().single().requireView() as RecyclerView
        val conversations = list.adapter as ConversationAdapter
        // Exactly one unread message from the teacher.
        driver.waitFor("the unread conversation") { conversations.data.any { it.peer == TEACHER && it.unreadMessageNum == 1L } }

        // Opened, the message is read; back on the list it no longer counts.
        driver.tapRow(list, conversations.data.indexOfFirst { it.peer == TEACHER })
        val talk = driver.follow(chat, ChatMessageActivity::class.java)
        // Opening the conversation marks it read, seen in the list's own data.
        driver.waitFor("the message read") { conversations.data.first { it.peer == TEACHER }.unreadMessageNum == 0L }
        driver.back(talk, chat)
        val row = driver.rowAt(list, conversations.data.indexOfFirst { it.peer == TEACHER })
        // The row shows the no-unread placeholder text.
        assertEquals("暂无未读消息", row.findViewById<TextView>(android.R.id.text2).text.toString())

        // Contacts (2911): the class groups the student is in and the school's consultants.
        driver.clickTab(chat.findViewById(R.id.tabs), 1)
        val contacts = chat.supportFragmentManager.fragments.filterIsInstance<RelationshipFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.rc_list)
        val rows = contacts.adapter as RelationShipAdapter
        // The list includes header rows besides contacts, so only ListData rows are read for
        // names.
        driver.waitFor("2911 contacts") { rows.showData.size > 3 }
        val names = rows.showData.filterIsInstance<RelationShipAdapter.ListData>().map { it.name }
        // Only the class the student is in is listed, not another class.
        assertTrue(names.toString(), names.contains("素描一班") && !names.contains("色彩二班"))
        driver.tapRow(contacts, rows.showData.indexOfFirst { it is RelationShipAdapter.ListData && it.name == "素描一班" })
        val group = driver.follow(chat, ChatMessageActivity::class.java)
        // Tapping a class opens its group chat, with the group's id.
        assertEquals("class301", group.findViewById<ChatLayout>(R.id.chat).chatInfo.id)
    }
}

/** Stands in for the device's media provider (the gallery): keeps the rows inserted and their files. */
class GalleryProvider : ContentProvider() {
    /**
     * Inserted rows in insertion order, each with a copy of its values.
     */
    val rows = ArrayList<Pair<Uri, ContentValues>>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // The returned id is the row's 1-based position: the first insert into a table gets that
        // URI with /1 appended.
        rows.add(uri to ContentValues(values))
        return ContentUris.withAppendedId(uri, rows.size.toLong())
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(context!!.cacheDir, "gallery-" + uri.lastPathSegment), ParcelFileDescriptor.parseMode(mode))

    /**
     * Nothing is queried, updated or deleted: reads return null, changes report zero rows.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun getType(uri: Uri): String? = null
}
