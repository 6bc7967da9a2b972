/*
 * As an OnAction, a separate instance is needed for each item: item and event are fixed at
 * construction and onAction receives only the type.
 */
package com.renrador.luoyiwangluo.activities.forumDetail

import com.renrador.luoyiwangluo.dataBeans.Entity1921
import com.renrador.mvvm.OnAction

/**
 * Dialog callback that starts downloading the given resource item through the activity of the
 * given event.
 */
class DetailEventDownloadAction(private val item: Entity1921.AppResourceListItem, private val event: ForumDetailContentActivity.DetailEvent) : OnAction {
	override fun onAction(type: Int) {
		if (type == 1) {
			// Only action type 1 starts the download; any other type does nothing.
			event.forumDetailActivity.startDownload(item)
		}
	}
}
