/*
 * Sends a paged request for live broadcasts through the shared Retrofit service and returns the
 * reply as LiveData. The page number, page size and status go into the data field of a
 * BaseRequestJson whose trade code is "2903".
 */
package com.renrador.luoyiwangluo.activities.live.fragments.reward

import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity2903
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager
import org.json.JSONObject

class RewardModel {
    /**
     * 获取直播列表
     *
     * @param pageNum    第几页
     * @param pageSize   页面大小
     * @param statusType 直播状态
     */

    fun getLivingList(pageNum: Int, pageSize: Int, statusType: Int): LiveData<APIResponse<Entity2903>> {
        val baseRequestJson = BaseRequestJson()
        baseRequestJson.tradeCode = "2903"
        val jsonObject = JSONObject()
        jsonObject.put("pageNum", pageNum)
        jsonObject.put("pageSize", pageSize)
        jsonObject.put("status", statusType)
        val gson = GsonBuilder().create()
        // Turns the org.json object into text and parses it back with Gson, so the parameters
        // reach data as a Gson JsonObject and not an org.json one.
        val groupListRequestBean = gson.fromJson<JsonObject>(jsonObject.toString(), JsonObject::class.java)
        baseRequestJson.data = groupListRequestBean
        // The LiveData comes straight from getLivingData, so callers observe it to receive the
        // result.
        return RetrofitManager.getInstance().getService(Apis::class.java).getLivingData(baseRequestJson)
    }
}
