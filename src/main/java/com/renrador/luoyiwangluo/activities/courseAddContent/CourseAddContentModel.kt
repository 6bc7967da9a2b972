/*
 * Sends one add-resource request for a course and returns the service's response as LiveData. The
 * course id, resource id and resource type go into an org.json object. That object is serialized
 * and re-parsed by Gson into a JsonObject, so it can be set as BaseRequestJson.data alongside the
 * trade code "2727".
 */
package com.renrador.luoyiwangluo.activities.courseAddContent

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

class CourseAddContentModel(onEvent: OnEvent) : BaseModel(onEvent) {
    fun addCourse(
        courseId: Long,
        resourceId: String,
        resourceType: Int
    ): LiveData<APIResponse<EntitySimple>> {
        val json = BaseRequestJson().apply {
            this.tradeCode = "2727"
            this.data =
                GsonBuilder().create().fromJson(
                    JSONObject().apply {
                        put("courseId", courseId)
                        put("resourceId", resourceId)
                        put("resourceType", resourceType)
                    }.toString(), JsonObject::class.java
                )
        }
        // Each call builds a new request body and goes through the shared RetrofitManager
        // instance; nothing is cached here.
        return RetrofitManager.instance.getService(Apis::class.java).getVeri(json)
    }
}
