/*
 * Requests one page of notices from the Apis service, wrapped in a BaseRequestJson with tradeCode
 * "2304", and returns the response as LiveData.
 */
package com.renrador.luoyiwangluo.activities.systemInfo

import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity2304
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager
import org.json.JSONObject

class SystemNotificationModel(onEvent: OnEvent) : BaseModel(onEvent) {
    fun getList(pageNo: Int, pageSize: Int): LiveData<APIResponse<Entity2304>> {
        return RetrofitManager.getInstance().getService(Apis::class.java).getNoticeList(
            BaseRequestJson().apply {
                tradeCode = "2304"
                data =
                    GsonBuilder().create().fromJson(JSONObject().apply {
                        put("pageNo", pageNo)
                        put("pageSize", pageSize)
                    }.toString(), JsonObject::class.java)
            }
        )
    }
}
