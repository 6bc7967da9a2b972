/*
 * Builds the requests a live room sends for one broadcast and returns each Retrofit reply as
 * LiveData. The four methods follow one pattern. The broadcastId goes into an org.json object,
 * which is turned into a Gson JsonObject by writing it to text and parsing it back. That object is
 * set as data on a BaseRequestJson with a trade code of its own. Each call builds a new Gson
 * instance and a new request body.
 */
package com.renrador.luoyiwangluo.activities.liveRoom

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity2908
import com.renrador.luoyiwangluo.dataBeans.Entity2909
import com.renrador.luoyiwangluo.dataBeans.Entity2918
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager

import org.json.JSONObject

class LiveRoomModel(onEvent: OnEvent) : BaseModel(onEvent) {
    /**
     * Uses the same trade code and service call as LiveDetailModel.getCurrentLive, so both screens
     * read the same Entity2918 reply.
     */
    fun getLiveInfo(broadcastId: Long): LiveData<APIResponse<Entity2918>> {
        val json = BaseRequestJson()
        json.tradeCode = "2918"
        val params = JSONObject()
        params.put("broadcastId", broadcastId)

        json.data = GsonBuilder().serializeNulls().create().fromJson(params.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).getCurrentLive(json)
    }

    /**
     * Returns an Entity2909 through getBroadCastPushUrl, while getLiveUrl below uses a different
     * trade code, service call and reply type.
     */
    fun getPusherUrl(broadcastId: Long): LiveData<APIResponse<Entity2909>> {
        val json = BaseRequestJson()
        json.tradeCode = "2917"
        val params = JSONObject()
        params.put("broadcastId", broadcastId)

        json.data = GsonBuilder().serializeNulls().create().fromJson(params.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java)
            .getBroadCastPushUrl(json)
    }

    fun getLiveUrl(broadcastId: Long): LiveData<APIResponse<Entity2908>> {
        val json = BaseRequestJson()
        json.tradeCode = "2916"
        val params = JSONObject()
        params.put("broadcastId", broadcastId)

        json.data = GsonBuilder().serializeNulls().create().fromJson(params.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).getLiveUrl(json)
    }

    /**
     * Goes through getVeri with an EntitySimple reply, the same call
     * LiveDetailModel.deleteCurrentLive makes, so only the trade code tells the two requests
     * apart.
     */
    fun stopLive(broadcastId: Long): LiveData<APIResponse<EntitySimple>> {
        val json = BaseRequestJson()
        json.tradeCode = "2910"
        val params = JSONObject()
        params.put("broadcastId", broadcastId)

        json.data = GsonBuilder().serializeNulls().create().fromJson(params.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(json)
    }
}
