/*
 * Singleton holding a concurrent map from a URL to its Retrofit download calls, with start, stop
 * and pause entry points keyed by URL.
 */
package com.renrador.luoyiwangluo.network

import java.util.concurrent.ConcurrentHashMap

import okhttp3.ResponseBody

import retrofit2.Call

object Download {

    val downloadPool = ConcurrentHashMap<String, List<Call<ResponseBody>>>()

    fun startDownload(url: String) {

    }

    fun stopDownload(url: String) {

    }

    fun pauseDownload(url: String) {

    }
}
