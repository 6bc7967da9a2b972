package com.renrador.network.ossDownloader

import android.os.Handler
import android.os.Looper
import com.google.gson.GsonBuilder
import com.renrador.network.NetSettings
import com.renrador.network.commonRetrofit.LiveDataCallAdapterFactory
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * Retrofit services for files on any host (uploaded files, media, APKs). The given URL may be a
 * whole file URL; its scheme, host and port become the base, and the call's @Url picks the file.
 */
class RetrofitDownloadManager private constructor() {

    companion object {
        /**
         * Gives the getter the JVM name instance(), so it does not clash with the getInstance()
         * function below.
         */
        @get:JvmName("instance")
        val instance: RetrofitDownloadManager by lazy { RetrofitDownloadManager() }

        fun getInstance(): RetrofitDownloadManager = instance
    }

    /**
     * The read timeout is longer than the API client's 30 s because file bodies can be large.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    /**
     * scheme://host:port/ of the URL; a URL that is empty or not http(s) falls back to the server's
     * base URL, so the call fails with an HTTP error instead of throwing here.
     */
    private fun baseOf(url: String): String {
        // Path, query and fragment are dropped, and the port appears only when it is not the
        // scheme's default; a missing or malformed server_base_url throws here.
        val parsed = HttpUrl.parse(url) ?: HttpUrl.get(NetSettings.read(NetSettings.SERVER_BASE_URL))
        return parsed.newBuilder().encodedPath("/").query(null).fragment(null).build().toString()
    }

    /** Callbacks of enqueued calls run on the main thread, as Retrofit does on Android (they touch views). */
    private val mainThread = Executor { Handler(Looper.getMainLooper()).post(it) }

    /**
     * A new Retrofit is built on every call; nothing is cached.
     */
    private fun retrofit(baseUrl: String, client: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseOf(baseUrl))
            .client(client)
            .callbackExecutor(mainThread)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .build()

    fun <T> getService(clazz: Class<T>, baseUrl: String): T = retrofit(baseUrl, client).create(clazz)

    /**
     * A service for a (partial) file download: requests that carry no Range header get the given
     * range ("bytes=a-b" or "bytes=a-").
     */
    fun <T> getFileDownloadService(clazz: Class<T>, baseUrl: String, range: String): T {
        // An explicit Range header on the request wins, and an empty range adds none; the derived
        // client shares the base client's connection pool.
        val rangeClient = client.newBuilder().addInterceptor { chain ->
            val request = chain.request()
            chain.proceed(
                if (request.header("Range") == null && range.isNotEmpty())
                    request.newBuilder().header("Range", range).build()
                else request
            )
        }.build()
        return retrofit(baseUrl, rangeClient).create(clazz)
    }
}
