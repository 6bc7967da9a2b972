/*
 * Builds the join-class request: trade code "1601" plus a data object holding classId, content and
 * schoolId, sent through the getVeri service. The result comes back as LiveData, which
 * ClassOutViewModel observes. Nothing is cached here, so each call builds a new request.
 */
package com.renrador.luoyiwangluo.activities.classesOut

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

class ClassOutModel(onEvent: OnEvent)
    : BaseModel(onEvent){
    fun require(classId:Long,content:String,schoolId:Int):LiveData<APIResponse<EntitySimple>>{
        val request = BaseRequestJson()
        request.setTradeCode("1601")
        val obj = JSONObject()
        obj.put("classId",classId)
        obj.put("content",content)
        obj.put("schoolId",schoolId)
        // The org.json object is serialized to a string and parsed back as a Gson JsonObject, the
        // form handed to setData.
        request.setData(GsonBuilder().create().fromJson(obj.toString(),JsonObject::class.java))
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(request)
    }
}
