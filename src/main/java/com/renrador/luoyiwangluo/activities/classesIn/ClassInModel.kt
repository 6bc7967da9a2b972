/*
 * Builds request bodies for two backend calls and hands back the service's LiveData responses.
 * Each method fills a BaseRequestJson with a trade code and puts its arguments into an org.json
 * JSONObject. It then turns that object into a Gson JsonObject and passes the request to a method
 * of the Apis service.
 */
package com.renrador.luoyiwangluo.activities.classesIn

import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity2005
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager
import org.json.JSONObject

class ClassInModel(onEvent: OnEvent) : BaseModel(onEvent) {
    fun getMaster(classId: Long): LiveData<APIResponse<Entity2005>> {
        val requestData = BaseRequestJson()
        requestData.tradeCode = "2005"
        val json = JSONObject()
        json.put("classId", classId)
        val gson = GsonBuilder().create()
        // The round trip through toString turns the org.json object into the Gson tree type that
        // BaseRequestJson.data accepts.
        val data = gson.fromJson(json.toString(), JsonObject::class.java)
        requestData.data = data
        return RetrofitManager.getInstance().getService(Apis::class.java).getMaster(requestData)
    }

    /**
     * Sends an uploaded image's url and key tied to businessId; ClassInViewModel calls it with the
     * class id, source 8 and type 1.
     */
    fun uploadImage(
        businessId: Long,
        key: String,
        source: Int,
        type: Int,
        url: String
    ): LiveData<APIResponse<EntitySimple>> {
        val requestData = BaseRequestJson()
        requestData.tradeCode = "1103"
        val json = JSONObject()
        json.put("businessId", businessId)
        json.put("key", key)
        json.put("source", source)//班级传8
        json.put("type", type)
        json.put("url", url)
        val gson = GsonBuilder().create()
        val data = gson.fromJson(json.toString(), JsonObject::class.java)
        requestData.data = data
        // The caller receives the service's LiveData unchanged, and nothing here observes it.
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(requestData)
    }
}
