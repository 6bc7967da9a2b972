/*
 * Builds request bodies for the member list and for member operations and sends them through the
 * shared Retrofit service. Each request wraps a trade code and a data object in BaseRequestJson.
 * The reply comes back as LiveData of APIResponse for the caller to observe.
 */
package com.renrador.luoyiwangluo.activities.classesIn.fragments.member

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity2719
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager

import org.json.JSONObject

class MemberListModel {
    fun getMemberList(classId: Long): LiveData<APIResponse<Entity2719>> {
        val baseRequest = BaseRequestJson().apply {
            tradeCode = "2719"
        }
        val data = JSONObject()

        data.put("classId", classId)

        // The org.json object is serialized and re-parsed with Gson so it can be assigned to
        // BaseRequestJson.data as a Gson JsonObject.
        val json = GsonBuilder().create().fromJson(data.toString(), JsonObject::class.java)

        baseRequest.data = json


        return RetrofitManager.getInstance().getService(Apis::class.java)
            .getMemberList(baseRequest)
    }

    /**
     * One trade code covers every member operation. relationId is always sent and each other field
     * only when non-null, so operate(relationId = 5, shutUp = 1) sends just relationId and shutUp.
     */
    fun operate(isMater: Int? = null, opType: Int? = null, relationId: Long, shutUp: Int? = null, status: Int? = null) :
            LiveData<APIResponse<EntitySimple>> {
        val baseRequest = BaseRequestJson().apply {
            tradeCode = "2722"
        }
        val data = JSONObject()

        data.put("relationId", relationId)
        isMater?.let { data.put("isMater", isMater) }
        opType?.let { data.put("opType", opType) }
        shutUp?.let { data.put("shutUp", shutUp) }
        status?.let { data.put("status", status) }

        val json = GsonBuilder().create().fromJson(data.toString(), JsonObject::class.java)

        baseRequest.data = json


        return RetrofitManager.getInstance().getService(Apis::class.java)
            .getVeri(baseRequest)
    }
}
