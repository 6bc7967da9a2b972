/*
 * Retrofit call that streams the body of any given URL. A null range omits the RANGE header.
 */
package com.renrador.luoyiwangluo.network

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadApi {
    @GET
    @Streaming
    fun download(@Header("RANGE") range: String?,@Url url: String):Call<ResponseBody>
}
