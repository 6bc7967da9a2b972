/*
 * Builds the request bodies for the resource browsing, card check, detail, course list, shelf and
 * course calls, and hands each one to an Apis service method that returns LiveData. Every method
 * goes through the same steps: create a BaseRequestJson, set its trade code, put the parameters
 * into an org.json JSONObject, reparse that with Gson, attach the result as data and call
 * Retrofit. The model holds no state, so its methods can be called in any order, and each call
 * gives the view model a new LiveData to observe.
 */
package com.renrador.luoyiwangluo.activities.itemAddToCourse.fragments

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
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

class SelectableDirModel {
    /**
     * searchKey has a default, so it is put into the body on every call even when the caller
     * leaves it out.
     */
    fun getSource(
        fatherNodeId: Long,
        pageNo: Int,
        pageSize: Int,
        searchKey: String = ""
    ): LiveData<APIResponse<Entity1921>> {
        val baseRequestJson = BaseRequestJson()
        baseRequestJson.tradeCode = "1921"
        val paras = JSONObject()
        paras.put("fatherNodeId", fatherNodeId)
        paras.put("pageNo", pageNo)
        paras.put("pageSize", pageSize)
        paras.put("searchKey", searchKey)
        // The JSONObject is written out with toString and read back by Gson, so data gets a Gson
        // JsonObject; for node 5, page 1, size 10 the body is
        // {"fatherNodeId":5,"pageNo":1,"pageSize":10,"searchKey":""}.
        val data = GsonBuilder().create().fromJson(paras.toString(), JsonObject::class.java)
        baseRequestJson.data = data
        return RetrofitManager.getInstance().getService(Apis::class.java).getSource(baseRequestJson)
    }

    fun checkIsCardUser(): LiveData<APIResponse<Entity1308>> {
        val baseRequestJson = BaseRequestJson()
        baseRequestJson.tradeCode = "1308"
        val paras = JSONObject()
        // No parameters are put, but the empty object still goes through Gson, so data is an empty
        // JsonObject rather than null.
        val data = GsonBuilder().create().fromJson(paras.toString(), JsonObject::class.java)
        baseRequestJson.data = data
        return RetrofitManager.getInstance().getService(Apis::class.java).checkIsCardUser(baseRequestJson)

    }

    /**
     * Sends trade code 1922 and gets back an Entity1916 through getResourceDetail.
     */
    fun getDetail(id: Long, type: Int): LiveData<APIResponse<Entity1916>> {
        val baseRequestJson = BaseRequestJson()
        baseRequestJson.tradeCode = "1922"
        val paras = JSONObject()
        paras.put("id", id)
        paras.put("type", type)
        val data = GsonBuilder().create().fromJson(paras.toString(), JsonObject::class.java)
        baseRequestJson.data = data
        return RetrofitManager.getInstance().getService(Apis::class.java).getResourceDetail(baseRequestJson)
    }

    fun getCourseList(): LiveData<APIResponse<Entity2520>> {
        val baseRequestJson = BaseRequestJson()
        baseRequestJson.tradeCode = "2520"
        val paras = JSONObject()
        val data = GsonBuilder().create().fromJson(paras.toString(), JsonObject::class.java)
        baseRequestJson.data = data
        return RetrofitManager.getInstance().getService(Apis::class.java).getManagedCourseList(baseRequestJson)
    }

    fun addToShelf(id: Long, type: Int): LiveData<APIResponse<EntitySimple>> {
        val baseRequestJson = BaseRequestJson()
        baseRequestJson.tradeCode = "2105"
        val paras = JSONObject()
        paras.put("resourceId", id)
        paras.put("type", type)
        val data = GsonBuilder().create().fromJson(paras.toString(), JsonObject::class.java)
        baseRequestJson.data = data
        // addToShelf and addToSource both go through getVeri, and only the trade code and the body
        // fields tell the two requests apart.
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(baseRequestJson)
    }

    /**
     * courseId is the comma-joined string of course ids that SelectableDirViewModel.addToCourse
     * builds.
     */
    fun addToSource(
        courseId: String,
        id: Long,
        type: Int
    ): LiveData<APIResponse<EntitySimple>> {
        val baseRequestJson = BaseRequestJson()
        baseRequestJson.tradeCode = "1919"
        val paras = JSONObject()
        paras.put("courseId", courseId)
        paras.put("resourceId", id)
        val data = GsonBuilder().create().fromJson(paras.toString(), JsonObject::class.java)
        baseRequestJson.data = data
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(baseRequestJson)
    }
}
