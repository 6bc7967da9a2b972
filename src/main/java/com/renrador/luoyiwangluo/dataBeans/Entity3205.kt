/*
 * Holds an integer key and a nullable list of user scores, each with user id, name, text score and
 * time.
 */
package com.renrador.luoyiwangluo.dataBeans

class Entity3205 {

    var key: Int = 0
    var resourceScoreList: List<ScoreBean>? = null


    class ScoreBean{

        var appUserId: Long = Long.MAX_VALUE
        var appUserName: String? = null
        var score: String? = null
        var createTime: TimeBean? = null
    }
}
