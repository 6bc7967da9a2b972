/*
 * Builds the course list and course deletion requests and sends them through the shared Retrofit
 * `Apis` service. Each call fills a fresh `BaseRequestJson` with a trade code and a JSON data
 * payload. The result comes back as LiveData of `APIResponse`. No state is kept between calls.
 */
package com.renrador.luoyiwangluo.activities.classesIn.fragments.course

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

class CourseModel {


    fun getCourseList(classId:Long,pageNo:Int,pageSize:Int,schoolId:Int,source:Int): LiveData<APIResponse<Entity1605>> {
        val bean = BaseRequestJson()
        // The request is selected by this `tradeCode`, and its parameters travel in `data`.
        bean.tradeCode="1605"
        val jsonobject = JSONObject()
        jsonobject.put("classId", classId)
        jsonobject.put("pageNo", pageNo)
        jsonobject.put("pageSize", pageSize)
        jsonobject.put("schoolId", schoolId)
        jsonobject.put("source", source)
        // The org.json object is turned into text and parsed again, because `data` takes a Gson
        // `JsonObject`.
        bean.data =
            GsonBuilder().create().fromJson<JsonObject>(jsonobject.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService<Apis>(Apis::class.java).getCourseList(bean)
    }

    fun deleteCourse(courseId:Long):LiveData<APIResponse<EntitySimple>>{
        val bean = BaseRequestJson()
        bean.tradeCode = "2710"
        val jsonobject = JSONObject()
        jsonobject.put("courseId", courseId)
        bean.data = GsonBuilder().create().fromJson<JsonObject>(jsonobject.toString(), JsonObject::class.java)

        // Deletion goes through the same `getVeri` envelope endpoint, and only the trade code and
        // payload differ.
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(bean)
    }
}
