/*
 * Builds the leave request body and sends it through the Retrofit service. The response comes back
 * as LiveData for the caller to observe.
 */
package com.renrador.luoyiwangluo.activities.askForLeave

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

class AskForLeaveModel(onEvent: OnEvent) : BaseModel(onEvent){
    /**
     * The dates arrive already formatted, and no parsing or checking happens here.
     */
    fun doAskForLive(content:String,classId:Long,teacherId:Long,fileUrlList:String,startDate:String,endDate:String): LiveData<APIResponse<EntitySimple>> {
        var base = BaseRequestJson()
        base.setTradeCode("2004")

        var jsonObject = JSONObject()
        jsonObject.put("classId",classId)
        jsonObject.put("content",content)
        jsonObject.put("teacherId",teacherId)
        // fileUrlList is already JSON text, so it goes in as a string value, not as a nested
        // array.
        jsonObject.put("fileUrlList",fileUrlList)
        jsonObject.put("startDate",startDate)
        jsonObject.put("endDate",endDate)
        var gson = GsonBuilder().create()
        // Round-trips through text to turn the org.json object into a Gson JsonObject for setData.
        var data = gson.fromJson(jsonObject.toString(),JsonObject::class.java)
        base.setData(data)
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(base)
    }
}
