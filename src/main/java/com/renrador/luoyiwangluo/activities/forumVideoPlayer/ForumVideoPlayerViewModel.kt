/*
 * Holds the state of the video player screen for one forum post and exposes three request results
 * as LiveData. data must be set before getScoreList runs, since that reads data.id from the
 * lateinit property. getScoreList flattens the server's per-key score arrays into display strings.
 * getIsScored turns its response into a yes/no flag, and doScore reports only whether the
 * submission succeeded.
 */
package com.renrador.luoyiwangluo.activities.forumVideoPlayer

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity3201
import com.renrador.luoyiwangluo.dataBeans.Entity3205
import com.renrador.luoyiwangluo.dataBeans.Entity3214
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils
import com.renrador.network.commonRetrofit.APIResponse

import java.util.concurrent.ConcurrentHashMap

class ForumVideoPlayerViewModel: BaseViewModel() {
    private val model = ForumVideoPlayerModel(this)
    val titleText = MutableLiveData<String>()
    val topHeight = MutableLiveData<Int>()
    val showScore = MutableLiveData<DataBinding.Visible>()
    lateinit var data: Entity3201.ForumData
    /**
     * getData and setData need new JVM names because the data property already generates
     * getData()/setData(Entity3201.ForumData).
     */
    @JvmName("getDataValue")
    fun getData() = data
    @JvmName("setDataValue")
    fun setData(value: Entity3201.ForumData) {
        data = value
    }
    val scoreGet = MediatorLiveData<ConcurrentHashMap<Long, String>>()
    fun getScoreList() {
        scoreGet.addSource(model.getScoreList(data.id), object: Observer<APIResponse<JsonObject>>{
            override fun onChanged(t: APIResponse<JsonObject>) {
                if (t.code == 0) {
                    val map = ConcurrentHashMap<Long, String>()
                    t.data?.let{
                        // Each key must parse as a Long, or toLong throws. A null array yields an
                        // empty string for that key.
                        for(a in it.keySet()) {
                            val value: JsonArray? = GsonBuilder().serializeNulls().create().fromJson(it[a], JsonArray::class.java)
                            var stringjoin = ""
                            if (value != null) {
                                for (b in value) {
                                    val bean = GsonBuilder().create().fromJson(b.toString(), Entity3205.ScoreBean::class.java)
                                    // Letter grades a to e (in any case) are shown as they are,
                                    // while other scores get the 分 suffix. For example, entries
                                    // (u1, 90) and (u2, B) give "u1:90分;u2:B;".
                                    stringjoin += "${bean.appUserName}:${bean.score}" + (if (bean.score.equals("a", true) || bean.score.equals("b", true) || bean.score.equals("c", true) || bean.score.equals("d", true) || bean.score.equals("e", true)) "" else "分") + ";"
                                }
                            }
                            map[a.toLong()] = stringjoin
                        }
                    }
                    // A non-zero code posts nothing, so scoreGet keeps its previous value and no
                    // toast is shown.
                    scoreGet.postValue(map)
                }
            }
        })
    }

    val isScored = MediatorLiveData<Boolean>()
    /**
     * Renamed because the isScored property's getter already compiles to isScored().
     */
    @JvmName("isScoredValue")
    fun isScored() = isScored
    fun getIsScored(id: Long) { //是否已经打过分
        isScored.addSource(model.getIsScored(id), object: Observer<APIResponse<Entity3214>>{
            override fun onChanged(t: APIResponse<Entity3214>) {
                // Any failure, or a missing data field, is reported as false, the same as not yet
                // scored.
                isScored.postValue(t.code == 0 && t.data?.isScore == 1)
            }
        })
    }
    val submitScore = MediatorLiveData<Boolean>()
    fun doScore(score: String, id: Long, scoreType: Any, type: Int) {
        submitScore.addSource(model.doScore(score, id, scoreType, type), object: Observer<APIResponse<EntitySimple>>{
            override fun onChanged(t: APIResponse<EntitySimple>) {
                submitScore.postValue(t.code == 0)
            }
        })
    }

    init {
        titleText.postValue("")
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.getAppContext()))
        showScore.postValue(DataBinding.Visible.Gone)
    }
}
