package com.renrador.luoyiwangluo

import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.network.uploader.UploaderManager
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.TradeServer

/**
 * Base of the per-area job tests: a fresh stand-in server from the seed for every test, the app's
 * statics as in a new process, bound services really bound, and an [AppDriver].
 */
@RunWith(RobolectricTestRunner::class)
abstract class JobsTest {
    companion object {
        const val STUDENT = "13800000000"
        const val TEACHER = "13800000001"
        const val UNBOUND = "13800000002"
        const val PASSWORD = "123456"

        @BeforeClass
        @JvmStatic
        fun bindRealServices() {
            System.setProperty("robolectric.bindRealServices", "true")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            TradeServer.stop()
            System.clearProperty("robolectric.bindRealServices")
        }
    }

    protected val driver = AppDriver()

    @Before
    fun freshServerAndProcess() {
        driver.pointAtStubPort()
        TradeServer.start(driver.serverPort)
        AppHolder.currentUser = null
        ShadowToast.reset()
    }

    @After
    fun stop() {
        TradeServer.stop()
    }
}

/** Points the manifest's server settings at the port that the system property stub.port names. */
fun AppDriver.pointAtStubPort() {
    val port = System.getProperty("stub.port") ?: return
    // The package manager's own record, from which every getApplicationInfo is copied.
    val stored = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData
    for (bundle in listOfNotNull(stored, app.applicationInfo.metaData, meta).distinct()) {
        for (key in listOf("server_base_url", "oss_endpoint", "oss_sts_url")) {
            bundle.putString(key, bundle.getString(key)!!.replace(Regex(":\\d+/"), ":$port/"))
        }
    }
    // The object-store client was built from the old setting when the application started.
    UploaderManager.getInstance().OSSBuilder(app, "${app.filesDir.absolutePath}/oss_record")
}
