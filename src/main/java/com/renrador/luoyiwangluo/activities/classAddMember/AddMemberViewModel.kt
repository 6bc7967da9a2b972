/*
 * Holds the class and role for the add-member screen, sends the member-list and add requests, and
 * republishes their results as memberGet, addSuc and the selected-count text.
 */
package com.renrador.luoyiwangluo.activities.classAddMember

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity2720
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils

class AddMemberViewModel : BaseViewModel() {
    private val model = AddMemberModel(this)
    var classId = Long.MAX_VALUE
    var roleType = 1

    val topHeight = MutableLiveData<Int>()
    val selectedText = MutableLiveData<String>()
    val memberGet = MediatorLiveData<Entity2720>()
    val addSuc = MediatorLiveData<Boolean>()

    init {
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
        setSelected(0)
    }

    fun setSelected(size: Int) {
        selectedText.postValue("已选择(${size})")
    }

    fun getMembers() {
        memberGet.addSource(model.getMemberOutList(classId, roleType)) {
            if (it.code == 0) {
                // A success with no data still posts an empty Entity2720, so the observer still
                // runs.
                memberGet.postValue(it.data ?: Entity2720())
            } else {
                showToast(it.message)
            }
        }
    }

    fun addMembers(userIds: List<Long>) {
        // An empty selection does not reach the network.
        if (userIds.isEmpty()) {
            showToast("请选择要添加的成员")
            return
        }
        showLoading()
        addSuc.addSource(model.addMembers(classId, roleType, userIds)) {
            // Loading is dismissed on every response. Only code 0 posts true; any other code shows
            // the server message.
            dismissLoading()
            if (it.code == 0) {
                addSuc.postValue(true)
            } else {
                showToast(it.message)
            }
        }
    }
}
