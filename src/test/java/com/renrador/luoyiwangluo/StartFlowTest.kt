package com.renrador.luoyiwangluo

import android.Manifest
import android.app.NotificationManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renrador.luoyiwangluo.activities.StartActivity
import com.renrador.luoyiwangluo.activities.ad.AdActivity
import com.renrador.luoyiwangluo.activities.bindSchool.BindSchoolActivity
import com.renrador.luoyiwangluo.activities.login.LoginActivity
import com.renrador.luoyiwangluo.activities.login.LoginViewModel
import com.renrador.luoyiwangluo.activities.mainPage.MainPageActivity
import com.renrador.luoyiwangluo.activities.mainPage.fragments.main.MainFragment
import com.renrador.luoyiwangluo.activities.splash.SplashActivity
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.tools.CrashHandler
import com.renrador.luoyiwangluo.tools.adapter.IconAdapter
import com.renrador.luoyiwangluo.tools.adapter.NameSampleAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.TradeServer
import java.io.File

/**
 * J01-J04 and J10: the app started from its launcher activity against the stand-in server, with
 * the seed users (13800000000 bound to a school, 13800000002 bound to none; password 123456).
 */
class StartFlowTest : JobsTest() {
    @Test
    fun j01StartsToLoginWithoutUserAndToMainPageWithOne() {
        // LywlApplication.onCreate ran whole before the first screen.
        val app = LywlApplication.getInstance()
        // The driver's application must be the very object the app reaches through getInstance, or
        // the later checks on shared state would look at another instance.
        assertSame(driver.app, app)
        assertTrue(File(app.downloadDirPath).isDirectory)
        assertNotNull(LywlApplication.getBoxStore())
        val notifications = app.getSystemService(NotificationManager::class.java)
        assertNotNull(notifications.getNotificationChannel(AppHolder.ChannelType.RECORDING.id))
        assertNotNull(notifications.getNotificationChannel(AppHolder.ChannelType.UPLOAD.id))
        assertNotNull(app.windowView)
        // The identity check shows that startup left the CrashHandler singleton as the default
        // handler for uncaught exceptions.
        assertSame(CrashHandler.instance, Thread.getDefaultUncaughtExceptionHandler())
        // The download service is bound asynchronously, so the test waits for it instead of
        // asserting at once.
        driver.waitFor("the download service to be bound") { app.getDownloadService() != null }

        val start = driver.launch(StartActivity::class.java)
        val splash = driver.follow(start, SplashActivity::class.java)
        // The driver grants whatever the splash screen requested and returns that list;
        // containsAll lets the app ask for more than these six without failing.
        val asked = driver.grantAskedPermissions(splash)
        assertTrue("asked: $asked", asked.containsAll(listOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_FINE_LOCATION)))
        val ad = driver.follow(splash, AdActivity::class.java)
        // 1205 answered: the ad picture's address is kept for the ad screen.
        val adUrl = driver.prefs("AD").getString("AD_ID", "")!!
        // The kept address must start with the manifest's server base plus the seed ad path, so an
        // address from another host or a stale value fails.
        assertTrue(adUrl, adUrl.startsWith(driver.meta.getString("server_base_url") + "oss/lywl/seed/ad_"))
        // The device value kept under DEVICE_IMSI must be exactly 32 lowercase hex characters.
        assertTrue(driver.prefs("DEVICE").getString("DEVICE_IMSI", "")!!.matches(Regex("[0-9a-f]{32}")))
        val login = driver.follow(ad, LoginActivity::class.java)

        driver.loginByPassword(login, STUDENT, PASSWORD)
        driver.follow(login, MainPageActivity::class.java)

