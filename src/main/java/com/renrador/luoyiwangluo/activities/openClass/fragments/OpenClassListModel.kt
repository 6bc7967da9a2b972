/*
 * Builds and sends the open class list requests: paging the course list, adding a course to the
 * user's list, and deleting a course. Each method fills a BaseRequestJson with a trade code and
 * writes its parameters into an org.json JSONObject. That object is turned into a Gson JsonObject
 * for the data field, and the method returns the Retrofit service's LiveData cast to the expected
 * response type. Nothing is cached between calls, so each call issues a separate request.
 */
package com.renrador.luoyiwangluo.activities.openClass.fragments

import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity1605
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager
import org.json.JSONObject

class OpenClassListModel {

    fun getList(
        pageNo: Int,
        pageSize: Int,
        schoolId: Int,
        source: Int,
        type: Int,
        searchKey: String?
    ): LiveData<APIResponse<Entity1605?>> {
        val baseRequest = BaseRequestJson()
        baseRequest.tradeCode = "1605"
        val js = JSONObject()
        js.put("pageNo", pageNo)
        js.put("pageSize", pageSize)
        js.put("schoolId", schoolId)
        js.put("type", type)
        // A null searchKey leaves the field out of the body entirely. An empty string is still
        // sent as "".
        if (searchKey != null) {
            js.put("searchKey", searchKey)
        }
        js.put("source", source)
        // data is assigned a Gson JsonObject, so the org.json object is serialised to text and
        // parsed back with Gson to change its type.
        baseRequest.data = GsonBuilder().create().fromJson(js.toString(), JsonObject::class.java)
        // The unchecked cast relies on the service's LiveData carrying an Entity1605 payload. A
        // different payload type would only surface when the value is read.
        return RetrofitManager.getInstance().getService(Apis::class.java).getCourseList(baseRequest) as LiveData<APIResponse<Entity1605?>>
    }

    /**
     * The trade code comes from the caller; OpenClassListViewModel passes "3403".
     */
    fun addToMyList(tradCode: String, courseId: Long): LiveData<APIResponse<EntitySimple?>> {
        val baseRequest = BaseRequestJson()
        baseRequest.tradeCode = tradCode
        val js = JSONObject()
        js.put("courseId", courseId)
        baseRequest.data = GsonBuilder().create().fromJson(js.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(baseRequest) as LiveData<APIResponse<EntitySimple?>>
    }


    /**
     * The body has the same shape as addToMyList, but the trade code is fixed at "2710".
     */
    fun deleteCourse(courseId: Long): LiveData<APIResponse<EntitySimple?>> {
        val baseRequest = BaseRequestJson()
        baseRequest.tradeCode = "2710"
        val js = JSONObject()
        js.put("courseId", courseId)
        baseRequest.data = GsonBuilder().create().fromJson(js.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(baseRequest) as LiveData<APIResponse<EntitySimple?>>
    }

}
