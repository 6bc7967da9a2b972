/*
 * Runs resumable uploads of local files to an object store, one per file path, and reports their
 * progress and outcome to a single listener. addTask builds an UploaderTask that holds the
 * upload's progress and completion callbacks, asks UploaderManager for the async task, and stores
 * the result in tasks under the path. Calling addTask again for the same path cancels and replaces
 * the earlier upload. Callbacks arrive on the store's threads and are re-posted to the main
 * thread, where the listener is called and finished entries are removed from tasks. Clients reach
 * the service through UploaderBinder, which returns the instance recorded in onCreate.
 */
package com.renrador.luoyiwangluo.services

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadResult
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.network.uploader.UploadSourceType
import com.renrador.network.uploader.UploaderManager
import java.util.concurrent.ConcurrentHashMap

class UploadService : Service() {

    companion object {
        /**
         * Assigned in onCreate, so reading it before the service has been created throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: UploadService
    }

    var uploadListener: UploadListener? = null
    /**
     * The property already generates a JVM setter with this signature, so the explicit function
     * needs another JVM name to compile.
     */
    @JvmName("setUploadListenerValue")
    fun setUploadListener(listener: UploadListener?) {
        uploadListener = listener
    }
    /**
     * Keyed by local file path, so each path has at most one live upload; the map is concurrent
     * because callers and main-thread callbacks both change it.
     */
    val tasks = ConcurrentHashMap<String, UploaderTask>()
    // The object store calls back on its own threads; the listener hears each call on the main
    // thread, one by one.
    private val main = Handler(Looper.getMainLooper())

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    override fun onBind(intent: Intent): IBinder = UploaderBinder()

    fun addTask(path: String, type: UploadSourceType, isDelete: Boolean) {
        // An earlier upload of the same path is cancelled and dropped before the new one is built.
        if (tasks[path] != null) {
            tasks[path]?.task?.cancel()
            tasks.remove(path)
        }
        // With no signed-in user nothing is created or stored, and the call returns silently.
        AppHolder.currentUser?.let { user ->
            val task = UploaderTask()
            task.progress = object : OSSProgressCallback<ResumableUploadRequest> {
                override fun onProgress(
                    request: ResumableUploadRequest?,
                    currentSize: Long,
                    totalSize: Long
                ) {
                    // The percentage is computed in Long before narrowing, for example 512 of 2048
                    // bytes gives 51200 / 2048 = 25.
                    main.post { uploadListener?.onProgress(path, (currentSize * 100 / totalSize).toInt()) }
                }
            }
            task.stateCallback =
                object : OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> {
                    override fun onSuccess(
                        request: ResumableUploadRequest,
                        result: ResumableUploadResult
                    ) {
                        main.post {
                            uploadListener?.onFinish(path, result.location, result.objectKey)
                            tasks.remove(path)
                        }
                    }

                    override fun onFailure(
                        request: ResumableUploadRequest,
                        clientException: ClientException,
                        serviceException: ServiceException
                    ) {
                        main.post {
                            uploadListener?.onFailed(
                                path,
                                clientException.message + " + " + serviceException.message
                            )
                            // The two-argument remove deletes the entry only if it still maps to
                            // this task, so a replacement added for the same path survives the old
                            // task's failure.
                            tasks.remove(path, task)
                        }
                    }
                }
            // The callbacks were assigned just above, so the non-null assertions hold; schoolId
            // must be non-null or this throws.
            task.task = UploaderManager.instance.createTask(
                user.schoolId!!,
                user.id,
                type,
                path,
                isDelete,
                task.progress!!,
                task.stateCallback!!
            )
            // The entry is stored only after createTask returns, so the callbacks may still run
            // before it is visible in the map.
            tasks[path] = task
        }
    }

    fun startTask(path: String) {
        // waitUntilFinished blocks the calling thread until the async task completes, so this must
        // not be called on the main thread.
        tasks[path]?.task?.waitUntilFinished()
    }

    fun cancelTask(path: String) {
        // Cancelling leaves the entry in tasks; only a callback, a replacing addTask or
        // cancelAllTask removes it.
        tasks[path]?.let { if (it.task?.isCanceled == false) it.task?.cancel() }
    }

    fun cancelAllTask() {
        for ((_, t) in tasks) {
            if (t.task?.isCanceled == false) t.task?.cancel()
        }
        // Callbacks from the cancelled tasks may still be posted afterwards; their removes then
        // find nothing.
        tasks.clear()
    }

    /**
     * Keeps the callbacks alongside the async task so that both live for as long as the map entry
     * does.
     */
    class UploaderTask {
        var task: OSSAsyncTask<ResumableUploadResult>? = null
        var progress: OSSProgressCallback<ResumableUploadRequest>? = null
        var stateCallback: OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>? =
            null
    }

    class UploaderBinder : Binder() {
        fun getService(): UploadService = instance
        /**
         * The getter would otherwise be getService(), which clashes with the function above on the
         * JVM.
         */
        @get:JvmName("serviceValue")
        val service get() = getService()
    }

    /**
     * Every method is invoked on the main thread through the service's main Handler.
     */
    interface UploadListener {
        fun onProgress(path: String, percent: Int)
        fun onFinish(path: String, url: String, objectKey: String)
        fun onFailed(path: String, message: String)
    }
}
