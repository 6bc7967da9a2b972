/*
 * Builds a trade-code-2201 request carrying pageNo and pageSize. It returns the service's LiveData
 * response without observing it, so nothing happens until someone attaches to that LiveData.
 */
package com.renrador.luoyiwangluo.activities.growthTrack

import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity2201
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager
import org.json.JSONObject

class MyGrowthTrackModel(onEvent: OnEvent) : BaseModel(onEvent) {
    fun getList(pageNo: Int, pageSize: Int): LiveData<APIResponse<Entity2201>> {
        return RetrofitManager.instance.getService(Apis::class.java)
            .getGrowth(BaseRequestJson().apply {
                this.tradeCode = "2201"
                val request =
                    JSONObject().apply { put("pageNo", pageNo);put("pageSize", pageSize) }
                // The org.json object is written to a string and parsed back, turning it into a
                // Gson JsonObject for the request's data field.
                this.data = GsonBuilder()
                    .create()
                    .fromJson(request.toString(), JsonObject::class.java)
            })
    }
}
