/*
 * Builds the request for the top-directory lookup and sends it through the shared Retrofit
 * service, returning the reply as LiveData. The payload is an empty JSON object converted from
 * org.json to Gson so it fits the request's data field.
 */
package com.renrador.luoyiwangluo.activities.sourcePackage

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity1920
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager

import org.json.JSONObject

class SourcePackageModel(onEvent: OnEvent) : BaseModel(onEvent) {

    fun getTopDirInfo(): LiveData<APIResponse<Entity1920>> {
        val data = BaseRequestJson()
        data.tradeCode = "1920"

        val jsonObject = JSONObject()

        // The object is passed through a string because org.json and Gson use different object
        // types; here the result is always an empty Gson object.
        val jsonData = GsonBuilder().create().fromJson(jsonObject.toString(), JsonObject::class.java) as JsonObject

        data.data = jsonData

        return RetrofitManager.getInstance().getService(Apis::class.java).getTopDir(data)
    }

}
