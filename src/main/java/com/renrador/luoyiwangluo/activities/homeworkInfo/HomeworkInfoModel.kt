/*
 * Builds and sends homework requests through the Retrofit service. Each method puts its arguments
 * into an org.json JSONObject, turns it into a Gson JsonObject, and stores that as the data of a
 * BaseRequestJson whose tradeCode picks the operation. It then returns the service's LiveData for
 * the caller to observe. Only getComment goes through getCommentList and yields Entity3337; the
 * rest use getVeri and yield EntitySimple. No state is kept between calls, so they can be made in
 * any order.
 */
package com.renrador.luoyiwangluo.activities.homeworkInfo

import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity3337
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager
import org.json.JSONObject

class HomeworkInfoModel(onEvent: OnEvent) : BaseModel(onEvent) {

    fun setChosen(studentCourseJobId: Long, chosen: Int): LiveData<APIResponse<EntitySimple>> {
        val json = BaseRequestJson()
        json.tradeCode = "2513"
        val params = JSONObject()
        params.put("studentCourseJobId", studentCourseJobId)
        params.put("chosen", chosen)
        // The org.json text is parsed again by Gson into a JsonObject; for example, id 5 and
        // chosen 1 become fields studentCourseJobId 5 and chosen 1.
        json.data = GsonBuilder().create().fromJson<JsonObject>(
            params.toString(),
            JsonObject::class.java
        )
        return RetrofitManager.instance.getService(Apis::class.java).getVeri(json)
    }

    fun delete(studentCourseJobId: Long): LiveData<APIResponse<EntitySimple>> {
        val json = BaseRequestJson()
        json.tradeCode = "2009"
        val params = JSONObject()
        params.put("studentCourseJobId", studentCourseJobId)
        json.data = GsonBuilder().create().fromJson<JsonObject>(
            params.toString(),
            JsonObject::class.java
        )
        return RetrofitManager.instance.getService(Apis::class.java).getVeri(json)
    }

    /**
     * Content and type are sent exactly as given, with no check for empty content.
     */
    fun sendMessage(content: String, studentCourseJobId: Long,type:Int): LiveData<APIResponse<EntitySimple>> {
        val json = BaseRequestJson()
        json.tradeCode = "3340"
        val params = JSONObject()
        params.put("studentCourseJobId", studentCourseJobId)
        params.put("content", content)
        params.put("type",type)
        json.data = GsonBuilder().create().fromJson<JsonObject>(
            params.toString(),
            JsonObject::class.java
        )
        return RetrofitManager.instance.getService(Apis::class.java).getVeri(json)
    }

    /**
     * Paging values are not checked, so a zero or negative pageSize or pageNo goes into the
     * request as is.
     */
    fun getComment(studentCourseJobId: Long, pageSize: Int, pageNo: Int): LiveData<APIResponse<Entity3337>> {
        val json = BaseRequestJson()
        json.tradeCode = "3337"
        val params = JSONObject()
        params.put("studentCourseJobId", studentCourseJobId)
        params.put("pageSize", pageSize)
        params.put("pageNo", pageNo)
        json.data = GsonBuilder().create().fromJson<JsonObject>(
            params.toString(),
            JsonObject::class.java
        )
        return RetrofitManager.instance.getService(Apis::class.java).getCommentList(json)
    }

    /**
     * Score stays a String in the JSON, so a value that is not a number is sent without any check.
     */
    fun doScore(studentCourseJobId: Long, resourceId: Long,score:String):LiveData<APIResponse<EntitySimple>>{
        val json = BaseRequestJson()
        json.tradeCode="3342"
        val params=JSONObject()
        params.put("studentCourseJobId",studentCourseJobId)
        params.put("resourceId",resourceId)
        params.put("score",score)
        json.data= GsonBuilder().create().fromJson(params.toString(),JsonObject::class.java)
        return RetrofitManager.instance.getService(Apis::class.java).getVeri(json)
    }
}
