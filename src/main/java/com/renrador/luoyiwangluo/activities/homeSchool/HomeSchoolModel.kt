/*
 * Builds request envelopes for three backend calls and returns each response as LiveData from the
 * Retrofit `Apis` service. Each method creates a `BaseRequestJson` and sets a fixed trade code. It
 * fills an org.json `JSONObject` with the parameters, then turns it into a Gson `JsonObject` by
 * writing it to text and parsing it back, and stores that as the envelope's data. No state is kept
 * between calls, and the model only hands its `OnEvent` on to `BaseModel`.
 */
package com.renrador.luoyiwangluo.activities.homeSchool

import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity2802
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager
import org.json.JSONObject

class HomeSchoolModel(
        onEvent: OnEvent
) : BaseModel(onEvent) {

    /**
     * No parameters are put in, so the data sent is an empty JSON object.
     */
    fun getSonList(): LiveData<APIResponse<Entity2802>> {
        val json = BaseRequestJson()
        json.tradeCode = "2802"
        val obj = JSONObject()
        val gson = GsonBuilder().create()
        val o = gson.fromJson(obj.toString(), JsonObject::class.java)
        json.data = o
        return RetrofitManager.getInstance().getService(Apis::class.java).getSonList(json)
    }

    /**
     * Sends the mobile number and the integer type; `HomeSchoolViewModel` passes 5 as the type.
     */
    fun getVeri(mobile: String, type:Int): LiveData<APIResponse<EntitySimple>> {
        val json = BaseRequestJson()
        json.tradeCode = "1102"
        val obj = JSONObject()
        obj.put("mobile",mobile)
        obj.put("type",type)
        val gson = GsonBuilder().create()
        val o = gson.fromJson(obj.toString(), JsonObject::class.java)
        json.data = o
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(json)
    }

    /**
     * Sends the mobile number and code through the same service method as `getVeri`, but with its
     * own trade code.
     */
    fun releat(mobile: String,verificationCode:String): LiveData<APIResponse<EntitySimple>> {
        val json = BaseRequestJson()
        json.tradeCode = "2801"
        val obj = JSONObject()
        obj.put("mobile",mobile)
        obj.put("verificationCode",verificationCode)
        val gson = GsonBuilder().create()
        val o = gson.fromJson(obj.toString(), JsonObject::class.java)
        json.data = o
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(json)
    }

}
