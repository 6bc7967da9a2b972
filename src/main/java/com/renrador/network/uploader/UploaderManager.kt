package com.renrador.network.uploader

import android.content.Context
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadResult
import com.renrador.network.NetSettings
import java.io.File
import java.util.UUID

/**
 * Resumable uploads to the object store named by the manifest meta-data oss_endpoint. OSSBuilder
 * must run once (the Application does it) before createTask.
 */
class UploaderManager private constructor() {

    companion object {
        /**
         * Bucket the app's files go to; the endpoint is path-style, so it is the first path
         * segment after the endpoint.
         */
        const val BUCKET = "lywl"

        @get:JvmName("instance")
        val instance: UploaderManager by lazy { UploaderManager() }

        fun getInstance(): UploaderManager = instance
    }

    private lateinit var oss: OSSClient
    private lateinit var recordDir: String

    fun OSSBuilder(context: Context, recordDir: String) {
        this.recordDir = recordDir
        File(recordDir).mkdirs()
        val conf = ClientConfiguration()
        conf.isPathStyleAccessEnable = true
        conf.isCustomPathPrefixEnable = true
        conf.maxErrorRetry = 2
        // No access key is kept in the app: the app server's STS address (manifest meta-data
        // oss_sts_url) hands out short-lived credentials, and each request is signed with them.
        val signer = OSSAuthCredentialsProvider(NetSettings.read(NetSettings.OSS_STS_URL, context))
        oss = OSSClient(
            context.applicationContext,
            NetSettings.read(NetSettings.OSS_ENDPOINT, context),
            signer,
            conf
        )
    }

    /**
     * Starts uploading the file at path to <schoolId>/<userId>/<image|video|audio>/<uuid>.<ext>.
     * The result's location is the file's URL and objectKey its key. With isDelete the local file
     * is removed once the upload has succeeded.
     */
    fun createTask(
        schoolId: String,
        userId: Long,
        type: UploadSourceType,
        path: String,
        isDelete: Boolean,
        progress: OSSProgressCallback<ResumableUploadRequest>,
        callback: OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>
    ): OSSAsyncTask<ResumableUploadResult> {
        val ext = File(path).name.substringAfterLast('.', "")
        val key = "$schoolId/$userId/${type.dir}/${UUID.randomUUID().toString().replace("-", "")}" +
                if (ext.isEmpty()) "" else ".$ext"
        val request = ResumableUploadRequest(BUCKET, key, path, recordDir)
        request.progressCallback = progress
        return oss.asyncResumableUpload(
            request,
            object : OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> {
                override fun onSuccess(request: ResumableUploadRequest, result: ResumableUploadResult) {
                    if (isDelete) File(path).delete()
                    callback.onSuccess(request, result)
                }

                override fun onFailure(
                    request: ResumableUploadRequest,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    // Callers read both messages, so neither exception is passed on as null.
                    callback.onFailure(
                        request,
                        clientException ?: ClientException(""),
                        serviceException ?: ServiceException(0, "", "", "", "", "")
                    )
                }
            })
    }
}
