/*
 * Builds and sends the requests for a roll-call screen and hands back each server reply as
 * LiveData. Each method fills a BaseRequestJson with a trade code, collects its parameters in an
 * org.json object, and converts that to a Gson JsonObject for the data field. It then calls the
 * Apis service obtained from RetrofitManager. No state is kept between calls, so the caller owns
 * and observes whatever LiveData is returned.
 */
package com.renrador.luoyiwangluo.activities.obtainRollCall

import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity2517
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager
import org.json.JSONObject

class ObtainRollCallModel(onEvent: OnEvent) : BaseModel(onEvent) {

    fun getUserList(classId: Long): LiveData<APIResponse<Entity2517>> {
        val requestJson = BaseRequestJson()
        requestJson.tradeCode = "2517"
        val params = JSONObject()
        params.put("classId", classId)
        val data = params.toString()
        // The parameters are turned into text and parsed again because data takes a Gson
        // JsonObject; classId 12 becomes {"classId":12}.
        requestJson.data = GsonBuilder().create().fromJson(data, JsonObject::class.java)
        return RetrofitManager.instance.getService(Apis::class.java).getStudentList(requestJson)
    }

    fun doSubmit(callNameList: String, classId: Long, totalStatus: Int): LiveData<APIResponse<EntitySimple>> {
        val requestJson = BaseRequestJson()
        requestJson.tradeCode = "2508"
        val params = JSONObject()
        params.put("classId", classId)
        // callNameList is put as a string, so the server receives the JSON array text as a string
        // value, not as a nested array.
        params.put("callNameList", callNameList)
        params.put("totalStatus", totalStatus)
        val data = params.toString()
        requestJson.data = GsonBuilder().create().fromJson(data, JsonObject::class.java)
        return RetrofitManager.instance.getService(Apis::class.java).getVeri(requestJson)
    }
}
