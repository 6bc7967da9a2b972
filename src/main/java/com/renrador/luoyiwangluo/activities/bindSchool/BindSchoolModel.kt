/*
 * Builds and sends the three network requests of the school binding flow: a name search, the bind
 * itself and a token login. Each method fills a BaseRequestJson with a trade code and puts its one
 * parameter into an org.json object. It turns that object into a Gson JsonObject through its
 * string form and sets it as the request data. It then returns the LiveData from the Retrofit
 * service, which the view model observes for the response.
 */
package com.renrador.luoyiwangluo.activities.bindSchool

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.generalutils.LogerUtils
import com.renrador.luoyiwangluo.dataBeans.Entity1301
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager

import com.renrador.luoyiwangluo.dataBeans.Entity1203

import org.json.JSONObject

class BindSchoolModel(onEvent: OnEvent) : BaseModel(onEvent) {
    fun getSchools(nameLike: String): LiveData<APIResponse<Entity1301>> {
        val json = BaseRequestJson().also {
            it.tradeCode = "1301"
        }
        val obj = JSONObject()
        obj.put("nameLike", nameLike)
        // The string round trip converts the org.json object into a Gson JsonObject for the data
        // field.
        val o = GsonBuilder().create().fromJson<JsonObject>(obj.toString(), JsonObject::class.java)
        json.data = o
        // Logs the whole request, serialized by Gson, before it is sent.
        LogerUtils.e(GsonBuilder().create().toJson(json))
        return RetrofitManager.getInstance().getService(Apis::class.java).getSchools(json)
    }

    fun bindSchool(schoolCode: String): LiveData<APIResponse<EntitySimple>> {
        val json = BaseRequestJson().also {
            it.tradeCode = "1302"
        }
        val obj = JSONObject()
        obj.put("schoolCode", schoolCode)
        val o = GsonBuilder().create().fromJson<JsonObject>(obj.toString(), JsonObject::class.java)
        json.data = o
        LogerUtils.e(GsonBuilder().create().toJson(json))
        // The bind request goes through the service's getVeri call.
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(json)
    }

    fun loginToken(): LiveData<APIResponse<Entity1203>> {
        val json = BaseRequestJson().also {
            it.tradeCode = "1304"
        }
        val obj = JSONObject()
        // The school code comes from the request object's own schoolCode field, not from a
        // parameter.
        obj.put("schoolCode", json.schoolCode)
        val o = GsonBuilder().create().fromJson<JsonObject>(obj.toString(), JsonObject::class.java)
        json.data = o
        return RetrofitManager.getInstance().getService(Apis::class.java).doLogin(json)
    }
}
