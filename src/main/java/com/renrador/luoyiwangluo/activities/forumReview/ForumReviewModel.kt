/*
 * Builds and sends the appeal request. The text, picture and prohibitId go into a JSON payload
 * inside a BaseRequestJson tagged with a trade code, which is posted through the Apis service from
 * RetrofitManager. The response comes back as LiveData for the caller to observe.
 */
package com.renrador.luoyiwangluo.activities.forumReview

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager

import org.json.JSONObject

class ForumReviewModel(onEvent: OnEvent) : BaseModel(onEvent) {
    fun submit(text: String, picture: String, prohibitId: Long): LiveData<APIResponse<EntitySimple>> {
        val request = BaseRequestJson()
        request.tradeCode = "3227"
        val reobj =
                JSONObject()

        reobj.put("text", text)
        reobj.put("picture", picture)
        reobj.put("prohibitId", prohibitId)
        // The org.json object is serialised and re-parsed, because data is assigned a Gson
        // JsonObject.
        request.data = GsonBuilder().create().fromJson(reobj.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(request)
    }

}
