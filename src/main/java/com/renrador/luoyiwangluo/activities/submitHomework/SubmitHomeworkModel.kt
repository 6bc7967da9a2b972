/*
 * Builds and posts the homework submission request. doSumbitHomewor puts the job id, description
 * and file URL list into a JSONObject, turns it into a Gson JsonObject, wraps it in a
 * BaseRequestJson with trade code 2012 and sends it through the shared RetrofitManager's Apis
 * getVeri call, returning the response as LiveData.
 */
package com.renrador.luoyiwangluo.activities.submitHomework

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

class SubmitHomeworkModel : BaseModel {
    constructor(onEvent: OnEvent) : super(onEvent)

    fun doSumbitHomewor(
            teacherCourseJobId: Long,
            content: String,
            fileUrlList: String
    ): LiveData<APIResponse<EntitySimple>> {
        return RetrofitManager.instance.getService(Apis::class.java)
                .getVeri(
                        BaseRequestJson().apply {
                            setTradeCode("2012")
                            setData(
                                    GsonBuilder().create().fromJson(JSONObject().apply {
                                        put("teacherCourseJobId", teacherCourseJobId)
                                        put("content", content)
                                        put("fileUrlList", fileUrlList)
                                    }.toString(), JsonObject::class.java
                                    )
                            )
                        })
    }
}
