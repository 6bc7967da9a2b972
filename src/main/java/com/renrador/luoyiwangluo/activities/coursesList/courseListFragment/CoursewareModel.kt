/*
 * Builds JSON request envelopes for two trade codes and returns the Retrofit service's LiveData
 * response directly. Each method fills an org.json JSONObject, then round-trips it through its
 * string form into a Gson JsonObject, which is the type assigned to BaseRequestJson.data.
 */
package com.renrador.luoyiwangluo.activities.coursesList.courseListFragment

import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.generalutils.LogerUtils
import com.renrador.luoyiwangluo.dataBeans.Entity1901
import com.renrador.luoyiwangluo.dataBeans.Entity1916
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager
import org.json.JSONObject

class CoursewareModel {
    /**
     * Asks for one page of resources under trade code 1901, so pageNo 2 with pageSize 10 sends
     * those two numbers plus type and searchKey.
     */
    fun getList(
        pageSize: Int,
        pageNo: Int,
        type: Int,
        searchKey: String = ""
    ): LiveData<APIResponse<Entity1901>> {
        val baseRequest = BaseRequestJson()
        baseRequest.tradeCode = "1901"
        val jsonObject = JSONObject().apply {
            put("type", type)
            put("pageNo", pageNo)
            put("pageSize", pageSize)
            put("searchKey",searchKey)
        }
        val data1 = GsonBuilder().create().fromJson(jsonObject.toString(), JsonObject::class.java)
        baseRequest.data = data1
        // Logs the whole serialized envelope through LogerUtils.e before sending it.
        LogerUtils.e(
            GsonBuilder().create().toJson(baseRequest)
        )
        return RetrofitManager.getInstance().getService(Apis::class.java).getBookShelf(baseRequest)
    }
    /**
     * Asks for one resource's detail under trade code 1922, sending only its id and type.
     */
    fun getCourse(id:Long,type: Int): LiveData<APIResponse<Entity1916>> {
        val request=BaseRequestJson()
        request.tradeCode="1922"
        val build: JSONObject = JSONObject().apply {
            put("id",id)
            put("type",type)
        }
        request.data=GsonBuilder().create().fromJson(build.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).getResourceDetail(request)
    }
}
