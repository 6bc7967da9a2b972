/*
 * Holds state for a detail screen: the status-bar height, two text values seeded empty, a
 * visibility value, and ids the caller assigns before loading. getDetailInfo sends classId and
 * callNameTotalId to the model. It then either posts the Entity2524 into refresh or toasts the
 * error. exchange posts into exchanged whether its request came back with code 0.
 */
package com.renrador.luoyiwangluo.activities.teacherDetail

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity2524
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils

class TeacherDetailViewModel : BaseViewModel() {
    private val model = TeacherDetailModel(this)

    val topHeight = MutableLiveData<Int>()
    val teacherName = MutableLiveData<String>()
    val callDate = MutableLiveData<String>()
    val showDelete = MutableLiveData<DataBinding.Visible>()

    /**
     * Long.MAX_VALUE marks an id that has not been assigned. getDetailInfo sends whatever value is
     * here, so set classId and callNameTotalId before calling it.
     */
    var classId = Long.MAX_VALUE
    var callNameTotalId = Long.MAX_VALUE
    var teacherId = Long.MAX_VALUE

    init {
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
        teacherName.postValue("")
        callDate.postValue("")
    }

    val refresh = MediatorLiveData<Entity2524>()

    fun getDetailInfo() {
        refresh.addSource(model.getDetailInfo(classId, callNameTotalId)) {
            if (it.code == 0) {
                // On failure refresh is not posted, so observers keep the data they had.
                refresh.postValue(it.data)
            } else {
                showToast("获取列表失败:" + it.message)
            }
        }
    }

    val exchanged = MediatorLiveData<Boolean>()
    fun exchange(
            callNameId: Long,
            callNameTotalId: Long,
            explainBeforeStatus: Int,
            status: Int,
            teacherId: Long,
    ) {
        exchanged.addSource(model.exchange(callNameId, callNameTotalId, explainBeforeStatus, status, teacherId)) {
            // Any nonzero code becomes false, and no message is shown.
            exchanged.postValue(it.code == 0)
        }

    }

    fun delete() {

    }

}
