/*
 * Builds a request that carries the given trade code and empty JSON data, then returns the API
 * call's LiveData for the caller to observe.
 */
package com.renrador.luoyiwangluo.activities.openClass

import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity3402
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager
import org.json.JSONObject

class OpenClassModel(onEvent: OnEvent) : BaseModel(onEvent) {

    /**
     * 栏目列表：在线课程 3301，公开课 3402
     */
    fun getDicList(code: String): LiveData<APIResponse<Entity3402>> {
        val request = BaseRequestJson()
        request.tradeCode = code
        // Serializing a new JSONObject and parsing it with Gson gives an empty JsonObject, so the
        // request sends {} as its data.
        request.data = GsonBuilder().create().fromJson(JSONObject().toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).getDicList(request)
    }
}
