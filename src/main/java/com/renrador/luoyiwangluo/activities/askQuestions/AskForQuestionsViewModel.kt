/*
 * Gives the screen the status bar height and the consultant list. Each getRelationship call adds
 * the model's new LiveData as a source of refresh. A response with code 0 posts its data. Any
 * other code shows the message as a toast and posts null, so observers can skip it.
 */
package com.renrador.luoyiwangluo.activities.askQuestions

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.renrador.luoyiwangluo.application.LywlApplication
import com.renrador.luoyiwangluo.dataBeans.Entity2911
import com.renrador.mvvm.BaseViewModel
import com.renrador.mvvm.tools.StatusBarUtils
import com.renrador.network.commonRetrofit.APIResponse

class AskForQuestionsViewModel : BaseViewModel(){
    private val model = AskForQuestionsModel(this)
    val topHeight : MutableLiveData<Int> = MutableLiveData()
    val refresh :MediatorLiveData<Entity2911> = MediatorLiveData()

    init {
        topHeight.postValue(StatusBarUtils.getStatusBarHeight(LywlApplication.appContext))
    }

    fun getRelationship(){
        refresh.addSource(model.getRelation(),Observer {
            if (it.code == 0){
                refresh.postValue(it.data)
            }else{
                showToast(it.message)
                refresh.postValue(null)
            }
        })
    }
}
