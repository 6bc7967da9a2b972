/*
 * Builds the request for one page of the homework list and returns the Retrofit service's LiveData
 * response. The page, size, sonId and type go into an org.json JSONObject, which is then reparsed
 * by Gson into the JsonObject held by the request's data field.
 */
package com.renrador.luoyiwangluo.activities.homeSchoolDetail.fragments.sonHomework

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity2007
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager

import org.json.JSONObject

class SonHomeworkModel {
    fun getList(pageNo: Int, pageSize: Int, sonId: Long, type: Int): LiveData<APIResponse<Entity2007>> {
        return RetrofitManager.getInstance().getService(Apis::class.java).getHomeworkList(
            BaseRequestJson().apply {
                this.tradeCode = "2805"
                // The round trip through a string is how the org.json object becomes the Gson
                // JsonObject type that data expects.
                this.data = GsonBuilder().create().fromJson(
                    JSONObject().apply {
                        this.put("pageNo", pageNo)
                        this.put("pageSize", pageSize)
                        this.put("sonId", sonId)
                        this.put("type", type)
                    }.toString(), JsonObject::class.java
                )
            })
    }
}
