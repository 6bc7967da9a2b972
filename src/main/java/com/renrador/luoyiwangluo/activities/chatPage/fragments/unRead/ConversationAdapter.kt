/*
 * Lists the signed-in account's C2C and group conversations with their unread counts, and turns a
 * tapped conversation into a Bundle for the chat page. listView wires a vertical RecyclerView to a
 * new adapter whose click callback hands chatArguments' result to the caller. The list stays empty
 * until refresh is called.
 */
package com.renrador.luoyiwangluo.activities.chatPage.fragments.unRead

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.tencent.imsdk.TIMConversation
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMManager
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo

/**
 * 会话列表：会话对象及未读数
 */
class ConversationAdapter(private val context: Context, private val onItem: (TIMConversation) -> Unit) :
    RecyclerView.Adapter<ConversationAdapter.VH>() {
    val data = ArrayList<TIMConversation>()

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * 重新读取当前账号的单聊和群聊会话
     */
    fun refresh() {
        // An exception from TIMManager, or a null list, leaves the adapter empty instead of
        // failing the page.
        val conversations = try {
            TIMManager.getInstance().conversationList ?: listOf()
        } catch (e: Exception) {
            listOf<TIMConversation>()
        }
        data.clear()
        // Other conversation types are dropped, so data holds only C2C and Group entries.
        data.addAll(conversations.filter { it.type == TIMConversationType.C2C || it.type == TIMConversationType.Group })
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        val conversation = data[position]
        holder.itemView.findViewById<TextView>(android.R.id.text1).text = conversation.peer
        val unread = conversation.unreadMessageNum
        // A count of 3 reads as "3条未读消息"; zero or less shows the no-unread text.
        holder.itemView.findViewById<TextView>(android.R.id.text2).text =
            if (unread > 0) "${unread}条未读消息" else "暂无未读消息"
        // The listener captures this position's conversation, so rebinding a recycled holder
        // replaces it.
        holder.itemView.setOnClickListener { onItem(conversation) }
    }

    companion object {
        /**
         * 会话列表视图：点击一项时以聊天页参数回调 [open]
         */
        fun listView(context: Context, open: (Bundle) -> Unit) = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = ConversationAdapter(context) { open(chatArguments(it)) }
        }

        /**
         * 聊天页参数：ChatInfo 的 json 放在 "info" 下
         */
        fun chatArguments(conversation: TIMConversation) = Bundle().apply {
            // chatName and id both take the peer value, and top-chat is always off.
            val chatInfo = ChatInfo()
            chatInfo.type = conversation.type
            chatInfo.isTopChat = false
            chatInfo.chatName = conversation.peer
            chatInfo.id = conversation.peer
            putString("info", GsonBuilder().create().toJson(chatInfo))
        }
    }
}
