/*
 * Builds the paged leave-list request for a class and returns the network LiveData. It sends
 * classId, pageSize and pageNo, counted from 1 as LeaveViewModel counts it.
 */
package com.renrador.luoyiwangluo.activities.classesIn.fragments.leave

import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity2003
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager
import org.json.JSONObject

class LeaveModel {

    /**
     * 班级请假列表
     */
    fun getList(classId: Long, pageNo: Int, pageSize: Int): LiveData<APIResponse<Entity2003>> {
        val json = BaseRequestJson()
        json.tradeCode = "2003"
        val data = JSONObject()
        data.put("classId", classId)
        data.put("pageNo", pageNo)
        data.put("pageSize", pageSize)
        // Converts the org.json object through its string form into the Gson JsonObject that the
        // data field takes.
        json.data = GsonBuilder().create().fromJson(data.toString(), JsonObject::class.java)
        return RetrofitManager.getInstance().getService(Apis::class.java).getLeaveList(json)
    }
}
