/*
 * Builds request bodies for course detail list, already-selected list, delete and resource detail
 * calls, and returns the service's LiveData responses. Each method follows the same steps: set a
 * trade code on a new BaseRequestJson, fill an org.json object with the parameters, convert it to
 * a Gson JsonObject as the request data, and call a Retrofit service obtained from
 * RetrofitManager. DetailListViewModel adds each returned LiveData as a source and sorts results
 * by response code.
 */
package com.renrador.luoyiwangluo.activities.course.fragments.list

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.generalutils.LogerUtils
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.dataBeans.Entity1801
import com.renrador.luoyiwangluo.dataBeans.Entity1804
import com.renrador.luoyiwangluo.dataBeans.Entity1916
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager

import org.json.JSONObject

class DetailListModel {
    fun getList(courseId: Long, pageSize: Int, pageNo: Int): LiveData<APIResponse<Entity1801>> {
        val baseRequestJson = BaseRequestJson()
        baseRequestJson.tradeCode = "1801"
        val json = JSONObject()
        json.put("courseId", courseId)
        json.put("pageSize", pageSize)
        json.put("pageNo", pageNo)
        // When there is no current user, the value is null and org.json drops the key instead of
        // storing it, so the request goes out without schoolId.
        json.put("schoolId", AppHolder.getCurrentUser()?.schoolCode)
        // The string round trip turns the org.json object into the Gson JsonObject type that data
        // is assigned.
        val jsonObject = GsonBuilder().create().fromJson(json.toString(), JsonObject::class.java)
        baseRequestJson.data = jsonObject
        // Only this method logs the full serialized request, at error level.
        LogerUtils.e(GsonBuilder().create().toJson(baseRequestJson))
        return RetrofitManager.getInstance().getService(Apis::class.java).getCourseDetailList(baseRequestJson)
    }

    fun getAlreadyInList(courseId: Long): LiveData<APIResponse<Entity1804>> {
        val baseRequestJson = BaseRequestJson()
        baseRequestJson.tradeCode = "1804"
        val json = JSONObject()
        json.put("courseId", courseId)
        val jsonObject = GsonBuilder().create().fromJson(json.toString(), JsonObject::class.java)
        baseRequestJson.data = jsonObject

        return RetrofitManager.getInstance().getService(Apis::class.java).getAlreadyInList(baseRequestJson)
    }

    fun delete(courseDetailId: Long): LiveData<APIResponse<EntitySimple>> {
        val baseRequestJson = BaseRequestJson()
        baseRequestJson.tradeCode = "2703"
        val json = JSONObject()
        json.put("courseDetailId", courseDetailId)
        val jsonObject = GsonBuilder().create().fromJson(json.toString(), JsonObject::class.java)
        baseRequestJson.data = jsonObject
        // Deletion goes through the getVeri service method, which yields an EntitySimple response.
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(baseRequestJson)
    }

    fun getDetail(id: Long, resourceType: Int): LiveData<APIResponse<Entity1916>> {
        val baseRequestJson = BaseRequestJson()
        baseRequestJson.tradeCode = "1922"
        val json = JSONObject()
        json.put("id", id)
        // The resourceType argument is sent under the key "type", not "resourceType".
        json.put("type", resourceType)
        val jsonObject = GsonBuilder().create().fromJson(json.toString(), JsonObject::class.java)
        baseRequestJson.data = jsonObject
        return RetrofitManager.getInstance().getService(Apis::class.java).getResourceDetail(baseRequestJson)
    }
}
