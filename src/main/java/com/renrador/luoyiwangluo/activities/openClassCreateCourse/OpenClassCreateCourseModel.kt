/*
 * Builds the request bodies for two course-creation calls and returns each network result as
 * LiveData. Each method sets a trade code on a BaseRequestJson and assembles its fields in an
 * org.json JSONObject. It then reparses that object's text into a Gson JsonObject for the data
 * field and sends the envelope through the Apis service from RetrofitManager.
 */
package com.renrador.luoyiwangluo.activities.openClassCreateCourse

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

class OpenClassCreateCourseModel(onEvent: OnEvent) : BaseModel(onEvent) {

    /**
     * 获取教师列表
     */
    fun getTeacherList(): LiveData<APIResponse<Entity2701>> {
        val baseRequestJson = BaseRequestJson().apply { tradeCode = "2701" }
        val jsonObject = JSONObject()
        // The JSONObject is empty, so data becomes an empty Gson object rather than null.
        val jsonElement =
            GsonBuilder().create().fromJson<JsonObject>(jsonObject.toString(), JsonObject::class.java)
        baseRequestJson.data = jsonElement
        return RetrofitManager.getInstance()
            .getService(Apis::class.java)
            .getTeacherList(baseRequestJson)
    }

    /**
     * 完成创建
     */
    fun doComplete(
        cover: String,
        laber: String,
        type: Int,
        name: String,
        status: Int,
        teacher: ArrayList<Long>
    ): LiveData<APIResponse<EntitySimple>> {
        val baseRequestJson = BaseRequestJson().apply { tradeCode = "3308" }
        // Joins ids with commas by putting a comma before each one and then dropping the first
        // character: [3, 7] gives ",3,7" and then "3,7", while an empty list stays an empty
        // string.
        var teacherString = ""
        for (teacherId in teacher) {
            teacherString += "," + teacherId
        }
        if (teacherString.length > 1) {
            teacherString = teacherString.removeRange(0,1).toString()
        }
        val jsonObject = JSONObject().apply {
            put("cover", cover)
            put("laber", laber)
            put("type", type)
            put("teacher", teacherString)
            put("name", name)
            put("status", status)
        }
        // The text round trip is needed because data takes a Gson element, not an org.json object.
        val jsonElement =
            GsonBuilder().create().fromJson<JsonObject>(jsonObject.toString(), JsonObject::class.java)
        baseRequestJson.data = jsonElement
        return RetrofitManager.getInstance()
            .getService(Apis::class.java)
            .createClass(baseRequestJson)
    }

}
