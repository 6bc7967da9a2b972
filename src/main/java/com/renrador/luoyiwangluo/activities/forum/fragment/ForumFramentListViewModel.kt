/*
 * Holds the filters and observable outputs for a forum list screen, turning ForumFragmentModel
 * responses into values the view observes. Each request method takes a LiveData from the model,
 * adds it as a source of one MediatorLiveData, and in the callback posts a mapped result: a post
 * list plus error text, a map of score summaries, or a success flag. isPerson, isScore, blockId,
 * currentPage and searchKey are read when getForumDatas runs, so they must be set before calling
 * it. No source is ever removed, so each call attaches one more source to the same mediator while
 * earlier ones stay attached.
 */
package com.renrador.luoyiwangluo.activities.forum.fragment

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.renrador.generalutils.LogerUtils
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.dataBeans.Entity3201
import com.renrador.luoyiwangluo.dataBeans.Entity3205
import com.renrador.luoyiwangluo.dataBeans.Entity3218
import com.renrador.network.commonRetrofit.APIResponse

import java.util.concurrent.ConcurrentHashMap

class ForumFramentListViewModel : ViewModel() {

    val model: ForumFragmentModel = ForumFragmentModel()

    //我的发帖:true,浏览帖子:false
    var isPerson: Boolean = false

    //全部:2,最热:1,最新:0,优秀:3
    var isScore: Int = 2
    //全部为0，知识问答：1，就业问答：2，社会实践：3，吾爱吾院：4
    var blockId: String = ""

    /**
     * Passed to the model as it is; nothing in this class advances or resets it.
     */
    var currentPage: Int = 1

    var defaultPageSize = 10

    /**
     * 论坛列表
     */
    val forumList: MediatorLiveData<List<Entity3201.ForumData>> = MediatorLiveData()

    /**
     * 错误信息
     */
    val errorMsg: MediatorLiveData<String> = MediatorLiveData()

    /**
     * 搜索关键字
     */
    val searchKey: MutableLiveData<String> = MutableLiveData()

    /**
     * 需要刷新列表
     */
    val needRefresh: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 视频播放
     */
    val needDisplayVideo = MutableLiveData<Bundle>()


    /**
     * 需要跳转详情
     */
    val needGoDetail: MutableLiveData<Long> = MutableLiveData()

    /**
     * 查看图片
     */
    val showImages: MutableLiveData<Bundle> = MutableLiveData()

    /**
     * 分数评论
     */
    val scoreGet = MediatorLiveData<ConcurrentHashMap<Long, String>>()

    /**
     * 提交评论返回
     */
    val commentReply: MediatorLiveData<Boolean> = MediatorLiveData()

    /**
     * 获取是否已经评分
     */
    val isScored: MediatorLiveData<Boolean> = MediatorLiveData()
    /**
     * The property getter already compiles to a JVM method named isScored, so without this rename
     * the function would clash with it.
     */
    @JvmName("isScoredValue")
    fun isScored() = isScored

    /**
     * 提交分数评论
     */
    val submitScore: MediatorLiveData<Boolean> = MediatorLiveData()

    /**
     * isPerson picks the request. The personal list sends the current user's schoolCode, or 0 when
     * there is no user. The general list sends isScore, blockId and the search key, or "" when
     * searchKey has no value.
     */
    fun getForumDatas() {
        LogerUtils.e("这里被调用了？？？？？")
        if (isPerson) {
            forumList.addSource(model.getPersonForumList(currentPage, defaultPageSize, AppHolder.currentUser?.schoolCode
                    ?: 0)) { response ->
                if (response.code == 0) {
                    // A fresh list means a successful response with no data still posts an empty
                    // list. Null is posted only on failure, right after errorMsg.
                    val forumData = ArrayList<Entity3201.ForumData>()
                    response.data?.forumPostlist?.let {
                        forumData.addAll(it)
                    }
                    forumList.postValue(forumData)
                } else {
                    errorMsg.postValue("访问错误：(${response.code}),错误原因：(${response.message})")
                    forumList.postValue(null)
                }
            }
        } else {
            forumList.addSource(
                model.getForumList(
                    currentPage,
                    defaultPageSize,
                    isScore,
                    blockId,
                    searchKey.value ?: ""
                )
            ) { response ->
                if (response.code == 0) {
                    val forumData = ArrayList<Entity3201.ForumData>()
                    response.data?.forumPostlist?.let {
                        forumData.addAll(it)
                    }
                    forumList.postValue(forumData)
                } else {
                    errorMsg.postValue("访问错误：(${response.code}),错误原因：(${response.message})")
                    forumList.postValue(null)
                }
            }
        }

    }

    /**
     * 荣誉只能是1，2，3中的一个
     */
    fun sendHornor(status: Int, forumData: Entity3201.ForumData): LiveData<APIResponse<Entity3218>> {
        // Only the post id is taken from forumData, and status is forwarded without any check
        // here.
        return model.honor(status, forumData.id)
    }

    fun getScoreList(postId: Long) {
        scoreGet.addSource(
            model.getScoreList(
                postId
            )
        ) {
            if (it.code == 0) {
                val result = ConcurrentHashMap<Long, String>()
                it.data?.let {
                    for (keyName in it.keySet()) {
                        // Each key of the response object is read as a post id. A key that is not
                        // numeric makes toLong throw.
                        val key = keyName.toLong()
                        // Each key's value is parsed as a JSON array of score entries, and each
                        // entry is then mapped to a ScoreBean.
                        val json = GsonBuilder().serializeNulls().create().fromJson(it.get(keyName), JsonArray::class.java)
                        var value = ""
                        json?.let {
                            for (subjson in it) {
                                val subBean = GsonBuilder().create().fromJson(subjson.toString(), Entity3205.ScoreBean::class.java)
                                // Appends "name:score;" for each entry and adds 分 unless the score
                                // is a letter from a to e in either case. For example, entries (A,
                                // 90) and (B, b) give "A:90分;B:b;".
                                value += "${subBean.appUserName}:${subBean.score}${if (subBean.score.equals("a", ignoreCase = true) || subBean.score.equals("b", ignoreCase = true) || subBean.score.equals("c", ignoreCase = true) || subBean.score.equals("d", ignoreCase = true) || subBean.score.equals("e", ignoreCase = true)) {
                                    ""
                                } else {
                                    "分"
                                }};"
                            }
                        }
                        // An empty array or a null parse still stores the key, with an empty
                        // string as its value.
                        result[key] = value
                    }
                }
                // Posted only when the code is 0. On any other code, scoreGet keeps its previous
                // value.
                scoreGet.postValue(result)

            }
        }
    }

    fun postComment(content: String, postId: Long, type: Int) {
        commentReply.addSource(
            model.postComment(
                content,
                postId,
                type
            )
        ) {
            // Posts true only for code 0. Any other code posts false.
            commentReply.postValue(it.code == 0)
        }
    }

    fun getIsScored(id: Long) {
        isScored.addSource(
            model.getIsScored(
                id
            )
        ) {
            // Posts false both when the request fails and when isScore() returns anything other
            // than 1.
            isScored.postValue(it.code == 0 && it.data?.isScore() == 1)
        }
    }

    fun doScore(score: String, id: Long, scoreType: Any, type: Int) {
        submitScore.addSource(
            model.doScore(
                score,
                id,
                scoreType,
                type
            )
        ) {
            // Posts true only when the response code is 0.
            submitScore.postValue(it.code == 0)
        }
    }

    fun getPersonalDatas() {

    }

}
