/*
 * Builds the two report requests and returns the LiveData from the Retrofit service for callers to
 * observe. Each request creates a BaseRequestJson, tags it with a trade code and puts its fields
 * into an org.json JSONObject. That object is then serialised and parsed back with Gson into the
 * JsonObject that the data field takes. The string round trip is how values move between the two
 * JSON libraries.
 */
package com.renrador.luoyiwangluo.activities.forumReport

import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity3228
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager
import org.json.JSONObject

class ForumReportModel(
    onEvent: OnEvent
) : BaseModel(onEvent) {
    /**
     * The type argument is sent as the only field, and ForumReportViewModel passes 1.
     */
    fun getTypeList(type: Int): LiveData<APIResponse<Entity3228>> {
        val js = BaseRequestJson()
        js.tradeCode = "3228"
        val json = JSONObject()
        json.put("type", type)
        js.data = GsonBuilder().create()
            .fromJson(json.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).getReportTypeList(js)
    }

    /**
     * picture is one string, which ForumReportViewModel produces by joining the image URLs with
     * commas.
     */
    fun submit(
        text: String,
        picture: String,
        postId: Long,
        type: Int,
        value: Int,
        violationId: Long
    ): LiveData<APIResponse<EntitySimple>> {
        val js = BaseRequestJson()
        js.tradeCode = "3223"
        val json = JSONObject()
        json.put("text", text)
        json.put("picture", picture)
        json.put("postId", postId)
        json.put("value", value)
        json.put("violationId", violationId)
        json.put("type", type)
        js.data = GsonBuilder().create()
            .fromJson(json.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(js)
    }
}
