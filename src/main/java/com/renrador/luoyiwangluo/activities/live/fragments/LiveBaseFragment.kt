/*
 * Base class for the live pager's fragments that exposes a LiveViewModel to subclasses.
 */
package com.renrador.luoyiwangluo.activities.live.fragments

import android.os.Bundle
import android.view.View

import com.renrador.luoyiwangluo.activities.live.LiveViewModel
import com.renrador.mvvm.BaseFragment

open class LiveBaseFragment : BaseFragment() {

    lateinit var activityViewModel: LiveViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The field is assigned only here, so subclasses must not read it before onViewCreated
        // runs.
        activityViewModel = getViewModel(LiveViewModel::class.java)
    }
}
