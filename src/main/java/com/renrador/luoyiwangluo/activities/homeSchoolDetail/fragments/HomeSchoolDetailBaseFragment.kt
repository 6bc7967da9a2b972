/*
 * Base fragment that fetches HomeSchoolDetailViewModel in onCreate, so subclasses can read shared
 * values such as sonId from activityViewModel.
 */
package com.renrador.luoyiwangluo.activities.homeSchoolDetail.fragments

import android.os.Bundle

import com.renrador.luoyiwangluo.activities.homeSchoolDetail.HomeSchoolDetailViewModel
import com.renrador.mvvm.BaseFragment

open class HomeSchoolDetailBaseFragment : BaseFragment() {

    /**
     * This is lateinit, so reading it before onCreate has run throws.
     */
    lateinit var activityViewModel: HomeSchoolDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityViewModel = getViewModel(HomeSchoolDetailViewModel::class.java)
    }

}
