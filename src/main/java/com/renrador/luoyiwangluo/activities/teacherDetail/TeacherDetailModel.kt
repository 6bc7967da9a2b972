/*
 * Builds two trade-code requests and hands back the service's LiveData response for each. Both
 * methods follow the same path. They put their arguments into an org.json JSONObject, reparse it
 * as a Gson JsonObject, and attach that as the data of a BaseRequestJson. The one that sets trade
 * 2524 returns Entity2524, and the one that sets 2525 returns EntitySimple.
 */
package com.renrador.luoyiwangluo.activities.teacherDetail

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity2524
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.getService

import org.json.JSONObject

class TeacherDetailModel(onEvent: OnEvent) : BaseModel(onEvent) {

    fun getDetailInfo(
            classId: Long,
            callNameTotalId: Long
    ): LiveData<APIResponse<Entity2524>> {
        val requestParams = BaseRequestJson()
        requestParams.tradeCode = "2524"
        val jsonObject = JSONObject()
        // On a fresh object, accumulate acts like put because each key is added once. Adding the
        // same key a second time would turn its value into an array.
        jsonObject.accumulate("classId", classId)
        jsonObject.accumulate("callNameTotalId", callNameTotalId)
        val gson = GsonBuilder().create()
        // Serializing and reparsing converts the org.json object into the Gson JsonObject that is
        // assigned to data.
        val requestJson = gson.fromJson(jsonObject.toString(), JsonObject::class.java)
        requestParams.data = requestJson

        return getService<Apis>().getCallDetailInfo(requestParams)
    }

    fun exchange(
            callNameId: Long,
            callNameTotalId: Long,
            explainBeforeStatus: Int,
            status: Int,
            teacherId: Long,
    ): LiveData<APIResponse<EntitySimple>> {
        val requestParams = BaseRequestJson()
        requestParams.tradeCode = "2525"
        val jsonObject = JSONObject()
        jsonObject.accumulate("callNameId", callNameId)
        jsonObject.accumulate("explainBeforeStatus", explainBeforeStatus)
        jsonObject.accumulate("status", status)
        jsonObject.accumulate("teacherId", teacherId)
        jsonObject.accumulate("callNameTotalId", callNameTotalId)
        val gson = GsonBuilder().create()
        val requestJson = gson.fromJson(jsonObject.toString(), JsonObject::class.java)
        requestParams.data = requestJson

        // Other requests in this document also go through getVeri, so the trade code 2525 set
        // above is what sets this one apart.
        return getService<Apis>().getVeri(requestParams)
    }
}
