/*
 * Builds a request with trade code "2730" and the class id, sends it through getScheduleImage and
 * returns the response as LiveData.
 */
package com.renrador.luoyiwangluo.activities.classesIn.fragments.schedule

import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity2730
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager
import org.json.JSONObject

class ScheduleModel {
    fun getSchedule(classId:Long):LiveData<APIResponse<Entity2730>>{
        val json = BaseRequestJson().apply {
            this.tradeCode = "2730"
            // The org.json object is turned into a Gson JsonObject by writing it to a string and
            // parsing it back.
            this.data = JSONObject()
                .apply {
                    put("classId",classId)
                }.let {
                    GsonBuilder().create().fromJson(it.toString(), JsonObject::class.java)
                }
        }
        return  RetrofitManager.getInstance()
            .getService(Apis::class.java).getScheduleImage(json)
    }
}
