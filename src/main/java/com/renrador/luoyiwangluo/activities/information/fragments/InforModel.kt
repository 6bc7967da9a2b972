/*
 * Builds the trade code "2402" request for one page of articles in a sub-category and returns the
 * server's reply as LiveData of Entity2402. InforViewModel passes through to it for each page the
 * fragment asks for.
 */
package com.renrador.luoyiwangluo.activities.information.fragments

import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.dataBeans.Entity2402
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager
import org.json.JSONObject

class InforModel{
     fun getInfoDetail(schoolExaminationCategoryId:Long,pageNo:Int,pageSize:Int):LiveData<APIResponse<Entity2402>>{
        val request= BaseRequestJson()
        request.tradeCode="2402"
        val jsonobj=JSONObject()
        // For id 7, page 2 and size 20 the data becomes
        // {"schoolExaminationCategoryId":7,"pageNo":2,"pageSize":20}.
        jsonobj.put("schoolExaminationCategoryId",schoolExaminationCategoryId)
        jsonobj.put("pageNo",pageNo)
        jsonobj.put("pageSize",pageSize)
        val gson= GsonBuilder().create()
        // The org.json object is turned into a Gson JsonObject through its string form before
        // being set as the request data.
        val data= gson.fromJson(jsonobj.toString(), JsonObject::class.java)
        request.setData(data)
        return RetrofitManager.getInstance().getService(Apis::class.java).getInformationDetail(request)
    }
}
