/*
 * Builds the JSON request bodies for two network calls and returns each response as LiveData. Each
 * method puts a trade code in a new BaseRequestJson, packs its arguments into an org.json
 * JSONObject, and turns that into a Gson JsonObject for the data field. It then sends the request
 * through the Apis service from RetrofitManager. No state is kept between calls.
 */
package com.renrador.luoyiwangluo.activities.forumManager.fragments.report

import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity3230
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager
import org.json.JSONObject

class ReportListModel {
    /**
     * The status and type arguments are passed through to the request unchanged.
     */
    fun getList(pageNo: Int, pageSize: Int, status: Int, type: Int): LiveData<APIResponse<Entity3230>> {
        BaseRequestJson().let {
            it.tradeCode = "3230"
            val request = JSONObject().apply {
                put("pageNo", pageNo)
                put("pageSize", pageSize)
                put("status", status)
                put("type", type)
            }
            // The JSONObject is written out as text and parsed again by Gson, because the data
            // field is given a Gson JsonObject.
            it.data = GsonBuilder().create().fromJson(request.toString(), JsonObject::class.java)
            return RetrofitManager.getInstance().getService(Apis::class.java).getReportList(it)
        }
    }

    /**
     * Sends the report id, the reply text and the new status with trade code 3229 through getVeri.
     */
    fun doReview(id: Int, reply: String, status: Int): LiveData<APIResponse<EntitySimple>> {
        BaseRequestJson().let {
            it.tradeCode = "3229"
            val request = JSONObject().apply {
                put("id", id)
                put("reply", reply)
                put("status", status)
            }
            it.data = GsonBuilder().create().fromJson(request.toString(), JsonObject::class.java)
            return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(it)
        }
    }
}
