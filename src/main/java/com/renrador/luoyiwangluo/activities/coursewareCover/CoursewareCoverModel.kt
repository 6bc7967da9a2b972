/*
 * Builds the requests for the courseware cover screen and returns each server reply as LiveData.
 * Each method puts its arguments into an org.json JSONObject and converts it to a Gson JsonObject.
 * It attaches that object and a trade code to a BaseRequestJson, then sends the body through the
 * Apis service obtained from RetrofitManager. The detail lookup goes to getResourceDetail, and
 * both shelf calls go to getVeri.
 */
package com.renrador.luoyiwangluo.activities.coursewareCover

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity1916
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager

import org.json.JSONObject

class CoursewareCoverModel(onEvent: OnEvent) : BaseModel(onEvent){

    fun getInfo(resourceId: Long, type: Int): LiveData<APIResponse<Entity1916>>{
        var body = BaseRequestJson()
        body.tradeCode = "1922"
        val json = JSONObject()
        json.put("id", resourceId)
        json.put("type", type)
        // Serializing and reparsing turns the org.json object into the Gson JsonObject that is
        // assigned to body.data.
        var data = GsonBuilder().create().fromJson(json.toString(), JsonObject::class.java)
        body.data = data
        return RetrofitManager.getInstance().getService(Apis::class.java).getResourceDetail(body)
    }

    fun addToShelf(resourceId: Long, type: Int): LiveData<APIResponse<EntitySimple>>{
        var body = BaseRequestJson()
        body.tradeCode = "2105"
        var json = JSONObject()
        // Unlike getInfo, which sends the id under the key "id", both shelf requests send it under
        // "resourceId".
        json.put("resourceId", resourceId)
        json.put("type", type)
        val data = GsonBuilder().create().fromJson(json.toString(), JsonObject::class.java)
        body.data = data
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(body)
    }

    fun removeShelf(resourceId: Long, type: Int): LiveData<APIResponse<EntitySimple>>{
        var body = BaseRequestJson()
        // The payload is the same as in addToShelf, so only the trade code tells this request
        // apart from it.
        body.tradeCode = "2107"
        var json = JSONObject()
        json.put("resourceId", resourceId)
        json.put("type", type)
        val data = GsonBuilder().create().fromJson(json.toString(), JsonObject::class.java)
        body.data = data
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(body)
    }
}
