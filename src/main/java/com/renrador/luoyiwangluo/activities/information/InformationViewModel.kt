/*
 * Holds the state of the information screen: the status bar height used to lay out the top area,
 * and the list of top-level categories used as tabs. getInfoPrimary shows a loading state and
 * attaches the model's reply as a source of tabList. It posts the categories only when the server
 * returns code 0 with a non-empty list.
 */
package com.renrador.luoyiwangluo.activities.information

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity2401
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils
import com.renrador.network.commonRetrofit.APIResponse

class InformationViewModel: BaseViewModel() {

    private val model=InformationModel(this)

    val topHeight= MutableLiveData<Int>()

    /**
     * Stays empty until getInfoPrimary gets a successful reply with at least one category.
     */
    val tabList=MediatorLiveData<List<Entity2401.SchoolExaminationCategoryP>>()

    init {
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(
            LywlApplication.getAppContext()))
    }


    fun getInfoPrimary(){
        showLoading()
        // Each call adds a new source from a fresh request, and MediatorLiveData only forwards
        // source changes while tabList itself has active observers.
        tabList.addSource(model.getPrimary(), object : Observer<APIResponse<Entity2401>> {
            override fun onChanged(response: APIResponse<Entity2401>) {
                // Loading is dismissed for every reply, success or not.
                dismissLoading()
                // On a non-zero code, null data or an empty list, tabList keeps whatever value it
                // already had.
                if(response.code==0){
                    response.data?.let {
                        if(!it.schoolExaminationCategoryList.isNullOrEmpty()){
                            tabList.postValue(it.schoolExaminationCategoryList)
                        }
                    }
                }
            }
        })

    }



}
