/*
 * Builds the two request bodies for the post-sending screen and hands them to the Retrofit
 * service. Each call wraps a trade code ("3206" for the block list, "3207" for a new post) and a
 * JSON payload in a BaseRequestJson. It then returns the service's LiveData for the caller to
 * observe, and keeps no state between calls.
 */
package com.renrador.luoyiwangluo.activities.forumSend

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity3206
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager

import org.json.JSONObject

class ForumSendModel(
    onEvent: OnEvent
): BaseModel(onEvent) {
    fun getForumList(): LiveData<APIResponse<Entity3206>> {
        val body = BaseRequestJson()
        body.tradeCode = "3206"
        val data = JSONObject()
        // The empty org.json object is re-parsed into a Gson JsonObject because the body's data
        // field takes Gson's type, so the payload sent is {}.
        body.data = GsonBuilder().create().fromJson(data.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).getForumTypeList(body)
    }

    fun sendForum(blockId: Long, blockName:String, isScore: Int, picture: String, video: String, text: String): LiveData<APIResponse<EntitySimple>> {
        val body = BaseRequestJson()
        body.tradeCode = "3207"
        val data = JSONObject()
        data.put("blockId", blockId)
        data.put("blockName", blockName)
        data.put("isScore", isScore)
        data.put("picture", picture)
        data.put("video", video)
        data.put("text", text)
        body.data = GsonBuilder().create().fromJson(data.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(body)
    }
}
