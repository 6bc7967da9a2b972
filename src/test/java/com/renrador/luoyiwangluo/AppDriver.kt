package com.renrador.luoyiwangluo

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.renrador.luoyiwangluo.activities.StartActivity
import com.renrador.luoyiwangluo.activities.ad.AdActivity
import com.renrador.luoyiwangluo.activities.login.LoginActivity
import com.renrador.luoyiwangluo.activities.mainPage.MainPageActivity
import com.renrador.luoyiwangluo.activities.mainPage.fragments.main.MainFragment
import com.renrador.luoyiwangluo.activities.splash.SplashActivity
import com.renrador.luoyiwangluo.tools.adapter.IconAdapter
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Drives the app under Robolectric the way its host does: activities are brought up from the
 * intents the app starts, runtime permissions are granted when the app asks for them, a finished
 * activity is paused, stopped and destroyed, and the main looper runs while the stand-in server's
 * replies arrive on OkHttp threads. Each screen reached is printed as "screen: Name".
 */
class AppDriver {
    companion object {
        /** The system's permission request (PackageManager.ACTION_REQUEST_PERMISSIONS and its extras). */
        const val REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS"
        const val PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        const val PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"
    }

    private val controllers = HashMap<Activity, ActivityController<out Activity>>()

    val app: Application
        get() = RuntimeEnvironment.getApplication()

    /** Application meta-data from the manifest. */
    val meta: Bundle
        get() = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData

    /** The stand-in server's port, from the manifest's server_base_url. */
    val serverPort: Int
        get() = Uri.parse(meta.getString("server_base_url")).port

    fun prefs(file: String): SharedPreferences = app.getSharedPreferences(file, Context.MODE_PRIVATE)

