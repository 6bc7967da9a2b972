/*
 * Base for download-screen fragments: once the view exists, it fetches the shared
 * DownloadViewModel for subclasses.
 */
package com.renrador.luoyiwangluo.activities.download.fragments

import android.os.Bundle
import android.view.View

import com.renrador.luoyiwangluo.activities.download.DownloadViewModel
import com.renrador.mvvm.BaseFragment

open class DownloadBaseFragment : BaseFragment() {
    /**
     * Set only in onViewCreated; reading it earlier throws.
     */
    lateinit var activityViewModel: DownloadViewModel
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activityViewModel = getViewModel<DownloadViewModel>(DownloadViewModel::class.java)
    }

}
