/*
 * Starts a download of the given comment through the event's activity when the action code is 1.
 * Any other action code does nothing.
 */
package com.renrador.luoyiwangluo.activities.forumReplyDetail

import com.renrador.luoyiwangluo.dataBeans.Entity3203
import com.renrador.mvvm.OnAction

class ReplyEventDownloadAction(private val comment: Entity3203.PostComment, private val event: ForumReplyDetailActivity.ReplyEvent) : OnAction {
    override fun onAction(type: Int) {
        when (type) {
            1 -> {
                event.activity.startDownload(comment)
            }
            else -> {

            }
        }
    }

}
