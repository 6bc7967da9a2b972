/*
 * Builds the request envelopes for the two roll-call list calls and passes them to the Retrofit
 * Apis service, returning its LiveData unchanged. Each method puts a trade code on a
 * BaseRequestJson and fills its data with paging fields, converted from an org.json object into a
 * Gson JsonObject.
 */
package com.renrador.luoyiwangluo.activities.classesIn.fragments.rolling_call

import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.dataBeans.Entity2002
import com.renrador.luoyiwangluo.dataBeans.Entity2506
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager
import org.json.JSONObject

class RollingCallModel {

    fun getSelfList(
        tradCode: String,
        classId: Long,
        pageSize: Int,
        pageNo: Int
    ): LiveData<APIResponse<Entity2002>> {
        val requestJson = BaseRequestJson()
        requestJson.tradeCode = tradCode
        // If the user or schoolCode is null, JSONObject.put removes the key, so schoolId is left
        // out of the request rather than sent as null.
        val data = JSONObject().apply {
            this.put("classId", classId)
            this.put("pageNo", pageNo)
            this.put("pageSize", pageSize)
            this.put("schoolId", AppHolder.currentUser?.schoolCode)
        }
        val gson = GsonBuilder().create()
        // The string round trip turns the org.json object into the Gson tree type that
        // requestJson.data is assigned.
        val json: JsonObject = gson.fromJson(data.toString(), JsonObject::class.java)
        requestJson.data = json


        return RetrofitManager.getInstance().getService(Apis::class.java)
            .getSelfList(requestJson)
    }

    fun getAllList(
        tradCode: String,
        classId: Long,
        pageSize: Int,
        pageNo: Int
    ): LiveData<APIResponse<Entity2506>> {
        val requestJson = BaseRequestJson()
        requestJson.tradeCode = tradCode
        // Unlike getSelfList, no schoolId is sent here.
        val data = JSONObject().apply {
            this.put("classId", classId)
            this.put("pageSize", pageSize)
            this.put("pageNo", pageNo)
        }
        val gson = GsonBuilder().create()
        val json: JsonObject = gson.fromJson(data.toString(), JsonObject::class.java)
        requestJson.data = json


        return RetrofitManager.getInstance().getService(Apis::class.java)
            .getAllList(requestJson)
    }

}
