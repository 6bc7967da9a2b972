/*
 * Drives the forum screens end to end under Robolectric against the stub trade server, one test
 * per forum job from browsing to notices. Each test logs in through the shared driver inherited
 * from JobsTest, moves between activities with follow, tap and click, and uses waitFor on adapter
 * contents because server replies arrive asynchronously. Assertions check both what the screen
 * shows and the server's forum tables read through table(), so each change is shown to be stored
 * and not just displayed. The private helpers bundle repeated gestures such as filtering boards,
 * opening posts, picking pictures, answering dialogs and opening the admin console. Several
 * helpers act on whichever dialog, popup or started intent came last, so they must be called right
 * after the action that produced it.
 */
package com.renrador.luoyiwangluo

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.renrador.luoyiwangluo.activities.forum.ForumListActivity
import com.renrador.luoyiwangluo.activities.forumDetail.ForumDetailContentActivity
import com.renrador.luoyiwangluo.activities.forumManager.ForumManagerActivity
import com.renrador.luoyiwangluo.activities.forumReplyDetail.ForumReplyDetailActivity
import com.renrador.luoyiwangluo.activities.forumReport.ForumReportActivity
import com.renrador.luoyiwangluo.activities.forumReview.ForumReviewActivity
import com.renrador.luoyiwangluo.activities.forumSend.ForumSendActivity
import com.renrador.luoyiwangluo.activities.mainPage.MainPageActivity
import com.renrador.luoyiwangluo.activities.personnalFromList.PersonnalForumListActivity
import com.renrador.luoyiwangluo.activities.systemInfo.SystemNotificationActivity
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.dataBeans.Entity3226
import com.renrador.luoyiwangluo.tools.adapter.CommentReplyAdapter
import com.renrador.luoyiwangluo.tools.adapter.ForumListAdapter
import com.renrador.luoyiwangluo.tools.adapter.ManagerSilenceAdapter
import com.renrador.luoyiwangluo.tools.adapter.NoticeAdapter
import com.renrador.luoyiwangluo.tools.adapter.ReplyAdapter
import com.renrador.luoyiwangluo.tools.adapter.ReportListAdapter
import com.renrador.luoyiwangluo.tools.adapter.SilenceAdapter
import com.renrador.luoyiwangluo.tools.adapter.VerifyAdapter
import com.renrador.selfview.LabsView
import com.renrador.selfview.NineGridLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.TradeServer

/** Forum jobs J56-J65: browse, post, read, comment, score, report, moderate, console, my posts, notices. */
class ForumJobsTest : JobsTest() {
    /**
     * Looks the table up again on every call, so each assertion sees the rows as they are after
     * the app's latest requests.
     */
    private fun table(name: String) = TradeServer.state().rows("forum", name)
    /**
     * single throws unless exactly one row has this id, so a missing or duplicated post fails the
     * test here.
     */
    private fun post(id: Long) = table("posts").single { it.get("id").asLong == id }
    /**
     * Returns only the latest toast, or null if none was shown; a check must come after the action
     * that raises it, or it reads an older message.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /**
     * Logs in as mobile, taps home icon "14" on the main page and returns the ForumListActivity
     * that this tap started.
     */
    private fun forumList(mobile: String): ForumListActivity {
        val main = driver.mainPageAs(mobile)
        driver.clickHomeIcon(main, "14")
        return driver.follow(main, ForumListActivity::class.java)
    }

    /**
     * The cast fails if the list is bound to any adapter other than ForumListAdapter; data is what
     * the adapter holds, not what is laid out.
     */
    private fun posts(list: RecyclerView) = (list.adapter as ForumListAdapter).data

    /** The forum list of [a] once it shows [n] posts, laid out. */
    private fun postRows(a: Activity, n: Int): RecyclerView {
        val list = a.findViewById<RecyclerView>(R.id.rc_forum)
        // The count must match exactly, so a list holding more posts than n keeps the wait going
        // instead of passing.
        driver.waitFor("$n posts") { posts(list).size == n }
        return list
    }


    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /**
     * idle runs after the tap so the click's queued work is done before the caller asserts.
     */
    private fun clickIn(list: RecyclerView, position: Int, id: Int) {
        driver.tap(driver.rowAt(list, position).findViewById<View>(id))
        driver.idle()
    }

