/*
 * Builds request bodies for several backend calls and returns the LiveData produced by the
 * Retrofit service interface. Each method creates a BaseRequestJson with a fixed trade code and a
 * data payload, then passes it to one Apis method. The payload is built as an org.json JSONObject,
 * written to a string and parsed back into a Gson JsonObject. The class holds no state. Each call
 * creates a new Gson and a new request, and results arrive only through the returned LiveData, so
 * callers must observe it.
 */
package com.renrador.luoyiwangluo.activities.mainPage.fragments.main

import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity1205
import com.renrador.luoyiwangluo.dataBeans.Entity1305
import com.renrador.luoyiwangluo.dataBeans.Entity1604
import com.renrador.luoyiwangluo.dataBeans.Entity1916
import com.renrador.luoyiwangluo.dataBeans.Entity1917
import com.renrador.luoyiwangluo.dataBeans.Entity3401
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager
import org.json.JSONObject

class MainModel {
    /**
     * 获取页面内容
     */
    fun getPageContent(): LiveData<APIResponse<Entity1305>> {
        val requst = BaseRequestJson().apply {
            tradeCode = "1305"
            // An empty JSONObject serializes to "{}", so data becomes an empty JsonObject rather
            // than null.
            data = GsonBuilder().create().fromJson(JSONObject().apply { }.toString(), JsonObject::class.java)
        }
        // The service is fetched from the RetrofitManager singleton on every call rather than
        // cached here.
        return RetrofitManager.getInstance().getService(Apis::class.java).getPageContent(requst)
    }

    /**
     * 获取机构地址
     */
    fun getOfficeUrl(): LiveData<APIResponse<Entity1205>> {
        val requst = BaseRequestJson().apply {
            tradeCode = "1405"
            data = GsonBuilder().create().fromJson(JSONObject().apply { }.toString(), JsonObject::class.java)
        }
        return RetrofitManager.getInstance().getService(Apis::class.java).getOfficeUrl(requst)
    }

    /**
     * 获取内部权限人员
     */
    fun getInnerPermission(): LiveData<APIResponse<Entity1917>> {
        val requst = BaseRequestJson().apply {
            tradeCode = "1917"
            data = GsonBuilder().create().fromJson(JSONObject().apply { }.toString(), JsonObject::class.java)
        }
        return RetrofitManager.getInstance().getService(Apis::class.java).getInnerPermission(requst)
    }

    /**
     * 获取班级详情
     */
    fun getClassInfo(classId: Long): LiveData<APIResponse<Entity1604.SchoolClass>> {
        val requst = BaseRequestJson().apply {
            tradeCode = "2018"
            // For example, classId 42 gives the payload {"classId":42}, sent as a number rather
            // than a string.
            data = GsonBuilder().create().fromJson(JSONObject().apply { put("classId", classId) }.toString(), JsonObject::class.java)
        }
        return RetrofitManager.getInstance().getService(Apis::class.java).getClassInfo(requst)
    }


    /**
     * 获取课件资源详情
     */
    fun getCourseware(id: Long, type: Int): LiveData<APIResponse<Entity1916>> {
        val requst = BaseRequestJson().apply {
            tradeCode = "1922"
            // Both keys go into one object, so id 7 and type 2 give {"id":7,"type":2}.
            data = GsonBuilder().create().fromJson(JSONObject().apply {
                put("id", id)
                put("type", type)
            }.toString(), JsonObject::class.java)
        }
        return RetrofitManager.getInstance().getService(Apis::class.java).getResourceDetail(requst)
    }

    /**
     * 检测公开课权限
     */
    fun checkPermission(): LiveData<APIResponse<Entity3401>> {
        val requst = BaseRequestJson().apply {
            tradeCode = "3401"
            data = GsonBuilder().create().fromJson(JSONObject().apply { }.toString(), JsonObject::class.java)
        }
        return RetrofitManager.getInstance().getService(Apis::class.java).getOpenClassPermission(requst)
    }


    /**
     * 检测管理权限
     */
    fun checkManager(type: Int): LiveData<APIResponse<Entity3401>> {
        // Like checkPermission, this goes through getOpenClassPermission and returns Entity3401.
        // It differs by trade code and by carrying the type field.
        val requst = BaseRequestJson().apply {
            tradeCode = "1307"
            data = GsonBuilder().create().fromJson(JSONObject().apply { put("type", type) }.toString(), JsonObject::class.java)
        }
        return RetrofitManager.getInstance().getService(Apis::class.java).getOpenClassPermission(requst)
    }

}
