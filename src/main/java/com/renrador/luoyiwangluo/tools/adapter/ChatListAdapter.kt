/*
 * Shows a chat transcript in a RecyclerView, rendering each entry as an HTML line with a colored
 * sender name followed by the message. Callers append entries through addMessage or reset through
 * clearMessage; both change the shared data list and then refresh the whole list. A fixed
 * announcement entry is added at construction and added again by clearMessage.
 */
package com.renrador.luoyiwangluo.tools.adapter

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.renrador.luoyiwangluo.R

class ChatListAdapter(private val context: Context) :
    RecyclerView.Adapter<ChatListAdapter.VH>() {

    /**
     * Each type carries an ARGB color used for the sender name, and every one uses full alpha
     * (0xff is 255).
     */
    enum class MemberType(val color: Int) {
        Annon(Color.argb(255, 0x33, 0xff, 0x66)),
        Other(Color.argb(255, 0x99, 0xCC, 0xFF)),
        Manager(Color.argb(255, 0xee, 0x48, 0x48)),
        Self(Color.argb(0xff, 0xff, 0xcc, 0x00))
    }

    data class ChatListItemData(
        val memberType: MemberType,
        val sender: String,
        val message: String
    )

    val data = ArrayList<ChatListItemData>()

    init {
        data.add(
            ChatListItemData(
                MemberType.Annon,
                "公告",
                "欢迎您来到直播间，直播间发言受有关部门监管，请您谨遵用户协议，遵守有关条例谨言慎行。"
            )
        )
    }

    /**
     * notifyDataSetChanged rebinds every visible row, not only the appended one.
     */
    fun addMessage(memberType: MemberType, sender: String, message: String) {
        data.add(ChatListItemData(memberType, sender, message))
        notifyDataSetChanged()
    }

    fun clearMessage() {
        data.clear()
        data.add(
            ChatListItemData(
                MemberType.Annon,
                "公告",
                "欢迎您来到直播间，直播间发言受有关部门监管，请您谨遵用户协议，遵守有关条例谨言慎行。"
            )
        )
        notifyDataSetChanged()
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(context).inflate(R.layout.item_chat_list, parent, false)
        return VH(view)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Formatting the color Int as hex and dropping the first two characters removes the alpha
        // byte. For example, Self is 0xFFFFCC00, which formats to "FFFFCC00" and becomes "FFCC00".
        val color = String.format("%02X", data[position].memberType.color).substring(2)
        // Escaping makes markup characters in the sender or message show as literal text instead
        // of being parsed by Html.fromHtml.
        val sender = TextUtils.htmlEncode(data[position].sender)
        val message = TextUtils.htmlEncode(data[position].message)
        holder.itemView.findViewById<AppCompatTextView>(R.id.txv_chat).text =
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                Html.fromHtml(
                    "<font color='#${color}'>${sender}</font>&nbsp &nbsp ${message}",
                    Html.FROM_HTML_MODE_LEGACY
                )
            else
                Html.fromHtml("<font color='#${color}'>${sender}</font>&nbsp &nbsp ${message}")
    }

}
