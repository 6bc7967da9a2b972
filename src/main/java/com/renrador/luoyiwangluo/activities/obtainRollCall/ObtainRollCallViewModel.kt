/*
 * Drives the roll-call screen: it loads the students of classId and submits one status per
 * student. Each request attaches the model's LiveData as a source of a MediatorLiveData, so
 * results reach the screen only while refresh or submit is observed. A failure code shows a toast.
 * classId has to be assigned before either request, because both read it when they are called.
 */
package com.renrador.luoyiwangluo.activities.obtainRollCall

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity2517
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils
import java.util.concurrent.ConcurrentHashMap

class ObtainRollCallViewModel : BaseViewModel() {
    // 更新viewModel中的事件listener对象
    private val model = ObtainRollCallModel(this)
    // 应该设置的toolbar高度，就是状态栏高度，要根据系统来，所以要让vm来传
    val topHeight = MutableLiveData<Int>()
    // 记录传进来的班级ID
    var classId: Long = Long.MAX_VALUE
    // 记录所有的学生信息用于展示
    val refresh = MediatorLiveData<List<Entity2517.UserListItem>>()
    /**
     * Carries true after a successful submit and false when the server returns a non-zero code.
     */
    val submit = MediatorLiveData<Boolean>()

    init {
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
    }

    fun getUserList() {
        refresh.addSource(model.getUserList(classId)) {
            if (it.code == 0) {
                // Code 0 counts as success; a reply without data posts a null list.
                refresh.postValue(it.data?.userList)
            } else {
                showToast("加载学生列表出错：${it.message}")
            }
        }
    }

    /**
     * statusMap maps userId to status. {101=1} is serialised as [{"status":1,"userId":101}], with
     * entries in the map's iteration order.
     */
    fun doSubmit(statusMap: ConcurrentHashMap<Long, Int>) {
        val list = ArrayList<CallName>()
        statusMap.forEach {
            list.add(CallName(it.value, it.key))
        }
        val callNameList = GsonBuilder().create().toJson(list)
        // totalStatus is always sent as 1 from here.
        submit.addSource(model.doSubmit(callNameList, classId, 1)) {
            if (it.code == 0) {
                submit.postValue(true)
            } else {
                showToast("提交失败：${it.message}")
                submit.postValue(false)
            }
        }
    }

    /**
     * The fields are read only through Gson reflection when the list is serialised.
     */
    @Suppress("unused")
    inner class CallName(val status: Int, val userId: Long)

}
