/*
 * Builds and sends the appeal request to the server. The call name id, reason text and file URL
 * list go into a BaseRequestJson with trade code "2006". The request is sent through Apis.getVeri,
 * and the response comes back as LiveData.
 */
package com.renrador.luoyiwangluo.activities.createExplain

import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager
import org.json.JSONObject

class CreateExplainModel(onEvent: OnEvent) : BaseModel(onEvent) {
    fun doExplained(
        callNameId: Long,
        content: String,
        fileUrlList: String
    ): LiveData<APIResponse<EntitySimple>> {
        val json = BaseRequestJson().apply {
            tradeCode = "2006"
        }
        // The fields are built as an org.json JSONObject, turned into a string, then parsed by
        // Gson into a JsonObject for json.data; fileUrlList goes as a single string.
        json.data = GsonBuilder().create().fromJson(JSONObject().apply {
            put("callNameId", callNameId)
            put("content", content)
            put("fileUrlList", fileUrlList)
        }.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance()
            .getService(Apis::class.java).getVeri(json)
    }
}
