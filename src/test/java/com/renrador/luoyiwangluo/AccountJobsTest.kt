/*
 * Runs the account jobs through the app's real screens under Robolectric. Every test opens the
 * main page as STUDENT and checks the UI, the server's stored user and the local store. The
 * helpers walk the UI paths (personal tab, settings, profile, log out) and wait on conditions,
 * because the server's replies arrive later. Gallery and installerPresent give the device a
 * picture and a package installer for the avatar and update flows.
 */
package com.renrador.luoyiwangluo

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.lcw.library.imagepicker.activity.ImagePickerActivity
import com.renrador.luoyiwangluo.activities.login.LoginActivity
import com.renrador.luoyiwangluo.activities.mainPage.MainPageActivity
import com.renrador.luoyiwangluo.activities.mainPage.fragments.personal.PersonalFragment
import com.renrador.luoyiwangluo.activities.setting.SettingActivity
import com.renrador.luoyiwangluo.activities.userSetting.UserSettingActivity
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.database.DownloadFile
import com.renrador.luoyiwangluo.dataBeans.database.DownloadFile_
import com.renrador.luoyiwangluo.dataBeans.database.User
import com.renrador.luoyiwangluo.tools.adapter.SettingAdapter
import com.tencent.imsdk.ImStore
import com.tencent.imsdk.TIMManager
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.AccountTrades
import stubserver.TradeServer
import java.io.File
import java.net.URL
import java.security.MessageDigest

/**
 * J05-J09 from the main page against the stand-in server: the app update, the profile, the mobile
 * number, the password, and the settings screen (cache, about, log out, IM force-offline).
 */
class AccountJobsTest : JobsTest() {
    /**
     * NEW_MOBILE has no account at the start; j07RefusesAUsedNumberAndAWrongCode asserts it still
     * has none after a refused change.
     */
    companion object {
        const val APK = "application/vnd.android.package-archive"
        const val NEW_MOBILE = "13900000000"
    }

    /** The device's gallery as MediaStore lists it to the image picker. */
    class Gallery : ContentProvider() {
        /**
         * Static so a test can fill it before the provider instance exists; j06 clears it first
         * because it outlives a single test.
         */
        companion object {
            val pictures = ArrayList<String>()
        }

        override fun onCreate() = true
        /**
         * Ignores projection, selection and sort, and returns one DATA column with a row per
         * listed path.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?,
                           sortOrder: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply { pictures.forEach { addRow(arrayOf(it)) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    /**
     * Preorder walk: the view, then each child's subtree in child order; it is lazy, so a first()
     * call stops at the first match.
     */
    private fun descendants(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(descendants(v.getChildAt(i)))
    }

    /**
     * Picks the dialog's field by its hint text; first throws NoSuchElementException if no
     * EditText has that hint.
     */
    private fun AlertDialog.edit(hint: String) =
        descendants(window!!.decorView).filterIsInstance<EditText>().first { it.hint == hint }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Lowercase hex MD5 of the UTF-8 bytes, the form j08 compares with the password the server
     * stores.
     */
    private fun md5(text: String) = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun personalTab(main: MainPageActivity): PersonalFragment {
        driver.openTab(main, R.string.bottom_personal)
        var tab: PersonalFragment? = null
        driver.waitFor("the personal tab") {
            // Only a resumed PersonalFragment counts, so the one returned is on screen and
            // requireView has a view to give.
            tab = main.supportFragmentManager.fragments.filterIsInstance<PersonalFragment>().firstOrNull { it.isResumed }
            tab != null
        }
        return tab!!
    }

    /** Personal tab → 设置. */
    private fun settings(main: MainPageActivity): SettingActivity {
        val list = personalTab(main).requireView().findViewById<RecyclerView>(R.id.rc_list)
        val index = (list.adapter as SettingAdapter).items.indexOfFirst { it.name == "设置" }
        // The list scrolled to that row in the window's own layout (its rows are as tall as the screen).
        list.scrollToPosition(index)
        var row: RecyclerView.ViewHolder? = null
        // The holder exists only once the scroll has been laid out, so it is polled for instead of
        // read at once.
        driver.waitFor("the 设置 row") { row = list.findViewHolderForAdapterPosition(index); row != null }
        driver.tap(row!!.itemView)
        return driver.follow(main, SettingActivity::class.java)
    }

