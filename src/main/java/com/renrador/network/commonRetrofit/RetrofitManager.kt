/*
 * Holds the process's one Retrofit for the app server and hands out cached service proxies. The
 * Retrofit is built lazily on the first getService, reading the base URL from the manifest
 * meta-data, so a missing entry throws there rather than at startup. Each interface is created
 * once and reused from a concurrent map, and the top-level reified getService reaches the same
 * cache.
 */
package com.renrador.network.commonRetrofit

import com.google.gson.GsonBuilder
import com.renrador.network.NetSettings
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * The app's server connection: one Retrofit on the base URL from the manifest meta-data
 * server_base_url, with Gson bodies and LiveData<APIResponse> results.
 */
class RetrofitManager private constructor() {

    companion object {
        /**
         * The renamed getter compiles to instance() for Java, so it does not clash with the
         * explicit getInstance() below.
         */
        @get:JvmName("instance")
        val instance: RetrofitManager by lazy { RetrofitManager() }

        fun getInstance(): RetrofitManager = instance
    }

    private val services = ConcurrentHashMap<Class<*>, Any>()

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(NetSettings.read(NetSettings.SERVER_BASE_URL))
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build()
            )
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .build()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getService(clazz: Class<T>): T =
        services.getOrPut(clazz) { retrofit.create(clazz) as Any } as T
}

/**
 * Shorthand for RetrofitManager.getInstance().getService(T::class.java).
 */
inline fun <reified T> getService(): T = RetrofitManager.getInstance().getService(T::class.java)
