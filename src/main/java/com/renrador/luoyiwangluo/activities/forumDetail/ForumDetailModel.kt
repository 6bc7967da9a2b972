/*
 * Builds and sends the forum post detail requests. Every method fills a BaseRequestJson with a
 * fixed trade code, puts its arguments into an org.json JSONObject, parses that object's text into
 * a Gson JsonObject for the data field, and returns the LiveData that the matching Apis call hands
 * back. The methods share no state and can be called in any order, since each call creates its own
 * request objects. Nine of the methods go through the same getVeri call and differ only in trade
 * code and payload keys, so the reply for all of them is read as EntitySimple. The OnEvent is
 * passed to BaseModel and is not used here otherwise.
 */
package com.renrador.luoyiwangluo.activities.forumDetail

import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.dataBeans.Entity3201
import com.renrador.luoyiwangluo.dataBeans.Entity3203
import com.renrador.luoyiwangluo.dataBeans.Entity3214
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager
import org.json.JSONObject

class ForumDetailModel(onEvent: OnEvent) : BaseModel(onEvent) {

    /**
     * 获取当前帖子
     */
    fun getCurrentPost(postId: Long): LiveData<APIResponse<Entity3201.ForumData>> {
        val json = BaseRequestJson()
        json.tradeCode = "3202"
        val obJson = JSONObject()
        obJson.put("postId", postId)
        // With no current user, or a user without a schoolId, the key is still sent with an empty
        // string. JSONObject.put with a null value would drop the key instead.
        obJson.put("schoolCode", AppHolder.getCurrentUser()?.schoolId ?: "")
        // The JSONObject is written to text and parsed back by Gson because the data field is
        // filled with a Gson JsonObject rather than an org.json one. The same round trip is
        // repeated in every method below.
        json.data = GsonBuilder().serializeNulls().create().fromJson(obJson.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).getCurrentPost(json)
    }

    /**
     * 获取当前帖子的回复列表
     */
    fun getReply(pageNo: Int, pageSize: Int, postId: Long): LiveData<APIResponse<Entity3203>> {
        val json = BaseRequestJson()
        json.tradeCode = "3203"
        val obJson = JSONObject()
        // pageNo and pageSize are sent unchecked. This method does no paging arithmetic, so the
        // numbering of the first page is left to the caller and the server.
        obJson.put("pageNo", pageNo)
        obJson.put("pageSize", pageSize)
        obJson.put("postId", postId)
        json.data = GsonBuilder().serializeNulls().create().fromJson(obJson.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).getReplies(json)
    }

    /**
     * 获取帖子评分列表
     */
    fun getScoreList(postId: Long): LiveData<APIResponse<JsonObject>> {
        val json = BaseRequestJson()
        json.tradeCode = "3205"
        val obJson = JSONObject()
        obJson.put("postId", postId)
        json.data = GsonBuilder().create().fromJson(obJson.toString(), JsonObject::class.java)
        // The reply is a raw Gson JsonObject rather than a data bean, so the caller must read the
        // score list fields by name.
        return RetrofitManager.getInstance().getService(Apis::class.java).getScoreList(json)
    }

    /**
     * 查询是否已评分
     */
    fun getIsScored(id: Long): LiveData<APIResponse<Entity3214>> {
        val json = BaseRequestJson()
        json.tradeCode = "3214"
        val obJson = JSONObject()
        // The identifier goes under the key id, not postId as in getScoreList.
        obJson.put("id", id)
        json.data = GsonBuilder().create().fromJson(obJson.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).getIsScored(json)
    }

