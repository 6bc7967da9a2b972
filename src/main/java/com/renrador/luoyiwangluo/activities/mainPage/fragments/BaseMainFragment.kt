/*
 * Gives every main-page fragment an activityViewModel, fetched through getViewModel once the view
 * exists; reading it before onViewCreated throws, since it is lateinit.
 */
package com.renrador.luoyiwangluo.activities.mainPage.fragments

import android.os.Bundle
import android.view.View

import com.renrador.luoyiwangluo.activities.mainPage.MainPageViewModel
import com.renrador.mvvm.BaseFragment

abstract class BaseMainFragment : BaseFragment() {
    lateinit var activityViewModel: MainPageViewModel
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activityViewModel = getViewModel(MainPageViewModel::class.java)
    }
}
