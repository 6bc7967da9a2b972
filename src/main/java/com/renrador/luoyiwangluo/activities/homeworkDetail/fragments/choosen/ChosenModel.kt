/*
 * Builds request bodies for two server calls and returns the service's LiveData responses. Each
 * method fills a BaseRequestJson with a trade code and a JSON payload. getList asks for one page
 * of items for a teacher course job, and sayGood sends a status for one student course job.
 */
package com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.choosen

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

class ChosenModel {
    fun getList(
        teacherCourseJobId: Long,
        pageNo: Int,
        pageSize: Int
    ): LiveData<APIResponse<Entity2008>> {
        val request = BaseRequestJson()
        request.tradeCode = "2010"
        val data = JSONObject()
        data.put("teacherCourseJobId", teacherCourseJobId)
        data.put("pageSize", pageSize)
        data.put("pageNo", pageNo)

        // Parameters are collected in an org.json JSONObject, then reparsed from its string into a
        // Gson JsonObject, the type that request.data takes.
        request.data = GsonBuilder().create().fromJson(
            data.toString(), JsonObject::class.java
        )

        // The caller must observe the returned LiveData to receive the response.
        return RetrofitManager.getInstance().getService(Apis::class.java)
            .getHomeworkDetailList(request)
    }

    fun sayGood(studentCourseJobId: Long, status: Int): LiveData<APIResponse<EntitySimple>> {
        val request = BaseRequestJson()
        request.tradeCode = "3339"
        val data = JSONObject()
        data.put("studentCourseJobId", studentCourseJobId)
        data.put("status", status)

        request.data = GsonBuilder().create().fromJson(
            data.toString(), JsonObject::class.java
        )

        return RetrofitManager.getInstance().getService(Apis::class.java)
            .getVeri(request)
    }
}
