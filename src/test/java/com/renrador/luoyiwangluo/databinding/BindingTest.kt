/*
 * Inflates one data-bound fragment layout through DataBindingUtil and checks that its empty-state
 * text follows the view model's LiveData. The binding needs a lifecycle owner in RESUMED state
 * before LiveData changes reach its views. Each change needs the main looper idled, because
 * postValue delivers there, and then executePendingBindings to write the values into the views.
 */
package com.renrador.luoyiwangluo.databinding

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.alreadyUp.AlreadUpViewModel
import com.renrador.luoyiwangluo.tools.DataBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingTest {

    /**
     * A minimal owner whose registry the test can move straight to RESUMED, with no activity or
     * fragment behind it.
     */
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun emptyStateTextFollowsTheViewModel() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light)
        // Goes through the root mapper, the app's mapper and FragmentAlreadyUpBindingImpl.
        val binding = DataBindingUtil.inflate<FragmentAlreadyUpBinding>(
            LayoutInflater.from(context), R.layout.fragment_already_up, null, false
        )
        assertTrue(binding is FragmentAlreadyUpBindingImpl)
        val owner = Owner().apply { registry.currentState = Lifecycle.State.RESUMED }
        binding.lifecycleOwner = owner
        val viewModel = AlreadUpViewModel()
        binding.viewModel = viewModel
        // Idling lets the newly observed LiveData deliver its current values before the bindings
        // are run.
        shadowOf(Looper.getMainLooper()).idle()
        binding.executePendingBindings()
        // Before any post, the text and visibility are whatever the new view model starts with.
        assertEquals("加载中...", binding.textView3.text.toString())
        assertEquals(View.VISIBLE, binding.textView3.visibility)

        viewModel.noneValue.postValue("没有作业！")
        // The app's Visible.Gone value must end up as View.GONE on the bound view.
        viewModel.showNone.postValue(DataBinding.Visible.Gone)
        shadowOf(Looper.getMainLooper()).idle()
        binding.executePendingBindings()
        assertEquals("没有作业！", binding.textView3.text.toString())
        assertEquals(View.GONE, binding.textView3.visibility)
    }
}
