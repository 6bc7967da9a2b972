/*
 * Builds request bodies for the open-class-type dictionary operations and passes them to the
 * Retrofit Apis service, returning the service's LiveData responses as they are. Every method
 * takes the same steps: it creates a new BaseRequestJson, sets tradeCode, fills an org.json
 * JSONObject, converts that to a Gson JsonObject by re-parsing its text, attaches it as data, and
 * calls the service. getDicList uses the service's getDicList, and every other method uses
 * getVeri, cast to an EntitySimple response. The caller supplies the trade code, except in
 * changeItemSorts, which fixes it.
 */
package com.renrador.luoyiwangluo.activities.openClassTypes

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity3402
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager

import org.json.JSONObject

/**
 * Keeps no state; each call builds a new request and a new Gson instance, so calls do not depend
 * on one another.
 */
class OpenClassTypeManagerModel(onEvent: OnEvent):BaseModel(onEvent) {
    fun getDicList(code:String): LiveData<APIResponse<Entity3402?>> {
        var request = BaseRequestJson()
        request.tradeCode = code
        // Left empty, so the list request carries only the trade code and an empty JSON object.
        var data = JSONObject()
        var gson = GsonBuilder().create()
        // Re-parsing the text turns the org.json object into the Gson JsonObject that request.data
        // takes; every method below repeats this step.
        var sendData =
            gson.fromJson<JsonObject>(data.toString(), JsonObject::class.java)
        request.data = sendData
        return RetrofitManager.instance.getService(Apis::class.java).getDicList(request) as LiveData<APIResponse<Entity3402?>>
    }

    fun changeItemSorts(ids:String,sortIndexes:String): LiveData<APIResponse<EntitySimple?>> {
        var request = BaseRequestJson()
        request.tradeCode = "3305"
        var data = JSONObject()
        // Both values are comma-joined strings, e.g. "7,3" and "0,1", which pair each id with its
        // new position by index.
        data.put("id",ids)
        data.put("sortCode",sortIndexes)
        var gson = GsonBuilder().create()
        var sendData =
            gson.fromJson<JsonObject>(data.toString(), JsonObject::class.java)
        request.data = sendData
        return RetrofitManager.instance.getService(Apis::class.java).getVeri(request) as LiveData<APIResponse<EntitySimple?>>
    }

    fun changeName(code:String,id: Int,name:String): LiveData<APIResponse<EntitySimple?>> {
        var request = BaseRequestJson()
        request.tradeCode = code
        var data = JSONObject()
        data.put("id",id)
        // Only trade code "3303" sends the new text under showValue; any other code sends it under
        // name.
        if(code.equals("3303")){
            data.put("showValue", name)
        }else{
            data.put("name", name)
        }
        var gson = GsonBuilder().create()
        var sendData =
            gson.fromJson<JsonObject>(data.toString(), JsonObject::class.java)
        request.data = sendData
        return RetrofitManager.instance.getService(Apis::class.java).getVeri(request) as LiveData<APIResponse<EntitySimple?>>
    }

    fun delete(
        code:String,
        id: Int
    ): LiveData<APIResponse<EntitySimple?>> {
        var request = BaseRequestJson()
        request.tradeCode = code
        var data = JSONObject()
        data.put("id",id)
        var gson = GsonBuilder().create()
        var sendData =
            gson.fromJson<JsonObject>(data.toString(), JsonObject::class.java)
        request.data = sendData
        return RetrofitManager.instance.getService(Apis::class.java).getVeri(request) as LiveData<APIResponse<EntitySimple?>>
    }

    fun createType(
        code:String,
        name: String
    ): LiveData<APIResponse<EntitySimple?>> {
        var request = BaseRequestJson()
        request.tradeCode = code
        var data = JSONObject()
        // This is the reverse of changeName: here only "3404" uses name, and every other code uses
        // showValue.
        if(code.equals("3404")) {
            data.put("name",name)
        }else{
            data.put("showValue",name)
        }
        var gson = GsonBuilder().create()
        var sendData =
            gson.fromJson<JsonObject>(data.toString(), JsonObject::class.java)
        request.data = sendData
        return RetrofitManager.instance.getService(Apis::class.java).getVeri(request) as LiveData<APIResponse<EntitySimple?>>
    }
}
