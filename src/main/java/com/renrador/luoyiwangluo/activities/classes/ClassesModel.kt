/*
 * Builds the network requests for the classes screen. Each method puts its parameters in an
 * org.json JSONObject, re-parses its string into a Gson JsonObject and wraps that in a
 * BaseRequestJson with a trade code. It then returns the LiveData from the Retrofit service, so
 * callers observe the response and no state is kept between calls.
 */
package com.renrador.luoyiwangluo.activities.classes

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity1307
import com.renrador.luoyiwangluo.dataBeans.Entity1604
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager

import org.json.JSONObject

class ClassesModel(onEvent: OnEvent) : BaseModel(onEvent) {
    fun getRole(): LiveData<APIResponse<Entity1307>> {
        val jsonPar = JSONObject()
        // Role lookup sends a fixed type of 5 under trade code 1307.
        jsonPar.put("type", 5)
        val json = BaseRequestJson()
        json.tradeCode = "1307"
        val par = GsonBuilder().create().fromJson(
            jsonPar.toString(),
            JsonObject::class.java
        )
        json.data = par
        return RetrofitManager.getInstance().getService(Apis::class.java).getRole(json)
    }

    /**
     * Requests one page, by number and size, of a school's classes under trade code 1604.
     */
    fun getList(
        pageNo: Int,
        pageSize: Int,
        schoolId: Int
    ): LiveData<APIResponse<Entity1604>> {
        val jsonPar = JSONObject()
        jsonPar.put("pageNo", pageNo)
        jsonPar.put("pageSize", pageSize)
        jsonPar.put("schoolId", schoolId)
        val json = BaseRequestJson()
        json.tradeCode = "1604"
        // The string round trip converts the org.json object into a Gson JsonObject for json.data.
        val par = GsonBuilder().create().fromJson(
            jsonPar.toString(),
            JsonObject::class.java
        )
        json.data = par
        return RetrofitManager.getInstance().getService(Apis::class.java)
            .getClasses(json)
    }

    fun deleteClass(classId: Long): LiveData<APIResponse<EntitySimple>> {
        val jsonPar = JSONObject()
        jsonPar.put("classId", classId)
        val json = BaseRequestJson()
        json.tradeCode = "2712"
        val par = GsonBuilder().create().fromJson(
            jsonPar.toString(),
            JsonObject::class.java
        )
        json.data = par
        // Deletion goes through the getVeri service method with trade code 2712 and answers with
        // an EntitySimple.
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(json)
    }

    /**
     * Sends an empty data object under trade code 2001 and reuses getClasses, so the result has
     * the same Entity1604 shape as getList but takes no paging parameters.
     */
    fun getMyList(): LiveData<APIResponse<Entity1604>> {
        val jsonPar = JSONObject()
        val json = BaseRequestJson()
        json.tradeCode = "2001"
        val par = GsonBuilder().create().fromJson(
            jsonPar.toString(),
            JsonObject::class.java
        )
        json.data = par
        return RetrofitManager.getInstance().getService(Apis::class.java).getClasses(json)
    }
}
