/*
 * Holds the splash screen's data access: a sequential runtime-permission check and three request
 * builders. checkAppPermission walks permissionList in order and reports the first missing
 * permission through OnEvent. Each request method fills a BaseRequestJson with a trade code and a
 * JSON body and returns the Retrofit service's LiveData response for the view model to observe.
 */
package com.renrador.luoyiwangluo.activities.splash

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity1104
import com.renrador.luoyiwangluo.dataBeans.Entity1203
import com.renrador.luoyiwangluo.dataBeans.Entity1205
import com.renrador.luoyiwangluo.network.Apis
import com.renrador.luoyiwangluo.network.BaseRequestJson
import com.renrador.mvvm.BaseModel
import com.renrador.mvvm.Event
import com.renrador.mvvm.EventType
import com.renrador.mvvm.OnEvent
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.network.commonRetrofit.RetrofitManager
import org.json.JSONObject

class SplashModel(onEvent: OnEvent) : BaseModel(onEvent) {

    /**
     * Checked in this order; the first one not granted is reported.
     */
    private val permissionList = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.ACCESS_NETWORK_STATE,
        Manifest.permission.ACCESS_WIFI_STATE,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    /**
     * Position of the next permission to check; reset to 0 after a denial so the next call starts
     * over.
     */
    private var permissionIndex = 0

    fun checkAppPermission(): Boolean {
        return try {
            if (ContextCompat.checkSelfPermission(LywlApplication.appContext, permissionList[permissionIndex]) != PackageManager.PERMISSION_GRANTED) {
                onEvent.onEvent(Event(EventType.CheckPermission, Bundle().apply {
                    putString("message", permissionList[permissionIndex])
                }))
                permissionIndex = 0
                false
            } else {
                // Recurses past granted entries; once the index passes the end, the array access
                // throws and the catch returns true, as it does for any exception. The index then
                // stays past the end, so later calls return true at once.
                permissionIndex++
                checkAppPermission()
            }
        } catch (e: Exception) {
            true
        }
    }

    fun checkUpdata(): LiveData<APIResponse<Entity1104>> {
        return BaseRequestJson().run {
            tradeCode = "1104"
            val data = JSONObject()
            data.put("schoolCode", this.realSchoolCode)
            data.put("customized", 0)
            val gson = GsonBuilder().create()
            // Round-trips the org.json object through its string form because data holds a Gson
            // JsonObject.
            this.data = gson.fromJson(data.toString(), JsonObject::class.java)
            RetrofitManager.getInstance().getService(Apis::class.java).checkUpdata(this)
        }
    }

    fun doLoginToken(): LiveData<APIResponse<Entity1203>> {
        return BaseRequestJson().run {
            tradeCode = "1304"
            val data = JSONObject()
            data.put("schoolCode", this.schoolCode)
            val gson = GsonBuilder().create()
            this.data = gson.fromJson(data.toString(), JsonObject::class.java)
            RetrofitManager.getInstance().getService(Apis::class.java).doLogin(this)
        }
    }

    /**
     * screenType is the value from the activity's findoutType, or -1 if it was not set yet.
     */
    fun checkAd(screenType: Int): LiveData<APIResponse<Entity1205>> {
        return BaseRequestJson().run {
            tradeCode = "1205"
            val data = JSONObject()
            data.put("schoolCode", this.schoolCode)
            data.put("type", screenType)
            val gson = GsonBuilder().create()
            this.data = gson.fromJson(data.toString(), JsonObject::class.java)
            RetrofitManager.getInstance().getService(Apis::class.java).getAd(this)
        }
    }
}
