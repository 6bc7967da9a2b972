/*
 * Builds and sends forum requests for listing posts, a person's posts, score lists, scored status,
 * scoring, commenting and granting honor. Every method follows the same path. It creates a
 * BaseRequestJson, sets its trade code, fills an org.json JSONObject with the arguments, converts
 * that to a Gson JsonObject, attaches it as the envelope's data and returns the LiveData from the
 * matching Apis call. The class keeps no state, so calls are independent and may come in any
 * order. The caller reads the response by observing the returned LiveData.
 */
package com.renrador.luoyiwangluo.activities.forum.fragment

import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity3201
import com.renrador.luoyiwangluo.dataBeans.Entity3208
import com.renrador.luoyiwangluo.dataBeans.Entity3214
import com.renrador.luoyiwangluo.dataBeans.Entity3218
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager
import org.json.JSONObject

class ForumFragmentModel {

    /**
     * 获取学习圈列表
     */
    fun getForumList(pageNo: Int, pageSize: Int, isScore: Int, blockId: String, searchKey: String)
    : LiveData<APIResponse<Entity3201>>{
        val requestJson = BaseRequestJson().also { it.tradeCode = "3201"}
        val data = JSONObject()
        data.put("pageNo", pageNo)
        data.put("pageSize", pageSize)
        data.put("isScore", isScore)
        data.put("blockId", blockId)
        data.put("searchKey", searchKey)
        // schoolId is not a parameter here; it is copied from the envelope's own schoolCode field.
        data.put("schoolId", requestJson.schoolCode)
        // Serialising to a string and reparsing turns the org.json object into the Gson JsonObject
        // that setData receives, keeping the numeric fields as JSON numbers.
        val reqData: JsonObject = GsonBuilder().create().fromJson(
            data.toString(),
            JsonObject::class.java
        )
        requestJson.setData(reqData)
        return RetrofitManager.getInstance().getService(Apis::class.java)
            .getForumList(requestJson)
    }

    /**
     * 获取评分列表
     */
    fun getScoreList(postId: Long): LiveData<APIResponse<JsonObject>> {
        val requestJson = BaseRequestJson().also { it.tradeCode = "3205"}
        val data = JSONObject()
        // postId is written as a JSON number, for example 1024 becomes "postId":1024.
        data.put("postId", postId)
        val reqData: JsonObject = GsonBuilder().create().fromJson(
            data.toString(),
            JsonObject::class.java
        )
        requestJson.setData(reqData)
        return RetrofitManager.getInstance().getService(Apis::class.java)
            .getScoreList(requestJson)
    }

    /**
     * 发表留言
     */
    fun postComment(content: String, postId: Long, type: Int): LiveData<APIResponse<EntitySimple>> {
        val requestJson = BaseRequestJson().also { it.tradeCode = "3209"}
        val data = JSONObject()
        data.put("postId", postId)
        data.put("content", content)
        data.put("type", type)
        val reqData: JsonObject = GsonBuilder().create().fromJson(
            data.toString(),
            JsonObject::class.java
        )
        requestJson.setData(reqData)
        // Comments and scoring both go through getVeri and return EntitySimple; only the trade
        // code and payload fields tell them apart.
        return RetrofitManager.getInstance().getService(Apis::class.java)
            .getVeri(requestJson)
    }

    /**
     * 是否已评价
     */
    fun getIsScored(id: Long): LiveData<APIResponse<Entity3214>> {
        val requestJson = BaseRequestJson().also { it.tradeCode="3214"}
        val data = JSONObject()
        // This request identifies the item with the key "id", not "postId" as the comment and
        // score-list requests do.
        data.put("id", id)
        val reqData = GsonBuilder().create().fromJson(data.toString(), JsonObject::class.java)
        requestJson.setData(reqData)
        return RetrofitManager.getInstance().getService(Apis::class.java)
            .getIsScored(requestJson)
    }

    /**
     * 评价
     */
    fun doScore(score: String, id: Long, scoreType: Any, type: Int): LiveData<APIResponse<EntitySimple>> {
        val requestJson = BaseRequestJson().also { it.tradeCode="3213"}
        val data = JSONObject()
        data.put("id", id)
        // score is a String, so it is sent quoted, for example "4.5" becomes "score":"4.5" rather
        // than a number.
        data.put("score", score)
        // scoreType is typed Any, so its JSON type follows the value passed: an Int stays a number
        // and a String is quoted.
        data.put("scoreType", scoreType)
        data.put("type", type)
        val reqData = GsonBuilder().create().fromJson(data.toString(), JsonObject::class.java)
        requestJson.setData(reqData)
        return RetrofitManager.getInstance().getService(Apis::class.java)
            .getVeri(requestJson)
    }

    /**
     * Unlike getForumList, the school id here comes from the caller instead of the envelope, under
     * trade code 3208.
     */
    fun getPersonForumList(pageNo: Int, pageSize: Int, schoolId: Int): LiveData<APIResponse<Entity3208>> {
        val requestJson = BaseRequestJson().also { it.tradeCode = "3208" }
        val data = JSONObject()
        data.put("pageNo", pageNo)
        data.put("pageSize", pageSize)
        data.put("schoolId", schoolId)
        val reqData: JsonObject = GsonBuilder().create().fromJson(
            data.toString(),
            JsonObject::class.java
        )
        requestJson.setData(reqData)
        return RetrofitManager.getInstance().getService(Apis::class.java)
            .getPersonForum(requestJson)
    }

    /**
     * 授予荣誉
     */
    fun honor(status: Int, postId: Long): LiveData<APIResponse<Entity3218>> {
        val requestJson = BaseRequestJson().also { it.tradeCode = "3218" }
        val data = JSONObject()
        // status and postId are both sent as JSON numbers under trade code 3218.
        data.put("status", status)
        data.put("postId", postId)
        val reqData: JsonObject = GsonBuilder().create().fromJson(
            data.toString(),
            JsonObject::class.java
        )
        requestJson.setData(reqData)
        return RetrofitManager.getInstance().getService(Apis::class.java)
            .forumHornor(requestJson)
    }

}
