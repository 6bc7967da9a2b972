/*
 * Supplies source-package fragments with a shared SourcePackageViewModel, obtained once the view
 * is created.
 */
package com.renrador.luoyiwangluo.activities.sourcePackage.fragment

import android.os.Bundle
import android.view.View

import com.renrador.luoyiwangluo.activities.sourcePackage.SourcePackageViewModel
import com.renrador.mvvm.BaseFragment

open class BaseSourceFragment : BaseFragment() {

    lateinit var activityViewModel: SourcePackageViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Until this runs, reading the lateinit field throws, so subclasses can use it only after
        // onViewCreated.
        activityViewModel = getViewModel(SourcePackageViewModel::class.java)
    }
}
