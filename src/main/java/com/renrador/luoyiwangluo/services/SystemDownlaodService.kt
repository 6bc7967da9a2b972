/*
 * Service for handing URLs to the system DownloadManager: addDownloadTask builds a request for the
 * URL and runs a query on the download service.
 */
package com.renrador.luoyiwangluo.services

import android.app.DownloadManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.IBinder

class SystemDownlaodService : Service() {

    override fun onBind(intent: Intent): IBinder {
        TODO("Return the communication channel to the service.")
    }

    fun addDownloadTask(url: String){
        // Uri.parse does not validate the string.
        val request = DownloadManager.Request(Uri.parse(url))

        val orientService = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        val manager  = DownloadManager.Query().setFilterById()
        orientService.query(manager)
    }


}
