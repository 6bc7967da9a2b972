/*
 * Builds a paged attendance request for one sonId and passes it to the Retrofit Apis service. It
 * returns that service's LiveData response as is.
 */
package com.renrador.luoyiwangluo.activities.homeSchoolDetail.fragments.attendance

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity2803
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager

import org.json.JSONObject

class SonAttendanceModel {
    fun getList(pageNo:Int,pageSize:Int,sonId:Long):LiveData<APIResponse<Entity2803>>{
        val baseRequestJson = BaseRequestJson()
        baseRequestJson.tradeCode = "2803"
        val jsonObject = JSONObject()
        jsonObject.put("pageNo",pageNo)
        jsonObject.put("pageSize",pageSize)
        jsonObject.put("sonId",sonId)
        // The org.json object is turned into text and parsed back with Gson, because
        // BaseRequestJson.data holds a Gson JsonObject.
        baseRequestJson.data = GsonBuilder().create().fromJson(jsonObject.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).getAttendanceList(baseRequestJson)
    }
}
