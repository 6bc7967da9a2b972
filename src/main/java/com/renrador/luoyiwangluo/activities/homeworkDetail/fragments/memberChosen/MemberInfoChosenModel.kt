/*
 * Builds the two network requests used by the member view: a paged homework list and a reminder
 * for one student. Each method sets a trade code on a BaseRequestJson and fills its fields in an
 * org.json object. It then converts that object to a Gson JsonObject for setData and returns the
 * LiveData from the Apis service.
 */
package com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.memberChosen

import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity2008
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager
import org.json.JSONObject
import java.util.ArrayList

class MemberInfoChosenModel {

    fun getList(teacherCourseJobId: Long, pageSize: Int, pageNo: Int, studentIdList: ArrayList<Long>)
            : LiveData<APIResponse<Entity2008>> {
        val basejson = BaseRequestJson()
        basejson.setTradeCode("2501")
        val json = JSONObject()
        json.put("teacherCourseJobId",teacherCourseJobId)
        json.put("pageSize",pageSize)
        json.put("pageNo",pageNo)
        // Gson turns the id list into JSON text first, so it goes into the request as a string
        // value, not a nested array. For example, ids 3 and 7 become the string [3,7].
        json.put("studentIdList",GsonBuilder().create().toJson(studentIdList))

        // The org.json object is serialized and parsed again, because setData is given a Gson
        // JsonObject.
        val data: JsonObject = GsonBuilder().create().fromJson(json.toString(),
            JsonObject::class.java)
        basejson.setData(data)

        return RetrofitManager.getInstance().getService<Apis>(Apis::class.java)
            .getHomeworkDetailList(basejson)
    }

    fun askFor(teacherCourseJobId: Long, userId: Long): LiveData<APIResponse<EntitySimple>> {
        val basejson = BaseRequestJson()
        basejson.setTradeCode("2529")
        val json = JSONObject()
        json.put("teacherCourseJobId",teacherCourseJobId)
        json.put("userId",userId)

        // Same conversion as in getList: the org.json fields become a Gson JsonObject before
        // setData.
        val data: JsonObject = GsonBuilder().create().fromJson(json.toString(),
            JsonObject::class.java)
        basejson.setData(data)

        return RetrofitManager.getInstance().getService<Apis>(Apis::class.java)
            .getVeri(basejson)
    }
}
