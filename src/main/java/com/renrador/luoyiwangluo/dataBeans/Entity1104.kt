/*
 * Wraps one optional app-version record whose mutable fields stay null or zero until they are set.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity1104 {
    var appVersion: AppVersionBean? = null

    class AppVersionBean {

        var apkUrl: String? = null
        var createTime: TimeBean? = null
        var deviceType: Int = 0
        var id: Int = 0
        var isForce: Int = 0
        var publishTime: TimeBean? = null
        var status: Int = 0
        var version: String? = null

    }
}
