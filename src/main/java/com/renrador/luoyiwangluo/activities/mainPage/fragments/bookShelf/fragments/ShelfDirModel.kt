/*
 * Builds four requests: the shelf list, courseware details, the card-user check and shelf removal.
 * Each request is a new BaseRequestJson that carries a trade code and a data object, and the
 * method returns the LiveData response from the Retrofit service. Parameters are first gathered in
 * an org.json JSONObject and then turned into a Gson JsonObject through a string round trip. The
 * class keeps no state, so the methods can be called in any order.
 */
package com.renrador.luoyiwangluo.activities.mainPage.fragments.bookShelf.fragments

import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.generalutils.LogerUtils
import com.renrador.luoyiwangluo.dataBeans.Entity1308
import com.renrador.luoyiwangluo.dataBeans.Entity1916
import com.renrador.luoyiwangluo.dataBeans.Entity2601
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager
import org.json.JSONObject

class ShelfDirModel {

    fun getList(pageNo: Int, pageSize: Int, type: Int, searchKey: String = ""): LiveData<APIResponse<Entity2601>> {
        val baseRequestJson = BaseRequestJson()
        // Type -1 picks trade code 2109 and sends searchKey without type. Any other type picks
        // 1901 and sends type without searchKey. For example, type 4, page 1 and size 10 give the
        // body type 4, pageNo 1, pageSize 10 under trade code 1901.
        baseRequestJson.setTradeCode(if (type == -1) "2109" else "1901")
        val json = JSONObject()
        if (type != -1) {
            json.put("type", type)
        }
        json.put("pageNo", pageNo)
        json.put("pageSize", pageSize)
        if (type == -1) {
            json.put("searchKey", searchKey)
        }
        // Writing the object to text and parsing it with Gson turns the org.json object into the
        // Gson tree that setData receives.
        baseRequestJson.setData(GsonBuilder().create().fromJson(json.toString(), JsonObject::class.java))

        LogerUtils.e(GsonBuilder().create().toJson(baseRequestJson))

        return RetrofitManager.getInstance().getService(Apis::class.java).getCollection(baseRequestJson)
    }

    fun getCourse(id: Long, resourceType: Int): LiveData<APIResponse<Entity1916>> {
        val baseRequestJson = BaseRequestJson()
        baseRequestJson.setTradeCode("1922")
        val json = JSONObject()
        json.put("id", id)
        json.put("type", resourceType)
        baseRequestJson.setData(GsonBuilder().create().fromJson(json.toString(), JsonObject::class.java))
        return RetrofitManager.getInstance().getService(Apis::class.java).getCourseware(baseRequestJson)
    }

    fun checkIsCardUser(): LiveData<APIResponse<Entity1308>> {
        val baseRequestJson = BaseRequestJson()
        baseRequestJson.setTradeCode("1308")
        val json = JSONObject()
        // No fields are added, so the request carries an empty JSON object as its data.
        baseRequestJson.setData(GsonBuilder().create().fromJson(json.toString(), JsonObject::class.java))
        return RetrofitManager.getInstance().getService(Apis::class.java).checkIsCardUser(baseRequestJson)
    }

    fun removeShelf(resourceId: Long, type: Int): LiveData<APIResponse<EntitySimple>> {
        val baseRequestJson = BaseRequestJson()
        baseRequestJson.setTradeCode("2107")
        val json = JSONObject()
        json.put("resourceId", resourceId)
        json.put("type", type)
        baseRequestJson.setData(GsonBuilder().create().fromJson(json.toString(), JsonObject::class.java))
        // Logs the whole request as JSON, trade code included, before it is sent.
        LogerUtils.e(GsonBuilder().create().toJson(baseRequestJson))
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(baseRequestJson)
    }
}
