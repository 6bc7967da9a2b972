/*
 * Builds a paged broadcast-list request and returns the network response as LiveData from the
 * Retrofit service.
 */
package com.renrador.luoyiwangluo.activities.live.fragments.living

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity2903
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager

import org.json.JSONObject

class LivingModel {
    fun getLivingList(pageNum: Int, pageSize: Int, status: Int): LiveData<APIResponse<Entity2903>> {
        val requestJson = BaseRequestJson().apply {
            tradeCode = "2903"
            // The parameters are written into an org.json JSONObject, converted to a string, and
            // parsed back with Gson into the JsonObject assigned to data.
            data = GsonBuilder().create().fromJson(JSONObject().apply {
                this.put("pageNum", pageNum)
                this.put("pageSize", pageSize)
                this.put("status", status)

            }.toString(), JsonObject::class.java)
        }
        return RetrofitManager.getInstance()
                .getService(Apis::class.java).getLivingData(requestJson)
    }
}
