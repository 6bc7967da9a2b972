/*
 * Builds the homework-list request. courseId, pageNo and pageSize go into an org.json object,
 * which is converted to a Gson JsonObject through its string form and wrapped with trade code
 * 2007. The request is sent through the Apis service, and its LiveData is returned without
 * caching.
 */
package com.renrador.luoyiwangluo.activities.course.fragments.homework

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity2007
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager

import org.json.JSONObject

class HomeWorkModel {

    /**
     * The parameters are page number then page size, which is the reverse of
     * CourseAlbumModel.getAlbums.
     */
    fun getHomeworkList(courseId: Long, pageNo: Int, pageSize: Int): LiveData<APIResponse<Entity2007>> {
        val request = BaseRequestJson().apply {
            tradeCode = "2007"
            data = GsonBuilder().create().fromJson(
                JSONObject().apply {
                    put("courseId", courseId)
                    put("pageNo", pageNo)
                    put("pageSize", pageSize)
                }.toString(), JsonObject::class.java
            )
        }
        return RetrofitManager.getInstance().getService(Apis::class.java).getHomeworkList(request)
    }
}
