/*
 * Observes a list of download records and sends each record whose state is 3 to the view model's
 * savePic as recordDir/id.jk.
 */
package com.renrador.luoyiwangluo.activities.showRoom

import androidx.lifecycle.Observer
import com.renrador.luoyiwangluo.dataBeans.database.DownloadFile

class SavePicObserver(private val activity:ShowRoomActivity): Observer<List<DownloadFile>> {

    override fun onChanged(t: List<DownloadFile>) {
        t.forEach {
            if (it.state==3){
                activity.viewModel.savePic("${it.recordDir}/${it.id}.jk")
             }
        }
    }
}
