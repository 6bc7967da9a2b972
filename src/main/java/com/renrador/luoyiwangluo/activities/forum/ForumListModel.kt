/*
 * Fetches the forum type list: getForumList wraps an empty data object in a BaseRequestJson tagged
 * with trade code 3206, sends it through the Apis service and returns the resulting LiveData for
 * the caller to observe.
 */
package com.renrador.luoyiwangluo.activities.forum

import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity3206
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager
import org.json.JSONObject

class ForumListModel(onEvent: OnEvent) : BaseModel(onEvent) {

    fun getForumList(): LiveData<APIResponse<Entity3206>> {
        val requestJson = BaseRequestJson().also { it.tradeCode = "3206"}
        // Nothing is put here, so the payload sent is an empty JSON object; it is round-tripped
        // through text into a Gson JsonObject for setData.
        val data = JSONObject()
        val reqData: JsonObject = GsonBuilder().create().fromJson(
            data.toString(),
            JsonObject::class.java
        )
        requestJson.setData(reqData)
        return RetrofitManager.getInstance().getService(Apis::class.java)
            .getForumTypeList(requestJson)
    }

}
