/*
 * Builds and sends the requests for three live-broadcast calls. Each method sets a trade code on a
 * fresh BaseRequestJson and fills an org.json JSONObject with its parameters. The JSONObject is
 * then re-parsed by Gson into the envelope's data, and the envelope goes to the Apis service from
 * RetrofitManager, whose LiveData response is returned. The methods share no state and can be
 * called in any order.
 */
package com.renrador.luoyiwangluo.activities.createLive

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity2902
import com.renrador.luoyiwangluo.dataBeans.Entity2918
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager

import org.json.JSONException
import org.json.JSONObject

class CreateLiveModel(onEvent: OnEvent) : BaseModel(onEvent) {
    fun getBroadcasterList(): LiveData<APIResponse<Entity2902>> {

        val json = BaseRequestJson().also {
            it.tradeCode = "2902"
        }

        // The body stays empty, so the request's data is an empty object "{}".
        val body = JSONObject().apply {
        }

        val gson = GsonBuilder().create()
        // The body is serialized to text and parsed again because the envelope's data is assigned
        // a Gson JsonObject, not an org.json one.
        val jsonObject = gson.fromJson(body.toString(), JsonObject::class.java)
        json.data = jsonObject


        return RetrofitManager.getInstance().getService(Apis::class.java).getBroadcasterList(json)
    }

    /**
     * JSONObject.put declares JSONException, and this annotation surfaces it to Java callers.
     */
    @Throws(JSONException::class)
    fun getCurrventLive(broadcastId: Long): LiveData<APIResponse<Entity2918>> {

        val json = BaseRequestJson().also {
            it.tradeCode = "2918"
        }

        val body = JSONObject().apply {
            put("broadcastId", broadcastId)
        }

        val gson = GsonBuilder().create()
        val jsonObject = gson.fromJson(body.toString(), JsonObject::class.java)
        json.data = jsonObject


        return RetrofitManager.getInstance().getService(Apis::class.java).getCurrentLive(json)
    }


    fun createLive(
        broadcastId: Long?,
        title: String,
        coverUrl: String,
        broadcasterId: Long,
        passWord: String?,
        description: String,
        broadcastTime: String
    )
            : LiveData<APIResponse<EntitySimple>> {
        val json = BaseRequestJson().also {
            it.tradeCode = "2901"
        }
        val body = JSONObject().apply {
            put("title", title)
            put("coverUrl", coverUrl)
            put("broadcasterId", broadcasterId)
            // A null password is sent as an empty string, so the key is always present.
            put("password", passWord ?: "")
            put("description", description)
            // Seconds are appended to the minute-precision input, so "yyyy-MM-dd HH:mm" becomes
            // "yyyy-MM-dd HH:mm:00".
            put("broadcastTime", "$broadcastTime:00")

        }
        val gson = GsonBuilder().create()
        val jsonObject = gson.fromJson(body.toString(), JsonObject::class.java)
        json.data = jsonObject


        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(json)
    }

}
