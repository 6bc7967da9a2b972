/*
 * Builds a JSON request with trade code 2526 from a course id, content, date range and serialised
 * file list, and returns the LiveData from the service's getVeri call.
 */
package com.renrador.luoyiwangluo.activities.createHomework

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

class CreateHomeworkModel(onEvent: OnEvent) : BaseModel(onEvent) {
    fun doCreateHomework(courseId: Long, content: String, startDate: String, endDate: String, fileUrlList: String): LiveData<APIResponse<EntitySimple>> = BaseRequestJson()
            .apply {
                tradeCode = "2526"
                // The fields are gathered with org.json and reparsed by Gson into a JsonObject;
                // fileUrlList is put as a string, so it is sent as a quoted JSON string rather
                // than a nested array.
                data = GsonBuilder().create().fromJson(JSONObject().apply {
                    put("courseId", courseId)
                    put("content", content)
                    put("startDate", startDate)
                    put("endDate", endDate)
                    put("fileUrlList", fileUrlList)
                }.toString(), JsonObject::class.java)
            }.let {
                // The view model adds this LiveData as a source of its completion flag.
                RetrofitManager.instance.getService(Apis::class.java).getVeri(it)
            }
}
