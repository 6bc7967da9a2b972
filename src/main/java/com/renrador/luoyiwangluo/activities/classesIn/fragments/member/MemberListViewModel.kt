/*
 * Holds the state for a class member list screen, forwarding the list load and member operations
 * to MemberListModel and turning each response into LiveData the UI observes. getMemberList feeds
 * refresh along with the empty-state flag and text, while the operation methods call model.operate
 * with different argument slots filled and signal success through needRefresh. Each call registers
 * the returned LiveData as a new mediator source.
 */
package com.renrador.luoyiwangluo.activities.classesIn.fragments.member

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renrador.luoyiwangluo.R
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity2719
import com.renrador.luoyiwangluo.tools.DataBinding

class MemberListViewModel : ViewModel() {
    private val model = MemberListModel()
    val showNone = MutableLiveData<DataBinding.Visible>()
    val noneText = MutableLiveData<String>()
    val refresh = MediatorLiveData<List<Entity2719.MemberBean>>()
    val needRefresh = MediatorLiveData<Boolean>()
    val error = MediatorLiveData<String>()
    val needRefreshItem = MediatorLiveData<Int>()


    /**
     * Shows the loading placeholder until the first list response replaces it.
     */
    init {
        showNone.postValue(DataBinding.Visible.Visible)
        noneText.postValue(LywlApplication.appContext.getString(R.string.loading))
    }

    fun getMemberList(id: Long) {
        refresh.addSource(model.getMemberList(id)) {
            // Any non-zero code posts null and leaves showNone and noneText unchanged, so the
            // loading text stays visible.
            if (it.code == 0) {
                refresh.postValue(it.data?.memberList)
                // A null list compares null == 0 as false, so it hides the placeholder even though
                // null is posted to refresh.
                if (it.data?.memberList?.size == 0) {
                    showNone.postValue(DataBinding.Visible.Visible)
                    noneText.postValue("未获取到成员列表")
                } else {
                    showNone.postValue(DataBinding.Visible.Gone)
                }
            } else {
                refresh.postValue(null)
            }
        }
    }

    // 拒绝
    fun refuseInterClass(relationId: Long, status: Int) {
        // Refusing and kicking out fill the same argument slot with status; only refuse and accept
        // report failures through error.
        needRefresh.addSource(model.operate(null, null, relationId, null, status)) {
            if (it.code == 0) {
                needRefresh.postValue(true)
            } else {
                error.postValue(it.message)
            }
        }
    }

    // 通过
    fun acceptInterClass(relationId: Long, status: Int, opType: Int) {
        needRefresh.addSource(model.operate(null, opType, relationId, null, status)) {
            if (it.code == 0) {
                needRefresh.postValue(true)
            } else {
                error.postValue(it.message)
            }
        }
    }

    // 禁言
    fun shutUp(position: Int, relationId: Long, shutUpStatus: Int) {
        // Failures post nothing here, so observers see no change on a non-zero code.
        needRefresh.addSource(model.operate(null, null, relationId, shutUpStatus, null)) {
            if (it.code == 0) {
                needRefresh.postValue(true)
            }
        }
    }

    // 踢出
    fun kickOut(position: Int, relationId: Long, status: Int) {
        needRefresh.addSource(model.operate(null, null, relationId, null, status)) {
            if (it.code == 0) {
                needRefresh.postValue(true)
            }
        }
    }

    // 设为管理员
    fun setAsMaster(position: Int, relationId: Long, isMaster: Int) {
        needRefresh.addSource(model.operate(isMaster, null, relationId, null, null)) {
            if (it.code == 0) {
                needRefresh.postValue(true)
            }
        }

    }
}
