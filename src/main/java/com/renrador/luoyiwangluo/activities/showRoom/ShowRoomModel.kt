/*
 * Requests show room categories from the server under trade code 1502 and returns the reply as
 * LiveData.
 */
package com.renrador.luoyiwangluo.activities.showRoom

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity1502
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager

import org.json.JSONObject

class ShowRoomModel(onEvent: OnEvent) : BaseModel(onEvent) {

    /**
     * 1502
     */
    fun getShowRoomCategory(): LiveData<APIResponse<Entity1502>> {
        val baseRequestJson = BaseRequestJson()
        baseRequestJson.tradeCode = "1502"
        // No fields are added, so the payload converts to an empty JSON object and the data field
        // is still set rather than left unset.
        val data = JSONObject()

        val json = GsonBuilder().create().fromJson(data.toString(), JsonObject::class.java)

        baseRequestJson.data = json

        return RetrofitManager.getInstance().getService(Apis::class.java).getGategories(baseRequestJson)
    }
}
