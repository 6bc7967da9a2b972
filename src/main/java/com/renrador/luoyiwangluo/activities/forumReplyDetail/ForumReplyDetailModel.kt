/*
 * Builds request bodies for the reply-detail screen and returns the service calls as LiveData.
 * Each method follows the same steps. It creates a BaseRequestJson, sets a trade code, and fills
 * an org.json JSONObject with the fields. It then turns that JSONObject into a Gson JsonObject and
 * passes it to an Apis method. getReplies uses getSecondaryReply and returns a paged Entity3204.
 * The other four methods use getVeri and return EntitySimple.
 */
package com.renrador.luoyiwangluo.activities.forumReplyDetail

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity3204
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager

import org.json.JSONObject

class ForumReplyDetailModel(onEvent: OnEvent) : BaseModel(onEvent) {
    fun getReplies(id: Long, pageNo: Int, pageSize: Int): LiveData<APIResponse<Entity3204>> {
        val base = BaseRequestJson()
        base.setTradeCode("3204")
        val data = JSONObject()
        data.put("id", id)
        data.put("pageNo", pageNo)
        data.put("pageSize", pageSize)
        // The JSONObject is turned into text and parsed again by Gson because base.data takes a
        // Gson JsonObject, not an org.json object.
        base.data = GsonBuilder().create().fromJson(data.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).getSecondaryReply(base)
    }

    /**
     * 添加到黑名单
     */
    fun doAddToBlackList(userId:Long):LiveData<APIResponse<EntitySimple>>{
        val base = BaseRequestJson()
        base.setTradeCode("3232")
        val data = JSONObject()
        data.put("userId",userId)
        base.data = GsonBuilder().serializeNulls().create().fromJson(data.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(base)
    }

    /**
     * The user id is sent under the key appUserId, not userId as in doAddToBlackList. day is sent
     * unchanged.
     */
    fun silence(userId:Long,day:Int):LiveData<APIResponse<EntitySimple>>{
        val base = BaseRequestJson()
        base.setTradeCode("3216")
        val data = JSONObject()
        data.put("appUserId",userId)
        data.put("day",day)
        base.data = GsonBuilder().serializeNulls().create().fromJson(data.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(base)
    }
    /**
     * type is passed through as the caller gives it; the click listener supplies its mType value
     * here.
     */
    fun deleteReply(id: Long,type:Int):LiveData<APIResponse<EntitySimple>>{
        val base = BaseRequestJson()
        base.setTradeCode("3212")
        val data = JSONObject()
        data.put("id",id)
        data.put("type",type)
        base.data = GsonBuilder().create().fromJson(data.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(base)
    }
    /**
     * The reply target is sent as replyUserName and replyUserId, and id is the target record.
     */
    fun doReplay(content:String,id:Long,name:String,userId:Long):LiveData<APIResponse<EntitySimple>>{
        val base = BaseRequestJson()
        base.setTradeCode("3210")
        val data = JSONObject()
        data.put("content",content)
        data.put("replyUserName",name)
        data.put("replyUserId",userId)
        data.put("id",id)
        base.data = GsonBuilder().create().fromJson(data.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(base)
    }
}
