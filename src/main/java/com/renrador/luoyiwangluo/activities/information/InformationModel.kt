/*
 * Builds the trade code "2401" request with an empty data object and returns the server's reply as
 * LiveData of Entity2401. InformationViewModel observes that reply to fill its category tabs.
 */
package com.renrador.luoyiwangluo.activities.information

import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity2401
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager
import org.json.JSONObject

class InformationModel(onEvent: OnEvent):BaseModel(onEvent) {


    fun getPrimary(): LiveData<APIResponse<Entity2401>> {
        val request=BaseRequestJson()
        request.tradeCode="2401"
        // The request has no parameters, so this object stays empty.
        val jsonobj=JSONObject()

        val gson=GsonBuilder().create()
        // The empty org.json object is turned into a Gson JsonObject through its string form, so
        // the request carries a data object with no fields.
        val data=gson.fromJson(jsonobj.toString(), JsonObject::class.java)
        request.setData(data)
        return RetrofitManager.getInstance().getService(Apis::class.java).getInformation(request)
    }
}
