/*
 * Builds the request body for trade code 2906 and sends it through the shared Retrofit service to
 * ask whether the current user may manage live broadcasts.
 */
package com.renrador.luoyiwangluo.activities.live

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity2906
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager

import org.json.JSONObject

class LiveModel( onEvent: OnEvent) : BaseModel(onEvent) {
    fun checkLivePermission() : LiveData<APIResponse<Entity2906>>{
        val json = BaseRequestJson().apply {
            tradeCode = "2906"
            // The payload is an empty JSON object, converted from org.json to a Gson JsonObject.
            data = GsonBuilder().create().fromJson(JSONObject().toString(), JsonObject::class.java)
        }

        // The request produces no result until a caller observes the returned LiveData.
        return RetrofitManager.getInstance()
            .getService(Apis::class.java)
            .checkLiveManager(json)
    }
}