    /** Runs what is due on the main looper, moving its clock on a little (frame callbacks, data binding). */
    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    /** Runs the main looper until [done] holds; fails after [timeoutMs] of real time. */
    fun waitFor(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (done()) return
            if (System.currentTimeMillis() > end) fail("timed out after $timeoutMs ms waiting for $what")
            Thread.sleep(50)
        }
    }

    /** Creates, starts, resumes and shows the activity, as the system does for a started intent. */
    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T {
        val controller = Robolectric.buildActivity(cls, intent).setup()
        controllers[controller.get()] = controller
        println("screen: ${cls.simpleName}")
        return controller.get()
    }

    /**
     * Waits until [from] starts an activity, checks that it is [cls] and brings it up from that
     * intent. A [from] that finished itself is taken down.
     */
    fun <T : Activity> follow(from: Activity, cls: Class<T>, timeoutMs: Long = 10_000): T {
        var started: Intent? = null
        waitFor("${from.javaClass.simpleName} to open ${cls.simpleName}", timeoutMs) {
            started = shadowOf(from).nextStartedActivity
            started != null
        }
        assertEquals("screen opened from ${from.javaClass.simpleName}: $started", cls.name, started!!.component?.className)
        if (from.isFinishing) {
            controllers.remove(from)?.pause()?.stop()?.destroy()
        }
        return launch(cls, started)
    }

    /** Asserts that [from] starts no activity while the looper runs for [ms]. */
    fun assertStaysOn(from: Activity, ms: Long = 500) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(50)
        }
        val started = shadowOf(from).nextStartedActivity
        assertEquals("${from.javaClass.simpleName} opened $started", null, started)
        assertTrue("${from.javaClass.simpleName} finished", !from.isFinishing)
    }

    /**
     * Grants, as a user does, every runtime permission [activity] asks for: each request the
     * activity starts is answered by the permission screen's result, all granted. Returns the
     * permissions asked for, in order.
     */
    fun grantAskedPermissions(activity: Activity): List<String> {
        val asked = ArrayList<String>()
        for (round in 0 until 20) {
            idle()
            val request = shadowOf(activity).peekNextStartedActivity()
            if (request == null || request.action != REQUEST_PERMISSIONS) return asked
            shadowOf(activity).nextStartedActivity
            val names = request.getStringArrayExtra(PERMISSION_NAMES) ?: arrayOf()
            shadowOf(app).grantPermissions(*names)
            asked.addAll(names)
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent()
                .putExtra(PERMISSION_NAMES, names)
                .putExtra(PERMISSION_RESULTS, IntArray(names.size) { PackageManager.PERMISSION_GRANTED }))
        }
        fail("permissions asked for again and again: $asked")
        return asked
    }

    /** The launcher activity, the splash with its permissions granted, then the ad screen. */
    fun startToAd(): AdActivity {
        val start = launch(StartActivity::class.java)
        val splash = follow(start, SplashActivity::class.java)
        grantAskedPermissions(splash)
        return follow(splash, AdActivity::class.java)
    }

    /** Starts the app with no user stored and stops on the login screen. */
    fun startToLogin(): LoginActivity = follow(startToAd(), LoginActivity::class.java)

    /** Types into an edit box as a user does: focus, then the text. */
    fun type(activity: Activity, id: Int, text: String) {
        val edit = activity.findViewById<EditText>(id)
        edit.requestFocus()
        edit.setText(text)
        idle()
    }

    /** Clicks [id] once it is enabled (the app enables some buttons from LiveData). */
    fun click(activity: Activity, id: Int) {
        val view = activity.findViewById<View>(id)
        waitFor("${activity.resources.getResourceEntryName(id)} to be enabled", 3_000) { view.isEnabled }
        assertTrue(view.performClick())
        idle()
    }

    /** Logs in by password on the login screen (the caller follows to the screen it opens). */
    fun loginByPassword(login: LoginActivity, mobile: String, password: String) {
        type(login, R.id.edit_tel, mobile)
        type(login, R.id.edit_psw, password)
        click(login, R.id.btn_login)
    }

    /**
     * Starts the app and logs in as [mobile] with the agreement already accepted, as a returning
     * user does; returns the main page.
     */
    fun mainPageAs(mobile: String, password: String = "123456"): MainPageActivity {
        prefs("SP_TEXT").edit().putBoolean("SP_TEXT", true).commit()
        val login = startToLogin()
        loginByPassword(login, mobile, password)
        return follow(login, MainPageActivity::class.java)
    }

    /** Lays [list] out on a large screen so that its first rows have views. */
    fun layOut(list: RecyclerView, width: Int = 1080, height: Int = 4000) {
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, width, height)
        idle()
    }

    /** Taps the row at [position] of [list], laying the list out first. */
    fun clickItem(list: RecyclerView, position: Int, width: Int = 1080, height: Int = 4000) {
        list.scrollToPosition(position)
        layOut(list, width, height)
        val holder = list.findViewHolderForAdapterPosition(position)
        assertNotNull("row $position of ${list.adapter?.itemCount} laid out", holder)
        assertTrue(holder!!.itemView.performClick())
        idle()
    }

    /** Waits for the home page's icons (1305) and taps the one whose code (name) is [code]. */
    fun clickHomeIcon(main: MainPageActivity, code: String) {
        val home = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        val list = home.requireView().findViewById<RecyclerView>(R.id.rc_icon)
        waitFor("1305 icons") { (list.adapter as IconAdapter).datas.any { it.name == code } }
        val position = (list.adapter as IconAdapter).datas.indexOfFirst { it.name == code }
        clickItem(list, position, width = 20000, height = 600)
    }

    // ---- steps: account ----

    // ---- steps: home ----

    // ---- steps: resource ----

    /** Like [clickHomeIcon] for an icon past the first screenful. */
    fun clickHomeIconOnTallScreen(main: MainPageActivity, code: String) {
        val home = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        val list = home.requireView().findViewById<RecyclerView>(R.id.rc_icon)
        waitFor("1305 icons") { (list.adapter as IconAdapter).datas.any { it.name == code } }
        tapRow(list, (list.adapter as IconAdapter).datas.indexOfFirst { it.name == code }, width = 20000, height = 600)
    }

    /**
     * Taps the row at [position] of [list] (or its view [viewId]), also past the rows a window shows: the list is scrolled
     * to it and laid out on a large screen right before the tap (the looper's next pass lays the
     * window out again at its own size).
     */
    fun tapRow(list: RecyclerView, position: Int, width: Int = 1080, height: Int = 4000, viewId: Int = View.NO_ID) {
        layOut(list, width, height)
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, width, height)
        val holder = list.findViewHolderForAdapterPosition(position)
        assertNotNull("row $position of ${list.adapter?.itemCount} laid out", holder)
        val view = if (viewId == View.NO_ID) holder!!.itemView else holder!!.itemView.findViewById<View>(viewId)
        assertTrue(view.performClick())
        idle()
    }

    /** Pulls [layout] down as a finger does (down, move, up), which asks a refresh layout to refresh. */
    fun pullDown(layout: View) {
        val t = android.os.SystemClock.uptimeMillis()
        for ((i, e) in listOf(android.view.MotionEvent.ACTION_DOWN to 50f, android.view.MotionEvent.ACTION_MOVE to 300f,
                android.view.MotionEvent.ACTION_MOVE to 500f, android.view.MotionEvent.ACTION_UP to 500f).withIndex()) {
            layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20, e.first, 100f, e.second, 0))
        }
        idle()
    }

    /** Taps the main page's bottom tab titled [title] (the tabs' items share one id). */
    fun clickBottomTab(main: MainPageActivity, title: String) {
        val bar = main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_menu)
        val index = (0 until bar.menu.size()).first { bar.menu.getItem(it).title.toString() == title }
        assertTrue(((bar.getChildAt(0) as android.view.ViewGroup).getChildAt(index)).performClick())
        idle()
    }

    /** The texts of the shown TextViews under [root], in layout order. */
    fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        if (root.visibility != View.VISIBLE) return out
        if (root is android.widget.TextView) out.add(root.text.toString())
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) out.addAll(texts(root.getChildAt(i)))
        return out
    }

    /** Waits until [activity] shows a TextView reading [text]. */
    fun waitForText(activity: Activity, text: String, timeoutMs: Long = 10_000) {
        waitFor("\"$text\" on ${activity.javaClass.simpleName}", timeoutMs) { text in texts(activity.window.decorView) }
    }

    /**
     * Taps [searchView] of [from], which opens the search input (ForumSearchActivity) for a
     * result; types [key], sends it and hands the result back to [from].
     */
    fun searchThrough(from: Activity, searchView: View, key: String) {
        assertTrue(searchView.performClick())
        var request: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitFor("${from.javaClass.simpleName} to open the search") {
            request = shadowOf(from).peekNextStartedActivityForResult()
            request != null
        }
        val search = follow(from, com.renrador.luoyiwangluo.activities.forumSearch.ForumSearchActivity::class.java)
        type(search, R.id.input_search, key)
        click(search, R.id.send_search)
        assertTrue("search finished", search.isFinishing)
        shadowOf(from).receiveResult(request!!.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        controllers.remove(search)?.pause()?.stop()?.destroy()
        idle()
    }

    /** Taps the view reading [text] in the dialog (or bubble) shown last. */
    fun clickInDialog(text: String) {
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertNotNull("a dialog shown", dialog)
        val view = findText(dialog.window!!.decorView, text)
        assertNotNull("\"$text\" in the dialog: ${texts(dialog.window!!.decorView)}", view)
        assertTrue(view!!.performClick())
        idle()
    }

    /** Taps the view [id] in the dialog (or bubble) shown last. */
    fun clickInDialog(id: Int) {
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertNotNull("a dialog shown", dialog)
        val view = dialog.findViewById<View>(id)
        assertNotNull("view ${app.resources.getResourceEntryName(id)} in the dialog", view)
        assertTrue(view.performClick())
        idle()
    }

    /** The shown TextView under [root] reading [text], or null. */
    fun findText(root: View, text: String): View? {
        if (root.visibility != View.VISIBLE) return null
        if (root is android.widget.TextView && root.text.toString() == text) return root
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the positive button of the dialog shown last. */
    fun confirmDialog() {
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE).performClick())
        idle()
    }

    /** Scrolls [list] to its last row as a user's fling does, ending in the idle scroll state. */
    fun scrollToEnd(list: RecyclerView) {
        layOut(list)
        list.smoothScrollToPosition(list.adapter!!.itemCount - 1)
        for (i in 0 until 50) idle()
    }

    // ---- steps: class ----

    // ---- steps: course ----

    // ---- steps: homework ----

    // ---- steps: forum ----

    // ---- steps: live ----

    // ---- steps: family ----
}
