/*
 * Sends the shelf request for one resource, with the add flag picking the trade code: true gives
 * "2105" and false gives "2107". For example, addToShelf(42, 1, false) sends tradeCode "2107" with
 * {"resourceId":42,"type":1}, and the caller gets the service's LiveData.
 */
package com.renrador.luoyiwangluo.activities.audioPlayer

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

class AudioMainModel(onEvent: OnEvent) : BaseModel(onEvent) {

    fun addToShelf(resourceId: Long, type: Int, add : Boolean): LiveData<APIResponse<EntitySimple>> {
        val gson = GsonBuilder().create()
        val requestJson = BaseRequestJson()
        requestJson.tradeCode = if (add) "2105" else "2107"
        val obj = JSONObject()
        obj.put("resourceId",resourceId)
        obj.put("type",type)
        requestJson.data = gson.fromJson(obj.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(requestJson)
    }
}
