/*
 * Builds the common fields sent with each network request: the app version, the channel from
 * manifest meta-data, a stored device identifier, the session token, a timestamp and a school
 * code. All of these are read once, when an instance is constructed. Callers then set tradeCode
 * and data for the specific request. Because tradeTime and token are captured at construction, an
 * instance kept for later still carries the old values unless they are reassigned.
 */
package com.renrador.luoyiwangluo.network

import android.content.pm.PackageManager
import com.google.gson.JsonObject
import com.renrador.generalutils.LywlSpOperator
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.application.LywlApplication

import java.text.SimpleDateFormat
import java.util.Locale

open class BaseRequestJson {
    /**
     * Holds the logged-in user's school id when there is one, and otherwise falls back to
     * realSchoolCode.
     */
    var schoolCode: String?
    val realSchoolCode :String
    var tradeTime: String
    var deviceImsi: String
    /**
     * Read from the package manager on every construction.
     */
    val version: String = LywlApplication.appContext.packageManager.getPackageInfo(
        LywlApplication.appContext.packageName,
        PackageManager.GET_CONFIGURATIONS
    ).versionName
    /**
     * The cast throws if the manifest has no string under this meta-data key, so construction
     * depends on that entry being present.
     */
    var channel: String = LywlApplication.appContext.packageManager.getApplicationInfo(
        LywlApplication.appContext.packageName,
        PackageManager.GET_META_DATA
    ).metaData["BaiduMobAd_CHANNEL"] as String
    val deviceType = 2
    var data = JsonObject()
    /**
     * Stays empty until a caller assigns it.
     */
    var tradeCode: String = ""
        set(value) {
            field = value
        }
    var token: String
    var independent: Int = 1

    // Callers also use the Java-style setters; the JVM names keep them apart from the property's.
    @JvmName("putTradeCode")
    fun setTradeCode(value: String) { tradeCode = value }
    @JvmName("putData")
    fun setData(value: JsonObject) { data = value }

    /**
     * Runs after the property initializers above it. realSchoolCode must be assigned before
     * schoolCode, because schoolCode falls back to it.
     */
    init {
        // School code chosen by the last segment of the package name
        realSchoolCode = when(LywlApplication.appContext.packageName.split(".").last()){
            "boyujiaoyu" -> "10000226"
            "fenghehuashi" -> "10000097"
            "gufenghuayuan" -> "10000235"
            "heimayishu" -> "10000014"
            "huanghonglanmeiyu" -> "10000148"
            "lanjinhuashi" -> "10000232"
            "liyangyikao" -> "10000225"
            "luoyiwangluo" -> "99999999"
            "tianshuiyishu" -> "10000136"
            "fenggehuashi" -> "10000099"
            "diyihuashi" -> "10000198"
            "shanwanghuashi" -> "10000242"
            "yuminghuashi" -> "10000213"
            "chuangyihuashi" -> "10000073"
            "changqinghuashi" -> "10000049"
            "dingshenghuashi" -> "10000196"
            "chuangyijiaoyu" -> "10000231"
            "getuhuashi" -> "10000210"
            "lixianghuashi" -> "10000115"
            "dongyuhuashi" -> "10000239"
            "jingdianmeishu" -> "10000176"
            "xingrenjiaoyu" -> "10000174"
            "yinghongyishu" -> "10000068"
            "xxbt" -> "10000195"
            "wuyuehuashi" -> "10000125"
            "jidimeishu" -> "10000157"
            "dadahuashi" -> "10000209"
            "guomei001" -> "10000191"
            "genggaohuashi" -> "10000061"
            "zhibomeishu" -> "10000237"
            "heyimeishu" -> "10000228"
            "bayimeishu" -> "10000244"
            "bailuxueyuan" -> "10000245"
            "shandongdipingxian" -> "10000241"
            "zhijianghuashi" -> "10000240"
            "jinhuiyishu" -> "10000212"
            "dongbeimeishuxuexiao" -> "10000159"
            "youfeishuhua" -> "10000194"
            "zhihuijiaoyu" -> "10000194"
            "houxiandai" -> "10000197"
            "xuehuajun" -> "10000134"
            "guangzhououding" -> "10000088"
            "gaodihuashi" -> "10000114"
            "jiuxiaoshimeishu" -> "10000190"
            "jikejigou" -> ""
            else -> ""
        }
        // With no current user, or a user whose schoolId is null, the package-derived code is
        // used.
        schoolCode = AppHolder.currentUser?.schoolId ?: realSchoolCode

        // Locale.CHINA keeps the formatting independent of the device locale. The time zone is
        // still the device default.
        tradeTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(
            System.currentTimeMillis()
        )
        // Falls back to an empty string when nothing has been stored.
        deviceImsi = LywlSpOperator.getInstance()
            .getData(String::class.java, "DEVICE", "DEVICE_IMSI") ?: ""
        token = AppHolder.currentUser?.token ?: ""
    }
}
