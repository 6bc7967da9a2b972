/*
 * Confirmation callback for saving a homework photo: on action type 1 it starts a download in the
 * event's activity with an entry built from the photo URL.
 */
package com.renrador.luoyiwangluo.activities.homeworkInfo

import com.renrador.luoyiwangluo.dataBeans.Entity1921
import com.renrador.luoyiwangluo.dataBeans.UserResourceListItem
import com.renrador.mvvm.OnAction
import java.util.UUID

internal class InfoEventDownloadAction(private val target: UserResourceListItem, private val event: HomeworkInfoActivity.InfoEvent) : OnAction {
    override fun onAction(type: Int) {
        if (type == 1) {
            event.activity.startDownload(Entity1921.AppResourceListItem().apply {
                this.type = 1
                this.pageNo = 1
                this.fileSize = 0
                // A dash-free random UUID gives each download a distinct name.
                this.name = "作业_${UUID.randomUUID().toString().replace("-", "")}"
                this.resourceUrl = target.photoUrl
                this.coverUrl = target.photoUrl
            })
        }
    }
}
