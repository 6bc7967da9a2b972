/*
 * Fetches one page of message list items and exposes it, along with the status-bar height, as
 * LiveData for the screen. getList asks the model for page pageNo of pageSize items and routes the
 * answer into listGet. On success it records totalPage and posts a new list. On failure it shows
 * the server message and posts null.
 */
package com.renrador.luoyiwangluo.activities.systemInfo

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity2304
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils

class SystemNotificationViewModel : BaseViewModel() {
    private val model = SystemNotificationModel(this)
    val pageSize = 200
    var pageNo = 0
    var totalPage = 0
    val topHeight = MutableLiveData<Int>()

    init {
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
    }

    val listGet = MediatorLiveData<ArrayList<Entity2304.MessageListItem>>()

    fun getList() {
        // Each call adds another source, and each response posts a fresh list, so earlier pages
        // are replaced rather than appended.
        listGet.addSource(model.getList(pageNo, pageSize)) {
            if (it.code == 0) {
                // A response without a data block counts as a single page.
                totalPage = it.data?.pageTotal ?: 1
                val arrayList = ArrayList<Entity2304.MessageListItem>()
                it.data?.messageList?.let {
                    arrayList.addAll(it)
                }
                listGet.postValue(arrayList)
            } else {
                showToast(it.message)
                listGet.postValue(null)
            }
        }
    }
}
