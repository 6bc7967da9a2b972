/*
 * Builds a request with trade code "2301" whose data carries pageNo and pageSize, then returns the
 * LiveData produced by the Retrofit service's getNews call. The caller observes that LiveData for
 * the response.
 */
package com.renrador.luoyiwangluo.activities.newsList

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity2301
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager

import org.json.JSONObject

class NewListModel(onEvent: OnEvent) : BaseModel(onEvent) {
    fun getNews(pageNo: Int, pageSize: Int): LiveData<APIResponse<Entity2301>> {
        val baseRequestJson = BaseRequestJson()
        baseRequestJson.tradeCode = "2301"
        val data = JSONObject()
        data.put("pageNo", pageNo)
        data.put("pageSize", pageSize)

        val gson = GsonBuilder().create()
        // The org.json object is serialized and reparsed with Gson, because the value assigned to
        // data is a Gson JsonObject.
        baseRequestJson.data = gson.fromJson(data.toString(), JsonObject::class.java)

        return RetrofitManager.getInstance()
            .getService(Apis::class.java)
            .getNews(baseRequestJson)
    }
}
