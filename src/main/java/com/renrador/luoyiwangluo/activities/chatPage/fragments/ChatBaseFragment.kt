/*
 * Base class for the chat page fragments. Once the view exists, it fetches the shared
 * ChatViewModel so subclasses can call it, for example to switch activity.
 */
package com.renrador.luoyiwangluo.activities.chatPage.fragments

import android.os.Bundle
import android.view.View
import com.renrador.luoyiwangluo.activities.chatPage.ChatViewModel
import com.renrador.mvvm.BaseFragment

open class ChatBaseFragment: BaseFragment() {
    /**
     * Set only in onViewCreated, so reading it any earlier throws because the property is
     * lateinit.
     */
    lateinit var activityViewModel: ChatViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activityViewModel = getViewModel(ChatViewModel::class.java)
    }
}
