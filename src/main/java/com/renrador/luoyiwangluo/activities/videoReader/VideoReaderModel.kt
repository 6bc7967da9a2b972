/*
 * Builds the request bodies for the reader screen's network calls and returns the LiveData each
 * Apis service method gives back. Every method follows the same steps. A BaseRequestJson gets a
 * trade code, the parameters go into an org.json JSONObject, and Gson reparses that text into the
 * JsonObject data field. The constructor only forwards the OnEvent to BaseModel;
 * VideoReaderViewModel passes itself there and calls each method.
 */
package com.renrador.luoyiwangluo.activities.videoReader

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity1916
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager

import org.json.JSONObject

class VideoReaderModel constructor(
    onEvent: OnEvent
) : BaseModel(onEvent) {

    /**
     * 根据资源id获取资源概要信息
     */
    fun getResourceDetail(resourceId: Long): LiveData<APIResponse<Entity1916>> {
        val baseRequestJson = BaseRequestJson()
        baseRequestJson.tradeCode = "1922"
        val jsonObject = JSONObject()
        jsonObject.put("id", resourceId)
        jsonObject.put("type", 2)
        baseRequestJson.data =
            GsonBuilder().create().fromJson(jsonObject.toString(), JsonObject::class.java)
        return RetrofitManager.instance.getService(Apis::class.java).getResourceDetail(baseRequestJson)
    }

    /**
     * 根据资源id获取资源概要信息
     */
    fun getInfo(resourceId: Long): LiveData<APIResponse<Entity1916>> {
        val baseRequestJson = BaseRequestJson()
        baseRequestJson.tradeCode = "1922"
        val jsonObject = JSONObject()
        jsonObject.put("id", resourceId)
        jsonObject.put("type", 2)
        baseRequestJson.data =
            GsonBuilder().create().fromJson(jsonObject.toString(), JsonObject::class.java)
        return RetrofitManager.instance.getService(Apis::class.java).getResourceDetail(baseRequestJson)
    }

    /**
     * 把资源加入书架
     */
    fun addToShelf(resourceId: Long, type: Int): LiveData<APIResponse<EntitySimple>> {
        val baseRequestJson = BaseRequestJson()
        baseRequestJson.tradeCode = "2105"
        val jsonObject = JSONObject()
        jsonObject.put("resourceId", resourceId)
        jsonObject.put("type", type)
        baseRequestJson.data =
            GsonBuilder().create().fromJson(jsonObject.toString(), JsonObject::class.java)
        return RetrofitManager.instance.getService(Apis::class.java).getVeri(baseRequestJson)
    }

    /**
     * 把资源移除书架
     */
    fun removeShelf(resourceId: Long, type: Int): LiveData<APIResponse<EntitySimple>> {
        val baseRequestJson = BaseRequestJson()
        baseRequestJson.tradeCode = "2107"
        val jsonObject = JSONObject()
        jsonObject.put("resourceId", resourceId)
        jsonObject.put("type", type)
        baseRequestJson.data =
            GsonBuilder().create().fromJson(jsonObject.toString(), JsonObject::class.java)
        return RetrofitManager.instance.getService(Apis::class.java).getVeri(baseRequestJson)
    }
}
