/*
 * Builds request bodies for two trade codes, 2701 for the teacher list and 2702 for creating a
 * course, and sends each through the Retrofit service as LiveData of an API response. Each method
 * sets the trade code on a BaseRequestJson and gathers fields in an org.json JSONObject. Optional
 * fields whose value is zero are left out. The object is then re-parsed into a Gson JsonObject for
 * the request data.
 */
package com.renrador.luoyiwangluo.activities.courseCreate

import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity2701
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager
import org.json.JSONObject

class CourseCreateModel(onEvent: OnEvent) : BaseModel(onEvent) {

    fun getTeacherList(classId: Long) : LiveData<APIResponse<Entity2701>>{
        val request = BaseRequestJson()
        request.tradeCode = "2701"

        val jsonObject = JSONObject()
        // A classId of 0 means no class filter, so the key is left out of the body entirely.
        if (classId != 0L) {
            jsonObject.put("classId", classId)
        }

        // Converting through the JSON text moves the org.json fields into the Gson tree type that
        // request.data takes.
        request.data = GsonBuilder().create().fromJson(jsonObject.toString(), JsonObject::class.java)
        return RetrofitManager.instance.getService(Apis::class.java).getTeacherList(request)
    }

    fun doComplete(
        classId: Long,
        courseName: String,
        photoUrl: String,
        teacherIdList: ArrayList<Long>,
        source: Int,
        type: Int = 0
    ): LiveData<APIResponse<EntitySimple>> {
        val request = BaseRequestJson()
        request.tradeCode = "2702"
        val jsonObject = JSONObject()
        if(classId != 0L) jsonObject.put("classId", classId)
        jsonObject.put("courseName", courseName)
        jsonObject.put("photoUrl", photoUrl)
        // The ids are stored as one JSON string, not a nested array; for example, the list 3 and 7
        // becomes the string "[3,7]" inside the body.
        jsonObject.put("teacherIdList", GsonBuilder().create().toJson(teacherIdList))
        jsonObject.put("source", source)
        // A type of 0 is the default and is left out, so the server only sees type when a caller
        // passes a non-zero value.
        if (type != 0) {
            jsonObject.put("type", type)
        }
        request.data = GsonBuilder().create().fromJson(jsonObject.toString(), JsonObject::class.java)
        return RetrofitManager.instance.getService(Apis::class.java).createClass(request)
    }
}
