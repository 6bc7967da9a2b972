/*
 * Takes each non-empty group id, applies to join that IM group, and on success sends a "进入直播间"
 * text message to the group conversation. Both a failed and a successful join end in
 * activity.getGroupMember(id), so the member list is fetched either way.
 */
package com.renrador.luoyiwangluo.activities.liveRoom

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMGroupManager
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMTextElem
import com.tencent.imsdk.TIMValueCallBack

/**
 * 加入直播间聊天群，发出“进入直播间”并刷新在线人数
 */
class GroupIdObserver(private val activity: LiveRoomActivity) : Observer<String> {
    override fun onChanged(groupId: String?) {
        // Null and empty ids stop here, so the non-null assertion below cannot throw.
        if (TextUtils.isEmpty(groupId)) return
        val id = groupId!!
        TIMGroupManager.getInstance().applyJoinGroup(id, "进入直播间", object : TIMCallBack {
            override fun onError(code: Int, desc: String?) {
                // A failed join still fetches members, so the online count is refreshed anyway.
                activity.getGroupMember(id)
            }

            override fun onSuccess() {
                val msg = TIMMessage()
                msg.addElement(TIMTextElem().apply { text = "进入直播间" })
                TIMManager.getInstance().getConversation(TIMConversationType.Group, id)
                    .sendMessage(msg, object : TIMValueCallBack<TIMMessage> {
                        // The result of sending the entry message is ignored on both success and
                        // error.
                        override fun onSuccess(p0: TIMMessage?) {
                        }

                        override fun onError(p0: Int, p1: String?) {
                        }
                    })
                // Runs right after the send is started, without waiting for the send to finish.
                activity.getGroupMember(id)
            }
        })
    }
}
