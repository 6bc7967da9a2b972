/*
 * Downloads files by url as an Android service that is both started and bound, using each url's
 * DownloadFile record. Each record is split into parts, and each part is fetched by its own ranged
 * Retrofit request and written into one shared file through RandomAccessFile. Urls given to
 * addToQueue move from waitingQueue into the single-slot downloadingQueue on the worker thread,
 * one at a time, until removeFromQueue frees the slot. The running calls of each record id are
 * kept in callHashMap, and each list is locked on itself. Pause and stop cancel the calls in that
 * list.
 */
package com.renrador.luoyiwangluo.services

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import com.renrador.luoyiwangluo.dataBeans.database.DownloadFile
import com.renrador.luoyiwangluo.dataBeans.database.DownloadFile_
import com.renrador.luoyiwangluo.network.DownloadApi
import com.renrador.luoyiwangluo.network.IDownloading
import com.renrador.network.ossDownloader.RetrofitDownloadManager

import java.io.File
import java.io.RandomAccessFile
import java.util.ArrayList
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DownloadService : Service(), LifecycleOwner {

    companion object {
        /**
         * Set in onCreate and returned by DownloadBinder, so reading it before onCreate throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: DownloadService
    }


    lateinit var mLifecycleRegistry: LifecycleRegistry
    /**
     * Loop condition of the worker thread, set true in onStartCommand.
     */
    var threadOn = false
    interface OnDownloadService {
        fun onStarted(id: Long, url: String)
    }

    class DownloadBinder : Binder() {
        /**
         * Renames the property getter so it does not clash on the JVM with the getService()
         * function below.
         */
        @get:JvmName("serviceValue")
        val service get() = getService()
        fun getService(): DownloadService {
            return instance
        }
    }

    private var onDownload: OnDownloadService? = null

    /**
     * Maps a DownloadFile id to the running calls of its parts. An absent or empty list lets
     * addDownloadTask start that record again.
     */
    val callHashMap = ConcurrentHashMap<Long, ArrayList<Call<ResponseBody>>>()
    val waitingQueue: LinkedBlockingQueue<String> = LinkedBlockingQueue<String>()
    /**
     * With capacity one, the worker's put blocks while a url is in the slot, so queued urls are
     * handed over one by one.
     */
    val downloadingQueue = ArrayBlockingQueue<String>(1)

    override fun onCreate() {
        super.onCreate()
        instance = this
        mLifecycleRegistry = LifecycleRegistry(this)
        mLifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override fun onDestroy() {
        super.onDestroy()
        mLifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        mLifecycleRegistry.currentState = Lifecycle.State.STARTED
        threadOn = true
        // The worker thread may only be started once, even if the service is started again
        if (thread.state == Thread.State.NEW) {
            thread.start()
        }

        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent): IBinder {
        return DownloadBinder()
    }

    fun addToQueue(url: String) {
        waitingQueue.add(url)
    }

    fun removeFromQueue(url: String) {
        // Frees the slot so the blocked worker thread can move the next waiting url in.
        downloadingQueue.remove(url)
    }


    // Moves waiting urls into the single-slot downloading queue and starts each one;
    // blocks until the current url is removed from the downloading queue.
    val thread = object : Thread() {
        override fun run() {
            super.run()
            while (this@DownloadService.threadOn) {
                // take blocks while nothing is waiting, so threadOn is only checked again after a
                // url arrives.
                val url = waitingQueue.take()
                downloadingQueue.put(url)
                addDownloadTask(url)
            }
        }
    }

    /**
     * Starts each url at once and bypasses both queues.
     */
    fun addDownload(list: List<String>) {
        for (url in list) {
            addDownloadTask(url)
        }
    }

    fun getOnDownload(): OnDownloadService? {
        return onDownload
    }

    fun setOnDownload(onDownload: OnDownloadService?) {
        this.onDownload = onDownload
    }

    fun addDownloadTask(url: String) {
        val downloadFile = DownloadFile.box.query().equal(DownloadFile_.url, url).build().findUnique()
        if (downloadFile != null) {
            val downloads = callHashMap[downloadFile.id]
            // Skips records whose parts are still running, so the same url is not requested twice
            // in parallel.
            if (downloads == null || downloads.isEmpty()) {
                if (downloadFile.state == 1) {
                    downloadFile.state = 0
                }
                // The listener is called back: onPrepared starts the part requests and tells
                // onDownload, while finishing or failing drops the id's call list.
                downloadFile.prepareToDownload(object : IDownloading {
                    override fun onPrepared(id: Long) {
                        addCallToHash(id)
                        onDownload?.onStarted(id, url)
                    }

                    override fun onFinished(id: Long, path: String) {
                        removeFromHash(id)
                    }

                    override fun onFailed(id: Long, errorCode: Int, errorMessage: String) {
                        removeFromHash(id)
                    }
                })
            }
        } else {
            // Unknown url: create its record, then start it
            DownloadFile().set(url)
            // The recursion ends once the query finds the record that was just created.
            addDownloadTask(url)
        }
    }


    // Starts one ranged request per part; all parts write into the same "<id>.jk" file
    // at their own offsets. Part states: 1 = downloading, 3 = finished, -1 = failed.
    private fun addCallToHash(id: Long) {
        // Empties the old list under its own lock before a new one replaces it in the map.
        callHashMap[id]?.let { synchronized(it) { it.clear() } }
        callHashMap[id] = ArrayList()
        val jks = DownloadFile.box.get(id).downloadBeans
        for (jk in jks) {
            // Resumes each part after the bytes already written: start 1000, downloaded 200 and
            // end 1999 give "bytes=1200-1999".
            val fileSize = "bytes=${jk.start + jk.downloaded}-${jk.end}"
            val call = RetrofitDownloadManager.getInstance().getFileDownloadService(DownloadApi::class.java, DownloadFile.box.get(id).url, fileSize).download(fileSize, DownloadFile.box.get(id).url)
            callHashMap[id]?.let { synchronized(it) { it.add(call) } }
            call.enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    jk.state = -1
                    callHashMap[id]?.let { synchronized(it) { it.remove(call) } }
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    val body = response.body()
                    if (body != null) {
                        // Every part of a record writes to this same file, each at its own
                        // offsets.
                        val path = "${DownloadFile.box.get(id).recordDir}/${id}.jk"
                        val file = File(path)
                        // "rw" mode creates the file itself but not missing parent directories.
                        if (!file.exists()) {
                            if (!File(file.parent!!).exists()) {
                                File(file.parent!!).mkdirs()
                            }
                        }
                        val accessFile = RandomAccessFile(file.absolutePath, "rw")
                        val byteStream = body.byteStream()
                        val buffer = ByteArray(8192)
                        // The body is read on its own thread, because Retrofit on Android delivers
                        // onResponse on the main thread by default.
                        object : Thread() {
                            override fun run() {
                                super.run()
                                jk.state = 1
                                try {
                                    // Any change of jk.state away from 1 ends the loop after the
                                    // current chunk.
                                    while (jk.state == 1) {
                                        val len = byteStream.read(buffer)
                                        // read returns -1 at end of stream, which marks the part
                                        // finished with state 3.
                                        if (len < 0) {
                                            jk.state = 3
                                            break
                                        }
                                        // Only the first len bytes of the buffer hold new data.
                                        val data = buffer.copyOfRange(0, len)
                                        // Seeks again for every chunk: with start 1000 and
                                        // downloaded 200 the chunk lands at byte 1200, so parts
                                        // never overlap.
                                        accessFile.seek(jk.start + jk.downloaded)
                                        accessFile.write(data)
                                        jk.downloaded += len
                                    }
                                } catch (e: Exception) {
                                    jk.state = -1
                                } finally {
                                    // Runs on end of stream, on error or on a state change alike,
                                    // so the call list only holds parts that are still reading.
                                    call.cancel()
                                    accessFile.close()
                                    callHashMap[id]?.let { synchronized(it) { it.remove(call) } }
                                }
                            }
                        }.start()
                    } else {
                        // Retrofit gives a null body for unsuccessful responses, so the part is
                        // marked failed.
                        jk.state = -1
                        call.cancel()
                        callHashMap[id]?.let { synchronized(it) { it.remove(call) } }
                    }

                }
            })
        }
    }

    private fun removeFromHash(id: Long) {
        // Drops the whole list, so addDownloadTask treats the id as idle again.
        callHashMap.remove(id)
    }

    fun pauseDownload(url: String) {
        val downloadFile = DownloadFile.box.query().equal(DownloadFile_.url, url).build().findUnique()
        if (downloadFile != null) {
            val calls = callHashMap[downloadFile.id]
            if (calls != null) {
                synchronized(calls) {
                    for (call in calls) {
                        // Enqueued calls report isExecuted as true, so only started requests are
                        // cancelled.
                        if (call.isExecuted) {
                            call.cancel()
                        }
                    }
                }
            }
            downloadFile.state = 2
        }
    }

    fun restart(url: String) {
        // Offsets come from each part's downloaded count, so a restart continues where the parts
        // stopped.
        addDownloadTask(url)
    }

    fun stopDownload(url: String) {
        val downloadFile = DownloadFile.box.query().equal(DownloadFile_.url, url).build().findUnique()
        if (downloadFile != null) {
            val calls = callHashMap[downloadFile.id]
            if (calls != null) {
                synchronized(calls) {
                    for (call in calls) {
                        if (call.isExecuted) {
                            call.cancel()
                        }
                    }
                }
            }
            // The running calls are cancelled first, then the record is removed by id.
            DownloadFile.box.remove(downloadFile.id)

        }
    }

    /**
     * Exposes the registry whose state the service callbacks move through CREATED, STARTED and
     * DESTROYED.
     */
    override fun getLifecycle(): Lifecycle {
        return this.mLifecycleRegistry
    }
}
