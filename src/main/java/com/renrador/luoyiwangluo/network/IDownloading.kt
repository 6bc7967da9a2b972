/*
 * Per-id download listener: prepared, finished with a file path, or failed with a code and
 * message.
 */
package com.renrador.luoyiwangluo.network

interface IDownloading {
    fun onPrepared(id: Long)
    fun onFinished(id: Long, path: String)
    fun onFailed(id: Long, errorCode: Int, errorMessage: String)
}
