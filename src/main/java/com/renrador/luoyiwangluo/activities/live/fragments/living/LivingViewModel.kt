/*
 * Fetches one page of the living list through LivingModel and splits each response into two
 * streams: needRefresh gets the page data, and error gets the server message.
 */
package com.renrador.luoyiwangluo.activities.live.fragments.living

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.renrador.luoyiwangluo.dataBeans.Entity2903
import com.renrador.network.commonRetrofit.APIResponse

class LivingViewModel : ViewModel() {
    private val model = LivingModel()

    val needRefresh = MediatorLiveData<Entity2903?>()
    val error = MediatorLiveData<String?>()

    var livingPageNumber: Int = 1
    val pageSize: Int = 12

    fun getLivingList() {
        // The page requested is whatever livingPageNumber holds at call time, with pageSize 12.
        needRefresh.addSource(model.getLivingList(livingPageNumber, pageSize, 4) as LiveData<APIResponse<Entity2903?>>, object : Observer<APIResponse<Entity2903?>?> {
            override fun onChanged(response: APIResponse<Entity2903?>?) {
                response!!.run {
                    // On a nonzero code, error gets the message and needRefresh gets null, so
                    // needRefresh observers receive a value on both outcomes.
                    if (code == 0) {
                        needRefresh.postValue(data)
                    } else {
                        error.postValue(message)
                        needRefresh.postValue(null)
                    }
                }
            }
        })
    }
}
