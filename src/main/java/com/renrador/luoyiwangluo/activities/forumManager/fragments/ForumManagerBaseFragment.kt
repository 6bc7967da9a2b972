/*
 * Base for the forum manager fragments: it fetches a ForumManagerViewModel through getViewModel in
 * onViewCreated. Reading activityViewModel before that throws, because the property is lateinit.
 */
package com.renrador.luoyiwangluo.activities.forumManager.fragments

import android.os.Bundle
import android.view.View
import com.renrador.luoyiwangluo.activities.forumManager.ForumManagerViewModel
import com.renrador.mvvm.BaseFragment

open class ForumManagerBaseFragment : BaseFragment() {
    lateinit var activityViewModel: ForumManagerViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activityViewModel = getViewModel(ForumManagerViewModel::class.java)
    }
}
