/*
 * Acts on choices from the manager menu of the post itself on the forum detail screen. Topping and
 * marvellous only write brilliantType on the view model, computed from the current post's isElite;
 * silence builds a fresh dialog and stores it on the activity; report opens the report screen with
 * the post id; blacklist and delete ask through the view model's two-button dialog. Types without
 * a branch do nothing beyond closing the menu.
 */
package com.renrador.luoyiwangluo.activities.forumDetail

import android.os.Bundle
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.activities.ACTIVITIES
import com.renrador.luoyiwangluo.tools.adapter.ForumManagerAdapter
import com.renrador.mvvm.DialogType
import com.renrador.mvvm.OnAction

/**
 * Handles the post's manager menu; the bubble dialog is always dismissed before the chosen action
 * runs.
 */
class PostManagerClickListener(private val forumDetailActivity: ForumDetailContentActivity) : ForumManagerAdapter.OnItemClickListener {
	override fun onItemClicked(type: ForumManagerAdapter.ForumManagerType) {
		// This is managerBubbleDialog, not the moreBubbleDialog closed by the comment menu; a null
		// dialog is skipped.
		forumDetailActivity.managerBubbleDialog?.dismiss()
		when (type) {
			// Selecting the state the post already has resets it to 0
			ForumManagerAdapter.ForumManagerType.TOPPING -> {
				// isElite 2 means topped, so choosing TOPPING on a topped post sets 0; otherwise
				// it sets 2.
				forumDetailActivity.viewModel.brilliantType = if (forumDetailActivity.viewModel.current?.isElite == 2) 0 else 2
			}
			// With current null both comparisons fail, so MARVELLOUS sets 1 and TOPPING sets 2. A
			// post with isElite 1 choosing TOPPING gets 2, which moves it straight from marvellous
			// to topped.
			ForumManagerAdapter.ForumManagerType.MARVELLOUS -> {
				// isElite 1 means marvellous; choosing it again sets 0, otherwise 1.
				forumDetailActivity.viewModel.brilliantType = if (forumDetailActivity.viewModel.current?.isElite == 1) 0 else 1
			}
			ForumManagerAdapter.ForumManagerType.SELENCE -> {
				// The dialog is built for the post's author each time it is chosen; with no current
				// post, Long.MAX_VALUE is passed in place of a user id.
				forumDetailActivity.silenceDialog = forumDetailActivity.createSilenceDialog(forumDetailActivity.viewModel.current?.appUserId ?: Long.MAX_VALUE)
				forumDetailActivity.silenceDialog?.show()
				// Set after show so the window exists; a null dialog or window leaves the
				// background unchanged.
				forumDetailActivity.silenceDialog?.window?.setBackgroundDrawableResource(R.color.transparent)
			}
			ForumManagerAdapter.ForumManagerType.REPORT -> {
				forumDetailActivity.viewModel.changeActivity(ACTIVITIES.ForumReport.activity, Bundle().apply {
					// Same bundle key and post id as the comment menu's report.
					putLong("postId", forumDetailActivity.viewModel.postId)
				})
			}
			ForumManagerAdapter.ForumManagerType.BLACKLIST -> {
				forumDetailActivity.viewModel.showDialog(DialogType.TWO, "拉黑", "确定拉黑此用户吗？\n拉黑后您的学习圈将不再显示此用户发表的内容\n拉黑后，可在设置页面移除黑名单", object : OnAction {
					override fun onAction(type: Int) {
						if (type == 1) {
							// Only confirmation type 1 blacklists; Long.MAX_VALUE stands in when
							// the current post is null.
							forumDetailActivity.viewModel.doAddToBlackList(forumDetailActivity.viewModel.current?.appUserId ?: Long.MAX_VALUE)
						}
					}

				}, positive = "拉黑")
			}
			ForumManagerAdapter.ForumManagerType.DELETE -> {
				forumDetailActivity.viewModel.showDialog(DialogType.TWO, "删除帖子", "确定删除此朋友圈吗？\n删除后不可恢复\n请谨慎操作", object : OnAction {
					override fun onAction(type: Int) {
						if (type == 1) {
							// deletePost takes no argument, so which post is deleted is decided
							// inside the view model.
							forumDetailActivity.viewModel.deletePost()
						}
					}
				}, positive = "删帖")
			}
			else -> {
			}
		}
	}

}
