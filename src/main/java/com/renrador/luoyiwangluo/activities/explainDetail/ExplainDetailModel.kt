/*
 * Builds the network calls for the explanation detail screen. Each method puts its arguments into
 * an org.json JSONObject and converts that through Gson into a JsonObject. It then sets this as
 * the data of a BaseRequestJson with a trade code and returns the LiveData from the Retrofit Apis
 * service. Results arrive only through that LiveData, which ExplainDetailViewModel observes.
 */
package com.renrador.luoyiwangluo.activities.explainDetail

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity2522
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager

import org.json.JSONObject

class ExplainDetailModel(onEvent: OnEvent) : BaseModel(onEvent) {


    /**
     * Asks for the detail of one callNameId under trade code 2522, and the response is typed as
     * Entity2522.
     */
    fun getDetail(callNameId: Long): LiveData<APIResponse<Entity2522>> {

        val baseRequestJson = BaseRequestJson()

        baseRequestJson.tradeCode = "2522"

        val json = JSONObject()

        json.put("callNameId", callNameId)

        // Serialising and re-parsing turns the org.json object into the Gson JsonObject that the
        // request's data field takes here.
        val data = GsonBuilder().create().fromJson(json.toString(), JsonObject::class.java)

        baseRequestJson.data = data

        return RetrofitManager.getInstance().getService(Apis::class.java).getExplainDetail(baseRequestJson)
    }


    /**
     * Sends only callNameId under trade code 2020 through getVeri, and the caller reads code 0 as
     * success.
     */
    fun rewardExplain(callNameId: Long): LiveData<APIResponse<EntitySimple>> {

        val baseRequestJson = BaseRequestJson()

        baseRequestJson.tradeCode = "2020"

        val json = JSONObject()

        json.put("callNameId", callNameId)

        val data = GsonBuilder().create().fromJson(json.toString(), JsonObject::class.java)

        baseRequestJson.data = data

        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(baseRequestJson)
    }

    /**
     * Sends a status change under trade code 2525. The view model passes explainBeforeStatus 3 or
     * 4 from the list below, together with an attendance status and three ids.
     */
    fun exChangeStatus(
        callNameId: Long,
        explainBeforeStatus: Int,
        status: Int,
        teacherId: Long,
        callNameTotalId: Long
    )
            : LiveData<APIResponse<EntitySimple>> {

        val baseRequestJson = BaseRequestJson()

        baseRequestJson.tradeCode = "2525"

        val json = JSONObject()
        json.put("callNameId", callNameId)
        /**
         * 当前申诉的状态
         * 0、申诉中
         * 1、申诉成功
         * 2、已作出说明
         * 3、接受说明
         * 4、拒绝说明
         */
        json.put("explainBeforeStatus", explainBeforeStatus)

        /**
         * 当前考勤的状态
         */
        json.put("status", status)
        // The view model fills teacherId from callUserId of the loaded detail, or with
        // Long.MAX_VALUE when no detail is loaded.
        json.put("teacherId", teacherId)
        json.put("callNameTotalId", callNameTotalId)

        val data = GsonBuilder().create().fromJson(json.toString(), JsonObject::class.java)

        baseRequestJson.data = data

        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(baseRequestJson)
    }
}
