/*
 * Builds the request envelopes for two forum manager calls and passes them to the Retrofit
 * service. Each method sets a trade code on a BaseRequestJson and packs its arguments into an
 * org.json object. That object is turned into a Gson JsonObject through its string form. The
 * method then returns the service's LiveData response without observing it.
 */
package com.renrador.luoyiwangluo.activities.forumManager

import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity3230
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager
import org.json.JSONObject

class ForumManagerModel(onEvent: OnEvent) : BaseModel(onEvent) {
    fun getList(pageNo:Int,pageSize:Int,status:Int,type:Int):LiveData<APIResponse<Entity3230>>{
        val json = BaseRequestJson()
        json.tradeCode = "3230"
        val params = JSONObject()
        params.put("pageNo",pageNo)
        params.put("pageSize",pageSize)
        params.put("status",status)
        params.put("type",type)
        // The org.json object is serialized and reparsed with Gson because data is assigned a Gson
        // JsonObject. Here that yields {pageNo, pageSize, status, type}.
        json.data =
            GsonBuilder().create().fromJson(params.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).getReportList(json)
    }

    /**
     * Only the prohibition id is sent, and the response code is passed back untouched for the
     * caller to interpret.
     */
    fun releive(prohibitId:Int):LiveData<APIResponse<EntitySimple>>{
        val json = BaseRequestJson()
        json.tradeCode = "3225"
        val params = JSONObject()
        params.put("prohibitId",prohibitId)
        json.data =
            GsonBuilder().create().fromJson(params.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(json)
    }
}
