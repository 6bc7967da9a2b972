/*
 * Builds the two network requests for this screen: the paged student list and the reminder for one
 * student. Each request is a BaseRequestJson carrying its own trade code and a data object. It is
 * sent through the Retrofit Apis service, and the response comes back as LiveData for the caller
 * to observe.
 */
package com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.unDo

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity2517
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager

import org.json.JSONObject

class UndoModel {
    fun getList(
        teacherCourseJobId: Long,
        pageSize: Int,
        pageNo: Int
    ): LiveData<APIResponse<Entity2517>>{
        val body = BaseRequestJson()
        body.tradeCode = "2528"
        val map = JSONObject()
        map.put("teacherCourseJobId",teacherCourseJobId)
        map.put("pageSize",pageSize)
        map.put("pageNo",pageNo)
        // The org.json map is written out as text and parsed back by Gson into a JsonObject, which
        // is the type assigned to body.data.
        val bodyData = GsonBuilder().create().fromJson(map.toString(),JsonObject::class.java)
        body.data = bodyData
        // pageNo starts at 1, as the view model counts pages.
        return RetrofitManager.getInstance().getService(Apis::class.java).getStudentList(body)
    }
    fun askFor(
        teacherCourseJobId: Long,
        userId: Long
    ): LiveData<APIResponse<EntitySimple>>{
        val body = BaseRequestJson()
        body.tradeCode = "2529"
        val map = JSONObject()
        map.put("teacherCourseJobId",teacherCourseJobId)
        map.put("userId",userId)
        val bodyData = GsonBuilder().create().fromJson(map.toString(),JsonObject::class.java)
        body.data = bodyData
        // The reminder request carries the job id and the user id from the tapped row.
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(body)
    }
}
