/*
 * Turns the 2911 response into two streams. Refresh carries the entity when the request succeeds
 * and null when it fails, and error carries the server's message.
 */
package com.renrador.luoyiwangluo.activities.chatPage.fragments.relationship

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.renrador.luoyiwangluo.dataBeans.Entity2911
import com.renrador.network.commonRetrofit.APIResponse

class RelationshipViewModel: ViewModel(){
    private val model = RelationshipModel()

    /**
     * 自己加入的班群和自己的咨询顾问列表
     */
    val refresh = MediatorLiveData<Entity2911>()

    val error = MediatorLiveData<String>()


    fun getRelationship(){
        refresh.addSource(model.getRelation(), Observer<APIResponse<Entity2911>> {
            // Code 0 means success. On failure, refresh is also posted null, so observers see the
            // load end without data.
            if (it.code == 0){
                refresh.postValue(it.data)
            }else{
                error.postValue(it.message)
                refresh.postValue(null)
            }
        })
    }
}
