/*
 * Builds the request for trade code "1921". The parent node id, paging values and search key go
 * into an org.json object. That object is converted to a Gson JsonObject and attached as the data
 * of a BaseRequestJson. The full request is logged, then sent through the Apis service from
 * RetrofitManager, and the LiveData that call returns is passed straight back to the caller.
 */
package com.renrador.luoyiwangluo.activities.sourceSearch

import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.generalutils.LogerUtils
import com.renrador.luoyiwangluo.dataBeans.Entity1921
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager
import org.json.JSONObject

class SourceSearchModel(onEvent: OnEvent) : BaseModel(onEvent) {
    /**
     * fatherNodeId defaults to 0, so a caller that passes only paging and key searches from that
     * node.
     */
    fun getSource(fatherNodeId: Long = 0, pageNo: Int, pageSize: Int, searchKey: String = ""): LiveData<APIResponse<Entity1921>> {
        val json = BaseRequestJson()
        json.setTradeCode("1921")
        val jsonData = JSONObject()
        jsonData.put("fatherNodeId", fatherNodeId)
        jsonData.put("pageNo", pageNo)
        jsonData.put("pageSize", pageSize)
        jsonData.put("searchKey", searchKey)
        // The org.json object is serialized and reparsed with Gson to produce the JsonObject that
        // setData receives.
        val data = GsonBuilder().create().fromJson(jsonData.toString(), JsonObject::class.java)
        json.setData(data)
        LogerUtils.e(GsonBuilder().create().toJson(json))
        return RetrofitManager.getInstance().getService(Apis::class.java).getSource(json)
    }
}
