/*
 * Builds the two requests used by MineHomeworkViewModel. Each fills a BaseRequestJson with a trade
 * code and a data object, sends it through the Apis service from RetrofitManager, and hands back
 * the resulting LiveData.
 */
package com.renrador.luoyiwangluo.activities.homeworkDetail.fragments.mineHomework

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

class MineModel {
    fun getList(
        teacherCourseJobId: Long,
        sonId: Long
    ): LiveData<APIResponse<Entity2008>> = BaseRequestJson().run {
        setTradeCode("2008")
        // The body is built with org.json and reparsed into a Gson JsonObject through its string
        // form. For example, id 5 with sonId 0 gives {"teacherCourseJobId":5}, and sonId 7 adds
        // "sonId":7.
        setData(
            JSONObject().let {
                it.put("teacherCourseJobId", teacherCourseJobId)
                if (sonId != 0L) {
                    it.put("sonId", sonId)
                }
                GsonBuilder().create().fromJson(
                    it.toString(),
                    JsonObject::class.java
                )
            }
        )
        RetrofitManager.getInstance()
            .getService(Apis::class.java)
            .getHomeworkDetailList(this)
    }

    /**
     * Sends the job id and, as status, the like value from the adapter's sayGood callback; the
     * request goes through getVeri.
     */
    fun sayGood(studentCourseJobId: Long, status: Int): LiveData<APIResponse<EntitySimple>> = BaseRequestJson().run {
        setTradeCode("3339")
        setData(
            JSONObject().let {
                it.put("studentCourseJobId", studentCourseJobId)
                it.put("status", status)
                GsonBuilder().create().fromJson(
                    it.toString(),
                    JsonObject::class.java
                )
            }
        )
        RetrofitManager.getInstance().getService(Apis::class.java)
            .getVeri(this)
    }
}
