/*
 * Uses the conversation list as this fragment's whole view. Tapping a conversation asks the
 * activity's view model to switch to the chat message screen and passes the tapped item along.
 */
package com.renrador.luoyiwangluo.activities.mainPage.fragments.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.activities.chatPage.fragments.unRead.ConversationAdapter
import com.renrador.luoyiwangluo.activities.mainPage.fragments.BaseMainFragment

/**
 * 首页消息标签：会话列表，点击进入聊天
 */
class MessageFragment : BaseMainFragment() {

    private lateinit var list: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        list = ConversationAdapter.listView(inflater.context) {
            activityViewModel.changeActivity(ACTIVITIES.ChatMessage.activity, it)
        }
        return list
    }

    /**
     * The list reloads on every resume, not only on creation, so changes made while the chat
     * screen was in front show up here. It relies on onCreateView having set list.
     */
    override fun onResume() {
        super.onResume()
        (list.adapter as ConversationAdapter).refresh()
    }
}
