/*
 * Uses the conversation list as its whole view, and opens the chat-message page with the tapped
 * conversation's Bundle.
 */
package com.renrador.luoyiwangluo.activities.chatPage.fragments.unRead

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.activities.chatPage.fragments.ChatBaseFragment

/**
 * 会话列表：列出当前账号的会话及未读数，点击进入聊天
 */
class UnreadFragment : ChatBaseFragment() {

    private lateinit var list: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // list is assigned here, so onResume depends on onCreateView having run.
        list = ConversationAdapter.listView(inflater.context) {
            activityViewModel.changeActivity(ACTIVITIES.ChatMessage.activity, it)
        }
        return list
    }

    override fun onResume() {
        // Reloads on every resume. This is also the first load, because the new list starts empty.
        super.onResume()
        (list.adapter as ConversationAdapter).refresh()
    }
}
