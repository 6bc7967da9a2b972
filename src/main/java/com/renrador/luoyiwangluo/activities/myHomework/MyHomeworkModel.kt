/*
 * Builds the paged homework-list request and returns the network response as LiveData from the
 * Retrofit Apis service.
 */
package com.renrador.luoyiwangluo.activities.myHomework

import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity2007
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager
import org.json.JSONObject

class MyHomeworkModel(onEvent: OnEvent): BaseModel(onEvent) {
    fun getHomeworkList(code: String, pageNo: Int, pageSize: Int): LiveData<APIResponse<Entity2007>> {
        val param = BaseRequestJson().apply {
            tradeCode = code
            // Page number, page size and a fixed type of 1 are put into an org.json object, then
            // re-parsed into a Gson JsonObject before being set as the request data.
            data = GsonBuilder().create().fromJson(JSONObject().apply {
                put("pageNo", pageNo)
                put("pageSize", pageSize)
                put("type", 1)
            }.toString(), JsonObject::class.java)
        }
        // The caller gets LiveData rather than a result, so it must observe it to receive the
        // response.
        return RetrofitManager.getInstance().getService(Apis::class.java).getHomeworkList(param)
    }
}
