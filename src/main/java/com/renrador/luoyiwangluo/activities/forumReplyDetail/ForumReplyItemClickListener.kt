/*
 * Runs the management option chosen from the bubble menu for one reply, using the user id, record
 * id and type that were fixed when the listener was built. Blacklist and delete open a two-button
 * confirmation through the activity's view model. Silence opens a dialog owned by the activity.
 * Any other option only closes the menu.
 */
package com.renrador.luoyiwangluo.activities.forumReplyDetail

import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.tools.adapter.ForumManagerAdapter
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.OnAction

class ForumReplyItemClickListener(private val activity: ForumReplyDetailActivity, private val appUserId:Long, private val id:Long,private val mType:Int) : ForumManagerAdapter.OnItemClickListener {
    override fun onItemClicked(type: ForumManagerAdapter.ForumManagerType) {
        // The bubble menu is closed first, so it never stays open under the dialog that follows.
        activity.moreBubbleDialog?.dismiss()
        when (type) {
            ForumManagerAdapter.ForumManagerType.BLACKLIST -> {
                activity.viewModel.showDialog(DialogType.TWO, "拉黑", "确定拉黑此用户吗？\n拉黑后您的学习圈将不再显示此用户发表的内容\n拉黑后，可在设置页面移除黑名单", OnAction {
                    when (it) {
                        // Only action code 1 sends the blacklist request. Any other code closes
                        // the dialog without doing anything.
                        1 -> {    activity.viewModel.doAddToBlackList(appUserId)}
                    }
                }, positive = "拉黑")
            }
            // The silence dialog is built again on each click for the appUserId of that click.
            ForumManagerAdapter.ForumManagerType.SELENCE -> {
                // The old dialog is dismissed before its reference is replaced, so it cannot be
                // left showing with nothing pointing at it.
                activity.silenceDialog?.dismiss()
                activity.silenceDialog = activity.createSilenceDialog(appUserId)
                activity.silenceDialog?.show()
                // The background is set after show(), once the dialog's window exists.
                activity.silenceDialog?.window?.setBackgroundDrawableResource(R.color.transparent)
            }
            ForumManagerAdapter.ForumManagerType.DELETE -> {
                activity.viewModel.showDialog(DialogType.TWO, "删除评论", "确定删除该条评论？\n删除后不可恢复\n请谨慎操作", OnAction {
                    when (it) {
                        // As with blacklist, only action code 1 sends the delete, passing id and
                        // mType unchanged.
                        1 -> {    activity.viewModel.deleteReply(id,mType)}
                    }
                }, positive = "删除评论")
            }
            else -> {
            }
        }
    }
}
