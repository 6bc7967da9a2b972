/*
 * Fetches one page of grade entries by wrapping page number, page size, search key and the current
 * user's id in a BaseRequestJson with trade code 2108, and returns the LiveData from getGradeList.
 */
package com.renrador.luoyiwangluo.activities.myGrade

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.dataBeans.Entity2108
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager

import org.json.JSONObject

class MyGradeModel(onEvent: OnEvent) : BaseModel(onEvent) {

    fun getList(
        pageNo: Int,
        pageSize: Int,
        searchKey: String
    ): LiveData<APIResponse<Entity2108>> {
        val json = BaseRequestJson()
        json.tradeCode = "2108"
        val obj = JSONObject()
        obj.put("pageNo", pageNo)
        obj.put("pageSize", pageSize)
        obj.put("searchKey", searchKey)
        // With no current user the value is null, and org.json's put with null removes the key, so
        // sonId is left out.
        obj.put("sonId", AppHolder.getCurrentUser()?.userId)
        // Round-trips through a string to turn the org.json object into a Gson JsonObject.
        val item =
            GsonBuilder().create().fromJson(obj.toString(), JsonObject::class.java)
        json.data = item
        return RetrofitManager.instance.getService(Apis::class.java).getGradeList(json)
    }
}
