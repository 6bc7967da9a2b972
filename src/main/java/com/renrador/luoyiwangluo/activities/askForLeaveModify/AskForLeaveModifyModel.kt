/*
 * Sends a leave-modification request. doModify packs the leave fields into a JSON payload and
 * wraps it in a BaseRequestJson with a fixed trade code. It returns the service's LiveData, so the
 * caller observes the APIResponse.
 */
package com.renrador.luoyiwangluo.activities.askForLeaveModify

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager

import org.json.JSONObject

class AskForLeaveModifyModel(onEvent: OnEvent) : BaseModel(onEvent) {

    fun doModify(
        content: String,
        deleteId: String,
        endDate: String,
        startDate: String,
        fileUrlList: String,
        leaveId: Long,
        teacherId: Long
    ): LiveData<APIResponse<EntitySimple>> {
        val json = BaseRequestJson()
        json.tradeCode = "2022"
        val obj = JSONObject()
        obj.put("deleteId", deleteId)
        obj.put("content", content)
        obj.put("teacherId", teacherId)
        obj.put("fileUrlList", fileUrlList)
        obj.put("startDate", startDate)
        obj.put("endDate", endDate)
        obj.put("leaveId", leaveId)
        // Round-trips the org.json object through Gson to get the JsonObject that
        // BaseRequestJson.data holds; fileUrlList stays a JSON string value, not a nested array,
        // because it was put as a String.
        val o = GsonBuilder().create().fromJson(obj.toString(), JsonObject::class.java)
        json.data = o
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(json)
    }

}
