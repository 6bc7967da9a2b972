/*
 * Builds backend requests for the course album. Each call puts its parameters in an org.json
 * object, converts that to a Gson JsonObject through its string form, and wraps it in a
 * BaseRequestJson with a trade code. The Retrofit Apis service's LiveData is returned unchanged,
 * and nothing is kept between calls.
 */
package com.renrador.luoyiwangluo.activities.course.fragments.album

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity2708
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager

import org.json.JSONObject

class CourseAlbumModel {
    fun getAlbums(courseId: Long, pageSize: Int, pageNo: Int): LiveData<APIResponse<Entity2708>> {
        val request = BaseRequestJson().apply {
            tradeCode = "2708"
            // The string round-trip is needed because the request's data field holds a Gson
            // JsonObject, not an org.json one.
            data = GsonBuilder().create().fromJson(
                JSONObject().apply {
                    put("courseId", courseId)
                    put("pageSize", pageSize)
                    put("pageNo", pageNo)
                }.toString(), JsonObject::class.java
            )
        }
        return RetrofitManager.getInstance().getService(Apis::class.java).getCourseAlbum(request)
    }

    fun doDelete(picId: Long): LiveData<APIResponse<EntitySimple>> {
        val request = BaseRequestJson().apply {
            tradeCode = "2709"
            data = GsonBuilder().create().fromJson(
                JSONObject().apply {
                    put("picId", picId)
                }.toString(), JsonObject::class.java
            )
        }
        // Deletion is sent through getVeri, which is typed to the simple response entity.
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(request)
    }
}