        // Started again with the user stored: 1304 logs in again and the ad screen opens the main page.
        AppHolder.currentUser = null
        // With currentUser cleared, the user must be rebuilt from stored data rather than memory,
        // so the mobile check below proves that the stored login worked.
        val again = driver.startToAd()
        driver.follow(again, MainPageActivity::class.java)
        assertEquals(STUDENT, AppHolder.currentUser?.mobile)
    }

    @Test
    fun j02LogsInByPassword() {
        val login = driver.startToLogin()
        driver.loginByPassword(login, STUDENT, PASSWORD)
        driver.follow(login, MainPageActivity::class.java)

        val user = AppHolder.currentUser!!
        assertEquals(STUDENT, user.mobile)
        assertEquals("10000226", user.schoolId)
        // The default of -1 makes a missing USER_ID key fail the comparison instead of passing by
        // chance.
        assertEquals(user.id, driver.prefs("USER").getLong("USER_ID", -1))
    }

    @Test
    fun j02LogsInBySmsCode() {
        val login = driver.startToLogin()
        driver.click(login, R.id.txv_change_type)
        // The switch of login type shows up in the view model's LiveData, so the test waits on
        // that value rather than on a view.
        driver.waitFor("code login") { login.viewModel.loginType.value == LoginViewModel.LoginType.LOGIN_VERI }
        driver.type(login, R.id.edit_tel, STUDENT)
        driver.click(login, R.id.txv_get_vari)
        driver.waitFor("1102 to send the code") { TradeServer.lastSmsCode(STUDENT) != null }
        // Typing and reading back the code wait until variSucc is true.
        driver.waitFor("the 60 s countdown") { login.viewModel.variSucc.value == true }

        // The code typed is the one the server recorded for this number, which is what a user
        // would receive.
        driver.type(login, R.id.edit_psw, TradeServer.lastSmsCode(STUDENT)!!)
        driver.click(login, R.id.btn_login)
        driver.follow(login, MainPageActivity::class.java)
        assertEquals(STUDENT, AppHolder.currentUser?.mobile)
    }

    @Test
    fun j02RefusesEmptyFieldsAndShowsTheServersMessage() {
        val login = driver.startToLogin()
        val button = login.findViewById<View>(R.id.btn_login)

        // Empty phone number: the button is off, and a tap on it does nothing.
        assertFalse(button.isEnabled)
        driver.tap(button)
        // The tap on a disabled button must produce no toast, showing that the click never reached
        // any check or request.
        assertNull(ShadowToast.getTextOfLatestToast())

        // Empty password: still off.
        driver.type(login, R.id.edit_tel, STUDENT)
        assertFalse(button.isEnabled)
        driver.tap(button)
        assertNull(ShadowToast.getTextOfLatestToast())
        // With both fields not yet filled in, no other screen may have been started from login.
        driver.assertStaysOn(login)

        // Wrong password: the server's message, and the screen stays.
        driver.type(login, R.id.edit_psw, "654321")
        driver.click(login, R.id.btn_login)
        // Waiting for this exact toast text shows that the message came from the server's reply to
        // the wrong password.
        driver.waitFor("the server's message") { ShadowToast.getTextOfLatestToast() == "密码错误" }
        driver.assertStaysOn(login)
        assertNull(AppHolder.currentUser)
        // After a failed login no user may be held, either in memory or in the USER preferences.
        assertFalse(driver.prefs("USER").contains("USER_ID"))
    }

    @Test
    fun j03BindsASchoolAfterFirstLogin() {
        val login = driver.startToLogin()
        driver.loginByPassword(login, UNBOUND, PASSWORD)
        val bind = driver.follow(login, BindSchoolActivity::class.java)

        // Type-ahead (1301) lists the matching school; pick it.
        driver.type(bind, R.id.input_search_key, "示范")
        val list = bind.findViewById<RecyclerView>(R.id.schools)
        // Type-ahead results arrive asynchronously; an adapter that is still null counts as zero
        // items.
        driver.waitFor("1301 to list schools") { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals("示范美术画室", (list.adapter as NameSampleAdapter).items[0].name)
        driver.tapRow(list, 0)
        // The tap only sets isChoosen in the view model, so the test waits for it before pressing
        // ensure.
        driver.waitFor("the pick") { bind.viewModel.isChoosen.value == true }

        // Bind (1302) and log in again (1304): the main page.
        driver.click(bind, R.id.ensure)
        driver.follow(bind, MainPageActivity::class.java)
        assertEquals("10000226", AppHolder.currentUser?.schoolId)
        // The client's user carries the string "10000226" while the server's record holds schoolId
        // as the number 226; both are checked so the bind is seen on each side.
        assertEquals(226L, TradeServer.state().userByMobile(UNBOUND).get("schoolId").asLong)
        assertEquals(AppHolder.currentUser!!.id, driver.prefs("USER").getLong("USER_ID", -1))
    }

    /** The showing user-agreement dialog (the one holding "accept"), or null. */
    private fun agreementDialog(): AlertDialog? = ShadowDialog.getShownDialogs()
        .filterIsInstance<AlertDialog>()
        .lastOrNull { it.isShowing && it.findViewById<View>(R.id.accept) != null }

    @Test
    fun j04AgreementDialogShowsUntilAccepted() {
        val login = driver.startToLogin()
        driver.loginByPassword(login, STUDENT, PASSWORD)
        val main = driver.follow(login, MainPageActivity::class.java)

        // Refused: the main page closes, nothing is stored and the dialog comes back next time.
        var dialog = agreementDialog()!!
        // Refusing must close the dialog and finish the main page without setting the SP_TEXT
        // flag, and that unset flag is what brings the dialog back.
        driver.tap(dialog.findViewById<TextView>(R.id.refuse)!!)
        driver.idle()
        assertFalse(dialog.isShowing)
        assertTrue(main.isFinishing)
        assertFalse(driver.prefs("SP_TEXT").getBoolean("SP_TEXT", false))

        // A fresh launch stands for the next start; the dialog is looked up again because the
        // refused one is gone.
        val second = driver.launch(MainPageActivity::class.java)
        dialog = agreementDialog()!!
        driver.tap(dialog.findViewById<TextView>(R.id.accept)!!)
        driver.idle()
        assertFalse(dialog.isShowing)
        assertFalse(second.isFinishing)
        assertTrue(driver.prefs("SP_TEXT").getBoolean("SP_TEXT", false))

        // Accepted: no agreement dialog any more.
        driver.launch(MainPageActivity::class.java)
        // With SP_TEXT now true, a third launch shows no dialog holding the accept view.
        assertNull(agreementDialog())
    }

    @Test
    fun j10MainPageShowsTabsAndHomeContent() {
        val login = driver.startToLogin()
        driver.loginByPassword(login, STUDENT, PASSWORD)
        val main = driver.follow(login, MainPageActivity::class.java)

        // bottomType 4: main, teach, message, data, personal.
        assertEquals(4, driver.meta.getInt("bottomType"))
        // Titles are read in menu order and compared against a list, so the order of the tabs is
        // checked as well as their names.
        val menu = main.findViewById<BottomNavigationView>(R.id.bottom_menu).menu
        val tabs = (0 until menu.size()).map { menu.getItem(it).title.toString() }
        assertEquals(listOf(R.string.bottom_main, R.string.bottom_teach, R.string.bottom_message,
            R.string.bottom_data, R.string.bottom_personal).map { main.getString(it) }, tabs)

        // 1305: the banners and icons of the seed home page.
        val home = main.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        // Both counts are awaited together because banners and icons are both filled from the 1305
        // reply; waiting on only one could leave the other still empty.
        driver.waitFor("1305 home content") {
            home.viewModel.bannerData.value?.size == 2 && home.viewModel.iconData.value?.size == 16
        }
        val base = driver.meta.getString("server_base_url")!!
        // Every banner photo must lie under the seed banner path of the configured server base.
        assertTrue(home.viewModel.bannerData.value!!.all { it.photoUrl!!.startsWith(base + "oss/lywl/seed/banner_") })
        val icons = home.requireView().findViewById<RecyclerView>(R.id.rc_icon).adapter as IconAdapter
        assertEquals(16, icons.datas.size)
        // Only seven of the sixteen icon labels are checked by name, so the rest may change
        // without failing.
        assertTrue(icons.datas.map { it.note }.containsAll(listOf("班级", "课件", "视频", "新闻", "学习圈", "直播", "官网")))
        // Prints the counts to the test log; it asserts nothing.
        println("home: ${tabs.size} tabs, ${home.viewModel.bannerData.value!!.size} banners, ${icons.datas.size} icons")
    }
}
