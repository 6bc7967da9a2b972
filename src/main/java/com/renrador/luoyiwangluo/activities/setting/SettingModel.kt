/*
 * Builds the request bodies for the settings screen's server calls and returns each reply as
 * LiveData. Each method makes a fresh BaseRequestJson, sets a trade code, puts its fields into a
 * JSONObject, converts that to a Gson JsonObject for the data field, and sends it through the
 * Retrofit service. Callers observe the returned LiveData for the APIResponse.
 */
package com.renrador.luoyiwangluo.activities.setting

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity1104
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager

import org.json.JSONObject

class SettingModel(onEvent: OnEvent) : BaseModel(onEvent) {

    fun getVeri(mobile: String, type: Int): LiveData<APIResponse<EntitySimple>> {
        val baseRequestJson = BaseRequestJson()
        baseRequestJson.tradeCode = "1102"
        val data = JSONObject()
        data.put("mobile", mobile)
        data.put("type", type)
        // The org.json payload is serialised and reparsed because the data field holds a Gson
        // JsonObject, so the two JSON libraries meet only through this string.
        val json = GsonBuilder().create().fromJson(data.toString(), JsonObject::class.java)
        baseRequestJson.data = json
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(baseRequestJson)
    }

    fun changePass(mobile: String, password: String, verificationCode: String): LiveData<APIResponse<EntitySimple>> {
        val baseRequestJson = BaseRequestJson()
        // Trade code 1201 is sent through the same getVeri service method as the code request, so
        // only the code and the payload tell the two apart.
        baseRequestJson.tradeCode = "1201"
        val data = JSONObject()
        data.put("mobile", mobile)
        // The password is sent exactly as given; SettingViewModel hashes it before calling this
        // method.
        data.put("password", password)
        data.put("verificationCode", verificationCode)
        val json = GsonBuilder().create().fromJson(data.toString(), JsonObject::class.java)
        baseRequestJson.data = json
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(baseRequestJson)
    }

    fun checkVersion(): LiveData<APIResponse<Entity1104>> {
        val baseRequestJson = BaseRequestJson()
        baseRequestJson.tradeCode = "1104"
        val data = JSONObject()
        // schoolCode is read back from the freshly built request, so the payload carries whatever
        // value BaseRequestJson sets on construction.
        data.put("schoolCode", baseRequestJson.schoolCode)
        data.put("customized", 0)
        val json = GsonBuilder().create().fromJson(data.toString(), JsonObject::class.java)
        baseRequestJson.data = json
        return RetrofitManager.getInstance().getService(Apis::class.java).checkUpdata(baseRequestJson)

    }
}
