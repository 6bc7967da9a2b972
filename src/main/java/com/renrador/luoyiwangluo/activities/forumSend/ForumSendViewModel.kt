/*
 * Holds the state of the post-sending screen and turns user input into a request through
 * ForumSendModel. Upload progress arrives through setPercent, uploaded and setError, which store
 * per-path results in the maps and then signal the path via LiveData. send reads blockId,
 * blockName, isScore and type, so these must be set beforehand. It builds the picture or video
 * field from the uploaded URLs and reports the outcome on onCompleted.
 */
package com.renrador.luoyiwangluo.activities.forumSend

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity3206
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.OnEvent
import com.renrador.mvvm.tools.StatusBarUtils
import com.renrador.network.commonRetrofit.APIResponse
import com.renrador.selfview.LabItem

import java.util.concurrent.ConcurrentHashMap

class ForumSendViewModel: BaseViewModel() {
    val bottomArray = ArrayList<LabItem>()
    val needUpload = 1277

    inner class Files {
        var type = 1 //1:image, 2:video
        var url = ""
        var seqNum = 0 //序号
    }

    private val model = ForumSendModel(this)
    val topHeight = MutableLiveData<Int>()
    val showAcquire = MutableLiveData<DataBinding.Visible>()

    val typesGet = MediatorLiveData<List<Entity3206.ListItem>>()
    fun getLabs() {
        // The request's LiveData is only observed while typesGet has an active observer. A failure
        // posts null so observers can tell it apart from an empty list.
        typesGet.addSource(model.getForumList(), object: Observer<APIResponse<Entity3206>> {
            override fun onChanged(t: APIResponse<Entity3206>) {
                if (t.code == 0) {
                    typesGet.postValue(t.data?.list)
                } else {
                    showToast(t.message)
                    typesGet.postValue(null)
                }
            }
        })
    }

    init {
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.getAppContext()))
        showAcquire.postValue(DataBinding.Visible.Gone)
    }

    val imageGet = MutableLiveData<ArrayList<String>>() //图片多选选值
    val needRefresh = MutableLiveData<String>() //refresh的值为item的路径
    val isFinished = MutableLiveData<String>() //只有完成一项才会重新发送
    val isError = MutableLiveData<String>() //有错误才会发过来
    /**
     * Written by the upload callbacks, which the upload service delivers on the main thread.
     */
    val imagePercent = ConcurrentHashMap<String, Int>() //key:本地路径，value:上传进度百分比
    val imageUrl = ConcurrentHashMap<String, String>() //上传结束后的路径，key:本地路径，value:上传后的url
    /**
     * The map is written before needRefresh changes, so an observer reading imagePercent for the
     * posted path sees the new value. Setting value directly requires the main thread.
     */
    fun setPercent(path: String, percent: Int) {
        imagePercent[path] = percent
        needRefresh.value = path
    }

    fun uploaded(path: String, url: String) {
        imageUrl[path] = url
        isFinished.value = path
    }

    fun setError(path: String) {
        isError.value = path
    }

    var blockId = Long.MAX_VALUE
    var blockName = ""
    var isScore = 0 //0:非考试，1：考试
    /**
     * Alias of isScore. The JvmName annotations are needed because isScore already compiles to
     * isScore()/setScore(), which would clash with this property's default accessors.
     */
    var score: Int
        @JvmName("scoreValue") get() = isScore
        @JvmName("setScoreValue") set(value) {
            isScore = value
        }
    var type = 0 //0:文字，1：图片，2：视频
    val onCompleted = MediatorLiveData<Boolean>() //发送完成
    fun send(text: String, uploaded: ArrayList<String>) {
        //0:文字，1：图片，2：视频
        var picture = ""
        var video = ""
        when (type) {
            0 -> {}
            1 -> {//多张图片以逗号拼接
                if (uploaded.size > 0) {
                    for (a in uploaded) {
                        picture += ",$a"
                    }
                    // Every URL is prefixed with a comma and the first comma is then cut. For
                    // example, [a, b] gives ",a,b" and then "a,b". An empty list leaves picture as
                    // "".
                    picture = picture.removeRange(0, 1)
                }
            }

            2 -> {
                if (uploaded.size > 0) {
                    // Only the first uploaded entry is sent as the video and any others are
                    // ignored. For type 0 or any other type, both fields stay empty.
                    video = uploaded[0]
                }
            }
        }

        onCompleted.addSource(model.sendForum(blockId, blockName, isScore, picture, video, text), object: Observer<APIResponse<EntitySimple>> {
            override fun onChanged(t: APIResponse<EntitySimple>) {
                if (t.code == 0) {
                    onCompleted.postValue(true)
                } else {
                    showToast(t.message)
                    onCompleted.postValue(false)
                }
            }
        })
    }
}
