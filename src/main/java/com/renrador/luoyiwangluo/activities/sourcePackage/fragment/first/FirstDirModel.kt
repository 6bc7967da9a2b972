/*
 * Builds the request bodies for the source-directory screen, sends them through the shared
 * Retrofit service, and returns each reply as LiveData. Every method follows the same path: a
 * BaseRequestJson gets a trade code, and the parameters are collected in an org.json JSONObject.
 * That object is turned into a Gson JsonObject by a string round trip, logged in full, and passed
 * to one Apis call. No state is kept between calls, so the methods can be called in any order.
 */
package com.renrador.luoyiwangluo.activities.sourcePackage.fragment.first

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.generalutils.LogerUtils
import com.renrador.luoyiwangluo.dataBeans.Entity1308
import com.renrador.luoyiwangluo.dataBeans.Entity1916
import com.renrador.luoyiwangluo.dataBeans.Entity1921
import com.renrador.luoyiwangluo.dataBeans.Entity2520
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager

import org.json.JSONObject

class FirstDirModel {

    /**
     * searchKey defaults to an empty string but is still put into the parameters, so every request
     * carries all four keys.
     */
    fun getSource(fatherNodeId: Long, pageNo: Int, pageSize: Int, searchKey: String = ""): LiveData<APIResponse<Entity1921>> {
        val json = BaseRequestJson()
        json.setTradeCode("1921")
        val params = JSONObject().apply {
            put("fatherNodeId", fatherNodeId)
            put("pageNo", pageNo)
            put("pageSize", pageSize)
            put("searchKey", searchKey)
        }
        // Parsing params.toString() with Gson turns the org.json map into the Gson JsonObject that
        // setData takes; an empty map gives {}.
        json.setData(GsonBuilder().create().fromJson(params.toString(), JsonObject::class.java))
        val jsonLog = GsonBuilder().create().toJson(json)
        // The whole serialized request, trade code included, goes to the error log on every call.
        LogerUtils.e(jsonLog)
        return RetrofitManager.getInstance().getService(Apis::class.java).getSource(json)
    }

    fun checkIsCardUser(): LiveData<APIResponse<Entity1308>> {
        val json = BaseRequestJson()
        json.setTradeCode("1308")
        // No parameters are needed, so the data field is sent as an empty object.
        val params = JSONObject().apply {
        }
        json.setData(GsonBuilder().create().fromJson(params.toString(), JsonObject::class.java))
        val jsonLog = GsonBuilder().create().toJson(json)
        LogerUtils.e(jsonLog)
        return RetrofitManager.getInstance().getService(Apis::class.java).checkIsCardUser(json)
    }

    fun getDetail(id: Long, type: Int): LiveData<APIResponse<Entity1916>> {
        val json = BaseRequestJson()
        json.setTradeCode("1922")
        val params = JSONObject().apply {
            put("id", id)
            put("type", type)
        }
        json.setData(GsonBuilder().create().fromJson(params.toString(), JsonObject::class.java))
        val jsonLog = GsonBuilder().create().toJson(json)
        LogerUtils.e(jsonLog)
        return RetrofitManager.getInstance().getService(Apis::class.java).getResourceDetail(json)
    }

    fun getCourseList() : LiveData<APIResponse<Entity2520>> {
        val json = BaseRequestJson()
        json.setTradeCode("2520")
        val params = JSONObject().apply {
        }
        json.setData(GsonBuilder().create().fromJson(params.toString(), JsonObject::class.java))
        val jsonLog = GsonBuilder().create().toJson(json)
        LogerUtils.e(jsonLog)
        return RetrofitManager.getInstance().getService(Apis::class.java).getManagedCourseList(json)
    }

    /**
     * Uses the same getVeri endpoint as addToSource; only the trade code and the parameters tell
     * the two requests apart.
     */
    fun addToShelf(id: Long, type: Int) : LiveData<APIResponse<EntitySimple>> {
        val json = BaseRequestJson()
        json.setTradeCode("2105")
        val params = JSONObject().apply {
            put("resourceId", id)
            put("type", type)
        }
        json.setData(GsonBuilder().create().fromJson(params.toString(), JsonObject::class.java))
        val jsonLog = GsonBuilder().create().toJson(json)
        LogerUtils.e(jsonLog)
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(json)
    }

    fun addToSource(courseId: String, id: Long, type: Int) : LiveData<APIResponse<EntitySimple>> {
        val json = BaseRequestJson()
        json.setTradeCode("1919")
        val params = JSONObject().apply {
            // courseId can hold several course ids joined by commas, as
            // FirstDirViewModel.addToCourse builds it, so one request covers all selected courses.
            put("courseId", courseId)
            put("resourceId", id)
        }
        json.setData(GsonBuilder().create().fromJson(params.toString(), JsonObject::class.java))
        val jsonLog = GsonBuilder().create().toJson(json)
        LogerUtils.e(jsonLog)
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(json)
    }

}
