/*
 * Builds requests for the submitted-homework page and returns each server reply as LiveData. Every
 * method follows the same path: it puts its arguments into a JSONObject, re-parses that into a
 * Gson JsonObject as the request data, sets a trade code of its own, and passes the request to a
 * matching Apis method from RetrofitManager.
 */
package com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.alreadyUp

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity2008
import com.renrador.luoyiwangluo.dataBeans.Entity2517
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager

import org.json.JSONObject

class AlreadDoModel {
    fun getList(teacherCourseJobId:Long,pageSize:Int,pageNo:Int,studentIdList:ArrayList<Long>):LiveData<APIResponse<Entity2008>>{
        val request=BaseRequestJson()
        request.tradeCode=2501.toString()
        val ob=JSONObject()
        ob.put("teacherCourseJobId",teacherCourseJobId)
        ob.put("pageSize",pageSize)
        ob.put("pageNo",pageNo)
        // The id list is serialized to a string first, so it goes out as a quoted string value,
        // not a nested array: [3, 7] becomes "[3,7]".
        ob.put("studentIdList", GsonBuilder().create().toJson(studentIdList))
        // The JSON text is parsed again because request.data holds a Gson JsonObject, not an
        // org.json one.
        request.data=GsonBuilder().create().fromJson(ob.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService<Apis>(Apis::class.java).getHomeworkDetailList(request)
    }

    fun getStudentList(courseId:Long):LiveData<APIResponse<Entity2517>>{
        val request=BaseRequestJson()
        request.tradeCode=2527.toString()
        val ob= JSONObject()
        ob.put("courseId",courseId)
        request.data=GsonBuilder().create().fromJson(ob.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService<Apis>(Apis::class.java).getStudentList(request)
    }

    /**
     * status is sent unchanged; the caller decides its meaning.
     */
    fun sayGood(studentCourseJobId:Long,status:Int):LiveData<APIResponse<EntitySimple>>{
        val request=BaseRequestJson()
        request.tradeCode=3339.toString()
        val ob=JSONObject()
        ob.put("studentCourseJobId",studentCourseJobId)
        ob.put("status",status)
        request.data=GsonBuilder().create().fromJson(ob.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService<Apis>(Apis::class.java).getVeri(request)
    }
}
