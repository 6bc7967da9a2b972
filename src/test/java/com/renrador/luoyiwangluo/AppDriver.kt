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

    // ---- steps: class ----

    // ---- steps: course ----

    // ---- steps: homework ----

    /** The one fragment of type [F] that [activity] holds. */
    inline fun <reified F : androidx.fragment.app.Fragment> fragmentOf(activity: androidx.fragment.app.FragmentActivity): F =
        activity.supportFragmentManager.fragments.filterIsInstance<F>().single()

    /** The list [id] in [fragment]'s view. */
    fun listIn(fragment: androidx.fragment.app.Fragment, id: Int = R.id.rc_list): RecyclerView = fragment.requireView().findViewById(id)

    /** The text of the text view [id] under [root] (or on [screen]). */
    fun textOf(root: View, id: Int) = root.findViewById<android.widget.TextView>(id).text.toString()

    fun textOf(screen: Activity, id: Int) = textOf(screen.window.decorView, id)

    /** The text view under [root] showing [text], or null. */
    fun findText(root: View, text: String): View? {
        if (root is android.widget.TextView && root.text.toString() == text) return root
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the main page's bottom tab titled [title] (a string resource). */
    fun clickBottomTab(main: MainPageActivity, title: Int) {
        val bar = main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_menu)
        val index = (0 until bar.menu.size()).first { bar.menu.getItem(it).title == main.getString(title) }
        assertTrue(((bar.getChildAt(0) as android.view.ViewGroup).getChildAt(index)).performClick())
        idle()
    }

    /** Taps the tab at [index] of a TabLayout. */
    fun clickTab(tabs: com.google.android.material.tabs.TabLayout, index: Int) {
        assertTrue(tabs.getTabAt(index)!!.view.performClick())
        idle()
    }

    /**
     * Taps the row at [position] of [list] (or the view [id] inside it). A row the list does not
     * lay out (a tall row off screen) is bound as the list would bind it, then tapped.
     */
    fun clickInItem(list: RecyclerView, position: Int, id: Int = View.NO_ID) {
        list.scrollToPosition(position)
        layOut(list, height = 20000)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        assertTrue("row $position of ${adapter.itemCount}", position < adapter.itemCount)
        val holder = list.findViewHolderForAdapterPosition(position)
            ?: adapter.createViewHolder(list, adapter.getItemViewType(position)).also {
                println("row $position of ${list.childCount} laid out rows bound apart")
                adapter.bindViewHolder(it, position)
            }
        val view = if (id == View.NO_ID) holder.itemView else holder.itemView.findViewById<View>(id)
        assertTrue(view.performClick())
        idle()
    }

    /** A small picture in the app's cache folder, as a photo on the device would be. */
    fun pictureFile(name: String): String {
        val file = java.io.File(app.cacheDir, name)
        val bitmap = android.graphics.Bitmap.createBitmap(8, 6, android.graphics.Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(android.graphics.Color.rgb(180, 120, 60))
        file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }

    /** Waits for [from] to open the image picker and answers it with [paths] picked. */
    fun pickFiles(from: Activity, vararg paths: String) {
        var request: Intent? = null
        waitFor("${from.javaClass.simpleName} to open the picker") {
            request = shadowOf(from).nextStartedActivity
            request != null
        }
        assertEquals(com.lcw.library.imagepicker.activity.ImagePickerActivity::class.java.name, request!!.component?.className)
        shadowOf(from).receiveResult(request, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("selectItems", arrayListOf(*paths)))
        idle()
    }

    /** Waits for [from] to finish and hands its result to [to], which started it for a result. */
    fun returnResult(from: Activity, to: Activity) {
        waitFor("${from.javaClass.simpleName} to finish") { from.isFinishing }
        shadowOf(to).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        controllers.remove(from)?.pause()?.stop()?.destroy()
        idle()
    }

    /** Signs the stored user out as a new install would have none, then starts and logs in as [mobile]. */
    fun switchUser(mobile: String): MainPageActivity {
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
        assertTrue((latestDialog() as androidx.appcompat.app.AlertDialog).getButton(which).performClick())
        idle()
    }

    // ---- steps: forum ----

    // ---- steps: live ----

    // ---- steps: family ----
}
