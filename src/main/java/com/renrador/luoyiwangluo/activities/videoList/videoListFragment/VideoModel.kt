/*
 * Builds request bodies for two calls and hands each to the Apis service from RetrofitManager,
 * returning its LiveData without observing it. Each method fills a BaseRequestJson with a trade
 * code and writes its parameters into an org.json JSONObject. That text is then reparsed by Gson
 * into the JsonObject stored in the data field. VideoViewModel calls both methods and attaches the
 * results as MediatorLiveData sources.
 */
package com.renrador.luoyiwangluo.activities.videoList.videoListFragment

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity1901
import com.renrador.luoyiwangluo.dataBeans.Entity1916
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager

import org.json.JSONObject

class VideoModel {
    /**
     * 获取列表
     */
    fun getList(pageSize: Int, pageNo: Int, type: Int, searchKey: String = ""): LiveData<APIResponse<Entity1901>> {
        val baseRequestJson = BaseRequestJson()
        baseRequestJson.tradeCode = "1901"
        val jsonObject = JSONObject()
        jsonObject.put("type", type)
        jsonObject.put("pageNo", pageNo)
        jsonObject.put("pageSize", pageSize)
        // searchKey is always sent, even when left at its default.
        jsonObject.put("searchKey", searchKey)
        baseRequestJson.data = GsonBuilder().create().fromJson(jsonObject.toString(), JsonObject::class.java)
        return RetrofitManager.instance.getService(Apis::class.java).getBookShelf(baseRequestJson)
    }

    /**
     * 获取课件
     */
    fun getCourse(id: Long): LiveData<APIResponse<Entity1916>> {
        val baseRequestJson = BaseRequestJson()
        // Same trade code and payload as VideoReaderModel.getResourceDetail, with type fixed at 2.
        baseRequestJson.tradeCode = "1922"
        val jsonObject = JSONObject()
        jsonObject.put("id", id)
        jsonObject.put("type", 2)
        baseRequestJson.data = GsonBuilder().create().fromJson(jsonObject.toString(), JsonObject::class.java)
        return RetrofitManager.instance.getService(Apis::class.java).getResourceDetail(baseRequestJson)
    }
}
