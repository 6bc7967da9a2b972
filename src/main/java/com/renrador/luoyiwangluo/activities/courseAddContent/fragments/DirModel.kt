/*
 * Builds requests for two trade codes through the Retrofit Apis service: getPrivateDataBank sends
 * a type under "1907", and getListBank sends a category id with paging under "2706". Each returns
 * the service's LiveData of APIResponse wrapping the matching Entity1907 or Entity2706 data.
 */
package com.renrador.luoyiwangluo.activities.courseAddContent.fragments

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity1907
import com.renrador.luoyiwangluo.dataBeans.Entity2706
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager

import org.json.JSONObject

class DirModel {
    fun getPrivateDataBank(type: Int): LiveData<APIResponse<Entity1907>> {
        return RetrofitManager.getInstance().getService(Apis::class.java).getPrivateBank(
            BaseRequestJson().apply {
                tradeCode = "1907"
                data = JSONObject().run {
                    put("type", type)
                    // The org.json object is turned into text and parsed back by Gson, since the
                    // request's data field is given a Gson JsonObject.
                    GsonBuilder().create().fromJson(this.toString(), JsonObject::class.java)
                }
            })
    }

    fun getListBank(categoryId: Long, pageNo: Int, pageSize: Int): LiveData<APIResponse<Entity2706>> {
        return RetrofitManager.getInstance().getService(Apis::class.java).getListBank(
            BaseRequestJson().apply {
                tradeCode = "2706"
                data = JSONObject().run {
                    put("categoryId", categoryId)
                    // pageNo is passed as given; DirViewModel starts each category at 1.
                    put("pageNo", pageNo)
                    put("pageSize", pageSize)
                    GsonBuilder().create().fromJson(this.toString(), JsonObject::class.java)
                }
            })
    }
}
