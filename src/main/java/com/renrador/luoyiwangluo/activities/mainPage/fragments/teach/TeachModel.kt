/*
 * Builds request envelopes for three course-related server calls and returns the Retrofit
 * service's LiveData result. Each method sets a fixed tradeCode on a new BaseRequestJson and fills
 * an org.json payload. It then copies that payload into the envelope's Gson data field and calls
 * the matching Apis method. The class keeps no state, so the calls can be made in any order.
 */
package com.renrador.luoyiwangluo.activities.mainPage.fragments.teach

import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity1307
import com.renrador.luoyiwangluo.dataBeans.Entity1605
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager
import org.json.JSONObject

class TeachModel{
    /**
     * pageNo and pageSize are sent exactly as given, with no check on their range.
     */
    fun getCourseList(pageNo: Int, pageSize: Int, schoolId: Int): LiveData<APIResponse<Entity1605>>{
        val base = BaseRequestJson().apply { tradeCode = "2011" }
        val data = JSONObject().apply { put("schoolId", schoolId); put("pageNo", pageNo); put("pageSize", pageSize) }
        // The payload is built with org.json, but data takes a Gson JsonObject, so it is converted
        // by serializing it to a string and parsing it back.
        base.data = GsonBuilder().create().fromJson(data.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).getCourseList(base)
    }

    fun getRole(): LiveData<APIResponse<Entity1307>>{
        val base = BaseRequestJson().apply { tradeCode = "1307" }
        // The role request sends only a fixed type value and no caller-supplied fields.
        val data = JSONObject().apply { put("type", 5) }
        base.data = GsonBuilder().create().fromJson(data.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).getRole(base)
    }

    fun deleteCourse(courseId: Long): LiveData<APIResponse<EntitySimple>>{
        val base = BaseRequestJson().apply { tradeCode = "2710" }
        // courseId is written as a long, so large ids keep their full value in the payload.
        val data = JSONObject().apply { put("courseId", courseId) }
        base.data = GsonBuilder().create().fromJson(data.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(base)
    }
}
