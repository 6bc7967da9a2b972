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
import android.view.ViewGroup
import android.widget.EditText
import com.renrador.luoyiwangluo.activities.StartActivity
import com.renrador.luoyiwangluo.activities.ad.AdActivity
import com.renrador.luoyiwangluo.activities.login.LoginActivity
import com.renrador.luoyiwangluo.activities.forumSearch.ForumSearchActivity
import com.renrador.luoyiwangluo.activities.mainPage.MainPageActivity
import com.renrador.luoyiwangluo.activities.mainPage.fragments.main.MainFragment
import com.renrador.luoyiwangluo.activities.splash.SplashActivity
import com.renrador.luoyiwangluo.tools.adapter.IconAdapter
import com.renrador.luoyiwangluo.tools.adapter.SettingAdapter
import com.renrador.luoyiwangluo.activities.mainPage.fragments.personal.PersonalFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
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

    /**
     * Only activities brought up through launch are here. Each is removed once taken down, so its
     * lifecycle is driven only once.
     */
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
        // Each call moves the looper clock by 20 ms, so 50 calls move it by 1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    /** Runs the main looper until [done] holds; fails after [timeoutMs] of real time. */
    fun waitFor(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) {
        // The deadline is in real time, not looper time. Each round runs the looper 20 ms and
        // sleeps 50 ms, so a 10 s wait moves the looper clock by under 4 s.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            // done is checked before the deadline, so a condition met in the last round still
            // passes.
            if (done()) return
            if (System.currentTimeMillis() > end) fail("timed out after $timeoutMs ms waiting for $what")
            // The sleep lets server replies arrive on their own threads before the next round.
            Thread.sleep(50)
        }
    }

    /** Creates, starts, resumes and shows the activity, as the system does for a started intent. */
    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T {
        // setup() creates, starts, post-creates, resumes and makes the activity visible.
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
            // nextStartedActivity consumes the intent. The first start is the one checked, so an
            // earlier unexpected start fails the assertion.
            started = shadowOf(from).nextStartedActivity
            started != null
        }
        assertEquals("screen opened from ${from.javaClass.simpleName}: $started", cls.name, started!!.component?.className)
        // The finished activity is taken down before the next one comes up, in the order the
        // system uses.
        if (from.isFinishing) {
            controllers.remove(from)?.pause()?.stop()?.destroy()
        }
        return launch(cls, started)
    }

    /** Asserts that [from] starts no activity while the looper runs for [ms]. */
    fun assertStaysOn(from: Activity, ms: Long = 500) {
        // The looper keeps running for the whole window, so a start posted late still shows up.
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
        // At most 20 rounds: an app that keeps asking fails instead of looping forever.
        for (round in 0 until 20) {
            idle()
            // The intent is only peeked, so a start that is not a permission request stays queued
            // for follow.
            val request = shadowOf(activity).peekNextStartedActivity()
            if (request == null || request.action != REQUEST_PERMISSIONS) return asked
            shadowOf(activity).nextStartedActivity
            val names = request.getStringArrayExtra(PERMISSION_NAMES) ?: arrayOf()
            // Permissions are granted before the result, so checks made in the result callback
            // already see them.
            shadowOf(app).grantPermissions(*names)
            asked.addAll(names)
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent()
                .putExtra(PERMISSION_NAMES, names)
                .putExtra(PERMISSION_RESULTS, IntArray(names.size) { PackageManager.PERMISSION_GRANTED }))
        }
        fail("permissions asked for again and again: $asked")
        // fail throws, so this return is never reached; it satisfies the return type.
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
        tap(view)
    }

    /**
     * Taps [view] as a finger does: after the window's layout pass and scrolled into view where the
     * screen scrolls, a touch down and up at its centre, dispatched to its window. Fails when the tap
     * does not reach [view]: another view takes it, or it is off the screen.
     */
    fun tap(tapped: View) {
        val parent = tapped.parent as? ViewGroup
        // The parent and index are taken before the layout pass, so a child rebuilt by that pass
        // can be found in the same place.
        val index = parent?.indexOfChild(tapped) ?: -1
        relayOut(tapped.rootView)
        // A widget that builds its children again in the layout pass: the finger taps the one now in that place.
        val view = if (!tapped.isAttachedToWindow && parent != null && index in 0 until parent.childCount) parent.getChildAt(index) else tapped
        // immediate = true jumps to the view without a scroll animation.
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        // A pager or list still scrolling to it: the finger waits until the control stands still.
        val at = IntArray(2)
        // At most 100 rounds, about 2 s of looper clock. The loop stops once the view's position
        // is unchanged across one round.
        for (i in 0 until 100) {
            val before = IntArray(2).also { view.getLocationInWindow(it) }
            idle()
            // A frame as the screen draws it: a scrolling container (a pager's Scroller) moves on.
            generateSequence(view.parent) { it.parent }.filterIsInstance<View>().forEach { it.computeScroll() }
            view.getLocationInWindow(at)
            if (at.contentEquals(before)) break
        }
        val name = nameOf(view)
        assertTrue("$name is not shown", view.isShown)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val seen = android.graphics.Rect()
        assertTrue("$name (${view.width}x${view.height} at ${at[0]},${at[1]}) is off the screen",
            view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(seen) && seen.contains(x.toInt(), y.toInt()))
        // The view's own touch listener, wrapped for the tap: it hears the touch only when no view over it takes it.
        val info = View::class.java.getDeclaredField("mListenerInfo").apply { isAccessible = true }.get(view)
        // mListenerInfo is null when no listener was ever set. The view's own touch listener is
        // kept so it can be chained and restored.
        val old = info?.let { it.javaClass.getDeclaredField("mOnTouchListener").apply { isAccessible = true }.get(it) } as View.OnTouchListener?
        var reached = false
        // Only ACTION_DOWN marks the view as reached. The old listener's answer, or false, lets
        // the view's own touch handling run as usual.
        view.setOnTouchListener { v, e -> reached = reached || e.actionMasked == android.view.MotionEvent.ACTION_DOWN; old?.onTouch(v, e) ?: false }
        val now = android.os.SystemClock.uptimeMillis()
        for ((time, action) in listOf(now to android.view.MotionEvent.ACTION_DOWN, now + 50 to android.view.MotionEvent.ACTION_UP)) {
            // Both events share one downTime, so they form a single gesture, with the up 50 ms
            // after the down.
            val event = android.view.MotionEvent.obtain(now, time, action, x, y, 0)
            event.source = android.view.InputDevice.SOURCE_TOUCHSCREEN
            // Dispatching from the root lets parents intercept and a view on top take the touch,
            // as with a real finger.
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        view.setOnTouchListener(old)
        // A disabled view hears no touch listener; a finger on it reaches it all the same and does nothing.
        if (!view.isEnabled) reached = touchedAt(view.rootView, x, y) === view
        assertTrue("the tap on $name at ($x, $y) reached ${touchedAt(view.rootView, x, y)?.let { "${it.javaClass.simpleName} ${nameOf(it)}" } ?: "no view"}", reached)
        // A list's row answers once its pressed state has shown (ViewConfiguration's pressed-state duration).
        repeat(5) { idle() }
    }

    /** [view]'s id name, or its class where it has no id of the resources. */
    private fun nameOf(view: View) = try { app.resources.getResourceEntryName(view.id) } catch (e: Exception) { view.javaClass.simpleName }

    /** The topmost clickable view under the point ([x], [y]) of [root]'s coordinates, or null. */
    private fun touchedAt(root: View, x: Float, y: Float): View? {
        // Children are tried from last to first, since later ones lie on top. The point is moved
        // into the child's coordinates, scroll included.
        if (root is ViewGroup) for (i in root.childCount - 1 downTo 0) {
            val child = root.getChildAt(i)
            if (child.visibility != View.VISIBLE || x < child.left || x >= child.right || y < child.top || y >= child.bottom) continue
            touchedAt(child, x - child.left + child.scrollX, y - child.top + child.scrollY)?.let { return it }
        }
        // A view that is neither clickable nor long-clickable is passed over, and the search falls
        // back to its parent.
        return root.takeIf { it.isClickable || it.isLongClickable }
    }

    /** Lays the window of [root] out again at its own size (undoing any [layOut] on a larger one). */
    fun relayOut(root: View) {
        // Every descendant is marked, so views whose size did not change are measured again too;
        // requestLayout alone marks only the path up to the root.
        fun force(v: View) { v.forceLayout(); if (v is ViewGroup) for (i in 0 until v.childCount) force(v.getChildAt(i)) }
        force(root)
        root.requestLayout()
        idle()
    }

    /** The view of row [position] of [list], scrolled to and laid out in its window. */
    fun rowAt(list: RecyclerView, position: Int): View {
        assertTrue("row $position of ${list.adapter?.itemCount}", position in 0 until (list.adapter?.itemCount ?: 0))
        // The first layout gives the list its window size before the scroll; the second lays out
        // the rows the scroll brings in.
        relayOut(list.rootView)
        list.scrollToPosition(position)
        relayOut(list.rootView)
        val holder = list.findViewHolderForAdapterPosition(position)
        assertNotNull("row $position of ${list.adapter?.itemCount} laid out (list ${list.width}x${list.height}, shown ${list.isShown}, ${list.childCount} rows)", holder)
        return holder!!.itemView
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
        // commit() writes synchronously, so the app sees the flag when it starts.
        prefs("SP_TEXT").edit().putBoolean("SP_TEXT", true).commit()
        val login = startToLogin()
        loginByPassword(login, mobile, password)
        return follow(login, MainPageActivity::class.java)
    }

    /** Lays [list] out on a large screen so that its first rows have views. */
    fun layOut(list: RecyclerView, width: Int = 1080, height: Int = 4000) {
        // The looper runs first: a layout pass after this one would give the list its screen size back.
        idle()
        // EXACTLY specs force the list to 1080 x 4000 whatever its parent would allow.
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, width, height)
    }

    /** Waits for the home page's icons (1305) and taps the one whose code (name) is [code]. */
    fun clickHomeIcon(main: MainPageActivity, code: String) {
        // single() fails unless there is exactly one MainFragment.
        val home = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        val list = home.requireView().findViewById<RecyclerView>(R.id.rc_icon)
        waitFor("1305 icons") { (list.adapter as IconAdapter).datas.any { it.name == code } }
        val position = (list.adapter as IconAdapter).datas.indexOfFirst { it.name == code }
        tapRow(list, position)
    }

    /** Selects the main page's bottom tab titled by [title] (R.string.bottom_...), as a tap on it does. */
    fun openTab(main: MainPageActivity, title: Int) {
        val bar = main.findViewById<BottomNavigationView>(R.id.bottom_menu)
        val menu = bar.menu
        // The items are added without ids, so the tab's own view is tapped.
        val index = (0 until menu.size()).first { menu.getItem(it).title == main.getString(title) }
        // The bar's first child holds the item views in menu order, so the menu index picks the
        // tab's view.
        tap((bar.getChildAt(0) as ViewGroup).getChildAt(index))
    }

    /** Opens the Personal tab and taps its menu row named [name] (e.g. "我的成绩"). */
    fun clickPersonalItem(main: MainPageActivity, name: String) {
        openTab(main, R.string.bottom_personal)
        val personal = main.supportFragmentManager.fragments.filterIsInstance<PersonalFragment>().single()
        val list = personal.requireView().findViewById<RecyclerView>(R.id.rc_list)
        val position = (list.adapter as SettingAdapter).items.indexOfFirst { it.name == name }
        // indexOfFirst gives -1 for a missing row, and that fails here.
        assertTrue("personal menu row $name", position >= 0)
        tapRow(list, position)
    }

    /** Takes down [child], which finished with a result, and hands that result to [parent], which started it for one. */
    fun returnResult(child: Activity, parent: Activity) {
        waitFor("${child.javaClass.simpleName} to finish") { child.isFinishing }
        // The result is matched to the request by the child's intent.
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        controllers.remove(child)?.pause()?.stop()?.destroy()
        idle()
    }

    /** Opens the search screen from [view] of [activity], types [key], sends it and returns the result. */
    fun search(activity: Activity, view: Int, key: String) {
        click(activity, view)
        val search = follow(activity, ForumSearchActivity::class.java)
        type(search, R.id.input_search, key)
        click(search, R.id.send_search)
        returnResult(search, activity)
    }

    // ---- steps: account ----

    /** Leaves [top] by the back key; [below] comes to the front again (restarted and resumed). */
    fun back(top: Activity, below: Activity) {
        top.onBackPressed()
        idle()
        assertTrue("${top.javaClass.simpleName} finished", top.isFinishing)
        controllers.remove(top)?.pause()?.stop()?.destroy()
        // The activity below was never paused by the driver, so it goes through pause and stop
        // before restart and resume, as a covered activity does.
        controllers[below]?.pause()?.stop()?.restart()?.resume()
        idle()
    }

    /** Waits for a shown dialog titled [title] and returns it. */
    fun waitForDialog(title: String): androidx.appcompat.app.AlertDialog {
        var found: androidx.appcompat.app.AlertDialog? = null
        waitFor("the dialog \"$title\"") {
            // The newest matching dialog wins. The title is read from appcompat's alertTitle view.
            found = org.robolectric.shadows.ShadowDialog.getShownDialogs().filterIsInstance<androidx.appcompat.app.AlertDialog>().lastOrNull {
                it.isShowing && it.findViewById<android.widget.TextView>(R.id.alertTitle)?.text?.toString() == title
            }
            found != null
        }
        return found!!
    }

    /** Taps the button of [dialog] labelled [label]. */
    fun clickButton(dialog: androidx.appcompat.app.AlertDialog, label: String) {
        // Buttons are searched positive, negative, then neutral, and only a visible one with
        // exactly this label is taken.
        val button = listOf(android.content.DialogInterface.BUTTON_POSITIVE, android.content.DialogInterface.BUTTON_NEGATIVE,
            android.content.DialogInterface.BUTTON_NEUTRAL)
            .mapNotNull { dialog.getButton(it) }.first { it.visibility == android.view.View.VISIBLE && it.text.toString() == label }
        tap(button)
    }

    /** Waits until the latest toast says [text]. */
    fun waitForToast(text: String) {
        waitFor("the toast \"$text\"") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == text }
    }

    // ---- steps: home ----

    /** Waits until [from] starts an activity, checks that it is [cls] and returns its intent without bringing it up. */
    fun opened(from: Activity, cls: Class<out Activity>, timeoutMs: Long = 10_000): Intent {
        // Like follow, this consumes the started intent, but it brings nothing up and takes
        // nothing down.
        var started: Intent? = null
        waitFor("${from.javaClass.simpleName} to open ${cls.simpleName}", timeoutMs) {
            started = shadowOf(from).nextStartedActivity
            started != null
        }
        assertEquals("screen opened from ${from.javaClass.simpleName}: $started", cls.name, started!!.component?.className)
        return started!!
    }

    /** Pulls [refresh] (a SmartRefreshLayout) up as a user does to load the next page. */
    fun pullUp(refresh: View) {
        // This is a drag from y 800 up to y 100 with no MOVE in between, fed straight to the
        // view's onTouchEvent, bypassing dispatch.
        val down = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 100f, 800f, 0)
        val up = android.view.MotionEvent.obtain(0, 100, android.view.MotionEvent.ACTION_UP, 100f, 100f, 0)
        refresh.onTouchEvent(down)
        refresh.onTouchEvent(up)
        down.recycle()
        up.recycle()
        idle()
    }

    // ---- steps: resource ----
    /** Taps the row at [position] of [list] (or its view [viewId]), also past the rows a window shows. */
    fun tapRow(list: RecyclerView, position: Int, viewId: Int = View.NO_ID) {
        val row = rowAt(list, position)
        tap(if (viewId == View.NO_ID) row else row.findViewById(viewId))
    }

    /** Pulls [layout] down as a finger does (down, move, up), which asks a refresh layout to refresh. */
    fun pullDown(layout: View) {
        val t = android.os.SystemClock.uptimeMillis()
        for ((i, e) in listOf(android.view.MotionEvent.ACTION_DOWN to 50f, android.view.MotionEvent.ACTION_MOVE to 300f,
                android.view.MotionEvent.ACTION_MOVE to 500f, android.view.MotionEvent.ACTION_UP to 500f).withIndex()) {
            // The gesture is down at y 50, moves to 300 and 500, and up at 500: a 450 px pull with
            // events 20 ms apart.
            layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20, e.first, 100f, e.second, 0))
        }
        idle()
    }

    /** The texts of the shown TextViews under [root], in layout order. */
    fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        // GONE and INVISIBLE subtrees give no texts.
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
        tap(searchView)
        var request: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitFor("${from.javaClass.simpleName} to open the search") {
            // The request is only peeked, and follow then takes the plain started intent. The
            // request's intent is what the result is matched against below.
            request = shadowOf(from).peekNextStartedActivityForResult()
            request != null
        }
        val search = follow(from, com.renrador.luoyiwangluo.activities.forumSearch.ForumSearchActivity::class.java)
        type(search, R.id.input_search, key)
        click(search, R.id.send_search)
        // The search screen must have finished by the time the send tap returns.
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
        tap(view!!)
    }

    /** Taps the view [id] in the dialog (or bubble) shown last. */
    fun clickInDialog(id: Int) {
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertNotNull("a dialog shown", dialog)
        val view = dialog.findViewById<View>(id)
        assertNotNull("view ${app.resources.getResourceEntryName(id)} in the dialog", view)
        tap(view)
    }

    /** The shown TextView under [root] reading [text], or null. */
    fun findText(root: View, text: String): android.widget.TextView? {
        if (root.visibility != View.VISIBLE) return null
        if (root is android.widget.TextView && root.text.toString() == text) return root
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the positive button of the dialog shown last. */
    fun confirmDialog() {
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        tap(dialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE))
    }

    /** Scrolls [list] to its last row as a user's fling does, ending in the idle scroll state. */
    fun scrollToEnd(list: RecyclerView) {
        // Laid out in its window at its own size, so the rows past its end are really scrolled to.
        list.requestLayout()
        idle()
        list.smoothScrollToPosition(list.adapter!!.itemCount - 1)
        // 50 idle calls move the looper clock by 1 s, time for the smooth scroll to settle.
        for (i in 0 until 50) idle()
    }

    // ---- steps: class ----

    /** Taps the text [text] in the showing dialog (or bubble) that holds it. */
    fun tapInDialog(text: String) {
        var view: View? = null
        waitFor("a dialog showing \"$text\"") {
            // Dialogs are searched newest first, among those still showing.
            view = org.robolectric.shadows.ShadowDialog.getShownDialogs().reversed()
                .filter { it.isShowing }.firstNotNullOfOrNull { findText(it.window!!.decorView, text) }
            view != null
        }
        tap(view!!)
    }

    /** The showing dialog whose views include [id], or null. */
    fun shownDialogWith(id: Int): android.app.Dialog? = org.robolectric.shadows.ShadowDialog.getShownDialogs()
        .lastOrNull { it.isShowing && it.findViewById<View>(id) != null }

    /** Taps the positive button of the alert dialog showing last. */
    fun acceptAlert() {
        var button: View? = null
        waitFor("an alert with a positive button") {
            button = org.robolectric.shadows.ShadowDialog.getShownDialogs().reversed().filter { it.isShowing }.firstNotNullOfOrNull {
                when (it) {
                    is androidx.appcompat.app.AlertDialog -> it.getButton(android.content.DialogInterface.BUTTON_POSITIVE)
                    is android.app.AlertDialog -> it.getButton(android.content.DialogInterface.BUTTON_POSITIVE)
                    else -> null
                }?.takeIf { b -> b.visibility == View.VISIBLE }
            }
            button != null
        }
        tap(button!!)
    }

    /** Answers the image picker [from] opened with the pictures at [paths], as a user's choice does. */
    fun answerImagePicker(from: Activity, paths: List<String>) {
        val picker = com.lcw.library.imagepicker.activity.ImagePickerActivity::class.java.name
        waitFor("${from.javaClass.simpleName} to open the image picker") {
            shadowOf(from).peekNextStartedActivityForResult()?.intent?.component?.className == picker
        }
        val request = shadowOf(from).nextStartedActivityForResult
        // A start for a result is also recorded as a plain start. That copy is dropped so a later
        // follow does not see the picker.
        if (shadowOf(from).peekNextStartedActivity()?.component?.className == picker) shadowOf(from).nextStartedActivity
        shadowOf(from).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(com.lcw.library.imagepicker.ImagePicker.EXTRA_SELECT_IMAGES, ArrayList(paths)))
        idle()
    }

    /**
     * Lets every running upload finish before the main looper runs again, as on a busy device
     * where several uploads end before the screen gets its next turn.
     */
    fun uploadsFinishBeforeTheScreenRuns(timeoutMs: Long = 20_000) {
        val end = System.currentTimeMillis() + timeoutMs
        // The looper does not run here. A task with no task object yet still counts as running.
        while (com.renrador.luoyiwangluo.services.UploadService.instance.tasks.values.any { it.task?.isCompleted != true }) {
            if (System.currentTimeMillis() > end) fail("uploads still running after $timeoutMs ms")
            Thread.sleep(20)
        }
    }

    /** A small PNG picture written to the app's cache, as a picture on the device; returns its path. */
    fun devicePicture(name: String): String {
        val file = java.io.File(app.cacheDir, name)
        // The file is fixed PNG bytes, written over any file of the same name in the cache.
        file.writeBytes(java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR42mO4Y2MDRwzEcQAy0hVBhgVz1QAAAABJRU5ErkJggg=="))
        return file.absolutePath
    }

    /** Pulls [layout] (a SmartRefreshLayout) down, as a user's refresh gesture does. */
    fun pullToRefresh(layout: View) {
        val now = android.os.SystemClock.uptimeMillis()
        // Down at y 10 and up at y 600 with no MOVE, fed straight to onTouchEvent.
        layout.onTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 100f, 10f, 0))
        layout.onTouchEvent(android.view.MotionEvent.obtain(now, now + 100, android.view.MotionEvent.ACTION_UP, 100f, 600f, 0))
        idle()
    }

    /** The view of row [position] of [list], laid out. */
    fun row(list: RecyclerView, position: Int): View {
        layOut(list)
        // After layOut on 1080 x 4000, a row past what that height holds has no holder, and this
        // throws.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the view [id] in row [position] of [list]. */
    fun tapInRow(list: RecyclerView, position: Int, id: Int) {
        tap(rowAt(list, position).findViewById(id))
    }

    /** The texts of the TextViews [ids] in [row]. */
    fun rowTexts(row: View, vararg ids: Int) = ids.map { row.findViewById<android.widget.TextView>(it).text.toString() }

    /** Taps the laid-out row of [list] that shows [text]. */
    fun tapRowWithText(list: RecyclerView, text: String) {
        var row: View? = null
        try {
            // The list is laid out again each round, since rows appear as the adapter fills.
            waitFor("a row showing $text", 3_000) {
                layOut(list)
                row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { findText(it, text) != null }
                row != null
            }
        } catch (e: AssertionError) {
            // The failure lists each child's visibility, height and first-level texts, to show
            // what the list held.
            throw AssertionError("${e.message}: ${list.childCount} rows of ${list.adapter?.itemCount}, shown ${list.isShown}, " +
                (0 until list.childCount).map { i -> list.getChildAt(i).let { "${it.visibility}/${it.height}:" + (it as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map { j -> (g.getChildAt(j) as? android.widget.TextView)?.text } } } })
        }
        // The row is found in the large layout, then tapped through rowAt at its adapter position,
        // laid out at the window's own size.
        tap(rowAt(list, list.getChildAdapterPosition(row!!)))
    }

    /** The first edit box under [root], or null. */
    fun editIn(root: View): EditText? {
        if (root is EditText) return root
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) editIn(root.getChildAt(i))?.let { return it }
        return null
    }

    /** Taps [button] of [activity], which opens a date popup, picks the day [days] ahead and confirms (R.id.ensure). */
    fun pickDateInPopup(activity: Activity, button: Int, days: Int) {
        click(activity, button)
        val popup = shadowOf(app).latestPopupWindow
        // Calendar's month is zero-based, as DatePicker.updateDate expects. Adding 1 day to 31
        // January gives 1 February.
        val day = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_MONTH, days) }
        popup.contentView.findViewById<android.widget.DatePicker>(R.id.timer).updateDate(
            day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH))
        tap(popup.contentView.findViewById<View>(R.id.ensure))
    }

    /** Taps the view [id] of the showing dialog (or bubble) that holds it. */
    fun tapInDialog(id: Int) {
        var view: View? = null
        waitFor("a dialog with ${app.resources.getResourceEntryName(id)}") { view = shownDialogWith(id)?.findViewById(id); view != null }
        tap(view!!)
    }

    /** Waits for a showing dialog that shows [text]. */
    fun waitForDialogText(text: String) = waitFor("a dialog showing $text") {
        org.robolectric.shadows.ShadowDialog.getShownDialogs().any { it.isShowing && findText(it.window!!.decorView, text) != null }
    }

    /** The number of messages of the IM group [groupId], as the IM stand-in lists them. */
    fun groupMessageCount(groupId: String): Int {
        var count = -1
        // Up to 100 messages are asked for. count stays -1 unless onSuccess runs before the call
        // returns.
        com.tencent.imsdk.TIMManager.getInstance().getConversation(com.tencent.imsdk.TIMConversationType.Group, groupId)
            .getMessage(100, null, object : com.tencent.imsdk.TIMValueCallBack<List<com.tencent.imsdk.TIMMessage>> {
                override fun onSuccess(list: List<com.tencent.imsdk.TIMMessage>) { count = list.size }
                override fun onError(code: Int, desc: String?) {}
            })
        return count
    }

    /** Taps the main page's bottom tab at [index] (0 = main .. 4 = personal). */
    fun tapBottomTab(main: MainPageActivity, index: Int) {
        val bar = main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_menu)
        // The bar's first child holds the item views, so index 0 is the first tab.
        val items = bar.getChildAt(0) as android.view.ViewGroup
        tap(items.getChildAt(index))
    }

    // ---- steps: course ----

    /** Taps [text] in the dialog, bubble or list dialog showing it. */
    fun tapTextInDialog(text: String) {
        var tap: (() -> Boolean)? = null
        waitFor("a dialog showing \"$text\"") {
            for (dialog in org.robolectric.shadows.ShadowDialog.getShownDialogs().reversed().filter { it.isShowing }) {
                val list = (dialog as? androidx.appcompat.app.AlertDialog)?.listView
                // Items of a list dialog are matched by their adapter item's toString().
                val index = list?.adapter?.let { a -> (0 until a.count).firstOrNull { a.getItem(it).toString() == text } }
                val view = findText(dialog.window!!.decorView, text)
                // setSelection and a relayout give the item a view. The adapter index minus
                // firstVisiblePosition is its child index: 7 with 5 first visible is child 2.
                tap = if (index != null) ({ list.setSelection(index); relayOut(list.rootView); tap(list.getChildAt(index - list.firstVisiblePosition)); true }) else view?.let { v -> { tap(v); true } }
                if (tap != null) break
            }
            tap != null
        }
        // The tap runs once the wait is over, so its own waits do not nest inside the wait's
        // predicate.
        assertTrue(tap!!())
        idle()
    }

    /** Taps the positive button of the alert dialog showing last. */
    fun pressPositive() {
        var button: View? = null
        waitFor("an alert with a positive button") {
            button = org.robolectric.shadows.ShadowDialog.getShownDialogs().reversed().filter { it.isShowing }.firstNotNullOfOrNull {
                (it as? androidx.appcompat.app.AlertDialog)?.getButton(android.content.DialogInterface.BUTTON_POSITIVE)
                    ?.takeIf { b -> b.visibility == View.VISIBLE }
            }
            button != null
        }
        tap(button!!)
    }
    /** Waits until [from] asks to open an activity and returns that intent, without bringing the screen up. */
    fun startedIntent(from: Activity): Intent {
        var started: Intent? = null
        waitFor("${from.javaClass.simpleName} to open a screen") {
            started = shadowOf(from).nextStartedActivity
            started != null
        }
        return started!!
    }

    // ---- steps: homework ----

    /** The one fragment of type [F] that [activity] holds. */
    inline fun <reified F : androidx.fragment.app.Fragment> fragmentOf(activity: androidx.fragment.app.FragmentActivity): F =
        activity.supportFragmentManager.fragments.filterIsInstance<F>().single()

    /** The list [id] in [fragment]'s view. */
    fun listIn(fragment: androidx.fragment.app.Fragment, id: Int = R.id.rc_list): RecyclerView = fragment.requireView().findViewById(id)

    /** The text of the text view [id] under [root] (or on [screen]). */
    fun textOf(root: View, id: Int) = root.findViewById<android.widget.TextView>(id).text.toString()

    fun textOf(screen: Activity, id: Int) = textOf(screen.window.decorView, id)

    /** Taps the tab at [index] of a TabLayout. */
    fun clickTab(tabs: com.google.android.material.tabs.TabLayout, index: Int) {
        tap(tabs.getTabAt(index)!!.view)
    }

    /** Taps the row at [position] of [list] (or the view [id] inside it). */
    fun clickInItem(list: RecyclerView, position: Int, id: Int = View.NO_ID) {
        val row = rowAt(list, position)
        tap(if (id == View.NO_ID) row else row.findViewById(id))
    }

    /** Signs the stored user out as a new install would have none, then starts and logs in as [mobile]. */
    fun switchUser(mobile: String): MainPageActivity {
        // All USER prefs are cleared synchronously with commit(), before the app starts again.
        prefs("USER").edit().clear().commit()
        com.renrador.luoyiwangluo.application.AppHolder.currentUser = null
        return mainPageAs(mobile)
    }

    /** The dialog shown last. */
    fun latestDialog(): android.app.Dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()

    /** Presses the button [which] (AlertDialog.BUTTON_POSITIVE...) of the dialog shown last. */
    fun pressDialogButton(which: Int = android.content.DialogInterface.BUTTON_POSITIVE) {
        waitFor("a dialog with buttons") {
            (latestDialog() as? androidx.appcompat.app.AlertDialog)?.getButton(which) != null
        }
        tap((latestDialog() as androidx.appcompat.app.AlertDialog).getButton(which))
    }

    // ---- steps: forum ----

    // ---- steps: live ----

    /** Takes [activity] down as the system does once it has finished (pause, stop, destroy). */
    fun takeDown(activity: Activity) {
        controllers.remove(activity)?.pause()?.stop()?.destroy()
        idle()
    }

    /** The view with [id] in the newest window (activity, dialog or popup) that holds one. */
    fun windowView(id: Int): View? {
        val global = Class.forName("android.view.WindowManagerGlobal")
        // mViews holds the root view of every added window in the order added, so reversing it
        // searches the newest window first.
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        return views.reversed().firstNotNullOfOrNull { (it as View).findViewById<View>(id) }
    }


    // ---- steps: family ----
}
