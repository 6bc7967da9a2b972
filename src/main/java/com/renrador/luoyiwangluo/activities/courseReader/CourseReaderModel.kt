/*
 * Builds JSON request bodies for the course-reader network calls and passes them to the Retrofit
 * service, returning the LiveData that the service produces. Each method follows the same steps.
 * It creates a BaseRequestJson, sets a trade code and fills an org.json JSONObject. It then
 * converts that object into a Gson JsonObject for the data payload, logs the serialized request
 * and calls an Apis endpoint. No state is kept between calls, so the methods can run in any order.
 */
package com.renrador.luoyiwangluo.activities.courseReader

import androidx.lifecycle.LiveData

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.generalutils.LogerUtils
import com.renrador.luoyiwangluo.dataBeans.Entity2520
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager

import org.json.JSONObject

class CourseReaderModel(onEvent: OnEvent):BaseModel(onEvent) {
    /**
     * Requests the course list with an empty data payload, so the trade code alone defines this
     * request.
     */
    fun getCourseList():LiveData<APIResponse<Entity2520>>
    {
        val baseRequestJson= BaseRequestJson()
        baseRequestJson.setTradeCode("2520")
        val data = JSONObject()

        // Round-tripping through the string turns org.json's JSONObject into the Gson JsonObject
        // that setData accepts; here the payload is just {}.
        val dataJson = GsonBuilder().create().fromJson(data.toString(), JsonObject::class.java)
        baseRequestJson.setData(dataJson)

        val gson = GsonBuilder().create()
        // 使用 Gson 序列化 JSON 对象
        val jsonString: String = gson.toJson(baseRequestJson)

        // The string is built only for this log line; the object sent over the network is
        // baseRequestJson itself.
        LogerUtils.e(jsonString)

        return RetrofitManager.getInstance().getService(Apis::class.java).getManagedCourseList(baseRequestJson)
    }

    //添加课件到我的课件
    fun addToSource(courseId:String,id:Long,type:Int):LiveData<APIResponse<EntitySimple>>
    {
        val baseRequestJson= BaseRequestJson()
 if (type == 1) {
     //type为1时tradeCode不一样
     baseRequestJson.setTradeCode("1919")
 }else{
     baseRequestJson.setTradeCode("1909")
 }

        val data = JSONObject()
        //两种请求的字段名不一样
        if (type == 1) {
            data.put("courseId",courseId)
            data.put("resourceId",id)
        }
        else
        {
            data.put("courseid",courseId)
            data.put("id",id)
            data.put("resourceType",type)
            data.put("privateid",0)//这个字段恒为0
        }

        val dataJson = GsonBuilder().create().fromJson(data.toString(), JsonObject::class.java)
        baseRequestJson.setData(dataJson)

        val gson = GsonBuilder().create()
        // 使用 Gson 序列化 JSON 对象
        val jsonString: String = gson.toJson(baseRequestJson)

        LogerUtils.e(jsonString)

        // Both branches use the same getVeri endpoint, so the requests differ only in trade code
        // and data fields.
        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(baseRequestJson)
    }

    //添加图片到相册课件
    fun addToCourseAlbum(courseId:String,url:String):LiveData<APIResponse<EntitySimple>>
    {
        // Sends the image url together with its course id under its own trade code, reusing
        // getVeri and the EntitySimple result.
        val baseRequestJson= BaseRequestJson()
            baseRequestJson.setTradeCode("2521")


        val data = JSONObject()


            data.put("courseId",courseId)
            data.put("url",url)


        val dataJson = GsonBuilder().create().fromJson(data.toString(), JsonObject::class.java)
        baseRequestJson.setData(dataJson)

        val gson = GsonBuilder().create()
        // 使用 Gson 序列化 JSON 对象
        val jsonString: String = gson.toJson(baseRequestJson)

        LogerUtils.e(jsonString)

        return RetrofitManager.getInstance().getService(Apis::class.java).getVeri(baseRequestJson)
    }
}
