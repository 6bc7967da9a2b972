/*
 * Builds request envelopes for three server trade codes and hands back the LiveData returned by
 * the Retrofit service. Each method sets the trade code on a fresh BaseRequestJson, collects its
 * arguments in an org.json JSONObject, converts that to a Gson JsonObject as the envelope's data,
 * and calls one Apis method. No state is kept, so each call starts a separate request.
 */
package com.renrador.luoyiwangluo.activities.forumManager.fragments.silence

import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity3224
import com.renrador.luoyiwangluo.dataBeans.Entity3226
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager
import org.json.JSONObject

class SilenceModel {
    fun getList(pageNo: Int, pageSize: Int): LiveData<APIResponse<Entity3224>> {
        val json = BaseRequestJson()
        json.tradeCode = "3224"
        val params = JSONObject()
        params.put("pageNo", pageNo)
        params.put("pageSize", pageSize)
        params.put("searchKey", "")
        // The conversion goes through the JSON text because the parameters are built with org.json
        // while the envelope's data is assigned a Gson JsonObject.
        val body = GsonBuilder().create().fromJson(params.toString(), JsonObject::class.java)
        json.data = body
        return RetrofitManager.getInstance().getService(Apis::class.java)
            .getSilenceList(json)
    }

    /**
     * Sends only prohibitId under trade code 3225 through Apis.getVeri, and the reply is read as
     * EntitySimple.
     */
    fun releive(prohibitId: Int): LiveData<APIResponse<EntitySimple>> {
        val json = BaseRequestJson()
        json.tradeCode = "3225"
        val params = JSONObject()
        params.put("prohibitId", prohibitId)
        val body = GsonBuilder().create().fromJson(params.toString(), JsonObject::class.java)
        json.data = body
        return RetrofitManager.getInstance().getService(Apis::class.java)
            .getVeri(json)
    }

    /**
     * Same envelope as releive but under trade code 3226, with the reply read as Entity3226.
     */
    fun getReview(prohibitId: Int): LiveData<APIResponse<Entity3226>> {
        val json = BaseRequestJson()
        json.tradeCode = "3226"
        val params = JSONObject()
        params.put("prohibitId", prohibitId)
        val body = GsonBuilder().create().fromJson(params.toString(), JsonObject::class.java)
        json.data = body
        return RetrofitManager.getInstance().getService(Apis::class.java)
            .getReviewList(json)
    }
}
