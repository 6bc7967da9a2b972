/*
 * Builds the two network requests for the add-to-course screen. Each wraps a JSON body in a
 * BaseRequestJson with a trade code and returns the service's LiveData of APIResponse for a view
 * model to observe. getTopDirInfo sends an empty body with code 1920. addCourse sends the course
 * id, resource id string and resource type with code 2727.
 */
package com.renrador.luoyiwangluo.activities.itemAddToCourse

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity1920
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager

import org.json.JSONObject

class ItemAddToCourseModel(onEvent: OnEvent) : BaseModel(onEvent) {
    fun getTopDirInfo(): LiveData<APIResponse<Entity1920>> {
        val obj = JSONObject()
        return RetrofitManager.instance.getService(Apis::class.java).getTopDir(
            BaseRequestJson().apply {
                tradeCode = "1920"
                // The org.json object is turned to text and reparsed by Gson so that a Gson
                // JsonObject can be assigned to data.
                data = GsonBuilder().create().fromJson(obj.toString(), JsonObject::class.java)
            })
    }

    fun addCourse(courseId: Long, resourceId: String, resourceType: Int): LiveData<APIResponse<EntitySimple>> {
        val obj = JSONObject()
        obj.put("courseId", courseId)
        // When called from the view model's addItems, this holds several ids joined by commas, not
        // a single id.
        obj.put("resourceId", resourceId)
        obj.put("resourceType", resourceType)
        return RetrofitManager.instance.getService(Apis::class.java).getVeri(
                BaseRequestJson().apply {
                    tradeCode = "2727"
                    data = GsonBuilder().create().fromJson(obj.toString(), JsonObject::class.java)
                })
    }
}
