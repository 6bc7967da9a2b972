/*
 * Gives course-screen fragments a shared CourseViewModel, fetched through the base fragment's
 * getViewModel once the view has been created.
 */
package com.renrador.luoyiwangluo.activities.course.fragments

import android.os.Bundle
import android.view.View

import com.renrador.luoyiwangluo.activities.course.CourseViewModel
import com.renrador.mvvm.BaseFragment

open class CourseBaseFragment : BaseFragment() {

    /**
     * Stays uninitialized until onViewCreated runs, and reading it earlier throws.
     */
    lateinit var activityViewModel: CourseViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activityViewModel = getViewModel(CourseViewModel::class.java)
    }
}
