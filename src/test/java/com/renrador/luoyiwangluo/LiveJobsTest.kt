/*
 * Drives the live screens end to end through AppDriver against the seeded server: the lives and
 * replays lists, a live's detail, password entry, creating a live, and watching or pushing from a
 * room. The helpers chain the user's path. openLives follows the home icon to LiveActivity, rowsOf
 * waits for a tab's list to load, and detailOf taps a card and waits for the detail's title, so
 * each test reaches its checked state the way a user would. Screens started for a result are
 * answered with answer, and IM group state is read and fed through TIMGroupManager and ImStore.
 */
package com.renrador.luoyiwangluo

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.alivc.live.pusher.AlivcLivePusher
import com.google.android.material.tabs.TabLayout
import com.renrador.luoyiwangluo.activities.createLive.CreateLiveActivity
import com.renrador.luoyiwangluo.activities.live.LiveActivity
import com.renrador.luoyiwangluo.activities.live.fragments.living.LivingFragment
import com.renrador.luoyiwangluo.activities.live.fragments.reward.RewardFragment
import com.renrador.luoyiwangluo.activities.liveDetail.LiveDetailActivity
import com.renrador.luoyiwangluo.activities.liveRoom.LiveRoomActivity
import com.renrador.luoyiwangluo.activities.liveVideoPlayer.LiveVideoPlayerActivity
import com.renrador.luoyiwangluo.activities.mainPage.MainPageActivity
import com.renrador.luoyiwangluo.activities.mainPage.fragments.main.MainFragment
import com.renrador.luoyiwangluo.tools.adapter.ChatListAdapter
import com.renrador.luoyiwangluo.tools.adapter.DialogBroadcasterListAdapter
import com.renrador.luoyiwangluo.tools.adapter.LivingListAdapter
import com.renrador.selfview.periscopeLike.LyPeriscope
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.tencent.imsdk.ImStore
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMGroupManager
import com.tencent.imsdk.TIMGroupMemberInfo
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMTextElem
import com.tencent.imsdk.TIMValueCallBack
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * J66-J69: lives and replays, a live's detail, creating a live, watching and hosting one. Seed
 * (school 226): 801 live by 周老师 (13800000180, the live manager), 802 due by 吴老师 with password
 * 1234, 806 due by 周老师 with password 5678, 803 in 23 hours by 周老师; replays 805 and 804.
 */
class LiveJobsTest : JobsTest() {
    /**
     * Tests that need the manager button, the detail's more menu or pushing log in with this
     * account; student logins see the manager button gone.
     */
    companion object {
        const val ANCHOR = "13800000180"
    }

    /** Taps home icon 7 (the icon row scrolls sideways to it). */
    private fun openLives(main: MainPageActivity): LiveActivity {
        driver.clickHomeIcon(main, "7")
        // follow returns the activity that the icon tap started, so a tap that opens anything else
        // fails here rather than later.
        return driver.follow(main, LiveActivity::class.java)
    }

    private fun rowsOf(live: LiveActivity, fragment: Class<*>): RecyclerView {
        // The first wait is for a fragment of the given class to exist with a view, because a
        // tab's fragment may not be created until its tab is shown.
        driver.waitFor("2903 list") { live.supportFragmentManager.fragments.any { fragment.isInstance(it) && it.view != null } }
        val list = live.supportFragmentManager.fragments.first { fragment.isInstance(it) }.requireView().findViewById<RecyclerView>(R.id.rc_list)
        // Needs more than two adapter items, yet the replays tab passes with two titles. The
        // adapter therefore counts rows beyond the titled cards, and shownTitles skips those
        // through mapNotNull.
        driver.waitFor("2903 rows") { (list.adapter?.itemCount ?: 0) > 2 }
        return list
    }


    /** The titles on the cards, in order. */
    private fun shownTitles(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).mapNotNull { i ->
        listOf(R.id.living_title, R.id.pre_title, R.id.reward_title).firstNotNullOfOrNull { driver.rowAt(list, i).findViewById<TextView>(it) }?.text?.toString()
    }

    private fun tap(list: RecyclerView, position: Int) {
        driver.tap(driver.rowAt(list, position))
        // Idling after the tap lets the click's posted work run before the caller looks for
        // started activities or dialogs.
        driver.idle()
    }

