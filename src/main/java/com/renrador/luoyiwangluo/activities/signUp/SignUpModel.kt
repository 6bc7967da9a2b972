/*
 * Builds and sends the two sign-up requests and returns each response as LiveData. getModel sends
 * trade code 3001 with an empty data object and expects an Entity3001. submit sends trade code
 * 3003 with the applicant's fields and the content array, and expects an EntitySimple. Both
 * methods fill a new BaseRequestJson through run and pass that object to an Apis service obtained
 * from RetrofitManager.
 */
package com.renrador.luoyiwangluo.activities.signUp

import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity3001
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.dataBeans.TimeBean
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

class SignUpModel(onEvent: OnEvent) : BaseModel(onEvent) {

    /**
     * The data object is empty, so only the trade code tells the server what to return.
     */
    fun getModel(): LiveData<APIResponse<Entity3001>> = BaseRequestJson().run {
        tradeCode = "3001"
        val jsonObject = JSONObject()
        val gson = GsonBuilder().create()
        // data takes a Gson JsonObject, so the org.json object is written out as text and parsed
        // back with Gson.
        data = gson.fromJson(jsonObject.toString(), JsonObject::class.java)
        RetrofitManager.instance.getService(
                Apis::class.java
        ).getSignUpModel(this)
    }

    /**
     * content is stored as-is under "content", so its elements reach the server as a JSON array.
     */
    fun submit(signName: String,
               signMobile: String,
               signModelId: Long,
               arriveSchoolTime: String,
               qq: String,
               wechat: String,
               remark: String,
               content: JSONArray
    ): LiveData<APIResponse<EntitySimple>> = BaseRequestJson().run {
        tradeCode = "3003"
        val jsonObject = JSONObject()
        jsonObject.put("signName", signName)
        jsonObject.put("signMobile", signMobile)
        jsonObject.put("signModelId", signModelId)
        jsonObject.run {
            val time = TimeBean()
            // The text must start with a yyyy-MM-dd date such as "2024-09-01". If its start cannot
            // be parsed, parse throws ParseException and no request is sent.
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(arriveSchoolTime)
            time.time = date.time
            time.date = date.date
            time.day = date.day
            time.hours = date.hours
            time.minutes = date.minutes
            time.month = date.month
            time.seconds = date.seconds
            time.timezoneOffset = date.timezoneOffset
            time.year = date.year
            // The request carries the caller's original arriveSchoolTime string under this key.
            put("arriveSchoolTime", arriveSchoolTime)
        }
        jsonObject.put("qq", qq)
        jsonObject.put("wechat", wechat)
        jsonObject.put("remark", remark)
        jsonObject.put("content", content)
        val gson = GsonBuilder().create()
        data = gson.fromJson(jsonObject.toString(), JsonObject::class.java)
        // this is the BaseRequestJson, with tradeCode and data already set, that the enclosing run
        // is working on.
        RetrofitManager.instance.getService(
                Apis::class.java
        ).signUp(this)
    }
}