    /** Filters the forum list by the drawer's board [index] (0 all) and confirms. */
    private fun filter(forum: ForumListActivity, index: Int) {
        val labs = forum.findViewById<LabsView>(R.id.labs)
        // Index 0 is "all", so four children means the boards have arrived; setting selected
        // before then would pick from an incomplete row.
        driver.waitFor("3206 boards") { labs.childCount == 4 }
        driver.click(forum, R.id.select)
        // The selection is set on the LabsView directly rather than by tapping a label; the ensure
        // click then applies it to the list.
        labs.selected = index
        driver.click(forum, R.id.ensure)
        // The drawer slides shut (frame by frame) before the finger goes on to the list.
        val drawer = forum.findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.drawer_layout)
        // computeScroll is called on each poll to advance the slide animation; the drawer panel is
        // taken to be the layout's last child.
        driver.waitFor("the drawer closed") { drawer.computeScroll(); !drawer.isDrawerVisible(drawer.getChildAt(drawer.childCount - 1)) }
    }

    /** Opens the post at [position] of the forum list. */
    private fun openPost(from: Activity, list: RecyclerView, position: Int): ForumDetailContentActivity {
        // A finger on the post's text (its pictures open the picture viewer instead).
        driver.tap(driver.rowAt(list, position).findViewById<View>(R.id.description))
        driver.idle()
        return driver.follow(from, ForumDetailContentActivity::class.java)
    }

    /**
     * orientData is the adapter's comment list; tests count and search it rather than the rendered
     * rows, which may not all be laid out.
     */
    private fun comments(detail: ForumDetailContentActivity) =
        (detail.findViewById<RecyclerView>(R.id.rc_comment).adapter as CommentReplyAdapter).orientData

    /** Taps the entry [title] of the bubble menu shown last. */
    private fun bubble(title: String) {
        val dialog = ShadowDialog.getLatestDialog()
        // Assumes the bubble menu is the latest dialog; the assertion catches a menu that never
        // opened before the row search runs.
        assertTrue(dialog.isShowing)
        val list = dialog.findViewById<RecyclerView>(R.id.rc_add_list)
        // first throws if no entry has this title, which is how a menu missing an action for the
        // current role surfaces.
        val position = (0 until list.adapter!!.itemCount).first { text(driver.rowAt(list, it), R.id.tips_item) == title }
        driver.tap(driver.rowAt(list, position))
        driver.idle()
    }

    private fun pressDialog() {
        // Waits for any showing AlertDialog and confirms with its positive button; used for
        // confirmations such as deleting a comment and changing a score.
        driver.waitFor("a dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        driver.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        driver.idle()
    }

    /** A picture on the device. */
    private fun picture(name: String): String {
        val file = java.io.File(driver.app.cacheDir, name)
        // Every picked picture gets the same bundled forum_1.png bytes under its own name in the
        // cache; the !! fails at once if that resource is not on the test classpath.
        javaClass.getResourceAsStream("/stubserver/files/forum_1.png")!!.use { i -> file.outputStream().use { i.copyTo(it) } }
        return file.absolutePath
    }

    /** Answers the image picker that [from] opened with [paths]. */
    private fun pick(from: Activity, vararg paths: String) {
        var request: android.content.Intent? = null
        // nextStartedActivity consumes the intent, so the loop keeps the first non-null one as the
        // request to answer.
        driver.waitFor("the image picker") { request = shadowOf(from).nextStartedActivity; request != null }
        // Returns RESULT_OK to the requesting activity, with the chosen paths under the
        // selectItems extra.
        shadowOf(from).receiveResult(request, Activity.RESULT_OK,
            android.content.Intent().putStringArrayListExtra("selectItems", arrayListOf(*paths)))
        driver.idle()
    }

    /** Taps the "add picture" cell of the picture list [id] of [a]. */
    private fun addPicture(a: Activity, id: Int) {
        val list = a.findViewById<RecyclerView>(id)
        // The add cell is the last item of the picture list, so its position is itemCount - 1.
        clickIn(list, list.adapter!!.itemCount - 1, R.id.input_img)
    }

    /** Taps the Personal tab, then its menu row [name]. */
    private fun personalItem(main: MainPageActivity, name: String) {
        driver.clickPersonalItem(main, name)
        driver.idle()
    }

    /** Starts again, logs in as [mobile] (a forum admin) and opens the console from the forum list. */
    private fun consoleAs(mobile: String): ForumManagerActivity {
        // Clearing the stored USER prefs and the in-memory current user keeps the earlier login
        // from carrying over into the new session.
        driver.prefs("USER").edit().clear().commit()
        AppHolder.currentUser = null
        val forum = forumList(mobile)
        driver.click(forum, R.id.manager)
        return driver.follow(forum, ForumManagerActivity::class.java)
    }

    /** The console's silenced list (孙七), then the appeals of that silence once there are [n]. */
    private fun appeals(console: ForumManagerActivity, n: Int): List<Entity3226.ListItem> {
        // Tab 2 is the silenced list, and exactly one silenced user is expected there.
        driver.clickTab(console.findViewById(R.id.tabs), 2)
        driver.idle()
        val silenced = console.findViewById<RecyclerView>(R.id.rc_silence)
        driver.waitFor("3224 silenced") { (silenced.adapter as SilenceAdapter).orientList.size == 1 }
        assertEquals("孙七", text(driver.rowAt(silenced, 0), R.id.user_name))
        clickIn(silenced, 0, R.id.voir_review)
        val popup = console.findViewById<android.view.ViewGroup>(R.id.container)
        // The popup is added as container's first child; the lambda re-reads its adapter on every
        // call because the list fills after the popup view exists.
        val list = { (popup.getChildAt(0).findViewById<RecyclerView>(R.id.rc_silence).adapter as ManagerSilenceAdapter).items }
        // Requires both a single popup and exactly n appeals, so a second stacked popup or a
        // partial load keeps waiting.
        driver.waitFor("3226 appeals") { popup.childCount == 1 && list().size == n }
        return list()
    }

    @Test
    fun j56BrowsesBoardsPostsPicturesVideoAndLikes() {
        val forum = forumList(STUDENT)
        // 704 and 705 wait for review: three posts, newest first.
        val list = postRows(forum, 3)
        // The three visible ids are 701, 702 and 703 in that order.
        assertEquals(listOf(701L, 702L, 703L), posts(list).map { it.id })
        val first = driver.rowAt(list, 0)
        assertEquals("石膏几何体练习，请老师评分", text(first, R.id.description))
        assertEquals("评论(2)", text(first, R.id.discuss_count))
        assertEquals(View.VISIBLE, driver.rowAt(list, 1).findViewById<View>(R.id.brilliant).visibility)

        // A like is stored and read back.
        clickIn(list, 1, R.id.honor)
        // Checks the server row rather than the icon: user 101 must appear in post 702's likedBy
        // array.
        driver.waitFor("3218 like") { post(702).getAsJsonArray("likedBy").any { it.asLong == 101L } }

        // The pictures open in the pager.
        val grid = driver.rowAt(list, 0).findViewById<NineGridLayout>(R.id.resource)
        assertEquals(2, grid.childCount)
        driver.tap(grid.getChildAt(1))
        val pager = forum.findViewById<ViewPager>(R.id.vp_img)
        driver.waitFor("picture pager") { pager.adapter?.count == 2 }
        // Tapping the second of two pictures opens the pager at item 1, not at 0.
        assertEquals(1, pager.currentItem)
        // A student has no scoring (J60).
        assertEquals(View.GONE, forum.findViewById<View>(R.id.score).visibility)
        forum.onBackPressed()
        driver.idle()

        // Share: the board of the platforms the manifest sets up.
        clickIn(list, 0, R.id.trans)
        val board = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(board.isShowing)
        // Only the first share entry is checked; cancelling the dialog leaves the list untouched
        // for the next step.
        assertEquals("新浪微博", board.listView.adapter.getItem(0).toString())
        board.cancel()
        driver.idle()

        // Board 色彩作品: the video post only; its video opens the player.
        filter(forum, 2)
        driver.waitFor("board 2") { posts(list).map { it.id } == listOf(703L) }
        driver.waitFor("video cover") { driver.rowAt(list, 0).findViewById<NineGridLayout>(R.id.resource).items.any { it.type == NineGridLayout.Type.Video } }
        driver.tap(driver.rowAt(list, 0).findViewById<NineGridLayout>(R.id.resource).getChildAt(0))
        // peekNextStartedActivity waits without consuming the intent; nextStartedActivity then
        // takes it for the checks below.
        driver.waitFor("the video player") { shadowOf(forum).peekNextStartedActivity() != null }
        val player = shadowOf(forum).nextStartedActivity
        // Only the class's short name is compared, taken after its last dot.
        assertEquals("ForumVideoPlayerActivity", player.component?.shortClassName?.substringAfterLast("."))
        assertTrue(player.getStringExtra("url")!!.endsWith("forum_v.mp4"))

        filter(forum, 0)
        driver.waitFor("all boards again") { posts(list).size == 3 }
        // Read after switching back to all boards, so isLike and likes of 1 come from a fresh load
        // and show the earlier like was stored.
        val liked = posts(list).single { it.id == 702L }
        assertEquals(1, liked.isLike)
        assertEquals(1, liked.likes)
    }

    @Test
    fun j57WritesPostWithPictureThenListed() {
        val forum = forumList(TEACHER)
        postRows(forum, 3)
        driver.click(forum, R.id.send)
        val send = driver.follow(forum, ForumSendActivity::class.java)
        // The send screen shows three boards, with no "all" entry.
        driver.waitFor("boards") { send.findViewById<LabsView>(R.id.labs).childCount == 3 }
        // Empty text is stopped.
        driver.click(send, R.id.send)
        // Read without waiting, so the empty-text check runs before any request is sent.
        assertEquals("帖子内容不可以为空", toast())

        driver.type(send, R.id.input_content, "静物素描新作")
        // Index 1 is the board asserted as blockName below.
        send.findViewById<LabsView>(R.id.labs).selected = 1
        addPicture(send, R.id.rc_more)
        // Pictures or a video: pictures.
        driver.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.txv_first))
        pick(send, picture("p1.png"))
        driver.click(send, R.id.send)
        // The longer wait covers the picture upload as well as the post request.
        driver.waitFor("3207 post", 20_000) { send.isFinishing }
        // The newest row is taken as the post just sent.
        val sent = table("posts").last()
        assertEquals("静物素描新作", sent.getAsJsonObject("content").get("text").asString)
        assertEquals("色彩作品", sent.get("blockName").asString)
        assertEquals(1, sent.getAsJsonObject("content").getAsJsonArray("picture").size())

        // Listed first on the next read.
        filter(forum, 0)
        // Four posts now, with the new one in row 0.
        val list = postRows(forum, 4)
        assertEquals("静物素描新作", text(driver.rowAt(list, 0), R.id.description))
    }

    @Test
    fun j57SilencedUserCannotPost() {
        // This fixture account is silenced, so posting is refused by the server.
        val forum = forumList("13800000171")
        postRows(forum, 3)
        driver.click(forum, R.id.send)
        val send = driver.follow(forum, ForumSendActivity::class.java)
        driver.waitFor("boards") { send.findViewById<LabsView>(R.id.labs).childCount == 3 }
        driver.type(send, R.id.input_content, "我想发帖")
        driver.click(send, R.id.send)
        driver.waitFor("refusal") { toast()?.startsWith("您已被禁言") == true }
        // The screen stays open after the refusal.
        assertFalse(send.isFinishing)
        // Five rows remain: the three listed plus the two awaiting review (704 and 705).
        assertEquals(5, table("posts").size)
    }

    @Test
    fun j58ReadsPostCommentsAndReplies() {
        val forum = forumList(STUDENT)
        val detail = openPost(forum, postRows(forum, 3), 0)
        // Searched from the decor view rather than through findViewById on the activity.
        driver.waitFor("3202 post") { text(detail.window.decorView, R.id.description) == "石膏几何体练习，请老师评分" }
        driver.waitFor("3203 comments") { comments(detail).size == 2 }
        val rc = detail.findViewById<RecyclerView>(R.id.rc_comment)
        assertEquals("透视关系注意一下", text(driver.rowAt(rc, 0), R.id.content))
        assertEquals("画得不错", text(driver.rowAt(rc, 1), R.id.content))

        // Tapping comment row 0 opens its reply thread in a separate screen.
        driver.tap(driver.rowAt(rc, 0))
        driver.idle()
        val replies = driver.follow(detail, ForumReplyDetailActivity::class.java)
        val rcReply = replies.findViewById<RecyclerView>(R.id.rc_reply)
        driver.waitFor("3204 replies") { (rcReply.adapter as ReplyAdapter).orientData.size == 1 }
        assertEquals("谢谢老师", (rcReply.adapter as ReplyAdapter).orientData[0].content)
    }

    @Test
    fun j58DeletedPostClosesTheScreen() {
        val forum = forumList(STUDENT)
        val list = postRows(forum, 3)
        // Its author deletes 702 meanwhile.
        post(702).addProperty("status", 3)
        val detail = openPost(forum, list, 1)
        driver.waitFor("screen closed") { detail.isFinishing }
    }

    @Test
    fun j59CommentsWithTextAndPictureRepliesAndDeletesOwn() {
        val forum = forumList(TEACHER)
        val detail = openPost(forum, postRows(forum, 3), 0)
        driver.waitFor("3203 comments") { comments(detail).size == 2 }
        driver.click(detail, R.id.input)
        // The comment box is a popup the activity exposes as popupView; the same popup is reused
        // below for the reply and the picture comment.
        val popup = detail.popupView!!
        popup.findViewById<TextView>(R.id.input).text = "很有收获"
        driver.tap(popup.findViewById<View>(R.id.btn_send_msg))
        driver.waitFor("3209 comment listed") { comments(detail).any { it.content == "很有收获" } }

        // A reply to a comment shows under it.
        val rc = detail.findViewById<RecyclerView>(R.id.rc_comment)
        // The discuss button on comment row 0 turns the next send into a reply to that comment.
        clickIn(rc, 0, R.id.discuss)
        popup.findViewById<TextView>(R.id.input).text = "明白了"
        driver.tap(popup.findViewById<View>(R.id.btn_send_msg))
        driver.waitFor("3210 reply listed") { comments(detail)[0].detailList?.any { it.content == "明白了" } == true }
        // The newest details row carries the replier's name in replyUserName.
        assertEquals("李老师", table("details").last().get("replyUserName").asString)

        // A picture comment goes to OSS first.
        driver.click(detail, R.id.input)
        driver.tap(popup.findViewById<View>(R.id.btn_get_media))
        driver.tap(popup.findViewById<View>(R.id.get_img))
        pick(detail, picture("c.png"))
        // A picture comment has type 1 and a content ending in .png; the longer wait covers the
        // upload.
        driver.waitFor("3209 picture comment", 20_000) { comments(detail).any { it.type == 1 && it.content.endsWith(".png") } }

        // The own text comment is deleted.
        val mine = comments(detail).indexOfFirst { it.content == "很有收获" }
        // The row index comes from the adapter's data, so it stays right whatever position the new
        // comment took.
        clickIn(rc, mine, R.id.more)
        bubble("删除")
        pressDialog()
        // Three remain after the delete: the two seeded comments plus the picture comment.
        driver.waitFor("3212 deleted") { comments(detail).size == 3 }
        assertFalse(table("comments").any { it.get("content").asString == "很有收获" })
    }

    @Test
    fun j59SilencedUserCommentIsRefused() {
        val forum = forumList("13800000171")
        val detail = openPost(forum, postRows(forum, 3), 0)
        driver.waitFor("3203 comments") { comments(detail).size == 2 }
        driver.click(detail, R.id.input)
        detail.popupView!!.findViewById<TextView>(R.id.input).text = "我来评论"
        driver.tap(detail.popupView!!.findViewById<View>(R.id.btn_send_msg))
        // The refused send leaves the detail screen open; both the server table and the list still
        // hold two comments.
        driver.assertStaysOn(detail)
        assertEquals(2, table("comments").size)
        assertEquals(2, comments(detail).size)
    }

    /** Picks the first number (100) or the first letter (a) in the grade dialog and confirms. */
    private fun giveScore(number: Boolean) {
        driver.waitFor("grade dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.dialog_ensure) != null }
        val dialog = ShadowDialog.getLatestDialog()
        // Letters are on a second pager toggled by grade_level, so that is tapped first when
        // number is false.
        if (!number) driver.tap(dialog.findViewById<View>(R.id.grade_level))
        val pager = dialog.findViewById<ViewPager>(if (number) R.id.grade_container_number else R.id.grade_container_char)
        // Waits for more than one child in the pager's first page, so tapping child 1 never lands
        // on a page that is still empty.
        driver.waitFor("score tiles") { ((pager.getChildAt(0) as? android.view.ViewGroup)?.childCount ?: 0) > 1 }
        driver.tap((pager.getChildAt(0) as android.view.ViewGroup).getChildAt(1))
        driver.tap(dialog.findViewById<View>(R.id.dialog_ensure))
        driver.idle()
    }

    @Test
    fun j60TeacherScoresPictureThenChangesScore() {
        val forum = forumList(TEACHER)
        val list = postRows(forum, 3)
        driver.tap(driver.rowAt(list, 0).findViewById<NineGridLayout>(R.id.resource).getChildAt(0))
        driver.waitFor("picture pager") { forum.findViewById<ViewPager>(R.id.vp_img).adapter?.count == 2 }
        // The score button only becomes visible for a teacher, in contrast to the student in j56.
        driver.waitFor("score button") { forum.findViewById<View>(R.id.score).visibility == View.VISIBLE }
        driver.click(forum, R.id.score)
        giveScore(number = true)
        driver.waitFor("3213 score") { table("scores").singleOrNull()?.get("score")?.asString == "100" }
        // The shown text joins the scorer's name and the score followed by 分.
        driver.waitFor("3205 scores shown") { text(forum.window.decorView, R.id.txv_score) == "李老师:100分;" }

        // Scored already: confirm, then a letter replaces the number.
        driver.click(forum, R.id.score)
        // Scoring again first asks for confirmation, which pressDialog accepts.
        pressDialog()
        giveScore(number = false)
        // single() also proves the change replaced the stored score instead of adding a second
        // row.
        driver.waitFor("3213 changed") { table("scores").single().get("score").asString == "a" }
        driver.waitFor("changed score shown") { text(forum.window.decorView, R.id.txv_score) == "李老师:a;" }
    }

    @Test
    fun j61ReportsPostThenConsoleListsIt() {
        val forum = forumList(STUDENT)
        // Position 2 is post 703, the resourceId asserted after the report.
        val detail = openPost(forum, postRows(forum, 3), 2)
        driver.waitFor("manager menu") { detail.managerBubbleDialog != null }
        driver.click(detail, R.id.manager)
        bubble("举报")
        val report = driver.follow(detail, ForumReportActivity::class.java)
        val types = report.findViewById<RecyclerView>(R.id.rc_type)
        driver.waitFor("3228 reasons") { types.adapter!!.itemCount == 3 }
        // Reason row 1 is the violationContent stored with the report.
        driver.tap(driver.rowAt(types, 1))
        driver.click(report, R.id.submit)
        // The description is validated before the picture, so the missing-picture toast only
        // appears once text is typed.
        assertEquals("请认真填写举报描述！！", toast())
        driver.type(report, R.id.input_content, "辱骂其他同学")
        driver.click(report, R.id.submit)
        assertEquals("请添加图片佐证", toast())
        addPicture(report, R.id.rc_pic)
        pick(report, picture("evidence.png"))
        driver.click(report, R.id.submit)
        // The longer wait covers uploading the evidence picture before the report is sent.
        driver.waitFor("3223 report", 20_000) { report.isFinishing }
        val stored = table("reports").last()
        assertEquals("不友善内容", stored.get("violationContent").asString)
        assertEquals(703L, stored.get("resourceId").asLong)

        val console = consoleAs(TEACHER)
        driver.clickTab(console.findViewById(R.id.tabs), 1)
        driver.idle()
        val reports = console.findViewById<RecyclerView>(R.id.rc_report)
        // Two open reports: the one already on the server plus the new one, which sits first.
        driver.waitFor("3230 both reports") { (reports.adapter as ReportListAdapter).orientList.size == 2 }
        assertEquals("辱骂其他同学", (reports.adapter as ReportListAdapter).orientList[0].content?.text)
    }

    @Test
    fun j62AdminElevatesSilencesAndDeletesPost() {
        val forum = forumList(TEACHER)
        val detail = openPost(forum, postRows(forum, 3), 2)
        driver.waitFor("3202 post") { text(detail.window.decorView, R.id.description) == "色彩静物写生过程" }
        driver.waitFor("manager menu") { detail.managerBubbleDialog != null }
        driver.click(detail, R.id.manager)
        bubble("加精")
        // Waits on the view model's current post so the elite flag is known to have been re-read
        // before the server row is checked.
        driver.waitFor("3215 elite shown") { detail.viewModel.current?.isElite == 1 }
        assertEquals(1, post(703).get("isElite").asInt)

        driver.click(detail, R.id.manager)
        bubble("禁言")
        val silence = ShadowDialog.getLatestDialog()
        // day_2 gives the seven-day silence confirmed by the toast.
        driver.tap(silence.findViewById<View>(R.id.day_2))
        driver.tap(silence.findViewById<View>(R.id.ensure))
        driver.waitFor("3216 silence") { toast() == "用户禁言:7 天成功" }
        assertEquals(170L, table("silences").last().get("appUserId").asLong)

        driver.click(detail, R.id.manager)
        bubble("删除")
        // Deleting needs a second confirmation in the dialog titled 删除帖子.
        driver.clickButton(driver.waitForDialog("删除帖子"), "删帖")
        driver.waitFor("post deleted, screen closed") { detail.isFinishing }
        filter(forum, 0)
        // Post 703 is gone once the list reloads through the filter.
        driver.waitFor("list without 703") { posts(forum.findViewById(R.id.rc_forum)).map { it.id } == listOf(701L, 702L) }
    }

    @Test
    fun j62StudentBlocksAuthorInstead() {
        val forum = forumList(STUDENT)
        val detail = openPost(forum, postRows(forum, 3), 1)
        driver.waitFor("manager menu") { detail.managerBubbleDialog != null }
        driver.click(detail, R.id.manager)
        // A student's menu offers blocking instead of the admin actions.
        bubble("拉黑")
        driver.clickButton(driver.waitForDialog("拉黑"), "拉黑")
        driver.waitFor("3232 blocked") { toast() == "拉黑成功" }
        filter(forum, 0)
        // Blocking the author of post 702 removes it from the list, leaving 701 and 703.
        driver.waitFor("list without the teacher's post") { posts(forum.findViewById(R.id.rc_forum)).map { it.id } == listOf(701L, 703L) }
    }

    @Test
    fun j63ConsoleReviewsPostsHandlesReportsAndLiftsSilence() {
        val console = consoleAs(TEACHER)

        val verify = console.findViewById<RecyclerView>(R.id.rc_verify)
        // The two pending posts are 704 and 705; accepting row 0 leaves one and sets post 704's
        // status to 1.
        driver.waitFor("3220 pending") { (verify.adapter as VerifyAdapter).orientList.size == 2 }
        assertEquals("请问联考素描多长时间", text(driver.rowAt(verify, 0), R.id.content))
        clickIn(verify, 0, R.id.btn_accept)
        driver.waitFor("3221 approved") { (verify.adapter as VerifyAdapter).orientList.size == 1 }
        assertEquals(1, post(704).get("status").asInt)

        driver.clickTab(console.findViewById(R.id.tabs), 1)
        driver.idle()
        val reports = console.findViewById<RecyclerView>(R.id.rc_report)
        driver.waitFor("3230 reports") { (reports.adapter as ReportListAdapter).orientList.size == 1 }
        // The row is found by type 1 in items rather than assumed to be row 0.
        val first = (reports.adapter as ReportListAdapter).items.indexOfFirst { it.type == 1 }
        assertEquals("视频与板块无关", text(driver.rowAt(reports, first), R.id.content))
        clickIn(reports, first, R.id.btn_review)
        val review = ShadowDialog.getLatestDialog()
        driver.tap(review.findViewById<View>(R.id.btn_ensure))
        driver.idle()
        // Confirming without a handling type is refused with a toast and sends nothing.
        assertEquals("请选择处理类型！", toast())
        review.findViewById<android.widget.RadioButton>(R.id.rb_l).isChecked = true
        review.findViewById<TextView>(R.id.input_reason).text = "已删除该视频"
        driver.tap(review.findViewById<View>(R.id.btn_ensure))
        // Handling sets the report's status to 1, and the open list is then reloaded empty.
        driver.waitFor("3229 handled") { table("reports")[0].get("status").asInt == 1 }
        driver.waitFor("open reports re-read") { (reports.adapter as ReportListAdapter).orientList.isEmpty() }

        // The one appeal already on the server belongs to this silence; release then sets the
        // silence row's status to 0.
        assertEquals("我没有发广告", appeals(console, 1)[0].content?.text)
        driver.tap(console.findViewById<View>(R.id.release))
        driver.waitFor("3225 lifted") { table("silences")[0].get("status").asInt == 0 }
    }

    @Test
    fun j63HandledReportsPopupReopensAndFailedRefreshStops() {
        // The report is marked handled before the console opens, so the handled popup has exactly
        // one row.
        table("reports")[0].addProperty("status", 1)
        val console = consoleAs(TEACHER)
        driver.clickTab(console.findViewById(R.id.tabs), 1)
        driver.idle()
        val reports = console.findViewById<RecyclerView>(R.id.rc_report)
        val container = console.findViewById<android.view.ViewGroup>(R.id.container)
        val handled = { (container.getChildAt(0).findViewById<RecyclerView>(R.id.rc_review).adapter as ReportListAdapter) }
        driver.waitFor("3230 open reports") { (reports.adapter?.itemCount ?: 0) > 0 }
        // Opening the handled popup, closing it and opening it again checks that it reloads the
        // same single row.
        driver.tapRow(reports, 0)
        driver.waitFor("3230 handled") { container.childCount == 1 && handled().orientList.size == 1 }
        driver.tap(container.getChildAt(0).findViewById(R.id.btn_close))
        driver.tapRow(reports, 0)
        driver.waitFor("3230 handled again") { container.childCount == 1 && handled().orientList.size == 1 }

        // A finger drags the list up at its end, which asks for a next page; it is empty and the row stays.
        val list = container.getChildAt(0).findViewById<RecyclerView>(R.id.rc_review)
        val t = android.os.SystemClock.uptimeMillis()
        // One down, two moves upward 200 pixels each, then up, 20 ms apart, drag the list past its
        // end.
        for ((i, y) in listOf(600f, 400f, 200f, 200f).withIndex()) {
            val action = when (i) { 0 -> android.view.MotionEvent.ACTION_DOWN; 3 -> android.view.MotionEvent.ACTION_UP; else -> android.view.MotionEvent.ACTION_MOVE }
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20, action, 100f, y, 0))
        }
        // Once the next-page load finishes, the row count is still one because that page is empty.
        driver.waitFor("3230 next page") { !handled().isLoadingMore }
        assertEquals(1, handled().orientList.size)

        // A refused refresh stops the spinner.
        TradeServer.state().userByMobile(TEACHER).addProperty("ifForumAdmin", 0)
        val refresh = container.getChildAt(0).findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.sr_refresh)
        driver.pullToRefresh(refresh)
        driver.waitFor("refusal") { toast() == "没有论坛管理权限" }
        // The spinner must stop even though the refresh failed.
        driver.waitFor("spinner stopped") { !refresh.isRefreshing }
    }

    @Test
    fun j64MyPostsShowsOwnPostsWithStatus() {
        val main = driver.mainPageAs(STUDENT)
        personalItem(main, "我的帖子")
        val mine = driver.follow(main, PersonnalForumListActivity::class.java)
        // My posts shows the student's own posts including 705, which is still under review and
        // absent from the forum list.
        val list = postRows(mine, 2)
        assertEquals(listOf(701L, 705L), posts(list).map { it.id })
        assertEquals("色彩冷暖怎么区分", text(driver.rowAt(list, 1), R.id.description))
        assertEquals(View.VISIBLE, driver.rowAt(list, 1).findViewById<View>(R.id.brilliant).visibility)
        // A post opened from this screen loads the same detail as one opened from the forum list.
        val detail = openPost(mine, list, 0)
        driver.waitFor("3202 post") { text(detail.window.decorView, R.id.description) == "石膏几何体练习，请老师评分" }
    }

    @Test
    fun j65NoticeOpensAppealThenConsoleListsIt() {
        val main = driver.mainPageAs("13800000171")
        personalItem(main, "系统消息")
        val notices = driver.follow(main, SystemNotificationActivity::class.java)
        val rc = notices.findViewById<RecyclerView>(R.id.rc_notice)
        // Two notices for the silenced account, with the silence notice in row 0.
        driver.waitFor("2304 notices") { (rc.adapter as NoticeAdapter).orientList.size == 2 }
        assertEquals("禁言通知", text(driver.rowAt(rc, 0), R.id.title))
        // The notice's review button opens the appeal form.
        clickIn(rc, 0, R.id.btn_review)
        val appeal = driver.follow(notices, ForumReviewActivity::class.java)
        // No picture: stopped.
        driver.type(appeal, R.id.input, "我是误发的，请解除")
        driver.click(appeal, R.id.submit)
        // Text alone is refused; a picture is required.
        assertEquals("请添加图片佐证", toast())
        addPicture(appeal, R.id.rc_image)
        pick(appeal, picture("proof.png"))
        driver.click(appeal, R.id.submit)
        // The longer wait covers uploading the picture before the appeal is sent.
        driver.waitFor("3227 appeal", 20_000) { appeal.isFinishing }
        val stored = table("appeals").last()
        assertEquals("我是误发的，请解除", stored.getAsJsonObject("content").get("text").asString)
        assertEquals(1, stored.getAsJsonObject("content").getAsJsonArray("picture").size())

        // The console lists it among the appeals of that silence.
        assertEquals("我是误发的，请解除", appeals(consoleAs(TEACHER), 2)[1].content?.text)
    }
}