    private fun detailOf(live: LiveActivity, position: Int, title: String): LiveDetailActivity {
        tap(rowsOf(live, LivingFragment::class.java), position)
        val detail = driver.follow(live, LiveDetailActivity::class.java)
        // The detail fills its fields after a network load, so this waits on the title text. A
        // wrong position makes it time out instead of returning the wrong live.
        driver.waitFor("2918 $title") { detail.findViewById<TextView>(R.id.title).text.toString() == title }
        return detail
    }

    /**
     * Depth-first search that returns the first view with a click listener, checking the view
     * itself before its children. It hits a dialog's first action without knowing its id.
     */
    private fun clickable(v: View): View? = if (v.hasOnClickListeners()) v
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }

    /**
     * Throws ClassCastException if the latest dialog is not an androidx AlertDialog.
     */
    private fun latestDialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    private fun enter(detail: LiveDetailActivity) {
        // The enter button only becomes visible after the detail loads. j67 asserts it stays GONE
        // for a live that is not yet due.
        driver.waitFor("进入直播间 shown") { detail.findViewById<View>(R.id.into_live_room).visibility == View.VISIBLE }
        driver.click(detail, R.id.into_live_room)
    }

    private fun enterWithPassword(detail: LiveDetailActivity, password: String) {
        enter(detail)
        // The password dialog is taken as the latest dialog right after the click, so it must
        // already be showing when enter returns.
        val dialog = latestDialog()
        dialog.findViewById<EditText>(R.id.txv_input_psw)!!.setText(password)
        driver.tap(dialog.findViewById<View>(R.id.dialog_ensure)!!)
        driver.idle()
    }

    private fun shareBoardShown(activity: Activity, share: Int) {
        driver.click(activity, share)
        driver.waitFor("share board") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // Only the first three share targets are compared. Cancelling afterwards keeps the board
        // from being the latest dialog in later checks.
        assertEquals(listOf("新浪微博", "微信", "微信朋友圈"), (0 until 3).map { ShadowAlertDialog.getLatestAlertDialog().listView.adapter.getItem(it).toString() })
        ShadowAlertDialog.getLatestAlertDialog().cancel()
    }

    private fun answer(from: Activity, data: (Intent) -> Pair<Int, Intent?>) {
        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // Each poll takes one intent off Robolectric's queue of activities started for a result.
        // Two calls in a row therefore answer the picker first and the cropper second.
        driver.waitFor("a screen started for a result") { shadowOf(from).nextStartedActivityForResult?.also { started = it } != null }
        val (code, result) = data(started!!.intent)
        // The result goes back through receiveResult with the very intent that was started, so
        // onActivityResult sees the matching request. Idling runs whatever that handler posts.
        shadowOf(from).receiveResult(started!!.intent, code, result)
        driver.idle()
    }

    /** Title, a picked and cropped cover, an anchor from 2902 and the description; the time only when [pickTomorrow]. */
    private fun fillForm(create: CreateLiveActivity, title: String, anchor: String, pickTomorrow: Boolean) {
        driver.type(create, R.id.input_title, title)
        val picture = File(create.cacheDir, "cover.png")
        // Writes a real 320x240 PNG into the cache so that the picker result points at a file the
        // cropper can actually read.
        picture.outputStream().use { Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        driver.click(create, R.id.insert_cover)
        // The create screen reads the picked paths from the "selectItems" list extra; one path is
        // handed back.
        answer(create) { Activity.RESULT_OK to Intent().putStringArrayListExtra("selectItems", arrayListOf(picture.path)) }
        answer(create) { crop ->
            val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop).setup().get()
            shadowOf(cropper).resultCode to shadowOf(cropper).resultIntent
        }
        driver.click(create, R.id.exchange_author)
        // Waits for more than one anchor row, so a list that has only just started loading is not
        // searched.
        driver.waitFor("2902 anchors") { (ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rc_dialog_list)?.adapter?.itemCount ?: 0) > 1 }
        val anchors = latestDialog().findViewById<RecyclerView>(R.id.rc_dialog_list)!!
        // Finds the anchor's row by name in the adapter data, so the seed's order of anchors does
        // not matter.
        driver.tapRow(anchors, (anchors.adapter as DialogBroadcasterListAdapter).totalBean.indexOfFirst { it.data.name == anchor })
        driver.tap(latestDialog().findViewById<View>(R.id.ensure)!!)
        driver.waitFor("anchor $anchor shown") { driver.texts(create.window.decorView).contains(anchor) }
        // Without this, the start time keeps its default, which j68FormStopsEmptyTitleAndPastTime
        // expects to be refused as earlier than now.
        if (pickTomorrow) {
            driver.click(create, R.id.start_time)
            // The date picker sits in a popup window rather than the activity, so it is found
            // through windowView. Its root view holds that popup's ensure button.
            val picker = driver.windowView(R.id.timer) as DatePicker
            val popup = picker.rootView
            // Calendar carries the day over month ends: on the last day of a month this yields the
            // 1st of the next month. MONTH is zero-based, as updateDate expects.
            val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
            picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
            driver.tap(popup.findViewById<View>(R.id.ensure))
            driver.waitFor("start time tomorrow") {
                // Only the yyyy-MM-dd prefix is compared, since the field can show a time after
                // the date.
                create.findViewById<TextView>(R.id.start_time).text.startsWith(SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.time))
            }
        }
        driver.type(create, R.id.txv_description, "$title 的简介")
    }

    private fun members(group: String): Int {
        var count = 0
        // The count is only right if onSuccess has run before getGroupMembers returns. After
        // onError it stays 0.
        TIMGroupManager.getInstance().getGroupMembers(group, object : TIMValueCallBack<List<TIMGroupMemberInfo>> {
            override fun onSuccess(list: List<TIMGroupMemberInfo>) { count = list.size }
            override fun onError(code: Int, desc: String?) {}
        })
        return count
    }

    private fun say(group: String, from: String, words: String) =
        ImStore.receive(TIMConversationType.Group, group, from, TIMMessage().apply { addElement(TIMTextElem().apply { text = words }) })

    @Test
    fun j66BrowsesLivesAndReplaysAndOpensEachKind() {
        val live = openLives(driver.mainPageAs(STUDENT))
        val lives = rowsOf(live, LivingFragment::class.java)
        assertEquals(listOf("素描直播：石膏头像", "色彩静物写生", "素描静物直播", "速写人物动态"), shownTitles(lives))
        // A student gets no manager button.
        assertEquals(View.GONE, live.findViewById<View>(R.id.manager).visibility)

        tap(lives, 0)
        var room: Intent? = null
        // A card for a live that is already running opens its room directly and passes the
        // broadcast id. The not-yet-due card at position 3 goes to the detail instead.
        driver.waitFor("a live card to open its room") { shadowOf(live).nextStartedActivity?.also { room = it } != null }
        assertEquals(LiveRoomActivity::class.java.name, room!!.component?.className)
        assertEquals(801L, room!!.getLongExtra("broadcastId", 0))
        tap(lives, 3)
        driver.follow(live, LiveDetailActivity::class.java)

        // Tab 1 holds the replays.
        driver.clickTab(live.findViewById<TabLayout>(R.id.tab), 1)
        val replays = rowsOf(live, RewardFragment::class.java)
        assertEquals(listOf("色彩基础回看", "素描几何体回看"), shownTitles(replays))
        tap(replays, 1)
        val player = driver.follow(live, LiveVideoPlayerActivity::class.java)
        val video = player.findViewById<StandardGSYVideoPlayer>(R.id.gsy_video)
        // The replay's URL must end in the seeded recording path, so the player is playing that
        // file.
        assertTrue(player.intent.getStringExtra("url")!!.endsWith("/oss/lywl/seed/live_record_1.mp4"))
        assertEquals("素描几何体回看", video.titleTextView.text.toString())
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, video.currentState)
    }

    @Test
    fun j67DetailShowsBroadcastAndCountdownSharesAndDeletes() {
        val main = driver.mainPageAs(ANCHOR)
        val live = openLives(main)
        // The manager button appears only after the server confirms the account's role, hence the
        // wait.
        driver.waitFor("2906 manager") { live.findViewById<View>(R.id.manager).visibility == View.VISIBLE }
        val detail = detailOf(live, 3, "速写人物动态")
        assertEquals("周老师", detail.findViewById<TextView>(R.id.name_icon).text.toString())
        assertEquals("人物速写的动态线", detail.findViewById<TextView>(R.id.txv_description_detail).text.toString())
        // The live starts 23 hours after seeding, so after less than ten minutes the countdown
        // reads 22:5x:xx. For example, three minutes in it shows 22:57:xx.
        driver.waitFor("countdown") { driver.texts(detail.window.decorView).any { it.matches(Regex("22:5\\d:\\d\\d")) } }
        assertEquals(View.GONE, detail.findViewById<View>(R.id.into_live_room).visibility)
        shareBoardShown(detail, R.id.share)

        driver.click(detail, R.id.more)
        // The first clickable view in the more menu is its delete action. The positive button then
        // confirms, and the activity finishes once the server deletes the live.
        driver.tap(clickable(ShadowDialog.getLatestDialog().window!!.decorView)!!)
        driver.idle()
        driver.tap(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE))
        driver.waitFor("2913 deleted") { detail.isFinishing }
        // The detail is torn down before the lives list is reopened, so the fresh list is fetched
        // after the deletion.
        driver.takeDown(detail)
        assertFalse(shownTitles(rowsOf(openLives(main), LivingFragment::class.java)).contains("速写人物动态"))
    }

    @Test
    fun j67WrongPasswordIsRefused() {
        val live = openLives(driver.mainPageAs(STUDENT))
        val detail = detailOf(live, 1, "色彩静物写生")
        enterWithPassword(detail, "0000")
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
        // A wrong password only shows a toast and starts no room.
        assertNull(shadowOf(detail).nextStartedActivity)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun j68CreatesLiveListedAsUpcoming() {
        val main = driver.mainPageAs(ANCHOR)
        val live = openLives(main)
        driver.waitFor("2906 manager") { live.findViewById<View>(R.id.manager).visibility == View.VISIBLE }
        assertEquals("创建直播", live.findViewById<TextView>(R.id.manager).text.toString())
        driver.click(live, R.id.manager)
        val create = driver.follow(live, CreateLiveActivity::class.java)
        fillForm(create, "水彩风景直播", "吴老师", pickTomorrow = true)
        driver.click(create, R.id.ensurecreate)
        // The longer timeout covers the cover upload to the object store followed by the create
        // request.
        driver.waitFor("cover upload and 2901", 20_000) { create.isFinishing }
        driver.takeDown(create)

        val again = openLives(main)
        val list = rowsOf(again, LivingFragment::class.java)
        val titles = shownTitles(list)
        assertEquals("水彩风景直播", titles.last())
        // Takes the last row that has data, skipping any untitled rows at the end.
        val cover = (list.adapter as LivingListAdapter).data.last { it.data != null }.data!!.coverUrl!!
        // The cover URL sits under the server base URL's oss path, which shows the upload went
        // through the endpoint that pointAtStubPort rewrote.
        assertTrue(cover, cover.startsWith(driver.meta.getString("server_base_url") + "oss/lywl/"))
        // Uses titles.size - 1 as a list position, which relies on titled cards occupying
        // positions 0 through size - 1.
        val detail = detailOf(again, titles.size - 1, "水彩风景直播")
        assertEquals("吴老师", detail.findViewById<TextView>(R.id.name_icon).text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun j68FormStopsEmptyTitleAndPastTime() {
        val live = openLives(driver.mainPageAs(ANCHOR))
        driver.waitFor("2906 manager") { live.findViewById<View>(R.id.manager).visibility == View.VISIBLE }
        driver.click(live, R.id.manager)
        val create = driver.follow(live, CreateLiveActivity::class.java)
        // An empty form is stopped by the title check first.
        driver.click(create, R.id.ensurecreate)
        driver.waitFor("title check") { ShadowToast.getTextOfLatestToast() == "请填写直播标题" }
        // Everything but the time is filled, so the next refusal can only come from the time
        // check.
        fillForm(create, "水彩风景直播", "吴老师", pickTomorrow = false)
        driver.click(create, R.id.ensurecreate)
        driver.waitFor("time check") { ShadowToast.getTextOfLatestToast() == "直播时间不能早于当前时间" }
        // A screen that is still open means nothing was submitted.
        assertFalse(create.isFinishing)
    }

    @Test
    fun j69ViewerWatchesAndChatsInTheRoomGroup() {
        val live = openLives(driver.mainPageAs(STUDENT))
        tap(rowsOf(live, LivingFragment::class.java), 0)
        val room = driver.follow(live, LiveRoomActivity::class.java)
        val player = room.findViewById<StandardGSYVideoPlayer>(R.id.live_player)
        driver.waitFor("2916 stream playing") { player.currentState == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING }
        // The play URL is built from the broadcast id, 801 here.
        assertTrue(room.viewModel.playUrl.value!!.matches(Regex("rtmp://.+/live/broadcast801")))
        assertEquals(View.VISIBLE, player.visibility)
        assertEquals("周老师", room.findViewById<TextView>(R.id.txv_anchor_name).text.toString())

        val counts = room.findViewById<TextView>(R.id.txv_member_counts)
        // The expected count is read from the IM group itself and shown in the form "N 人".
        driver.waitFor("members shown") { counts.text.toString() == "${members("live801")} 人" }
        val joined = members("live801")
        say("live801", TEACHER, "进入直播间")
        // That text from a member counts as an entry: the banner shows the sender's account, and
        // the member count rises by one.
        driver.waitFor("entry banner") { room.enterView?.findViewById<TextView>(R.id.txv_name)?.text?.toString() == TEACHER }
        driver.waitFor("one more member") { counts.text.toString() == "${joined + 1} 人" }
        say("live801", TEACHER, "同学们好")
        driver.click(room, R.id.card_chat)
        (driver.windowView(R.id.input) as EditText).setText("老师好")
        driver.tap(driver.windowView(R.id.send)!!)
        val chat = room.findViewById<RecyclerView>(R.id.chat_list).adapter as ChatListAdapter
        // Three messages are expected. The first one is dropped before the comparison, and the
        // viewer's own message is labelled "我".
        driver.waitFor("messages listed") { chat.data.size == 3 }
        assertEquals(listOf(TEACHER to "同学们好", "我" to "老师好"), chat.data.drop(1).map { it.sender to it.message })

        val hearts = ArrayList<String>()
        // Records each view added to the periscope, so the single tap below must add exactly one
        // heart.
        room.findViewById<LyPeriscope>(R.id.periscope).setOnHierarchyChangeListener(object : android.view.ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) { hearts.add((child as TextView).text.toString()) }
            override fun onChildViewRemoved(parent: View?, child: View?) {}
        })
        driver.click(room, R.id.card_periscope)
        assertEquals(listOf("♥"), hearts)
        shareBoardShown(room, R.id.card_share)
        driver.click(room, R.id.card_exit)
        // A viewer leaves at once with no confirmation, unlike the anchor below.
        assertTrue(room.isFinishing)
    }

    @Test
    fun j69AnchorPushesAndLeavingEndsTheBroadcast() {
        val main = driver.mainPageAs(ANCHOR)
        val live = openLives(main)
        val detail = detailOf(live, 2, "素描静物直播")
        enter(detail)
        val room = driver.follow(detail, LiveRoomActivity::class.java)
        // Waits for the room's server call and for the pusher to reach PUSHED.
        driver.waitFor("2917 and the push") { room.pusher?.currentStatus == AlivcLivePusher.State.PUSHED }
        assertTrue(room.pusher!!.pushUrl.matches(Regex("rtmp://.+/live/broadcast806")))
        // Once pushing, this live lists second, right after the one that was already running.
        assertEquals(listOf("素描直播：石膏头像", "素描静物直播"), shownTitles(rowsOf(openLives(main), LivingFragment::class.java)).take(2))

        driver.click(room, R.id.card_exit)
        val exit = latestDialog()
        assertEquals("您是主播，是否确认退出直播，解散直播间？", exit.findViewById<TextView>(android.R.id.message)!!.text.toString())
        driver.tap(exit.getButton(DialogInterface.BUTTON_POSITIVE))
        driver.waitFor("2910 and leaving") { room.isFinishing }
        // The pusher is kept before takeDown so that its state can still be checked after the room
        // is destroyed.
        val pusher = room.pusher!!
        driver.takeDown(room)
        assertEquals(AlivcLivePusher.State.DESTROYED, pusher.currentStatus)
        val after = openLives(main)
        driver.clickTab(after.findViewById<TabLayout>(R.id.tab), 1)
        // The ended broadcast now heads the replays list.
        assertEquals("素描静物直播", shownTitles(rowsOf(after, RewardFragment::class.java)).first())
    }

    @Test
    fun j69ViewerOfAnUnstartedLiveIsToldTheAnchorIsLate() {
        val live = openLives(driver.mainPageAs(STUDENT))
        val detail = detailOf(live, 1, "色彩静物写生")
        // With the right password the room opens, but no stream plays because the anchor has not
        // started.
        enterWithPassword(detail, "1234")
        val room = driver.follow(detail, LiveRoomActivity::class.java)
        driver.waitFor("2916 not started") { room.findViewById<TextView>(R.id.info_error).text.toString() == "主播迟到了" }
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_NORMAL, room.findViewById<StandardGSYVideoPlayer>(R.id.live_player).currentState)
    }
}
