/*
 * Reacts to a choice from the manager menu shown for one comment of a forum post. The activity's
 * moreBubbleDialog closes first; the chosen type then builds and shows a silence dialog, opens the
 * report screen, or asks through the view model's two-button dialog before blacklisting or
 * deleting. Confirmation callbacks act only when their type is 1, and types not listed fall into
 * the empty else branch.
 */
package com.renrador.luoyiwangluo.activities.forumDetail

import android.os.Bundle
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.dataBeans.Entity3203
import com.renrador.luoyiwangluo.tools.adapter.ForumManagerAdapter
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.OnAction

/**
 * Manager menu for one comment; silence and blacklist target the comment's author, not the post's.
 */
class CommentManagerClickListener(private val forumDetailActivity: ForumDetailContentActivity, private val comment: Entity3203.PostComment) : ForumManagerAdapter.OnItemClickListener {
	override fun onItemClicked(type: ForumManagerAdapter.ForumManagerType) {
		// Dismissed before the when, so every selection closes the menu, including types that do
		// nothing.
		forumDetailActivity.moreBubbleDialog?.dismiss()
		when (type) {

			ForumManagerAdapter.ForumManagerType.SELENCE -> {
				// The dialog is built for this comment's author each time it is chosen.
				forumDetailActivity.silenceDialog = forumDetailActivity.createSilenceDialog(comment.appUserId)
				forumDetailActivity.silenceDialog?.show()
				// Set after show, once the dialog has a window; the new dialog also replaces any
				// silence dialog the activity held before.
				forumDetailActivity.silenceDialog?.window?.setBackgroundDrawableResource(R.color.transparent)
			}
			ForumManagerAdapter.ForumManagerType.REPORT -> {
				forumDetailActivity.viewModel.changeActivity(ACTIVITIES.ForumReport.activity, Bundle().apply {
					// Report passes the post id, not the comment id, to the report screen.
					putLong("postId", forumDetailActivity.viewModel.postId)
				})
			}
			ForumManagerAdapter.ForumManagerType.BLACKLIST -> {
				forumDetailActivity.viewModel.showDialog(DialogType.TWO, "拉黑", "确定拉黑此用户吗？\n拉黑后您的学习圈将不再显示此用户发表的内容\n拉黑后，可在设置页面移除黑名单", object : OnAction {
					override fun onAction(type: Int) {
						if (type == 1) {
							// The user id comes from the comment captured when this listener was
							// built.
							forumDetailActivity.viewModel.doAddToBlackList(comment.appUserId)
						}
					}

				}, positive = "拉黑")
			}
			ForumManagerAdapter.ForumManagerType.DELETE -> {
				forumDetailActivity.viewModel.showDialog(DialogType.TWO, "删除评论", "确定删除该条评论？\n删除后删除后二级评论同时删除并不可恢复\n请谨慎操作", object : OnAction {
					override fun onAction(type: Int) {
						if (type == 1) {
							// Deletes the comment by id with level 1; per the dialog text, its
							// replies are removed as well.
							forumDetailActivity.viewModel.deleteReply(comment.id, 1)
						}
					}
				}, positive = "删除评论")
			}
			else -> {
			}
		}
	}

}
