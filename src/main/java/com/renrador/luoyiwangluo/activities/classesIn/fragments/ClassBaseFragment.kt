/*
 * Gives each class-page fragment a shared ClassInViewModel, fetched right after the base
 * fragment's view setup; subclasses may use it only once that setup has run.
 */
package com.renrador.luoyiwangluo.activities.classesIn.fragments

import android.os.Bundle
import android.view.View

import com.renrador.luoyiwangluo.activities.classesIn.ClassInViewModel
import com.renrador.mvvm.BaseFragment

open class ClassBaseFragment : BaseFragment() {
    /**
     * Assigned in onViewCreated, so any use before that throws an uninitialized-property
     * exception.
     */
    lateinit var activityViewModel: ClassInViewModel
    //在ClassIn的Fragments下的fragment都是由ClassInViewModel管理，相当于单activity下的多fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activityViewModel = getViewModel(ClassInViewModel::class.java)
    }
}
