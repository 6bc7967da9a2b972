/*
 * Builds the requests used by the forum video player screen: the score list for a post (trade code
 * "3205"), whether an item has already been scored ("3214"), and submitting a score ("3213"). Each
 * method puts its arguments into a JSONObject and converts it to a Gson JsonObject for
 * BaseRequestJson.data. It returns the service's LiveData without keeping any state.
 */
package com.renrador.luoyiwangluo.activities.forumVideoPlayer

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity3214
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager

import org.json.JSONObject

class ForumVideoPlayerModel(onEvent: OnEvent): BaseModel(onEvent) {
    fun getScoreList(postId: Long): LiveData<APIResponse<JsonObject>> {
        val body = BaseRequestJson()
        body.tradeCode = "3205"
        val data = JSONObject()
        data.put("postId", postId)
        body.data = GsonBuilder().create().fromJson(data.toString(), JsonObject::class.java)
        // The response data stays an untyped JsonObject, and the view model parses its keys and
        // arrays itself.
        return RetrofitManager.getInstance().getService(Apis::class.java).getScoreList(body)
    }

    fun getIsScored(id: Long): LiveData<APIResponse<Entity3214>> {
        val body = BaseRequestJson()
        body.tradeCode = "3214"
        val data = JSONObject()
        data.put("id", id)
        body.data = GsonBuilder().create().fromJson(data.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).getIsScored(body)
    }

    fun doScore(score: String, id: Long, scoreType: Any, type: Int): LiveData<APIResponse<EntitySimple>> {
        val body = BaseRequestJson()
        body.tradeCode = "3213"
        val data = JSONObject()
        data.put("id", id)
        data.put("score", score)
        // scoreType is typed Any and passed to JSONObject.put unchanged, so its JSON form depends
        // on the runtime type the caller supplies.
        data.put("scoreType", scoreType)
        data.put("type", type)
        body.data = GsonBuilder().create().fromJson(data.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(body)
    }
}
