/*
 * Loads one page of roll-call data for a class and publishes it through LiveData. getCallingList
 * picks one of two model requests by the current user's roleType, adds the returned LiveData as a
 * source of getList or getAllList, and handles each response there. A success posts the list and a
 * true refresh flag. A failure posts false, an error message and steps currentPage back by one.
 */
package com.renrador.luoyiwangluo.activities.classesIn.fragments.rolling_call

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.renrador.luoyiwangluo.application.AppHolder
import com.renrador.luoyiwangluo.dataBeans.Entity2002
import com.renrador.luoyiwangluo.dataBeans.Entity2506

class RollingCallViewModel : ViewModel() {
    private val model = RollingCallModel()
    /**
     * Sent as the page size on every request, so each page holds at most 5 items.
     */
    private val pageSize = 5
    /**
     * Read each time getCallingList runs. The error path decrements it, so a failed load of page 3
     * leaves it at 2.
     */
    var currentPage = 1
    //原始点名数据
    val getList = MediatorLiveData<List<Entity2002.CallNameListItem>>()
    //出勤离开
    val getAllList = MediatorLiveData<List<Entity2506.CallNameTotalInfoListItem>>()
    val error = MediatorLiveData<String>()
    /**
     * Posted true after any successful response and false after any failed one, from either
     * branch.
     */
    val refresh = MediatorLiveData<Boolean>()
    /**
     * 获取出勤点名列表
     */
    fun getCallingList(classId:Long){
        // A null user makes the left side null, which is not 1, so it takes the else branch.
        if (AppHolder.currentUser?.roleType==1){
            // Each call adds a new source to the mediator. The list posted may be null when the
            // response has no data.
            getList.addSource(model.getSelfList("2002",classId,pageSize,currentPage)){
                if (it.code==0){
                    refresh.postValue(true)
                    getList.postValue(it.data?.callNameList)
                }else{
                    //请求返回错误
                    currentPage--
                    refresh.postValue(false)
                    error.postValue("加载失败")
                }
            }
        }else{
            getAllList.addSource(model.getAllList("2506",classId,pageSize,currentPage)){
                if (it.code==0){
                    refresh.postValue(true)
                    getAllList.postValue(it.data?.callNameTotalInfoList)
                }else{
                    //请求返回错误
                    currentPage--
                    refresh.postValue(false)
                    error.postValue("加载失败")
                }
            }
        }

    }
}
