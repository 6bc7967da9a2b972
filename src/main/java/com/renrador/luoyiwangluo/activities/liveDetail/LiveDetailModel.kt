/*
 * Builds request bodies for one broadcast and sends them through the Retrofit service, returning
 * each reply as LiveData. Each method puts the broadcastId in an org.json object and turns it into
 * a Gson JsonObject by writing it to text and parsing it back. That object becomes the data of a
 * BaseRequestJson that carries the call's own trade code.
 */
package com.renrador.luoyiwangluo.activities.liveDetail

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity2918
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager

import org.json.JSONObject

class LiveDetailModel(onEvent: OnEvent) : BaseModel(onEvent) {
    fun getCurrentLive(broadcastId: Long): LiveData<APIResponse<Entity2918>> {
        val json = BaseRequestJson()
        json.tradeCode = "2918"
        val params = JSONObject()
        params.put("broadcastId", broadcastId)

        json.data = GsonBuilder().create().fromJson(params.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).getCurrentLive(json)
    }

    fun deleteCurrentLive(broadcastId: Long): LiveData<APIResponse<EntitySimple>> {
        val json = BaseRequestJson()
        json.tradeCode = "2913"
        val params = JSONObject()
        params.put("broadcastId", broadcastId)

        json.data = GsonBuilder().create().fromJson(params.toString(), JsonObject::class.java)
        // The reply is an EntitySimple, parsed from the same getVeri service call that
        // LiveRoomModel.stopLive uses.
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(json)
    }
}
