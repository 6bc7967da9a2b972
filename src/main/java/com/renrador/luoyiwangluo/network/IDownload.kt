/*
 * Callback with one method that receives an isFinish flag when preparation completes.
 */
package com.renrador.luoyiwangluo.network

interface IDownload {
    fun onPrepared(isFinish: Boolean)
}
