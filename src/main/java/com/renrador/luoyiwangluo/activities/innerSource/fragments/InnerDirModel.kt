/*
 * Builds the request envelopes for three endpoints and returns the service's LiveData responses.
 * Every method follows the same steps: set a trade code, fill an org.json object with the
 * parameters, serialize it, and parse it back into the Gson JsonObject that the envelope's data
 * field holds. Each call creates a new envelope and asks RetrofitManager for the Apis service.
 */
package com.renrador.luoyiwangluo.activities.innerSource.fragments

import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity1605
import com.renrador.luoyiwangluo.dataBeans.Entity1907
import com.renrador.luoyiwangluo.dataBeans.Entity2706
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager
import org.json.JSONObject

class InnerDirModel {

    /**
     * Sends the id as the "type" field; for example, id 3 gives data {"type":3}.
     */
    fun getPrivateDataBank(id: Int):
            LiveData<APIResponse<Entity1907>> {
        val baseRequestJson = BaseRequestJson().apply {
            this.tradeCode = "1907"
            this.data = GsonBuilder().create()
                .fromJson(JSONObject().apply {
                    put("type", id)
                }.toString(), JsonObject::class.java)
        }
        return RetrofitManager.getInstance().getService(Apis::class.java)
            .getPrivateBank(baseRequestJson)
    }

    /**
     * For example, getListBank(7, 2, 10) sends {"categoryId":7,"pageNo":2,"pageSize":10} under
     * trade code 2706.
     */
    fun getListBank(id: Long, pageNo: Int, pageSize: Int):
            LiveData<APIResponse<Entity2706>> {
        val baseRequestJson = BaseRequestJson().apply {
            this.tradeCode = "2706"
            this.data = GsonBuilder().create()
                .fromJson(JSONObject().apply {
                    put("categoryId", id)
                    put("pageNo", pageNo)
                    put("pageSize", pageSize)
                }.toString(), JsonObject::class.java)
        }
        return RetrofitManager.getInstance().getService(Apis::class.java)
            .getListBank(baseRequestJson)
    }

    /**
     * The school code is sent under the key "schoolId".
     */
    fun getCourseList(schoolCode: Int): LiveData<APIResponse<Entity1605>> {
        val baseRequestJson = BaseRequestJson().apply {
            this.tradeCode = "2011"
            this.data = GsonBuilder().create()
                .fromJson(JSONObject().apply {
                    put("schoolId", schoolCode)
                }.toString(), JsonObject::class.java)
        }
        return RetrofitManager.getInstance().getService(Apis::class.java)
            .getCourseList(baseRequestJson)
    }
}
