/*
 * Builds a request with trade code 2911 and sends it through the Apis service's getRelationShip
 * call, returning that call's LiveData response for the chat screen to observe.
 */
package com.renrador.luoyiwangluo.activities.chatMessage

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity2911
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager

import org.json.JSONObject

class ChatMessageModel(onEvent: OnEvent) : BaseModel(onEvent) {
    fun getRelation(): LiveData<APIResponse<Entity2911>> {
        var request = BaseRequestJson()
        request.tradeCode = "2911"
        val jsonObject = JSONObject()
        // The payload is an empty org.json object that is turned into text and parsed back into a
        // Gson JsonObject, so the request sends {} as its data and carries nothing beyond the
        // trade code.
        request.data = GsonBuilder().create().fromJson<JsonObject>(
            jsonObject.toString(), JsonObject::class.java
        )
        return RetrofitManager.Companion.getInstance().getService(
            Apis::class.java
        ).getRelationShip(
            request
        )
    }
}
