/*
 * Backs the explanation detail screen with label texts, visibility flags and the status bar height
 * for data binding, plus three mediators that carry call results. The screen sets callNameId and
 * callNameTotalId before any call, since until then both hold Long.MAX_VALUE and are sent as that
 * value. getDetail fills detailGenerated, and refuseChange and exchange then read callUserId (and
 * for refuseChange the status) from it. Each action adds the model's returned LiveData as a new
 * mediator source and reduces the response to code 0 or not.
 */
package com.renrador.luoyiwangluo.activities.explainDetail

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity2522
import com.renrador.luoyiwangluo.dataBeans.EntitySimple
import com.renrador.luoyiwangluo.tools.DataBinding
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils
import com.renrador.network.commonRetrofit.APIResponse

class ExplainDetailViewModel : BaseViewModel() {

    /**
     * Passes this view model as the OnEvent, so the model's base class can report events back to
     * it.
     */
    private val model: ExplainDetailModel = ExplainDetailModel(this)

    val topHeight = MutableLiveData<Int>()

    val showImg1 = MutableLiveData<DataBinding.Visible>()

    val showImg2 = MutableLiveData<DataBinding.Visible>()

    val showImg3 = MutableLiveData<DataBinding.Visible>()

    val showAccept = MutableLiveData<DataBinding.Visible>()

    val showRefuse = MutableLiveData<DataBinding.Visible>()

    val showWho = MutableLiveData<DataBinding.Visible>()

    val fBackText = MutableLiveData<String>()

    val status = MutableLiveData<String>()

    val teacher = MutableLiveData<String>()

    val callingTime = MutableLiveData<String>()

    val explainTime = MutableLiveData<String>()

    val explainReason = MutableLiveData<String>()

    val whoDo = MutableLiveData<String>()

    val doneTime = MutableLiveData<String>()

    var callNameId: Long = Long.MAX_VALUE

    var callNameTotalId: Long = Long.MAX_VALUE

    val detailGenerated = MediatorLiveData<Entity2522.CallName>()

    val deleted = MediatorLiveData<Boolean>()

    val needRefresh = MediatorLiveData<Boolean>()

    init {
        // The status bar height is read once, at construction, from the application context.
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
        showImg1.postValue(DataBinding.Visible.Gone)
        showImg2.postValue(DataBinding.Visible.Gone)
        showImg3.postValue(DataBinding.Visible.Gone)
        showAccept.postValue(DataBinding.Visible.Gone)
        showRefuse.postValue(DataBinding.Visible.Gone)
        showWho.postValue(DataBinding.Visible.Gone)
        fBackText.postValue("")
        status.postValue("当前考勤状态：")
        teacher.postValue("考勤老师：")
        callingTime.postValue("考勤时间：")
        explainTime.postValue("申诉提交时间：")
        explainReason.postValue("")
        whoDo.postValue("申诉处理人：")
        doneTime.postValue("申诉处理时间：")
    }

    fun getDetail() {
        // Every call adds a fresh LiveData source, so each refresh brings one more response into
        // detailGenerated.
        detailGenerated.addSource(model.getDetail(callNameId), object : Observer<APIResponse<Entity2522>> {
            override fun onChanged(it: APIResponse<Entity2522>) {
                if (it.code == 0) {
                    // The callName posted here can itself be null when data is absent, and any
                    // other code posts null, so observers must treat null as a failed load.
                    detailGenerated.postValue(it.data?.callName)
                } else {
                    detailGenerated.postValue(null)
                }
            }

        })
    }

    fun rewardExplain() {
        deleted.addSource(model.rewardExplain(callNameId), object : Observer<APIResponse<EntitySimple>> {
            override fun onChanged(it: APIResponse<EntitySimple>) {
                // Posts true only for code 0 and false for any other code.
                deleted.postValue(it.code == 0)
            }

        })
    }

    /**
     * Sends explainBeforeStatus 4 and keeps the attendance status of the loaded detail, or 0 if
     * none is loaded, so only the explanation state moves.
     */
    fun refuseChange() {
        needRefresh.addSource(
            model.exChangeStatus(
                callNameId, 4,
                detailGenerated.value?.status ?: 0, detailGenerated.value?.callUserId
                    ?: Long.MAX_VALUE, callNameTotalId
            ),
            object : Observer<APIResponse<EntitySimple>> {
                override fun onChanged(it: APIResponse<EntitySimple>) {
                    // needRefresh is shared with exchange, so an observer receives one true or
                    // false per finished request without knowing which action produced it.
                    needRefresh.postValue(it.code == 0)
                }

            })
    }

    /**
     * Sends explainBeforeStatus 3 with the attendance status the caller chooses, so exchange(1)
     * sends status 1 alongside 3.
     */
    fun exchange(status: Int) {
        needRefresh.addSource(
            model.exChangeStatus(
                callNameId, 3,
                status, detailGenerated.value?.callUserId ?: Long.MAX_VALUE, callNameTotalId
            ),
            object : Observer<APIResponse<EntitySimple>> {
                override fun onChanged(it: APIResponse<EntitySimple>) {
                    // Posts true only for code 0, so a failed request still emits false.
                    needRefresh.postValue(it.code == 0)
                }

            })
    }
}
