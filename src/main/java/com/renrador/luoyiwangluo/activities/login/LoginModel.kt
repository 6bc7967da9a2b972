/*
 * Builds request envelopes for requesting a verification code, logging in with credentials and
 * logging in with only a school code. Each method fills a BaseRequestJson with a trade code,
 * builds its parameters as an org.json object, converts them to a Gson JsonObject, and returns the
 * LiveData produced by the Apis service from the RetrofitManager singleton.
 */
package com.renrador.luoyiwangluo.activities.login

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity1203
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager

import org.json.JSONObject

class LoginModel(onEvent: OnEvent) : BaseModel(onEvent) {

    /**
     * 获取验证码
     */
    fun getVeri(mobile: String): LiveData<APIResponse<EntitySimple>> {
        val json = BaseRequestJson()
        json.tradeCode = "1102"
        val param = JSONObject().apply {
            put("mobile", mobile)
            put("type", 7)
        }
        // The data field takes a Gson JsonObject, so the org.json parameters are serialised to
        // text and parsed again.
        json.data =
            GsonBuilder().create().fromJson(param.toString(), JsonObject::class.java) as JsonObject
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(json)
    }

    /**
     * 登录
     */
    fun login(mobile: String, key: String, psw: String, tradcode: String): LiveData<APIResponse<Entity1203>> {
        val json = BaseRequestJson()
        // The caller chooses both the trade code and the parameter name under which psw is sent,
        // so one method serves both login modes; they must be passed as a matching pair.
        json.tradeCode = tradcode
        val param = JSONObject().apply {
            put("mobile", mobile)
            put(key, psw)
            // schoolCode is copied from the envelope just created, so it carries whatever value
            // BaseRequestJson starts with.
            put("schoolCode", json.schoolCode)
            put("txim", 1)
        }
        json.data =
            GsonBuilder().create().fromJson(param.toString(), JsonObject::class.java) as JsonObject
        return RetrofitManager.getInstance().getService(Apis::class.java).login(json)
    }

    fun loginToken(): LiveData<APIResponse<Entity1203>> {
        val json = BaseRequestJson()
        json.tradeCode = "1304"
        // Only schoolCode goes in this payload; no mobile or secret is added.
        val param = JSONObject().apply {
            put("schoolCode", json.schoolCode)
        }
        json.data =
            GsonBuilder().create().fromJson(param.toString(), JsonObject::class.java) as JsonObject
        return RetrofitManager.getInstance().getService(Apis::class.java).doLogin(json)
    }
}
