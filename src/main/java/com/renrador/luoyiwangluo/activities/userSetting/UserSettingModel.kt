/*
 * Builds three requests and returns the service's LiveData for each. The first updates the user
 * profile (trade 1106). The second sends a mobile number and a type (trade 1102). The third sends
 * change data (trade 2601). Every method fills an org.json JSONObject, reparses it into a Gson
 * JsonObject for BaseRequestJson.data, and then calls Apis. Only the profile update reads
 * AppHolder.currentUser, which fills in any fields the caller leaves null.
 */
package com.renrador.luoyiwangluo.activities.userSetting

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.dataBeans.Entity1106
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.getService

import org.json.JSONObject

class UserSettingModel(onEvent: OnEvent) : BaseModel(onEvent) {
    /**
     * userId defaults to the current user's id, or to Long.MAX_VALUE when no user is held. For
     * example, passing only name sends the new name together with the stored photoUrl and sex.
     */
    fun exchange(
        originalFileUrl: String? = null,
        name: String? = null,
        sex: Int? = null,
        userId: Long = AppHolder.currentUser?.userId ?: Long.MAX_VALUE,
    ): LiveData<APIResponse<Entity1106>> {
        val requestParams = BaseRequestJson()
        requestParams.tradeCode = "1106"
        val jsonObject = JSONObject()
        // Values not given fall back to the current user's
        originalFileUrl?.let { jsonObject.put("originalFileUrl", it) }
                ?: jsonObject.put("originalFileUrl", AppHolder.currentUser?.photoUrl)
        ;
        name?.let { jsonObject.put("name", it) }
                ?: jsonObject.put("name", AppHolder.currentUser?.name)
        ;
        // When both the argument and the current user's value are null, put with a null value
        // removes the key. That field is then left out of the request instead of being sent as
        // null.
        sex?.let { jsonObject.put("sex", it) }
                ?: jsonObject.put("sex", AppHolder.currentUser?.sex)
        ;
        // userId is added on every call, even when it is the Long.MAX_VALUE default.
        jsonObject.accumulate("userId", userId)
        val gson = GsonBuilder().create()
        val requestJson = gson.fromJson(jsonObject.toString(), JsonObject::class.java)
        requestParams.data = requestJson

        return getService<Apis>().modifyUser(requestParams)
    }

    fun getVeri(
            mobile: String,
            type: Int,
    ): LiveData<APIResponse<EntitySimple>> {
        val requestParams = BaseRequestJson()
        requestParams.tradeCode = "1102"
        val jsonObject = JSONObject()
        jsonObject.accumulate("mobile", mobile)
        jsonObject.accumulate("type", type)
        val gson = GsonBuilder().create()
        val requestJson = gson.fromJson(jsonObject.toString(), JsonObject::class.java)
        requestParams.data = requestJson


        return getService<Apis>().getVeri(requestParams)
    }

    /**
     * type, changeInfo and vivaldInfo are sent exactly as given; nothing here is taken from the
     * current user.
     */
    fun changeMobile(
            changeInfo: String,
            vivaldInfo: String,
            type: Int,
    ): LiveData<APIResponse<EntitySimple>> {
        val requestParams = BaseRequestJson()
        requestParams.tradeCode = "2601"
        val jsonObject = JSONObject()
        jsonObject.accumulate("type", type)
        jsonObject.accumulate("changeInfo", changeInfo)
        jsonObject.accumulate("vivaldInfo", vivaldInfo)
        val gson = GsonBuilder().create()
        val requestJson = gson.fromJson(jsonObject.toString(), JsonObject::class.java)
        requestParams.data = requestJson

        // This uses the same getVeri service call as trade 1102, and only the trade code 2601
        // tells the two apart.
        return getService<Apis>().getVeri(requestParams)
    }
}
