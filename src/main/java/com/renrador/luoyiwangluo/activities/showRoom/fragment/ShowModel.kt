/*
 * Builds the paged resource request for trade code 1501 and hands it to the shared Retrofit
 * service. Page, page size, category and source go into a JSON body along with the current user's
 * school code. The caller gets back LiveData of the wrapped response.
 */
package com.renrador.luoyiwangluo.activities.showRoom.fragment

import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.dataBeans.Entity1501
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager
import org.json.JSONObject

class ShowModel {
    fun getAppResource(pageNo : Int , pageSize : Int , category : Long , source : Int) : LiveData<APIResponse<Entity1501>>{
        val requestJson = BaseRequestJson()
        requestJson.tradeCode = "1501"
        val jo = JSONObject()
        jo.put("pageNo" , pageNo)
        jo.put("pageSize" , pageSize)
        jo.put("category" , category)
        jo.put("source" , source)
        // Falls back to 0 when no user is signed in or the user has no school code.
        jo.put("schoolId" , AppHolder.getCurrentUser()?.schoolCode ?: 0)
        // Round-trips through a string to turn the org.json object into a Gson JsonObject for the
        // request's data field.
        val data = GsonBuilder().create()
            .fromJson(jo.toString(), JsonObject::class.java)
        requestJson.data = data
        return RetrofitManager.getInstance().getService(Apis::class.java).getShowRoom(requestJson)
    }
}
