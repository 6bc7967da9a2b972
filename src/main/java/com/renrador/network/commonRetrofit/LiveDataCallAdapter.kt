package com.renrador.network.commonRetrofit

import androidx.lifecycle.LiveData
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Lets an Apis method return LiveData<APIResponse<T>>. The call is sent once, when the LiveData
 * first gets an active observer. A call that fails on the way is delivered as an APIResponse too:
 * 404 when the server could not be reached, the HTTP status for an error reply, 500 when the reply
 * could not be read.
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the other factories for this return type.
        if (getRawType(returnType) != LiveData::class.java) return null
        // LiveData must be declared with a type argument; for LiveData<APIResponse<User>> this
        // yields APIResponse<User>.
        val observableType = getParameterUpperBound(0, returnType as ParameterizedType)
        require(getRawType(observableType) == APIResponse::class.java) {
            "LiveData must hold an APIResponse"
        }
        // The response type is the whole envelope, so the converter parses code, message and data.
        return LiveDataCallAdapter<Any>(observableType)
    }
}

class LiveDataCallAdapter<T>(private val responseType: Type) :
    CallAdapter<APIResponse<T>, LiveData<APIResponse<T>>> {

    override fun responseType(): Type = responseType

    override fun adapt(call: Call<APIResponse<T>>): LiveData<APIResponse<T>> {
        return object : LiveData<APIResponse<T>>() {
            /**
             * Makes sure the call is enqueued only once even as observers come and go; a new
             * request needs a new Apis call.
             */
            private val started = AtomicBoolean(false)

            override fun onActive() {
                super.onActive()
                if (started.compareAndSet(false, true)) {
                    call.enqueue(object : Callback<APIResponse<T>> {
                        override fun onResponse(
                            call: Call<APIResponse<T>>,
                            response: Response<APIResponse<T>>
                        ) {
                            val body = response.body()
                            // An error status, or a success reply with no body (such as 204),
                            // becomes an APIResponse with that code and null data.
                            postValue(
                                if (response.isSuccessful && body != null) body
                                else APIResponse(response.code(), "服务器错误：${response.code()}", null)
                            )
                        }

                        override fun onFailure(call: Call<APIResponse<T>>, t: Throwable) {
                            postValue(
                                if (t is IOException) APIResponse(404, "网络连接失败，请检查网络", null)
                                else APIResponse(500, "数据解析失败", null)
                            )
                        }
                    })
                }
            }
        }
    }
}
