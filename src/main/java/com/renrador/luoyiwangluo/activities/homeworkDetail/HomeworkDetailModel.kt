/*
 * Builds the request for a course's student list and returns the network result as LiveData. The
 * courseId is put into an org.json object, re-parsed by Gson into a JsonObject, and set as the
 * data of a BaseRequestJson that carries a fixed trade code. The request is then sent through the
 * Apis service from RetrofitManager.
 */
package com.renrador.luoyiwangluo.activities.homeworkDetail

import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity2517
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager
import org.json.JSONObject

class HomeworkDetailModel(onEvent: OnEvent) : BaseModel(onEvent) {
    fun getStudentList(courseId: Long): LiveData<APIResponse<Entity2517>> {
        val obj = BaseRequestJson().apply {
            this.tradeCode = "2527"
        }
        val sendObj = JSONObject().apply {
            this.put("courseId", courseId)
        }
        obj.data = GsonBuilder().create().fromJson(sendObj.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).getStudentList(obj)
    }
}
