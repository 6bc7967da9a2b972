/*
 * Builds the request for the consultant relationship list and returns the service call's LiveData.
 * The payload is an empty JSON object. It is written with org.json and then turned into the Gson
 * JsonObject that BaseRequestJson.data is given, by passing it through its string form.
 */
package com.renrador.luoyiwangluo.activities.askQuestions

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

class AskForQuestionsModel(onEvent: OnEvent) : BaseModel(onEvent) {

    fun getRelation(): LiveData<APIResponse<Entity2911>> {
        val gson = GsonBuilder().create()
        val requestJson = BaseRequestJson()
        requestJson.tradeCode = "2911"
        val obj = JSONObject()
        requestJson.data = gson.fromJson(obj.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).getRelationShip(requestJson)
    }
}
