/*
 * Robolectric tests that drive a BaseViewModel's UI requests (toast, two-button dialog, loading
 * dialog, activity change) and check that a BaseActivity subclass carries them out. TestActivity
 * gets a TestViewModel through getViewModel, hands it to setViewModel, and uses a bare FrameLayout
 * instead of a layout resource. Each test calls the view model, idles the main looper, then checks
 * Robolectric's shadows.
 */
package com.renrador.mvvm

import android.app.Application
import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseActivityEventTest {

    class TestViewModel : BaseViewModel()

    class TestActivity : BaseActivity() {
        lateinit var viewModel: TestViewModel
        /**
         * layoutResID is ignored here, so the 0 that onCreate passes to setBindingView never has
         * to name a real layout.
         */
        override fun setDataBinding(layoutResID: Int) = setContentView(FrameLayout(this))
        override fun initViewModel() {
            viewModel = getViewModel(TestViewModel::class.java)
            setViewModel(viewModel)
        }
        override fun initView() {}
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setBindingView(0)
        }
    }

    /**
     * JUnit builds a new test instance for every test, so each test gets its own activity, already
     * taken by setup() through create, start and resume.
     */
    private val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()

    /**
     * Runs everything queued on the main looper, so work the view model posted has taken effect
     * before the assertions.
     */
    private fun deliver() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun toastShowsTheMessage() {
        activity.viewModel.showToast("保存成功")
        deliver()
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun twoButtonDialogReportsWhichButton() {
        // Starts at -1 so that a callback that never fires cannot pass the check for 0.
        var clicked = -1
        activity.viewModel.showDialog(DialogType.TWO, "提示", "确定删除？", OnAction { clicked = it })
        deliver()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The negative button must report index 0 and also close the dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        deliver()
        assertEquals(0, clicked)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun loadingIsShownOnceAndDismissed() {
        activity.viewModel.showLoading()
        deliver()
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        // A second showLoading while one is showing must reuse that dialog, so the latest dialog
        // is still the same instance.
        activity.viewModel.showLoading()
        deliver()
        assertTrue(loading === ShadowDialog.getLatestDialog())
        activity.viewModel.dismissLoading()
        deliver()
        assertFalse(loading.isShowing)
    }

    @Test
    fun toastAfterLoadingAlsoDismissesIt() {
        activity.viewModel.showLoading()
        deliver()
        val loading = ShadowDialog.getLatestDialog()
        activity.viewModel.showToast("提交失败")
        deliver()
        assertFalse(loading.isShowing)
        assertEquals("提交失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun changeActivityFinishesOnlyWithoutRequestCode() {
        // With a request code the activity is started for a result and stays open despite isFinish
        // = true. Without a request code it is started normally and the current activity finishes.
        activity.viewModel.changeActivity(TestActivity::class.java, requestCode = 7, isFinish = true)
        deliver()
        assertEquals(7, shadowOf(activity).nextStartedActivityForResult.requestCode)
        assertFalse(activity.isFinishing)
        activity.viewModel.changeActivity(TestActivity::class.java, isFinish = true)
        deliver()
        assertEquals(TestActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}
