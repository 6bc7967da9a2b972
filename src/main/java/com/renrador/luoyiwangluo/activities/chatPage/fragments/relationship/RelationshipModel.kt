/*
 * Builds the request with trade code 2911 and returns the network service's LiveData, which will
 * hold the response listing the user's class groups and consultants.
 */
package com.renrador.luoyiwangluo.activities.chatPage.fragments.relationship

import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity2911
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager
import org.json.JSONObject

class RelationshipModel {
    /**
     * 自己加入的班群和自己的咨询顾问列表
     * 2911 请求参数 {}
     */
    fun getRelation(): LiveData<APIResponse<Entity2911>> {
        val baseRequestJson = BaseRequestJson().apply {
            tradeCode = "2911"
            // An empty JSONObject, converted through Gson, gives the empty JsonObject payload {}
            // that request 2911 takes.
            val data = JSONObject()
            this.data =
                GsonBuilder().create().fromJson(data.toString(), JsonObject::class.java)
        }
        return RetrofitManager.getInstance().getService(Apis::class.java)
            .getRelationShip(baseRequestJson)
    }
}
