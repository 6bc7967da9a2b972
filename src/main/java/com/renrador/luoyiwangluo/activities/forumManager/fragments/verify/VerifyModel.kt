/*
 * Builds the JSON request bodies for the review list and for post status changes, and returns the
 * service's responses as LiveData. It holds no state between calls.
 */
package com.renrador.luoyiwangluo.activities.forumManager.fragments.verify

import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity3220
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager
import org.json.JSONObject

class VerifyModel {
    /**
     * Requests one page. pageNo and pageSize are written to an org.json object and then reparsed
     * by Gson into the JsonObject that BaseRequestJson.data holds.
     */
    fun getList(pageNo:Int,pageSize:Int): LiveData<APIResponse<Entity3220>> {
        val base = BaseRequestJson().also {
            it.tradeCode = "3220"
            it.data = GsonBuilder().create().fromJson(JSONObject().also { jObj->
                jObj.put("pageNo",pageNo)
                jObj.put("pageSize",pageSize)
            }.toString(),JsonObject::class.java)
        }
        return RetrofitManager.getInstance().getService(Apis::class.java).getVerifyList(base)
    }
    /**
     * Sends postId with the caller's status value through getVeri, wrapped the same way as the
     * list request.
     */
    fun changeStatus(postId:Int,status:Int):LiveData<APIResponse<EntitySimple>>{
        val base = BaseRequestJson().also {
            it.tradeCode = "3221"
            it.data = GsonBuilder().create().fromJson(JSONObject().also { jObj->
                jObj.put("postId",postId)
                jObj.put("status",status)
            }.toString(),JsonObject::class.java)
        }
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(base)
    }
}
