/*
 * Builds request bodies for the class-creation screen and sends them through the Apis Retrofit
 * service, returning the LiveData that service gives back. Each method fills a BaseRequestJson
 * with a trade code and a data object written with org.json. It then turns that object into a Gson
 * JsonObject by writing it to a string and parsing it back.
 */
package com.renrador.luoyiwangluo.activities.classesCreate

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity2701
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager

import org.json.JSONObject

class ClassCreateModel(onEvent: OnEvent) : BaseModel(onEvent) {
    fun getTeacherList(): LiveData<APIResponse<Entity2701>> {
        val baseRequestJson = BaseRequestJson()
        baseRequestJson.tradeCode = "2701"
        // No fields are added, so the teacher-list request carries an empty data object.
        val jsonObject = JSONObject()

        baseRequestJson.data = GsonBuilder().create().fromJson(jsonObject.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).getTeacherList(baseRequestJson)
    }

    fun createClass(photoUrl:String,name:String,description:String,teacherId:Long):LiveData<APIResponse<EntitySimple>>{
        val baseRequestJson = BaseRequestJson()
        baseRequestJson.tradeCode = "2729"
        val jsonObject = JSONObject()
        jsonObject.put("photoUrl",photoUrl)
        jsonObject.put("name",name)
        jsonObject.put("description",description)
        // teacherId is sent as a JSON number, unlike the three string fields.
        jsonObject.put("teacherId",teacherId)
        baseRequestJson.data = GsonBuilder().create().fromJson(jsonObject.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).createClass(baseRequestJson)
    }
}
