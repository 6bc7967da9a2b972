/*
 * Builds the request bodies for the course cover page and sends them through the shared Retrofit
 * service. Each call wraps a payload holding only courseId in a BaseRequestJson with a trade code.
 * It returns the service's LiveData response unchanged for the view model to observe.
 */
package com.renrador.luoyiwangluo.activities.courseCover

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.generalutils.LogerUtils
import com.renrador.luoyiwangluo.dataBeans.Entity1605
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager

import org.json.JSONObject

class CourseCoverModel(onEvent: OnEvent) : BaseModel(onEvent) {

    fun getDetail(courseId: Long): LiveData<APIResponse<Entity1605.CourseListBean>> {
        val data = BaseRequestJson().apply {
            tradeCode = "3319"
            // The payload is built as an org.json object and reparsed through its string form into
            // a Gson JsonObject, giving {"courseId": 42} for id 42.
            data = GsonBuilder().create().fromJson<JsonObject>(
                JSONObject().apply {
                    put("courseId", courseId)
                }.toString(), JsonObject::class.java
            )
        }
        // Logs the full request body before it is sent.
        LogerUtils.e(GsonBuilder().create().toJson(data))
        return RetrofitManager.getInstance()
            .getService(Apis::class.java)
            .getCourseDetail(data)
    }


    /**
     * The trade code comes from the caller; the view model passes 1803.
     */
    fun addToMyList(tradCode: String, courseId: Long): LiveData<APIResponse<EntitySimple>> {
        return RetrofitManager.getInstance()
            .getService(Apis::class.java)
            .getVeri(BaseRequestJson().apply {
                tradeCode = tradCode
                data = GsonBuilder().create().fromJson<JsonObject>(JSONObject().apply {
                    put("courseId", courseId)
                }.toString(), JsonObject::class.java)
            })
    }

}
