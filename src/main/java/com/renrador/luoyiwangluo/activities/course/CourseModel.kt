/*
 * Builds and sends the upload request for a course image. CourseModel packs the upload parameters
 * into a BaseRequestJson under a fixed trade code and hands it to the shared Retrofit service. The
 * caller gets back a LiveData that carries the APIResponse once the call completes.
 */
package com.renrador.luoyiwangluo.activities.course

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

class CourseModel(onEvent: OnEvent):BaseModel(onEvent) {
    /**
     * 上传图片
     * */
    fun uploadImage(businessId:Long,key:String, source:Int,type:Int,url:String):LiveData<APIResponse<EntitySimple>>{
        // Every field of the request is set here before it is sent, so the service always receives
        // a complete envelope.
        val base = BaseRequestJson()
        base.tradeCode = ("1103")
        val json = JSONObject()
        json.put("businessId",businessId)
        json.put("key",key)
        json.put("source",source)
        json.put("type",type)
        json.put("url",url)
        val gson = GsonBuilder().create()
        // The JSONObject is turned into text and parsed back with Gson, so the payload becomes a
        // Gson JsonObject before it is assigned to base.data.
        val data = gson.fromJson(json.toString(), JsonObject::class.java)
        base.data = data
        // No request state is kept in the model, so each call builds a new envelope and returns a
        // new LiveData.
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(base)
    }
}
