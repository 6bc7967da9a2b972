/*
 * Builds the request body for one page of grades and returns the LiveData of the Retrofit call.
 * The body is a BaseRequestJson with trade code "2108" and a data object holding the paging
 * values, the search key and sonId.
 */
package com.renrador.luoyiwangluo.activities.homeSchoolDetail.fragments.sonGrade

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity2108
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager

import org.json.JSONObject

class SonGradeModel {
    fun getList(pageNo: Int, pageSize: Int, sonId: Long, searchKey: String): LiveData<APIResponse<Entity2108>> {


        val params = BaseRequestJson()
        params.tradeCode = "2108"
        val data = JSONObject()
        data.put("pageNo", pageNo)
        data.put("pageSize", pageSize)
        data.put("searchKey", searchKey)
        data.put("sonId", sonId)
        // params.data takes a Gson JsonObject, so the org.json object is converted through its
        // string form.
        params.data =
            GsonBuilder().create().fromJson<JsonObject>(data.toString(), JsonObject::class.java)

        return RetrofitManager.getInstance().getService(Apis::class.java).getGradeList(params)

    }

}
