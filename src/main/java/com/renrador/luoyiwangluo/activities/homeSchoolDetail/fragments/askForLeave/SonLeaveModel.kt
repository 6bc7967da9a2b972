/*
 * Builds the leave-list request, trade code 2804 carrying pageNo, pageSize and sonId, and returns
 * the LiveData response from the Apis service.
 */
package com.renrador.luoyiwangluo.activities.homeSchoolDetail.fragments.askForLeave

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity2003
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager

import org.json.JSONObject

class SonLeaveModel {

    fun getList(pageNo : Int,pageSize: Int,sonId : Long): LiveData<APIResponse<Entity2003>> {
        val json = BaseRequestJson()
        json.tradeCode = "2804"
        val data = JSONObject()
        data.put("pageNo",pageNo)
        data.put("pageSize",pageSize)
        data.put("sonId",sonId)
        // The payload is built with org.json and then reparsed into a Gson JsonObject, since that
        // is the type assigned to json.data.
        val gson =
            GsonBuilder().create().fromJson(
                data.toString(),
                JsonObject::class.java
            )
        json.data = gson
        return RetrofitManager.getInstance().getService(Apis::class.java).getLeaveList(json)
    }

}
