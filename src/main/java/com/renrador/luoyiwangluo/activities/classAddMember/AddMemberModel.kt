/*
 * Builds request envelopes that carry a trade code and a data object, and returns the network
 * call's LiveData for the ViewModel to observe. getMemberOutList sends classId and roleType, and
 * addMembers also sends the user ids.
 */
package com.renrador.luoyiwangluo.activities.classAddMember

import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity2720
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager
import org.json.JSONArray
import org.json.JSONObject

class AddMemberModel(onEvent: OnEvent) : BaseModel(onEvent) {

    /**
     * 可加入班级的人员（学生 roleType 1 / 老师 roleType 2）
     */
    fun getMemberOutList(classId: Long, roleType: Int): LiveData<APIResponse<Entity2720>> {
        val json = BaseRequestJson()
        json.tradeCode = "2720"
        val param = JSONObject().apply {
            put("classId", classId)
            put("roleType", roleType)
        }
        // Converts the org.json object to its string form and back to get the Gson JsonObject that
        // the data field takes.
        json.data = GsonBuilder().create().fromJson(param.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).getMemberOutList(json)
    }

    /**
     * 拉成员进入班级
     */
    fun addMembers(classId: Long, roleType: Int, userIds: List<Long>): LiveData<APIResponse<EntitySimple>> {
        val json = BaseRequestJson()
        json.tradeCode = "2721"
        val param = JSONObject().apply {
            put("classId", classId)
            put("roleType", roleType)
            // User ids [12, 15] become "userIdList":[12,15] in the data object.
            put("userIdList", JSONArray().apply { userIds.forEach { put(it) } })
        }
        json.data = GsonBuilder().create().fromJson(param.toString(), JsonObject::class.java)
        // The add request goes through getVeri, and its response is read as EntitySimple.
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(json)
    }
}
