/*
 * Holds the forum manager screen state: status-bar height and image visibility set at creation,
 * event LiveData for popups and bundles, and report-list loading. Each request's LiveData from
 * ForumManagerModel is added as a source to a MediatorLiveData, which reposts the outcome. Results
 * therefore arrive only while that mediator is observed.
 */
package com.renrador.luoyiwangluo.activities.forumManager

import android.os.Bundle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity3224
import com.renrador.luoyiwangluo.dataBeans.Entity3230
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils

class ForumManagerViewModel : BaseViewModel() {
    private val model = ForumManagerModel(this)
    /**
     * 状态栏高度
     */
    val topHeight = MutableLiveData<Int>()
    val showImg = MutableLiveData<DataBinding.Visible>()
    val needShowImages = MutableLiveData<Bundle>()

    init {
        // postValue works from any thread and delivers later on the main thread.
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
        showImg.postValue(DataBinding.Visible.Gone)
    }
    /**
     * 显示已经推出版主身份
     */
    val needShowAlready = MutableLiveData<Boolean>()
    fun showAlreadyPopup(){
        needShowAlready.postValue(true)
    }

    /**
     * 查看审核
     */
    val showReview = MutableLiveData<Bundle>()

    /**
     * 减行举报列表
     */
    val listGet = MediatorLiveData<ArrayList<Entity3230.SchoolTipListItem>>()
    /**
     * totalPage comes from the last successful response and falls back to 1 when pageTotal is
     * missing. getList reads pageNo as it stands.
     */
    var totalPage = 0
    var pageNo = 1
    val pageSize = 10
    fun getList(){
        // Status and type are fixed to 1. On code 0 a fresh list is posted, which is empty if the
        // response has none. Otherwise the message is toasted and null is posted, so observers
        // must accept null.
        listGet.addSource(model.getList(pageNo,pageSize,1,1)){
            if (it.code==0){
                totalPage = it.data?.pageTotal?:1
                val arr = ArrayList<Entity3230.SchoolTipListItem>()
                it.data?.schoolTipList?.run {
                    arr.addAll(this)
                }
                listGet.postValue(arr)
            }else{
                showToast(it.message)
                listGet.postValue(null)
            }
        }
    }

    val needRefresh = MediatorLiveData<Boolean>()

    /**
     * On code 0 this posts true, otherwise false, and it shows no message on failure.
     */
    fun release(data:Entity3224.ListItem) {
        needRefresh.addSource(model.releive(data.id)){
            needRefresh.postValue(it.code==0)
        }
    }
}