    /**
     * 提交评分
     */
    fun doScore(score: String, id: Long, scoreType: Any, type: Int): LiveData<APIResponse<EntitySimple>> {
        val json = BaseRequestJson()
        json.tradeCode = "3213"
        val obJson = JSONObject()
        obJson.put("id", id)
        obJson.put("score", score)
        // scoreType is typed Any, so whatever value the caller passes, number or string, is put
        // into the payload without conversion, while score always goes as a string.
        obJson.put("scoreType", scoreType)
        obJson.put("type", type)
        json.data = GsonBuilder().create().fromJson(obJson.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(json)
    }

    /**
     * 对当前帖子评论
     */
    fun postComment(content: String, postId: Long, type: Int): LiveData<APIResponse<EntitySimple>> {
        val json = BaseRequestJson()
        json.tradeCode = "3209"
        val obJson = JSONObject()
        obJson.put("postId", postId)
        obJson.put("content", content)
        obJson.put("type", type)
        json.data = GsonBuilder().create().fromJson(obJson.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(json)
    }

    /**
     * 回复当前帖子指定人
     */
    fun doReplay(content: String, id: Long, name: String, userId: Long): LiveData<APIResponse<EntitySimple>> {
        val json = BaseRequestJson()
        json.tradeCode = "3210"
        val obJson = JSONObject()
        obJson.put("content", content)
        // The target user goes in both replyUserName and replyUserId. The caller must pass a
        // matching pair, because this method looks neither of them up.
        obJson.put("replyUserName", name)
        obJson.put("replyUserId", userId)
        obJson.put("id", id)
        json.data = GsonBuilder().create().fromJson(obJson.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(json)
    }

    /**
     * 提交帖子状态
     * 3218
     */
    fun hor(postId: Long, status: Int): LiveData<APIResponse<EntitySimple>> {
        val json = BaseRequestJson()
        json.tradeCode = "3218"
        val obJson = JSONObject()
        obJson.put("postId", postId)
        // status is sent as a bare Int; this method gives its values no meaning and does not check
        // them.
        obJson.put("status", status)
        json.data = GsonBuilder().create().fromJson(obJson.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(json)
    }

    /**
     * 删除帖子或回复
     */
    fun deleteReply(id: Long, type: Int): LiveData<APIResponse<EntitySimple>> {
        val json = BaseRequestJson()
        json.tradeCode = "3212"
        val obJson = JSONObject()
        // One trade code covers both cases, so the caller's type value alone decides which kind of
        // item id refers to.
        obJson.put("id", id)
        obJson.put("type", type)
        json.data = GsonBuilder().create().fromJson(obJson.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(json)
    }

    /**
     * 删除帖子
     * 3211
     * @param postId
     */
    fun deletePost(postId: Long): LiveData<APIResponse<EntitySimple>> {
        val json = BaseRequestJson()
        json.tradeCode = "3211"
        val obJson = JSONObject()
        // Differs from deleteReply by sending postId alone, with no type, under a separate trade
        // code.
        obJson.put("postId", postId)
        json.data = GsonBuilder().serializeNulls().create().fromJson(obJson.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(json)
    }

    /**
     * 禁言用户
     * 3216
     * @param userId 用户userId
     * @param day 天数
     */
    fun silence(userId: Long, day: Int): LiveData<APIResponse<EntitySimple>> {
        val json = BaseRequestJson()
        json.tradeCode = "3216"
        val obJson = JSONObject()
        // The user id goes under appUserId, unlike doAddToBlackList, which uses userId. day is
        // sent unchecked, so zero or negative counts reach the server as they are.
        obJson.put("appUserId", userId)
        obJson.put("day", day)
        json.data = GsonBuilder().serializeNulls().create().fromJson(obJson.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(json)
    }

    /**
     * 加入黑名单
     * 3232
     */
    fun doAddToBlackList(userId: Long): LiveData<APIResponse<EntitySimple>> {
        val json = BaseRequestJson()
        json.tradeCode = "3232"
        val obJson = JSONObject()
        obJson.put("userId", userId)
        json.data = GsonBuilder().serializeNulls().create().fromJson(obJson.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(json)
    }

    /**
     * 设置精华帖子
     * 3215
     */
    fun setBrilliantType(postId: Long, isElite: Int): LiveData<APIResponse<EntitySimple>> {
        val json = BaseRequestJson()
        json.tradeCode = "3215"
        val obJson = JSONObject()
        // The post id is sent under the key id, not postId. isElite is an Int passed through
        // unchanged, so the same call carries whatever flag value the caller picks.
        obJson.put("id", postId)
        obJson.put("isElite", isElite)
        json.data = GsonBuilder().serializeNulls().create().fromJson(obJson.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(json)
    }
}