    /** Personal tab → the user's name. */
    private fun profile(main: MainPageActivity): UserSettingActivity {
        driver.tap(personalTab(main).requireView().findViewById<View>(R.id.name))
        return driver.follow(main, UserSettingActivity::class.java)
    }

    /** Settings → 退出登录 → 退出: the login screen. */
    private fun logOut(main: MainPageActivity): LoginActivity {
        val setting = settings(main)
        driver.click(setting, R.id.btn_logout)
        driver.clickButton(driver.waitForDialog("退出登录"), "退出")
        return driver.follow(setting, LoginActivity::class.java)
    }

    /** The device's package installer, allowed for this app. */
    private fun installerPresent() {
        val packages = shadowOf(driver.app.packageManager)
        val installer = ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart")
        packages.addActivityIfNotPresent(installer)
        // With this filter, an ACTION_VIEW intent with the APK MIME type resolves to the installer
        // activity, so the app's install intent has a target.
        packages.addIntentFilterForActivity(installer, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataType(APK)
        })
        // Makes canRequestPackageInstalls report true for the app.
        packages.setCanRequestPackageInstalls(true)
    }

    @Test
    fun j05MainPageOffersANewVersionAndInstallsIt() {
        // The bytes vary with position and repeat every 256, so a chunk written at an offset that
        // is not a multiple of 256 fails the comparison below.
        val apk = ByteArray(300_000) { (it * 7 % 256).toByte() }
        AccountTrades.publishVersion("1.1.0", apk)
        installerPresent()
        val main = driver.mainPageAs(STUDENT)
        val url = driver.prefs("APK").getString("APK_URL", "")!!
        // The offered APK's URL, kept in the APK prefs, must be the server base URL joined with
        // the object path for version 1.1.0.
        assertEquals(driver.meta.getString("server_base_url") + "oss/lywl/apk/luoyiwangluo-1.1.0.apk", url)

        val offer = driver.waitForDialog("更新")
        assertEquals("最新版本号为：1.1.0，是否下载并更新？", offer.findViewById<TextView>(android.R.id.message)!!.text.toString())
        driver.clickButton(offer, "下载并安装")

        // DownloadService fetches the APK by HTTP Range; the file goes to the installer through the FileProvider.
        var install: Intent? = null
        driver.waitFor("the installer", 30_000) {
            // generateSequence drains started activities in order until one is ACTION_VIEW or none
            // is left, so earlier ones are consumed; the wait repeats with a longer time limit.
            install = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
            install != null
        }
        // findUnique expects exactly one download record for that URL; the file is named by the
        // record's id with the .jk suffix, in its recordDir.
        val download = DownloadFile.box.query().equal(DownloadFile_.url, url).build().findUnique()!!
        val file = File("${download.recordDir}/${download.id}.jk")
        assertArrayEquals(apk, file.readBytes())
        assertEquals(APK, install!!.type)
        // The installer gets a content URI under the app's FileProvider authority, with a read
        // grant, rather than a file path.
        assertEquals(FileProvider.getUriForFile(driver.app, "com.renrador.luoyiwangluo.provider", file), install!!.data)
        assertTrue(install!!.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val shown = shadowOf(driver.app.getSystemService(NotificationManager::class.java)).getNotification(1)
        assertEquals("下载完成", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun j05AboutChecksForANewVersionBothWays() {
        val setting = settings(driver.mainPageAs(STUDENT))
        driver.click(setting, R.id.setting_about_us)
        // With nothing published yet, the check must answer with the 无更新版本 toast; after
        // publishVersion the same button must bring up the 更新 offer.
        driver.tap(driver.waitForDialog(setting.getString(R.string.app_name)).findViewById<View>(R.id.btn_check)!!)
        driver.waitForToast("无更新版本")

        AccountTrades.publishVersion("1.1.0", ByteArray(1000))
        driver.click(setting, R.id.setting_about_us)
        driver.tap(driver.waitForDialog(setting.getString(R.string.app_name)).findViewById<View>(R.id.btn_check)!!)
        val offer = driver.waitForDialog("更新")
        assertTrue(offer.findViewById<TextView>(android.R.id.message)!!.text.contains("最新版本号为：1.1.0"))
        assertEquals("下载并安装", offer.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
    }

    @Test
    fun j06EditsNameSexAndAvatar() {
        // A 300×200 red PNG under filesDir; Gallery lists only its path, so the picker must show
        // exactly one picture.
        val picture = File(driver.app.filesDir, "DCIM/picture.png").apply { parentFile!!.mkdirs() }
        picture.outputStream().use {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        Gallery.pictures.clear()
        Gallery.pictures.add(picture.path)
        // Registered under MediaStore's authority before the main page opens, so MediaStore
        // queries made by the picker reach Gallery.
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        val main = driver.mainPageAs(STUDENT)
        val profile = profile(main)
        assertEquals("张三", text(profile, R.id.name))

        driver.click(profile, R.id.group_name)
        val dialog = driver.waitForDialog("修改姓名")
        dialog.edit("请输入姓名").setText("张小三")
        driver.clickButton(dialog, "确定")
        // Polls the profile label, which changes only after the 1106 request returns.
        driver.waitFor("1106 and the new name") { text(profile, R.id.name) == "张小三" }

        driver.click(profile, R.id.group_sex)
        driver.waitForDialog("选择性别")
        driver.tapTextInDialog("女")
        // The label must read 女; the server and store checks below expect this choice saved as sex
        // 2.
        driver.waitFor("1106 and the new sex") { text(profile, R.id.sex) == "女" }

        // Avatar: the picker, the square crop, the upload to the store, then 1106 with its URL.
        driver.click(profile, R.id.group_icon)
        val picker = driver.follow(profile, ImagePickerActivity::class.java)
        // The picker's views are found by position: child 0 of its root is the confirm Button and
        // child 1 the ListView, so a different picker layout breaks these casts.
        val content = picker.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val list = content.getChildAt(1) as ListView
        assertEquals(1, list.count)
        driver.tap(list.getChildAt(0))
        driver.tap((content.getChildAt(0) as Button))
        driver.returnResult(picker, profile)
        val crop = driver.follow(profile, UCropActivity::class.java)
        // RESULT_OK here means the crop activity has already finished with a cropped image.
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        driver.returnResult(crop, profile)
        // Stops on either the new photoUrl or any toast, so a failed upload ends the wait early
        // and the assertNull below then reports the toast's text.
        driver.waitFor("the upload and 1106", 20_000) {
            !AppHolder.currentUser!!.photoUrl.isNullOrEmpty() || ShadowToast.getTextOfLatestToast() != null
        }
        assertNull(ShadowToast.getTextOfLatestToast())
        val url = AppHolder.currentUser!!.photoUrl!!
        assertTrue(url, url.startsWith(driver.meta.getString("server_base_url") + "oss/lywl/10000226/"))
        val cropped = File(LywlApplication.getInstance().downloadDirPath, "crop/ly_picture.png")
        // Fetching the URL must return exactly the bytes of the cropped file in the download
        // directory, so the store holds the crop and not the original picture.
        assertArrayEquals(cropped.readBytes(), URL(url).readBytes())

        // The server, the stored user and the personal tab have the new values.
        val server = TradeServer.state().userByMobile(STUDENT)
        // Lists compare all three fields in one assertion; the stored User and the personal tab
        // must then agree with the server.
        assertEquals(listOf("张小三", 2, url), listOf(server.get("name").asString, server.get("sex").asInt, server.get("photoUrl").asString))
        // USER_ID in the USER prefs names the stored User row.
        val stored = User.box.get(driver.prefs("USER").getLong("USER_ID", -1))
        assertEquals(listOf("张小三", 2, url), listOf(stored.name, stored.sex, stored.photoUrl))
        driver.back(profile, main)
        val name = personalTab(main).requireView().findViewById<TextView>(R.id.name)
        driver.waitFor("the personal tab's name") { name.text.toString() == "张小三" }
    }

    @Test
    fun j06RefusesAnEmptyName() {
        val profile = profile(driver.mainPageAs(STUDENT))
        driver.click(profile, R.id.group_name)
        val dialog = driver.waitForDialog("修改姓名")
        // A name of spaces only counts as empty: the toast appears and neither the label nor the
        // server's name changes.
        dialog.edit("请输入姓名").setText("  ")
        driver.clickButton(dialog, "确定")
        driver.waitForToast("请输入姓名")
        assertEquals("张三", text(profile, R.id.name))
        assertEquals("张三", TradeServer.state().userByMobile(STUDENT).get("name").asString)
    }

    /** Profile → 手机号: types [mobile] and taps 获取验证码 (1102 type 3). */
    private fun askCodeFor(profile: UserSettingActivity, mobile: String): AlertDialog {
        driver.click(profile, R.id.group_mobile)
        val dialog = driver.waitForDialog("修改手机号")
        dialog.edit("请输入新的手机号").setText(mobile)
        // The code button is found by its label among all the dialog's views.
        driver.tap(descendants(dialog.window!!.decorView).filterIsInstance<Button>().first { it.text.toString() == "获取验证码" })
        driver.idle()
        return dialog
    }

    @Test
    fun j07ChangesTheMobileNumber() {
        val main = driver.mainPageAs(STUDENT)
        val profile = profile(main)
        assertEquals("138****0000", text(profile, R.id.mobile))
        val dialog = askCodeFor(profile, NEW_MOBILE)
        driver.waitFor("1102 to send the code") { TradeServer.lastSmsCode(NEW_MOBILE) != null }
        dialog.edit("请输入验证码").setText(TradeServer.lastSmsCode(NEW_MOBILE))
        driver.clickButton(dialog, "确定")
        // The masked form keeps the first three and last four digits: 13900000000 shows as
        // 139****0000.
        driver.waitFor("2601 and the new number") { text(profile, R.id.mobile) == "139****0000" }
        assertEquals(NEW_MOBILE, AppHolder.currentUser!!.mobile)
        // The user keeps id 101 under the new number, so the account was moved rather than a new
        // one created.
        assertEquals(101L, TradeServer.state().userByMobile(NEW_MOBILE).get("id").asLong)

        // Logged out: the old number is unknown now, the new one logs in.
        driver.back(profile, main)
        val login = logOut(main)
        driver.loginByPassword(login, STUDENT, PASSWORD)
        // After logging out the old number is refused as unregistered, while the new number with
        // the same password reaches the main page.
        driver.waitForToast("该手机号未注册")
        driver.loginByPassword(login, NEW_MOBILE, PASSWORD)
        driver.follow(login, MainPageActivity::class.java)
        assertEquals(NEW_MOBILE, AppHolder.currentUser!!.mobile)
    }

    @Test
    fun j07RefusesAUsedNumberAndAWrongCode() {
        val profile = profile(driver.mainPageAs(STUDENT))
        // TEACHER's number is already taken: the dialog is cancelled, a toast refuses it and no
        // code is recorded for that number.
        driver.clickButton(askCodeFor(profile, TEACHER), "取消")
        driver.waitForToast("该手机号已被使用")
        assertNull(TradeServer.lastSmsCode(TEACHER))

        val dialog = askCodeFor(profile, NEW_MOBILE)
        driver.waitFor("1102 to send the code") { TradeServer.lastSmsCode(NEW_MOBILE) != null }
        // Enters a code that surely differs from the one sent: 111111 if 000000 was sent,
        // otherwise 000000.
        dialog.edit("请输入验证码").setText(if (TradeServer.lastSmsCode(NEW_MOBILE) == "000000") "111111" else "000000")
        driver.clickButton(dialog, "确定")
        driver.waitForToast("验证码错误或已过期")
        assertEquals("138****0000", text(profile, R.id.mobile))
        assertNull(TradeServer.state().userByMobile(NEW_MOBILE))
    }

    /** Settings → 修改密码: the dialog, after 获取验证码 (1102 type 2) when [askCode]. */
    private fun passwordDialog(setting: SettingActivity, askCode: Boolean = true): AlertDialog {
        driver.click(setting, R.id.setting_password)
        val dialog = driver.waitForDialog("更改密码")
        assertEquals("138****0000", dialog.findViewById<TextView>(R.id.txv_account)!!.text.toString())
        // With askCode false the dialog reopens without a new SMS, and the caller reuses the
        // earlier code.
        if (askCode) {
            driver.tap(dialog.findViewById<View>(R.id.btn_get)!!)
            driver.waitForToast("获取验证码成功，请耐心等待")
        }
        return dialog
    }

    private fun fill(dialog: AlertDialog, password: String, again: String, code: String) {
        dialog.findViewById<EditText>(R.id.input_new_pass)!!.setText(password)
        dialog.findViewById<EditText>(R.id.input_ag_pass)!!.setText(again)
        dialog.findViewById<EditText>(R.id.input_veri)!!.setText(code)
        driver.clickButton(dialog, "确定")
    }

    @Test
    fun j08ChangesThePassword() {
        val main = driver.mainPageAs(STUDENT)
        val setting = settings(main)
        val dialog = passwordDialog(setting)
        // The 获取验证码 button must be disabled right after a code has been asked for.
        assertFalse(dialog.findViewById<View>(R.id.btn_get)!!.isEnabled)
        fill(dialog, "654321", "654321", TradeServer.lastSmsCode(STUDENT)!!)
        driver.waitForToast("密码修改成功")

        driver.back(setting, main)
        val login = logOut(main)
        driver.loginByPassword(login, STUDENT, PASSWORD)
        // The old password now gets 密码错误, and only the new one opens the main page.
        driver.waitForToast("密码错误")
        driver.loginByPassword(login, STUDENT, "654321")
        driver.follow(login, MainPageActivity::class.java)
    }

    @Test
    fun j08RefusesAWrongCodeAndAMismatch() {
        val setting = settings(driver.mainPageAs(STUDENT))
        val dialog = passwordDialog(setting)
        val code = TradeServer.lastSmsCode(STUDENT)!!
        fill(dialog, "654321", "654321", if (code == "000000") "111111" else "000000")
        driver.waitForToast("验证码错误或已过期")
        // Here only the repeated password differs and the code is right; the server's password
        // below must still be the MD5 of PASSWORD after both refusals.
        fill(passwordDialog(setting, askCode = false), "654321", "654320", code)
        driver.waitForToast("请认真填写内容")
        assertEquals(md5(PASSWORD), TradeServer.state().userByMobile(STUDENT).get("password").asString)
    }

    @Test
    fun j09ClearsTheCacheShowsTheVersionAndLogsOut() {
        val cached = File(driver.app.cacheDir, "pictures/cached.bin").apply {
            parentFile!!.mkdirs()
            // A 3 MiB file in cacheDir: the size label must read 3.x with an M unit, then exactly
            // 0 after clearing, with the file gone.
            writeBytes(ByteArray(3 * 1024 * 1024))
        }
        val main = driver.mainPageAs(STUDENT)
        val setting = settings(main)
        driver.waitFor("the cache size") { text(setting, R.id.size).startsWith("3.") }
        assertTrue(text(setting, R.id.size).endsWith("M"))
        driver.click(setting, R.id.setting_clean_up)
        driver.clickButton(driver.waitForDialog("清除缓存"), "确定")
        driver.waitFor("the cleared size") { text(setting, R.id.size) == "0" }
        assertFalse(cached.exists())

        driver.click(setting, R.id.setting_about_us)
        val about = driver.waitForDialog(setting.getString(R.string.app_name))
        assertEquals("1.0.0", about.findViewById<TextView>(R.id.app_version)!!.text.toString())
        driver.clickButton(about, "确定")

        driver.click(setting, R.id.btn_logout)
        driver.clickButton(driver.waitForDialog("退出登录"), "退出")
        val login = driver.follow(setting, LoginActivity::class.java)
        // FLAG_ACTIVITY_CLEAR_TASK on the login intent drops the main page and settings from the
        // back stack.
        assertTrue(login.intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertNull(AppHolder.currentUser)
        // Logging out clears AppHolder's current user and removes the USER_ID key itself, not just
        // its value.
        assertFalse(driver.prefs("USER").contains("USER_ID"))
        // A new start goes to the login screen.
        driver.startToLogin()
    }

    @Test
    fun j09ImForceOfflineLogsOut() {
        val main = driver.mainPageAs(STUDENT)
        assertEquals(STUDENT, TIMManager.getInstance().loginUser)
        // The IM login elsewhere for STUDENT must end the session on its own: the main page
        // finishes and the login screen opens with the task cleared.
        ImStore.loginElsewhere(STUDENT)
        val login = driver.follow(main, LoginActivity::class.java)
        assertTrue(main.isFinishing)
        assertTrue(login.intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertNull(AppHolder.currentUser)
        assertFalse(driver.prefs("USER").contains("USER_ID"))
    }
}
